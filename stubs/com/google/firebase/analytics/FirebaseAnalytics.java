// Stand-in for Firebase Analytics (not served from Maven Central).
// Members: getInstance(Context) returns the one instance; logEvent(String, Bundle) writes the event
// to android.util.Log and appends its name to loggedEvents, which tests read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    /* Names of all logged events, oldest first. */
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + (params != null ? " " + params : ""));
        loggedEvents.add(name);
    }
}
