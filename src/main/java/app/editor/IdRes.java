package app.editor;

/** The view ids the editor and the gallery adapters look up, taken from the generated R. */
public final class IdRes {
    public static final int imgDisplay = R.id.imgDisplay;
    public static final int img_item_album = R.id.img_item_album;
    public static final int img_play = R.id.img_play;
}
