/*
 * Exercises five tools that open their own dialogs from the tool menu, on a photo built in setUp
 * with a DARK figure. Each test taps a tool through EditorDriver and finds its ToolDialog by tag
 * or through an editor field. It sets a choice and strength with set, reads the live preview with
 * shown, and presses Apply through apply, which demands exactly one new history state. Frames and
 * cut out also take a picture picked through EditorDriver, and cut out adds stickers that the
 * save-sticker button merges into the photo. The last two tests cover a photo without a figure and
 * Cancel on every tool; the editor's overlayDialog and bitmapLoader fields must end null once
 * their dialogs close.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import app.ads.AppPrefs;
import app.editor.R;
import app.editor.dialog.OverlayDialog;
import app.editor.feature.common.ToolDialog;
import app.editor.state.EditorToolType;
import app.photo.cutout.CutOutDialog;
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
    /**
     * Colour of the figure; many checks compare with it exactly, so they sample well inside the
     * figure.
     */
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
                // Source x 60..139 and y 40..109 become x 300..699 and y 200..549 at the loaded 5x
                // size; the background keeps green 215 and blue 160, only its red changes.
                bitmap.setPixel(x, y, x >= 60 && x < 140 && y >= 40 && y < 110 ? DARK : Color.rgb(200 + x * 50 / 199, 215, 160));
            }
        }
        editor = EditorDriver.open("toolsc.png", bitmap);
        before = editor.historyStates.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A flat photo of colour. */
    static Bitmap picture(int colour) {
        // 40x30 gives the photo's 4:3 shape, and eraseColor fills every pixel with the one colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** Taps the dialog's choice at index, then sets its strength bar. */
    static void set(ToolDialog dialog, int choice, int strength) {
        ViewGroup root = (ViewGroup) dialog.getView();
        View bar = root.findViewById(R.id.toolStrength);
        // The choice row is taken to be the child directly before the strength bar in the dialog's
        // root; a negative choice skips the tap and only moves the bar.
        if (choice >= 0) ((ViewGroup) root.getChildAt(root.indexOfChild(bar) - 1)).getChildAt(choice).performClick();
        ((SeekBar) bar).setProgress(strength);
    }

    /**
     * The dialog's preview must hold a BitmapDrawable; it shows the result before Apply.
     */
    static Bitmap shown(ToolDialog dialog) {
        return ((BitmapDrawable) dialog.preview.getDrawable()).getBitmap();
    }

    Bitmap apply(ToolDialog dialog) {
        dialog.getView().findViewById(R.id.toolApply).performClick();
        idle();
        // Apply must push exactly one history state onto the single loaded one.
        assertEquals(2, editor.historyStates.size());
        return editor.photoEditorView.getCurrentBitmap();
    }

    @Test
    public void framesFrameThePhotoThenThePickedOne() throws Exception {
        EditorDriver.tap(editor, EditorToolType.FRAMES);
        // The frames dialog is read from editor.overlayDialog; the cancel test finds it by the tag
        // "EditImageActivity" instead.
        OverlayDialog frames = editor.overlayDialog;
        set(frames, 1, 100);
        // black, 75 px wide (a tenth of 750); the photo's centre in the middle
        assertEquals(Color.BLACK, shown(frames).getPixel(5, 5));
        // (70, 375) is still inside the left border, 5 pixels short of its 75-pixel edge.
        assertEquals(Color.BLACK, shown(frames).getPixel(70, 375));
        assertEquals(DARK, shown(frames).getPixel(500, 375));

        // await polls until frames.image is set, so the preview is read only after the picked
        // green picture has arrived in the frame.
        EditorDriver.pick(editor, frames, picture(Color.GREEN), "toolsc_frame.png");
        EditorDriver.await(() -> frames.image != null);
        assertEquals(Color.GREEN, shown(frames).getPixel(500, 375));
        // After Apply the frame remains at the far corner, the picked green fills the centre, and
        // the editor drops its reference to the dialog.
        Bitmap after = apply(frames);
        assertEquals(Color.BLACK, after.getPixel(995, 745));
        assertEquals(Color.GREEN, after.getPixel(500, 375));
        assertNull(editor.overlayDialog);
    }

    @Test
    public void mirrorReflectsTheChosenHalfOntoTheOther() {
        EditorDriver.tap(editor, EditorToolType.MIRROR);
        ToolDialog mirror = (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag("MirrorDialog");
        set(mirror, MirrorDialog.RIGHT, 100);
        // With RIGHT tapped, the right half is kept and copied, flipped, onto the left.
        Bitmap after = apply(mirror);
        // Every seventh column of the left half: both x and its mirror 999 - x must equal the
        // loaded pixel at 999 - x.
        for (int x = 0; x < 500; x += 7) {
            assertEquals(before.getPixel(999 - x, 100), after.getPixel(x, 100));
            assertEquals(before.getPixel(999 - x, 100), after.getPixel(999 - x, 100));
        }
        // Row 100 lies above the figure, so the rising background red shows the flip: loaded x 10
        // has red 200, and after Apply it takes red 249 from source column 197.
        assertTrue(Color.red(before.getPixel(10, 100)) < 205);
        assertTrue(Color.red(after.getPixel(10, 100)) > 245);
    }

    @Test
    public void removeObjectFillsTheBrushedFigureFromAroundIt() {
        EditorDriver.tap(editor, EditorToolType.REMOVE_OFJECT);
        // The strength is set to 100 before brushing, with no choice tapped.
        RemoveDialog remove = (RemoveDialog) editor.getSupportFragmentManager().findFragmentByTag("RemoveDialog");
        set(remove, -1, 100);
        // two dabs 252 px round cover the figure
        remove.brush(400, 375);
        remove.brush(600, 375);
        // The preview's fill at the centre is kept so Apply can be checked to produce the same
        // colour.
        int filled = shown(remove).getPixel(500, 375);
        Bitmap after = apply(remove);
        assertEquals(filled, after.getPixel(500, 375));
        // the background's colour at x 500 (red 200 + 100 * 50 / 199)
        assertTrue(Math.abs(Color.red(filled) - 225) <= 4);
        assertEquals(215, Color.green(filled));
        assertEquals(160, Color.blue(filled));
        // (20, 20) is far from both dabs, so it must be untouched.
        assertEquals(before.getPixel(20, 20), after.getPixel(20, 20));
    }

    /**
     * Returns null when no fragment carries the tag, which the no-person and cancel tests rely on.
     */
    ToolDialog dialog(String tag) {
        return (ToolDialog) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void cutOutPutsTheFigureOnThePhotoAsStickers() throws Exception {
        EditorDriver.tap(editor, EditorToolType.CUT_OUT);
        CutOutDialog cut = (CutOutDialog) dialog("CUT_OUT");
        // The open cut out dialog is the editor's bitmapLoader; the field is cleared after Apply.
        assertSame(cut, editor.bitmapLoader);
        set(cut, -1, 0);
        // At strength 0 with no choice, the preview keeps the figure and makes the background
        // fully transparent.
        assertEquals(DARK, shown(cut).getPixel(500, 375));
        assertEquals(0, Color.alpha(shown(cut).getPixel(20, 20)));
        cut.getView().findViewById(R.id.toolApply).performClick();
        idle();
        // the figure alone, trimmed to it (its edge blends with the background)
        Bitmap figure = ((BitmapDrawable) editor.photoEditorView.getStickers().get(0).getDrawable()).getBitmap();
        // The sticker is trimmed to the figure, 80x70 in the source and so about 400x350 once
        // loaded; (200, 175) is its centre.
        assertTrue(Math.abs(figure.getWidth() - 400) <= 4);
        assertTrue(Math.abs(figure.getHeight() - 350) <= 4);
        assertEquals(DARK, figure.getPixel(200, 175));
        assertNull(editor.bitmapLoader);

        // the add button cuts out again; this time over a picked background
        editor.addStickerButton.performClick();
        idle();
        // The add-sticker button opens CUT_OUT again; the red picture picked here becomes the
        // background behind the figure, and await waits for it to arrive.
        CutOutDialog again = (CutOutDialog) dialog("CUT_OUT");
        EditorDriver.pick(editor, again, picture(Color.RED), "toolsc_back.png");
        EditorDriver.await(() -> again.image != null);
        assertEquals(Color.RED, shown(again).getPixel(20, 20));
        again.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.photoEditorView.getStickers().size());

        // imgSaveSticker flattens both stickers into the photo as one new history state and
        // empties the sticker list.
        editor.findViewById(R.id.imgSaveSticker).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        assertTrue(editor.photoEditorView.getStickers().isEmpty());
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        // The centre stays DARK, and more than 100 pure red pixels along row 375 show the second
        // sticker's red background reached the photo.
        assertEquals(DARK, after.getPixel(500, 375));
        int red = 0;
        for (int x = 0; x < 1000; x++) {
            if (after.getPixel(x, 375) == Color.RED) red++;
        }
        assertTrue(red > 100);
    }

    @Test
    public void dispersionScattersTheFigureToTheRight() {
        EditorDriver.tap(editor, EditorToolType.DISPERSION);
        ToolDialog dispersion = dialog("DispersionDialog");
        // no spread, no change
        set(dispersion, -1, 0);
        // sameAs compares every pixel, so strength 0 must leave the preview identical to the
        // loaded photo.
        assertTrue(before.sameAs(shown(dispersion)));
        set(dispersion, -1, 100);
        Bitmap after = apply(dispersion);
        // Figure rows 200..549 are sampled every other pixel. DARK pixels right of the figure,
        // from x 705, count as flown. Non-DARK pixels in its right part, x 600..699, count as
        // gaps.
        int flown = 0, gaps = 0;
        for (int y = 200; y < 550; y += 2) {
            for (int x = 705; x < 1000; x += 2) {
                if (after.getPixel(x, y) == DARK) flown++;
            }
            for (int x = 600; x < 700; x += 2) {
                if (after.getPixel(x, y) != DARK) gaps++;
            }
        }
        assertTrue(flown > 100);
        assertTrue(gaps > 100);
        // The figure's left edge at x 305 stays whole and the background corner is unchanged.
        assertEquals(DARK, after.getPixel(305, 375));
        assertEquals(before.getPixel(20, 20), after.getPixel(20, 20));
    }

    @Test
    public void theFigureToolsFindNoPersonOnAPlainPhoto() throws IOException {
        Bitmap plain = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(250, 215, 160));
        // Replaces the editor from setUp with one on a flat photo that has no figure.
        editor = EditorDriver.open("toolsc_plain.png", plain);
        for (EditorToolType tool : new EditorToolType[]{EditorToolType.CUT_OUT, EditorToolType.DISPERSION}) {
            // Reset so the toast read next can only come from this tool's tap.
            ShadowToast.reset();
            EditorDriver.tap(editor, tool);
            assertEquals("No person found in this photo", ShadowToast.getTextOfLatestToast());
            // Neither tool may leave a dialog open or add history when no person is found.
            assertNull(dialog("CUT_OUT"));
            assertNull(dialog("DispersionDialog"));
            assertEquals(1, editor.historyStates.size());
        }
    }

    @Test
    public void cancelLeavesThePhotoAsItWas() {
        // Pairs each tool with the tag its dialog is found by; the frames dialog carries
        // "EditImageActivity".
        Object[][] tools = {{EditorToolType.FRAMES, "EditImageActivity"}, {EditorToolType.MIRROR, "MirrorDialog"},
                {EditorToolType.CUT_OUT, "CUT_OUT"}, {EditorToolType.REMOVE_OFJECT, "RemoveDialog"},
                {EditorToolType.DISPERSION, "DispersionDialog"}};
        for (Object[] tool : tools) {
            EditorDriver.tap(editor, (EditorToolType) tool[0]);
            ToolDialog open = dialog((String) tool[1]);
            set(open, -1, 100);
            // At strength 100 every preview must differ from the loaded photo; the remove dialog
            // additionally gets one dab at the centre.
            if (open instanceof RemoveDialog) ((RemoveDialog) open).brush(500, 375);
            assertFalse(before.sameAs(shown(open)));
            // Cancel must close the dialog, keep one history state, keep the very same bitmap
            // object as current and add no stickers; the tools run in turn on one editor, so each
            // must leave it as it found it.
            open.getView().findViewById(R.id.toolCancel).performClick();
            idle();
            assertNull(dialog((String) tool[1]));
            assertEquals(1, editor.historyStates.size());
            assertSame(before, editor.photoEditorView.getCurrentBitmap());
            assertTrue(editor.photoEditorView.getStickers().isEmpty());
        }
        // After all five tools, neither editor field may still hold a dialog.
        assertNull(editor.overlayDialog);
        assertNull(editor.bitmapLoader);
    }
}
