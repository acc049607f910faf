package app.billing;

import android.app.Activity;

/**
 * Stand-in for the store's billing service, which can't be had here. Every purchase answers
 * unpaid; only a test's own call to setPurchasedForTest sets the paid state.
 */
public final class PlayBilling {
    private static boolean purchased;

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    private PlayBilling() {
    }

    public static boolean isPurchased() {
        return purchased;
    }

    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(purchased);
    }

    public static void setPurchasedForTest(boolean paid) {
        purchased = paid;
    }
}
