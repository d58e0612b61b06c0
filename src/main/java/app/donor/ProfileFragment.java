/*
 * Shows the donor profile screen and sends availability changes to the server. onCreateView binds
 * ProfileViewModel to the layout with the activity and root view and starts loading the profile.
 * It then shows the app version and wires the refresh, menu-action and availability-switch
 * handlers. updateStatus posts a new status for the stored user id, and SwitchDialogClickListener
 * calls it with 0 when the user confirms.
 */
package app.donor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;

import retrofit2.Call;
import app.binding.AbstractProfileBinding;
import app.form.MultiClickListener;
import app.form.ProfileObserver;
import app.form.ResponseHandler;
import api.ApiClient;
import viewmodel.ProfileViewModel;

public class ProfileFragment extends Fragment {

    public static final int DEFAULT_STATE;

    static{
        DEFAULT_STATE=0;
    }

    public AbstractProfileBinding binding;
    public View root;


    /**
     * With no active network, this shows a snackbar and sends nothing, and the switch is not
     * changed back here. Otherwise the request goes out and ResponseHandler receives the result
     * together with the status that was sent.
     */
    public final void updateStatus(int status) {
        boolean isInternetAvailable;
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            MainActivity.perfConfig.displaySnackBar(root,"No Internet Connection");
            isInternetAvailable = false;
        }else {
            isInternetAvailable = true;
        }
        if(isInternetAvailable) {
            Log.d("switchClick", "Update Function click. Status: " + status);
            Call uploadCall = ApiClient.getInstance(getContext()).getApiService().updateStatus(MainActivity.perfConfig.readUserId(),status);

            uploadCall.enqueue(new ResponseHandler(status,1,this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        root = binding.getRoot();
        ProfileViewModel viewModel = ViewModelProviders.of((Fragment) this).get(ProfileViewModel.class);
        viewModel.activity = getActivity();
        viewModel.view = root;
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Load profile data
        viewModel.loadProfile();
        // Add version
        try {
            // Flag 0 asks only for the basic package info, which includes versionName. If
            // NameNotFoundException is thrown, the version text stays as the layout set it.
            PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            binding.versionText.setText("App version " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        // Add refresh listener
        binding.refreshLayout.setOnRefreshListener(new ProfileRefreshListener(DEFAULT_STATE,this, viewModel));
        // A fresh ViewModel may still have a null menuAction, and calling observe on null would
        // throw NullPointerException.
        if (viewModel.menuAction == null) {
            viewModel.menuAction = new MutableLiveData<>();
        }

        // The observer is tied to this view's lifecycle, so it goes when the view is destroyed.
        viewModel.menuAction.observe(getViewLifecycleOwner(), new ProfileObserver(1,this));
        binding.availableSwitch.setOnClickListener(new MultiClickListener(5,this));
        return root;
    }
}
