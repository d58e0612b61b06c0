package app.form;

import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;

/**
 * Network callback for the donate screen. The action value picks which failure message is shown
 * and how a response is handled.
 */
final public class DonateCallback implements b9.j_2 {

    final public DonateLocationActivity activity;
    final public int action;

    public DonateCallback(DonateLocationActivity donateLocationActivity, int i) {
        activity = donateLocationActivity;
        action = i;
    }


    @Override
    public final void onFailure(b9.g_2 call, Throwable th) {
        // Only a non-zero action cancels the shared loading bar on failure. Action 0 leaves it as
        // it is.
        switch (action) {
            case 0:
                call.cancel();
                IntroActivity.perfConfig.displayToast("Something going wrong");
                return;
            default:
                call.cancel();
                IntroActivity.perfConfig.displayToast("Reach Max Time! Try again!");
                IntroActivity.perfConfig.loadingBar.cancel();
        }
    }

    @Override
    public final void onResponse(b9.g_2 call, final b9.d0_2 response) {
        switch (action) {
            case 0:
                if (response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }
                return;
            default:
                // The loading bar is cancelled before the success check, so it closes on every
                // outcome.
                IntroActivity.perfConfig.loadingBar.cancel();
                if (!response.a()) {
                    IntroActivity.perfConfig.displayToast("Something going wrong!");
                    return;
                }
                Object body = response.b;
                android.support.v4.media.e_2.x(body);
                android.support.v4.media.e_2.x(body);
                throw null;
        }
    }
}
