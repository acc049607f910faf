package app.studio.editor.core.features.tools.adjust;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.editor.state.CellAdapter;
import app.studio.editor.core.controller.ImageFilter;

/**
 * The ADJUST item list: one row per adjustment, a placeholder icon over its name, the tapped one
 * highlighted and reported to the listener. The values and the filter they build (getParams,
 * build, getAdjustFilter) are pending: ADJUST.
 */
public class AdjustAdapter extends CellAdapter {
    public Context context;
    public AdjustListener listener;
    public List<AdjustItem> items = new ArrayList<>();

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new AdjustItem("Brightness", -1f, 1f, 0f));
        items.add(new AdjustItem("Contrast", 0.1f, 1.9f, 1f));
        items.add(new AdjustItem("Saturation", 0f, 2f, 1f));
        items.add(new AdjustItem("Sharpen", -1f, 1f, 0f));
        items.add(new AdjustItem("Temperature", -1f, 1f, 0f));
        items.add(new AdjustItem("Vignette", 0f, 1f, 0f));
    }

    public Params getParams() {
        throw new UnsupportedOperationException("pending: ADJUST");
    }

    public ImageFilter build() {
        throw new UnsupportedOperationException("pending: ADJUST");
    }

    public ImageFilter getAdjustFilter() {
        throw new UnsupportedOperationException("pending: ADJUST");
    }

    @Override
    protected void bind(TextView cell, int position) {
        cell.setText(items.get(position).name);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(position == selectedIndex ? Color.WHITE : Color.GRAY);
        setIcon(cell, icon, 32);
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            listener.onAdjustSelected(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The value the dial edits, between minValue and maxValue. */
    public static class Params {
        public float minValue;
        public float maxValue;
        public float value;
    }

    public static class AdjustItem {
        public String name;
        public float minValue;
        public float maxValue;
        public float currentValue;

        public AdjustItem(String name, float minValue, float maxValue, float currentValue) {
            this.name = name;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.currentValue = currentValue;
        }
    }
}
