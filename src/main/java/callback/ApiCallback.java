/*
 * Handles three kinds of ApiManager calls. For kinds 0 and 2 it first dismisses the manager's
 * progress dialog, then checks the reply and either shows a snackbar on the given view or hands
 * the body to a LiveData on the owner's view model. Kind 1 shows no dialog and, on success, stores
 * the user and calls the owner's onRefresh. onFailure cancels the call and shows a timeout toast
 * for every kind, dismissing the dialog for kinds 0 and 2.
 */
package callback;

import android.app.ProgressDialog;
import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.User;

import api.ApiManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import viewmodel.ChangePasswordCallback;
import viewmodel.ViewModelHolder;

/**
 * Server reply handler for the view models' ApiManager calls; kind selects the call and what
 * apiManager.owner is cast to.
 */
public final class ApiCallback implements Callback {
    public final ApiManager apiManager;
    public final View view;
    /**
     * Chooses the branch in both onResponse and onFailure; a kind other than 0, 1 or 2 does
     * nothing.
     */
    public final int kind;

    public ApiCallback(ApiManager apiManager, View view, int kind) {
        this.apiManager = apiManager;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: { // kind 0: complete profile (register): store the record; the reply goes to the view model's registerReply
                ((ProgressDialog) apiManager.progressDialog).dismiss();
                User user = (User) response.body();
                // An HTTP error or an empty body stops here with the status code in the snackbar,
                // for example "Something Going Wrong! [500]", and registerReply is not set.
                if (!response.isSuccessful() || user == null) {
                    IntroActivity.perfConfig.displaySnackBar(view, "Something Going Wrong! [" + response.code() + "]");
                    return;
                }
                // A reply carrying the error flag is not stored, but it is still passed on below
                // so its observer gets the server's answer.
                if (!user.isError()) IntroActivity.perfConfig.writeUser(user);
                ((ViewModelHolder) apiManager.owner).viewModel.registerReply.setValue(user);
                return;
            }
            case 1: { // kind 1: profile refresh (searchDonor): store the fresh record, then the owner redraws
                User user = (User) response.body();
                // Here the error flag also stops the flow: the snackbar shows the server's message
                // when there is a body, and the status code otherwise.
                if (!response.isSuccessful() || user == null || user.isError()) {
                    MainActivity.perfConfig.displaySnackBar(view, user == null ? "Something Going Wrong! [" + response.code() + "]" : user.getMessage());
                    return;
                }
                // The record is written before the owner's onRefresh runs.
                MainActivity.perfConfig.writeUser(user);
                ((RefreshCompleteListener) apiManager.owner).onRefresh();
                return;
            }
            case 2: { // kind 2: change password: the reply goes to the view model's statusMessage
                ((ProgressDialog) apiManager.progressDialog).dismiss();
                Default_Contact reply = (Default_Contact) response.body();
                if (!response.isSuccessful() || reply == null) {
                    MainActivity.perfConfig.displaySnackBar(view, "Something Going Wrong! [" + response.code() + "]");
                    return;
                }
                ((ChangePasswordCallback) apiManager.owner).viewModel.statusMessage.setValue(reply);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 0: // kind 0: complete profile
                ((ProgressDialog) apiManager.progressDialog).dismiss();
                // The toast names a timeout whatever the actual failure was.
                call.cancel();
                IntroActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
            case 1: // kind 1: profile refresh
                call.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
            case 2: // kind 2: change password
                ((ProgressDialog) apiManager.progressDialog).dismiss();
                call.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                return;
        }
    }
}
