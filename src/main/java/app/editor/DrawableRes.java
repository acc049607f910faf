package app.editor;

import app.resources.drawable2.DrawableIds;

/**
 * The drawables the editor and the gallery adapters use. A name DrawableIds holds copies its
 * field, so the number stays the one the id was fixed at; the others come from the generated R.
 */
public final class DrawableRes {
    public static final int border_bottom = R.drawable.border_bottom;
    public static final int erase = R.drawable.erase;
    public static final int erase_selected = R.drawable.erase_selected;
    public static final int ic_crown_row = DrawableIds.ic_crown_row;
    public static final int yes = DrawableIds.yes;
    public static final int default_load_error = DrawableIds.default_load_error;
    public static final int default_load_image = DrawableIds.default_load_image;
    public static final int default_preload = DrawableIds.default_preload;
}
