package app.form;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;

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
        MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong! Please try again");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An unsuccessful HTTP status gets the same message as a network failure, so the user
        // cannot tell the two apart.
        if (!response.isSuccessful()) {
            MainActivity.perfConfig.displaySnackBar(activity.rootView, "Something Going Wrong! Please try again");
            return;
        }

        android.support.v4.media.e_2.x(response.body());
        throw null;
    }
}
