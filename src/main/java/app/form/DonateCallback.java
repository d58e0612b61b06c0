/*
 * Retrofit callback for DonateLocationActivity's two requests, told apart by the action code. For
 * action 0, a successful body marks the user's saved locations in the zone list's ItemAdapter. Any
 * other action closes the shared loading bar and fills the state spinner. A failure cancels the
 * call and shows a toast, and only the non-zero action also closes the loading bar.
 */
package app.form;

import android.widget.ArrayAdapter;

import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;

import adapter.ItemAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final public class DonateCallback implements Callback {

    final public DonateLocationActivity activity;
    final public int action;

    public DonateCallback(DonateLocationActivity donateLocationActivity, int action) {
        activity = donateLocationActivity;
        this.action = action;
    }


    @Override
    public final void onFailure(Call call, Throwable th) {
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
    public final void onResponse(Call call, final Response response) {
        switch (action) {
            case 0:
                // The user's donation locations are checked in the zone grid.
                if (response.isSuccessful()) {
                    ((ItemAdapter) activity.binding.zoneList.getAdapter()).setPicked((List) response.body());
                }
                return;
            default:
                IntroActivity.perfConfig.loadingBar.cancel();
                // The loading bar is closed before the success check, so it goes away on both
                // outcomes.
                if (!response.isSuccessful()) {
                    IntroActivity.perfConfig.displayToast("Something going wrong!");
                    return;
                }
                // The states fill the state spinner; picking one shows its zones.
                Object body = response.body();
                // The raw List body goes straight into an ArrayAdapter, which shows each element's
                // toString() in the dropdown.
                activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, (List) body));
        }
    }
}
