package app.photo.collage.editor.spiral.adapter.callback;

/** Asks the screen to show its ad. */
public interface AdCallback {
    void showRewardedAd();
}
