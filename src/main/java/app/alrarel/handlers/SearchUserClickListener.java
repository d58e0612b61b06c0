/*
 * Handles the search screen's two buttons: type 0 looks up an account by phone number, and any
 * other type sends the reset request for the account already found. Each request is queued only
 * when activity.hasInternetConnection() reports a network; it shows the progress bar and hands the
 * reply to SearchUserCallback, with type 1 for the search and 0 for the request. A new search
 * first hides every result view, so results from an earlier search do not stay on screen while the
 * new one runs or fails.
 */
package app.alrarel.handlers;

import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;

import api.ApiClient;

import java.util.Arrays;

public final class SearchUserClickListener implements View.OnClickListener {
    public final SearchUserActivity activity;
    public final int type;

    public SearchUserClickListener(SearchUserActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 : {
                activity.mailSendCard.setVisibility(View.GONE);
                activity.smsSendCard.setVisibility(View.GONE);
                activity.userNameText.setVisibility(View.GONE);
                activity.sendButtonCard.setVisibility(View.GONE);
                String number = activity.numberInput.getText().toString().trim();
                // The trimmed number must be exactly 11 characters and start with one of the seven
                // listed prefixes; for example "01712345678" yields code "017" and passes.
                if (number.length() != 11) {
                    IntroActivity.perfConfig.displaySnackBar(view, "Enter valid Number");
                } else {
                    // The length check above guarantees that three characters exist to copy.
                    String code = String.valueOf(number.toCharArray(), 0, 3);
                    if (Arrays.asList(new String[]{"017", "018", "019", "015", "016", "013", "014"}).contains(code)) {
                        // With no network, the click does nothing further here.
                        if (activity.hasInternetConnection()) {
                            activity.progressBar.setVisibility(View.VISIBLE);
                            ApiClient.getInstance(activity.getApplicationContext()).getApiService()
                                    .searchUser(number)
                                    .enqueue(new SearchUserCallback(activity, view, 1));
                        }
                    } else
                        IntroActivity.perfConfig.displaySnackBar(view, "Enter valid phone number!");
                }
                return;
            }
            default : {

                if(activity.hasInternetConnection()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // Sends the userId stored by the last successful search; type 0 tells
                    // SearchUserCallback to start phone verification on success.
                    ApiClient.getInstance(activity.getApplicationContext()).getApiService()
                            .sendRequest(activity.userId)
                            .enqueue(new SearchUserCallback(activity, view, 0));
                }
                return ;
            }

        }
    }
}
