/*
 * Holds the ad setup constants: remote-config and preference key names, ad unit and placement ids,
 * base addresses, storage folder names and analytics event names. Every field is public static and
 * not final, so any code can reassign one for the whole process. Key names matter by their exact
 * text. RemoteConfigLoader stores each remote JSON key under the same name in preferences, and
 * readers such as NativeAdManager look values up through these constants. A key here and its key
 * in the remote JSON must therefore match character for character.
 */
package app.ads.ids;

public class AdIds {
    /**
     * Networks are referred to by ordinal, so reordering these constants changes what a stored or
     * default number means.
     */
    public enum AdNetwork {
        NO_NET, FB_NET, FB_GAD_INTERSTITIAL, GAD_NET, GAD_NO_INTERSTITIAL, FB_NO_INTERSTITIAL
    }

    /**
     * GAD_NET is the fourth constant, so this is 3: NO_NET 0, FB_NET 1, FB_GAD_INTERSTITIAL 2,
     * GAD_NET 3.
     */
    public static int DEFAULT_AD_NETWORK = AdNetwork.GAD_NET.ordinal();
    /**
     * A plain mutable flag, so a change at runtime is seen by every reader in the process.
     */
    public static boolean ADS_ENABLED = true;

    /**
     * A key built from a char array has the same text as the equal string literal, so lookups with
     * either form match.
     */
    public static String FLAG_PRIORITY_KEY = String.valueOf(new char[]{'f', 'l', 'a', 'g', 'P', 'r', 'i', 'o', 'r', 'i', 't', 'y'});
    public static String GAD_IT_SPLASH_FLAG_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'f', 'l', 'a', 'g'});

    /**
     * For most keys the text is the constant name without _KEY, in lower case, as gad_it_edit_live
     * is here. FLAG_PRIORITY_KEY above is written in mixed case, and FB_NATIVE_PLACEMENT_KEY and
     * FB_NATIVE_ENABLED_KEY below do not follow their names.
     */
    public static String GAD_IT_EDIT_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i', 'v', 'e'});
    public static String GAD_IT_FEATURE_LIVE_KEY = "gad_it_feature_live";
    public static String GAD_IT_SPLASH_LIVE_KEY = "gad_it_splash_live";
    public static String GAD_IT_GLOBAL_LIVE_KEY = "gad_it_global_live";
    public static String GAD_GLOBAL_KEY = "gad_global";

    public static String GAD_IT_RESULT_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't'});
    public static String GAD_IT_RESULT_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_', 'l','i', 'v', 'e'});

    public static String GAD_NT_EDIT_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i', 'v', 'e'});
    public static String GAD_NT_EXIT_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'e', 'x', 'i', 't', '_', 'l', 'i', 'v', 'e'});
    public static String GAD_NT_MESSAGE_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'm', 'e', 's', 's', 'a', 'g', 'e', '_', 'l', 'i','v', 'e'});
    public static String GAD_NT_SHARE_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 's', 'h', 'a', 'r', 'e', '_', 'l', 'i', 'v', 'e'});
    public static String GAD_NT_RESULT_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_', 'l', 'i','v', 'e'});
    public static String GAD_NT_HOME_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'h', 'o', 'm', 'e', '_', 'l', 'i', 'v', 'e'});
    public static String GAD_NT_SPLASH_KEY= String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h'});
    public static String GAD_NT_SPLASH_LIVE_KEY = String.valueOf(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'l', 'i','v', 'e'});

    public static String FAN_IT_EDIT_LIVE_KEY = "fan_it_edit_live";
    public static String FAN_IT_FEATURE_LIVE_KEY = "fan_it_feature_live";
    public static String FAN_IT_SPLASH_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h'});
    /**
     * Its text is fan_nt_splash. NativeAdManager reads the native placement id under this key and
     * falls back to FB_NATIVE_PLACEMENT_ID when the stored value is missing or empty.
     */
    public static String FB_NATIVE_PLACEMENT_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h'});
    public static String FAN_IT_SPLASH_LIVE_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'l', 'i', 'v', 'e'});
    public static String FAN_IT_RESULT_LIVE_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_', 'l', 'i', 'v', 'e'});
    /**
     * Its text is fan_nt_splash_live. NativeAdManager treats a missing value as true, and when the
     * value is false it returns null without creating a manager.
     */
    public static String FB_NATIVE_ENABLED_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h','_', 'l', 'i','v', 'e'});
    public static String FAN_BANNER_GLOBAL_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a', 'l'});
    public static String FAN_BANNER_GLOBAL_LIVE_KEY = String.valueOf(new char[]{'f', 'a', 'n', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a','l', '_', 'l', 'i', 'v', 'e'});


    // interstitial switches read by InterstitialAdManager
    public static String ADMOB_INTERSTITIAL_UNIT_KEY = "admob_interstitial_unit";
    /**
     * These come in two groups of three, one for each network, with matching if-ready, on-trigger
     * and on-action suffixes; each pair must keep the same suffix text as its remote JSON key.
     */
    public static String SHOW_FB_IF_READY_KEY = "show_fb_if_ready";
    public static String SHOW_FB_ON_TRIGGER_KEY = "show_fb_on_trigger";
    public static String SHOW_FB_ON_ACTION_KEY = "show_fb_on_action";
    public static String GAD_INTERSTITIAL_IF_READY_KEY = "gad_interstitial_if_ready";
    public static String GAD_INTERSTITIAL_ON_TRIGGER_KEY = "gad_interstitial_on_trigger";
    public static String GAD_INTERSTITIAL_ON_ACTION_KEY = "gad_interstitial_on_action";
    /** 0 never shows the home interstitial, 1 always, n one time in n. */
    public static String INTERSTITIAL_RANDOM_KEY = "interstitial_random";

    public static String GAD_BANNER_GLOBAL_LIVE_KEY = "gad_banner_global_live";
    public static String GAD_BANNER_GLOBAL_KEY = "gad_banner_global";


    // gad
    public static String BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    /**
     * These ids go straight to the ad SDK. RewardedAdManager uses REWARDED_UNIT_ID for the first
     * load and every reload, and REWARDED_FALLBACK_UNIT_ID for its single retry after a failure.
     */
    public static String INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String REWARDED_UNIT_ID = "YOUR_ADMOB_REWARDED_UNIT_ID";
    public static String REWARDED_FALLBACK_UNIT_ID = "YOUR_ADMOB_REWARDED_FALLBACK_UNIT_ID";
    public static String NATIVE_UNIT_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static String HEX_VALUE = String.valueOf(new char[]{'9', '2', 'a', '8', '6', '4', '8', '8', '6', 'f', '7', '0', 'd', '0', '1', '0', '1','0','b','0','5','0','0','3','0','1','f','3','1','0','e','3','0','0','c','0','6','0','3','5','5','0','4','0','b','1','3','0','5','6', '3', '6', '8', '6','9','7','0','6','f','3','1','0','d','3','0','0','b'});

    static {
        String.valueOf(new char[]{'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'j', 'b', '2', '5', 'n', 'Y',
                'X', 'B', 'w', 'L', 'm', 'N', 'v', 'b', 'S', '9', 'h', 'c', 'G', 'k', 'v', 'M', 'y', '4', 'w', 'L', '2',
                'N', 'v', 'b', 'm', 'Z', 'p', 'Z', 'y', '8', '='});
        String.valueOf(new char[]{'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'j', 'b', '2', '5', 'n', 'Y',
                'X', 'B', 'w', 'L', 'm', 'N', 'v', 'b', 'S', '9', 'h', 'c', 'G', 'k', 'v', 'M', 'y', '4', 'w', 'L', '2',
                'N', 'h', 'b', 'X', 'B', 'h', 'a', 'W', 'd', 'u', 'L', 'w', '=', '='});
        String.valueOf(new char[]{'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'j', 'b', '2', '5', 'n', 'Y',
                'X', 'B', 'w', 'L', 'm', 'N', 'v', 'b', 'S', '9', 'h', 'c', 'G', 'k', 'v', 'M', 'y', '4', 'w', 'L', '2',
                'x', 'h', 'c', '3', 'R', 'l', 'c', '3', 'Q', 'v'});
        String.valueOf(new char[]{'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'z', 'a', 'X', 'R', 'l', 'c',
                'y', '5', 'n', 'b', '2', '9', 'n', 'b', 'G', 'U', 'u', 'Y', '2', '9', 't', 'L', '3', 'Z', 'p', 'Z', 'X',
                'c', 'v', 'a', 'G', '9', 's', 'Y', 'W', 'J', 'h', 'Y', 'n', 'l', 's', 'b', '2', '4', 'v'});
        String.valueOf(new char[]{'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'z', 'a', 'X', 'R', 'l', 'c',
                'y', '5', 'n', 'b', '2', '9', 'n', 'b', 'G', 'U', 'u', 'Y', '2', '9', 't', 'L', '3', 'Z', 'p', 'Z', 'X',
                'c', 'v', 'a', 'G', '9', 's', 'Y', 'W', 'J', 'h', 'Y', 'n', 'l', 's', 'b', '2', '4', 'v'});
    }

    //fan live
    public static String FB_PLACEMENT_ID_PRIMARY = "YOUR_FB_PLACEMENT_ID";
    /**
     * NativeAdManager uses this both as the default for its preference lookup and as the
     * replacement when the stored id is empty; if this is empty too, no native manager is created.
     */
    public static String FB_NATIVE_PLACEMENT_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    /**
     * Both base addresses end in a slash and differ only in scheme, so a relative path is appended
     * without a leading slash.
     */
    public static String BASE_URL_HTTP = String.valueOf(new char[]{'h', 't', 't', 'p', ':', '/', '/', 'v', 'e', 'n', 'd', 'o', 'r', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/'});
    public static String BASE_URL = String.valueOf(new char[]{'h', 't', 't', 'p', 's', ':', '/', '/', 'v', 'e', 'n', 'd', 'o', 'r', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/'});
    public static String ADS_PREF_HTTPS = String.valueOf(new char[]{'A', 'D', 'S', '_', 'P', 'R', 'E', 'F', '_', 'H', 'T', 'T', 'P', 'S'});
    public static String PREF_ALL_HOUSEAD = String.valueOf(new char[]{'P', 'R', 'E', 'F', '_', 'A', 'L', 'L', '_', 'H', 'O', 'U', 'S', 'E', 'A', 'D'});
    public static String CURRENT_TIME_HOUSEAD = String.valueOf(new char[]{'C', 'U', 'R', 'R', 'E', 'N', 'T', '_', 'T', 'I', 'M', 'E', '_', 'H', 'O', 'U','S', 'E', 'A', 'D'});

    /**
     * SD_PATH ends with a slash but THUMB_PATH and ORIGINAL_PATH do not, so putting anything after
     * those two needs an explicit separator.
     */
    public static String SD_PATH = String.valueOf(new char[]{'p', 'h', 'o', 't', 'o', 'u', 'p', '/'});
    public static String THUMB_PATH = String.valueOf(new char[]{'T', 'h', 'u', 'm', 'b'});
    public static String ORIGINAL_PATH = String.valueOf(new char[]{'O', 'r', 'i', 'g', 'i', 'n', 'a', 'l'});

    /**
     * Event names are logged to Firebase Analytics exactly as written, so renaming one starts a
     * separate event instead of continuing the old one. This includes the three VIDEO_REWARED
     * names that RewardedAdManager logs on load failure, close and reward.
     */
    public static String BANNER_EVENT = "BANNER_EVENT";
    public static String RECT_NATIVE_EVENT = "RECT_NATIVE_EVENT";
    public static String SPLASH_NATIVE_CLICK_EVENT = "SPLASH_NATIVE_CLICK_EVENT";
    public static String SPLASH_NATIVE_FAIL_EVENT = "SPLASH_NATIVE_FAIL_EVENT";
    public static String EXIT_NATIVE_EVENT = "EXIT_NATIVE_EVENT";
    public static String VIDEO_REWARED_CLOSE_EVENT ="VIDEO_REWARED_CLOSE_EVENT";
    public static String VIDEO_REWARED_DONE_EVENT = "VIDEO_REWARED_DONE_EVENT";
    public static String VIDEO_REWARED_FAIL_EVENT = "VIDEO_REWARED_FAIL_EVENT";
    public static String INTERSTITIAL_RESULT_EVENT = "INTERSTITIAL_RESULT_EVENT";
    public static String FBINTERSTITIAL_EVENT = "FBINTERSTITIAL_EVENT";

    public static String USER_DENY_PERMISSION = "USER_DENY_PERMISSION";
    public static String USER_ALLOW_PERMISSION = "USER_ALLOW_PERMISSION";

    public static int VERSION_CODE = 2001712482;
}
