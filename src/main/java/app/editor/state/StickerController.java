/*
 * Lists the editor's tools as tappable cells, each an inflated item view showing its name, and
 * reports the picked tool to the listener. A cell's position indexes both TOOLS and the tool_names
 * string array. The two must stay in the same order, and the array must hold at least as many
 * names as there are tools.
 */
package app.editor.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.R;

/** The editor's tool menu: one cell per tool; a tap reports the tool. */
public class StickerController extends RecyclerView.Adapter<StickerController.ToolHolder> {
    public interface Listener {
        void onToolSelected(EditorToolType tool);
    }

    /**
     * The menu shows these 38 tools in this order; moving one here without moving its name in
     * tool_names mislabels the cells.
     */
    public static final EditorToolType[] TOOLS = {
            EditorToolType.SKY, EditorToolType.BRUSH, EditorToolType.TEXT, EditorToolType.ADJUST,
            EditorToolType.FILTER, EditorToolType.STICKER, EditorToolType.STICKER_TATTOO,
            EditorToolType.LIGHT_RAY, EditorToolType.OVERLAY, EditorToolType.ADDIMAGE,
            EditorToolType.ADDPEOPLE, EditorToolType.SPIRAL, EditorToolType.DRIP,
            EditorToolType.PORTRAIT, EditorToolType.DOUBLE, EditorToolType.MOTION,
            EditorToolType.COLOR_SP, EditorToolType.CUT_OUT, EditorToolType.REMOVE_BACKGROUND,
            EditorToolType.CROP, EditorToolType.INSTA, EditorToolType.SPLASH, EditorToolType.BLUR,
            EditorToolType.MOSAIC, EditorToolType.COLOR, EditorToolType.BEAUTY,
            EditorToolType.FRAMES, EditorToolType.MIRROR, EditorToolType.GLITCH,
            EditorToolType.PIXEL, EditorToolType.SKETCH, EditorToolType.CARTOON_EFFECT,
            EditorToolType.ENHANCER, EditorToolType.SMOOTHER, EditorToolType.DISPERSION,
            EditorToolType.REMOVE_OFJECT, EditorToolType.ART_IMAGE, EditorToolType.MOTION_EFFECT};

    private final Context context;
    private final Listener listener;
    private final String[] names;

    public StickerController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        // The names are read once here, not on each bind.
        this.names = context.getResources().getStringArray(R.array.tool_names);
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(context).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        holder.name.setText(names[position]);
        // The tool is looked up from the holder's position when the cell is tapped, not from the
        // position captured at bind.
        holder.itemView.setOnClickListener(v -> listener.onToolSelected(TOOLS[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        // The count comes from TOOLS, not from the names array.
        return TOOLS.length;
    }

    public static class ToolHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ToolHolder(View itemView) {
            super(itemView);
            // The inflated item_tool layout must contain a view with the id txtToolName.
            name = itemView.findViewById(R.id.txtToolName);
        }
    }
}
