package app.photo.studio.editor.features.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import java.util.List;

import app.editor.state.CellAdapter;

/**
 * The filter preview list: each row is a preview bitmap over its filter's name; a tap highlights
 * it and reports the filter (the effects entry at that position) to the listener.
 */
public class EffectAdapter extends CellAdapter {
    public static final int DEFAULT_STYLE = 0;

    public List<Bitmap> previews;
    public EffectHost.EffectListener listener;
    public Context context;
    public List<String> effects;
    public int style;

    public EffectAdapter(List<Bitmap> previews, EffectHost.EffectListener listener, Context context,
                         List<String> effects, int style) {
        this.previews = previews;
        this.listener = listener;
        this.context = context;
        this.effects = effects;
        this.style = style;
    }

    @Override
    protected void bind(TextView cell, int position) {
        cell.setText(position < effects.size() ? effects.get(position) : "");
        setIcon(cell, new BitmapDrawable(cell.getResources(), previews.get(position)), 64);
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null && position < effects.size()) {
            listener.onFilterSelected(effects.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }
}
