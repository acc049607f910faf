// Stand-in for the Firebase SDK (firebase-common; not served from Maven Central).
// Members: initializeApp(Context), which remembers the application context in a static field and
// returns the one FirebaseApp of the process.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    private static Context applicationContext;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        return instance;
    }
}
