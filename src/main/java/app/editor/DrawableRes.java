package app.editor;

import app.resources.drawable2.DrawableIds;

/**
 * The drawables the editor and the gallery adapters use. Every field copies the same-named field
 * of DrawableIds, so the numbers stay those the ids were fixed at.
 */
public final class DrawableRes {
    public static final int default_load_error = DrawableIds.default_load_error;
    public static final int default_load_image = DrawableIds.default_load_image;
    public static final int default_preload = DrawableIds.default_preload;
}
