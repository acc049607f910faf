/*
 * Checks whether the running app is signed as expected. It reads the app's own signing
 * certificates, hex-encodes each one, and looks for the fragment AdIds.HEX_VALUE. It returns true
 * on the first certificate that contains the fragment. It returns false when there are no
 * signatures, none match, or the package lookup fails.
 */
package app.photo.security.check.core.verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.ads.ids.AdIds;

/** The app is genuine when one of its signing certificates carries the publisher's fragment AdIds.HEX_VALUE. */
public final class IntegrityCheck {
    private IntegrityCheck() {
    }

    public static boolean isValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) return false;
            for (Signature signature : info.signatures) {
                if (toHex(signature.toByteArray()).contains(AdIds.HEX_VALUE)) return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        // Each byte becomes two lowercase hex digits, for example -1 gives "ff" and 10 gives "0a".
        // The fragment must therefore be lowercase to match.
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
