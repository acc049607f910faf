/*
 * Robolectric tests that tap the ART_IMAGE and MOTION_EFFECT cells and check that the editor
 * starts the matching screen with its current photo in MainApp.sharedBitmap. Each test then builds
 * that screen from the started intent and checks what it leaves in sharedBitmap after Apply, or
 * after back. setUp opens the editor on a 200x150 picture with a white vertical bar, and photo
 * holds the loaded bitmap that results are measured against. pick is also used by LaunchModesTest
 * to click a row in a list that has not been laid out yet.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.collagemaker.photoeditor.changesky.R;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.photoinmotion.EditMotionImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.Arrays;

import app.ads.AppPrefs;
import app.editor.state.EditorToolType;

/**
 * ART_IMAGE and MOTION_EFFECT from their tool-menu cells to their screens and back. The editor
 * records what a screen leaves in MainApp.sharedBitmap when it resumes, behind the integrity check
 * that fails here, so the tests check what the screen leaves there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    EditImageActivity editor;
    Bitmap photo;

    @Before
    public void setUp() throws IOException {
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cleared so the tap assertions can only see what this test's tap puts there.
        MainApp.sharedBitmap = null;
        // 200 x 150, black with a white bar at x 90..109 (450..549 once loaded at 1000 x 750)
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(90, 0, 110, 150, white);
        editor = EditorDriver.open("screens.png", bitmap);
        // The loaded bitmap, 1000x750 per the comment above; the screens' output must keep its
        // width.
        photo = editor.photoEditorView.getCurrentBitmap();
    }

    /** Taps the tool's cell in the tool menu; returns the screen it started, with the photo handed over. */
    Intent tap(EditorToolType tool, Class<? extends Activity> screen) {
        EditorDriver.tap(editor, tool);
        // getNextStartedActivity removes the intent from the queue, so each tap checks only the
        // activity it started.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // sameAs compares size, config and pixels, not identity.
        assertTrue(photo.sameAs(MainApp.sharedBitmap));
        return started;
    }

    /**
     * A RecyclerView creates view holders only during layout, so it is measured and laid out at
     * exactly 1000x200 first; without that, findViewHolderForAdapterPosition returns null and the
     * click throws.
     */
    static void pick(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void artScreenAppliesThePickedStyleAndHandsItBack() {
        Intent intent = tap(EditorToolType.ART_IMAGE, FilterActivity.class);
        // setup runs the screen through create, start, resume and visible.
        FilterActivity art = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        RecyclerView styles = art.findViewById(R.id.artStyles);
        assertEquals(3, styles.getAdapter().getItemCount());
        pick(styles, 1);
        art.findViewById(R.id.artApply).performClick();
        assertTrue(art.isFinishing());
        Bitmap styled = MainApp.sharedBitmap;
        assertEquals(photo.getWidth(), styled.getWidth());
        // duotone: the photo's brightest (the bar) is peach, its darkest navy
        assertEquals(0xFFFFBE8C, styled.getPixel(500, 10));
        assertEquals(0xFF1E2A5A, styled.getPixel(100, 10));
    }

    @Test
    public void motionScreenStreaksThePhotoAlongTheDirection() {
        Intent intent = tap(EditorToolType.MOTION_EFFECT, EditMotionImageActivity.class);
        EditMotionImageActivity motion = Robolectric.buildActivity(EditMotionImageActivity.class, intent).setup().get();
        ((SeekBar) motion.findViewById(R.id.motionDirection)).setProgress(180);
        ((SeekBar) motion.findViewById(R.id.motionAmount)).setProgress(100);
        // Direction 180 and amount 100 are set before Apply reads them.
        motion.findViewById(R.id.motionApply).performClick();
        assertTrue(motion.isFinishing());
        Bitmap streaked = MainApp.sharedBitmap;
        assertEquals(photo.getWidth(), streaked.getWidth());
        // moving left (180 degrees) the bar leaves its streak on its left, 150 px long
        assertTrue(Color.red(streaked.getPixel(420, 300)) > 60);
        assertEquals(Color.BLACK, streaked.getPixel(580, 300));
        assertEquals(Color.BLACK, streaked.getPixel(280, 300));
    }

    @Test
    public void backFromEitherScreenHandsNothingBack() {
        for (Class<? extends Activity> screen : Arrays.asList(FilterActivity.class, EditMotionImageActivity.class)) {
            // Preset so that null afterwards proves the screen cleared it on back.
            MainApp.sharedBitmap = photo;
            // Each screen is built from a plain intent, without going through the editor.
            Activity shown = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            shown.onBackPressed();
            assertTrue(shown.isFinishing());
            assertNull(MainApp.sharedBitmap);
        }
    }
}
