/*
 * Shows one web page in the app by loading the launching intent's "web_address" extra into a
 * WebView.
 */
package com.galsanex.mini;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserAivaActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_aiva);

        // This lookup must follow setContentView, because the view is found in the layout inflated
        // there.
        webView = findViewById(R.id.web_view);
        // Links stay inside this WebView; typed addresses may come without a scheme.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The client and settings are applied before loading, so the first page already uses them.
        webView.loadUrl(URLUtil.guessUrl(getIntent().getStringExtra("web_address")));
    }
}
