/*
 * Shows the FILTER tool's effects in a tool dialog on one photo. apply opens a FilterDialog. Its
 * onViewCreated puts a horizontal list of effect previews above the strength control. Choosing an
 * effect stores its name and re-renders. render draws through one PhotoEditorView, made on the
 * first render, which takes the stored effect and the strength as its intensity; deliver passes
 * the result to the Listener.
 */
package app.photo.filters.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.photo.studio.editor.features.filter.BitmapUtils;
import app.photo.studio.editor.features.filter.EffectAdapter;
import app.photo.studio.editor.features.filter.EffectHost;

/**
 * Launch mode 13: the filter effects of the FILTER tool in a tool dialog on the photo. The effect
 * list (the FILTER panel's previews) picks the effect, the strength is its intensity, and the
 * photo view's own filter draws it; Apply hands the filtered photo to onFilterApplied.
 */
public class FilterHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        new FilterDialog(listener).open(activity, bitmap);
    }

    public interface Listener {
        void onFilterApplied(Bitmap bitmap);
    }

    public static class FilterDialog extends ToolDialog implements EffectHost.EffectListener {
        public final Listener listener;
        public String effect = "";
        /** Draws the effect as the editor's photo view does. */
        public PhotoEditorView filterView;

        public FilterDialog(Listener listener) {
            this.listener = listener;
            // The dialog starts at full strength, which render turns into an intensity of 1.0. So
            // a freshly chosen effect first shows at its full intensity.
            this.strength = 100;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView effects = new RecyclerView(view.getContext());
            effects.setId(R.id.rvFilterView);
            effects.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            // The previews come from a single 150×150 thumbnail of the photo, so building the list
            // does not process the full-size image.
            effects.setAdapter(new EffectAdapter(BitmapUtils.toBitmapList(ThumbnailUtils.extractThumbnail(source, 150, 150)),
                    this, view.getContext(), BitmapUtils.getEffectList(), EffectAdapter.DEFAULT_STYLE));
            ViewGroup root = (ViewGroup) view;
            // Inserting at the strength control's index puts the effect list just above it and
            // pushes the control down. The cast needs the dialog's root view to be a ViewGroup.
            root.addView(effects, root.indexOfChild(view.findViewById(R.id.toolStrength)),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onFilterSelected(String filter) {
            effect = filter;
            // Only the effect name is kept. The preview is drawn again with it and the current
            // strength.
            refresh();
        }

        @Override
        protected int getTitle() {
            return R.string.tool_filter;
        }

        @Override
        protected Bitmap render(Bitmap source, int strength) {
            // The view and its image source are set up only on the first render. Later renders
            // reuse that view, and the source they are passed is not set on it again.
            if (filterView == null) {
                filterView = new PhotoEditorView(requireContext());
                filterView.setImageSource(source);
            }
            filterView.setFilterEffect(effect);
            // The strength is scaled to a fraction: 100 gives 1.0 and 50 gives 0.5.
            filterView.setFilterIntensity(strength / 100f);
            return filterView.getFilterSurfaceView().getFilteredBitmap();
        }

        @Override
        protected void deliver(Bitmap result) {
            listener.onFilterApplied(result);
        }
    }
}
