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
 * Abstract holder for the list form views. The concrete binding supplies the views and implements
 * setViewModel.
 */
public abstract class ListFormBinding extends ViewDataBinding{
    @NonNull
    public final Button backButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Spinner bloodGroupSpinner;
    @NonNull
    public final RecyclerView itemList;
    @Bindable
    public IntroViewModel viewModel;
    // The names DonationDateObserver uses: the "donated before" yes/no buttons and the last-donation row.
    public final Button yesButton, noButton;
    public final LinearLayout lastDonateDateLayout;

    public ListFormBinding(Object bindingComponent,  View rootView, Button backButton, LinearLayout contentLayout,
                              Button addButton, Button saveButton, Button deleteButton, Spinner bloodGroupSpin, RecyclerView itemList) {
        // 2 is the number of observable local fields that subclasses may track.
        super(bindingComponent, rootView, 2);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.bloodGroupSpinner = bloodGroupSpin;
        this.itemList = itemList;
        this.yesButton = backButton;
        this.noButton = deleteButton;
        this.lastDonateDateLayout = contentLayout;
    }

    public abstract void setViewModel(IntroViewModel viewModel);
}
