package app.photo.common.base.util.activity;

import android.app.Activity;

/** An activity can still show UI when it exists and is neither finishing nor destroyed. */
public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
