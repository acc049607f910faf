/*
 * Robolectric tests for six segmentation-based tools: drip, portrait, colour splash, motion,
 * double exposure and background removal. Each test paints a 200x150 picture with a DARK rectangle
 * on LIGHT and opens it with EditorDriver. It then selects the tool through onToolSelected, finds
 * its ToolDialog by tag, sets the strength, clicks Apply, checks that history grew from one state
 * to two, and samples pixels inside and outside the rectangle. Colour splash and double exposure
 * then apply a second time after picking a photo through EditorDriver.pick, which brings history
 * to three states.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;

import app.ads.AppPrefs;
import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.editor.state.EditorToolType;
import drip.effect.DripEffectDialog;

/**
 * The segmentation tools, each from the tool menu through the segmentation stand-in to Apply, on a
 * 200x150 photo (loaded at 1000x750): a light background with a dark "person" in the middle,
 * x 300..700 and y 200..550 once loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegToolsTest {
    /**
     * Red is 250 in LIGHT and 30 in DARK, so a drop in red shows DARK blurred into the background.
     */
    static final int LIGHT = Color.rgb(250, 215, 160);
    static final int DARK = Color.rgb(30, 40, 110);

    @Before
    public void setUp() {
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs main-looper tasks that fall due within 2 seconds of simulated time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * DARK covers x 60..139 and y 40..109; at the 5x load scale that is x 300..699 and y 200..549;
     * a fresh editor holds one history state, the loaded photo.
     */
    static EditImageActivity editor(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, x >= 60 && x < 140 && y >= 40 && y < 110 ? DARK : LIGHT);
            }
        }
        EditImageActivity editor = EditorDriver.open(name, bitmap);
        assertEquals(1, editor.historyStates.size());
        return editor;
    }

    /**
     * Calls onToolSelected directly instead of tapping the menu; COLOR_SP, MOTION and DOUBLE all
     * show their dialog under the tag "EditImageActivity".
     */
    static ToolDialog open(EditImageActivity editor, EditorToolType tool, String tag) {
        editor.onToolSelected(tool);
        idle();
        return (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Asserts exactly two states, so it suits only the first Apply on a fresh editor.
     */
    static Bitmap apply(EditImageActivity editor, ToolDialog dialog, int strength) {
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        return editor.photoEditorView.getCurrentBitmap();
    }

    /**
     * Allows a difference of up to 3 per colour channel and ignores alpha, which absorbs rounding
     * in blends.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 3
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 3
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3;
    }

    @Test
    public void dripPutsThePersonOnAPlainColourWithDripsBelow() throws IOException {
        EditImageActivity editor = editor("drip.png");
        Bitmap after = apply(editor, open(editor, EditorToolType.DRIP, "DripEffectDialog"), 100);
        // A far background point turns BACKGROUND, while the person's centre stays exactly DARK.
        assertEquals(DripEffectDialog.BACKGROUND, after.getPixel(20, 20));
        assertEquals(DARK, after.getPixel(500, 375));
        // the drip of band 7 (x 350..399) is two thirds of 187 px long at its middle
        assertEquals(DARK, after.getPixel(375, 600));
        assertEquals(DripEffectDialog.BACKGROUND, after.getPixel(375, 720));
        // The background below the person, away from the drips, stays plain.
        assertEquals(DripEffectDialog.BACKGROUND, after.getPixel(20, 600));
    }

    @Test
    public void portraitBlursTheBackgroundAroundASharpPerson() throws IOException {
        EditImageActivity editor = editor("portrait.png");
        // State 0 is the photo as loaded, before any tool.
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, open(editor, EditorToolType.PORTRAIT, "LightEffectDialog"), 100);
        // The person's centre and the uniform far corner are unchanged; (280,375) is 20 px left of
        // the person's edge, where blur pulls red down from 250 by more than 40.
        assertEquals(before.getPixel(500, 375), after.getPixel(500, 375));
        assertEquals(before.getPixel(10, 10), after.getPixel(10, 10));
        assertTrue(Color.red(after.getPixel(280, 375)) < Color.red(before.getPixel(280, 375)) - 40);
    }

    @Test
    public void colourSplashGreysThePickedBackgroundAndKeepsThePerson() throws Exception {
        EditImageActivity editor = editor("splash.png");
        ToolDialog dialog = open(editor, EditorToolType.COLOR_SP, "EditImageActivity");
        Bitmap grey = apply(editor, dialog, 100);
        assertEquals(DARK, grey.getPixel(500, 375));
        // A background pixel with equal channels is grey.
        int c = grey.getPixel(20, 20);
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));

        // The second pass works on the greyed result already in history.
        ToolDialog again = open(editor, EditorToolType.COLOR_SP, "EditImageActivity");
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Saves the red picture, taps toolExtra, runs the picker, and waits until the dialog's
        // preview changes.
        EditorDriver.pick(editor, again, red, "splash_red.png");
        ((SeekBar) again.getView().findViewById(R.id.toolStrength)).setProgress(0);
        // At strength 0 the background reads back as pure RED, while the person is kept.
        again.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(3, editor.historyStates.size());
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        assertEquals(Color.RED, after.getPixel(20, 20));
        assertEquals(DARK, after.getPixel(500, 375));
    }

    @Test
    public void motionBlursTheBackgroundAlongItsRowsOnly() throws IOException {
        EditImageActivity editor = editor("motion.png");
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, open(editor, EditorToolType.MOTION, "EditImageActivity"), 100);
        assertEquals(before.getPixel(500, 375), after.getPixel(500, 375));
        // Row 375 crosses the person, so horizontal blur darkens (280,375); row 180 lies above the
        // person and is all LIGHT, so it is unchanged.
        assertTrue(Color.red(after.getPixel(280, 375)) < Color.red(before.getPixel(280, 375)) - 40);
        assertEquals(before.getPixel(500, 180), after.getPixel(500, 180));
    }

    @Test
    public void doubleFillsThePersonWithTheGradientThenThePickedPhoto() throws Exception {
        EditImageActivity editor = editor("double.png");
        Bitmap before = editor.historyStates.get(0);
        // At strength 100 the person is filled with the vertical gradient.
        Bitmap gradient = apply(editor, open(editor, EditorToolType.DOUBLE, "EditImageActivity"), 100);
        // halfway down, the gradient is halfway from TOP (255, 140, 0) to BOTTOM (90, 40, 200)
        int middle = gradient.getPixel(500, 375);
        // Halfway between the two colours: (255+90)/2 is about 172, (140+40)/2 = 90, and (0+200)/2
        // = 100, within a tolerance of 3.
        assertTrue(near(Color.rgb(172, 90, 100), middle));
        // Rows 250 and 500 differ, so the gradient runs vertically.
        assertNotEquals(gradient.getPixel(500, 250), gradient.getPixel(500, 500));
        assertEquals(before.getPixel(20, 20), gradient.getPixel(20, 20));
        // The DOUBLE tool works through the ToolDialog, and the editor's doubleExposureFragment
        // field stays null.
        assertNull(editor.doubleExposureFragment);

        ToolDialog again = open(editor, EditorToolType.DOUBLE, "EditImageActivity");
        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        EditorDriver.pick(editor, again, green, "double_green.png");
        ((SeekBar) again.getView().findViewById(R.id.toolStrength)).setProgress(50);
        again.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(3, editor.historyStates.size());
        // At strength 50 the expected colour is the per-channel mean of the gradient's middle and
        // GREEN (0,255,0): about (86,172,50).
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        assertTrue(near(Color.rgb((Color.red(middle) + 0) / 2, (Color.green(middle) + 255) / 2, Color.blue(middle) / 2),
                after.getPixel(500, 375)));
        // The background outside the person keeps its original colour.
        assertEquals(before.getPixel(20, 20), after.getPixel(20, 20));
    }

    @Test
    public void removeBackgroundLeavesTheFeatheredPersonAlone() throws IOException {
        EditImageActivity editor = editor("remove.png");
        // This dialog sits under the tag "CUT_OUT".
        Bitmap after = apply(editor, open(editor, EditorToolType.REMOVE_BACKGROUND, "CUT_OUT"), 100);
        // trimmed to the person and its 20 px feather
        assertTrue(Math.abs(after.getWidth() - 440) <= 4);
        assertTrue(Math.abs(after.getHeight() - 390) <= 4);
        assertEquals(DARK, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
        // At the left edge the feather leaves alpha below 40, and the corner is almost fully
        // transparent; at x 40, past 20 px of feather and 20 px into the person, alpha is a full
        // 255.
        assertTrue(Color.alpha(after.getPixel(0, after.getHeight() / 2)) < 40);
        assertTrue(Color.alpha(after.getPixel(0, 0)) < 10);
        assertEquals(255, Color.alpha(after.getPixel(40, after.getHeight() / 2)));
    }
}
