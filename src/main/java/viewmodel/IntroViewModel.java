/*
 * Holds state for the intro and sign-up screens: LiveData the views observe, plain fields for form
 * input, and actions that open pages or send a registration. The hosting screen must assign
 * activity and view before any action runs. Every action uses activity, and register also hands
 * view to its callback.
 */
package viewmodel;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.briveno.alrarel.View.Activity.IntroActivity;

import java.util.regex.Pattern;

import api.ApiManager;
import callback.ApiCallback;

public final class IntroViewModel extends ViewModel {

    /**
     * Matches text of at least four characters with no whitespace. The lookahead requires the
     * whole input to be non-whitespace, so "abcd" matches while "ab cd" and "abc" do not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=\\S+$).{4,}$");

    public View view;
    public FragmentActivity activity;
    public final MutableLiveData registerResult = new MutableLiveData<>();
    public final MutableLiveData loginResult = new MutableLiveData<>();
    public final MutableLiveData otpResult = new MutableLiveData<>();
    public MutableLiveData statusMessage = new MutableLiveData<>();
    public MutableLiveData formChoice = new MutableLiveData();
    public MutableLiveData registerReply = new MutableLiveData();
    public final MutableLiveData<String> birthDate = new MutableLiveData<>();
    public final MutableLiveData<String> lastDonateDate = new MutableLiveData<>();

    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    public String email = "";
    public String totalDonate = "";
    public int donatedBefore = 0;

    public IntroViewModel() {}

    public final void openFacebookPageFirst() {
        Uri uri;
        Intent intent;
        try {
            uri = Uri.parse("fb://page/100000000000001");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("https://www.facebook.com/100000000000001");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * Same app-first, web-fallback order as openFacebookPageFirst, for the second page.
     */
    public final void openFacebookPageSecond() {
        Uri uri;
        Intent intent;
        try {
            uri = Uri.parse("fb://page/100000000000002");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("https://www.facebook.com/100000000000002");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * Every selection is published, but only 1 or 2 is stored in donatedBefore; any other value
     * keeps the previous donatedBefore.
     */
    public final void onFormChoice(Integer selectedId) {
        formChoice.setValue(selectedId);
        // Unboxing selectedId here means a null argument throws NullPointerException after
        // formChoice has already been updated.
        if (selectedId == 1 || selectedId == 2) {
            donatedBefore = selectedId;
        }
    }

    public final void register(String email, String totalDonate, String lastDonate, String dob) {
        Context applicationContext = activity.getApplicationContext();
        // Creates the shared ApiManager instance on first use. The request itself goes through a
        // separate ApiManager built around a ViewModelHolder wrapping this model.
        if (ApiManager.instance == null) {
            ApiManager.instance = new ApiManager(applicationContext);
        }
        ApiManager apiManager = new ApiManager(new ViewModelHolder(this), activity.getApplicationContext());
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // The dialog is stored on apiManager and shown before the request is enqueued, so it is
        // already visible when the call starts.
        apiManager.progressDialog = progressDialog;
        progressDialog.setMessage("Please Wait a moment");
        ((ProgressDialog) apiManager.progressDialog).setCanceledOnTouchOutside(false);
        ((ProgressDialog) apiManager.progressDialog).show();
        // Sends the stored user id along with the four form values; the ApiCallback receives the
        // manager, the view and mode 0.
        apiManager.apiService
                .register(IntroActivity.perfConfig.readUserId(), email, totalDonate, lastDonate, dob)
                .enqueue(new ApiCallback(apiManager, view, 0));
    }

}
