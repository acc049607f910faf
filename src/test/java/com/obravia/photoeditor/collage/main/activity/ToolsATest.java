/*
 * Runs five image tools on a synthetic 200x150 photo. editor paints it through a Pixels function
 * and opens it with EditorDriver, which loads it at 1000x750. apply selects a tool, sets the
 * ToolDialog's strength bar, presses Apply and returns the new current bitmap. Each test compares
 * that result with historyStates.get(0), the photo as loaded, at coordinates worked out from the
 * tool's geometry. History must hold one state after opening and two after Apply. The launch-mode
 * test reaches the same blur dialog through BlendEffect instead of the tool menu.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import app.photo.studio.editor.features.panels.blend.BlendEffect;

/** CROP, MOSAIC, COLOR, INSTA and ENHANCER, each run from the tool menu to Apply on a 200x150 photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsATest {

    /**
     * Paints the source photo by returning the ARGB colour for each pixel of the 200x150 bitmap,
     * so tests can pass a lambda.
     */
    interface Pixels {
        int at(int x, int y);
    }

    @Before
    public void setUp() {
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The editor on a 200x150 photo drawn by pixels (it loads it scaled to 1000x750). */
    static EditImageActivity editor(String name, Pixels pixels) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, pixels.at(x, y));
            }
        }
        EditImageActivity editor = EditorDriver.open(name, bitmap);
        // The loaded photo is the only history state before any tool runs, which lets apply expect
        // exactly two afterwards.
        assertEquals(1, editor.historyStates.size());
        return editor;
    }

    /** Opens the tool, sets its strength bar, applies; returns the new photo. */
    static Bitmap apply(EditImageActivity editor, EditorToolType tool, String tag, int strength) {
        editor.onToolSelected(tool);
        idle();
        // A tag that no fragment carries gives null here and the test fails at getView.
        ToolDialog dialog = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        // Strength is set before Apply so the applied result uses this value rather than the bar's
        // starting one.
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        return editor.photoEditorView.getCurrentBitmap();
    }

    /**
     * Red spans 0..255 over x 0..199 and green 0..255 over y 0..149 with blue at 128; for example
     * x 100 gives 100 * 255 / 199 = 128 after integer division.
     */
    static final Pixels GRADIENT = (x, y) -> Color.rgb(x * 255 / 199, y * 255 / 149, 128);

    /**
     * Each channel may differ by up to 8 for results that were scaled or blurred; alpha is not
     * compared.
     */
    static void assertNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
    }

    @Test
    public void cropTrimsEverySideAroundTheCentre() throws IOException {
        EditImageActivity editor = editor("crop.png", GRADIENT);
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, EditorToolType.CROP, "CropDialog", 50);
        // At strength 50 a fifth of each side goes: 1000 - 2 * 200 = 600 wide and 750 - 2 * 150 =
        // 450 high, so loaded pixel (200, 150) becomes the new origin and the centre (500, 375)
        // lands at (300, 225).
        assertEquals(600, after.getWidth());
        assertEquals(450, after.getHeight());
        assertEquals(before.getPixel(200, 150), after.getPixel(0, 0));
        assertEquals(before.getPixel(500, 375), after.getPixel(300, 225));
    }

    @Test
    public void mosaicFillsEachBlockWithOneColour() throws IOException {
        EditImageActivity editor = editor("mosaic.png", GRADIENT);
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, EditorToolType.MOSAIC, "MosaicDialog", 100);
        // blocks of 11 cells of 1000 / 32 = 31 px
        assertNotEquals(before.getPixel(0, 0), before.getPixel(340, 340));
        // The preceding check rules out a flat area, so matching colours here come from the
        // mosaic. The first block spans 0..340 (11 * 31 = 341 px) and must take the colour of its
        // top-left pixel. The next block starts at 341 and still covers 600.
        assertEquals(before.getPixel(0, 0), after.getPixel(340, 340));
        assertEquals(before.getPixel(341, 341), after.getPixel(600, 600));
    }

    @Test
    public void colorPopKeepsTheDominantHueAndGreysTheRest() throws IOException {
        int blue = Color.rgb(40, 120, 200);
        // Blue fills source x 0..119, three fifths of the photo, which makes it the dominant hue;
        // once loaded the split falls at x 600, so (100, 300) is blue and (900, 300) red.
        EditImageActivity editor = editor("color.png", (x, y) -> x < 120 ? blue : Color.rgb(200, 40, 40));
        Bitmap after = apply(editor, EditorToolType.COLOR, "ColorDialog", 100);
        assertEquals(blue, after.getPixel(100, 300));
        int grey = after.getPixel(900, 300);
        // Equal channels means the red area turned grey rather than a muted red.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
    }

    @Test
    public void instaPutsThePhotoInASquareOverItsBlurredCopy() throws IOException {
        EditImageActivity editor = editor("insta.png", GRADIENT);
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, EditorToolType.INSTA, "BlurDialog", 100);
        // The square is 1000x1000; the photo at 60 % is 600x450, centred with its top-left corner
        // at ((1000 - 600) / 2, (1000 - 450) / 2) = (200, 275).
        assertEquals(1000, after.getWidth());
        assertEquals(1000, after.getHeight());
        // the photo at 60 % in the middle, the blurred copy filling the rest
        assertNear(before.getPixel(500, 375), after.getPixel(500, 500));
        // So that inset corner matches the loaded (0, 0), and the square's centre matches the
        // photo's centre.
        assertNear(before.getPixel(0, 0), after.getPixel(200, 275));
        // (500, 50) lies above the inset, in the blurred copy, which must be opaque; its expected
        // colour scales y by 750 / 1000, so 50 * 0.75 = 37, and the smooth gradient keeps the blur
        // inside the tolerance.
        assertEquals(255, Color.alpha(after.getPixel(500, 50)));
        assertNear(before.getPixel(500, 37), after.getPixel(500, 50));
    }

    @Test
    public void launchModeInstaGoesThroughTheSameDialog() throws IOException {
        EditImageActivity editor = editor("insta25.png", GRADIENT);
        Bitmap photo = editor.historyStates.get(0);
        // Starts the insta flow outside the tool menu, with the loaded photo passed for both
        // bitmaps; Apply is then pressed at the dialog's starting strength.
        BlendEffect.apply(editor, photo, photo, editor);
        idle();
        ToolDialog dialog = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag("BlurDialog");
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        assertEquals(1000, editor.photoEditorView.getCurrentBitmap().getHeight());
    }

    @Test
    public void enhancerStretchesTheContrast() throws IOException {
        // Red and green both span only 100..149 with blue at 120. At (5, 5) the source pixel (1,
        // 1) has red 100, and at (995, 745) source (199, 149) has red and green 149. Stretching
        // must push these below 50 and above 199.
        EditImageActivity editor = editor("enhance.png", (x, y) -> Color.rgb(100 + x / 4, 100 + y / 3, 120));
        Bitmap before = editor.historyStates.get(0);
        Bitmap after = apply(editor, EditorToolType.ENHANCER, "EnhancerImage", 100);
        assertTrue(Color.red(after.getPixel(5, 5)) < Color.red(before.getPixel(5, 5)) - 50);
        assertTrue(Color.red(after.getPixel(995, 745)) > Color.red(before.getPixel(995, 745)) + 50);
        assertTrue(Color.green(after.getPixel(995, 745)) > Color.green(before.getPixel(995, 745)) + 50);
    }
}
