/*
 * Collects a donation history entry: a date chosen in a DatePickerDialog, an optional image from
 * ImagePicker, and two pairs of choice buttons styled red or white. Every click is routed through
 * SubmitClickListener with an index from 0 to 6. historyType, historySource and imageUri are
 * public fields on this activity; within this file only imageUri is set, by onActivityResult, once
 * a picked image comes back under request code 12.
 */
package com.briveno.alrarel.View.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.briveno.alrarel.R;
import com.github.dhaval2404.imagepicker.ImagePicker;

import app.form.DateSetListener;
import app.form.SubmitClickListener;

import app.binding.DonationHistoryBaseBinding;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class MakeHistoryActivity extends AppCompatActivity {

    public View rootView;
    public DonationHistoryBaseBinding binding;
    /**
     * Sent to ImagePicker as the request code and matched in onActivityResult; both sides must use
     * this same value.
     */
    public final int imageRequestCode = 12;
    public DateSetListener datePickerListener;
    public Uri imageUri;
    public int historyType = 0, historySource = 0;
    public static final int DEFAULT_VALUE = 0;

    // lets listeners run the default back handling of this activity
    public static void invokeSuperBackPressed(MakeHistoryActivity activity) {
        activity.defaultBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { // Here we will first inflate/set activity layout to the activity screen
        super.onCreate(savedInstanceState);                         // by using setContentView() method.
        setContentView(R.layout.activity_make_history);             // Here we are going to load our activity layout to the
                                                                    // content window of the activity. After that we are going to load
                                                                    // All the need object do the layout so that after that we
                                                                    // can manipulate them.

        binding = DataBindingUtil.setContentView(this, R.layout.activity_make_history);// setting layout bt using xml data binding
        // DataBindingUtil.setContentView has already replaced the plain layout inflated above with
        // the bound one; this sets that same root again.
        setContentView(binding.getRoot());
        rootView = binding.getRoot();
        binding.setLifecycleOwner(MakeHistoryActivity.this);

        // Created once and reused by every date dialog opened below.
        datePickerListener = new DateSetListener(MakeHistoryActivity.this, 0);
        // The indices 0 to 6 tell one listener class which action to run for the image view, the
        // back button, the two donate-type buttons, the two source buttons and submit.
        binding.selectImageView.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 0));
        binding.backButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 1));

        binding.newDonateTypeButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 2));
        binding.oldDonateTypeButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 3));

        binding.findFromAlraRelButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 4));
        binding.findFromOtherButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 5));

        binding.submitButton.setOnClickListener(new SubmitClickListener(MakeHistoryActivity.this, 6));

    }

    public void MakeHistoryDonateDateSelect(View view){

        // The id check lets this handler be wired to other views without opening a picker for
        // them.
        if (view.getId() == R.id.makeHistoryDonateDate) {
            // The picker opens at today's date; Calendar months are zero-based, so March is passed
            // as 2.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // date picker dialog
            DatePickerDialog picker = new DatePickerDialog(MakeHistoryActivity.this,
                    android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                    datePickerListener,
                    year, month, day);
            // The maximum is one second past now, so today stays selectable while any later day
            // cannot be picked.
            picker.getDatePicker().setMaxDate(new Date().getTime() + 1000);
            picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            picker.show();
        }

    }

    public void pickImage(){
        // The result returns to onActivityResult tagged with imageRequestCode.
        ImagePicker.with(MakeHistoryActivity.this)
                .crop()	    			//Crop image
                .compress(2048)			//Final image size will be less than 2 MB
                .maxResultSize(720, 720)	//Final image resolution will be less than 720 x 720
                .start(imageRequestCode);
    }

    /**
     * The white and red styles set tint and text colour together so the text stays readable: black
     * on white, white on red.
     */
    public void styleButtonWhite(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.white));
        button.setTextColor(Color.BLACK);
    }

    public void styleButtonRed(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.red));
        button.setTextColor(Color.WHITE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the picker's request code are handled; any other code passes through
        // with just the super call.
        if (requestCode == imageRequestCode) {
            Uri selectedImage = data.getData();
            Log.d("ImageUrl","MakeHistoryDonateImage: "+selectedImage);

            // Both null and Uri.EMPTY are rejected before the preview and imageUri change, so an
            // empty result keeps any earlier image.
            if (selectedImage !=null && !selectedImage.equals(Uri.EMPTY)){

                binding.selectImageView.setImageURI(selectedImage);
                imageUri = selectedImage;

                try {
                    // An IOException while decoding is printed, and the preview and imageUri set
                    // above stay in place.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 555 with a granted first result counts as granted; the other branch
        // only shows a toast.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }else {
            MainActivity.perfConfig.displayToast("You need to allow Permission");
        }
    }

    /**
     * super.onBackPressed is reachable only from inside this class, which is why the static helper
     * above goes through this private method.
     */
    private void defaultBackPressed() {
        super.onBackPressed();
    }

}
