package g.q.d.exposure;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;

/**
 * The editor's ordinal switches open it for DOUBLE (ordinal 33). Double exposure: inside the
 * person's silhouette (the segmentation's foreground) the photo is blended with a second image,
 * the photo picked (its button) through setSecondImage (stretched to size) or, until one is picked, a gradient
 * from TOP to BOTTOM; the background stays. The strength is the blend. The activity shows it
 * itself; closing it tells the listener.
 */
public class DoubleExposureFragment extends ToolDialog {
    public static final int TOP = Color.rgb(255, 140, 0);
    public static final int BOTTOM = Color.rgb(90, 40, 200);

    public Bitmap foreground;
    public Bitmap secondImage;
    public Listener listener;

    public DoubleExposureFragment(AppCompatActivity activity, Context context, Bitmap bitmap, Bitmap foreground) {
        this.source = bitmap;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSecondImage(Bitmap secondImage) {
        this.secondImage = secondImage;
        if (preview != null) {
            preview.setImageBitmap(render(source, strength));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.tool_double_exposure;
    }

    @Override
    protected int getExtraAction() {
        return R.string.pick_photo;
    }

    @Override
    protected void onExtraAction() {
        listener.onPickImage(ImagePicker.PICK_DOUBLE);
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] fg = pixels(Bitmap.createScaledBitmap(foreground, w, h, false));
        int[] second = secondImage == null ? null : pixels(Bitmap.createScaledBitmap(secondImage, w, h, true));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int s = second != null ? second[i] : mix(TOP, BOTTOM, y / (float) Math.max(1, h - 1));
                px[i] = mix(px[i], s, strength / 100f * Color.alpha(fg[i]) / 255f);
            }
        }
        return bitmapOf(px, w, h);
    }

    static int mix(int a, int b, float t) {
        return Color.argb(Color.alpha(a), Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onEffectSaved(result);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDoubleExposureClosed();
    }

    public interface Listener {
        void onEffectSaved(Bitmap bitmap);

        void onDoubleExposureClosed();

        void onPickImage(int requestCode);
    }
}
