/*
 * Handles Retrofit replies for CompleteProfileActivity in one of two modes fixed at construction.
 * Mode 0 receives the user's data requested by SpinnerSelectionListener.onNothingSelected and
 * passes the body to the zone grid's ItemAdapter.setPicked. Any other mode receives a list of
 * states and installs it as the state spinner's adapter. All messages go through
 * IntroActivity.perfConfig.
 */
package app.form;

import android.widget.ArrayAdapter;

import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;

import adapter.ItemAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CompleteProfileCallback implements Callback {

    public final CompleteProfileActivity activity;
    public final int type;

    public CompleteProfileCallback(CompleteProfileActivity completeProfileActivity, int type) {
        this.type = type;
        this.activity = completeProfileActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both modes cancel the failed call and show a toast. Only the wording differs: a mode-0
        // failure reads as a general error, and any other mode reads as a timeout.
        switch (type) {
            case 0:
                call.cancel();
                IntroActivity.perfConfig.displayToast("Something going wrong");
                return;
            default:
                call.cancel();
                IntroActivity.perfConfig.displayToast("Reach Max Time! Try again!");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // In mode 0 an unsuccessful response is dropped without any message to the user.
                // The user's donation locations are checked in the zone grid.
                if (response.isSuccessful()) {
                    ((ItemAdapter) activity.binding.zoneList.getAdapter()).setPicked((List) response.body());
                }
                return;
            default:
                // Unlike mode 0, a failed states request is reported, and the spinner keeps
                // whatever adapter it had before.
                if (!response.isSuccessful()) {
                    IntroActivity.perfConfig.displayToast("Something going wrong!");
                    return;
                }

                // The states fill the state spinner; picking one shows its zones.
                Object states = response.body();
                activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, (List) states));
        }
    }
}
