package app.editor.feature.tool.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * INSTA: the whole photo in a square, over a blurred copy of itself that fills the square. The
 * strength shrinks the photo inside the square, down to MIN_SCALE of its fitted size.
 */
public class BlurDialog extends ToolDialog {
    /** The photo's size at full strength, as a share of its size fitted to the square. */
    public static final float MIN_SCALE = 0.6f;

    public final Bitmap blurred;
    public final BlurListener listener;

    public BlurDialog(Bitmap blurred, BlurListener listener) {
        this.blurred = blurred;
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap preview, Bitmap blurred, BlurListener listener) {
        new BlurDialog(blurred, listener).open(activity, preview);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_insta;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int side = Math.max(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int bw = blurred.getWidth();
        int bh = blurred.getHeight();
        int bs = Math.min(bw, bh);
        canvas.drawBitmap(blurred, new Rect((bw - bs) / 2, (bh - bs) / 2, (bw + bs) / 2, (bh + bs) / 2),
                new Rect(0, 0, side, side), paint);
        float scale = 1 - (1 - MIN_SCALE) * strength / 100f;
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        canvas.drawBitmap(source, null, new RectF((side - w) / 2, (side - h) / 2, (side + w) / 2, (side + h) / 2), paint);
        return out;
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBlurApplied(result);
    }

    public interface BlurListener {
        void onBlurApplied(Bitmap bitmap);
    }
}
