package app.editor.view.sticker.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** The grid of a downloaded sticker pack; a tap hands the picked image to the listener. */
public class StickerItemAdapter extends PackItemAdapter {
    /** page and source name the pack the grid belongs to; the cells need only its paths. */
    public StickerItemAdapter(Context context, ArrayList<String> paths, int page,
            StickerItemAdapterListener listener, String source) {
        super(context, paths, listener::onStickerClick);
    }

    public interface StickerItemAdapterListener {
        void onStickerClick(Bitmap bitmap);
    }
}
