package app.editor.feature.tools.text;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.feature.tool.text.TextEditorDialog;

/**
 * The dialog that edits a placed text box: the text dialog opened on the item's text, colour and
 * size. Done hands a new EditedItem, with the same background, to the listener; Cancel or back
 * reports onCancel.
 */
public class StickerEditDialog extends TextEditorDialog {
    public static final String TAG = "StickerEditDialog";

    public EditListener editListener;
    public EditedItem item;

    public static StickerEditDialog create(AppCompatActivity activity, EditedItem item) {
        StickerEditDialog dialog = new StickerEditDialog();
        dialog.item = item;
        dialog.text = item.text;
        dialog.textColor = item.textColor;
        dialog.textSize = item.textSize;
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    public void setListener(EditListener listener) {
        this.editListener = listener;
    }

    @Override
    protected void done(String typed) {
        EditedItem edited = new EditedItem();
        edited.text = typed;
        edited.textColor = textColor;
        edited.textSize = textSize;
        edited.backgroundColor = item.backgroundColor;
        editListener.onEdited(edited);
    }

    @Override
    protected void cancelled() {
        editListener.onCancel();
    }

    public interface EditListener {
        void onEdited(EditedItem item);

        void onCancel();
    }
}
