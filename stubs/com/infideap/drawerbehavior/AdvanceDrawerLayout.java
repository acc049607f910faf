package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the drawer-behavior library's AdvanceDrawerLayout (not served from Maven Central):
 * a plain DrawerLayout that scales and lifts the content while a drawer of the configured side
 * slides open. useCustomBehavior(gravity) drops any effect set for that side.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    private int scaleGravity = -1;
    private float viewScale = 1f;
    private float viewElevation;

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                View content = getChildAt(0);
                if (content == null || content == drawerView || scaleGravity < 0) return;
                float scale = 1f - (1f - viewScale) * slideOffset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                content.setElevation(viewElevation * slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        scaleGravity = gravity;
        viewScale = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        scaleGravity = gravity;
        viewElevation = elevation;
    }

    public void useCustomBehavior(int gravity) {
        if (gravity == scaleGravity) {
            scaleGravity = -1;
        }
    }
}
