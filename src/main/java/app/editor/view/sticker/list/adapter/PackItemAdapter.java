/*
 * Shows a downloaded pack's image files as a grid and turns a tap into a decoded bitmap for
 * onPick. Glide loads each cell's image from its path, and the full file is decoded only when the
 * cell is tapped. The subclasses adapt their own listener interfaces into onPick.
 */
package app.editor.view.sticker.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The grid of one downloaded pack: one square cell per image file. A tap decodes the file and hands
 * the bitmap on.
 */
public class PackItemAdapter extends RecyclerView.Adapter<PackItemAdapter.CellHolder> {
    private final Context context;
    private final ArrayList<String> paths;
    private final Consumer<Bitmap> onPick;

    PackItemAdapter(Context context, ArrayList<String> paths, Consumer<Bitmap> onPick) {
        this.context = context;
        this.paths = paths;
        this.onPick = onPick;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Four cells to a row across the screen.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        ImageView cell = new ImageView(context);
        // The size follows the screen width, not the list's width: a 1080 px wide screen gives 270
        // px square cells.
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(context).load(path).into(holder.image);
        // decodeFile runs on the main thread at tap time and returns null when the file cannot be
        // decoded, so onPick can receive null.
        holder.image.setOnClickListener(v -> onPick.accept(BitmapFactory.decodeFile(path)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CellHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
