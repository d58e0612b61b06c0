/*
 * Holds the typed view references and the bindable MainViewModel of a home-screen layout, for a
 * subclass to bind. The constructor stores the views it is given and passes the component and root
 * to ViewDataBinding, while setViewModel is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alrarel.handlers.TaggedWrapper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import viewmodel.MainViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final BloodGroupViewBinding headerBinding;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SliderView imageSlider;
    @NonNull
    public final SearchableSpinner countrySpinner;
    @NonNull
    public final TaggedWrapper contentBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SearchableSpinner districtSpinner;
    @Bindable
    public MainViewModel viewModel;

    public HomeBinding(Object bindingComponent,  View rootView,
                          BloodGroupViewBinding headerBinding, Button actionButton,
                          ShimmerFrameLayout rootLayout, SliderView imageSlider,
                          SearchableSpinner countrySpinner, NestedScrollView nestedScroll,
                          TaggedWrapper contentBinding, ProgressBar progressBar, SearchableSpinner districtSpinner) {
        // 4 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, rootView, 4);
        this.headerBinding = headerBinding;
        this.actionButton = actionButton;
        this.imageSlider = imageSlider;
        this.countrySpinner = countrySpinner;
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
        this.districtSpinner = districtSpinner;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
