package app.photo.studio.editor.mode.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;
import app.photo.studio.editor.light.ui.LightEffectDialog;

/**
 * COLOR_SP, "change background": the person (the segmentation's foreground) is kept and the
 * background is greyed; once a photo is picked (its button, then setImage) it replaces the background, stretched
 * to the photo's size, and is greyed the same way. The strength is how grey. The activity shows
 * it itself and dismisses it from its listener.
 */
public class ColorSplashDialog extends ToolDialog {
    public Bitmap foreground;
    public Bitmap image;
    public Listener listener;

    /** The colour previews the activity builds are not used: the tool greys only. */
    public ColorSplashDialog(Bitmap bitmap, Context activityContext, Context context, List<Bitmap> previews,
                             Bitmap foreground) {
        this.source = bitmap;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        if (preview != null) {
            preview.setImageBitmap(render(source, strength));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.toolCancel).setOnClickListener(v -> listener.onCancel());
    }

    @Override
    protected int getTitle() {
        return R.string.tool_color_splash;
    }

    @Override
    protected int getExtraAction() {
        return R.string.pick_photo;
    }

    @Override
    protected void onExtraAction() {
        listener.onPickImage(ImagePicker.PICK_COLOR);
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] back = pixels(image == null ? source : Bitmap.createScaledBitmap(image, w, h, true));
        for (int i = 0; i < back.length; i++) {
            int c = back[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            float l = 0.299f * r + 0.587f * g + 0.114f * b;
            float grey = strength / 100f;
            back[i] = Color.rgb(Math.round(r + (l - r) * grey), Math.round(g + (l - g) * grey), Math.round(b + (l - b) * grey));
        }
        int[] fg = pixels(Bitmap.createScaledBitmap(foreground, w, h, false));
        return bitmapOf(LightEffectDialog.keep(pixels(source), back, fg), w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onApply(result);
    }

    public interface Listener {
        void onCancel();

        void onApply(Bitmap bitmap);

        void onPickImage(int requestCode);
    }
}
