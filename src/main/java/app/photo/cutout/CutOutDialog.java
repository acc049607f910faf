package app.photo.cutout;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;
import app.photo.studio.editor.light.ui.LightEffectDialog;
import lib.photo.cutout.BitmapLoader;

/**
 * REMOVE_BACKGROUND (mode 3) and CUT_OUT (mode 1): the person (the segmentation's foreground) on a
 * transparent background, or over the photo picked through setImage (stretched to size). The
 * strength feathers the edge: the person's alpha is box-blurred by up to MAX_FEATHER thousandths of
 * the longest side, and the soft rim outside the person takes the person's nearby colour. The
 * activity shows it itself; Cancel tells the listener, and so does every close. In mode 1 its
 * Background button picks that photo ("selectImageCutout").
 */
public class CutOutDialog extends ToolDialog implements BitmapLoader {
    public static final int MAX_FEATHER = 20;

    public int mode;
    public Bitmap foreground;
    public Bitmap image;
    public Listener listener;

    public CutOutDialog(AppCompatActivity activity, Context context, Bitmap bitmap, int mode, Bitmap foreground) {
        this.source = bitmap;
        this.mode = mode;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setImage(Bitmap image) {
        this.image = image;
        if (preview != null) {
            preview.setImageBitmap(render(source, strength));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.toolCancel).setOnClickListener(v -> {
            listener.onCancel();
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onClose();
    }

    @Override
    protected int getTitle() {
        return R.string.tool_cut_out;
    }

    @Override
    protected int getExtraAction() {
        return mode == 1 ? R.string.pick_background : 0;
    }

    @Override
    protected void onExtraAction() {
        ImagePicker.builder().setPhotoCount(1).start(requireActivity(), ImagePicker.REQUEST_CODE, ImagePicker.PICK_CUTOUT);
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int r = strength * MAX_FEATHER * Math.max(w, h) / 100000;
        int[] px = pixels(source);
        int[] fg = pixels(Bitmap.createScaledBitmap(foreground, w, h, false));
        int[] soft = fg.clone();
        BitmapBlur.boxBlur(soft, w, h, r);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int a = Color.alpha(soft[i]);
            int c = Color.alpha(fg[i]) > 0 || a == 0 ? px[i]
                    : Color.rgb(Color.red(soft[i]) * 255 / a, Color.green(soft[i]) * 255 / a, Color.blue(soft[i]) * 255 / a);
            out[i] = (c & 0xffffff) | (a << 24);
        }
        if (image != null) {
            int[] back = pixels(Bitmap.createScaledBitmap(image, w, h, true));
            int[] opaque = new int[px.length];
            for (int i = 0; i < px.length; i++) {
                opaque[i] = out[i] | 0xff000000;
            }
            out = LightEffectDialog.keep(opaque, back, out);
        }
        return bitmapOf(out, w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onApply(result);
    }

    public interface Listener {
        void onCancel();

        void onApply(Bitmap bitmap);

        void onClose();

        void onUpdate(Bitmap bitmap);
    }
}
