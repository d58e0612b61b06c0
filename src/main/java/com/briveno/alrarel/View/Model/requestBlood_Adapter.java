/*
 * Pager adapter that supplies two request tabs as fragments, a new ReceivedRequestFragment at
 * position 0 and a new PagedListView at position 1, with the page count taken from the
 * constructor.
 */
package com.briveno.alrarel.View.Model;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.donor.PagedListView;
import app.donor.ReceivedRequestFragment;

public class requestBlood_Adapter extends FragmentStatePagerAdapter {
    int tabCount;

    public requestBlood_Adapter(@NonNull FragmentManager fm, int length) {
        // Only the page on screen is moved to the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = length;
    }


    @Override
    public int getCount() {

        return tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ReceivedRequestFragment();

            case 1:
                return new PagedListView();

        }
        // Any position other than 0 or 1 lands here, so a tabCount above 2 yields a null page.
        return null;
    }

}
