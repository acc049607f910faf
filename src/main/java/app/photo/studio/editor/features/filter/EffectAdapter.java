package app.photo.studio.editor.features.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The filter preview list: each row is a preview bitmap over its filter's name; a tap highlights
 * it and reports the filter (the effects entry at that position) to the listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {
    public static final int DEFAULT_STYLE = 0;

    public List<Bitmap> previews;
    public EffectHost.EffectListener listener;
    public Context context;
    public List<String> effects;
    public int style;
    public int selectedIndex;

    public EffectAdapter(List<Bitmap> previews, EffectHost.EffectListener listener, Context context,
                         List<String> effects, int style) {
        this.previews = previews;
        this.listener = listener;
        this.context = context;
        this.effects = effects;
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(4 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(position < effects.size() ? effects.get(position) : "");
        view.setTextColor(position == selectedIndex ? Color.WHITE : Color.GRAY);
        BitmapDrawable preview = new BitmapDrawable(view.getResources(), previews.get(position));
        int size = Math.round(64 * view.getResources().getDisplayMetrics().density);
        preview.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, preview, null, null);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedIndex = position;
                notifyDataSetChanged();
                if (listener != null && position < effects.size()) {
                    listener.onFilterSelected(effects.get(position));
                }
            });
        }
    }
}
