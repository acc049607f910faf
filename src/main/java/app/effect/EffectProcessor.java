package app.effect;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.studio.cartoon.CartoonDialog;
import app.studio.editor.core.menu.dialogs.PixelDialog;

/**
 * apply opens PixelDialog and process opens CartoonDialog: the tasks that call them have the same
 * shape as the PIXEL and CARTOON_EFFECT tasks.
 */
public class EffectProcessor {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        PixelDialog.show(activity, bitmap, context, listener);
    }

    public static void process(AppCompatActivity activity, Bitmap bitmap, Context context, ProcessCallback callback) {
        CartoonDialog.show(activity, bitmap, context, callback);
    }

    public interface Listener extends PixelDialog.Listener {
    }

    public interface ProcessCallback extends CartoonDialog.Listener {
    }
}
