/*
 * Shows the about text, filled in with the app name and the installed version name read from the
 * package manager.
 */
package com.obravia.libstoryviewer.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.collagemaker.photoeditor.changesky.R;

/** The app's name and version. */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The version starts empty, so the text is still filled in if the package lookup fails.
        String version = "";
        try {
            // The flags value 0 asks only for the basic package info, which is enough for
            // versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.txtAbout)).setText(getString(R.string.about_text, getString(R.string.app_name), version));
    }
}
