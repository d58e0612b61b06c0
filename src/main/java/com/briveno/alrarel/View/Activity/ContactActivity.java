/*
 * Shows a chat page in a WebView and asks for confirmation before the user leaves. onCreate shows
 * a loading bar and calls init, which starts the page load, then swaps in a ContactWebViewClient
 * and turns on DOM storage, wide viewport and overview settings. Back presses step through the
 * WebView history first and open the exit dialog only when there is no history left.
 */
package com.briveno.alrarel.View.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.PerfConfig;

import app.form.ConfirmDialogClickListener;
import app.form.ContactWebViewClient;
import app.form.DialogDismissListener;
import app.form.FlaggedWebViewClient;

public class ContactActivity extends AppCompatActivity {

    public PerfConfig perfManager;
    public WebView webView;
    public static final int DEFAULT_VALUE = 0;

    public void init()
    {
        try
        {
            webView = findViewById(R.id.contactWebView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new FlaggedWebViewClient());
            // The ContactWebViewClient set just after this replaces the first client while the
            // page is still loading.
            webView.loadUrl("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID");

            webView.setWebViewClient(new ContactWebViewClient(ContactActivity.this));
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        catch (Exception e)
        {
            perfManager.displayToast("Something going wrong! \n"+e.getMessage());
            // On any exception, init shows the message in a toast and then runs again from the
            // start.
            init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        perfManager = new PerfConfig(ContactActivity.this);
        perfManager.LoadingBar(ContactActivity.this,"Loading..");

        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed here; every other key or action goes
        // to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            if (webView.canGoBack())
            {
                webView.goBack();
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(ContactActivity.this);
                builder.setMessage("Are you sure you want to exit Chat?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new ConfirmDialogClickListener(ContactActivity.this, 0));
                builder.setNegativeButton("No", new DialogDismissListener(0));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            // Returning true consumes the back press in both branches, so this key press itself
            // never closes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
