/*
 * Robolectric tests for the photo editor's main screen, driven as a user would drive it: the home
 * screen opens the picker, the picker starts the editor, and the tests then work its tools,
 * history, save, share and sticker packs. Most tests begin with pickFromHome, which writes a
 * solid-colour PNG into the public Pictures folder and follows the intents from home to picker to
 * editor. Tools are opened through onToolSelected, and each result is checked against the editor's
 * historyStates list and the bitmap the photo view shows. Looper time is advanced by hand through
 * idle() or idleFor, and sticker-pack tests point the pack download at a local PackServer through
 * a system property that they clear again in finally.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.collagemaker.photoeditor.changesky.R;
import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.ads.AppPrefs;
import app.photo.editor.ui.picker.core.api.ImagePicker;
import app.photo.security.check.core.verify.IntegrityCheck;
import app.prefs.AdPrefs;

/**
 * The editor runs behind its integrity check, which fails here (onResume would end the process):
 * it is driven up to visible, without resume.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    @Before
    public void setUp() {
        // A new AppPrefs bound to this test's application replaces the shared instance, so
        // preference state starts over in each test.
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        // Makes AsyncTask background work run inline on the calling thread, so a single looper
        // idle is enough to see its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a width×height PNG filled with rgb(40, 120, 200) into the public Pictures folder and
     * returns the file. The colour assertions in later tests compare against this same rgb value.
     */
    static File photo(String name, int width, int height) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the folder if it does not exist. Later tests that write straight into it without
        // calling mkdirs depend on this having run first through pickFromHome.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        // PNG at quality 100 is lossless, so the pixels read back match the eraseColor value
        // exactly.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Advances the paused main looper's clock by two seconds and runs every task that falls
        // due, including delayed posts and results from the inline AsyncTasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Home button → picker → the first photo; returns the editor the picker started. */
    static EditImageActivity pickFromHome(int button) throws IOException {
        // The file is written before the home screen is built, so the picker's album grid lists it
        // at position 0.
        photo("beach.png", 400, 300);
        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).setup().get();
        ((GridView) picker.findViewById(R.id.gridViewAlbum)).performItemClick(null, 0, 0);
        // Selecting one photo must end the picker; the intent it started is then read from its
        // shadow.
        assertTrue(picker.isFinishing());
        return open(shadowOf(picker).getNextStartedActivity());
    }

    static EditImageActivity open(Intent intent) {
        // The picker's intent must name EditImageActivity before it is handed to
        // EditorDriver.open.
        assertEquals(EditImageActivity.class.getName(), intent.getComponent().getClassName());
        return EditorDriver.open(intent);
    }

    @Test
    public void editButtonOpensThePickedPhotoFittedWithTheToolMenu() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        // A plain edit carries no TYPE_SELECT_SKY extra; the sky and background buttons tested
        // further down set one.
        assertFalse(editor.getIntent().hasExtra("TYPE_SELECT_SKY"));
        // A freshly opened photo is the only history state, and the current index points at it.
        assertEquals(1, editor.historyStates.size());
        assertEquals(0, editor.currentIndex);
        Bitmap shown = editor.photoEditorView.getCurrentBitmap();
        // The 400×300 source is shown at 1000×750: both sides are multiplied by 2.5, so the 4:3
        // aspect is kept.
        assertEquals(1000, shown.getWidth());
        assertEquals(750, shown.getHeight());
        assertEquals(View.VISIBLE, editor.photoEditorView.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.loadingView).getVisibility());
        // Once the photo has loaded, the tool menu's adapter holds 38 entries and the loading view
        // is gone.
        assertEquals(38, editor.toolRecycler.getAdapter().getItemCount());
    }

    @Test
    public void editorPicksComeBackUnderTheExtraTheEditorReads() {
        // A bare Activity stands in as the caller, so only the picker's request and result intents
        // are under test here.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.builder().setPhotoCount(1).start(editor, ImagePicker.REQUEST_CODE, ImagePicker.PICK_ADD_IMAGE);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // create() alone is enough here: the picker only needs to exist in order to set a result,
        // not to lay out its grid.
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).create().get();
        ImagePicker.deliver(picker, ImagePicker.PICK_ADD_IMAGE, "/x.png");
        // The path handed to deliver comes back under the "selectAddImage" extra. It need not
        // exist on disk, because only the intent is checked.
        assertEquals("/x.png", shadowOf(picker).getResultIntent().getStringExtra("selectAddImage"));
    }

    @Test
    public void undoRedoAndCompareWalkTheHistory() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        Bitmap first = editor.historyStates.get(0);
        Bitmap second = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // recordHistory adds a state after the current one and shows it immediately.
        editor.recordHistory(second);
        assertSame(second, editor.photoEditorView.getCurrentBitmap());

        // Undo steps back to the loaded photo and redo moves forward again, so the same Bitmap
        // instances are expected each time, not copies.
        editor.findViewById(R.id.img_undo_main).performClick();
        assertSame(first, editor.photoEditorView.getCurrentBitmap());
        editor.findViewById(R.id.img_redo_main).performClick();
        assertSame(second, editor.photoEditorView.getCurrentBitmap());

        View compare = editor.findViewById(R.id.img_compare_main);
        // Holding the compare button shows the first history state; releasing it restores the
        // current one. The obtain arguments are down time, event time, action, x, y and meta
        // state.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(first, editor.photoEditorView.getCurrentBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(second, editor.photoEditorView.getCurrentBitmap());
    }

    @Test
    public void saveWritesTheSavedPhotosFolderAndShowsIt() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.findViewById(R.id.save).performClick();
        // Saving first brings up a dialog fragment tagged "TAG_SAVE"; the idle gives it time to be
        // shown before it is looked up.
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("TAG_SAVE")).getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, the save runs and the result screen is started with the written file's
        // path in the "path" extra.
        idle();
        Intent shown = shadowOf(editor).getNextStartedActivity();
        String path = shown.getStringExtra("path");
        // The saved file must lie under the folder held in AdPrefs.saveFolder and must exist as a
        // regular file.
        assertTrue(path.startsWith(AdPrefs.saveFolder));
        assertTrue(new File(path).isFile());
        SaveAndShareActivity share = Robolectric.buildActivity(SaveAndShareActivity.class, shown).setup().get();
        share.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, and the real ACTION_SEND intent travels inside its EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // a content Uri of the app's FileProvider that the receiving app may read
        android.net.Uri photo = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", photo.getScheme());
        // The read-grant flag is what lets the receiving app open the content Uri.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Robolectric does not start manifest providers on its own, so the FileProvider is built
        // from its manifest entry; GET_META_DATA brings in the paths meta-data it needs to map the
        // Uri back to a file.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(share.getPackageManager()
                .resolveContentProvider(photo.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        try (java.io.InputStream in = share.getContentResolver().openInputStream(photo)) {
            // For a local file stream, available() reports the remaining bytes, so this checks
            // that the Uri opens the whole saved file.
            assertEquals(new File(path).length(), in.available());
        }

        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // A fresh home screen lists exactly one entry in its grid: the photo saved above.
        assertEquals(1, ((GridView) home.findViewById(R.id.oh)).getAdapter().getCount());
    }

    @Test
    public void backWithNoToolAsksBeforeLeaving() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        // With no tool open, back does not leave straight away; it shows a dialog, and only its
        // positive button finishes the editor.
        editor.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        ((androidx.appcompat.app.AlertDialog) tip).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    static void touch(View view, int action, float x, float y) {
        // Sends a single touch event at (x, y) with down time 0; each call makes its own event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Draws one horizontal stroke through the middle of the photo's on-screen rectangle, starting
     * and ending 10 px inside its left and right edges, and returns the drawing view so its
     * strokes can be inspected.
     */
    static app.photo.studio.editor.engine.BrushDrawingView stroke(EditImageActivity editor) {
        app.photo.studio.editor.engine.BrushDrawingView canvas = editor.photoEditorView.getBrushDrawingView();
        android.graphics.RectF photo = editor.photoEditorView.getContentRect();
        // The stroke stays on one row, so the photo's centre lies on it while the rows near the
        // top stay untouched.
        float y = photo.centerY();
        touch(canvas, MotionEvent.ACTION_DOWN, photo.left + 10, y);
        touch(canvas, MotionEvent.ACTION_MOVE, photo.centerX(), y);
        touch(canvas, MotionEvent.ACTION_UP, photo.right - 10, y);
        return canvas;
    }

    @Test
    public void brushStrokesInTheListsColourUndoRedoAndAreBurnedIntoThePhotoOnApply() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.BRUSH);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.brushLayout).getVisibility());
        app.photo.studio.editor.engine.BrushDrawingView canvas = stroke(editor);
        // Undo and redo here are the brush panel's own buttons, acting on the strokes list, not on
        // the photo history.
        editor.findViewById(R.id.undo).performClick();
        assertTrue(canvas.strokes.isEmpty());
        editor.findViewById(R.id.redo).performClick();
        assertEquals(1, canvas.strokes.size());
        // Applying the brush burns the strokes into the photo and adds a second history state.
        editor.findViewById(R.id.imgSaveBrush).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        Bitmap painted = editor.photoEditorView.getCurrentBitmap();
        // the colour list opens on white, selected
        assertEquals(0, ((app.photo.studio.editor.features.panels.brush.ColorBrushAdapter)
                ((androidx.recyclerview.widget.RecyclerView) editor.findViewById(R.id.rvColorBush)).getAdapter()).selectedIndex);
        // The centre pixel lies on the stroke and so is white; (width/2, 5) lies well above it and
        // keeps the source colour.
        assertEquals(Color.WHITE, painted.getPixel(painted.getWidth() / 2, painted.getHeight() / 2));
        assertEquals(Color.rgb(40, 120, 200), painted.getPixel(painted.getWidth() / 2, 5));
    }

    @Test
    public void thePickedMagicBrushIsTheOneThatPaints() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.BRUSH);
        editor.findViewById(R.id.brush_magic).performClick();
        androidx.recyclerview.widget.RecyclerView brushes = editor.findViewById(R.id.rvMagicBush);
        // The magic brush list fills in after an idle; position 1 is then picked and the next
        // stroke must use its paint colour.
        idle();
        brushes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.MAGENTA, stroke(editor).strokes.get(0).paint.getColor());
    }

    /** ADJUST: the first item (brightness), the dial an eighth to the left, Apply; the green change at (5, 5). */
    static int adjustBrightness(EditImageActivity editor) {
        // Opens ADJUST, selects list entry 0, drags the dial from its centre to three eighths of
        // its width, and applies. The dial is dragged on its centre row, and the method returns
        // the change in the green channel at (5, 5) between just before and just after Apply.
        editor.onToolSelected(app.editor.state.EditorToolType.ADJUST);
        idle();
        androidx.recyclerview.widget.RecyclerView items = editor.findViewById(R.id.rvAdjustView);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        View dial = editor.findViewById(R.id.adjustLevel);
        float y = dial.getHeight() / 2f;
        touch(dial, MotionEvent.ACTION_DOWN, dial.getWidth() / 2f, y);
        // MOVE and UP land on the same x, so the release does not add a further change after the
        // drag.
        touch(dial, MotionEvent.ACTION_MOVE, dial.getWidth() * 3 / 8f, y);
        touch(dial, MotionEvent.ACTION_UP, dial.getWidth() * 3 / 8f, y);
        // The pixel is read after the drag but before Apply, so the returned difference measures
        // what Apply leaves on the photo relative to the shown preview.
        int before = editor.photoEditorView.getCurrentBitmap().getPixel(5, 5);
        editor.findViewById(R.id.imgSaveAdjust).performClick();
        idle();
        return Color.green(editor.photoEditorView.getCurrentBitmap().getPixel(5, 5)) - Color.green(before);
    }

    @Test
    public void adjustDialChangesThePhotoAndApplyKeepsIt() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        // A non-zero green difference shows the dial changed the photo, and Apply adds exactly one
        // history state.
        assertTrue(adjustBrightness(editor) != 0);
        assertEquals(2, editor.historyStates.size());
    }

    @Test
    public void aToolsCloseGoesBackToTheMenuWithoutATip() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.BRUSH);
        // Closing a tool returns editMode to NONE without adding history, finishing the editor or
        // showing the leave dialog that back shows.
        editor.findViewById(R.id.imgCloseBrush).performClick();
        idle();
        assertEquals(app.editor.state.EditorToolType.NONE, editor.editMode);
        assertEquals(1, editor.historyStates.size());
        assertFalse(editor.isFinishing());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }

    /** Picks effect 1 (grayscale) in the tool's preview list, then applies the tool. */
    static void pickGrayscaleAndApply(EditImageActivity editor, int list, int apply) {
        // Expects 7 entries in the tool's preview list, clicks entry 1, presses the given apply
        // button and idles.
        androidx.recyclerview.widget.RecyclerView previews = editor.findViewById(list);
        assertEquals(7, previews.getAdapter().getItemCount());
        // A RecyclerView only creates view holders once it has been measured and laid out, so a
        // 2000×200 pass makes position 1 reachable by findViewHolderForAdapterPosition.
        previews.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        previews.layout(0, 0, 2000, 200);
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor.findViewById(apply).performClick();
        idle();
    }

    @Test
    public void filterPicksAnEffectAndApplyKeepsIt() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.FILTER);
        idle();
        pickGrayscaleAndApply(editor, R.id.rvFilterView, R.id.imgSaveFilter);
        assertEquals(2, editor.historyStates.size());
        // the filter bar reads 100: the effect lands whole
        assertEquals(100, ((android.widget.SeekBar) editor.findViewById(R.id.filterIntensity)).getProgress());
        int pixel = editor.photoEditorView.getCurrentBitmap().getPixel(5, 5);
        // Grayscale makes the channels equal; the tolerance of 2 allows for rounding in the
        // conversion.
        assertTrue(Math.abs(Color.blue(pixel) - Color.red(pixel)) <= 2);
    }

    @Test
    public void overlayBlendsItsEffectAtSeventyPercent() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.OVERLAY);
        idle();
        pickGrayscaleAndApply(editor, R.id.rvOverlayView, R.id.imgSaveOverlay);
        assertEquals(2, editor.historyStates.size());
        int pixel = editor.photoEditorView.getCurrentBitmap().getPixel(5, 5);
        // At 70% strength some of the source's blue survives, so blue stays above red but falls
        // below the original 200.
        assertTrue(Color.blue(pixel) > Color.red(pixel));
        assertTrue(Color.blue(pixel) < 200);
        // the next ADJUST works at full strength, as on a fresh photo
        assertEquals(adjustBrightness(pickFromHome(R.id.f1)), adjustBrightness(editor));
    }

    @Test
    public void stickersAreDrawnIntoThePhotoOnSave() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.STICKER);
        android.graphics.drawable.ColorDrawable red = new android.graphics.drawable.ColorDrawable(Color.RED);
        // The drawable's bounds are set to 100×100 because a ColorDrawable has no size of its own.
        red.setBounds(0, 0, 100, 100);
        editor.photoEditorView.addSticker(new app.photo.studio.editor.feature.model.DrawableSticker(red));
        editor.findViewById(R.id.imgSaveSticker).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        // Saving draws the stickers into the bitmap and then removes them from the view, which is
        // why the centre pixel reads red.
        assertTrue(editor.photoEditorView.getStickers().isEmpty());
        Bitmap saved = editor.photoEditorView.getCurrentBitmap();
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void splashBrushesColourBackIntoTheGreyPhoto() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        editor.onToolSelected(app.editor.state.EditorToolType.SPLASH);
        idle();
        app.photo.studio.editor.features.panels.sky.SkyHelper.BrushDialog splash =
                (app.photo.studio.editor.features.panels.sky.SkyHelper.BrushDialog)
                        editor.getSupportFragmentManager().findFragmentByTag("BrushDialog");
        // (500, 375) is the centre of the 1000×750 bitmap shown for the 400×300 source.
        splash.brush(500, 375);
        splash.getView().findViewById(R.id.toolApply).performClick();
        idle();
        assertEquals(2, editor.historyStates.size());
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        // The brushed point gets its original colour back, while the unbrushed corner stays grey,
        // with equal red and blue.
        assertEquals(Color.rgb(40, 120, 200), result.getPixel(500, 375));
        int corner = result.getPixel(5, 5);
        assertEquals(Color.red(corner), Color.blue(corner));
    }

    @Test
    public void glitchShiftsTheColourChannels() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        // The bitmap's left half (x below 100) is white and its right half is black, because a
        // default Paint draws black.
        Bitmap striped = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        striped.eraseColor(Color.WHITE);
        new android.graphics.Canvas(striped).drawRect(100, 0, 200, 100, new android.graphics.Paint());
        // Recorded on top of the loaded photo, so with the applied glitch the history ends at 3
        // states.
        editor.recordHistory(striped);
        editor.onToolSelected(app.editor.state.EditorToolType.GLITCH);
        idle();
        EditorDriver.apply(editor, "GLITCH", 100);
        assertEquals(3, editor.historyStates.size());
        // just right of the white/black edge the red channel still comes from the white half
        int pixel = editor.photoEditorView.getCurrentBitmap().getPixel(105, 2);
        // At x = 105 the pixel lies in the black half, yet red reads 255 while green reads 0: the
        // red channel has been shifted sideways and green has not.
        assertEquals(255, Color.red(pixel));
        assertEquals(0, Color.green(pixel));
    }

    @Test
    public void smootherBrushesASoftenedCopy() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        Bitmap striped = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        striped.eraseColor(Color.WHITE);
        new android.graphics.Canvas(striped).drawRect(100, 0, 200, 100, new android.graphics.Paint());
        editor.recordHistory(striped);
        editor.onToolSelected(app.editor.state.EditorToolType.SMOOTHER);
        idle();
        app.photo.studio.editor.features.panels.sky.SkyHelper.BrushDialog smoother =
                (app.photo.studio.editor.features.panels.sky.SkyHelper.BrushDialog)
                        editor.getSupportFragmentManager().findFragmentByTag("BrushDialog");
        // The brush is centred on the white/black edge at x = 100.
        smoother.brush(100, 50);
        smoother.getView().findViewById(R.id.toolApply).performClick();
        idle();
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        int edge = Color.red(result.getPixel(99, 50));
        // Column 99 was pure white; a red value strictly between 0 and 255 shows it has been
        // blended with the black side.
        assertTrue(edge > 0 && edge < 255);
        // The far corner, outside the brush, keeps its exact white.
        assertEquals(Color.WHITE, result.getPixel(5, 5));
    }

    @Test
    public void skyIsFoundAndReplaced() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        Bitmap landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The top half (rows 0 to 149) is flat sky blue and the bottom half is brown ground.
        landscape.eraseColor(Color.rgb(100, 170, 240));
        android.graphics.Paint ground = new android.graphics.Paint();
        ground.setColor(Color.rgb(120, 80, 40));
        new android.graphics.Canvas(landscape).drawRect(0, 150, 400, 300, ground);
        editor.recordHistory(landscape);
        editor.onToolSelected(app.editor.state.EditorToolType.SKY);
        idle();
        // Each idle advances the clock by two seconds, so a second call also runs work that was
        // posted during the first.
        idle();
        EditorDriver.apply(editor, "ChangeSkyDialog", 100);
        assertEquals(3, editor.historyStates.size());
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        // A pixel in the sky band must differ from the old blue, while one in the ground band
        // stays exactly brown.
        assertTrue(result.getPixel(200, 10) != Color.rgb(100, 170, 240));
        assertEquals(Color.rgb(120, 80, 40), result.getPixel(200, 250));
    }

    static androidx.fragment.app.Fragment awaitFragment(EditImageActivity editor, String tag) throws InterruptedException {
        // Waits through EditorDriver.await until the fragment manager holds a fragment with this
        // tag, then returns it.
        EditorDriver.await(() -> editor.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void skyAndBackgroundButtonsOpenTheEditorOnTheirTools() throws Exception {
        Bitmap landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.rgb(100, 170, 240));
        android.graphics.Paint ground = new android.graphics.Paint();
        ground.setColor(Color.rgb(120, 80, 40));
        new android.graphics.Canvas(landscape).drawRect(0, 150, 400, 300, ground);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Written under its own name so the assertion on SELECTED_PHOTOS can tell it apart by
        // suffix.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "landscape.png"))) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Each row holds the home button id, the TYPE_SELECT_SKY value the picker must pass on,
        // the fragment tag to wait for and the class that fragment must be. The background row
        // uses the tag "EditImageActivity" and expects a ColorSplashDialog under it.
        Object[][] buttons = {{R.id.fy, 4, "ChangeSkyDialog", image.sky.change.ChangeSkyDialog.class},
                {R.id.es, 14, "EditImageActivity", app.photo.studio.editor.mode.dialog.ColorSplashDialog.class}};
        for (Object[] button : buttons) {
            // The same home screen serves both rows; each click starts a new picker intent that is
            // read straight back.
            home.findViewById((Integer) button[0]).performClick();
            PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ((GridView) picker.findViewById(R.id.gridViewAlbum)).performItemClick(null, 0, 0);
            Intent started = shadowOf(picker).getNextStartedActivity();
            assertEquals(button[1], started.getIntExtra("TYPE_SELECT_SKY", 0));
            assertTrue(started.getStringExtra("SELECTED_PHOTOS").endsWith("landscape.png"));
            EditImageActivity editor = open(started);
            assertTrue(((Class<?>) button[3]).isInstance(awaitFragment(editor, (String) button[2])));
        }
    }

    @Test
    public void aPhotoWithoutSkyGetsTheNoSkyDialog() throws IOException {
        EditImageActivity editor = pickFromHome(R.id.f1);
        Bitmap wall = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        wall.eraseColor(Color.rgb(120, 80, 40));
        // The wall is brown except for a 2-pixel black strip along the top, so there is no sky
        // band for the tool to find.
        new android.graphics.Canvas(wall).drawRect(0, 0, 400, 2, new android.graphics.Paint());
        editor.recordHistory(wall);
        editor.onToolSelected(app.editor.state.EditorToolType.SKY);
        idle();
        idle();
        assertEquals(null, editor.getSupportFragmentManager().findFragmentByTag("ChangeSkyDialog"));
        // Instead of the sky fragment, a plain dialog with a tv_ok view is shown.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void aShapeLaunchCutsThePhotoToItsShape() throws IOException {
        // A 200×200 photo is used, so the shaped result keeps a width of 200.
        File file = photo("shape.png", 200, 200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("type_shape_image", 2)
                .putExtra("shape_bitmap", new app.photo.studio.editor.shape.ShapeBitmap("file://" + file.getPath(), 0));
        EditImageActivity editor = open(intent);
        Bitmap shaped = editor.photoEditorView.getCurrentBitmap();
        assertEquals(200, shaped.getWidth());
        // A pixel near the corner is fully transparent, cut away by the shape, while the centre
        // keeps the source colour.
        assertEquals(0, Color.alpha(shaped.getPixel(2, 2)));
        assertEquals(Color.rgb(40, 120, 200), shaped.getPixel(100, 100));
        // it is the history's first state: compare holds on it, undo comes back to it
        assertEquals(java.util.Collections.singletonList(shaped), editor.historyStates);
        View compare = editor.findViewById(R.id.img_compare_main);
        // A compare press and release must leave the shaped state shown, so the following undo
        // lands on that same instance.
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        editor.recordHistory(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        editor.findViewById(R.id.img_undo_main).performClick();
        assertSame(shaped, editor.photoEditorView.getCurrentBitmap());
    }

    /** Runs the pack page's download and waits for it; the download service runs as Android would run it. */
    static void download(java.util.List<app.editor.model.StickerItem> items) throws Exception {
        // Finished once the first item of the list no longer requires a download.
        download(() -> !items.get(0).isDownloadRequired());
    }

    /** Runs the download service, as Android would, until done. */
    static void download(java.util.function.BooleanSupplier done) throws Exception {
        // Creates and starts the download library's service with flags 0 and start id 1. The
        // intent passed to startCommand is Robolectric's own, since none is given here.
        Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class)
                .create().startCommand(0, 1);
        // await polls the condition; the idle afterwards runs the callbacks the download posted to
        // the main thread.
        EditorDriver.await(done);
        idle();
    }

    /** Picks the first sticker of the pager's first page. */
    static void pickFirst(EditImageActivity editor, int pagerId) {
        // The sticker grid is the view with id rv inside the given pager.
        androidx.recyclerview.widget.RecyclerView grid = editor.findViewById(pagerId).findViewById(R.id.rv);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        // Measured and laid out at 800×800 so that position 0 has a view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** A tap beside the photo's stickers, then one on sticker: it is selected again. */
    static void reselect(EditImageActivity editor, app.editor.feature.sticker.Sticker sticker) {
        // The tap at (1, 1) is meant to land beside every sticker, clearing the selection before
        // the centre tap selects this one again.
        touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, 1, 1);
        touch(editor.photoEditorView, MotionEvent.ACTION_UP, 1, 1);
        // The mapped centre is in the photo view's coordinates, so it can be used directly as a
        // touch point.
        android.graphics.PointF centre = sticker.getMappedCenter();
        touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, centre.x, centre.y);
        touch(editor.photoEditorView, MotionEvent.ACTION_UP, centre.x, centre.y);
    }

    /** The panel's contrast tab shows in it after a pick; its bar then sets contrast (or the hue tab's hue), not opacity. */
    static void contrastTab(EditImageActivity editor, int panel, int hueTab, int tab, int bar) {
        // Works on the most recently added sticker, the last in the view's list.
        app.editor.feature.sticker.Sticker sticker = editor.photoEditorView.getStickers().get(editor.photoEditorView.getStickers().size() - 1);
        assertTrue(editor.findViewById(tab).isShown());
        // Walks up the tab's parents until it reaches the panel; if the chain runs out first,
        // assertNotNull fails.
        for (android.view.ViewParent in = editor.findViewById(tab).getParent(); in != editor.findViewById(panel); in = in.getParent()) {
            assertNotNull(in);
        }
        // the same hue again turns the sticker's own picture, not the turned one
        editor.findViewById(hueTab).performClick();
        // Two drags to the same hue value must give pixel-equal bitmaps (sameAs), so the hue is
        // applied to the untouched picture each time, not to the previous result.
        drag(editor, bar, 40);
        Bitmap once = ((android.graphics.drawable.BitmapDrawable) sticker.getDrawable()).getBitmap();
        drag(editor, bar, 40);
        assertTrue(once.sameAs(((android.graphics.drawable.BitmapDrawable) sticker.getDrawable()).getBitmap()));
        editor.findViewById(tab).performClick();
        android.graphics.drawable.Drawable before = sticker.getDrawable();
        drag(editor, bar, 40);
        // On the contrast tab the bar leaves alpha at 255 and swaps in a new drawable instead.
        assertEquals(255, sticker.getAlpha());
        assertTrue(before != sticker.getDrawable());
        // selecting the sticker again moves the bar but leaves the picture
        android.graphics.drawable.Drawable shown = sticker.getDrawable();
        reselect(editor, sticker);
        assertSame(shown, sticker.getDrawable());
        // its delete icon removes it; the bar, still shown, then has no sticker to change
        float[] corners = sticker.getMappedCorners();
        touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(editor.photoEditorView, MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertFalse(editor.photoEditorView.getStickers().contains(sticker));
        // With the sticker gone, moving the bar must not throw; the test has no other check for
        // this step.
        drag(editor, bar, 60);
    }

    /** The user moves the bar to progress. */
    static void drag(EditImageActivity editor, int bar, int progress) {
        android.widget.SeekBar seekBar = editor.findViewById(bar);
        // setProgress reports fromUser as false to the listener, so the listener is then called
        // again by hand with fromUser true, as a real drag would call it.
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
    }

    @Test
    public void packsDownloadFreeOnceThenForARewardedAdAndTheirStickersLandOnThePhoto() throws Exception {
        // A local pack server is started and its base URL is published through the system property
        // the pack connections read; finally stops it and clears the property so later tests are
        // not affected.
        app.packs.PackServer server = new app.packs.PackServer().start();
        System.setProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING, server.baseUrl());
        try {
            EditImageActivity editor = pickFromHome(R.id.f1);
            editor.onToolSelected(app.editor.state.EditorToolType.STICKER);
            idle();
            editor.findViewById(R.id.sticker_viewpaper).findViewById(R.id.btn_download_progress).performClick();
            // The first pack download used up the free download flag.
            assertFalse(AdPrefs.isFreeDownload());
            download(editor.stickerItems);
            pickFirst(editor, R.id.sticker_viewpaper);
            // After the download the pager shows the pack's stickers, and picking the first one
            // adds it to the photo.
            assertEquals(1, editor.photoEditorView.getStickers().size());
            // the opacity tab, then a tap on the sticker: it stays opaque
            editor.findViewById(R.id.opacity_sticker).performClick();
            reselect(editor, editor.photoEditorView.getStickers().get(0));
            // Reselecting while the opacity tab is chosen must leave the sticker fully opaque.
            assertEquals(255, editor.photoEditorView.getStickers().get(0).getAlpha());
            contrastTab(editor, R.id.stickerLayout, R.id.hue_sticker, R.id.contrast_sticker, R.id.stickerAlpha);
            // Saving burns this sticker into the photo and empties the sticker list, which is why
            // the tattoo pick below counts one sticker again.
            editor.findViewById(R.id.imgSaveSticker).performClick();
            idle();

            // the free download is used up: a tattoo pack asks for a rewarded ad first
            editor.onToolSelected(app.editor.state.EditorToolType.STICKER_TATTOO);
            idle();
            View tattooDownload = editor.findViewById(R.id.sticker_viewpaper_tatoo).findViewById(R.id.btn_download_progress);
            tattooDownload.performClick();
            idle();
            androidx.fragment.app.DialogFragment unlock = null;
            // The unlock dialog is found by its type among all current fragments; no tag is used.
            for (androidx.fragment.app.Fragment shown : editor.getSupportFragmentManager().getFragments()) {
                if (shown instanceof app.dialog.UnlockDialog) unlock = (androidx.fragment.app.DialogFragment) shown;
            }
            // The tattoo pack is still not downloaded while the unlock dialog waits.
            assertTrue(editor.tattooItems.get(0).isDownloadRequired());
            ((androidx.appcompat.app.AlertDialog) unlock.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            tattooDownload.performClick();
            download(editor.tattooItems);
            pickFirst(editor, R.id.sticker_viewpaper_tatoo);
            assertEquals(1, editor.photoEditorView.getStickers().size());
            reselect(editor, editor.photoEditorView.getStickers().get(0));
            assertEquals(255, editor.photoEditorView.getStickers().get(0).getAlpha());
            // The tattoo panel uses its own ids for the hue tab, contrast tab and bar, but must
            // pass the same checks as the sticker panel.
            contrastTab(editor, R.id.stickerTatooLayout, R.id.hue, R.id.contrast, R.id.stickerTatooAlpha);
        } finally {
            server.stop();
            System.clearProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING);
        }
    }

    @Test
    public void aFailedPackDownloadOffersItsButtonAgain() throws Exception {
        // The server is started only to get a URL and is stopped at once, so every download from
        // that URL fails.
        app.packs.PackServer gone = new app.packs.PackServer().start();
        System.setProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING, gone.baseUrl());
        gone.stop();
        // The purchase state is set and AdPrefs refreshed so that each download click starts at
        // once, as the GONE check after the click expects; finally resets the purchase state.
        app.billing.PlayBilling.setPurchasedForTest(true);
        AdPrefs.refresh();
        try {
            EditImageActivity editor = pickFromHome(R.id.f1);
            app.editor.state.EditorToolType[] tools = {app.editor.state.EditorToolType.STICKER,
                    app.editor.state.EditorToolType.STICKER_TATTOO, app.editor.state.EditorToolType.LIGHT_RAY};
            // Index i of pagers holds the pager that belongs to tools[i].
            int[] pagers = {R.id.sticker_viewpaper, R.id.sticker_viewpaper_tatoo, R.id.sticker_viewpaper_light_ray};
            for (int i = 0; i < tools.length; i++) {
                editor.onToolSelected(tools[i]);
                idle();
                View button = editor.findViewById(pagers[i]).findViewById(R.id.btn_download_progress);
                // The prompt is the button's sibling ll_download_click, taken from their common
                // parent.
                View prompt = ((View) button.getParent()).findViewById(R.id.ll_download_click);
                button.performClick();
                // Clicking hides the prompt while the download runs; the failed download shows it
                // again and raises the pack_download_failed toast.
                assertEquals(View.GONE, prompt.getVisibility());
                download(() -> prompt.getVisibility() == View.VISIBLE);
                assertEquals(View.VISIBLE, prompt.getVisibility());
                assertEquals(editor.getString(R.string.pack_download_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                // Clearing the toast history means the next tool's check reads that tool's own
                // toast.
                org.robolectric.shadows.ShadowToast.reset();
            }
        } finally {
            app.billing.PlayBilling.setPurchasedForTest(false);
            System.clearProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxxhdpi") // a 1440 px wide screen
    public void spiralSavesFreePatternsAndAsksToUnlockPastNine() throws Exception {
        Bitmap portrait = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A skin-toned 300×300 square with a dark blue rectangle standing in for a person, opened
        // directly through EditorDriver under the name portrait.png.
        portrait.eraseColor(Color.rgb(250, 215, 160));
        android.graphics.Paint person = new android.graphics.Paint();
        person.setColor(Color.rgb(30, 40, 110));
        new android.graphics.Canvas(portrait).drawRect(100, 60, 200, 260, person);
        EditImageActivity editor = EditorDriver.open("portrait.png", portrait);
        editor.onToolSelected(app.editor.state.EditorToolType.SPIRAL);
        app.spiral.dialog.SpiralDialog spiral = (app.spiral.dialog.SpiralDialog) awaitFragment(editor, "SpiralDialog");
        // past pattern 9 a pattern needs premium or a reward: save asks to unlock instead
        spiral.onItemSelected(10);
        spiral.getView().findViewById(app.editor.IdRes.img_save_group).performClick();
        // Three seconds of looper time instead of idle's two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The save did not add history; the fragment tagged "TAG" found in the activity is the
        // unlock prompt.
        assertEquals(1, editor.historyStates.size());
        assertNotNull(spiral.getActivity().getSupportFragmentManager().findFragmentByTag("TAG"));

        spiral.onItemSelected(1);
        idle();
        // the photo layer lies exactly under the cut-out layer
        android.view.ViewGroup layers = spiral.getView().findViewById(app.editor.IdRes.parent_layout);
        View photo = layers.getChildAt(0);
        View cut = layers.getChildAt(2);
        assertTrue(cut.getWidth() > 0);
        // Bounds are compared as one string of left, top and size, so a failure prints both
        // rectangles in full.
        assertEquals(cut.getLeft() + "," + cut.getTop() + "," + cut.getWidth() + "x" + cut.getHeight(),
                photo.getLeft() + "," + photo.getTop() + "," + photo.getWidth() + "x" + photo.getHeight());
        spiral.getView().findViewById(app.editor.IdRes.img_save_group).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pattern 1 needs no unlock, so its save adds the second history state.
        assertEquals(2, editor.historyStates.size());
    }

    @Test
    public void addImageAndAddPeoplePutThePickedPhotoOnThePhotoAsStickers() throws Exception {
        EditImageActivity editor = pickFromHome(R.id.f1);
        Bitmap portrait = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.rgb(250, 215, 160));
        android.graphics.Paint person = new android.graphics.Paint();
        person.setColor(Color.rgb(30, 40, 110));
        new android.graphics.Canvas(portrait).drawRect(100, 60, 200, 260, person);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // No mkdirs is needed here, because pickFromHome above already created the Pictures
        // folder.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "zz_person.png"))) {
            portrait.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int stickers = 0;
        for (app.editor.state.EditorToolType tool : new app.editor.state.EditorToolType[]{
                app.editor.state.EditorToolType.ADDIMAGE, app.editor.state.EditorToolType.ADDPEOPLE}) {
            editor.onToolSelected(tool);
            // ADDIMAGE and ADDPEOPLE each start the picker for a result, read back from the
            // editor's shadow.
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).setup().get();
            GridView grid = picker.findViewById(R.id.gridViewAlbum);
            int picked = 0;
            while (!((String) grid.getAdapter().getItem(picked)).endsWith("zz_person.png")) picked++;
            grid.performItemClick(null, picked, 0);
            // Robolectric does not send the picker's result back by itself, so it is passed to
            // onActivityResult by hand with the picker's request code.
            editor.onActivityResult(ImagePicker.REQUEST_CODE, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            // The lambda needs an effectively final value, so the incremented count is copied into
            // expected. After the first tool it is 1, after the second 2.
            int expected = ++stickers;
            EditorDriver.await(() -> editor.photoEditorView.getStickers().size() == expected);
            assertEquals(expected, editor.photoEditorView.getStickers().size());
            // The loading view is hidden again once the sticker has been added.
            assertEquals(View.GONE, editor.findViewById(R.id.loadingView).getVisibility());
        }
    }

    @Test
    public void aLightRayFromItsPackIsDrawnIntoThePhotoOnSave() throws Exception {
        app.packs.PackServer server = new app.packs.PackServer().start();
        System.setProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING, server.baseUrl());
        try {
            EditImageActivity editor = pickFromHome(R.id.f1);
            editor.onToolSelected(app.editor.state.EditorToolType.LIGHT_RAY);
            idle();
            editor.findViewById(R.id.sticker_viewpaper_light_ray).findViewById(R.id.btn_download_progress).performClick();
            download(editor.lightRayItems);
            android.widget.SeekBar bar = editor.findViewById(R.id.stickerLightRayAlpha);
            // The bar's progress before the pick is kept so it can be compared after the sticker
            // lands.
            int start = bar.getProgress();
            pickFirst(editor, R.id.sticker_viewpaper_light_ray);
            assertEquals(1, editor.photoEditorView.getStickers().size());
            assertEquals(start, bar.getProgress()); // "Opacity", the start, keeps the bar
            // the option list's "Color" turns the ray's hue; the bar acts when let go
            app.editor.feature.sticker.Sticker ray = editor.photoEditorView.getStickers().get(0);
            // The ray's own bitmap is sampled at (0, 0) before any change, as the reference for
            // the colour checks below.
            int red = ray.getBitmap().getPixel(0, 0);
            androidx.recyclerview.widget.RecyclerView options = editor.findViewById(R.id.rv_filter_light_ray);
            idle();
            // the selected option is underlined by its border drawable
            assertTrue(options.findViewHolderForAdapterPosition(0).itemView.getBackground() instanceof android.graphics.drawable.LayerDrawable);
            options.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The bar is released at 120 and then 30; only releases are simulated here, with no
            // progress-changed calls.
            for (int progress : new int[]{120, 30}) {
                release(bar, progress);
            }
            assertEquals(255, ray.getAlpha());
            // rayPixel samples the drawable shown now, while the value taken above came from the
            // ray's own bitmap.
            assertTrue(red != rayPixel(ray));
            // the hue is the one let go at: 0 gives the ray's own colour back
            release(bar, 0);
            // Released at 0, the shown pixel must come back within 2 per channel of the original.
            assertColorNear(red, rayPixel(ray));
            // a newly picked ray's bar starts at its option's strength: Color 90, Contrast 65
            pickFirst(editor, R.id.sticker_viewpaper_light_ray);
            // Picking a second ray starts the bar at the Color option's value of 90; after
            // choosing option 2 the next pick starts it at 65.
            assertEquals(90, bar.getProgress());
            idle();
            options.findViewHolderForAdapterPosition(2).itemView.performClick();
            pickFirst(editor, R.id.sticker_viewpaper_light_ray);
            assertEquals(65, bar.getProgress());
            // contrast 130 (the filter's 1) keeps the new ray's colours
            app.editor.feature.sticker.Sticker contrasted = editor.photoEditorView.getCurrentSticker();
            release(bar, 130);
            // A contrast of 130 leaves the new ray's colours within 2 per channel of its own
            // bitmap.
            assertColorNear(contrasted.getBitmap().getPixel(0, 0), rayPixel(contrasted));
            editor.findViewById(R.id.imgSaveStickerLightRay).performClick();
            idle();
            // Saving adds one history state and removes the ray stickers from the view.
            assertEquals(2, editor.historyStates.size());
            assertTrue(editor.photoEditorView.getStickers().isEmpty());
        } finally {
            server.stop();
            System.clearProperty(app.editor.PackConnectionCreator.BASE_URL_SETTING);
        }
    }

    static void release(android.widget.SeekBar bar, int progress) {
        // setProgress followed by onStopTrackingTouch, as when a user lets go of the bar at that
        // position.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static int rayPixel(app.editor.feature.sticker.Sticker ray) {
        // Reads pixel (0, 0) from the sticker's current drawable, which holds the picture after
        // hue or contrast changes.
        return ((android.graphics.drawable.BitmapDrawable) ray.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static void assertColorNear(int expected, int actual) {
        // Each of red, green and blue may differ by up to 2; alpha is not compared.
        assertEquals(Color.red(expected), Color.red(actual), 2);
        assertEquals(Color.green(expected), Color.green(actual), 2);
        assertEquals(Color.blue(expected), Color.blue(actual), 2);
    }

    @Test
    public void aPhotoThatCannotBeReadClosesTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("SELECTED_PHOTOS", "/missing.png");
        EditImageActivity editor = open(intent);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theIntegrityCheckFailsForThisBuild() {
        // Asserts the integrity check reports this application as not valid, which is why the
        // tests never resume the editor.
        assertFalse(IntegrityCheck.isValid(RuntimeEnvironment.getApplication()));
    }
}
