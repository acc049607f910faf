package app.editor.feature.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.editor.feature.tool.text.TextInfo;

/**
 * A sticker showing the text from the text dialog, a text box whose EDIT icon opens it again. The
 * text is drawn once into a bitmap (one line per '\n', centred), so the sticker filters and
 * flattens like any bitmap sticker.
 */
public class TextSticker extends ItemSticker {
    public TextInfo textInfo;

    public TextSticker(Context context, TextInfo textInfo) {
        super(context, textInfo, textInfo.typeface);
        this.textInfo = textInfo;
    }

    /**
     * Draws the lines on a transparent bitmap with a padding of a quarter of the text size. A
     * non-zero backgroundColor fills a rounded box behind the text; a non-zero borderColor outlines it.
     */
    public static Bitmap renderText(String text, int textColor, float textSize, Typeface typeface,
                                    int backgroundColor, int borderColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        String[] lines = (text == null ? "" : text).split("\n", -1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float padding = textSize / 4f;
        float maxWidth = 0;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, paint.measureText(line));
        }
        int width = (int) Math.ceil(maxWidth + 2 * padding);
        int height = (int) Math.ceil(lines.length * lineHeight + 2 * padding);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF box = new RectF(0, 0, width, height);
        if (backgroundColor != 0) {
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(backgroundColor);
            canvas.drawRoundRect(box, padding, padding, fill);
        }
        if (borderColor != 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(Math.max(2f, textSize / 16f));
            border.setColor(borderColor);
            box.inset(border.getStrokeWidth() / 2f, border.getStrokeWidth() / 2f);
            canvas.drawRoundRect(box, padding, padding, border);
        }
        for (int i = 0; i < lines.length; i++) {
            float x = (width - paint.measureText(lines[i])) / 2f;
            canvas.drawText(lines[i], x, padding - metrics.ascent + i * lineHeight, paint);
        }
        return bitmap;
    }
}
