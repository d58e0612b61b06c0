/*
 * Defines the abstract data-binding base for a zone-selection screen. It keeps a back image, a
 * next button, a searchable state spinner and a zone RecyclerView. A subclass provides
 * setViewModel for a ProfileViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import viewmodel.ProfileViewModel;

public abstract class AbstractZoneBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final Button nextButton;
    public final SearchableSpinner stateSpinner;
    public final RecyclerView zoneList;
    /**
     * Left null by the constructor.
     */
    public ProfileViewModel viewModel;

    public AbstractZoneBinding(Object bindingComponent, View root, ImageView backImage,  Button nextButton, SearchableSpinner stateSpinner, RecyclerView zoneList) {
        // A local field count of 0 reserves no observer slots, so this base sets aside no indices
        // for LiveData registrations.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.nextButton=nextButton;
        this.stateSpinner = stateSpinner;
        this.zoneList = zoneList;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
