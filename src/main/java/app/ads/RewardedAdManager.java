/*
 * Keeps one AdMob rewarded ad for the whole process in static fields, and loads it, shows it and
 * reloads it after each close. init must run first: it stores the context, builds the shared load
 * and show callbacks and starts the first load, and the other methods rely on what it sets. Load,
 * close and reward events go to a single static listener and are logged to Firebase Analytics. An
 * earned reward is also recorded through AdPrefs. A failed load is retried once with a second unit
 * id, and that retry reuses the same load callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.R;
import app.ads.ids.AdIds;

import app.prefs.AdPrefs;

public class RewardedAdManager {
    public static RewardedAdManager instance;
    public static RewardedAd rewardedAd;
    /**
     * Set true by the load callback and false on open and close; showRewardedAd checks the ad's
     * own isLoaded, not this flag.
     */
    public static boolean rewardedAdLoaded = false;
    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback showCallback;

    /**
     * Nothing in this class clears it, so after the first fallback attempt every later load
     * failure goes straight to the listener.
     */
    public static boolean retryUsed;
    /**
     * Static, so setListener on any instance replaces the single listener that every callback
     * reports to.
     */
    public static RewardedAdListener listener;
    public static boolean rewardShowing;

    public static RewardedAdListener getListener() {
        return listener;
    }

    /**
     * Holds the context given to init; the callbacks use it for analytics and for reloads.
     */
    public static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    public interface RewardedAdListener {
        void onRewardedAdLoaded();

        void onRewardedAdFailedToLoad(int errorCode);

        void onRewardEarned();

        void onRewardedAdClosed();
        void onRewardedAdReset();
    }

    public static RewardedAdManager getInstance() {
        if (instance == null)
            instance = new RewardedAdManager();
        return instance;
    }

    public boolean isRewardedAdLoaded() {
        return rewardedAdLoaded;
    }

    public void setRewardedAdLoaded(boolean rewardedAdLoaded) {
        RewardedAdManager.rewardedAdLoaded = rewardedAdLoaded;
    }

    /**
     * Replaces the ad only when the current one is not loaded, and tells the listener to reset
     * first. It needs init to have set rewardedAd; any exception is printed and swallowed, so the
     * caller hears nothing except through the listener.
     */
    public void loadRewardedAd(Context context) {
        try {
            if (!rewardedAd.isLoaded()) {
                if (listener != null) listener.onRewardedAdReset();
                rewardedAd = new RewardedAd(context, AdIds.REWARDED_UNIT_ID);
                rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadRewardedAd but with the fallback unit id; the load-failure callback calls
     * it.
     */
    public void loadFallbackRewardedAd(Context context) {
        try {
            if (!rewardedAd.isLoaded()) {
                if (listener != null) listener.onRewardedAdReset();
                rewardedAd = new RewardedAd(context, AdIds.REWARDED_FALLBACK_UNIT_ID);
                rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        mContext = context;
        rewardedAd = new RewardedAd(context, AdIds.REWARDED_UNIT_ID);

        // Must exist before the loadAd call at the end of init, because every load, including
        // fallback and reload, passes this same callback.
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedAdLoaded = true;
                if (getListener() != null) getListener().onRewardedAdLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                FirebaseAnalytics.getInstance(getAppContext()).logEvent(AdIds.VIDEO_REWARED_FAIL_EVENT, null);
                // Retry once with the fallback unit before reporting the failure.
                if (!retryUsed) {
                    retryUsed = true;
                    loadFallbackRewardedAd(getAppContext());
                } else {
                    // The code passed is 1 whatever error the load reported.
                    if (getListener() != null)
                        getListener().onRewardedAdFailedToLoad(1);
                }
            }
        };
        showCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
                setRewardedAdLoaded(false);
            }

            @Override
            public void onRewardedAdClosed() {
                // Ad closed.
                FirebaseAnalytics.getInstance(getAppContext()).logEvent(AdIds.VIDEO_REWARED_CLOSE_EVENT, null);
                rewardShowing = false;
                setRewardedAdLoaded(false);
                if (getListener() != null) getListener().onRewardedAdClosed();
                // Requests a new ad straight after close, using the stored context, so the next
                // show can find one ready.
                loadRewardedAd(getAppContext());
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                if (getListener() != null) getListener().onRewardEarned();
                FirebaseAnalytics.getInstance(getAppContext()).logEvent(AdIds.VIDEO_REWARED_DONE_EVENT, null);
                // The unlock is persisted separately from the listener call, so it is recorded
                // even when no listener is set.
                AdPrefs.setRewardUnlocked(true);
            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                // Ad failed to display.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
    }

    public void showRewardedAd(Activity activity) {
        // Requires init. Without a loaded ad the user sees a toast and a new load starts, so the
        // caller should try again after onRewardedAdLoaded.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, showCallback);
        } else {
            if (mContext != null)
                Toast.makeText(mContext, R.string.dont_have_reward, Toast.LENGTH_SHORT).show();
            loadRewardedAd(mContext);
        }
    }

}
