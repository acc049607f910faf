package app.photo.studio.editor.features.panels.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.photo.editor.main.brush.BrushEffect;

/**
 * The magic-brush list: placeholder rows ("Magic 1" ...) with the selected one highlighted. The
 * brushes themselves (getBrushList) are pending: BRUSH.
 */
public class BrushListAdapter extends RecyclerView.Adapter<BrushListAdapter.ViewHolder> {
    public static final int BRUSH_COUNT = 8;

    public Context context;
    public PreviewListener listener;
    public int selectedPosition;

    public BrushListAdapter(Context context, PreviewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static List<BrushEffect> getBrushList(Context context) {
        throw new UnsupportedOperationException("pending: BRUSH");
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText("Magic " + (position + 1));
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(position == selectedPosition ? Color.WHITE : Color.GRAY);
        int size = Math.round(40 * view.getResources().getDisplayMetrics().density);
        icon.setSize(size, size);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    @Override
    public int getItemCount() {
        return BRUSH_COUNT;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setSelectedPosition(position);
                }
            });
        }
    }
}
