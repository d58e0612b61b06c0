package app.alrarel.handlers;

import android.view.View;

import b9.d0_2;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;

/**
 * type 0 handles send-request results, and any other value handles search results, matching the
 * types used by SearchUserClickListener.
 */
public final class SearchUserCallback implements b9.j_2 {
    public final SearchUserActivity activity;
    public final View view;
    public final int type;

    public SearchUserCallback(SearchUserActivity activity, View view, int type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onResponse(b9.g_2 call, d0_2 response) {
        switch (type) {
            case 0 : {
                // The progress bar is hidden first on every response, whatever the outcome.
                activity.progressBar.setVisibility(View.GONE);
                if(response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }else {
                    IntroActivity.perfConfig.displaySnackBar(view, "Something going wrong!");
                }
                break;
            }
            default : {
                activity.progressBar.setVisibility(View.GONE);
                // For a search, an unsuccessful response shows no message.
                if(response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onFailure(b9.g_2 call, Throwable throwable) {
        switch (type) {
            case 0 : {
                // The call is cancelled and the progress bar hidden on both failure paths. Only
                // the message differs by type.
                call.cancel();
                activity.progressBar.setVisibility(View.GONE);
                IntroActivity.perfConfig.displaySnackBar(view, "Reach Max time. Check your Internet connection.");

                return ;
            }
            default : {
                call.cancel();
                activity.progressBar.setVisibility(View.GONE);
                IntroActivity.perfConfig.displaySnackBar(view, "Something going wrong!");

            }
        }
    }
}
