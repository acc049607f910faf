package app.editor.feature.tools.text;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.editor.R;
import app.editor.feature.tool.text.TextEditorDialog;

/**
 * The dialog that edits a placed text box: it opens on the item's text, colour and size (16 +
 * progress px) and Done hands a new EditedItem, with the same background, to the listener. Cancel
 * or back reports onCancel.
 */
public class StickerEditDialog extends DialogFragment {
    public static final String TAG = "StickerEditDialog";

    public EditListener listener;
    public EditedItem item;
    public EditText input;
    public int textColor;
    public float textSize;

    public static StickerEditDialog create(AppCompatActivity activity, EditedItem item) {
        StickerEditDialog dialog = new StickerEditDialog();
        dialog.item = item;
        dialog.textColor = item.textColor;
        dialog.textSize = item.textSize;
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_editor, container, false);
        input = view.findViewById(R.id.textInput);
        input.setText(item.text);
        input.setTextColor(textColor);
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LinearLayout row = view.findViewById(R.id.textColors);
        for (int color : TextEditorDialog.COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                textColor = color;
                input.setTextColor(color);
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        SeekBar size = view.findViewById(R.id.textSizeBar);
        size.setProgress((int) textSize - 16);
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize = 16 + progress;
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        view.findViewById(R.id.textCancel).setOnClickListener(v -> getDialog().cancel());
        view.findViewById(R.id.textDone).setOnClickListener(v -> {
            EditedItem edited = new EditedItem();
            edited.text = input.getText().toString();
            edited.textColor = textColor;
            edited.textSize = textSize;
            edited.backgroundColor = item.backgroundColor;
            listener.onEdited(edited);
            dismiss();
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }

    public interface EditListener {
        void onEdited(EditedItem item);

        void onCancel();
    }
}
