/*
 * Declares the complete-profile form views for CompleteProfileBinding, which maps them from its
 * slot array and passes them to this constructor. The base reserves two observable local fields.
 * That subclass uses them for the birthDate and lastDonateDate LiveData registrations 0 and 1.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.IntroViewModel;

/**
 * Abstract holder for the complete-profile form views. The concrete binding supplies the views and implements
 * setViewModel.
 */
public abstract class CompleteProfileBaseBinding extends ViewDataBinding{
    @NonNull
    public final Button yesButton;
    @NonNull
    public final LinearLayout lastDonateDateLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button noButton;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final RecyclerView zoneList;
    @Bindable
    public IntroViewModel viewModel;

    /**
     * CompleteProfileBinding fills these parameters from slots 3, 11, 7, 14, 4, 12 and 13, in that
     * order. If a slot is renumbered, that call must change as well.
     */
    public CompleteProfileBaseBinding(Object bindingComponent,  View rootView, Button yesButton, LinearLayout lastDonateDateLayout,
                              Button submitButton, Button nextButton, Button noButton, Spinner stateSpinner, RecyclerView zoneList) {
        // 2 is the number of observable local fields that subclasses may track.
        super(bindingComponent, rootView, 2);
        this.yesButton = yesButton;
        this.lastDonateDateLayout = lastDonateDateLayout;
        this.submitButton = submitButton;
        this.nextButton = nextButton;
        this.noButton = noButton;
        this.stateSpinner = stateSpinner;
        this.zoneList = zoneList;
    }

    public abstract void setViewModel(IntroViewModel viewModel);
}
