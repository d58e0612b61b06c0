/*
 * Extends WebViewClient so that its page-start, page-finish and key-event callbacks branch on a
 * mode that one of four constructors sets.
 */
package app.form;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FlaggedWebViewClient extends WebViewClient {
    // Mode 1 skips the page callbacks and leaves key events to the default handling;
    // every other mode runs the page callbacks and never overrides key events.
    public int mode;

    public FlaggedWebViewClient() {
        // Default mode 2 behaves the same as modes 0 and 3, since only mode 1 is singled out.
        this(2);
    }

    public FlaggedWebViewClient(int mode) {
        this.mode = mode;
    }

    public FlaggedWebViewClient(int mode, int unused) {
        // The second argument is ignored, and any mode other than 1 collapses to 0.
        this(mode == 1 ? 1 : 0);
    }

    public FlaggedWebViewClient(Object owner) {
        // The owner is not kept; the mode is fixed at 3.
        this(3);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 1:
                break;
            default:
                super.onPageStarted(view, url, favicon);

        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1:
                break;
            default:
                super.onPageFinished(view, url);

        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        switch (mode) {
            case 1:
                return super.shouldOverrideKeyEvent(view, event);

            default:
                return false;
        }
    }
}
