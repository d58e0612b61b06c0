package app.form;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.donor.HistoryFragment;
import app.donor.ProfileFragment;
import app.donor.RequestFragment;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

/**
 * This class serves two interfaces. For navigation, the four fields hold MainActivity and three
 * fragments. For apply they hold a k1.k_2, a query string, a Map and a messaging w.
 */
final public class NavigationSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener, k1.i_2 {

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
        MainActivity activity1 = (MainActivity) this.activity;
        Fragment defaultFragment = (RequestFragment) this.defaultFragment;
        HistoryFragment historyFragment = (HistoryFragment) this.historyFragment;
        final ProfileFragment profileFragment = (ProfileFragment) this.profileFragment;

        // The id is stored before branching, even for items that end up returning false.
        activity1.selectedNavItem = menuItem.getItemId();
        if (activity1.selectedNavItem == R.id.nav_findDonor) {
            // nav_findDonor shows homeFragment. nav_request falls through and shows the
            // RequestFragment from the constructor.
            defaultFragment = activity1.homeFragment;
        } else if (activity1.selectedNavItem != R.id.nav_request) {
            if (activity1.selectedNavItem == R.id.nav_history) {
                activity1.showFragment(historyFragment);
                return true;
            } else if (activity1.selectedNavItem == R.id.nav_profile) {
                activity1.showFragment(profileFragment);
                return true;
            } else {
                // nav_add_request opens a new activity instead of a fragment. Returning false
                // tells BottomNavigationView not to mark the item as selected.
                if (menuItem.getItemId() == R.id.nav_add_request) {
                    activity1.startActivity(new Intent(activity1, MakeRequest_Activity.class));
                    r8.s_2.m(activity1, "fadein-to-fadeoutt");
                }
                return false;
            }
        }
        activity1.showFragment(defaultFragment);
        return true;
    }

    @Override
    public final Object apply(Object db) {
        k1.k_2 store = (k1.k_2) this.activity;
        String query = (String) this.defaultFragment;
        Map map = (Map) this.historyFragment;
        com.google.firebase.messaging.w holder = (com.google.firebase.messaging.w) this.profileFragment;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // The selection args are empty, so the query must not contain any ? placeholders.
        return (h1.a_2) k1.k_2.k(database.rawQuery(query, new String[0]), new i1.b(store, map, 4, holder));
    }
}
