/*
 * Lists the spiral groups by title and reports a tap on one through the ItemSelectListener's
 * onGroupSelected. It works like the pattern row but binds text instead of an image. It keeps the
 * caller's list itself, so later edits show only after the matching notify call. The listener must
 * be set before any row is tapped, because the click handler calls it without a check.
 */
package app.photo.collage.editor.spiral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.photo.collage.editor.spiral.adapter.callback.ItemSelectListener;
import app.photo.collage.editor.spiral.model.GroupItem;

import java.util.ArrayList;

/** The row of spiral groups; a tap opens the group's patterns. */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {
    private final ArrayList<GroupItem> groups;
    private final Context context;
    private ItemSelectListener listener;

    public GroupAdapter(ArrayList<GroupItem> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.row_title_spiral, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // Row n shows the title of the nth GroupItem, so the group order in the list is the
        // on-screen order.
        holder.title.setText(groups.get(position).getTitle());
        // The position is read when the tap happens, so it matches the current list even after
        // rows have moved.
        holder.itemView.setOnClickListener(v -> listener.onGroupSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;

        GroupHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title_spiral);
        }
    }
}
