/*
 * Shows the open group's spiral patterns as a row of thumbs and reports taps through the
 * ItemSelectListener's onItemSelected. Each thumb's image key goes through
 * SkyResources.resolveImage before Glide loads it into the row. The adapter keeps the caller's
 * list itself, so later edits to that list show only after the matching notify call. The listener
 * must be set before any row is tapped, since the click handler calls it without a check.
 */
package app.photo.collage.editor.spiral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.R;
import app.photo.collage.editor.spiral.adapter.callback.ItemSelectListener;
import app.photo.collage.editor.spiral.model.SpiralItem;
import app.resources.SkyResources;

import java.util.ArrayList;

/** The row of the open group's patterns, by thumb; a tap applies the pattern. */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.PatternHolder> {
    private final ArrayList<SpiralItem> items;
    private final Context context;
    private ItemSelectListener listener;

    public ContentAdapter(ArrayList<SpiralItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public PatternHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatternHolder(LayoutInflater.from(context).inflate(R.layout.row_spiral, parent, false));
    }

    @Override
    public void onBindViewHolder(PatternHolder holder, int position) {
        // The position indexes the caller's list directly, so thumbs keep that list's order.
        Glide.with(context).load(SkyResources.resolveImage(items.get(position).getThumb())).into(holder.thumb);
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after items move. RecyclerView gives NO_POSITION (-1) for a row that is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PatternHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        PatternHolder(View view) {
            super(view);
            // The id must exist in row_spiral, or thumb is null and Glide has no view to load
            // into.
            thumb = view.findViewById(R.id.img_spiral);
        }
    }
}
