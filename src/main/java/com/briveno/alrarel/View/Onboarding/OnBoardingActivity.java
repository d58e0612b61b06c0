/*
 * Activity that shows onboarding pages in a ViewPager with a page transformer and a button that
 * steps through them. onCreate builds the PerfConfig, pager and adapter that nextPage reads, so
 * nextPage only works after onCreate has run. Past the last page, nextPage clears the onboarding
 * flag and opens MainActivity when the stored login status is true, or LoginActivity otherwise,
 * and finishes this activity either way.
 */
package com.briveno.alrarel.View.Onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.Model.PerfConfig;

import onboarding.OnBoardingPageTransformer;
import onboarding.OnBoardingPagerAdapter;

import base.BaseActivity;

public class OnBoardingActivity extends BaseActivity{

    public PerfConfig perfConfig;
    public ViewPager viewPager;
    public OnBoardingPagerAdapter pagerAdapter;

    public void nextPage(View view) {
        // Clicks from any view other than button2 are ignored.
        if (view.getId() == R.id.button2) {
            // Advances while the current index is below the last one; with three pages, indexes 0
            // and 1 scroll smoothly forward and index 2 leaves onboarding.
            if (viewPager.getCurrentItem() < pagerAdapter.pages.length - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

            } else {
                if (perfConfig.readLoginStatus()) {
                    perfConfig.writeOnBoardStatus(false);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    // finish removes onboarding from the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                } else {
                    perfConfig.writeOnBoardStatus(false);

                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        View decorView = getWindow().getDecorView();
        // Let the layout draw behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();
        // setStatusBarColor only takes effect with this flag set; the transparent bar then shows
        // the content drawn beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);


        perfConfig = new PerfConfig(this);

        viewPager = findViewById(R.id.onboarding_view_pager);
        pagerAdapter = new OnBoardingPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new OnBoardingPageTransformer());

    }
}
