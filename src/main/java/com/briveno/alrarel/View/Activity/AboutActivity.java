/*
 * Shows an about page in a WebView under a data-bound toolbar layout that shares an IntroViewModel
 * with this activity. JavaScript is enabled, and a JavaScriptBridge is exposed to page scripts as
 * "AndroidNative" before the page URL is loaded.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;

import app.binding.ToolbarImageBinding;

import bridge.JavaScriptBridge;

import app.form.FlaggedWebViewClient;

import viewmodel.IntroViewModel;

public class AboutActivity extends AppCompatActivity {

    public ToolbarImageBinding binding;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        IntroViewModel introViewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        // Set on each onCreate so that the retained view model points at the current activity
        // instance after recreation.
        introViewModel.activity = AboutActivity.this;
        binding.setViewModel(introViewModel);
        binding.setLifecycleOwner(this);

        setContentView(binding.getRoot());
        getParent();

        webView = findViewById(R.id.aboutUsWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FlaggedWebViewClient(0, 0));
        webView.addJavascriptInterface(new JavaScriptBridge(this), "AndroidNative");
        webView.loadUrl("https://app.example/about-us");

        // Replaces the client set before loadUrl. Because loading runs asynchronously, callbacks
        // for this page load reach this second client.
        webView.setWebViewClient(new FlaggedWebViewClient(1, 0));

    }

}
