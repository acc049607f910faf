package app.editor.feature.sticker.action;

/**
 * The EDIT icon. It moves nothing: StickerView reports every icon tap through
 * Listener.onIconClicked, where the activity opens the sticker's edit dialog.
 */
public class EditSticker implements StickerAction {
}
