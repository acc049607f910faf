/*
 * Gathers the layout view ids that the editor and the gallery adapters look up into one class,
 * each constant read from the generated R when IdRes is first loaded, so callers need not refer to
 * R.id directly.
 */
package app.editor;

/** The view ids the editor and the gallery adapters look up, taken from the generated R. */
public final class IdRes {
    public static final int back_colage = R.id.back_colage;
    public static final int contrast = R.id.contrast;
    public static final int contrast_sticker = R.id.contrast_sticker;
    public static final int hue = R.id.hue;
    public static final int hue_sticker = R.id.hue_sticker;
    /**
     * The img_close_ and img_save_ ids come in pairs with the same suffix, as do imgClose and
     * imgSave for each panel name below; a panel added here needs both.
     */
    public static final int img_close_group = R.id.img_close_group;
    public static final int img_item_album = R.id.img_item_album;
    public static final int img_play = R.id.img_play;
    public static final int img_redo_main = R.id.img_redo_main;
    public static final int img_save_group = R.id.img_save_group;
    public static final int img_undo_main = R.id.img_undo_main;
    public static final int imgCloseAdjust = R.id.imgCloseAdjust;
    public static final int imgCloseBrush = R.id.imgCloseBrush;
    public static final int imgCloseFilter = R.id.imgCloseFilter;
    public static final int imgCloseOverlay = R.id.imgCloseOverlay;
    public static final int imgCloseSticker = R.id.imgCloseSticker;
    public static final int imgCloseStickerLightRay = R.id.imgCloseStickerLightRay;
    public static final int imgCloseStickerTatoo = R.id.imgCloseStickerTatoo;
    public static final int imgCloseText = R.id.imgCloseText;
    public static final int imgDisplay = R.id.imgDisplay;
    public static final int imgSaveAdjust = R.id.imgSaveAdjust;
    public static final int imgSaveBrush = R.id.imgSaveBrush;
    public static final int imgSaveFilter = R.id.imgSaveFilter;
    public static final int imgSaveOverlay = R.id.imgSaveOverlay;
    public static final int imgSaveSticker = R.id.imgSaveSticker;
    public static final int imgSaveStickerLightRay = R.id.imgSaveStickerLightRay;
    public static final int imgSaveStickerTatoo = R.id.imgSaveStickerTatoo;
    public static final int imgSaveText = R.id.imgSaveText;
    public static final int light_ray_tv = R.id.light_ray_tv;
    /**
     * A renamed or removed layout id has to change here too, or this class stops compiling.
     */
    public static final int loadingView = R.id.loadingView;
    public static final int opacity = R.id.opacity;
    public static final int opacity_sticker = R.id.opacity_sticker;
    public static final int parent_layout = R.id.parent_layout;
    public static final int redo = R.id.redo;
    public static final int save = R.id.save;
    public static final int spiral_content = R.id.spiral_content;
    public static final int spiral_group = R.id.spiral_group;
    public static final int tv_close_dialog_people = R.id.tv_close_dialog_people;
    public static final int tv_ok = R.id.tv_ok;
    public static final int undo = R.id.undo;
    public static final int view_flipper = R.id.view_flipper;
}
