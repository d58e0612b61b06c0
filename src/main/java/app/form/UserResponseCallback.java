package app.form;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UserResponse_Activity;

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
        // 8 is View.GONE, so the progress bar also stops taking layout space.
        activity.progressBar.setVisibility(8);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The refresh indicator is cleared before the success check, so it stops on every
        // response, successful or not.
        activity.refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            android.support.v4.media.e_2.x(response.body());
            throw null;
        }
    }
}
