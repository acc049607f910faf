/*
 * Shows COLORS as round swatches in a RecyclerView and tracks one selected index. A tap and a
 * direct call to setSelectedIndex take the same path: it redraws every swatch and reports the
 * colour string to the listener. Each item is a bare 36 dp square View whose background is a
 * GradientDrawable rebuilt on each bind.
 */
package app.photo.studio.editor.features.panels.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The brush colour list: a swatch per colour, the selected one ringed in white. */
public class ColorBrushAdapter extends RecyclerView.Adapter<ColorBrushAdapter.ViewHolder> {
    public static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B",
            "#4CAF50", "#00BCD4", "#2196F3", "#3F51B5", "#9C27B0", "#E91E63", "#795548"};

    public Context context;
    public ItemClickListener listener;
    /**
     * Starts at 0, so the first swatch is ringed before any selection is reported to the listener.
     */
    public int selectedIndex;

    public ColorBrushAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Selects the colour at index; the brush takes it. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every swatch so the ring moves off the previous one.
        notifyDataSetChanged();
        if (listener != null) {
            // index must lie within COLORS, or the array access throws.
            listener.onColorSelected(COLORS[index]);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // 36 dp in pixels, e.g. 108 px at density 3.0.
        int size = Math.round(36 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(Color.parseColor(COLORS[position]));
        if (position == selectedIndex) {
            swatch.setStroke(Math.round(3 * context.getResources().getDisplayMetrics().density), Color.WHITE);
        }
        holder.itemView.setBackground(swatch);
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                // NO_POSITION means the holder's position is not known right now, for example
                // while the data is changing, so the tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                setSelectedIndex(position);
            });
        }
    }
}
