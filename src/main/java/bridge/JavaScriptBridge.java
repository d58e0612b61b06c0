/*
 * Keeps a reference to the activity it was created with and holds no other state.
 */
package bridge;

import android.app.Activity;

/**
 * Object the About page's WebView exposes to its scripts as "AndroidNative". The app's code only
 * creates it with its screen; no method of it is called from the app.
 */
public final class JavaScriptBridge {
    public final Activity activity;

    public JavaScriptBridge(Activity activity) {
        this.activity = activity;
    }
}
