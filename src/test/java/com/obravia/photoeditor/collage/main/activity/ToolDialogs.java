package com.obravia.photoeditor.collage.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import com.collagemaker.photoeditor.changesky.R;

import java.time.Duration;

import app.editor.feature.common.ToolDialog;

/** Drives a shown ToolDialog as a user does: strength bar, then Apply. */
final class ToolDialogs {
    private ToolDialogs() {
    }

    static void apply(EditImageActivity editor, String tag, int strength) {
        ToolDialog dialog = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        dialog.getView().findViewById(R.id.toolApply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
