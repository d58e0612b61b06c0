/*
 * Receives the three network results that FindDonorsFragment requests, and the index it was built
 * with picks the handling. Index 0 handles the unread notification count, 1 the slider images and
 * any other index the location list. Each branch writes into the fragment's public fields and
 * views. On failure, every index only cancels the call.
 */
package app.donor;

import android.widget.ArrayAdapter;
import android.graphics.Color;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.StateZones;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.List;

import slider.SliderAdapter;

public final class FindDonorsCallback implements Callback {
    public final FindDonorsFragment owner;
    public final int index;

    public FindDonorsCallback(FindDonorsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (index){
            case 0: {
                // No failure reaches the user; the badge, slider and spinner keep whatever they
                // showed before.
                call.cancel();
                break;
            }

            case 1: {
                call.cancel();
                break;
            }

            default: {
                call.cancel();
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (index){
            case 0: {
                FindDonorsFragment self = owner;
                int DEFAULT_STATE = 0;
                // The stored count is set to 0 before the result is checked, so an unsuccessful
                // response leaves 0 stored before the badge is redrawn.
                MainActivity.perfConfig.writeNotification(DEFAULT_STATE);
                if (response.isSuccessful()) {
                    // The server's unread count is stored; its LiveData then refreshes the badge.
                    MainActivity.perfConfig.writeNotification((Integer) response.body());
                }else {
                    // updateNotificationBadge reads the stored count and hides the badge when that
                    // count is 0.
                    self.updateNotificationBadge();
                }
                break;
            }

            case 1: {
                if (response.isSuccessful()) {
                    FindDonorsFragment self = owner;
                    List items = (List) response.body();
                    // sliderReady lets onResume reattach this adapter instead of fetching the
                    // images again.
                    self.sliderReady = true;
                    self.sliderItems = items;
                    self.sliderAdapter = new SliderAdapter(items, self.getActivity());
                    self.binding.imageSlider.setSliderAdapter(self.sliderAdapter);
                    self.binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
                    self.binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    self.binding.imageSlider.setAutoCycleDirection(0);
                    self.binding.imageSlider.setIndicatorSelectedColor(Color.RED);
                    self.binding.imageSlider.setIndicatorUnselectedColor(Color.BLACK);
                    // This path uses two seconds per slide, while the reuse path in onResume sets
                    // three.
                    self.binding.imageSlider.setScrollTimeInSec(2);
                    // Restart the slider's auto cycle
                    self.binding.imageSlider.startAutoCycle();
                }
                break;
            }

            default: {
                if (response.isSuccessful()) {
                    // The home data: the locations (states with their areas) for the location spinner.
                    FindDonorsFragment self = owner;
                    // Each result replaces the spinner's adapter, and ArrayAdapter shows each
                    // StateZones item through its toString.
                    self.binding.countrySpinner.setAdapter(new ArrayAdapter<>(self.root.getContext(), android.R.layout.simple_spinner_dropdown_item, (List<StateZones>) response.body()));
                }
                break;
            }
        }
    }
}
