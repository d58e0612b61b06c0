/*
 * Switches MainActivity's bottom navigation between screens. Each selection casts the stored
 * Object fields back and first records the item id in mainActivity.selectedNavItem. Find-donor
 * shows mainActivity.homeFragment and request shows the stored RequestFragment. History and
 * profile show their own fragments. Add-request starts MakeRequest_Activity with a fade transition
 * instead of swapping fragments.
 */
package app.form;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.donor.HistoryFragment;
import app.donor.ProfileFragment;
import app.donor.RequestFragment;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import maes.tech.intentanim.CustomIntent;

/**
 * Bottom navigation of MainActivity: the four fields hold MainActivity and three fragments.
 */
final public class NavigationSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    final public Object activity;
    final public Object defaultFragment;
    final public Object historyFragment;
    final public Object profileFragment;

    public NavigationSelectListener(Object activity, RequestFragment defaultFragment, HistoryFragment historyFragment, ProfileFragment profileFragment) {
        this.activity = activity;
        this.defaultFragment = defaultFragment;
        this.historyFragment = historyFragment;
        this.profileFragment = profileFragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = (MainActivity) this.activity;
        Fragment defaultFragment = (RequestFragment) this.defaultFragment;
        HistoryFragment historyFragment = (HistoryFragment) this.historyFragment;
        final ProfileFragment profileFragment = (ProfileFragment) this.profileFragment;

        mainActivity.selectedNavItem = menuItem.getItemId();
        // Find-donor only changes which fragment reaches the shared showFragment call at the end.
        // nav_request falls through to that call with the constructor's RequestFragment.
        if (mainActivity.selectedNavItem == R.id.nav_findDonor) {
            defaultFragment = mainActivity.homeFragment;
        } else if (mainActivity.selectedNavItem != R.id.nav_request) {
            if (mainActivity.selectedNavItem == R.id.nav_history) {
                mainActivity.showFragment(historyFragment);
                return true;
            } else if (mainActivity.selectedNavItem == R.id.nav_profile) {
                mainActivity.showFragment(profileFragment);
                return true;
            } else {
                // Any other item returns false, so the bottom bar does not mark it as selected,
                // though selectedNavItem already holds its id. Add-request opens a new activity
                // rather than a tab.
                if (menuItem.getItemId() == R.id.nav_add_request) {
                    mainActivity.startActivity(new Intent(mainActivity, MakeRequest_Activity.class));
                    CustomIntent.customType(mainActivity, "fadein-to-fadeout");
                }
                return false;
            }
        }
        mainActivity.showFragment(defaultFragment);
        return true;
    }
}
