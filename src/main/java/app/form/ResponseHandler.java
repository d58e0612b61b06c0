package app.form;

import android.view.View;

import adapter.NotificationAdapter;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.NotificationResponse;
import com.briveno.alrarel.View.Model.PerfConfig;

import app.donor.ProfileFragment;

/**
 * One callback class for two replies chosen by kind, and payload and bits mean something
 * different for each. Kind 0 handles notification loads, 1 the profile's availability change.
 */
public final class ResponseHandler implements retrofit2.Callback {
    public int kind;
    public int bits;
    public final Object payload;

    public ResponseHandler(int bits, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.bits = bits;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable e) {
        switch (kind) {
            // For kind 0, bits names the trigger: 1 or 2 stops the swipe-refresh spinner, and 3
            // dismisses the progress snackbar. Both outcomes clear loading and loadingMore so
            // scrolling can start the next load.
            case 0:
                call.cancel();
                if (this.bits != 1 && this.bits != 2) {
                    if (this.bits == 3) {
                        MainActivity.perfConfig.snackbar.dismiss();
                    }
                } else {
                    ((NotificationActivity) this.payload).binding.swipeRefresh.setRefreshing(false);
                }

                ((NotificationActivity) this.payload).loading = false;
                ((NotificationActivity) this.payload).loadingMore = false;
                break;
            default:
                call.cancel();
                // Other kinds only report the failure with a toast.
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        }

    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (kind) {
            case 0:
                ((NotificationActivity) this.payload).loading = false;
                ((NotificationActivity) this.payload).loadingMore = false;
                if (this.bits != 1 && this.bits != 2) {
                    if (this.bits == 3) {
                        MainActivity.perfConfig.snackbar.dismiss();
                    }
                } else {
                    ((NotificationActivity) this.payload).binding.swipeRefresh.setRefreshing(false);
                }

                if (response.isSuccessful()) {
                    // totalCount holds how many the user has in all: while it exceeds pageSize,
                    // scrolling to the end loads a bigger first page.
                    NotificationResponse body = (NotificationResponse) response.body();
                    ((NotificationActivity) this.payload).totalCount = body.total;
                    ((NotificationAdapter) ((NotificationActivity) this.payload).binding.notificationList.getAdapter()).setNotifications(body.notifications);
                    ((NotificationActivity) this.payload).binding.noDataLayout.setVisibility(body.notifications.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                }

                ((NotificationActivity) this.payload).binding.noDataLayout.setVisibility(View.VISIBLE);
                break;
            default:
                if (response.isSuccessful()) {
                    PerfConfig config;
                    // For the profile kind, bits 1 means availability was switched on. The stored
                    // preference changes only after a successful response.
                    if (this.bits == 1) {
                        config = MainActivity.perfConfig;
                        config.writeAvailableForDonate(true);
                    } else {
                        config = MainActivity.perfConfig;
                        config.writeAvailableForDonate(false);
                    }

                    MainActivity.perfConfig.displaySnackBar(((ProfileFragment) this.payload).root, ((Default_Contact) response.body()).getMessage());
                }
        }

    }
}
