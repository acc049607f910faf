package com.obravia.libappglobal.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one page (the privacy policy or the terms) in a web view. */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_KEY = "web_extra_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(getIntent().getStringExtra(EXTRA_KEY)));
    }
}
