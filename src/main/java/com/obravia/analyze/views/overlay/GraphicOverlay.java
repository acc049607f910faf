package com.obravia.analyze.views.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view segmentation runs are handed as their drawing surface; it draws nothing itself. */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
