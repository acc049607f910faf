package app.studio.editor.core.features.tools.adjust;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.obravia.photoeditor.collage.view.FilterSurfaceView;

import app.editor.state.CellAdapter;
import app.studio.editor.core.controller.ImageFilter;

/**
 * The ADJUST item list: one row per adjustment, a placeholder icon over its name, the tapped one
 * highlighted and reported to the listener. The dial edits the selected one; build() turns all
 * values into the photo view's adjust filter.
 */
public class AdjustAdapter extends CellAdapter {
    public Context context;
    public AdjustListener listener;
    public List<AdjustItem> items = new ArrayList<>();
    public final Params params = new Params();

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new AdjustItem("Brightness", -1f, 1f, 0f));
        items.add(new AdjustItem("Contrast", 0.1f, 1.9f, 1f));
        items.add(new AdjustItem("Saturation", 0f, 2f, 1f));
        items.add(new AdjustItem("Temperature", -1f, 1f, 0f));
    }

    /** The selected adjustment's range and value; the dial writes value, build() reads it back. */
    public Params getParams() {
        AdjustItem item = items.get(selectedIndex);
        params.minValue = item.minValue;
        params.maxValue = item.maxValue;
        params.value = item.currentValue;
        return params;
    }

    public ImageFilter build() {
        items.get(selectedIndex).currentValue = params.value;
        return getAdjustFilter();
    }

    /** The filter of the current values, in the items' order. */
    public ImageFilter getAdjustFilter() {
        StringBuilder config = new StringBuilder(FilterSurfaceView.ADJUST);
        for (AdjustItem item : items) config.append(' ').append(item.currentValue);
        return new ImageFilter(config.toString());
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
