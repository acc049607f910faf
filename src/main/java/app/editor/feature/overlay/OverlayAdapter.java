/*
 * Shows each bitmap of the overlays list as a labelled cell with that bitmap as its icon;
 * CellAdapter reports a tap through onPicked with its position, and this adapter turns that into
 * the matching bitmap for the listener.
 */
package app.editor.feature.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import java.util.List;

import app.editor.state.CellAdapter;

/**
 * A list of overlay images ("Overlay 1" ...); a tap highlights one and hands its bitmap to the
 * listener. getSelectedIndex tells which one was picked last.
 */
public class OverlayAdapter extends CellAdapter {
    public Context context;
    public List<Bitmap> overlays;
    public Listener listener;

    public OverlayAdapter(Context context, List<Bitmap> overlays, Listener listener) {
        this.context = context;
        this.overlays = overlays;
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void bind(TextView cell, int position) {
        // Labels count from one: position 0 reads "Overlay 1".
        cell.setText("Overlay " + (position + 1));
        setIcon(cell, new BitmapDrawable(cell.getResources(), overlays.get(position)), 56);
    }

    @Override
    protected void onPicked(int position) {
        // With no listener the pick is not reported.
        if (listener != null) {
            listener.onOverlaySelected(overlays.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept as passed, so the count follows it.
        return overlays.size();
    }

    public interface Listener {
        void onOverlaySelected(Bitmap bitmap);
    }
}
