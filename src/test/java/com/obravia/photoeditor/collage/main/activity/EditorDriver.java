package com.obravia.photoeditor.collage.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import com.collagemaker.photoeditor.changesky.R;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.editor.feature.common.ToolDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;

/**
 * Drives the editor as a user does. The editor runs behind its integrity check, which fails here
 * (onResume would end the process), so it is brought up to visible, without resume.
 */
final class EditorDriver {
    private EditorDriver() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Saves photo as a device picture named name and opens it in the editor. */
    static EditImageActivity open(String name, Bitmap photo) throws IOException {
        return open(new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("SELECTED_PHOTOS", save(name, photo).getPath()));
    }

    static File save(String name, Bitmap photo) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The dialog's pick button, then the picker handing photo back as the user's pick. */
    static void pick(EditImageActivity editor, ToolDialog dialog, Bitmap photo, String name) throws Exception {
        dialog.getView().findViewById(R.id.toolExtra).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).create().get();
        ImagePicker.deliver(picker, pick.getIntExtra(ImagePicker.EXTRA_MODE, 0), save(name, photo).getPath());
        Drawable shown = dialog.preview.getDrawable();
        editor.onActivityResult(ImagePicker.REQUEST_CODE, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(() -> dialog.preview.getDrawable() != shown);
    }

    static EditImageActivity open(Intent intent) {
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent)
                .create().start().postCreate(null).visible().get();
        idle();
        return editor;
    }

    /** Glide and the downloads work on their own threads: waits (a bounded while) until done. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The shown tool dialog tagged tag: strength bar, then Apply. */
    static void apply(EditImageActivity editor, String tag, int strength) {
        ToolDialog dialog = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
    }
}
