package app.photo.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolDialog;
import app.photo.studio.editor.light.ui.LightEffectDialog;

/**
 * The editor's ordinal switches open it for MOTION (ordinal 32). Motion blur: the person (the
 * segmentation's foreground) stays sharp over the photo blurred along its rows. The strength is
 * the blur's reach to each side, up to MAX_REACH thousandths of the width. The activity shows it
 * itself.
 */
public class GpuFilterDialog extends ToolDialog {
    public static final int MAX_REACH = 100;

    public Bitmap foreground;
    public GpuFilterListener listener;

    public GpuFilterDialog(AppCompatActivity activity, Context context, Bitmap bitmap, Bitmap foreground) {
        this.source = bitmap;
        this.foreground = foreground;
    }

    public void setListener(GpuFilterListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getTitle() {
        return R.string.tool_motion_blur;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] blurred = px.clone();
        BitmapBlur.boxBlurRows(blurred, w, h, strength * MAX_REACH * w / 100000);
        return bitmapOf(LightEffectDialog.keep(px, blurred, pixels(Bitmap.createScaledBitmap(foreground, w, h, false))), w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onMotionBlurApplied(result);
    }

    public interface GpuFilterListener {
        void onMotionBlurApplied(Bitmap bitmap);
    }
}
