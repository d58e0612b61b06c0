/*
 * Handles submit clicks for two forms backed by an IntroViewModel, chosen by mode. Mode 0 checks
 * the change-password fields and sends the change request; any other mode checks the profile
 * fields and calls viewModel.register. Each failed check shows a snackbar on the clicked view.
 * viewModel must be set before the first click, as ChangePasswordBindingImpl does in
 * executeBindings, because onClick uses it without a null check.
 */
package app.binding;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callback.ApiCallback;
import api.ApiManager;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;

import java.util.Objects;

import viewmodel.ChangePasswordCallback;
import viewmodel.IntroViewModel;

public final class FormClickListener implements View.OnClickListener{
    public IntroViewModel viewModel;
    public final int mode;

    public FormClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View clickedView) {
        switch(mode){
            case 0:
                // Kept on the view model so that snackbars and the request callback below both use
                // the clicked view.
                viewModel.view = clickedView;
                boolean isValid = true;
                boolean isInternetOn = true;
                // The outer test catches empty fields or a new password shorter than 3; the inner
                // chain names one problem. Example: old "abc", new "ab", confirm "ab" gets past
                // the empty checks, and length 2 is below 3, so the last branch shows the too-weak
                // text. With a new password of 3 or more characters, only an empty confirm leads
                // here, which the third branch reports.
                if(viewModel.oldPassword.isEmpty()||viewModel.newPassword.isEmpty()||viewModel.newPassword.length()<3
                        ||viewModel.confirmPassword.isEmpty()){
                    isValid = false;
                    if(viewModel.oldPassword.isEmpty()){
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter Old Password");
                    }else if(viewModel.newPassword.isEmpty()){
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter New Password");
                    }else if(viewModel.newPassword.length()>=3){
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter Confirm New Password");
                    }else{
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"New Password too week! Please Enter at least 4 character!");
                    }
                }else{
                    // The pattern sees the trimmed new password, while the match against
                    // confirmPassword compares the untrimmed strings.
                    if(!(IntroViewModel.PASSWORD_PATTERN.matcher(viewModel.newPassword.trim()).matches())){
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"New Password too week! Please Enter at least 4 character!");
                        isValid = false;
                    }else if(!viewModel.newPassword.equals(viewModel.confirmPassword)){
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Confirm password not matched");
                        isValid = false;
                    }
                }
                if(isValid){
                    ConnectivityManager cm =
                            (ConnectivityManager)viewModel.activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // No active network means a toast and no request; the form stays as entered.
                    if(activeNetwork == null){
                        MainActivity.perfConfig.displayToast("No Internet Connection");
                        isInternetOn = false;
                    }
                    if(isInternetOn){
                        // registerResult gets 2 before the request is sent.
                        viewModel.registerResult.setValue(2);
                        Context applicationContext = viewModel.activity.getApplicationContext();
                        // The shared ApiManager.instance is created on demand, yet the request
                        // itself goes through a separate ApiManager built with a
                        // ChangePasswordCallback.
                        if(ApiManager.instance == null){
                            ApiManager.instance = new ApiManager(applicationContext);
                        }
                        ApiManager apiManager = new ApiManager(new ChangePasswordCallback(viewModel), viewModel.activity.getApplicationContext(), 0);
                        View view = viewModel.view;
                        FragmentActivity activity = viewModel.activity;
                        // At this point newPassword equals confirmPassword, so sending confirmPassword as the new
                        // password sends the value that passed the pattern check.
                        String oldPassword = viewModel.oldPassword;
                        String newPassword = viewModel.confirmPassword;
                        Log.d("userRepo", "changePasswordCall");
                        ProgressDialog dialog = new ProgressDialog(activity);
                        apiManager.progressDialog = dialog;
                        dialog.setMessage("Please Wait a moment");
                        ((ProgressDialog) apiManager.progressDialog).setCanceledOnTouchOutside(false);
                        ((ProgressDialog) apiManager.progressDialog).show();
                        // The request runs asynchronously with the user id from
                        // MainActivity.perfConfig; its result goes to an ApiCallback built from
                        // apiManager, the clicked view and code 2.
                        apiManager.apiService.changePassword(MainActivity.perfConfig.readUserId(), oldPassword, newPassword)
                                .enqueue(new ApiCallback(apiManager, view, 2));
                    }
                }
                break;
            default:
                viewModel.view = clickedView;
                // Birth date counts as missing when it still holds the placeholder text or is
                // empty.
                if(Objects.equals(viewModel.birthDate.getValue(), "Select Date of Birth") || Objects.equals(viewModel.birthDate.getValue(), "")){
                    IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter Date Of Birth");
                }else if(viewModel.donatedBefore==1){
                    // A past donor needs both a total and a last donate date; if both are missing,
                    // both snackbars are shown, one after the other.
                    if(Objects.equals(viewModel.lastDonateDate.getValue(), "Select Last Donate Date") || Objects.equals(viewModel.lastDonateDate.getValue(), "") || viewModel.totalDonate.equals("")){
                        if(viewModel.totalDonate.equals("")){
                            IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Type Total Donate Number");
                        }
                        if(Objects.equals(viewModel.lastDonateDate.getValue(), "") || Objects.equals(viewModel.lastDonateDate.getValue(), "Select Last Donate Date")){
                            IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Enter the last donate date");
                        }
                    }else if(viewModel.email.isEmpty()){
                        // Email is optional: empty registers with "", and a non-empty one must
                        // match Patterns.EMAIL_ADDRESS.
                        viewModel.register("",viewModel.totalDonate, viewModel.lastDonateDate.getValue(), viewModel.birthDate.getValue());
                    }else if(Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()){
                        viewModel.register(viewModel.email,viewModel.totalDonate, viewModel.lastDonateDate.getValue(), viewModel.birthDate.getValue());
                    }else {
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter valid email...");
                    }
                }else if(viewModel.donatedBefore==2){
                    if(viewModel.email.isEmpty()){
                        viewModel.register("","0", "", viewModel.birthDate.getValue());
                    }else if(Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()){
                        viewModel.register(viewModel.email,"0", "", viewModel.birthDate.getValue());
                    }else {
                        IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please Enter valid email..");
                    }
                }else{
                    // Reached for any donatedBefore other than 1 or 2.
                    IntroActivity.perfConfig.displaySnackBar(viewModel.view,"Please select have you donated button.");
                }
                break;
        }
    }


}
