/*
 * Builds the donor-search home screen and holds the state its helper classes share. onCreateView
 * inflates the layout and fills MainViewModel from stored profile values. It attaches
 * BloodGroupClickListener to the eight group buttons, the find button and the content area,
 * throttles touches on both spinners and asks the server for the unread notification count.
 * onResume reloads the location list when a network is present, then either reattaches the slider
 * adapter or fetches the slider images. The public fields are written by BloodGroupClickListener
 * and FindDonorsCallback, which reach the views through binding and root, so onCreateView must
 * have set those first.
 */
package app.donor;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Call;
import app.binding.HomeBinding;
import app.form.ProfileObserver;
import app.form.SpinnerSelectionListener;
import api.ApiClient;
import slider.SliderAdapter;
import viewmodel.MainViewModel;

public class FindDonorsFragment extends Fragment {

    public static final int DEFAULT_STATE;

    static{
        DEFAULT_STATE = 0;
    }

    public HomeBinding binding;
    public View root;
    /**
     * The group last picked with a blood-group button, or empty when none is; case 0 of
     * BloodGroupClickListener sends it to the search.
     */
    public String selectedGroup = "";
    /**
     * BloodGroupClickListener keeps this flag in step with selectedGroup, and both must agree for
     * a tap to count as a deselect.
     */
    public boolean bloodGroupSelected = false;
    public SliderAdapter sliderAdapter;
    public List sliderItems = null;
    /**
     * Set by FindDonorsCallback once slider images arrive; while it is false, onResume requests
     * them again.
     */
    public boolean sliderReady = false;


    /**
     * Returns false without a snackbar when the fragment has no activity. It returns false and
     * shows a No Internet Connection snackbar when there is no active network, and true otherwise.
     */
    public final boolean isInternetAvailable() {
        if (getActivity() == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            MainActivity.perfConfig.displaySnackBar(root, "No Internet Connection");
            return false;
        }
        return true;
    }

    /**
     * Gives the unselected look: white tint and black text. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    public final void resetButtonStyle(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(requireActivity().getApplicationContext(), R.color.white));
        button.setTextColor(Color.BLACK);
    }

    // Method to highlight a button
    public final void highlightButton(Button button) {
        // Gives the selected look, the reverse of resetButtonStyle: red tint with white text.
        button.setBackgroundTintList(AppCompatResources.getColorStateList(requireActivity().getApplicationContext(), R.color.red));
        button.setTextColor(Color.WHITE);
    }

    /**
     * Shows the stored unread count on the badge, capped at 99, so 150 shows as "99", and hides
     * the badge at 0. Visibility is only set when it differs. Any exception, such as root still
     * being null before onCreateView, is swallowed and leaves the badge as it was.
     */
    public final void updateNotificationBadge() {

        try {
            TextView badgeText = root.findViewById(R.id.notification_badge_txt);
            int count = MainActivity.perfConfig.readNotification();
            if (null != badgeText) {
                if (count == 0 ) {
                    if(badgeText.getVisibility() != View.GONE)
                        badgeText.setVisibility(View.GONE);
                } else {
                    badgeText.setText(String.valueOf(Math.min(count, 99)));
                    if(badgeText.getVisibility() != View.VISIBLE)
                    badgeText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // binding and root are kept in fields because the listener and callback classes reach the
        // views through them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_donors, container, false);
        root = binding.getRoot();
        MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        viewModel.activity = getActivity();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // profileIncomplete is 0 only at exactly 100 percent completion and 1 otherwise. For example,
        // 99 gives 1.
        int completionMessage = (MainActivity.perfConfig.readProfileCompletionCount() == 100) ? 0 : 1;
        viewModel.profileIncomplete.setValue(completionMessage);
        String profileMessage = "Your profile is " + MainActivity.perfConfig.readProfileCompletionCount() + "% complete";
        viewModel.profileCompletionText.setValue(profileMessage);
        int existingOtpCount = MainActivity.perfConfig.readProfileCompletionCount();
        viewModel.profileCompletionCount.setValue(existingOtpCount);
        // locationAddedCount is given the location-added count.
        int locationCount = MainActivity.perfConfig.readLocationAddedCount();
        viewModel.locationAddedCount.setValue(locationCount);

        // Each new view starts unselected. selectedGroup is not cleared here, and the toggle test
        // copes with that because it also checks this flag.
        bloodGroupSelected = false;
        AnimationUtils.loadAnimation(getContext(), R.anim.from_bottom);
        // Assign OnClickListeners to Each Button
        binding.headerBinding.aPositiveButton.setOnClickListener(new BloodGroupClickListener(this,2));
        ((Button) binding.headerBinding.aNegativeButton).setOnClickListener(new BloodGroupClickListener(this,3));
        ((Button) binding.headerBinding.bPositiveButton).setOnClickListener(new BloodGroupClickListener(this,4));
        // The indexes run 2 to 9 in the order A+, A-, B+, B-, O+, O-, AB+, AB-. Changing one here
        // without the matching case in BloodGroupClickListener makes a button toggle the wrong
        // group.
        binding.headerBinding.bNegativeButton.setOnClickListener(new BloodGroupClickListener(this,5));
        binding.headerBinding.oPositiveButton.setOnClickListener(new BloodGroupClickListener(this,6));
        ((Button) binding.headerBinding.oNegativeButton).setOnClickListener(new BloodGroupClickListener(this,7));
        ((Button) binding.headerBinding.abPositiveButton).setOnClickListener(new BloodGroupClickListener(this,8));
        binding.headerBinding.abNegativeButton.setOnClickListener(new BloodGroupClickListener(this,9));

        // Find Donor Button onClickListener method
        binding.actionButton.setOnClickListener(new BloodGroupClickListener(this,0));

        binding.countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2,this));

        // With index 1, a tap anywhere on the content root opens NotificationActivity.
        binding.contentBinding.getRoot().setOnClickListener(new BloodGroupClickListener(this,1));

        try {
            // The try only catches errors raised while building or enqueuing the call; a network
            // failure arrives later in FindDonorsCallback.onFailure.
            Call call = ApiClient.getInstance(getContext()).getApiService().readNotification(MainActivity.perfConfig.readUserId());
            call.enqueue(new FindDonorsCallback(this,0));

        } catch (Exception e) {
            Log.d("FindDonors", "readNotification Error: " + e.getMessage());
        }

        // Observing through getViewLifecycleOwner ends the observer when this view is destroyed,
        // so a recreated view does not keep an old one.
        MainActivity.perfConfig.getNotificationCount().observe(getViewLifecycleOwner(), new ProfileObserver(2,this));

        binding.countrySpinner.setTitle("Select Location");
        binding.districtSpinner.setTitle("Select Area");
        // Each spinner gets its own AtomicLong starting at 0, so the one-second throttle is
        // counted separately for each spinner.
        AtomicLong countryLastClickTime = new AtomicLong();
        binding.countrySpinner.setOnTouchListener(new ThrottledTouchListener(this, countryLastClickTime, 0)
        );
        AtomicLong districtLastClickTime = new AtomicLong();
        binding.districtSpinner.setOnTouchListener(new ThrottledTouchListener(this, districtLastClickTime, 1)
        );
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isInternetAvailable = isInternetAvailable();
        if (isInternetAvailable) {
            // The location list is fetched on every resume while online, not just the first time,
            // and each result replaces the spinner adapter.
            Call call = ApiClient.getInstance(getContext()).getApiService().fetchData();
            call.enqueue(new FindDonorsCallback(this,2));

        }
        // When the images were loaded before, the kept adapter is reattached with a three-second
        // interval. Otherwise the images are requested, but only when online.
        if (this.sliderReady) {
            this.binding.imageSlider.setSliderAdapter(this.sliderAdapter);
            this.binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
            this.binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            this.binding.imageSlider.setAutoCycleDirection(0);
            this.binding.imageSlider.setIndicatorSelectedColor(Color.RED);
            this.binding.imageSlider.setIndicatorUnselectedColor(Color.BLACK);
            this.binding.imageSlider.setScrollTimeInSec(3);
            // Restart the slider's auto cycle
            this.binding.imageSlider.startAutoCycle();
        }else if (isInternetAvailable()) {
            Call call = ApiClient.getInstance(getContext()).getApiService().getSliderImages();
            call.enqueue(new FindDonorsCallback(this,1));
        }
    }


    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
