/*
 * Handles a button click in one of two ways, picked by the action code given at construction.
 * Action 0 treats the stored activity as DonateLocationActivity and the callback as the view that
 * anchors a snackbar. Any other action treats them as SearchUserActivity and an AlertDialog. The
 * casts run only on click, so a mismatched pair passed to the constructor fails with
 * ClassCastException only when the button is pressed.
 */
package app.form;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;
import com.briveno.alrarel.View.Model.PerfConfig;

final public class ButtonClickListener implements View.OnClickListener {

    final public int action;
    final public AppCompatActivity activity;//DonateLocationActivity or SearchUserActivity
    final public KeyEvent.Callback callback;//View or AlertDialog

    public ButtonClickListener(AppCompatActivity appCompatActivity, KeyEvent.Callback keyCallback, int action) {
        this.action = action;
        activity = appCompatActivity;
        callback = keyCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DonateLocationActivity donateActivity = (DonateLocationActivity) this.activity;
                View anchor = (View) this.callback;
                // The user moves on to MainActivity only once PerfConfig.locationAddedCounter is
                // above zero. finish() removes the location screen from the back stack, so Back
                // does not return to it.
                if (PerfConfig.locationAddedCounter > 0) {
                    donateActivity.startActivity(new Intent(donateActivity, MainActivity.class));
                    donateActivity.finish();
                } else {
                    IntroActivity.perfConfig.displaySnackBarLong(anchor,
                            "Please select at least 1 blood donation location. \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09a8\u09cd\u09af\u09c2\u09a8\u09a4\u09ae \u09e7\u099f\u09bf \u09b0\u0995\u09cd\u09a4 \u09a6\u09be\u09a8\u09c7\u09b0 \u09b8\u09cd\u09a5\u09be\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8\u0964");
                }
                return;
            }
            default: {
                SearchUserActivity searchActivity = (SearchUserActivity) this.activity;
                Dialog dialog = (AlertDialog) this.callback;
                // The search activity's main layout is made visible again before the dialog is
                // cancelled.
                searchActivity.mainLayout.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        }
    }

}
