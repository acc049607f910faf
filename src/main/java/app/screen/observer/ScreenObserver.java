package app.screen.observer;

import android.app.Activity;

/** Counts the screen's visits: each time it comes back to the front the listener gets one use. */
public class ScreenObserver {
    public interface Listener {
        void onChange(int value);
    }

    private final Activity activity;
    private Listener listener;

    public ScreenObserver(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void resume() {
        if (listener != null && !activity.isFinishing()) listener.onChange(1);
    }

    public void pause() {
    }
}
