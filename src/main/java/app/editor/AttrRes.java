package app.editor;

/** The editor theme's colour attributes (resolve them with GalleryUtils.getColor). */
public class AttrRes {
    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
    public static final int colorTextTitle = R.attr.colorTextTitle;
}
