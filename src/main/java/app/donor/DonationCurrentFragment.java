/*
 * Inflates the add-donation card and wires its button to a MultiClickListener of kind 6 that holds
 * this fragment; it keeps no state and loads no data.
 */
package app.donor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briveno.alrarel.R;

import app.form.MultiClickListener;

/**
 * The History tab's add-donation card: its button opens MakeHistoryActivity (MultiClickListener 6).
 */
public class DonationCurrentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_donation_current, container, false);
        // The fragment itself is passed as the listener's owner, and a new listener is made each
        // time the view is inflated.
        root.findViewById(R.id.addDonationBtn).setOnClickListener(new MultiClickListener(6, this));
        return root;
    }
}
