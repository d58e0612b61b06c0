/*
 * Handles the replies of many unrelated server calls in one class. kind picks the branch in both
 * onResponse and onFailure and the type owner is cast to; the owners range from the intro screen
 * and the request screens to three background workers. Screen branches close the shared loading
 * bar they use and then show the server's message, or a fallback with the status code. Worker
 * branches only log, post to LiveData or schedule a retry. A kind with no case does nothing.
 */
package callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;
import com.briveno.alrarel.View.Activity.ReferCodeActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.ResetPasswordActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Model.StateZones;
import com.briveno.alrarel.View.Model.User;
import com.briveno.alrarel.View.WorkManager.CallLogSubmitWorker;
import com.briveno.alrarel.View.WorkManager.TokenUpdateWorker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server reply handler; kind selects the call and what owner is cast to.
 */
public final class ServerReplyCallback implements Callback {
    /**
     * Kinds 1 to 4 and 7 to 11 are handled; other values fall through both switches.
     */
    public final int kind;
    public final Object owner;

    public ServerReplyCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 1: {
                // fetchUser from the intro screen: store the user and open home
                IntroActivity introActivity = (IntroActivity) owner;
                User user = (User) response.body();
                // Three failures share one path here: an HTTP error, a missing body, or the error
                // flag.
                if (!response.isSuccessful() || user == null || user.isError()) {
                    // Routing to onFailure makes a bad reply behave like a network failure, so the
                    // error text shows and a retry starts. The exception is only logged, for
                    // example "java.lang.Exception: HTTP 503".
                    onFailure(call, new Exception(user == null ? "HTTP " + response.code() : user.getMessage()));
                    return;
                }
                IntroActivity.perfConfig.writeUser(user);
                // retryScheduled is cleared only here, once a user has been stored.
                introActivity.retryScheduled = false;
                introActivity.startActivity(new Intent(introActivity, MainActivity.class));
                // Finishing keeps the intro screen out of the back stack behind home.
                introActivity.finish();
                return;
            }
            case 2: { // kind 2: make request: the states into stateSpinner; the loading bar closes on every path
                MakeRequest_Activity requestActivity = (MakeRequest_Activity) owner;
                MainActivity.perfConfig.loadingBar.cancel();
                // The body is cast without a check to a list of StateZones.
                java.util.List<StateZones> states = (java.util.List<StateZones>) response.body();
                if (!response.isSuccessful() || states == null) {
                    MainActivity.perfConfig.displaySnackBar(requestActivity.rootView, "Something Going Wrong! Please try again");
                    return;
                }
                // The spinner shows each StateZones through its toString, as ArrayAdapter does for
                // items that are not strings.
                requestActivity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(requestActivity, android.R.layout.simple_spinner_dropdown_item, states));
                return;
            }
            case 3: { // kind 3: request posted: the server's message; once stored, home opens my requests
                MakeRequest_Activity requestActivity = (MakeRequest_Activity) owner;
                MainActivity.perfConfig.loadingBar.cancel();
                Default_Contact reply = (Default_Contact) response.body();
                // Success is decided by the body alone: a non-null reply without the error flag
                // counts, whatever the status code.
                if (reply == null || reply.isError()) {
                    MainActivity.perfConfig.displaySnackBar(requestActivity.rootView, reply == null ? "Something Going Wrong! [" + response.code() + "]" : reply.getMessage());
                    return;
                }
                MainActivity.perfConfig.displayToast(reply.getMessage());
                // CLEAR_TOP brings back an existing home screen and removes the screens above it.
                // The extra tells RequestFragment to open its second page, my requests.
                Intent intent = new Intent(requestActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requestActivity.startActivity(intent.putExtra(MainActivity.perfConfig.SET_FRAGMENT, MainActivity.perfConfig.OPEN_MY_REQUEST_FRG));
                requestActivity.finish();
                return;
            }
            case 8: { // kind 8: request updated: the server's message; once changed, back to my requests
                UpdateRequest_Activity updateActivity = (UpdateRequest_Activity) owner;
                MainActivity.perfConfig.loadingBar.cancel();
                Default_Contact reply = (Default_Contact) response.body();
                if (reply == null || reply.isError()) {
                    MainActivity.perfConfig.displaySnackBar(updateActivity.rootView, reply == null ? "Something Going Wrong! [" + response.code() + "]" : reply.getMessage());
                    return;
                }
                MainActivity.perfConfig.displayToast(reply.getMessage());
                // Unlike kind 3, the update screen only finishes and returns to the screen beneath
                // it.
                updateActivity.finish();
                return;
            }
            case 4: { // kind 4: referral code applied or refused: the server's message
                ReferCodeActivity referActivity = (ReferCodeActivity) owner;
                Default_Contact reply = (Default_Contact) response.body();
                // The snackbar shows whether the code was accepted or refused, and the screen
                // stays open either way.
                MainActivity.perfConfig.displaySnackBar(referActivity.rootView, reply == null ? "Something Going Wrong! [" + response.code() + "]" : reply.getMessage());
                return;
            }
            case 7: {
                // resetPassword: the server's message; once changed, back to the login screen
                ResetPasswordActivity resetActivity = (ResetPasswordActivity) owner;
                Default_Contact reply = (Default_Contact) response.body();
                if (!response.isSuccessful() || reply == null) {
                    IntroActivity.perfConfig.displaySnackBar(resetActivity.rootView, "Something going wrong!");
                } else if (reply.isError()) {
                    IntroActivity.perfConfig.displaySnackBar(resetActivity.rootView, reply.getMessage());
                } else {
                    IntroActivity.perfConfig.displayToast(reply.getMessage());
                    // The screen closes only on success; both error outcomes keep it open.
                    resetActivity.finish();
                }
                return;
            }
            case 9: { // the call log worker's reply, kept for whoever observes it
                Default_Contact reply = (Default_Contact) response.body();
                Log.d("CallLogSubmitWorker", reply == null ? "HTTP " + response.code() : reply.getMessage());
                ((CallLogSubmitWorker) owner).resultLiveData.postValue(reply);
                return;
            }
            case 10: { // the send notification worker's reply
                Default_Contact reply = (Default_Contact) response.body();
                Log.d("SendNotificationWorker", reply == null ? "HTTP " + response.code() : reply.getMessage());
                return;
            }
            case 11: { // the token update worker's reply: synced, or try again
                TokenUpdateWorker worker = (TokenUpdateWorker) owner;
                Default_Contact reply = (Default_Contact) response.body();
                // Only a successful status together with a body whose error flag is clear counts
                // as synced; anything else retries.
                if (response.isSuccessful() && reply != null && !reply.isError()) {
                    // A new PerfConfig on the application context clears the token update flag.
                    new PerfConfig(worker.getApplicationContext()).writeTokenUpdate(false);
                } else {
                    TokenUpdateWorker.scheduleRetry(worker);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 1: {
                IntroActivity introActivity = (IntroActivity) owner;
                Log.d("FetchUser", String.valueOf(throwable));
                introActivity.errorText.setVisibility(View.VISIBLE);
                // The error text stays visible and retryConnection is given the screen; bad
                // replies from onResponse take this same path.
                IntroActivity.retryConnection(introActivity);
                return;
            }
            // All three request-screen kinds fail the same way: the call is cancelled, the bar is
            // closed, and a timeout toast is shown.
            case 2: // kind 2: make request (states, request posted, request updated)
            case 3:
            case 8:
                call.cancel();
                MainActivity.perfConfig.loadingBar.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
            case 4: // kind 4: referral code
                call.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
            case 7: // kind 7: reset password
                call.cancel();
                // Kind 7 uses the intro screen's config, and its toast wording differs from the
                // other kinds.
                IntroActivity.perfConfig.displayToast("Reach Max Time. Check your Internet connection.");
                return;
            case 9:
                Log.d("CallLogSubmitWorker", String.valueOf(throwable));
                ((CallLogSubmitWorker) owner).resultLiveData.postValue(null);
                return;
            case 10:
                Log.d("SendNotificationWorker", String.valueOf(throwable));
                return;
            case 11:
                // A network failure and a rejected reply both reach scheduleRetry, so the token is
                // sent again later.
                TokenUpdateWorker.scheduleRetry((TokenUpdateWorker) owner);
                return;
        }
    }
}
