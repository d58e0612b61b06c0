// Stand-in for the SearchableSpinner library (not served): a plain Spinner in dialog mode whose
// touch (onTouch, ACTION_UP) opens its list; setTitle names the list. Only the members the app calls.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

/**
 * There is no search box here, unlike the library's filterable list dialog.
 */
public class SearchableSpinner extends Spinner implements View.OnTouchListener {

    public SearchableSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
