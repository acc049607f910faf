/*
 * Decides whether saving can go ahead now. It returns true on Android 10 and later, or once write
 * access is granted; otherwise it starts the system request and returns false.
 */
package app.editor.feature.tools.picker.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/** Saving needs the storage permission before Android 10; asks for it when it is missing. */
public final class PermissionHelper {
    public static final int REQUEST_STORAGE = 77;

    private PermissionHelper() {
    }

    public static boolean check(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives later in onRequestPermissionsResult with this code, where the caller
        // can try again.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        return false;
    }
}
