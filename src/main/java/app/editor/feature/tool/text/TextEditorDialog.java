package app.editor.feature.tool.text;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: TEXT. The dialog that types a new text sticker. */
public class TextEditorDialog {
    public TextEditorListener listener;

    public static TextEditorDialog show(AppCompatActivity activity) {
        throw new UnsupportedOperationException("pending: TEXT");
    }

    public void setListener(TextEditorListener listener) {
        this.listener = listener;
    }

    public interface TextEditorListener {
        void onDone(TextInfo textInfo);

        void onBackButton();
    }
}
