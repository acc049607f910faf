/*
 * Offers the premium purchase. The buy button starts a billing purchase of PRODUCT_ID. The
 * callback refreshes AdPrefs, then either confirms and closes the screen or says the purchase was
 * not completed.
 */
package com.obravia.libstoryviewer.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.collagemaker.photoeditor.changesky.R;

import app.billing.PlayBilling;
import app.prefs.AdPrefs;

/** Offers premium (no ads, every pack and pattern) and buys it through the store's billing. */
public class PremiumMemberActivity extends AppCompatActivity {
    public static final String PRODUCT_ID = "premium_member";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        findViewById(R.id.btnBuyPremium).setOnClickListener(v ->
                PlayBilling.purchase(this, PRODUCT_ID, paid -> {
                    // The preferences are refreshed on both outcomes, before paid is checked.
                    AdPrefs.refresh();
                    if (paid) {
                        Toast.makeText(this, R.string.premium_active, Toast.LENGTH_SHORT).show();
                        // Only a paid purchase closes the screen; otherwise it stays open behind
                        // the message.
                        finish();
                    } else {
                        Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
