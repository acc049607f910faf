package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** Stand-in for HMS ML Kit's input frame (the SDK is not served): carries one bitmap. */
public class MLFrame {
    private final Bitmap bitmap;

    public MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
