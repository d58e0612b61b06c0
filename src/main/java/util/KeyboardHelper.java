/*
 * Static helpers around the system InputMethodManager, each looked up from the activity passed in.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's input helper: the soft keyboard is opened on a field that needs input and closed
 * before a request is sent.
 */
public final class KeyboardHelper {

    /**
     * SHOW_IMPLICIT makes a soft request; the field should already have focus for the keyboard to
     * open.
     */
    public static void showKeyboard(Activity activity, View field) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only hides the keyboard, giving screens one call to make before sending.
     */
    public static void prepareRequest(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity) {
        // The focused view supplies the window token; with nothing focused there is no token, so
        // nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
