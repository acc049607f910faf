package app.photo.studio.editor.features.panels.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.List;

import app.editor.state.CellAdapter;
import lib.photo.editor.main.brush.BrushEffect;

/**
 * The magic-brush list: placeholder rows ("Magic 1" ...) with the selected one highlighted. The
 * brushes themselves (getBrushList) are pending: BRUSH.
 */
public class BrushListAdapter extends CellAdapter {
    public static final int BRUSH_COUNT = 8;

    public Context context;
    public PreviewListener listener;

    public BrushListAdapter(Context context, PreviewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static List<BrushEffect> getBrushList(Context context) {
        throw new UnsupportedOperationException("pending: BRUSH");
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }

    @Override
    protected void bind(TextView cell, int position) {
        cell.setText("Magic " + (position + 1));
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(position == selectedIndex ? Color.WHITE : Color.GRAY);
        setIcon(cell, icon, 40);
    }

    @Override
    protected void onPicked(int position) {
    }

    @Override
    public int getItemCount() {
        return BRUSH_COUNT;
    }
}
