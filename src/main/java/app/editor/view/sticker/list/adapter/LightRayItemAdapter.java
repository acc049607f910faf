package app.editor.view.sticker.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** The grid of a downloaded light-ray pack; a tap hands the picked image to the listener. */
public class LightRayItemAdapter extends PackItemAdapter {
    /** page and source name the pack the grid belongs to; the cells need only its paths. */
    public LightRayItemAdapter(Context context, ArrayList<String> paths, int page,
            LightRayItemAdapterListener listener, String source) {
        super(context, paths, listener::onLightRayClick);
    }

    public interface LightRayItemAdapterListener {
        void onLightRayClick(Bitmap bitmap);
    }
}
