/*
 * Robolectric tests that launch the editor with a TYPE_SELECT_SKY mode and a saved landscape
 * picture, then check that the tool each mode opens gets that picture intact. MODES maps each mode
 * value to a probe that returns the bitmap the mode's tool works on, or null until the tool is
 * showing. The main test polls each probe through EditorDriver.await, then checks the bitmap's
 * aspect ratio and its sky and ground colours. Probes look at attached fragments, the editor's
 * editMode and visible panels, or the next started activity together with MainApp.sharedBitmap. A
 * second test drives the filter and shape launches through Apply and checks that each adds one
 * history state.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.collagemaker.photoeditor.changesky.R;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.photoinmotion.EditMotionImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import app.ads.AppPrefs;
import app.editor.dialog.OverlayDialog;
import app.editor.feature.common.ToolDialog;
import app.editor.feature.tool.blur.BlurDialog;
import app.editor.feature.tool.text.TextEditorDialog;
import app.editor.state.EditorToolType;
import app.photo.filter.gpu.GpuFilterDialog;
import app.photo.filters.helper.FilterHelper;
import app.photo.studio.editor.features.panels.shape.ShapeHelper;
import app.photo.studio.editor.features.panels.sky.SkyHelper;
import app.photo.studio.editor.light.ui.LightEffectDialog;
import app.photo.studio.editor.mode.dialog.ColorSplashDialog;
import app.spiral.dialog.SpiralDialog;
import drip.effect.DripEffectDialog;
import g.q.d.exposure.DoubleExposureFragment;
import image.sky.change.ChangeSkyDialog;

/**
 * The editor started as the home screen starts it (TYPE_SELECT_SKY and SELECTED_PHOTOS) opens,
 * for each value onCreate branches on, that mode's tool on the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchModesTest {
    /**
     * SKY fills the top half of the test picture and GROUND the bottom half, so sampling near the
     * top and the bottom shows whether the tool got the photo unfiltered and the right way up.
     */
    static final int SKY = Color.rgb(100, 170, 240);
    static final int GROUND = Color.rgb(120, 80, 40);

    /** Each mode and the picture its tool works on once open (null while it is not). */
    static final Map<Integer, Function<EditImageActivity, Bitmap>> MODES = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps insertion order, so modes launch in ascending order and a
        // failure names the first mode that broke; keys not listed here (16 to 18 and 28) are
        // never launched.
        MODES.put(4, dialog(ChangeSkyDialog.class));
        // The photo comes from the static SpiralDialog.photoBitmap, so the tag check makes the
        // probe return null until this editor actually shows the dialog, even if the static field
        // is already set.
        MODES.put(5, e -> e.getSupportFragmentManager().findFragmentByTag("SpiralDialog") == null ? null : SpiralDialog.photoBitmap);
        MODES.put(6, dialog(LightEffectDialog.class));
        MODES.put(7, panel(EditorToolType.FILTER, R.id.filterLayout));
        // Modes 8, 11 and 24 all open the same BrushDialog; 8 matches only with its splash flag
        // set, and 11 and 24 only with it clear.
        MODES.put(8, brush(true));
        MODES.put(9, dialog(DoubleExposureFragment.class));
        MODES.put(10, dialog(GpuFilterDialog.class));
        MODES.put(11, brush(false));
        MODES.put(12, dialog(DripEffectDialog.class));
        MODES.put(13, dialog(FilterHelper.FilterDialog.class));
        MODES.put(14, dialog(ColorSplashDialog.class));
        MODES.put(15, dialog(OverlayDialog.class));
        // Modes 19 and 20 both open the text tool.
        MODES.put(19, text());
        MODES.put(20, text());
        MODES.put(21, panel(EditorToolType.STICKER_TATTOO, R.id.stickerTatooLayout));
        MODES.put(22, panel(EditorToolType.STICKER, R.id.stickerLayout));
        MODES.put(23, dialog(ShapeHelper.ShapeDialog.class));
        MODES.put(24, brush(false));
        MODES.put(25, dialog(BlurDialog.class));
        MODES.put(26, panel(EditorToolType.BRUSH, R.id.brushLayout));
        MODES.put(27, dialog(PictureEffectActivity.class));
        // Modes 29 to 32 hand the photo to FilterActivity and 33 to EditMotionImageActivity, so
        // their probes read it from MainApp.sharedBitmap.
        MODES.put(29, screen(FilterActivity.class));
        MODES.put(30, screen(FilterActivity.class));
        MODES.put(31, screen(FilterActivity.class));
        MODES.put(32, screen(FilterActivity.class));
        MODES.put(33, screen(EditMotionImageActivity.class));
    }

    /**
     * Returns the source bitmap of the first attached fragment that is an instance of type, so
     * subclasses match too; returns null while none is attached.
     */
    static Function<EditImageActivity, Bitmap> dialog(Class<? extends ToolDialog> type) {
        return e -> {
            for (Fragment shown : e.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(shown)) return ((ToolDialog) shown).source;
            }
            return null;
        };
    }

    /**
     * Applies the BrushDialog probe twice, once to test it and once to return its result, and
     * reads the splash flag from the fragment tagged "BrushDialog".
     */
    static Function<EditImageActivity, Bitmap> brush(boolean splash) {
        Function<EditImageActivity, Bitmap> shown = dialog(SkyHelper.BrushDialog.class);
        return e -> shown.apply(e) != null && ((SkyHelper.BrushDialog) e.getSupportFragmentManager()
                .findFragmentByTag("BrushDialog")).splash == splash ? shown.apply(e) : null;
    }

    /**
     * Panels edit the photo in place, so the probe yields the current bitmap, but only once
     * editMode equals the tool and the panel view is VISIBLE.
     */
    static Function<EditImageActivity, Bitmap> panel(EditorToolType tool, int panel) {
        return e -> e.editMode == tool && e.findViewById(panel).getVisibility() == View.VISIBLE
                ? e.photoEditorView.getCurrentBitmap() : null;
    }

    /**
     * Text needs both editMode TEXT and a fragment under TextEditorDialog.TAG.
     */
    static Function<EditImageActivity, Bitmap> text() {
        return e -> e.editMode == EditorToolType.TEXT
                && e.getSupportFragmentManager().findFragmentByTag(TextEditorDialog.TAG) != null
                ? e.photoEditorView.getCurrentBitmap() : null;
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so await can call the probe repeatedly and
     * the test can call it once more afterwards; the match is by the component's class name.
     */
    static Function<EditImageActivity, Bitmap> screen(Class<?> type) {
        return e -> {
            Intent started = shadowOf(e).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(type.getName())
                    ? MainApp.sharedBitmap : null;
        };
    }

    @Before
    public void setUp() {
        // Each test gets fresh AppPrefs, and AsyncTasks run inline on the calling thread, so
        // background loads complete inside idle.
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a 400x300 (4:3) PNG with SKY above y 150 and GROUND from y 150 down, as launch.png in
     * the public Pictures directory.
     */
    static File landscape() throws Exception {
        Bitmap landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(SKY);
        Paint ground = new Paint();
        ground.setColor(GROUND);
        new Canvas(landscape).drawRect(0, 150, 400, 300, ground);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "launch.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * TYPE_SELECT_SKY chooses the mode and SELECTED_PHOTOS carries the file's path.
     */
    static EditImageActivity launch(int mode, File photo) {
        return EditorDriver.open(new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("TYPE_SELECT_SKY", mode).putExtra("SELECTED_PHOTOS", photo.getPath()));
    }

    @Test
    public void eachLaunchModeOpensItsToolOnThePhoto() throws Exception {
        File file = landscape();
        for (Map.Entry<Integer, Function<EditImageActivity, Bitmap>> mode : MODES.entrySet()) {
            // Cleared before each launch so a screen probe cannot match the bitmap handed off by
            // the previous mode.
            MainApp.sharedBitmap = null;
            EditImageActivity editor = launch(mode.getKey(), file);
            // await polls at most 100 times at 50 ms; if it times out, the probe stays null and
            // assertNotNull fails with the mode's name.
            EditorDriver.await(() -> mode.getValue().apply(editor) != null);
            Bitmap photo = mode.getValue().apply(editor);
            String name = "mode " + mode.getKey();
            assertNotNull(name, photo);
            // Checks that 4:3 survives any scaling: 400x300 gives 1200 == 1200, and 1000x750 gives
            // 3000 == 3000.
            assertEquals(name, photo.getWidth() * 3, photo.getHeight() * 4);
            // The point (w/2, h/8) lies in the sky half and (w/4, 7h/8) in the ground half, so the
            // exact colours show there was no flip or recolouring.
            assertEquals(name, SKY, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 8));
            assertEquals(name, GROUND, photo.getPixel(photo.getWidth() / 4, photo.getHeight() * 7 / 8));
        }
    }

    @Test
    public void theFilterAndShapeLaunchesApplyIntoTheHistory() throws Exception {
        File file = landscape();
        EditImageActivity editor = launch(13, file);
        EditorDriver.await(() -> MODES.get(13).apply(editor) != null);
        View dialog = editor.getSupportFragmentManager().findFragmentByTag("FilterDialog").getView();
        // Clicks position 1, the second filter; ScreensTest.pick lays the list out first so the
        // view holder exists.
        ScreensTest.pick(dialog.findViewById(R.id.rvFilterView), 1);
        dialog.findViewById(R.id.toolApply).performClick();
        EditorDriver.idle();
        // Two states: the loaded photo plus the applied filter.
        assertEquals(2, editor.historyStates.size());
        int grey = editor.photoEditorView.getCurrentBitmap().getPixel(10, 10);
        // SKY has red 100 and blue 240, so equal red and blue at (10,10) show that the picked
        // filter took the colour out.
        assertEquals(Color.red(grey), Color.blue(grey));

        EditImageActivity shaped = launch(23, file);
        EditorDriver.await(() -> MODES.get(23).apply(shaped) != null);
        View shapes = shaped.getSupportFragmentManager().findFragmentByTag("ShapeDialog").getView();
        // toolExtra moves to the next shape, the rounded square described below.
        shapes.findViewById(R.id.toolExtra).performClick();
        shapes.findViewById(R.id.toolApply).performClick();
        EditorDriver.idle();
        assertEquals(2, shaped.historyStates.size());
        // the second shape, a rounded square: its corner is cut away, its edge's middle kept
        Bitmap result = shaped.photoEditorView.getCurrentBitmap();
        // The corner at (1,1) is fully transparent, while the top edge's middle at (w/2, 2) keeps
        // exact SKY.
        assertEquals(0, Color.alpha(result.getPixel(1, 1)));
        assertEquals(SKY, result.getPixel(result.getWidth() / 2, 2));
    }
}
