package app.editor.feature.tools.text;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: TEXT. The dialog that edits the text of a placed text sticker. */
public class StickerEditDialog {
    public EditListener listener;

    public static StickerEditDialog create(AppCompatActivity activity, EditedItem item) {
        throw new UnsupportedOperationException("pending: TEXT");
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    public interface EditListener {
        void onEdited(EditedItem item);

        void onCancel();
    }
}
