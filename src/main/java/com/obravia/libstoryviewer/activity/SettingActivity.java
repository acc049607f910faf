/*
 * Shows two read-only facts on the settings screen: the save folder path that MainApp sets in its
 * onCreate, and a premium or non-premium label chosen from AdPrefs.isPremium().
 */
package com.obravia.libstoryviewer.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.collagemaker.photoeditor.changesky.R;

import app.prefs.AdPrefs;

/** Shows where saved photos go and whether premium is active. */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because both text views are looked up in it.
        setContentView(R.layout.setting_layout);
        ((TextView) findViewById(R.id.txtSaveFolder)).setText(AdPrefs.saveFolder);
        ((TextView) findViewById(R.id.txtPremiumState)).setText(
                AdPrefs.isPremium() ? R.string.premium_active : R.string.premium_inactive);
    }
}
