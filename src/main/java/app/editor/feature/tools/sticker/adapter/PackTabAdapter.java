/*
 * Builds a tab strip for a pack pager in which each tab is a square image of one preview key and a
 * tap turns the pager. The strip's length follows the pager's adapter, but previews are read from
 * previewKeys at the same position, so the key array must cover every page. Subclasses only pick
 * the key array.
 */
package app.editor.feature.tools.sticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;

import app.resources.SkyResources;

/**
 * One tab per pack page, showing the pack's preview; the selected tab is framed. A tap turns the
 * pager to that pack.
 */
public class PackTabAdapter extends RecyclerTabLayout.Adapter<PackTabAdapter.TabHolder> {
    private static final int SELECTED = Color.parseColor("#FF4081");
    private final Context context;
    private final String[] previewKeys;

    PackTabAdapter(ViewPager viewPager, Context context, String[] previewKeys) {
        super(viewPager);
        this.context = context;
        this.previewKeys = previewKeys;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is 48 dp in pixels: at density 3 it is 144 px, which makes the frame below 12 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView tab = new ImageView(context);
        tab.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int frame = size / 12;
        tab.setPadding(frame, frame, frame, frame);
        return new TabHolder(tab);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        Glide.with(context).load(SkyResources.resolveImage(previewKeys[position])).into(holder.image);
        // The background shows only in the padding, so it draws the frame; unselected tabs clear
        // it because holders are reused.
        holder.image.setBackgroundColor(position == getCurrentIndicatorPosition() ? SELECTED : Color.TRANSPARENT);
        holder.image.setOnClickListener(v -> getViewPager().setCurrentItem(position));
    }

    @Override
    public int getItemCount() {
        // The pager's adapter must be set before the strip asks for its count.
        return getViewPager().getAdapter().getCount();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        TabHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
