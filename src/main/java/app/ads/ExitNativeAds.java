/*
 * Loads one native ad from either the GAD or the FB network into static fields and renders it
 * inside an exit dialog anchored to the bottom of the screen. loadNativeByNetwork picks the first
 * network from the stored priority value. On failure, each loader routes to the other network
 * through fallbackNativeAd, and the flags gadFailed and fallbackRequested stop that chain from
 * bouncing back and forth. showExitDialog inflates the layout, then initNativeAdViews caches its
 * child views in static fields and binds whichever ad is already held, trying FB first. Load
 * callbacks only store the ad, so an ad shows up only if it arrived before the dialog was opened.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chipo.richads.networking.widget.ShinyFrameLayout;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import lib.adkit.core.R;
import app.ads.ids.AdIds;
import app.prefs.AdPrefs;

import java.util.ArrayList;

/**
 * Class for loading native ad in exit dialog.
 */
public class ExitNativeAds {

    public static String TAG = "ExitAppAds";
    /* Dialog fields */
    public static View exitView;
    public static TextView titleView;
    public static TextView bodyView;
    public static LinearLayout rootAdLayout;
    public static LinearLayout mediaLayout;
    public static LinearLayout iconLayout;
    public static LinearLayout adChoiceLayout;
    public static RelativeLayout contentLayout;
    public static Button ctaButton;
    public static ShinyFrameLayout shimmerView;
    /**
     * Set by showExitDialog before initNativeAdViews runs, because both binders derive the media
     * height from it; it stays 0 until the first dialog is shown.
     */
    public static int screenWidth;
    /* adLoader for loading the GAD native ad. */
    public static AdLoader adLoader;
    /* load state flags: GAD load failed / fallback was requested */
    public static boolean gadFailed, fallbackRequested;

    /**
     * Read by the slide-up animation listener when the animation ends, so it returns whatever
     * button the latest initNativeAdViews call stored.
     */
    public static Button getCtaButton() {
        return ctaButton;
    }

    public static AdLoader getAdLoader() {
        return adLoader;
    }

    /**
     * Delegates to fallbackNativeAd, so the FB failure callbacks set fallbackRequested and try GAD
     * at most once before hiding.
     */
    public static void refreshNativeAds(final Context context) {
        fallbackNativeAd(context);
    }

    public static void stopShimmer() {
        if (shimmerView != null) shimmerView.stopShimmer();
    }

    /**
     * True whenever either network's ad object is held, unless the stored priority is NO_NET; it
     * does not check whether that ad has been bound to views.
     */
    public static boolean hasNativeAd() {
        int config = AppPrefs.getInstance().getInt(AdIds.FLAG_PRIORITY_KEY, AdIds.DEFAULT_AD_NETWORK);
        if (config == AdIds.AdNetwork.NO_NET.ordinal()) return false;
        return (gadNativeAd != null || fbNativeAd != null);
    }

    public static void loadGadNativeAd(final Context context) {
        try {
            // The stored unit id replaces the default only when it is non-empty.
            String gadNativeUnitId = AppPrefs.getInstance().getString(AdIds.GAD_NT_SPLASH_KEY, AdIds.NATIVE_UNIT_ID);
            String adId = AdIds.NATIVE_UNIT_ID;
            if (!TextUtils.isEmpty(gadNativeUnitId)) {
                adId = gadNativeUnitId;
            }
            // not enabled
            boolean enabled = AppPrefs.getInstance().getBoolean(AdIds.GAD_NT_SPLASH_LIVE_KEY, true);
            // A disabled GAD slot collapses the ad area instead of falling back to FB.
            if (!enabled) {
                hideNativeAd();
                return;
            }

            // The loaded ad is only stored through setGadNativeAd, which destroys any previous
            // one; binding happens later, in initNativeAdViews.
            adLoader = new AdLoader.Builder(context, adId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            setGadNativeAd(unifiedNativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            try {
                                // Example: FB tried first, FB fails, fallbackNativeAd sets
                                // fallbackRequested, then GAD fails, so this branch hides. If GAD
                                // was tried first, fallbackRequested is still false and FB gets
                                // its turn.
                                gadFailed = true;
                                if (!fallbackRequested) {
                                    retryFbNativeLoad(context);
                                } else {
                                    hideNativeAd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            // A click starts a fresh request on the same loader, so a later dialog
                            // can receive a new ad.
                            adLoader.loadAd(new AdRequest.Builder().build());
                            FirebaseAnalytics.getInstance(context).logEvent(AdIds.EXIT_NATIVE_EVENT, null);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or loading follows the same route as a reported load
            // failure.
            try {
                gadFailed = true;
                if (!fallbackRequested) {
                    loadFbNativeAd(context);
                } else {
                    hideNativeAd();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void loadFbNativeAd(final Context context) {
        // When NativeAdManager reports load state 0, loading is handed to it with a listener and
        // this method returns. The callbacks then bind the ad or fall back to GAD.
        if (NativeAdManager.getInstance().getLoadState() == 0) {
            // With a non-Activity context nothing is loaded and no fallback runs.
            if (!(context instanceof Activity)) return;
            final Activity activity = (Activity) context;
            fbAdsManager = NativeAdManager.getInstance().loadNativeAds(activity,
                    new NativeAdManager.NativeAdListener() {
                        @Override
                        public void onNativeAdsLoaded() {
                            bindFbNativeAdOnCallback(activity);
                        }

                        @Override
                        public void onNativeAdsFailed() {
                            refreshNativeAds(context);
                        }
                    });
            return;
        }
        // With a null listener, this only fetches the manager's current NativeAdsManager, which
        // decides the three branches below.
        fbAdsManager = NativeAdManager.getInstance().loadNativeAds(context, null);
        /* ad is not null */
        if (fbAdsManager != null) {
            // An already-loaded manager is drawn from at once.
            if (fbAdsManager.isLoaded()) {
                bindFbNativeAd(context);
            } else if (NativeAdManager.getInstance().isLoading() && (context instanceof Activity)) {
                final Activity activity = (Activity) context;
                String placementId = AppPrefs.getInstance().getString(AdIds.FB_NATIVE_PLACEMENT_KEY, AdIds.FB_NATIVE_PLACEMENT_ID);
                // An empty stored placement falls back to the built-in placement id.
                placementId = TextUtils.isEmpty(placementId) ? AdIds.FB_NATIVE_PLACEMENT_ID : placementId;
                // not enabled
                boolean enabled = AppPrefs.getInstance().getBoolean(AdIds.FB_NATIVE_ENABLED_KEY, true);
                if (!enabled) {
                    fallbackNativeAd(context);
                    return;
                }

                if (TextUtils.isEmpty(placementId)) {
                    fallbackNativeAd(context);
                }
                // Replaces the shared manager, so later bindFbNativeAd calls draw from this
                // request.
                fbAdsManager = new NativeAdsManager(activity, placementId, 1 /* 1 ad at a time */);
                fbAdsManager.setListener(new NativeAdsManager.Listener() {
                    @Override
                    public void onAdsLoaded() {
                        bindFbNativeAdOnCallback(context);
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        refreshNativeAds(context);
                    }
                });
                fbAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL /* cache any media */);
            } else {
                fallbackNativeAd(context);
            }
        } else {
            fallbackNativeAd(context);
        }
    }

    /**
     * Sets fallbackRequested before loading GAD, so a GAD failure reached through this path hides
     * the ad instead of going back to FB. Once gadFailed is set, every call only hides. Nothing in
     * this class resets either flag.
     */
    public static void fallbackNativeAd(Context context) {
        fallbackRequested = true;
        if (!gadFailed) {
            loadGadNativeAd(context);
        } else {
            // hide ad
            hideNativeAd();
        }
    }

    /**
     * Each field holds the single current ad for its network; initNativeAdViews prefers fbNativeAd
     * when both are set.
     */
    public static NativeAd fbNativeAd;
    public static UnifiedNativeAd gadNativeAd;
    /**
     * The source that bindFbNativeAd draws ads from; loadFbNativeAd reassigns it on every call.
     */
    public static NativeAdsManager fbAdsManager;

    public static void loadNativeByNetwork(Context context) {
        // Only GAD_NET and GAD_NO_INTERSTITIAL start with GAD; any other value except NO_NET
        // starts with FB.
        int config = AppPrefs.getInstance().getInt(AdIds.FLAG_PRIORITY_KEY, AdIds.DEFAULT_AD_NETWORK);
        if (config == AdIds.AdNetwork.NO_NET.ordinal()) {
            hideNativeAd();
        } else {
            if (config == AdIds.AdNetwork.GAD_NET.ordinal() ||
                    config == AdIds.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
                loadGadNativeAd(context);
            } else {
                loadFbNativeAd(context);
            }
        }
    }

    /**
     * Show exit dialog with the native ad at the bottom of the screen.
     *
     * @param context current context.
     */
    public static void showExitDialog(final Context context) {
        // Only an Activity can host the dialog. A finishing or destroyed Activity returns early,
        // so no window is attached to a screen that is going away.
        if (!(context instanceof Activity)) return;
        final Activity activity;
        try {
            activity = (Activity) context;
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The width is read before inflating because initNativeAdViews sizes the media area
            // from screenWidth.
            final DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;

            // show the exit view
            final Dialog dialog = new Dialog(context);
            exitView = LayoutInflater.from(context).inflate(R.layout.ex_ad_exit_view, null, false);
            initNativeAdViews(context, exitView);
            // Quit closes the dialog, finishes the Activity and ends the process with
            // System.exit(0).
            exitView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    activity.finish();
                    System.exit(0);
                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated view's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Android requires window features to be requested before content is set, so this must
            // stay above setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(exitView);
            // The dialog is not cancelable, so touching outside it does not close it; the key
            // listener below lets the back key dismiss it without finishing the Activity.
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();

            // handle soft key of back press
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Acting only on ACTION_DOWN dismisses once per press; returning true consumes
                    // the key.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialogInterface.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Full width and content height at the bottom turn the dialog into a bottom sheet over
            // the Activity.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // show animation
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.rich_ad_slide_up);
            // The CTA button shakes only after the slide-up has finished.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.rich_ad_shake);
                    if (getCtaButton() != null) {
                        getCtaButton().startAnimation(shakeAnim);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            if (exitView != null) {
                exitView.startAnimation(anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by both binders once assets are set. It replaces the shimmer placeholder with the
     * visible ad and requires initNativeAdViews to have set ctaButton.
     */
    public static void showNativeAdViews(Context context) {
        stopShimmer();
        if (rootAdLayout != null) {
            rootAdLayout.setVisibility(View.VISIBLE);
        }

        if (mediaLayout != null) {
            mediaLayout.setBackgroundColor(Color.WHITE);
        }
        ctaButton.setBackgroundResource(R.drawable.material_ex_btn_common);
    }

    /**
     * A thin wrapper that GAD failures use to reach loadFbNativeAd.
     */
    public static void retryFbNativeLoad(final Context context) {
        loadFbNativeAd(context);
    }

    public static void bindFbNativeAdOnCallback(final Context context) {
        bindFbNativeAd(context);
    }

    /**
     * Skips views that are still null, so load callbacks can call it before any dialog exists.
     */
    public static void hideNativeAd() {
        if (rootAdLayout != null) {
            rootAdLayout.setVisibility(View.GONE);
        }
        stopShimmer();
    }

    public static UnifiedNativeAd setGadNativeAd(UnifiedNativeAd nativeAd) {
        // The previous GAD ad is destroyed before it is replaced, so only one is held at a time.
        if (gadNativeAd != null) gadNativeAd.destroy();
        return gadNativeAd = nativeAd;
    }

    /**
     * Only picks the next ad from fbAdsManager into fbNativeAd; views are bound later by
     * bindFbNativeView.
     */
    public static void bindFbNativeAd(final Context context) {
        Log.i(TAG, "FB_getNativeFbAds: ");
        try {
            if (fbNativeAd != null) {
                // The previous FB ad is unregistered from its views and released before it is
                // replaced.
                fbNativeAd.unregisterView();
                fbNativeAd.destroy();
            }
            fbNativeAd = fbAdsManager.nextNativeAd();
            // skip ads without a call to action
            if (fbNativeAd == null || !fbNativeAd.hasCallToAction()) {
                // The second draw is kept even if it also lacks a call to action.
                fbNativeAd = fbAdsManager.nextNativeAd();
            }
            // retry up to 4 more times
            int cnt = 0;
            // Example: the first draw lacks a CTA and the second returns null, so up to 4 more
            // draws run, 6 in total at most.
            while (fbNativeAd == null && cnt < 4) {
                cnt++;
                fbNativeAd = fbAdsManager.nextNativeAd();
            }
            if (fbNativeAd == null) {
                // No ad after all draws switches to GAD or hides, through the fallback path.
                fallbackNativeAd(context);
                return;
            }
        } catch (Exception e) {
            // An exception, such as a null fbAdsManager, is only logged and leaves fbNativeAd as
            // whatever the last draw set.
            e.printStackTrace();
        }
    }

    /**
     * Caches the dialog's child views in the static fields that every binder and hideNativeAd use,
     * so it must run before any of them touch views.
     */
    public static void initNativeAdViews(final Context context, View contentView) {
        try {
            iconLayout = contentView.findViewById(R.id.native_ad_icon);
            mediaLayout = contentView.findViewById(R.id.native_layout_media);
            titleView = contentView.findViewById(R.id.native_ad_title);
            bodyView = contentView.findViewById(R.id.native_ad_body);
            ctaButton = contentView.findViewById(R.id.native_cta);
            adChoiceLayout = contentView.findViewById(R.id.native_adchoice_view);
            contentLayout = contentView.findViewById(R.id.layout_content_ad);
            rootAdLayout = contentView.findViewById(R.id.root_ad_view);
            // media height is 16:9 of the screen width
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (screenWidth / 16) * 9
            );
            mediaLayout.setLayoutParams(params);
            mediaLayout.requestLayout();

            shimmerView = contentView.findViewById(R.id.shimmer_view_container);
            // shimmer placeholder while the ad is bound
            shimmerView.startShimmer();

            // ads are turned off
            if (AdPrefs.isAdsRemoved() || AdPrefs.isAdsDisabled()) {
                // With ads removed or disabled the shimmer is stopped at once and the area
                // collapses.
                hideNativeAd();
                return;
            }

            // FB wins when both networks hold an ad.
            if (fbNativeAd != null) {
                bindFbNativeView(context);
            } else if (gadNativeAd != null) {
                bindGadNativeAd(context, gadNativeAd);
            } else {
                hideNativeAd();
            }
        } catch (Exception e) {
            // Any failure while finding or binding views, including one thrown by bindGadNativeAd,
            // collapses the ad area.
            e.printStackTrace();
            hideNativeAd();
        }
    }

    /**
     * Renders the held FB ad into the cached views and registers them for clicks and impressions.
     */
    public static void bindFbNativeView(final Context context) {
        try {
            if (fbNativeAd == null) {
                // Without an FB ad this switches to GAD or hides, through the fallback path.
                fallbackNativeAd(context);
                return;
            }
            /* Free previous images first */
            iconLayout.removeAllViews();
            adChoiceLayout.removeAllViews();

            // Add the Ad Choices icon
            AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, null);
            // Index 0 places the ad choices view before any other child of its container.
            adChoiceLayout.addView(adOptionsView, 0 /* index */);

            // Create native UI using the ad metadata.
            titleView.setText(fbNativeAd.getAdvertiserName());

            ctaButton.setText(fbNativeAd.getAdCallToAction());
            // Only the CTA button is passed as clickable, so taps elsewhere in the content are not
            // registered as ad clicks here.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);
            if (bodyView != null) {
                bodyView.setText(fbNativeAd.getAdBodyText());
            }

            // icon and cover media views
            MediaView fbNativeAdIcon = new MediaView(context);
            MediaView fbNativeAdMedia = new MediaView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // Both media views share MATCH_PARENT params and fill their containers.
            iconLayout.addView(fbNativeAdIcon, layoutParams);

            if (mediaLayout != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        (screenWidth / 16) * 9
                );
                // The media area is resized again with the same 16:9 rule, so a changed
                // screenWidth takes effect here too.
                mediaLayout.setLayoutParams(params);
                mediaLayout.requestLayout();
                mediaLayout.removeAllViews();
                mediaLayout.addView(fbNativeAdMedia, layoutParams);
            }

            // Register the native ad view and click events to the native ad instance
            fbNativeAd.registerViewForInteraction(contentLayout, fbNativeAdMedia, fbNativeAdIcon, clickableViews);
            showNativeAdViews(context);
        } catch (Exception e) {
            // fall back to the next network
            fallbackNativeAd(context);
            e.printStackTrace();
        }
    }

    /**
     * Has no try block of its own; exceptions reach initNativeAdViews, which hides the ad area.
     */
    public static void bindGadNativeAd(final Context context, final UnifiedNativeAd nativeAd) {
        // clear previous data
        mediaLayout.removeAllViews();
        iconLayout.removeAllViews();
        adChoiceLayout.removeAllViews();
        // Clearing the root also removes any native ad view wrapper left from an earlier bind.
        rootAdLayout.removeAllViews();

        // Create native UI using the ad metadata.
        titleView.setText(nativeAd.getHeadline());

        bodyView.setText(nativeAd.getBody());

        ctaButton.setText(nativeAd.getCallToAction());

        // Create the native ad view
        UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(context);
        nativeAdView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        // put the media view
        com.google.android.gms.ads.formats.MediaView mediaView = new com.google.android.gms.ads.formats.MediaView(context);
        mediaLayout.addView(mediaView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        ImageView iconImage = new ImageView(context);
        iconLayout.addView(iconImage, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
        // The icon container is hidden when the ad has no icon drawable, so no empty box is left.
        if (icon != null && (icon.getDrawable() != null)) {
            iconImage.setImageDrawable(icon.getDrawable());
            iconLayout.setVisibility(View.VISIBLE);
        } else {
            iconLayout.setVisibility(View.GONE);
        }

        nativeAdView.setHeadlineView(titleView);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setIconView(iconImage);
        // The ad is set after every asset view is assigned, so the SDK registers all of them.
        nativeAdView.setNativeAd(nativeAd);
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        // A view can have only one parent, so contentLayout is detached before it is added to the
        // native ad wrapper.
        if (parent != null) {
            parent.removeView(contentLayout);
        }

        //add content view
        nativeAdView.addView(contentLayout);

        rootAdLayout.addView(nativeAdView);

        showNativeAdViews(context);
    }
}
