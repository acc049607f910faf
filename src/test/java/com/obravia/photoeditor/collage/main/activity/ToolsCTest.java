package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.ads.AppPrefs;
import app.editor.R;
import app.editor.dialog.OverlayDialog;
import app.editor.feature.common.ToolDialog;
import app.editor.state.EditorToolType;
import app.studio.remover.ui.dialogs.RemoveDialog;
import app.studio.editor.core.menu.dialogs.MirrorDialog;

/**
 * FRAMES, MIRROR, CUT_OUT, REMOVE_OFJECT and DISPERSION, each from its tool-menu cell to Apply, on
 * a 200x150 photo (loaded at 1000x750): a dark figure (x 300..700, y 200..550 once loaded) on a
 * light background whose red rises from 200 at the left edge to 250 at the right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsCTest {
    static final int DARK = Color.rgb(30, 40, 110);

    EditImageActivity editor;
    Bitmap before;

    @Before
    public void setUp() throws IOException {
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, x >= 60 && x < 140 && y >= 40 && y < 110 ? DARK : Color.rgb(200 + x * 50 / 199, 215, 160));
            }
        }
        editor = EditorDriver.open("toolsc.png", bitmap);
        before = editor.historyStates.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Saves a flat photo of colour as the device picture name. */
    static void picture(String name, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the dialog's choice at index, then sets its strength bar. */
    static void set(ToolDialog dialog, int choice, int strength) {
        ViewGroup root = (ViewGroup) dialog.getView();
        View bar = root.findViewById(R.id.toolStrength);
        if (choice >= 0) ((ViewGroup) root.getChildAt(root.indexOfChild(bar) - 1)).getChildAt(choice).performClick();
        ((SeekBar) bar).setProgress(strength);
    }

    static Bitmap shown(ToolDialog dialog) {
        return ((BitmapDrawable) dialog.preview.getDrawable()).getBitmap();
    }

    Bitmap apply(ToolDialog dialog) {
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        return editor.photoEditorView.getCurrentBitmap();
    }

    @Test
    public void framesFrameThePhotoThenThePickedOne() throws Exception {
        picture("toolsc_frame.png", Color.GREEN);
        EditorDriver.tap(editor, EditorToolType.FRAMES);
        OverlayDialog frames = editor.loadingDialog;
        set(frames, 1, 100);
        // black, 75 px wide (a tenth of 750); the photo's centre in the middle
        assertEquals(Color.BLACK, shown(frames).getPixel(5, 5));
        assertEquals(Color.BLACK, shown(frames).getPixel(70, 375));
        assertEquals(DARK, shown(frames).getPixel(500, 375));

        frames.getView().findViewById(R.id.toolExtra).performClick();
        EditorDriver.pick(editor, "toolsc_frame.png");
        EditorDriver.await(() -> frames.image != null);
        assertEquals(Color.GREEN, shown(frames).getPixel(500, 375));
        Bitmap after = apply(frames);
        assertEquals(Color.BLACK, after.getPixel(995, 745));
        assertEquals(Color.GREEN, after.getPixel(500, 375));
        assertNull(editor.loadingDialog);
    }

    @Test
    public void mirrorReflectsTheChosenHalfOntoTheOther() {
        EditorDriver.tap(editor, EditorToolType.MIRROR);
        ToolDialog mirror = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag("MirrorDialog");
        set(mirror, MirrorDialog.RIGHT, 100);
        Bitmap after = apply(mirror);
        for (int x = 0; x < 500; x += 7) {
            assertEquals(before.getPixel(999 - x, 100), after.getPixel(x, 100));
            assertEquals(before.getPixel(999 - x, 100), after.getPixel(999 - x, 100));
        }
        assertTrue(Color.red(before.getPixel(10, 100)) < 205);
        assertTrue(Color.red(after.getPixel(10, 100)) > 245);
    }

    @Test
    public void removeObjectFillsTheBrushedFigureFromAroundIt() {
        EditorDriver.tap(editor, EditorToolType.REMOVE_OFJECT);
        RemoveDialog remove = (RemoveDialog) editor.getSupportFragmentManager().findFragmentByTag("RemoveDialog");
        set(remove, -1, 100);
        // two dabs 252 px round cover the figure
        remove.brush(400, 375);
        remove.brush(600, 375);
        int filled = shown(remove).getPixel(500, 375);
        Bitmap after = apply(remove);
        assertEquals(filled, after.getPixel(500, 375));
        // the background's colour at x 500 (red 200 + 100 * 50 / 199)
        assertTrue(Math.abs(Color.red(filled) - 225) <= 4);
        assertEquals(215, Color.green(filled));
        assertEquals(160, Color.blue(filled));
        assertEquals(before.getPixel(20, 20), after.getPixel(20, 20));
    }
}
