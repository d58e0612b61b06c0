/*
 * Alpha falls linearly with distance from the centre: position 0 is opaque, 0.5 is half
 * transparent, and 1 or beyond is clamped to fully transparent.
 */
package onboarding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Fades the onboarding pages in and out while they slide.
 */
public class OnBoardingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
