/*
 * Shows a fixed privacy policy page in a WebView, with JavaScript enabled and a
 * FlaggedWebViewClient handling navigation.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;

import app.form.FlaggedWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);


        webView = findViewById(R.id.PrivacyPolicyWebView);
        webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript if needed
        // The client is created with null as its argument.
        webView.setWebViewClient(new FlaggedWebViewClient(null));

        webView.loadUrl("https://app.example/privacy");
    }
}
