package app.donor;

import android.os.Handler;

import b9.d0_2;
import b9.g_2;
import b9.j_2;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import slider.SliderAdapter;

/**
 * Callback for three find-donors requests, chosen by index. 0 reads notifications, 1 loads slider
 * images, and any other index handles the fetchData call made in onResume.
 */
public final class FindDonorsCallback implements j_2 {
    public final FindDonorsFragment owner;
    public final int index;

    public FindDonorsCallback(FindDonorsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onFailure(g_2 call, Throwable t) {
        // Every failure only cancels the call. No message is shown and no fragment state changes.
        switch (index){
            case 0: {
                g_2 readNotificationRef = call;
                readNotificationRef.cancel();
                break;
            }

            case 1: {
                g_2 callback = call;
                callback.cancel();
                break;
            }

            default: {
                g_2 prevRef2 = call;
                prevRef2.cancel();
                break;
            }
        }
    }

    @Override
    public final void onResponse(g_2 call, d0_2 response) {
        switch (index){
            case 0: {
                FindDonorsFragment self = owner;
                int DEFAULT_STATE = 0;
                // writeNotification(0) runs before the response is inspected, so it happens on
                // both branches.
                MainActivity.perfConfig.writeNotification(DEFAULT_STATE);
                if (response.a()) {
                    // A successful response is not handled and always ends in an exception
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }else {
                    self.updateNotificationBadge();
                }
                break;
            }

            case 1: {
                if (response.a()) {
                    FindDonorsFragment self = owner;
                    List items = (List) response.b;
                    // sliderReady lets onResume reapply the stored adapter instead of requesting
                    // the images again.
                    self.sliderReady = true;
                    self.sliderItems = items;
                    self.sliderAdapter = new SliderAdapter(items, self.getActivity());
                    self.binding.imageSlider.setSliderAdapter(self.sliderAdapter);
                    self.binding.imageSlider.setIndicatorAnimation(e5.f_2.SWAP);
                    self.binding.imageSlider.setSliderTransformAnimation(z4.b.SIMPLETRANSFORMATION);
                    self.binding.imageSlider.setAutoCycleDirection(0);
                    self.binding.imageSlider.setIndicatorSelectedColor(-65536);
                    self.binding.imageSlider.setIndicatorUnselectedColor(-16777216);
                    // The scroll time here is 2 s, while onResume uses 3 s.
                    self.binding.imageSlider.setScrollTimeInSec(2);
                    // Restart the slider's auto cycle
                    SliderView slider = self.binding.imageSlider;
                    Handler handler = slider.s;
                    // The pending runnable is removed before being posted again, so only one
                    // auto-cycle copy stays queued.
                    handler.removeCallbacks(slider);
                    handler.postDelayed(slider, slider.w);
                }
                break;
            }

            default: {
                if (response.a()) {
                    // A successful response is not handled and always ends in an exception
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }
                break;
            }
        }
    }
}
