/*
 * Receives the replies of the two requests made from the user search screen, chosen by type: 0 for
 * the reset request sent for a found account, and any other value (the search is sent with 1) for
 * the account search. Each branch hides the progress bar before reading the reply. A successful
 * search stores the account's phone and user id on the activity and reveals the name and SMS card.
 * A successful reset request then starts Firebase phone verification on that stored number, and
 * the activity's verificationCallbacks receive the outcome.
 */
package app.alrarel.handlers;

import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.User;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchUserCallback implements Callback {
    public final SearchUserActivity activity;
    /**
     * The clicked button; every snackbar in this class is anchored to it.
     */
    public final View view;
    public final int type;

    public SearchUserCallback(SearchUserActivity activity, View view, int type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0 : {
                // Hidden before the body is read, so it clears even when the server reports an
                // error.
                activity.progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    // The request is taken: the phone code is sent to the found account's number.
                    Default_Contact reply = (Default_Contact) response.body();
                    // A reply flagged as an error shows the server's message and no code is sent.
                    if (reply.isError()) {
                        IntroActivity.perfConfig.displaySnackBar(view, reply.getMessage());
                        break;
                    }
                    IntroActivity.perfConfig.LoadingBar(activity, "Sending code...");
                    // The stored number is prefixed with "+88", and Firebase waits up to 60
                    // seconds for automatic code retrieval before the result reaches
                    // activity.verificationCallbacks.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(activity.auth)
                            .setPhoneNumber("+88" + activity.phoneNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.verificationCallbacks)
                            .build());
                }else {
                    IntroActivity.perfConfig.displaySnackBar(view, "Something going wrong!");
                }
                break;
            }
            default : {
                activity.progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    // A found account is shown and kept; otherwise the server's "not found" message.
                    User user = (User) response.body();
                    if (user.isError()) {
                        IntroActivity.perfConfig.displaySnackBar(view, user.getMessage());
                        break;
                    }
                    // These values are replaced only by a successful search; userId is what the
                    // send-request click sends, and phoneNumber is what the type 0 branch
                    // verifies.
                    activity.phoneNumber = user.phone;
                    activity.userId = user.userId;
                    activity.userNameText.setText(user.name);
                    activity.userNameText.setVisibility(View.VISIBLE);
                    // sendButtonCard stays hidden here; SearchUserCheckedListener shows it once a
                    // box is checked.
                    activity.smsSendCard.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (type) {
            case 0 : {
                // A failed reset request is cancelled, the bar hidden and a timeout message shown.
                call.cancel();
                activity.progressBar.setVisibility(View.GONE);
                IntroActivity.perfConfig.displaySnackBar(view, "Reach Max time. Check your Internet connection.");

                return ;
            }
            default : {
                // A failed search shows a generic message instead.
                call.cancel();
                activity.progressBar.setVisibility(View.GONE);
                IntroActivity.perfConfig.displaySnackBar(view, "Something going wrong!");

            }
        }
    }
}
