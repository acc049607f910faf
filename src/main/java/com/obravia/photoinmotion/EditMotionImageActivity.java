package com.obravia.photoinmotion;

import android.app.Activity;
import android.os.Bundle;

/** Pending: MOTION_EFFECT. The motion screen; its input is MainApp.sharedBitmap. */
public class EditMotionImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("pending: MOTION_EFFECT");
    }
}
