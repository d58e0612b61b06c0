/*
 * Handles the donor search reply for SearchBloodActivity, where owner is the activity and second
 * is its MainViewModel. Both onResponse and onFailure first stop and hide the shimmer. Then they
 * either show a toast, or write a summary line to the view model's searchResult and show the donor
 * list or the no-data state. Only kind 3 is handled.
 */
package callback;

import android.view.View;

import adapter.DonorAdapter;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.SearchBloodActivity;
import com.briveno.alrarel.View.Model.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewmodel.MainViewModel;

/**
 * Server reply handler with two owners; kind selects the call and what they are cast to.
 */
public final class DonorSearchCallback implements Callback {
    public final int kind;
    public final Object owner;
    public final Object second;

    public DonorSearchCallback(int kind, Object owner, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 3: { // kind 3: donor search results (SearchBloodActivity, MainViewModel)
                SearchBloodActivity activity = (SearchBloodActivity) owner;
                MainViewModel viewModel = (MainViewModel) second;
                // The shimmer is stopped before the status check, so it ends on every path, errors
                // included.
                activity.binding.searchDonorShimmer.stopShimmer();
                activity.binding.searchDonorShimmer.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    MainActivity.perfConfig.displayToast("Something Going Wrong! " + response.code());
                    return;
                }
                // The body is cast without a check to a list of users, and a null body is treated
                // like an empty list.
                List<User> donors = (List<User>) response.body();
                if (donors == null || donors.isEmpty()) {
                    // For example, bloodGroup A+ and locationText Dhaka give "No A+ donor found in
                    // Dhaka", and the list adapter is left as it was.
                    viewModel.searchResult.setValue("No " + activity.bloodGroup + " donor found in " + activity.locationText);
                    activity.findViewById(R.id.noDataFoundState).setVisibility(View.VISIBLE);
                } else {
                    // For example, three donors give "3 A+ donor(s) found in Dhaka", and a new
                    // DonorAdapter replaces the previous results.
                    viewModel.searchResult.setValue(donors.size() + " " + activity.bloodGroup + " donor(s) found in " + activity.locationText);
                    activity.binding.DonorListRecyclerView.setAdapter(new DonorAdapter(donors, activity));
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 3: { // kind 3: donor search
                SearchBloodActivity activity = (SearchBloodActivity) owner;
                activity.binding.searchDonorShimmer.stopShimmer();
                activity.binding.searchDonorShimmer.setVisibility(View.GONE);
                // Any failure, not only a timeout, shows this toast; the list and searchResult
                // keep their earlier values.
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
            }
        }
    }
}
