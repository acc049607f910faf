package app.editor.feature.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.editor.R;

/**
 * A full-screen tool over the photo: a preview, a strength bar (0..100), Cancel and Apply. The
 * tool computes its picture from the photo and the strength; Apply hands it on.
 */
public abstract class ToolDialog extends DialogFragment {
    public static final int DEFAULT_STRENGTH = 50;
    /** The colour of the picked choice's word. */
    public static final int PICKED = 0xFFFF4081;

    public Bitmap source;
    public int strength = DEFAULT_STRENGTH;
    /** The picked one of the tool's choices (0: the first). */
    public int choice;
    public ImageView preview;

    /** The tool's name, shown on top. */
    protected abstract int getTitle();

    /** The tool's picture of source at this strength. */
    protected abstract Bitmap render(Bitmap source, int strength);

    /** Apply: the result goes to the tool's listener. */
    protected abstract void deliver(Bitmap result);

    /** A third button's word, for a tool that has one (0: none). */
    protected int getExtraAction() {
        return 0;
    }

    protected void onExtraAction() {
    }

    /** The words of the tool's choices, a string array shown as a row above the strength bar (0: none). */
    protected int getChoices() {
        return 0;
    }

    /** Shows the picture again, after something besides the strength changed it. */
    public void refresh() {
        if (preview != null) preview.setImageBitmap(render(source, strength));
    }

    /** The bitmap's pixels, row by row. */
    public static int[] pixels(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return px;
    }

    /** A new bitmap holding these pixels. */
    public static Bitmap bitmapOf(int[] px, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The pixel's grey level, 0 to 255. */
    public static int grey(int c) {
        return (((c >> 16) & 0xff) * 77 + ((c >> 8) & 0xff) * 150 + (c & 0xff) * 29) >> 8;
    }

    public void open(AppCompatActivity activity, Bitmap source) {
        this.source = source;
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tool, container, false);
        ((TextView) view.findViewById(R.id.toolTitle)).setText(getTitle());
        preview = view.findViewById(R.id.toolPreview);
        SeekBar bar = view.findViewById(R.id.toolStrength);
        bar.setProgress(strength);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                strength = progress;
                preview.setImageBitmap(render(source, strength));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        view.findViewById(R.id.toolCancel).setOnClickListener(v -> dismiss());
        if (getExtraAction() != 0) {
            TextView extra = view.findViewById(R.id.toolExtra);
            extra.setText(getExtraAction());
            extra.setVisibility(View.VISIBLE);
            extra.setOnClickListener(v -> onExtraAction());
        }
        if (getChoices() != 0) {
            LinearLayout row = new LinearLayout(getContext());
            for (String word : getResources().getStringArray(getChoices())) {
                TextView item = new TextView(getContext());
                item.setText(word);
                item.setGravity(Gravity.CENTER);
                int index = row.getChildCount();
                item.setTextColor(index == choice ? PICKED : Color.WHITE);
                item.setOnClickListener(v -> {
                    ((TextView) row.getChildAt(choice)).setTextColor(Color.WHITE);
                    item.setTextColor(PICKED);
                    choice = index;
                    refresh();
                });
                row.addView(item, new LinearLayout.LayoutParams(0, bar.getLayoutParams().height, 1f));
            }
            ((ViewGroup) view).addView(row, ((ViewGroup) view).indexOfChild(bar));
        }
        view.findViewById(R.id.toolApply).setOnClickListener(v -> {
            deliver(render(source, strength));
            dismiss();
        });
        preview.setImageBitmap(render(source, strength));
        return view;
    }
}
