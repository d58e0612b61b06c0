/*
 * Backs the profile screen. loadProfile copies stored user data from MainActivity.perfConfig into
 * LiveData and derives display text: the formatted last-donation date, the gender label and the
 * wait until the next allowed donation. onMenuItemClick publishes each selected id to menuAction
 * and turns it into navigation, sharing, logout, a profile reload or a network donor refresh. Two
 * DatePickerListener fields write picked dates back into this model. The hosting screen must set
 * activity and view before these actions run.
 */
package viewmodel;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.AboutActivity;
import com.briveno.alrarel.View.Activity.ChangePasswordActivity;
import com.briveno.alrarel.View.Activity.ContactActivity;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.ImageFullViewActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.briveno.alrarel.View.Activity.ReferCodeActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import api.ApiManager;
import callback.ApiCallback;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public final class ProfileViewModel extends ViewModel {

    public View view;
    public FragmentActivity activity;
    public MutableLiveData menuAction = new MutableLiveData();
    public final MutableLiveData donorName = new MutableLiveData<>();
    public final MutableLiveData totalDonate = new MutableLiveData<>();
    public final MutableLiveData availableForDonate = new MutableLiveData<>();
    public final MutableLiveData lastDonateDate = new MutableLiveData<>();
    public final MutableLiveData lastDonateDisplay = new MutableLiveData<>();
    public final MutableLiveData genderId = new MutableLiveData<>();
    public final MutableLiveData genderLabel = new MutableLiveData<>();
    public final MutableLiveData location = new MutableLiveData<>();
    public final MutableLiveData donateRange = new MutableLiveData<>();
    public final MutableLiveData phone = new MutableLiveData<>();
    public final MutableLiveData email = new MutableLiveData<>();
    public final MutableLiveData dateOfBirth = new MutableLiveData<>();
    public final MutableLiveData birthDate = new MutableLiveData<>();
    public final MutableLiveData bloodGroup = new MutableLiveData<>();
    public final MutableLiveData editMode = new MutableLiveData<>();
    public final MutableLiveData referralCode = new MutableLiveData<>();
    /**
     * The mode 0 listener fills dateOfBirth and the mode 1 listener fills lastDonateDate;
     * showDatePicker reaches them through modes 1 and 2.
     */
    public final DatePickerListener birthDatePicker = new DatePickerListener(this, 0);
    public final DatePickerListener lastDonateDatePicker = new DatePickerListener(this, 1);

    public ProfileViewModel() {}

    /**
     * Opens the full-screen image view only when a stored image link exists and is non-empty,
     * passing it under the "imageLnk" extra; otherwise nothing happens.
     */
    public final void openProfileImage() {
        if(MainActivity.perfConfig.readImage() != null) {
            if(MainActivity.perfConfig.readImage().equals("") || MainActivity.perfConfig.readImage().isEmpty()) {}
            else {
                Intent intent = new Intent(activity, ImageFullViewActivity.class);
                intent.putExtra("imageLnk", MainActivity.perfConfig.readImage());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Copies a share message containing the stored referral code to the system clipboard and
     * confirms with a snack bar; an empty code does nothing.
     */
    public final void copyReferralCode() {
        if(!MainActivity.perfConfig.readReferralCode().isEmpty()) {
            String shareText = "Hey, My AlraRel Referral Code is: " + MainActivity.perfConfig.readReferralCode() + " \nDownload AlraRel from the Play Store and create an account with my referral code. https://play.google.com/store/apps/details?id=com.briveno.alrarel";
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Referral Code", shareText);
            clipboard.setPrimaryClip(clip);
            MainActivity.perfConfig.displaySnackBar(view, "Code Copied");
        }
    }

    /**
     * Every id, including unhandled ones, is first published to menuAction. The checks below are
     * separate ifs, but each tests a different value, so at most one branch runs. Id 1 stops right
     * after publishing, and ids with no branch, such as the 20 sent by loadProfile, only publish.
     */
    public final void onMenuItemClick(Integer selectedId) {
        menuAction.setValue(selectedId);
        if (selectedId == 1) {
            return;
        }
        if (selectedId == 2) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        }
        if (selectedId == 3) {
            activity.startActivity(new Intent(activity, ChangePasswordActivity.class));

        }
        if (selectedId == 4) {
            activity.startActivity(new Intent(activity, DonateLocationActivity.class));
        }
        if (selectedId == 5) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        }
        if (selectedId == 6) {
            activity.startActivity(new Intent(activity, ContactActivity.class));
        }
        if (selectedId == 7) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = activity.getResources().getString(R.string.moto) + ". Download AlraRel App. \nhttps://play.google.com/store/apps/details?id=com.briveno.alrarel";
            String shareSubject = "Download AlraRel App";
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
        if (selectedId == 8) {
            // Logout needs an activity and a successful clear of stored preferences. Only then
            // does it open the login screen and finish the current activity, removing it from the
            // back stack.
            if (activity != null && MainActivity.perfConfig.ClearSharedPreferences()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        if (selectedId == 9) {
            // Reloads all LiveData from stored preferences. loadProfile ends by publishing 20,
            // which no branch here handles, so this does not recurse.
            loadProfile();
        }
        if (selectedId == 10) {
            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network is treated as offline: a snack bar is shown and no request is
            // sent.
            if (connectivityManager.getActiveNetworkInfo() == null)
                MainActivity.perfConfig.displaySnackBar(view, "No Internet Connection");
            else
                isConnected = true;
            if (isConnected) {
                Context applicationContext = activity.getApplicationContext();
                // Creates the shared ApiManager on first use. The search runs on a separate
                // ApiManager whose listener is a RefreshCompleteListener given 9 and this model.
                if (ApiManager.instance == null) {
                    ApiManager.instance = new ApiManager(applicationContext);
                }
                ApiManager apiManager = new ApiManager(new callback.RefreshCompleteListener(9, this), activity.getApplicationContext());
                // Looks up the donor by the stored phone number; the ApiCallback receives mode 1.
                apiManager.apiService
                        .searchDonor(MainActivity.perfConfig.readNumber())
                        .enqueue(new ApiCallback(apiManager, view, 1));
            }
        }
        if (selectedId == 11) {
            activity.startActivity(new Intent(activity, ReferCodeActivity.class));
        }
    }

    /**
     * Mode 1 uses birthDatePicker and mode 2 uses lastDonateDatePicker; both open on today's date.
     */
    public final void showDatePicker(int mode) {
        DatePickerDialog datePickerDialog = null;
        final Calendar cldr = Calendar.getInstance();
        final int day = cldr.get(Calendar.DAY_OF_MONTH);
        final int month = cldr.get(Calendar.MONTH);
        final int year = cldr.get(Calendar.YEAR);
        switch (mode) {
            case 1:
                datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthDatePicker, year, month, day);
                break;
            case 2:
                datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth, lastDonateDatePicker, year, month, day);
                break;
        }
        // Caps selectable dates at the current moment, so neither a birth date nor a last donation
        // can be set in the future.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    public final void setGenderLabel(String label) {
        genderLabel.setValue(label);
    }

    public final void setDonateRange(String label) {
        donateRange.setValue(label);
    }

    public final void loadProfile() {
        String name = MainActivity.perfConfig.readUserName();
        donorName.setValue(name);
        String phoneNo = MainActivity.perfConfig.readNumber();
        phone.setValue(phoneNo);
        String totalDonateCount = MainActivity.perfConfig.readTotalDonate();
        totalDonate.setValue(totalDonateCount);
        Boolean donateEligible = MainActivity.perfConfig.readAvailableForDonate();
        availableForDonate.setValue(donateEligible);
        String code = MainActivity.perfConfig.readReferralCode();
        referralCode.setValue(code);
        Integer myGender = MainActivity.perfConfig.readGender();
        genderId.setValue(myGender);
        // Gender 0, or any value other than 1, 2 or 3, leaves genderLabel at its previous value;
        // genderId is still updated above.
        if(MainActivity.perfConfig.readGender() != 0) {
            if(MainActivity.perfConfig.readGender() == 1) setGenderLabel("Male");
            else if(MainActivity.perfConfig.readGender() == 2) setGenderLabel("Female");
            else if(MainActivity.perfConfig.readGender() == 3) setGenderLabel("Other");
        }
        String theLocation = MainActivity.perfConfig.readLocation();
        location.setValue(theLocation);
        
        // A stored last-donation value that is null, empty or "N/A" goes to the else branch, which
        // shows "N/A" and allows donating anytime.
        if(MainActivity.perfConfig.readLastDonate() != null && !MainActivity.perfConfig.readLastDonate().equals("") && !MainActivity.perfConfig.readLastDonate().equals("N/A")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // The stored value is read as yyyy-MM-dd and shown in the default locale's medium
                // date style, or as the raw string if it cannot be parsed.
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                Date convertedDate = simpleDateFormat.parse(MainActivity.perfConfig.readLastDonate());
                Objects.requireNonNull(convertedDate);
                String formattedDate= df.format(convertedDate);
                lastDonateDisplay.setValue(formattedDate);
            } catch (ParseException e) {
                lastDonateDisplay.setValue(MainActivity.perfConfig.readLastDonate());
            }
            // lastDonateDate keeps the raw stored string, unlike lastDonateDisplay.
            lastDonateDate.setValue(MainActivity.perfConfig.readLastDonate());
            try {
                String lastDonate = MainActivity.perfConfig.readLastDonate();
                // Formatting today and parsing it back drops the time of day, so both dates sit at
                // midnight and the period counts whole days.
                String currentDate = simpleDateFormat.format(Calendar.getInstance().getTime());

                Date lastDonateDay = simpleDateFormat.parse(lastDonate);
                Date today = simpleDateFormat.parse(currentDate);

                long time1 = Objects.requireNonNull(lastDonateDay).getTime();
                long time2 = Objects.requireNonNull(today).getTime();
                // The period is split into years, months and days, so the month test alone is not
                // enough. A gap of 1 year 2 months has months 2, and only the years check sends it
                // to "Anytime".
                Period sinceLastDonate = new Period(time1, time2, PeriodType.yearMonthDay());
                if (sinceLastDonate.getMonths() < 4) {
                    if (sinceLastDonate.getYears() < 1) {
                        Calendar nextDonate = Calendar.getInstance();
                        nextDonate.setTime(lastDonateDay);
                        // The next allowed day is one day and four months after the last donation;
                        // adding zero years changes nothing. Example: donation on the 10th and
                        // today the 5th of the next month gives 0 months, so the next day is the
                        // 11th four months after the donation. The wait is then 3 months 6 days,
                        // shown as "After 3 Months 6 Days".
                        nextDonate.add(Calendar.DATE, 1);
                        nextDonate.add(Calendar.MONTH, 4);
                        nextDonate.add(Calendar.YEAR, 0);
                        // Round-tripping through the formatter drops the time of day, matching how
                        // today was built.
                        Date nextDonateDay = simpleDateFormat.parse(simpleDateFormat.format(nextDonate.getTime()));
                        long time3 = Objects.requireNonNull(nextDonateDay).getTime();
                        Period untilNextDonate = new Period(time2, time3, PeriodType.yearMonthDay());
                        int year = untilNextDonate.getYears();
                        int month = untilNextDonate.getMonths();
                        int day = untilNextDonate.getDays();
                        // Month text appears only when months are above zero, with "Month" for
                        // exactly one. When years are above zero, that text replaces the whole
                        // string.
                        String monthUnit = month > 1 ? "Months" : "Month";
                        String waitText = "After " + day + " Days";
                        if(month > 0) waitText = "After " + month + " " + monthUnit + " " + day + " Days";
                        if(year > 0) waitText = "After " + year + " Year " + month + " " + monthUnit + " " + day + " Days";
                        setDonateRange(waitText);

                    } else setDonateRange("Anytime");
                } else setDonateRange("Anytime");
            } catch (ParseException e) {
                // A parse failure prints the trace and shows a long toast; donateRange keeps
                // whatever it held before.
                e.printStackTrace();
                MainActivity.perfConfig.displayToastLong("Error: " + e);
            }
        } else {
            lastDonateDate.setValue("N/A");
            lastDonateDisplay.setValue("N/A");
            setDonateRange("Anytime");
        }


        // Ends by publishing 20 to menuAction. onMenuItemClick has no branch for 20, so only
        // observers of menuAction react.
        onMenuItemClick(20);
    }

    public final void setEditMode(Integer mode) {
        editMode.setValue(mode);
    }

    /**
     * Opens a chooser to send the referral message as plain text; unlike copyReferralCode, it does
     * not check for an empty code.
     */
    public final void shareReferralCode() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "Hey, My AlraRel Referral Code is: " + MainActivity.perfConfig.readReferralCode() + " \nDownload AlraRel from the Play Store and create an account with my referral code. https://play.google.com/store/apps/details?id=com.briveno.alrarel";
        String shareSubject = "AlraRel Referral Code";
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }
}
