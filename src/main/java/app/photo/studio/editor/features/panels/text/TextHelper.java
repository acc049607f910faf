package app.photo.studio.editor.features.panels.text;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.state.EditorToolType;
import app.editor.state.StickerController;

/**
 * Launch mode 19: the editor's text tool, opened as the tool menu opens it (the text dialog, then
 * text stickers over the photo, drawn into it on save). The tool works on the editor's photo, the
 * one the launch loads (bitmap).
 */
public class TextHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        listener.onToolSelected(EditorToolType.TEXT);
    }

    /** The tool menu's listener. */
    public interface Listener extends StickerController.Listener {
    }
}
