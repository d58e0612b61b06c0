/*
 * Retrofit callback for MakeHistoryActivity's submit request. Both action codes close the loading
 * bar, re-enable the submit button and report the outcome by snackbar and dialog. A successful
 * HTTP response whose Default_Contact body has isError() false shows the success dialog. A failed
 * status, an error body or a network failure shows the error dialog instead. Only action 0 then
 * leaves the screen after success.
 */
package app.form;

import android.os.Handler;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;
import com.briveno.alrarel.View.Model.Default_Contact;

final public class HistoryResponseCallback implements retrofit2.Callback {

    final public int action;
    final public MakeHistoryActivity activity;

    public HistoryResponseCallback(MakeHistoryActivity makeHistoryActivity, int action) {
        this.action = action;
        activity = makeHistoryActivity;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        switch (action) {
            case 0:
                call.cancel();
                MainActivity.perfConfig.displayToast("Server Time out! Try again!");
                MainActivity.perfConfig.loadingBar.cancel();
                MainActivity.perfConfig.showErrorDialog(activity);
                // Re-enabling submit after a timeout or network failure lets the user retry.
                this.activity.binding.submitButton.setEnabled(true);
                return;
            default:
                call.cancel();
                MainActivity.perfConfig.displayToast("Server Time out! Try again!");
                MainActivity.perfConfig.loadingBar.cancel();
                MainActivity.perfConfig.showErrorDialog(activity);
                this.activity.binding.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, final retrofit2.Response response) {
        switch (action) {
            case 0:
                MainActivity.perfConfig.loadingBar.cancel();
                // This runs before the body is read, so the button is usable again whatever the
                // outcome.
                this.activity.binding.submitButton.setEnabled(true);
                if (response.isSuccessful()) {
                    // The server's message is shown on any HTTP success, including when isError()
                    // is true.
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, ((Default_Contact) response.body()).getMessage());
                    if (!((Default_Contact) response.body()).isError()) {
                        MainActivity.perfConfig.showSuccessDialog(activity);
                        // A Handler made without a looper uses the calling thread's looper, which
                        // is the main thread for Retrofit callbacks on Android. The back
                        // navigation runs 2000 ms later, so the success dialog stays visible for
                        // that time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MakeHistoryActivity.invokeSuperBackPressed(activity);
                            }
                        }, 2000);
                        return;
                    }
                } else {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong!");
                }
                // Both an unsuccessful HTTP status and a body with isError() true end here.
                MainActivity.perfConfig.showErrorDialog(activity);
                return;
            default:
                MainActivity.perfConfig.loadingBar.cancel();
                this.activity.binding.submitButton.setEnabled(true);
                if (response.isSuccessful()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, ((Default_Contact) response.body()).getMessage());
                    // Unlike action 0, success here keeps the screen open.
                    if (!((Default_Contact) response.body()).isError()) {
                        MainActivity.perfConfig.showSuccessDialog(activity);
                        return;
                    }
                } else {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong!");
                }
                MainActivity.perfConfig.showErrorDialog(activity);

        }
    }
}
