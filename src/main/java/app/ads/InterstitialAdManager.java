/*
 * Holds one GAD interstitial and one FB interstitial in static fields, loads them according to
 * stored flags, and shows whichever is ready when a show method is called. loadAdmobInterstitial
 * is the entry point: it prepares the FB ad first, then builds and loads the GAD ad. Each ad
 * requests a new load after it is closed, and both notify closedListener. The show methods differ
 * in which stored keys they consult and in which network they try first for a given priority
 * value. onAdTrigger and showInterstitialRandomly use a counter and Random draws to reduce how
 * often a show is attempted.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.ids.AdIds;
import lib.adkit.core.app.dialog.InterstitialDialog;
import app.prefs.AdPrefs;

import java.util.Random;

/**
 * Utility interstitial manager for GAD and FAN
 */
public final class InterstitialAdManager {

    public static String TAG = "AdManager2";

    // fb interstitial
    public static com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * Set true by the FB onAdLoaded callback and false on display or dismissal; loadFbInterstitial
     * skips loading while it is true.
     */
    public static boolean fbInterstitialLoaded;

    public static InterstitialAd interstitialAd;
    /**
     * An instance field, so it is read only on the singleton from getInstance, by both networks'
     * close callbacks.
     */
    public AdClosedListener closedListener;
    public static InterstitialAdManager instance;
    /**
     * Counts onAdTrigger calls since the last show attempt; with a threshold of 3, the fourth call
     * is the first that can show.
     */
    public static int adCounter = 0;
    public static int showThreshold = 3;

    public static boolean setFbInterstitialLoaded(boolean loaded) {
        return fbInterstitialLoaded = loaded;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadAdmobInterstitial(final Activity activity) {
        // Neither network is loaded when the priority value has no interstitial network or ads are
        // removed or disabled.
        if (!isInterstitialNetworkEnabled() || AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled()) {
            return;
        }
        // FB is prepared before the GAD key is checked, so turning off GAD still leaves FB
        // loading.
        prepareFbInterstitial(activity);

        boolean enabled = AppPrefs.
                getInstance().getBoolean(AdIds.GAD_IT_GLOBAL_LIVE_KEY, true);
        if (!enabled) {
            return;
        }

        // Each call builds a new GAD interstitial and replaces the previous one.
        interstitialAd = new InterstitialAd(activity);
        String adId = AppPrefs.getInstance().getString(AdIds.ADMOB_INTERSTITIAL_UNIT_KEY, AdIds.INTERSTITIAL_UNIT_ID);
        adId = TextUtils.isEmpty(adId) ? AdIds.INTERSTITIAL_UNIT_ID : adId;
        interstitialAd.setAdUnitId(adId);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseAnalytics.getInstance(activity).logEvent(AdIds.INTERSTITIAL_RESULT_EVENT, null);
            }

            // The listener is notified first, then a new request starts so the next show has a
            // fresh ad.
            public void onAdClosed() {
                if (closedListener != null) {
                    closedListener.onAdClosed();
                }
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "loaded...");
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /* check if the FB interstitial is ready to show */
    public boolean isFbInterstitialReady() {
        // Also false when all four show flags are off or the network has no interstitial.
        if (!isInterstitialEnabled()) {
            return false;
        }
        return fbInterstitialAd != null &&
                fbInterstitialAd.isAdLoaded() &&
                !fbInterstitialAd.isAdInvalidated();
    }

    /**
     * For FB_NET, FB is tried first, then GAD. For FB_GAD_INTERSTITIAL and GAD_NET, GAD is tried
     * first, then FB. Each network is also gated by its own trigger key.
     */
    public void showInterstitialOnTrigger() {
        if (AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled()) {
            return;
        }
        int type = AppPrefs.getInstance().getInt(AdIds.FLAG_PRIORITY_KEY, AdIds.DEFAULT_AD_NETWORK);
        if (type == AdIds.AdNetwork.FB_NET.ordinal()) {
            if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_TRIGGER_KEY, true)) {
                showFbInterstitial();
            } else if (interstitialAd != null && interstitialAd.isLoaded() &&
                    AppPrefs.getInstance().getBoolean(AdIds.GAD_INTERSTITIAL_ON_TRIGGER_KEY, true)) {
                interstitialAd.show();
            }
        } else if (type == AdIds.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
                type == AdIds.AdNetwork.GAD_NET.ordinal()) {
            if (interstitialAd != null && interstitialAd.isLoaded() &&
                    AppPrefs.getInstance().getBoolean(AdIds.GAD_INTERSTITIAL_ON_TRIGGER_KEY, true)) {
                interstitialAd.show();
            } else if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_TRIGGER_KEY, true)) {
                showFbInterstitial();
            }
        } else {
            if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_TRIGGER_KEY, true)) {
                showFbInterstitial();
            }
        }
    }

    /**
     * Same network order as showInterstitialOnTrigger, but gated by the on-action keys.
     */
    public void showInterstitialOnAction() {
        if (AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled()) {
            return;
        }
        int type = AppPrefs.getInstance().getInt(AdIds.FLAG_PRIORITY_KEY, AdIds.DEFAULT_AD_NETWORK);
        if (type == AdIds.AdNetwork.FB_NET.ordinal()) {
            if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_ACTION_KEY, true)) {
                showFbInterstitial();
            } else if (interstitialAd != null && interstitialAd.isLoaded() &&
                    AppPrefs.getInstance().getBoolean(AdIds.GAD_INTERSTITIAL_ON_ACTION_KEY, true)) {
                interstitialAd.show();
            }
        } else if (type == AdIds.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
                type == AdIds.AdNetwork.GAD_NET.ordinal()) {
            if (interstitialAd != null && interstitialAd.isLoaded()
                    && AppPrefs.getInstance().getBoolean(AdIds.GAD_INTERSTITIAL_ON_ACTION_KEY, true)) {
                interstitialAd.show();
            } else if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_ACTION_KEY, true)) {
                showFbInterstitial();
            }
        } else {
            if (isFbInterstitialReady() && AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_ACTION_KEY, true)) {
                showFbInterstitial();
            }
        }
    }

    /**
     * Try to show interstitial ad if ready
     */
    public void showInterstitialIfReady() {
        try {
            if (AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled()) {
                return;
            }
            // FB is preferred here whatever the priority value is; GAD is tried only when FB is
            // off or not ready.
            boolean enabled = AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_IF_READY_KEY, AdIds.ADS_ENABLED);
            if (enabled && isFbInterstitialReady()) {
                showFbInterstitial();
            } else {
                boolean gadEnabled = AppPrefs.getInstance().getBoolean(AdIds.GAD_INTERSTITIAL_IF_READY_KEY, true);
                if (gadEnabled && (interstitialAd != null) && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialRandomly() {
        int oneIn = AppPrefs.getInstance().getInt(AdIds.INTERSTITIAL_RANDOM_KEY, 1);
        Random random = new Random();
        // 0 = never show
        if (oneIn <= 0) return;
        // always show
        if (oneIn == 1) {
            showInterstitialIfReady();
            return;
        }
        // Draws 0..oneIn-1, so the ad is tried with odds 1/oneIn, e.g. 1 in 4 for a stored value
        // of 4.
        if (random.nextInt(oneIn) == 1) {
            showInterstitialIfReady();
        }
    }

    /**
     * Does not check readiness itself; callers check isFbInterstitialReady first, and any
     * exception, such as a null ad, is only logged.
     */
    public void showFbInterstitial() {
        try {
            fbInterstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A static route that the FB dismiss callback uses to reload through the manager that owns the
     * listener.
     */
    public static void reloadFbInterstitial(
            final InterstitialAdManager manager, final Activity activity) {
        manager.loadFbInterstitial(activity);
    }

    public interface AdClosedListener {
        void onAdClosed();
    }

    public void loadFbInterstitial(final Activity activity) {
        // Loads only when an FB ad object exists and is neither loaded by the SDK nor flagged
        // loaded, which avoids overlapping requests.
        if (fbInterstitialAd != null &&
                !fbInterstitialAd.isAdLoaded() &&
                !fbInterstitialLoaded) {
            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            setFbInterstitialLoaded(false);
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The flag is cleared before the reload call so that the guard in
                            // loadFbInterstitial lets it through.
                            setFbInterstitialLoaded(false);
                            if (closedListener != null) {
                                closedListener.onAdClosed();
                            }
                            reloadFbInterstitial(InterstitialAdManager.this, activity);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Errors are only logged with no retry; the flag stays false, so a
                            // later prepareFbInterstitial can request again.
                            Log.d(TAG, "loadFBInterstitialAd.... onError" + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            setFbInterstitialLoaded(true);
                            Log.d(TAG, "loadFBInterstitialAd.... onAdLoaded");
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            FirebaseAnalytics.getInstance(activity).logEvent(AdIds.FBINTERSTITIAL_EVENT, null);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    })
                    .build());
        }
    }

    /* prepare FB interstitial. */
    public void prepareFbInterstitial(final Activity activity) {
        // Without an Activity there is nothing to construct the FB ad with.
        if (activity == null) return;
        final boolean enabled = isInterstitialEnabled();
        if (enabled) {
            String placementId = AppPrefs.getInstance().getString(AdIds.FAN_IT_SPLASH_KEY, AdIds.FB_PLACEMENT_ID_PRIMARY);
            placementId = TextUtils.isEmpty(placementId) ? AdIds.FB_PLACEMENT_ID_PRIMARY : placementId;
            // The ad object is created once with the placement read at that time; later placement
            // changes do not affect it.
            if (fbInterstitialAd == null) {
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, placementId);
            }
            loadFbInterstitial(activity);
        }
    }

    public boolean isInterstitialNetworkEnabled() {
        int network = AppPrefs.getInstance().getInt(AdIds.FLAG_PRIORITY_KEY, AdIds.DEFAULT_AD_NETWORK);
        return (network == AdIds.AdNetwork.FB_NET.ordinal() ||
                network == AdIds.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
                network == AdIds.AdNetwork.GAD_NET.ordinal());
    }

    public boolean isInterstitialEnabled() {
        // All four keys default to true, so FB interstitials stay enabled unless every key is
        // stored false or the network has no interstitial.
        return (AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_IF_READY_KEY, true) ||
                AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_TRIGGER_KEY, true) ||
                AppPrefs.getInstance().getBoolean(AdIds.SHOW_FB_ON_ACTION_KEY, true) ||
                AppPrefs.getInstance().getBoolean(AdIds.FAN_IT_SPLASH_LIVE_KEY, true))
                && (isInterstitialNetworkEnabled());
    }

    /**
     * Increment the counter and try show the ad with a random value
     * to control the frequency
     *
     * @param noOfTime : upper bound of the random draw
     */
    public void onAdTrigger(int noOfTime) {
        try {
            adCounter++;
            Random random = new Random();
            // Example with noOfTime 5: calls 1 to 3 only count; from call 4 on, each draw of 0..4
            // shows unless it is 1, so odds are 4 in 5, and a show resets the counter. A noOfTime
            // of 0 or less makes nextInt throw, which is logged after the counter was already
            // incremented.
            if (adCounter > showThreshold)
                if (random.nextInt(noOfTime) != 1) {
                    adCounter = 0;
                    showInterstitialOnTrigger();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialDialog(Activity activity) {
        if (AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled() || activity == null) {
            return;
        }
        // The interstitial is attempted only after the dialog is dismissed, through the
        // random-frequency path.
        InterstitialDialog.create(activity, new InterstitialDialog.AdDismissListener() {
            @Override
            public void onDismissed() {
                showInterstitialRandomly();
            }
        }).show();

    }
}
