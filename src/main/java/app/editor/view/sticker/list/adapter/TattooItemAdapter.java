package app.editor.view.sticker.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** The grid of a downloaded tattoo pack; a tap hands the picked image to the listener. */
public class TattooItemAdapter extends PackItemAdapter {
    /** page and source name the pack the grid belongs to; the cells need only its paths. */
    public TattooItemAdapter(Context context, ArrayList<String> paths, int page,
            TattooItemAdapterListener listener, String source) {
        super(context, paths, listener::onTattooClick);
    }

    public interface TattooItemAdapterListener {
        void onTattooClick(Bitmap bitmap);
    }
}
