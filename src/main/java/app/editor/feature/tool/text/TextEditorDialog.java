/*
 * Collects a text, a colour and a size in a full-screen dialog and reports them to a listener. The
 * three working fields start from a fresh TextInfo and can be overwritten before the view is
 * built. onCreateView loads them into the input, and the swatches and size bar then update them
 * live. Done reports through done and then dismisses. Cancel and back both reach cancelled through
 * onCancel, so one close gives either onDone or onBackButton.
 */
package app.editor.feature.tool.text;

import android.content.DialogInterface;
import android.graphics.Color;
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

/**
 * The dialog that types a new text sticker: the text, a row of colour swatches and a size bar
 * (text size 16 + progress px). Done hands a TextInfo to the listener; Cancel or back reports
 * onBackButton.
 */
public class TextEditorDialog extends DialogFragment {
    public static final String TAG = "TextEditorDialog";
    /**
     * One swatch per entry, in this order; adding a colour here adds a cell to the row.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    public TextEditorListener listener;
    public TextInfo textInfo = new TextInfo();
    public EditText input;
    /**
     * The view starts from text, textColor and textSize, so a caller or subclass must set them
     * before onCreateView runs, as StickerEditDialog does before show.
     */
    public String text = textInfo.text;
    public int textColor = textInfo.textColor;
    public float textSize = textInfo.textSize;

    public static TextEditorDialog show(AppCompatActivity activity) {
        TextEditorDialog dialog = new TextEditorDialog();
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    public void setListener(TextEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate rather than onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_editor, container, false);
        input = view.findViewById(R.id.textInput);
        input.setText(text);
        input.setTextColor(textColor);
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LinearLayout row = view.findViewById(R.id.textColors);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                textColor = color;
                input.setTextColor(color);
            });
            // Width 0 with weight 1 splits the row evenly, so six swatches each take a sixth of
            // it.
            row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        SeekBar size = view.findViewById(R.id.textSizeBar);
        // The bar's progress is the size minus 16, so the default 64 px starts it at 48.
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
        // cancel, unlike dismiss, runs onCancel, and onCancel reports cancelled.
        view.findViewById(R.id.textCancel).setOnClickListener(v -> getDialog().cancel());
        view.findViewById(R.id.textDone).setOnClickListener(v -> {
            done(input.getText().toString());
            // done reports first; dismiss does not call onCancel, so no back report follows.
            dismiss();
        });
        return view;
    }

    /** Done: the typed text, with the colour and size picked. */
    protected void done(String typed) {
        // The same textInfo instance is filled and handed on each time Done is pressed.
        textInfo.text = typed;
        textInfo.textColor = textColor;
        textInfo.textSize = textSize;
        listener.onDone(textInfo);
    }

    /** Cancel or back. */
    protected void cancelled() {
        listener.onBackButton();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    public interface TextEditorListener {
        void onDone(TextInfo textInfo);

        void onBackButton();
    }
}
