package app.editor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * FRAMES: the photo in a plain frame drawn in code (white, black, wood, or a polaroid with a wider
 * bottom edge), centre-cropped into the frame's window. A photo picked through the gallery button
 * (setImage) takes the photo's place in the frame. The strength is the frame's width, up to a
 * tenth of the shorter side. Apply hands the framed photo on; every close tells the listener.
 */
public class OverlayDialog extends ToolDialog {
    /** The frames' colours, in the order of R.array.frame_names. */
    public static final int[] FRAMES = {Color.WHITE, Color.BLACK, Color.rgb(120, 72, 40), Color.rgb(240, 236, 226)};
    public static final int POLAROID = 3;
    /** The polaroid's bottom edge is this many times the others. */
    public static final int POLAROID_BOTTOM = 3;

    public OverlayListener listener;
    public Bitmap image;

    /** The editor passes the photo twice; the second bitmap is not used. */
    public OverlayDialog(Bitmap photo, Bitmap preview, Context context, OverlayListener listener) {
        this.source = photo;
        this.listener = listener;
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        refresh();
    }

    @Override
    protected int getTitle() {
        return R.string.tool_frames;
    }

    @Override
    protected int getChoices() {
        return R.array.frame_names;
    }

    @Override
    protected int getExtraAction() {
        return R.string.pick_frame_photo;
    }

    @Override
    protected void onExtraAction() {
        listener.onRequestGallery();
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int edge = strength * Math.min(w, h) / 1000;
        Rect window = new Rect(edge, edge, w - edge, h - edge * (choice == POLAROID ? POLAROID_BOTTOM : 1));
        Bitmap picture = image == null ? source : image;
        // the largest part of the picture, about its centre, with the window's proportions
        float scale = Math.min(picture.getWidth() / (float) window.width(), picture.getHeight() / (float) window.height());
        int cw = Math.round(window.width() * scale), ch = Math.round(window.height() * scale);
        int left = (picture.getWidth() - cw) / 2, top = (picture.getHeight() - ch) / 2;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(FRAMES[choice]);
        canvas.drawBitmap(picture, new Rect(left, top, left + cw, top + ch), window, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBitmapSaved(result);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onOverlayDialogClosed();
    }

    public interface OverlayListener {
        void onOverlayDialogClosed();

        void onRequestGallery();

        void onBitmapSaved(Bitmap bitmap);
    }
}
