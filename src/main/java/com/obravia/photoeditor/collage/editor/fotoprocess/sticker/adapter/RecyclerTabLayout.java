package com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal row of tabs for a ViewPager. The selected tab follows the pager: it moves to the
 * next page once the pager has scrolled past the position threshold towards it.
 */
public class RecyclerTabLayout extends RecyclerView {
    private float positionThreshold = 0.5f;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
        ViewPager pager = adapter.getViewPager();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                select(adapter, offset > positionThreshold ? position + 1 : position);
            }
        });
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> adapter.notifyDataSetChanged());
        select(adapter, pager.getCurrentItem());
    }

    /** The share of a page the pager must scroll before the next tab is selected. */
    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }

    private void select(Adapter<?> adapter, int position) {
        if (adapter.getCurrentIndicatorPosition() != position) {
            adapter.setCurrentIndicatorPosition(position);
            adapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    /** The tabs of one pager: one per page, the selected one at the indicator position. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int indicatorPosition = -1;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return indicatorPosition;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            this.indicatorPosition = indicatorPosition;
        }
    }
}
