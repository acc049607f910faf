/*
 * A ViewPager subclass that adds no behaviour: its two constructors, one for code and one for XML
 * inflation, only pass through to ViewPager.
 */
package com.obravia.libstoryviewer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The home screen's story pager. */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
