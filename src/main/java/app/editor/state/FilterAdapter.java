/*
 * Shows a fixed row of eight filter labels in a RecyclerView and tracks which one is selected. A
 * tap in FilterViewHolder first reports its adapter position to the listener, then stores it in
 * selectedPosition and rebinds every row, so onBindViewHolder moves the highlight. The listener
 * may be null; taps then only move the highlight.
 */
package app.editor.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.common.utils.GalleryUtils;
import app.editor.AttrRes;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LayoutIds;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context context;
    public OnFilterSelectedListener listener;
    public ArrayList<FilterItem> items = new ArrayList<>();
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    public int selectedPosition;
    public FilterAdapter(Context context, OnFilterSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // Insertion order fixes the positions reported to the listener: 0 is Opacity, 4
        // Brightness, 7 Sepia.
        items.add(new FilterItem("Opacity"));
        items.add(new FilterItem("Color"));
        items.add(new FilterItem("Contrast"));
        items.add(new FilterItem("Saturation"));
        items.add(new FilterItem("Brightness"));
        items.add(new FilterItem("Sharpen"));
        items.add(new FilterItem("Balance"));
        items.add(new FilterItem("Sepia"));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_filter_light_ray, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.titleView.setText(item.label);

        // The selected row gets the bottom-border drawable and selected text color; other rows get
        // the plain main background, which clears a border left on a recycled holder.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(DrawableRes.border_bottom);
            holder.titleView.setTextColor(GalleryUtils.getColor
                    (context, AttrRes.colorMainSelected));
        } else {
            holder.itemView.setBackgroundColor(GalleryUtils.getColor(context, AttrRes.colorMain));
            holder.titleView.setTextColor(GalleryUtils.getColor
                    (context, AttrRes.colorTextTitle));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public FilterViewHolder(View v) {
            super(v);
            titleView =  v.findViewById(IdRes.light_ray_tv);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener runs before selectedPosition changes, so during the callback
            // selectedPosition still holds the previous choice.
            if (listener != null){
                listener.onItemSelected(getAdapterPosition());
            }
            selectedPosition = getAdapterPosition();
            // A full refresh is needed because both the old and the new row must rebind to swap
            // styles.
            notifyDataSetChanged();
        }
    }

    public class FilterItem {
        public String label;
        public FilterItem(String label) {
            this.label = label;
        }
    }

    public interface OnFilterSelectedListener {
        void onItemSelected(int position);
    }
}
