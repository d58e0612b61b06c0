/*
 * Builds the requests tab. Two tabs are added to a TabLayout, a ViewPager gets a
 * requestBlood_Adapter sized by the tab count, and two listeners keep the pager and the tabs in
 * step. The activity's intent decides which page is shown first.
 */
package app.donor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.requestBlood_Adapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The requests tab: received requests and my requests, two pages of requestBlood_Adapter. Home
 * opened after a new request (OPEN_MY_REQUEST_FRG) shows my requests.
 */
public class RequestFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_request, container, false);
        tabLayout = root.findViewById(R.id.requestTabLayout);
        viewPager = root.findViewById(R.id.requestViewPager);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.r_received_requests));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.r_my_requests));
        // The tabs are added first, so getTabCount returns 2 and the adapter is built for two
        // pages.
        viewPager.setAdapter(new requestBlood_Adapter(getChildFragmentManager(), tabLayout.getTabCount()));
        // Swiping the pager selects the matching tab, and the next line makes a tapped tab move
        // the pager; both are needed for the two to stay in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        String page = requireActivity().getIntent().getStringExtra(MainActivity.perfConfig.SET_FRAGMENT);
        // equals is called on the constant, so a missing extra (null) is fine and leaves page 0,
        // received requests, selected.
        if (MainActivity.perfConfig.OPEN_MY_REQUEST_FRG.equals(page)) viewPager.setCurrentItem(1);
        return root;
    }
}
