/*
 * Fills UserResponse_Activity's donor list from a Retrofit reply, wrapping the users in a
 * DonorAdapter. Both failure and response stop the pull-to-refresh spinner and hide the progress
 * bar.
 */
package app.form;

import android.view.View;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UserResponse_Activity;
import com.briveno.alrarel.View.Model.User;

import java.util.List;

import adapter.DonorAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserResponseCallback implements Callback {

    public final UserResponse_Activity activity;

    public UserResponseCallback(UserResponse_Activity userResponseActivity) {
        this.activity = userResponseActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        call.cancel();
        activity.refreshLayout.setRefreshing(false);
        MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        // GONE, not INVISIBLE, so the progress bar also stops taking layout space.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // These two steps run before the success check, so the loading indicators stop even on an
        // unsuccessful response. In that case the list and the empty-state view are left untouched
        // and no message is shown.
        activity.refreshLayout.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // The donors who answered, or the empty state when none has yet
            List<User> donors = (List<User>) response.body();
            // An empty list shows noDataFound above the new, empty adapter.
            activity.findViewById(R.id.noDataFound).setVisibility(donors.isEmpty() ? View.VISIBLE : View.GONE);
            activity.recyclerView.setAdapter(new DonorAdapter(donors, activity));
        }
    }
}
