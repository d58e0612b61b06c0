/*
 * Once the WebView reports a finished page, this runs the base WebViewClient handling and then
 * closes the loading bar held by ContactActivity's perfManager.
 */
package app.form;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briveno.alrarel.View.Activity.ContactActivity;

public final class ContactWebViewClient extends WebViewClient {

    public final ContactActivity activity;

    public ContactWebViewClient(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        activity.perfManager.loadingBar.cancel();
    }
}
