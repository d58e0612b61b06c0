/*
 * Receives the list of states for UpdateRequest_Activity. It closes the shared loading bar and
 * installs the states in the state spinner, or shows a snackbar when the call fails or the
 * response is unsuccessful.
 */
package app.form;

import android.widget.ArrayAdapter;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;
import com.briveno.alrarel.View.Model.StateZones;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateRequestCallback implements Callback {

    public final UpdateRequest_Activity activity;

    public UpdateRequestCallback(UpdateRequest_Activity updateRequestActivity) {
        this.activity = updateRequestActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        call.cancel();
        MainActivity.perfConfig.loadingBar.cancel();
        MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong! Please try again");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The loading bar closes before the success check, so it does not stay up on an error
        // response.
        MainActivity.perfConfig.loadingBar.cancel();
        if (!response.isSuccessful()) {
            MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong! Please try again");
            return;
        }

        // The states fill the spinner, which shows the request's own state
        activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, (List<StateZones>) response.body()));
        // stateId is parsed as a list position, so "2" selects the third state. A non-numeric
        // value throws NumberFormatException.
        activity.binding.stateSpinner.setSelection(Integer.parseInt(activity.stateId));
    }
}
