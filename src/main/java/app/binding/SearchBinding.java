/*
 * Binds a search screen whose only live behaviour is the back image. executeBindings attaches one
 * click listener, and any click sends a back press to the activity of the held ProfileViewModel.
 * setViewModel stores the model and sets bit 0, but executeBindings acts only on bit 1, so the
 * model is read at click time and is never bound to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.briveno.alrarel.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import viewmodel.ProfileViewModel;

public final class SearchBinding extends AbstractZoneBinding implements ClickHandler {
    /**
     * Slots 2 to 6 are found by view id; slots 0 and 1 are read by position. The superclass takes
     * slots 1, 6, 4 and 5 in that order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pageHeader, 2);
        viewIdMap.put(R.id.searchResultTxt, 3);
        viewIdMap.put(R.id.stateSpinner, 4);
        viewIdMap.put(R.id.zoneListRecyclerView, 5);
        viewIdMap.put(R.id.nextBtnComp, 6);
    }

    /**
     * Bit 0 marks a new view model and bit 1 the click listener. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;
    public final ClickListener backClickListener;

    public SearchBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[6], (SearchableSpinner) bindings[4], (RecyclerView) bindings[5]);

        CardView pageHeader = (CardView) bindings[2];

        TextView searchResultTxt = (TextView) bindings[3];

        this.backImage.setTag(null);

        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);

        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it.
        this.backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // behavior for back button pressed
        ProfileViewModel viewModel = this.viewModel;
        // sourceId is not checked, so every click goes back. Nothing happens while no view model
        // is set.
        if (viewModel != null) {
            viewModel.activity.onBackPressed();
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock keeps any bit set during the pass for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // data binding for setting back button clickListener
            this.backImage.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding takes variable id 5, not the 4 used by the profile binding; other ids
        // return false.
        if (5 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 is cleared by the next pass without changing any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never request a rebind.
        return false;
    }
}
