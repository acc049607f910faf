package com.obravia.art.styletransfer;

import android.app.Activity;
import android.os.Bundle;

/** Pending: ART_IMAGE. The art-style screen; its input is MainApp.sharedBitmap. */
public class FilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("pending: ART_IMAGE");
    }
}
