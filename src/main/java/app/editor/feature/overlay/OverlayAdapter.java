package app.editor.feature.overlay;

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
 * A list of overlay images ("Overlay 1" ...); a tap highlights one and hands its bitmap to the
 * listener. getSelectedIndex tells which one was picked last.
 */
public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.ViewHolder> {
    public Context context;
    public List<Bitmap> overlays;
    public Listener listener;
    public int selectedIndex;

    public OverlayAdapter(Context context, List<Bitmap> overlays, Listener listener) {
        this.context = context;
        this.overlays = overlays;
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText("Overlay " + (position + 1));
        view.setTextColor(position == selectedIndex ? Color.WHITE : Color.GRAY);
        BitmapDrawable icon = new BitmapDrawable(view.getResources(), overlays.get(position));
        int size = Math.round(56 * view.getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, icon, null, null);
    }

    @Override
    public int getItemCount() {
        return overlays.size();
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
                if (listener != null) {
                    listener.onOverlaySelected(overlays.get(position));
                }
            });
        }
    }

    public interface Listener {
        void onOverlaySelected(Bitmap bitmap);
    }
}
