package app.editor.feature.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.editor.feature.tools.text.EditedItem;

/**
 * A text box sticker built from an EditedItem: the text on its background colour, optionally
 * outlined by setBorderColor.
 */
public class ItemSticker extends Sticker {
    public Context context;
    public EditedItem item;
    public Typeface typeface;

    public ItemSticker(Context context, EditedItem item) {
        this(context, item, null);
    }

    /** The box with its text in this typeface (null: the default one). */
    public ItemSticker(Context context, EditedItem item, Typeface typeface) {
        super(new BitmapDrawable(context.getResources(), TextSticker.renderText(item.text, item.textColor,
                item.textSize, typeface, item.backgroundColor, 0)));
        this.context = context;
        this.item = item;
        this.typeface = typeface;
    }

    public EditedItem getItem() {
        return item;
    }

    /**
     * Redraws the box with an outline of this colour; the new picture also becomes the original.
     */
    public void setBorderColor(int color) {
        originalDrawable = new BitmapDrawable(context.getResources(), TextSticker.renderText(item.text,
                item.textColor, item.textSize, typeface, item.backgroundColor, color));
        drawable = originalDrawable;
    }
}
