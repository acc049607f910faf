package app.editor.feature.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.editor.feature.sticker.action.StickerAction;

/**
 * A round button drawn at one corner of the selected sticker. position: 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right. Touching it runs its action instead of dragging the sticker.
 */
public class StickerIcon {
    public Drawable drawable;
    public int position;
    public String tag;
    public StickerAction action;
    /** Centre in view coordinates, set each time the icon is drawn. */
    public float x, y;

    public StickerIcon(Drawable drawable, int position, String tag) {
        this.drawable = drawable;
        this.position = position;
        this.tag = tag;
    }

    public void setAction(StickerAction action) {
        this.action = action;
    }

    public void draw(Canvas canvas, float radius, Paint backgroundPaint) {
        canvas.drawCircle(x, y, radius, backgroundPaint);
        if (drawable != null) {
            int half = (int) (radius * 0.7f);
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.draw(canvas);
        }
    }

    public boolean contains(float px, float py, float radius) {
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
