/*
 * Listens to spinner selections on three screens. Types 0 and 1 put the selected StateZones' zones
 * into the zone grid of CompleteProfileActivity or DonateLocationActivity. They then call
 * onNothingSelected themselves, which requests the user's data when a network is present and
 * routes the reply to CompleteProfileCallback or DonateCallback in mode 0. Any other type fills
 * FindDonorsFragment's district spinner with the zones and makes no request.
 */
package app.form;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import adapter.ItemAdapter;
import api.ApiClient;
import api.ApiService;
import app.donor.FindDonorsFragment;

import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Model.StateZones;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final Object activity;

    public SpinnerSelectionListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (type) {
            case 0:
                // The chosen state's zones fill the grid, then the user's locations are reloaded
                // (onNothingSelected) to check the picked ones.
                CompleteProfileActivity completeProfileActivity = (CompleteProfileActivity) activity;
                ((ItemAdapter) completeProfileActivity.binding.zoneList.getAdapter()).setZones(((StateZones) adapterView.getItemAtPosition(position)).zones);
                // setZones runs before the request is enqueued, and the reply is delivered later,
                // so it reaches a grid that already holds the new zones.
                onNothingSelected(adapterView);
                return;
            case 1:
                DonateLocationActivity donateLocationActivity = (DonateLocationActivity) activity;
                ((ItemAdapter) donateLocationActivity.binding.zoneList.getAdapter()).setZones(((StateZones) adapterView.getItemAtPosition(position)).zones);
                onNothingSelected(adapterView);
                return;
            default:
                FindDonorsFragment findDonorsFragment = (FindDonorsFragment) activity;
                // The chosen location's areas fill the area spinner.
                findDonorsFragment.binding.districtSpinner.setAdapter(new ArrayAdapter<>(adapterView.getContext(), android.R.layout.simple_spinner_dropdown_item, ((StateZones) adapterView.getItemAtPosition(position)).zones));
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Only types 0 and 1 act here. For any other type the switch matches nothing and no
        // request is made, including when Android itself reports no selection.
        boolean isInternetConnect = true;
        switch (type) {
            case 0:
                CompleteProfileActivity completeProfileActivity = (CompleteProfileActivity) activity;
                // The string is Context.CONNECTIVITY_SERVICE. A null active network means offline,
                // so the user sees a toast and nothing is sent.
                if (((ConnectivityManager) completeProfileActivity.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    IntroActivity.perfConfig.displayToast("No Internet Connection");
                    isInternetConnect = false;
                }
                if (isInternetConnect) {
                    ApiService apiService = ApiClient.getInstance(completeProfileActivity.getApplicationContext()).getApiService();
                    apiService.getUserData(1, IntroActivity.perfConfig.readUserId()).enqueue(new CompleteProfileCallback(completeProfileActivity, 0));
                }
                break;
            case 1:
                DonateLocationActivity donateLocationActivity = (DonateLocationActivity) activity;
                if (((ConnectivityManager) donateLocationActivity.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    IntroActivity.perfConfig.displayToast("No Internet Connection");
                    isInternetConnect = false;
                }
                if (isInternetConnect) {
                    ApiService apiService = ApiClient.getInstance(donateLocationActivity.getApplicationContext()).getApiService();
                    apiService.getUserData(1, IntroActivity.perfConfig.readUserId()).enqueue(new DonateCallback(donateLocationActivity, 0));
                }
                break;
        }
    }
}
