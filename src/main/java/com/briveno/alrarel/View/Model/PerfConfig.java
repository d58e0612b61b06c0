/*
 * Wraps one private SharedPreferences file and gives a typed read and write pair per stored
 * setting, with short helpers for toasts, snackbars and dialogs. Every write goes through put,
 * which picks the editor call from the value's runtime class and applies in the background;
 * writeUser fans a whole User reply out to these writers. The last snackbar and loading dialog are
 * kept in fields so the static dismiss helpers and the screens can close them later. The
 * notification count is also mirrored into a static LiveData shared by every instance.
 */
package com.briveno.alrarel.View.Model;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's stored settings (the logged-in user's profile, flags and counters) in SharedPreferences,
 * plus the toast, snackbar, loading and result dialogs the screens show.
 */
public class PerfConfig {

    public final String SET_FRAGMENT = "setFragment";
    public final String OPEN_MY_REQUEST_FRG = "openMyRequestFragment";
    /**
     * Static, so one counter is shared by all instances; it is separate from the stored
     * location_added setting.
     */
    public static int locationAddedCounter = 0;
    /**
     * Static so every instance posts to and is observed through the same LiveData; it holds no
     * value until writeNotification or getNotificationCount posts one.
     */
    private static final MutableLiveData<Integer> notificationCount = new MutableLiveData<>();

    public final Context context;
    public final SharedPreferences sharedPreferences;
    /**
     * Holds the dialog from the latest LoadingBar call; a new call replaces the reference, so
     * callers close the dialog through this field.
     */
    public Dialog loadingBar;
    /**
     * Latest snackbar built by any display method; null until one is shown, and the static dismiss
     * helpers close whichever one it holds.
     */
    public Snackbar snackbar;

    /**
     * Every instance opens the same named file in private mode, so all of them read and write one
     * shared store.
     */
    public PerfConfig(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("AlraRel", Context.MODE_PRIVATE);
    }

    // ---- UI helpers

    public void displayToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void displayToastLong(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void displaySnackBar(View view, String message) {
        // Each duration passes its own mode number (2, 1 or 0) on to the OK action's listener.
        showSnackBar(view, message, Snackbar.LENGTH_SHORT, 2);
    }

    public void displaySnackBarLong(View view, String message) {
        showSnackBar(view, message, Snackbar.LENGTH_LONG, 1);
    }

    public void displaySnackBarIndefinite(View view, String message) {
        showSnackBar(view, message, Snackbar.LENGTH_INDEFINITE, 0);
    }

    /**
     * Indefinite and without an OK action, so it stays until closed through the snackbar field;
     * the spinner is added to the snackbar's own view group.
     */
    public void displaySnackBarWithProgressBar(View view, String message) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        ((ViewGroup) snackbar.getView()).addView(new ProgressBar(view.getContext()));
        snackbar.show();
    }

    /**
     * The snackbar is stored in the field before it is shown, and its OK listener receives this
     * instance along with the mode.
     */
    private void showSnackBar(View view, String message, int duration, int mode) {
        snackbar = Snackbar.make(view, message, duration);
        snackbar.setAction("OK", new PerfConfigClickListener(this, mode));
        snackbar.show();
    }

    /**
     * Closes whatever config.snackbar holds; a display method must already have run on that same
     * instance, since the field starts null.
     */
    public static void dismissSnackBar(PerfConfig config, View view) {
        config.snackbar.dismiss();
    }

    public static void dismissSnackBarLong(PerfConfig config, View view) {
        config.snackbar.dismiss();
    }

    public static void dismissSnackBarIndefinite(PerfConfig config, View view) {
        config.snackbar.dismiss();
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays open until code dismisses it through
     * loadingBar.
     */
    public void LoadingBar(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        loadingBar = dialog;
        dialog.show();
    }

    public void showSuccessDialog(Activity activity) {
        showResultDialog(activity, "Success!", 0);
    }

    public void showErrorDialog(Activity activity) {
        showResultDialog(activity, "Something went wrong! Please try again.", 1);
    }

    /**
     * Shows the message without buttons, then schedules DialogDismissTask on the main looper after
     * 2000 ms with mode 0 for success or 1 for error.
     */
    private void showResultDialog(Activity activity, String message, int mode) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog, mode), 2000);
    }

    // ---- stored settings

    public boolean ClearSharedPreferences() {
        return sharedPreferences.edit().clear().commit();
    }

    /**
     * Each of the fifteen writers does its own edit and apply, so the copy is not one atomic
     * batch; the completion percent comes from the reply's inherited field.
     */
    public void writeUser(User user) {
        writeUserId(user.userId);
        writeUserName(user.name);
        writeNumber(user.phone);
        writeBloodGroup(user.bloodGroup);
        writeGender(user.gender);
        writeDOB(user.dob);
        writeEmail(user.email);
        writeLastDonate(user.lastDonate);
        writeTotalDonate(user.totalDonate);
        writeLocation(user.location);
        writeLocationAddedCount(user.locationCount);
        writeImage(user.image);
        writeReferralCode(user.referralCode);
        writeAvailableForDonate(user.availableForDonate);
        writeProfileCompletionCount(user.getProfileCompletionPoint());
    }

    /**
     * Boolean and Integer go to their typed puts; anything else is cast to String, so a null value
     * reaches putString and any other type throws ClassCastException.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        editor.apply();
    }

    /**
     * Each pair shares one key, and the read default is what a fresh or cleared store returns: for
     * example total_donate reads "0" and image reads "default" before any write.
     */
    public boolean readLoginStatus() { return sharedPreferences.getBoolean("login_status", false); }
    public void writeLoginStatus(boolean status) { put("login_status", status); }

    public String readUserId() { return sharedPreferences.getString("user_id", ""); }
    public void writeUserId(String userId) { put("user_id", userId); }

    public String readNumber() { return sharedPreferences.getString("number", ""); }
    public void writeNumber(String number) { put("number", number); }

    public String readUserName() { return sharedPreferences.getString("user_name", ""); }
    public void writeUserName(String name) { put("user_name", name); }

    public String readBloodGroup() { return sharedPreferences.getString("blood_group", ""); }
    public void writeBloodGroup(String bloodGroup) { put("blood_group", bloodGroup); }

    public int readGender() { return sharedPreferences.getInt("gender", 0); }
    public void writeGender(int gender) { put("gender", gender); }

    public String readDOB() { return sharedPreferences.getString("dob", ""); }
    public void writeDOB(String dob) { put("dob", dob); }

    public String readEmail() { return sharedPreferences.getString("email", ""); }
    public void writeEmail(String email) { put("email", email); }

    /**
     * A missing date reads as N/A rather than as an empty string.
     */
    public String readLastDonate() { return sharedPreferences.getString("last_donate", "N/A"); }
    public void writeLastDonate(String lastDonate) { put("last_donate", lastDonate); }

    public String readTotalDonate() { return sharedPreferences.getString("total_donate", "0"); }
    public void writeTotalDonate(String totalDonate) { put("total_donate", totalDonate); }

    public String readLocation() { return sharedPreferences.getString("location", ""); }
    public void writeLocation(String location) { put("location", location); }

    public int readLocationAddedCount() { return sharedPreferences.getInt("location_added", 0); }
    public void writeLocationAddedCount(int count) { put("location_added", count); }

    public String readImage() { return sharedPreferences.getString("image", "default"); }
    public void writeImage(String image) { put("image", image); }

    public String readReferralCode() { return sharedPreferences.getString("referral_code", ""); }
    public void writeReferralCode(String code) { put("referral_code", code); }

    /**
     * Returns a boxed Boolean built from the primitive read, so it is never null.
     */
    public Boolean readAvailableForDonate() { return sharedPreferences.getBoolean("available_for_donate", false); }
    public void writeAvailableForDonate(boolean available) { put("available_for_donate", available); }

    public int readProfileCompletionCount() { return sharedPreferences.getInt("profile_completion", 0); }
    public void writeProfileCompletionCount(int percent) { put("profile_completion", percent); }

    public String readToken() { return sharedPreferences.getString("token", ""); }
    public void writeToken(String token) { put("token", token); }

    public boolean readTokenUpdate() { return sharedPreferences.getBoolean("token_update", false); }
    public void writeTokenUpdate(boolean update) { put("token_update", update); }

    public boolean readDefaultTopic() { return sharedPreferences.getBoolean("default_topic", false); }
    public void writeDefaultTopic(boolean subscribed) { put("default_topic", subscribed); }

    /**
     * Defaults to true, so this flag is on until something writes false.
     */
    public boolean readOnBoardStatus() { return sharedPreferences.getBoolean("on_board", true); }
    public void writeOnBoardStatus(boolean show) { put("on_board", show); }

    public int readNotification() { return sharedPreferences.getInt("notification", 0); }
    /**
     * Stores the count first, then posts it to the shared LiveData; postValue delivers on the main
     * thread later, so observers see the new value after this returns.
     */
    public void writeNotification(int count) {
        put("notification", count);
        notificationCount.postValue(count);
    }

    /**
     * Re-posts the stored count on every call, so a new observer gets the persisted value even if
     * nothing wrote it in this process.
     */
    public LiveData<Integer> getNotificationCount() {
        notificationCount.postValue(readNotification());
        return notificationCount;
    }
}
