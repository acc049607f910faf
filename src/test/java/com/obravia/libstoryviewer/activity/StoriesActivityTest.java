/*
 * Robolectric tests of the home screen that open each screen it leads to. They cover the
 * saved-photo grid and viewer, the collage picker's 2-to-9 photo rule, the premium purchase,
 * drawer navigation, the exit dialog with its native ad, and the reminder alarm set on finish.
 * Each test builds the activity with home(). next() takes the activity it started last and builds
 * that one, so steps must run in the order a user would take. Billing and the static ad prefs are
 * reset around each test.
 */
package com.obravia.libstoryviewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.collagemaker.photoeditor.changesky.R;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.obravia.libappglobal.base.activity.WebViewActivity;
import com.obravia.libstoryviewer.receiver.PushReceiver;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysViewModeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.ads.AppPrefs;
import app.ads.ExitNativeAds;
import app.ads.ids.AdIds;
import app.billing.PlayBilling;
import app.prefs.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {

    /**
     * Resets only the prefs and the exit native ads. The other managers' statics are not cleared
     * here.
     */
    @Before
    public void freshPrefs() {
        // statics outlive Robolectric's per-test application: start each test on fresh prefs
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ExitNativeAds.gadNativeAd = null;
        ExitNativeAds.fbNativeAd = null;
    }

    @After
    public void reset() {
        // Keeps a purchase set by one test from carrying into the next.
        PlayBilling.setPurchasedForTest(false);
    }

    static StoriesActivity home() {
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Runs only the tasks due now, unlike AdsTest's 2-second idle.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes three bytes, not a real image. The tests rely only on the file's name and folder.
     */
    static File photo(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Builds the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off Robolectric's queue, so each call moves on to the
        // following start. It checks the target class before building the activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeScreenComesUpThroughMainApp() {
        StoriesActivity activity = home();
        assertNotNull(AppPrefs.getInstance());
        // Each of the six home buttons must be visible.
        for (int id : new int[]{R.id.fy, R.id.ew, R.id.f1, R.id.es, R.id.f7, R.id.fb}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // the saved-photos folder is empty: the "no data" image instead of the grid
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tg).getVisibility());
        // The empty state shows the no-data image and hides the grid.
        assertEquals(View.GONE, activity.findViewById(R.id.oh).getVisibility());
    }

    @Test
    public void savedPhotosFillTheGridAndATapOpensTheViewerThere() throws IOException {
        photo(new File(AdPrefs.saveFolder), "a.jpg");
        photo(new File(AdPrefs.saveFolder), "b.jpg");
        // With two images and one subfolder the grid shows 2 cells: the folder is not counted.
        new File(AdPrefs.saveFolder, "sub").mkdirs();
        StoriesActivity activity = home();
        GridView grid = activity.findViewById(R.id.oh);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tg).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // cells are the 120 dp the item layout asks for
        assertEquals(Math.round(120 * activity.getResources().getDisplayMetrics().density), grid.getChildAt(0).getHeight());

        // Tapping position 1 opens the viewer on page 1 of 2.
        grid.performItemClick(null, 1, 1);
        MakeBeautysViewModeActivity viewer = next(activity, MakeBeautysViewModeActivity.class);
        ViewPager pager = viewer.findViewById(R.id.pagerPhotos);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void collagePickerTakesTwoToNinePhotos() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        photo(pictures, "1.jpg");
        photo(new File(pictures, "trip"), "2.png");
        // Of the three files, the .txt is left out and the photo in the trip subfolder is
        // included, giving 2 cells.
        photo(pictures, "notes.txt");
        StoriesActivity activity = home();
        activity.findViewById(R.id.ew).performClick();
        PickImageActivity picker = next(activity, PickImageActivity.class);
        assertEquals(9, picker.getIntent().getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0));
        GridView grid = picker.findViewById(R.id.gridViewAlbum);
        assertEquals(2, grid.getAdapter().getCount());

        // the same photo tapped twice is picked, then unpicked: one photo is not two
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 0, 0);
        // Two taps on the same cell pick it and then unpick it, leaving 0.
        assertEquals("0 of 9 selected", ((android.widget.TextView) picker.findViewById(R.id.txtTotalImage)).getText().toString());
        grid.performItemClick(null, 0, 0);
        picker.findViewById(R.id.btnDone).performClick();
        // One photo picked: the picker refuses, shows a toast and stays open.
        assertEquals("Pick at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // A second, different photo makes 2, so Done finishes with both paths.
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.btnDone).performClick();
        assertTrue(picker.isFinishing());
        ArrayList<String> paths = shadowOf(picker).getResultIntent()
                .getStringArrayListExtra(PickImageActivity.KEY_DATA_RESULT);
        assertEquals(2, paths.size());
    }

    @Test
    public void premiumAnswersUnpaidUnlessTheStoreSaysPaid() {
        StoriesActivity activity = home();
        activity.findViewById(R.id.fb).performClick();
        PremiumMemberActivity premium = next(activity, PremiumMemberActivity.class);
        premium.findViewById(R.id.btnBuyPremium).performClick();
        // Without the test billing flag, the purchase fails and the member stays unpaid.
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(AdPrefs.isPremium());
        assertFalse(premium.isFinishing());

        PlayBilling.setPurchasedForTest(true);
        // The same button with the flag set marks the user premium and ads removed, then finishes.
        premium.findViewById(R.id.btnBuyPremium).performClick();
        assertTrue(AdPrefs.isPremium());
        assertTrue(AdPrefs.isAdsRemoved());
        assertTrue(premium.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuIconOpensAndClosesTheDrawerAndItsItemsStartTheirScreens() {
        StoriesActivity activity = home();
        AdvanceDrawerLayout drawer = activity.findViewById(R.id.kx);
        activity.findViewById(R.id.f7).performClick();
        // The drawer only advances as frames are drawn, so the state is checked after drawFrames.
        drawFrames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.f7).performClick();
        drawFrames(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = activity.findViewById(R.id.zd);
        // Calls the menu handler directly instead of tapping the drawer item.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.z7));
        AboutActivity about = next(activity, AboutActivity.class);
        assertEquals("Sky Photo Editor\nVersion 1.0", ((android.widget.TextView) about.findViewById(R.id.txtAbout)).getText().toString());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.z9));
        WebViewActivity web = next(activity, WebViewActivity.class);
        android.view.ViewGroup content = web.findViewById(android.R.id.content);
        // The test expects the WebView to be the first child of the content view.
        assertEquals("file:///android_asset/pol.html", shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.zc));
        // The terms link goes through an intent that carries the URL indirectly, read with urlOf.
        assertEquals("file:///android_asset/tos.html", urlOf(shadowOf(activity).getNextStartedActivity()));
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.za));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.z8));
        // The started intent is a chooser, and the mail intent is inside it as EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Sky Photo Editor", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.zb));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with this app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.z_));
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Lets the drawer's slide run: it moves on each drawn frame. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames of 20 ms each give 1.2 s of looper time for the slide.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    static String urlOf(Intent intent) {
        // Two lookups: EXTRA_KEY holds the name of the extra that holds the URL.
        return intent.getStringExtra(intent.getStringExtra(WebViewActivity.EXTRA_KEY));
    }

    @Test
    public void backShowsTheExitDialogWithTheNativeAd() {
        StoriesActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(lib.adkit.core.R.id.tv_quit));
        assertEquals("Sample ad", ((android.widget.TextView) dialog.findViewById(lib.adkit.core.R.id.native_ad_title)).getText().toString());
        // the media view (its size set by the ad code) sits above the icon and the headline
        shadowOf(Looper.getMainLooper()).idle();
        View media = dialog.findViewById(lib.adkit.core.R.id.native_layout_media);
        int[] mediaAt = new int[2], iconAt = new int[2], titleAt = new int[2];
        media.getLocationOnScreen(mediaAt);
        dialog.findViewById(lib.adkit.core.R.id.native_ad_icon).getLocationOnScreen(iconAt);
        dialog.findViewById(lib.adkit.core.R.id.native_ad_title).getLocationOnScreen(titleAt);
        assertTrue(media.getHeight() > 0);
        // Index 1 is the y coordinate. The icon and the title must start at or below the media
        // view's bottom edge.
        assertTrue(iconAt[1] >= mediaAt[1] + media.getHeight());
        assertTrue(titleAt[1] >= mediaAt[1] + media.getHeight());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithNoAdFinishes() {
        // With NO_NET there is no native ad, so back finishes instead of showing the dialog.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setInt(AdIds.FLAG_PRIORITY_KEY, AdIds.AdNetwork.NO_NET.ordinal());
        StoriesActivity activity = home();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishArmsTheReminderThatTheNextLaunchCancels() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        StoriesActivity activity = home();
        activity.finish();
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // 172800000 ms is 2 × 86400000, which is 48 hours after finish.
        assertEquals(172800000L, alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime());

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // Delivers the alarm's saved intent to the receiver directly, as if the alarm had fired.
        new PushReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification shows the alarm_message extra carried by the intent.
        assertEquals(fired.getStringExtra("alarm_message"),
                shadowOf(shadowOf(notifications).getNotification(PushReceiver.NOTIFICATION_ID)).getContentText());

        home();
        // The next home launch is expected to cancel the pending reminder.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
