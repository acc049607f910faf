/*
 * Robolectric tests of the ad code: remote config copied into the prefs, the home interstitial's
 * random gate, premium turning interstitials off, the order of the GAD and FB networks, native ad
 * fallback and rewarded ad retry. Managers keep static state that outlives each test, so setUp
 * resets it and tearDown puts back the unit ids, billing flag and config-file property that tests
 * change. Every test opens the home activity through home(), which idles the main looper so posted
 * ad callbacks and delayed dismissals run before the assertions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obravia.libstoryviewer.activity.StoriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.ids.AdIds;
import app.billing.PlayBilling;
import app.prefs.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Counts calls to the interstitial manager's closed listener, which setUp points at this test
     * instance.
     */
    private int closed;
    /**
     * JUnit makes a new instance for each test, so these hold the real unit ids captured before a
     * test blanks them, and tearDown restores them.
     */
    private final String nativeUnit = AdIds.NATIVE_UNIT_ID;
    private final String rewardedUnit = AdIds.REWARDED_UNIT_ID;

    @Before
    public void setUp() {
        // statics outlive Robolectric's per-test application: start each test on fresh prefs
        AppPrefs.instance = new AppPrefs(RuntimeEnvironment.getApplication());
        ExitNativeAds.gadNativeAd = null;
        ExitNativeAds.fbNativeAd = null;
        ExitNativeAds.gadFailed = false;
        ExitNativeAds.fallbackRequested = false;
        NativeAdManager.nativeAdsManager = null;
        InterstitialAdManager.adCounter = 0;
        // Without this, the listener would still count into the instance from an earlier test.
        InterstitialAdManager.getInstance().closedListener = () -> closed++;
        RewardedAdManager.retryUsed = false;
        app.ads.style.AdStyleManager.instance = null;
    }

    @After
    public void tearDown() {
        PlayBilling.setPurchasedForTest(false);
        AdIds.NATIVE_UNIT_ID = nativeUnit;
        AdIds.REWARDED_UNIT_ID = rewardedUnit;
        // Clearing the property does not undo what was already fetched. The test that writes a
        // config also calls clearRemoteConfig.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    /** The config server stand-in keeps what it fetched last; fetch an empty config. */
    static void clearRemoteConfig() throws Exception {
        File empty = File.createTempFile("config", ".json");
        Files.writeString(empty.toPath(), "{}");
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, empty.getPath());
        // fetchAndActivate reads the file named by FILE_PROPERTY, so this activates an empty
        // config.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    static void idle() {
        // Runs every main-looper task due within the next 2 seconds. That covers delays such as
        // InterstitialDialog's 1000 ms self-dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static AppPrefs prefs() {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    static StoriesActivity home() {
        // setup() takes the activity through create, start and resume.
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void remoteConfigAndAdStyleLandInThePrefsAtStart() throws Exception {
        File file = File.createTempFile("config", ".json");
        // Each remote key holds a JSON string that is itself JSON, hence the escaped quotes. The
        // values are: random key 0, priority 1, show-FB-if-ready false, and style "dark".
        Files.writeString(file.toPath(), "{\"photo_editor_config\": \"{\\\"" + AdIds.INTERSTITIAL_RANDOM_KEY + "\\\": 0}\","
                + " \"photo_editor_ad_config\": \"{\\\"" + AdIds.FLAG_PRIORITY_KEY + "\\\": 1, \\\"" + AdIds.SHOW_FB_IF_READY_KEY + "\\\": false}\","
                + " \"app_ad_style\": \"dark\"}");
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        // Runs the application's start code again with the property now set, so it fetches this
        // file.
        RuntimeEnvironment.getApplication().onCreate();
        idle();
        // Each default (1, 3, true, null) differs from the expected value, so an assertion only
        // passes if the start code wrote the key.
        assertEquals(0, prefs().getInt(AdIds.INTERSTITIAL_RANDOM_KEY, 1));
        // The config writes 1, so this holds only while FB_NET is the enum's second constant.
        assertEquals(AdIds.AdNetwork.FB_NET.ordinal(), prefs().getInt(AdIds.FLAG_PRIORITY_KEY, 3));
        assertFalse(prefs().getBoolean(AdIds.SHOW_FB_IF_READY_KEY, true));
        assertEquals("dark", prefs().prefs.getString("app_ad_style", null));
        // Leaves an empty fetched config so later tests do not inherit these values.
        clearRemoteConfig();
    }

    @Test
    public void homeInterstitialFollowsTheRandomGate() {
        home();
        // With fresh prefs, opening home shows one interstitial, and it closes once within the
        // idle.
        assertEquals(1, closed);

        closed = 0;
        prefs().setInt(AdIds.INTERSTITIAL_RANDOM_KEY, 0);
        home();
        // With the random key at 0, a second home opening shows none.
        assertEquals(0, closed);
    }

    @Test
    public void premiumSwitchesTheInterstitialsOff() {
        PlayBilling.setPurchasedForTest(true);
        // AdPrefs reads the billing flag only when refreshed, so the flag must be set first.
        AdPrefs.refresh();
        StoriesActivity activity = home();
        InterstitialAdManager.getInstance().onAdTrigger(1);
        // Even with the counter pushed to 10, a trigger shows nothing for a premium user.
        InterstitialAdManager.adCounter = 10;
        InterstitialAdManager.getInstance().onAdTrigger(1);
        idle();
        assertEquals(0, closed);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toolTriggersShowByTheNetworkOrder() {
        home();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        // GAD first: the AdMob interstitial shows, the FB one stays ready
        for (int i = 0; i < 4; i++) manager.onAdTrigger(1);
        assertFalse(InterstitialAdManager.getInterstitialAd().isLoaded());
        assertTrue(manager.isFbInterstitialReady());
        idle();
        assertEquals(2, closed);

        // FB first
        prefs().setInt(AdIds.FLAG_PRIORITY_KEY, AdIds.AdNetwork.FB_NET.ordinal());
        // With FB first, the FB interstitial is consumed and the GAD one is loaded again, bringing
        // closed to 3.
        for (int i = 0; i < 4; i++) manager.onAdTrigger(1);
        assertFalse(manager.isFbInterstitialReady());
        assertTrue(InterstitialAdManager.getInterstitialAd().isLoaded());
        idle();
        assertEquals(3, closed);
    }

    @Test
    public void nativeAdLoadsByNetworkAndFallsBackToFb() {
        home();
        assertNotNull(ExitNativeAds.gadNativeAd);
        assertNull(ExitNativeAds.fbNativeAd);

        // Calling setUp again mid-test clears the static ads, so the next home() loads from
        // scratch.
        setUp();
        prefs().setInt(AdIds.FLAG_PRIORITY_KEY, AdIds.AdNetwork.FB_NET.ordinal());
        home();
        assertNotNull(ExitNativeAds.fbNativeAd);
        assertNull(ExitNativeAds.gadNativeAd);

        // GAD fails: FB gets one try
        setUp();
        prefs().setInt(AdIds.FLAG_PRIORITY_KEY, AdIds.AdNetwork.GAD_NET.ordinal());
        // An empty unit id makes the GAD load fail, and the FB load then supplies the native ad.
        AdIds.NATIVE_UNIT_ID = "";
        home();
        assertTrue(ExitNativeAds.gadFailed);
        assertNotNull(ExitNativeAds.fbNativeAd);
        assertTrue(ExitNativeAds.hasNativeAd());

        // an FB load that fails (the network answers no fill) is loaded anew on the next request
        setUp();
        NativeAdManager fb = NativeAdManager.getInstance();
        com.facebook.ads.NativeAdsManager failed = fb.loadNativeAds(RuntimeEnvironment.getApplication(), null);
        // Reads the private listener field by reflection and delivers a no-fill error to it
        // directly.
        org.robolectric.util.ReflectionHelpers.<com.facebook.ads.NativeAdsManager.Listener>getField(failed, "listener")
                .onAdError(new com.facebook.ads.AdError(1001, "No fill"));
        // After the failure the load state is back to 0. The next request builds a new manager
        // instead of reusing the failed one, and after the idle the state is 2.
        assertEquals(0, fb.getLoadState());
        com.facebook.ads.NativeAdsManager again = fb.loadNativeAds(RuntimeEnvironment.getApplication(), null);
        assertTrue(again != failed);
        idle();
        assertEquals(2, fb.getLoadState());
        assertFalse(fb.isLoading());
    }

    @Test
    public void rewardedAdFallsBackThenRewardsTheListenerAndThePrefs() {
        Activity activity = home();
        // The blank id makes the first rewarded load fail. retryUsed shows the manager made its
        // one retry, which then loaded.
        AdIds.REWARDED_UNIT_ID = "";
        // Indexes: 0 counts loads, 1 counts rewards earned, 2 counts closes.
        int[] calls = new int[3];
        RewardedAdManager manager = RewardedAdManager.getInstance();
        manager.setListener(new RewardedAdManager.RewardedAdListener() {
            public void onRewardedAdLoaded() { calls[0]++; }
            public void onRewardedAdFailedToLoad(int errorCode) { }
            public void onRewardEarned() { calls[1]++; }
            public void onRewardedAdClosed() { calls[2]++; }
            public void onRewardedAdReset() { }
        });
        AdPrefs.setRewardUnlocked(false);
        manager.init(activity);
        idle();
        assertTrue(RewardedAdManager.retryUsed);
        assertEquals(1, calls[0]);
        assertTrue(manager.isRewardedAdLoaded());

        manager.showRewardedAd(activity);
        idle();
        assertEquals(1, calls[1]);
        assertEquals(1, calls[2]);
        assertTrue(AdPrefs.isRewardUnlocked());
        // The same run is expected to log both the done and the fail events.
        assertTrue(FirebaseAnalytics.loggedEvents.contains(AdIds.VIDEO_REWARED_DONE_EVENT));
        assertTrue(FirebaseAnalytics.loggedEvents.contains(AdIds.VIDEO_REWARED_FAIL_EVENT));
    }

    @Test
    public void rewardedShowWithNoAdToastsAndReloads() {
        Activity activity = home();
        RewardedAdManager manager = RewardedAdManager.getInstance();
        manager.init(activity);
        manager.showRewardedAd(activity);
        // The toast appears at once, before any idle. The reload it starts completes during the
        // idle.
        assertEquals("No rewarded video is ready yet, try again soon.", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(RewardedAdManager.rewardedAd.isLoaded());
    }

    @Test
    public void homeButtonsLogTheirEvents() {
        StoriesActivity activity = home();
        activity.findViewById(com.collagemaker.photoeditor.changesky.R.id.ew).performClick();
        // The test expects this click to log the event before any idle.
        assertTrue(FirebaseAnalytics.loggedEvents.contains("SPLASH_COLLAGE_EVENT"));
    }
}
