package app.editor.feature.tools.text;

import android.graphics.Color;

/**
 * The editable content of an ItemSticker, passed to and back from StickerEditDialog.
 */
public class EditedItem {
    public String text = "";
    public int textColor = Color.BLACK;
    public int backgroundColor = Color.WHITE;
    public float textSize = 56f;
}
