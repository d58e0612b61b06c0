package com.briveno.alrarel.View.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.WorkManager.TokenUpdateWorker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.form.NavigationSelectListener;

import app.donor.ProfileFragment;
import app.donor.FindDonorsFragment;
import app.donor.RequestFragment;
import app.donor.HistoryFragment;

import app.alrarel.handlers.TaggedWrapper;

public class MainActivity extends AppCompatActivity {

    // This activity will contain Bottom navigation view & Fragment view

    public static PerfConfig perfConfig;
    public BottomNavigationView bottomNavigation; // Bottom Navigation Bar
    /**
     * This field is not assigned in this class; the back handling below relies on it matching the
     * tab that is shown.
     */
    public int selectedNavItem; // The current Selected Nav item from our Bottom navigation view
    public FindDonorsFragment homeFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        perfConfig = new PerfConfig(MainActivity.this);
        // The wrapper is created for its side effects; no reference to it is kept.
        new TaggedWrapper(MainActivity.this);
        bottomNavigation = findViewById(R.id.bottomNavigationView); // Here we are initializing our Bottom Navigation View by id

        // Getting fragments to navigate through bottom navigation view
        homeFragment = new FindDonorsFragment();
        HistoryFragment donationFragment = new HistoryFragment();
        RequestFragment MyRequestsFragment = new RequestFragment();
        ProfileFragment profileFragment = new ProfileFragment();

        // here we handle the item selection of our bottom navigation bar
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationSelectListener(this, MyRequestsFragment, donationFragment, profileFragment));

        // by default home fragment will show to onCreate() view
        bottomNavigation.setSelectedItemId(R.id.nav_findDonor);
        // Only OPEN_MY_REQUEST_FRG switches to the request tab; any other value keeps the Find
        // Donor tab selected above.
        if (getIntent().hasExtra(perfConfig.SET_FRAGMENT)) {
            if (getIntent().getStringExtra(perfConfig.SET_FRAGMENT).equals(perfConfig.OPEN_MY_REQUEST_FRG)){
                bottomNavigation.setSelectedItemId(R.id.nav_request);
            }
        } else {
            bottomNavigation.setSelectedItemId(R.id.nav_findDonor);
        }

        if (perfConfig.readLoginStatus()){
            // The token update work is queued only for a logged-in user whose token-update flag is
            // set.
            if (perfConfig.readTokenUpdate()){
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

                // The one-time work waits until a connected network is available, so it can be
                // queued while offline.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TokenUpdateWorker.class)
                        .setConstraints(constraints)
                        .build();

                WorkManager.getInstance().enqueue(workRequest);
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from SDK 33 on, so older versions skip
        // this request.
        if (Build.VERSION.SDK_INT > 32) { // adding Notification permission for the SDK 33 version
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                try {
                    // The request code 112 must match the check in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
                } catch (Exception ignored) {

                }
            }

        }

    }

    // change fragment with current fragment view
    public void showFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in adminFrame, so only one tab's fragment is shown
        // at a time.
        fragmentTransaction.replace(R.id.adminFrame, fragment);
        // commit is applied asynchronously, and it throws if called after the activity state has
        // been saved.
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() { // Here we are override the device back pressed option
        if (selectedNavItem != R.id.nav_findDonor) { // Here we are checking if the BottomNavigation Current Selected Item not home.
                                                                        // If so, show home fragment
            bottomNavigation.setSelectedItemId(R.id.nav_findDonor);
            // Selecting the tab alone does not show homeFragment, so it is shown here.
            showFragment(homeFragment);
        } else {
            // If the current selected item is home fragment and the user pressed back button
            // app will call super.onBackPressed(); & this will close the app
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This function is for get the user permission result from permission request
        // into the activity screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, for example from a cancelled request, is ignored.
        if (requestCode == 112 && grantResults.length > 0) { // if request code is 112 and the permission
                                                                        // was not granted, show a toast message
            int permission = grantResults[0];
            if (permission != PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(MainActivity.this, "Notification permission denied", Toast.LENGTH_LONG).show();

            }
        }
    }


}
