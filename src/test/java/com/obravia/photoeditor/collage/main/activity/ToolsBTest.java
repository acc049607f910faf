/*
 * Runs BEAUTY, SKETCH, PIXEL and CARTOON_EFFECT on one 400x300 fixture built in setUp. Its top
 * half is 4-pixel stripes and its bottom half flat colour, with skin tones on the left and blue on
 * the right. apply opens the tool's dialog by tag, sets its strength bar and presses Apply; it
 * then checks that one history state was added and returns the new current bitmap. before keeps
 * the loaded photo for comparison. Most coordinates are fractions of the result's size, so they do
 * not depend on the size the editor loads the photo at.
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

import androidx.fragment.app.DialogFragment;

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
import app.editor.state.EditorToolType;

/** BEAUTY, SKETCH, PIXEL and CARTOON_EFFECT, each run from the tool menu through Apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsBTest {
    /**
     * The two skin tones alternate in the striped skin area; their channel sums are 536 and 360.
     */
    static final int SKIN_A = Color.rgb(224, 172, 140);
    static final int SKIN_B = Color.rgb(170, 110, 80);
    static final int BLUE = Color.rgb(40, 120, 200);
    static final int WHITE = Color.rgb(250, 250, 250);

    EditImageActivity editor;
    Bitmap before;

    @Before
    public void setUp() throws IOException {
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 400 x 300: top half 4-px stripes (skin tones left, blue/white right), bottom half flat
        // (skin left, blue right).
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                // True on x 4..7, 12..15 and so on, giving alternating stripes four pixels wide.
                boolean odd = (x / 4) % 2 == 1;
                // Rows above 150 are striped: the skin pair left of x 200, blue and near white to
                // the right. Below that, each side is flat SKIN_A or BLUE.
                int c = y < 150 ? (x < 200 ? (odd ? SKIN_B : SKIN_A) : (odd ? WHITE : BLUE))
                        : (x < 200 ? SKIN_A : BLUE);
                bitmap.setPixel(x, y, c);
            }
        }
        editor = EditorDriver.open("toolsb.png", bitmap);
        // Results are compared with the photo as the editor loaded it, not with the 400x300
        // source.
        before = editor.historyStates.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    Bitmap apply(EditorToolType tool, String tag, int strength) {
        editor.onToolSelected(tool);
        idle();
        // Cast only to DialogFragment, so any dialog with the shared strength and apply views
        // fits.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
        ((SeekBar) dialog.getView().findViewById(R.id.toolStrength)).setProgress(strength);
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        return editor.photoEditorView.getCurrentBitmap();
    }

    /**
     * Sum of the three channels, 0..765, used as a brightness measure.
     */
    static int sum(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    @Test
    public void beautySmoothsSkinOnly() {
        Bitmap after = apply(EditorToolType.BEAUTY, "BeautyDialog", 100);
        int w = after.getWidth(), h = after.getHeight();
        int stripes = 0;
        // Row h / 4 is in the striped half. x stops 20 short of the centre, and the right-hand
        // samples start 10 past it, so both stay clear of the skin/blue boundary. Every blue and
        // white sample must come back unchanged.
        for (int x = 0; x < w / 2 - 20; x++) {
            if (after.getPixel(x, h / 4) != before.getPixel(x, h / 4)) {
                stripes++;
            }
            assertEquals(before.getPixel(x + w / 2 + 10, h / 4), after.getPixel(x + w / 2 + 10, h / 4));
        }
        // More than w / 4 changed pixels means most of the skin row, which is under w / 2 - 20
        // long, was altered.
        assertTrue(stripes > w / 4);
        // The skin stripes come out closer together.
        int spreadBefore = 0, spreadAfter = 0;
        // Largest brightness gap from the pixel at x 100 across the next 40 pixels; smoothing must
        // cut it by more than half.
        for (int x = 0; x < 40; x++) {
            spreadBefore = Math.max(spreadBefore, Math.abs(sum(before.getPixel(100 + x, h / 4)) - sum(before.getPixel(100, h / 4))));
            spreadAfter = Math.max(spreadAfter, Math.abs(sum(after.getPixel(100 + x, h / 4)) - sum(after.getPixel(100, h / 4))));
        }
        assertTrue(spreadAfter < spreadBefore / 2);
    }

    @Test
    public void sketchTurnsFlatAreasWhiteAndEdgesIntoGreyLines() {
        Bitmap after = apply(EditorToolType.SKETCH, "SketchDialog", 100);
        int w = after.getWidth(), h = after.getHeight();
        // The flat blue quarter has no edges, so it must turn pure white.
        assertEquals(Color.WHITE, after.getPixel(w * 3 / 4, h * 3 / 4));
        int darkest = 255;
        for (int x = w / 2 + 20; x < w - 20; x++) {
            int c = after.getPixel(x, h / 4);
            // Grey is checked as red equal to blue. A value darker than 200 must appear where blue
            // and white stripes meet.
            assertEquals(Color.red(c), Color.blue(c));
            darkest = Math.min(darkest, Color.red(c));
        }
        assertTrue(darkest < 200);
    }

    @Test
    public void pixelFillsBlocksWithTheirAverageColour() {
        Bitmap after = apply(EditorToolType.PIXEL, "PixelDialog", 100);
        // Block side at strength 100; for a longest side of 1000 it gives 1 + 100000 / 2000 = 51
        // pixels.
        int block = 1 + 100 * Math.max(after.getWidth(), after.getHeight()) / 2000;
        // Takes the block whose top-left corner is (2 * block, block), inside the skin stripes,
        // and walks its anti-diagonal from bottom-left to top-right, expecting one colour
        // throughout.
        int c = after.getPixel(block * 2, block);
        for (int i = 0; i < block; i++) {
            assertEquals(c, after.getPixel(block * 2 + i, block + block - 1 - i));
        }
        // The block mixes the two skin stripes.
        assertNotEquals(before.getPixel(block * 2, block), c);
        // An average of the two skin stripes has red between SKIN_B's 170 and SKIN_A's 224, and
        // differs from the unmixed pixel at that spot.
        assertTrue(Color.red(c) < Color.red(SKIN_A) && Color.red(c) > Color.red(SKIN_B));
    }

    @Test
    public void cartoonFlattensColoursAndDrawsDarkEdges() {
        Bitmap after = apply(EditorToolType.CARTOON_EFFECT, "CartoonDialog", 100);
        int w = after.getWidth(), h = after.getHeight();
        // The flat blue (40, 120, 200) must come out exactly as (63, 127, 191), with no darkening
        // inside the flat area.
        assertEquals(Color.rgb(63, 127, 191), after.getPixel(w * 3 / 4, h * 3 / 4));
        // Starts from the largest possible sum, 765; a sum under 100 along the striped row means
        // near-black edges were drawn between blue and white.
        int darkest = 765;
        for (int x = w / 2 + 20; x < w - 20; x++) {
            darkest = Math.min(darkest, sum(after.getPixel(x, h / 4)));
        }
        assertTrue(darkest < 100);
    }
}
