package com.obravia.photoeditor.collage.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.SeekBar;

import com.collagemaker.photoeditor.changesky.R;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.editor.feature.common.ToolDialog;
import app.editor.state.EditorToolType;
import app.editor.state.StickerController;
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
        save(name, photo);
        dialog.getView().findViewById(R.id.toolExtra).performClick();
        Drawable shown = dialog.preview.getDrawable();
        pick(editor, name);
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

    /** Taps the tool's cell in the tool menu. */
    static void tap(EditImageActivity editor, EditorToolType tool) {
        int position = Arrays.asList(StickerController.TOOLS).indexOf(tool);
        editor.toolRecycler.scrollToPosition(position);
        idle();
        editor.toolRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** In the picker the editor started, picks the device picture named name; hands the result back. */
    static void pick(EditImageActivity editor, String name) {
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.gridViewAlbum);
        int picked = 0;
        while (!((String) grid.getAdapter().getItem(picked)).endsWith(name)) picked++;
        grid.performItemClick(null, picked, 0);
        editor.onActivityResult(ImagePicker.REQUEST_CODE, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The shown tool dialog tagged tag: strength bar, then Apply. */
    static void apply(EditImageActivity editor, String tag, int strength) {
        ToolDialog dialog = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
    }
}
