/*
 * Holds LiveData for the main screen's search result and profile-completion indicators, plus the
 * hosting activity. It has no logic, so these values are set and observed elsewhere.
 */
package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
    public FragmentActivity activity;
    public final MutableLiveData searchResult = new MutableLiveData<>();
    public final MutableLiveData profileIncomplete = new MutableLiveData<>();
    public final MutableLiveData profileCompletionCount = new MutableLiveData<>();
    public final MutableLiveData profileCompletionText = new MutableLiveData<>();
    public final MutableLiveData locationAddedCount = new MutableLiveData<>();

    public MainViewModel() {}
}
