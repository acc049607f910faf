/*
 * Drives the editor's TEXT tool end to end under Robolectric with native graphics. textTool paints
 * a gradient photo, opens the editor through EditorDriver and selects TEXT. Each test then clicks
 * into a dialog, types a string and picks a swatch with typeAndDone, and reads the resulting
 * sticker back from photoEditorView. The first test checks a new TextSticker's text and glyph
 * colour. The second selects that sticker, taps its EDIT icon with real touch events, and expects
 * StickerEditDialog to open prefilled and swap in a new sticker. Every UI action is followed by
 * idle so posted work runs before the next assertion.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import app.editor.feature.sticker.ItemSticker;
import app.editor.feature.sticker.Sticker;
import app.editor.feature.sticker.TextSticker;
import app.editor.feature.tool.text.TextEditorDialog;
import app.editor.feature.tools.text.StickerEditDialog;
import app.editor.state.EditorToolType;

/** TEXT: a new text sticker from the text dialog, then the EDIT icon replacing a text box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest {

    @Before
    public void setUp() {
        // AppPrefs.instance is a static read by the app code, so it is rebuilt on the Robolectric
        // application before each test and nothing carries over between tests.
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        // Paused AsyncTasks run on the calling thread as soon as they are executed, so background
        // work started by a click finishes within that click or the following idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Advances the paused main looper's clock by two seconds and runs whatever falls due,
        // delayed posts included; work scheduled later than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The editor on a 200x150 gradient photo, with the TEXT tool selected. */
    static EditImageActivity textTool(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, Color.rgb(x, y, 128));
            }
        }
        EditImageActivity editor = EditorDriver.open(name, bitmap);
        editor.onToolSelected(EditorToolType.TEXT);
        idle();
        // Precondition for the tests: the add-text button they click must have been made visible
        // by selecting TEXT.
        assertEquals(View.VISIBLE, editor.addTextButton.getVisibility());
        return editor;
    }

    /** Types the text, taps the colour's swatch and Done. */
    static void typeAndDone(View dialogView, String text, int color) {
        ((EditText) dialogView.findViewById(R.id.textInput)).setText(text);
        ViewGroup swatches = dialogView.findViewById(R.id.textColors);
        // Swatch children sit in the same order as TextEditorDialog.COLORS, so the index of a
        // matching colour is the index of its swatch; a colour not in COLORS clicks nothing and
        // leaves whatever colour the dialog already has.
        for (int i = 0; i < TextEditorDialog.COLORS.length; i++) {
            if (TextEditorDialog.COLORS[i] == color) {
                swatches.getChildAt(i).performClick();
            }
        }
        // Done comes last, once text and colour are set in the dialog; idle then lets any work
        // posted by the click run before the caller asserts.
        dialogView.findViewById(R.id.textDone).performClick();
        idle();
    }

    /**
     * Counts exact ARGB matches with alpha included, so antialiased glyph edges blended toward
     * transparency are not counted, which is why callers ask only for more than 50.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void addTextMakesATextStickerInTheChosenColour() throws IOException {
        EditImageActivity editor = textTool("text_add.png");
        editor.addTextButton.performClick();
        idle();
        // The cast fails at once if a fragment of another type carries this tag.
        TextEditorDialog dialog = (TextEditorDialog) editor.getSupportFragmentManager()
                .findFragmentByTag("TextEditorDialog");
        assertTrue(dialog.getDialog().isShowing());
        typeAndDone(dialog.getView(), "Hello", Color.RED);

        // One Done must add exactly one sticker, readable as a TextSticker holding the typed text.
        assertEquals(1, editor.photoEditorView.getStickers().size());
        TextSticker sticker = (TextSticker) editor.photoEditorView.getStickers().get(0);
        assertEquals("Hello", sticker.textInfo.text);
        // More than 50 pure red pixels shows the tapped swatch's colour reached the glyphs, and
        // the sticker bitmap must contain no pure white at all.
        assertTrue(count(sticker.getBitmap(), Color.RED) > 50);
        assertEquals(0, count(sticker.getBitmap(), Color.WHITE));
    }

    @Test
    public void editIconOpensTheTextAgainAndReplacesTheSticker() throws IOException {
        EditImageActivity editor = textTool("text_edit.png");
        editor.addTextButton.performClick();
        idle();
        typeAndDone(editor.getSupportFragmentManager().findFragmentByTag("TextEditorDialog").getView(), "Old", Color.RED);
        Sticker old = editor.photoEditorView.getStickers().get(0);
        // a tap on the EDIT icon at the box's top-right corner
        editor.photoEditorView.setHandlingSticker(old);
        // placeIcons runs after setHandlingSticker so the editIcon coordinates read next belong to
        // the sticker just selected.
        editor.photoEditorView.placeIcons();
        float x = editor.editIcon.x;
        float y = editor.editIcon.y;
        // A down and an up at the same point with nothing in between form a tap; downTime 0 and
        // metaState 0 are the only other fields supplied.
        editor.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        editor.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
        StickerEditDialog dialog = (StickerEditDialog) editor.getSupportFragmentManager()
                .findFragmentByTag("StickerEditDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The edit dialog must open holding the current sticker's text.
        assertEquals("Old", ((EditText) dialog.getView().findViewById(R.id.textInput)).getText().toString());
        typeAndDone(dialog.getView(), "New", Color.BLUE);

        assertEquals(1, editor.photoEditorView.getStickers().size());
        Sticker sticker = editor.photoEditorView.getStickers().get(0);
        // The count stays one while the object changes, so the edit removes the old sticker
        // instead of keeping it beside the new one.
        assertNotSame(old, sticker);
        assertEquals("New", ((ItemSticker) sticker).getItem().text);
        assertTrue(count(sticker.getBitmap(), Color.BLUE) > 50);
        // No pure red left means the new bitmap was drawn in blue only, not over the old red
        // glyphs.
        assertEquals(0, count(sticker.getBitmap(), Color.RED));
    }
}
