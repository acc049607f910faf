package app.editor.state;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A tool's horizontal list of cells, an icon over a name; a tap selects the cell and reports it. */
public abstract class CellAdapter extends RecyclerView.Adapter<CellAdapter.Cell> {
    public int selectedIndex;

    /** Fills the cell at position: its name and setIcon(cell, ..). */
    protected abstract void bind(TextView cell, int position);

    /** The user picked the cell at position. */
    protected abstract void onPicked(int position);

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /** Puts icon, sizeDp square, above the cell's name. */
    public static void setIcon(TextView cell, Drawable icon, int sizeDp) {
        int size = Math.round(sizeDp * cell.getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        cell.setCompoundDrawables(null, icon, null, null);
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        int pad = Math.round(6 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        return new Cell(cell);
    }

    @Override
    public void onBindViewHolder(Cell holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setTextColor(position == selectedIndex ? Color.WHITE : Color.GRAY);
        bind(cell, position);
    }

    public class Cell extends RecyclerView.ViewHolder {
        public Cell(TextView cell) {
            super(cell);
            cell.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                setSelectedIndex(position);
                onPicked(position);
            });
        }
    }
}
