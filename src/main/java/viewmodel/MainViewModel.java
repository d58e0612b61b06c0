package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds result LiveData for the main screen. Nothing here assigns activity, so its owner must set
 * it.
 */
public final class MainViewModel extends ViewModel {
    public FragmentActivity activity;
    public final MutableLiveData loginResult = new MutableLiveData<>();
    public final MutableLiveData signUpResult = new MutableLiveData<>();
    public final MutableLiveData otpResult = new MutableLiveData<>();
    public final MutableLiveData profileResult = new MutableLiveData<>();
    public final MutableLiveData errorMessage = new MutableLiveData<>();

    public MainViewModel() {}
}
