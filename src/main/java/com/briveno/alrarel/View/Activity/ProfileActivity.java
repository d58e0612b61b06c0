/*
 * Profile editing screen. It fills ProfileViewModel from the values stored in
 * MainActivity.perfConfig and marks the stored gender button. It shows the stored birth date in
 * the locale's medium format and selects the stored blood group in the spinner. The photo, gender
 * and update buttons get listeners that receive this activity, and ProfileSubmitListener also gets
 * the root view and view model. Picking an image needs a runtime permission: a granted result for
 * request 555 calls pickImage. A picker result for request code 12 puts the chosen image on
 * editAvatarImage and stores it in imageUri.
 */
package com.briveno.alrarel.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;
import com.github.dhaval2404.imagepicker.ImagePicker;

import api.ApiClient;

import app.form.ActivityObserver;
import app.form.ProfileClickListener;
import app.form.ProfileSubmitListener;

import app.binding.ProfileEditBaseBinding;

import viewmodel.ProfileViewModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Profile screen: copies stored profile values into ProfileViewModel and wires the photo, gender
 * and update buttons.
 */
public class ProfileActivity extends AppCompatActivity {


    public ProfileEditBaseBinding binding;
    /**
     * Stays null when the stored gender is 0; otherwise it holds that number as text, for example
     * "2".
     */
    public String selectedGender = null;
    /**
     * Set only when an image result has a usable uri; it keeps the last chosen image for code
     * holding this activity.
     */
    public Uri imageUri;
    public static final int defaultValue = 0;
    /**
     * Passed to ImagePicker.start as the request code; it is 0 unless something changes it.
     */
    public int pickerRequestCode = defaultValue;


    /**
     * init views
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        // ViewModelProviders.of(this) returns the same ProfileViewModel across configuration
        // changes, so its activity and view fields are set again on each onCreate to point at the
        // current instances.
        ProfileViewModel mViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        mViewModel.activity = this;
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        View view = mViewModel.view = binding.getRoot();

        mViewModel.onMenuItemClick(10);

        // observe needs a non-null LiveData. An existing one is kept, and LiveData gives a new
        // observer its latest value once the activity is started, so ActivityObserver may run for
        // a value set before this point.
        if (mViewModel.menuAction == null)
            mViewModel.menuAction = new MutableLiveData<>();
        mViewModel.menuAction.observe(this,
                new ActivityObserver(this, mViewModel, 1));

        // Read ProfileUser and bind it
        bindProfile(mViewModel);

        binding.selectImageButton.setOnClickListener(new ProfileClickListener(this, 0));
        // The submit listener gets both the root view and the view model that bindProfile has just
        // filled.
        binding.updateButton.setOnClickListener(new ProfileSubmitListener(this, view, mViewModel));

        binding.maleButton.setOnClickListener(new ProfileClickListener(this, 1));
        binding.femaleButton.setOnClickListener(new ProfileClickListener(this, 2));

        binding.otherButton.setOnClickListener(new ProfileClickListener(this, 3));


    }

    /**
     * Opens image picker with predefined resolution
     *
     * @implNote Edit the maxResultSize according to your need
     */
    public final void pickImage() {
        // Requires that permission was granted; onRequestPermissionsResult calls this only for a
        // granted request 555.
        ImagePicker.with(ProfileActivity.this)
                .crop()    //Crop image
                .compress(1024)            //Final image size will be less than 1 MB(Optional).
                .maxResultSize(720, 720)   //Final image resolution will be at most 720 x 720 (Optional).
                .start(pickerRequestCode);
    }


    /**
     * Applies red style to the button
     *
     * @param button button on which to apply the style
     */
    public final void styleRedButton(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.red));
        button.setTextColor(Color.WHITE);
    }

    /**
     * Applies neutral style to the button
     *
     * @param button button on which to apply the style
     */
    public final void styleNeutralButton(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.white));
        button.setTextColor(Color.BLACK);
    }

    /**
     * Binds the profile data to the view model
     */
    public final void bindProfile(ProfileViewModel mViewModel) {
        String inputDate = "";
        String formattedDate = "";

        // Load the stored profile image unless it is marked as default or empty
        if (!(MainActivity.perfConfig.readImage()).equals("default") && !(MainActivity.perfConfig.readImage()).equals("")) {
            try {
                RequestCreator creator = Picasso.get().load(ApiClient.getBaseUrl(getApplicationContext()) + MainActivity.perfConfig.readImage());
                creator.error(R.drawable.icon_user);
                creator.into(binding.avatarImage);
            } catch (Exception e) {
                binding.avatarImage.setImageResource(R.drawable.icon_user);
            }
        }

        // setValue must run on the main thread, which holds here because bindProfile is called
        // from onCreate.
        mViewModel.phone.setValue(MainActivity.perfConfig.readNumber());

        mViewModel.birthDate.setValue(MainActivity.perfConfig.readDOB());

        mViewModel.donorName.setValue(MainActivity.perfConfig.readUserName());

        mViewModel.email.setValue(MainActivity.perfConfig.readEmail());

        mViewModel.referralCode.setValue(MainActivity.perfConfig.readReferralCode());

        mViewModel.genderId.setValue(MainActivity.perfConfig.readGender());

        mViewModel.location.setValue(MainActivity.perfConfig.readLocation());


        //======GENDER======
        if (MainActivity.perfConfig.readGender() != 0) {
            selectedGender = String.valueOf(MainActivity.perfConfig.readGender());
            if (MainActivity.perfConfig.readGender() == 1) {
                styleRedButton(binding.maleButton);
                mViewModel.setGenderLabel("Male");
            } else if (MainActivity.perfConfig.readGender() == 2) {
                styleRedButton(binding.femaleButton);
                mViewModel.setGenderLabel("Female");
            } else if (MainActivity.perfConfig.readGender() == 3) {
                styleRedButton(binding.otherButton);
                mViewModel.setGenderLabel("Other");
            }
        }

        //======DOB======
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Attempt to format the date
            DateFormat outputDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            // SimpleDateFormat is lenient by default, so an out-of-range value such as month 13
            // rolls over instead of failing. Only text that does not match the pattern at its
            // start reaches the catch.
            Date date = inputDateFormat.parse(MainActivity.perfConfig.readDOB());
            formattedDate = outputDateFormat.format(Objects.requireNonNull(date));
            mViewModel.dateOfBirth.setValue(formattedDate);
        } catch (ParseException e) {
            // Fall back to the stored date when it cannot be parsed
            inputDate = MainActivity.perfConfig.readDOB();
            mViewModel.dateOfBirth.setValue(inputDate);
        }

        //=======Donate=======
        mViewModel.lastDonateDate.setValue(MainActivity.perfConfig.readLastDonate());


        //======BloodGroup======
        mViewModel.bloodGroup.setValue(MainActivity.perfConfig.readBloodGroup());

        //======BloodGroup Spinner======
        String bloodGroup;
        // Every entry equal to the stored blood group calls setSelection, so the last match wins.
        // If the stored value equals the entry at index 2, selection 2 is set. With no match the
        // spinner keeps its default selection.
        String[] bloodGroups = getResources().getStringArray(R.array.bloodGroup_spinner);
        for (int i = 0; i < bloodGroups.length; i++) {
            bloodGroup = bloodGroups[i];
            if (bloodGroup.equals(MainActivity.perfConfig.readBloodGroup())) {
                binding.bloodGroupSpinner.setSelection(i);
            }
        }

    }

    //===========================================================================================

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a null data intent, is ignored.
        if (requestCode == 12 && data != null) {
            Uri uri = data.getData();
            Log.d("ImageUrl", "ProfileImage: " + uri);
            // uri is null when the same file chosen again or something else for 2nd time
            if (uri != null && !uri.equals(Uri.EMPTY)) {
                // The chosen image is shown at once and kept in imageUri.
                binding.editAvatarImage.setImageURI(uri);
                imageUri = uri;
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(),
                            data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result or another request code only shows the toast.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            MainActivity.perfConfig.displayToast("You need to allow Permission");
        }
    }

}
