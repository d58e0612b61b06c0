/*
 * One class serves as both a swipe-refresh listener and a Play services task listener, with kind
 * choosing the screen. onRefresh reloads the notifications, the user responses or the received
 * requests; for kind 9 it reloads the profile and posts menu action 10. onComplete finishes phone
 * code sign-in or stores the sign-up FCM token. A kind not listed in a method does nothing there,
 * and owner must match the type its kind casts to.
 */
package callback;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.briveno.alrarel.View.LoginSignUpActivity.ResetPasswordActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import android.content.Intent;

import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import viewmodel.ProfileViewModel;

/**
 * Refresh and task-completion listener; kind selects the screen and what owner is cast to.
 */
public final class RefreshCompleteListener implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final int kind;
    public final Object owner;

    public RefreshCompleteListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 1: // kind 1: notifications refresh
                ((com.briveno.alrarel.View.Activity.NotificationActivity) owner).loadNotifications(2);
                return;
            case 2: // kind 2: user responses refresh
                ((com.briveno.alrarel.View.Activity.UserResponse_Activity) owner).loadResponses();
                return;
            case 4: // kind 4: received requests refresh, with the swipe spinner
                ((app.donor.ReceivedRequestFragment) owner).loadRequests(2);
                return;
            case 9: { // kind 9: the profile refresh's record is stored (ApiCallback kind 1): redraw the tab, and the edit screen (menu 10)
                ProfileViewModel viewModel = (ProfileViewModel) owner;
                viewModel.loadProfile();
                // setValue must run on the main thread; this is reached from ApiCallback's
                // onResponse, which Retrofit delivers on the main thread on Android.
                viewModel.menuAction.setValue(10);
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 6: { // kind 6: phone code sign-in; by type: "3" (forgot password) sets a new password, else logged in
                FirebaseSignUpVerificationActivity verificationActivity = (FirebaseSignUpVerificationActivity) owner;
                // A failed sign-in shows the exception message on the code input and keeps the
                // screen open for another try.
                if (!task.isSuccessful()) {
                    IntroActivity.perfConfig.displaySnackBar(verificationActivity.otpInput, task.getException().getMessage());
                    return;
                }
                // For example, type "3" opens ResetPasswordActivity with the phone number and user
                // id and does not set the login status; "1" sets it and opens
                // CompleteProfileActivity; any other type sets it and opens MainActivity.
                if (verificationActivity.verificationType.equals("3")) {
                    Intent intent = new Intent(verificationActivity, ResetPasswordActivity.class);
                    intent.putExtra("phone_number", verificationActivity.phoneNumber);
                    intent.putExtra("user_id", verificationActivity.userId);
                    verificationActivity.startActivity(intent);
                } else {
                    IntroActivity.perfConfig.writeLoginStatus(true);
                    // a new user (sign-up, type "1") completes the profile first
                    verificationActivity.startActivity(new Intent(verificationActivity, verificationActivity.verificationType.equals("1") ? CompleteProfileActivity.class : MainActivity.class));
                }
                // Both success branches reach this finish, so back does not return to the code
                // screen.
                verificationActivity.finish();
                return;
            }
            case 8: // kind 8: sign-up FCM token, kept where the sign-up call reads it
                // On failure fcmToken is left unchanged, and the warning log is the only trace.
                if (task.isSuccessful()) ((SignUpActivity) owner).fcmToken = (String) task.getResult();
                else Log.w("FCM", "Fetching FCM registration token failed", task.getException());
                return;
        }
    }
}
