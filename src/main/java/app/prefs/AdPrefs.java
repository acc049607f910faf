package app.prefs;

import app.ads.AppPrefs;
import app.ads.ids.AdIds;
import app.billing.PlayBilling;

/**
 * The premium, reward and free-download flags and the saved-photos folder, kept in the AppPrefs
 * file. Premium follows the billing service and turns the ads off.
 */
public final class AdPrefs {
    public static final String PREMIUM_KEY = "is_premium";
    public static final String REWARD_UNLOCKED_KEY = "reward_unlocked";
    public static final String FREE_DOWNLOAD_KEY = "free_download";

    /** The folder saved photos are written to and the home grid lists. */
    public static String saveFolder;
    private static boolean nativeLoaded;
    private static boolean nativeReady;

    private AdPrefs() {
    }

    /** Whether the editor's native image library loaded. */
    public static void setNativeLoaded(boolean loaded) {
        nativeLoaded = loaded;
    }

    /** Takes the native-library state for the editor that is starting. */
    public static void init() {
        nativeReady = nativeLoaded;
    }

    public static boolean isNativeReady() {
        return nativeReady;
    }

    public static boolean isPremium() {
        return AppPrefs.getInstance().getBoolean(PREMIUM_KEY, false);
    }

    /** Reads the purchase state from the billing service again. */
    public static void refresh() {
        AppPrefs.getInstance().setBoolean(PREMIUM_KEY, PlayBilling.isPurchased());
    }

    public static boolean isAdsRemoved() {
        return isPremium();
    }

    public static boolean isAdsDisabled() {
        return !AdIds.ADS_ENABLED;
    }

    public static boolean isRewardUnlocked() {
        return AppPrefs.getInstance().getBoolean(REWARD_UNLOCKED_KEY, false);
    }

    public static void setRewardUnlocked(boolean unlocked) {
        AppPrefs.getInstance().setBoolean(REWARD_UNLOCKED_KEY, unlocked);
    }

    /** The one free download each user gets. */
    public static boolean isFreeDownload() {
        return AppPrefs.getInstance().getBoolean(FREE_DOWNLOAD_KEY, true);
    }

    public static void setFreeDownload(boolean free) {
        AppPrefs.getInstance().setBoolean(FREE_DOWNLOAD_KEY, free);
    }
}
