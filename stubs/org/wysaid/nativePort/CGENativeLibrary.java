package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for the CGE native image library (its native code can't be had here). It keeps the
 * image-loading callback that the library would use to read filter textures.
 */
public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }
}
