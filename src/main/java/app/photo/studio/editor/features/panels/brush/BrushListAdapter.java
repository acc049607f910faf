/*
 * Lists BRUSH_COUNT magic brushes as CellAdapter cells. bind draws each cell's dot in its
 * GLOW_COLORS entry and rings the cell at selectedIndex. onPicked builds the brush list afresh and
 * passes the BrushEffect at the tapped position to the listener. getBrushList and bind both derive
 * name and colour from the position, so they agree only while GLOW_COLORS has at least BRUSH_COUNT
 * entries.
 */
package app.photo.studio.editor.features.panels.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.editor.state.CellAdapter;
import lib.photo.editor.main.brush.BrushEffect;

/**
 * The magic-brush list: a glow-coloured dot over each brush's name, the selected one ringed.
 */
public class BrushListAdapter extends CellAdapter {
    public static final int BRUSH_COUNT = 8;

    public Context context;
    public PreviewListener listener;

    public BrushListAdapter(Context context, PreviewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static final int[] GLOW_COLORS = {Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.GREEN,
            Color.RED, Color.BLUE, 0xFFFF9800, 0xFF9C27B0};

    /** The magic brushes: a glow colour each. */
    public static List<BrushEffect> getBrushList(Context context) {
        List<BrushEffect> brushes = new ArrayList<>();
        // Names are 1-based: index 0 becomes "Magic 1" with GLOW_COLORS[0].
        for (int i = 0; i < BRUSH_COUNT; i++) brushes.add(new BrushEffect("Magic " + (i + 1), GLOW_COLORS[i]));
        return brushes;
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }

    @Override
    protected void bind(TextView cell, int position) {
        cell.setText("Magic " + (position + 1));
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(GLOW_COLORS[position]);
        // The ring is 3 dp, so 6 px at density 2.0.
        if (position == selectedIndex) icon.setStroke(Math.round(3 * cell.getResources().getDisplayMetrics().density), Color.WHITE);
        setIcon(cell, icon, 40);
    }

    @Override
    protected void onPicked(int position) {
        // Each tap creates new BrushEffect objects and hands over the one at the tapped position.
        listener.onMagicBrushSelected(getBrushList(context).get(position));
    }

    @Override
    public int getItemCount() {
        return BRUSH_COUNT;
    }
}
