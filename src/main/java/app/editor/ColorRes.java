package app.editor;

/** The theme colour attributes of AttrRes, and the editor's fixed colours. */
public class ColorRes extends AttrRes {
    public static final int color_flipper_bottom = R.color.color_flipper_bottom;
    public static final int white = R.color.white;
}
