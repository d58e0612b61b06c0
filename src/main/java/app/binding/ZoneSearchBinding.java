package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import viewmodel.IntroViewModel;

import com.briveno.alrarel.R;

/**
 * Binds the zone search form to IntroViewModel. Dirty bits: 1 stateName (registration 0), 2
 * zoneName (registration 1), 4 the view model, 8 a full rebind.
 */
public final class ZoneSearchBinding extends ListFormBinding implements ClickHandler {
    public static final SparseIntArray idIndexMap;
    public final ClickListener clearClickListener;
    public final EditText cityEdit;
    public final TextChangeListener cityWatcher;
    public long dirtyFlags;
    public final ClickListener searchClickListener;
    public final EditText searchEdit;
    public final TextChangeListener searchWatcher;
    public final ClickListener stateClickListener;
    public final TextView stateNameText;
    public final ClickListener submitClickListener;
    public FormClickListener zoneHandler;
    public final TextView zoneNameText;

    static {
        SparseIntArray indexMap = new SparseIntArray();
        idIndexMap = indexMap;
        // Layout ids map to slots 8 to 14 of the 15-slot array. Slots 0 to 7 come from tagged
        // views.
        indexMap.put(R.id.pageHeader, 8);
        idIndexMap.put(R.id.backBtn, 9);
        idIndexMap.put(R.id.searchResultTxt, 10);
        idIndexMap.put(R.id.donateBeforeLayout, 11);
        idIndexMap.put(R.id.stateSpinner, 12);
        idIndexMap.put(R.id.zoneListRecyclerView, 13);
        idIndexMap.put(R.id.nextBtnComp, 14);
    }

    public ZoneSearchBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, idIndexMap));
    }

    private ZoneSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (Button) objects[3], (LinearLayout) objects[11], (Button) objects[7],
                (Button) objects[14], (Button) objects[4], (Spinner) objects[12], (RecyclerView) objects[13]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.addButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        relativeLayout.setTag(null);
        EditText searchEdit = (EditText) objects[1];
        this.searchEdit = searchEdit;
        searchEdit.setTag(null);
        TextView zoneNameText = (TextView) objects[2];
        this.zoneNameText = zoneNameText;
        zoneNameText.setTag(null);
        EditText cityEdit = (EditText) objects[5];
        this.cityEdit = cityEdit;
        cityEdit.setTag(null);
        TextView stateNameText = (TextView) objects[6];
        this.stateNameText = stateNameText;
        stateNameText.setTag(null);
        this.deleteButton.setTag(null);
        this.setRootTag(view);

        // The watchers and click listeners are created once here. They are attached only when bit
        // 8 is set in executeBindings.
        this.searchWatcher = new TextChangeListener(this, 0);
        this.cityWatcher = new TextChangeListener(this, 1);
        // These ids select the onClick case: 1 is zoneNameText, 2 is backButton, 3 is deleteButton
        // and 4 is stateNameText.
        this.submitClickListener = new ClickListener(this, 3);
        this.searchClickListener = new ClickListener(this, 1);
        this.clearClickListener = new ClickListener(this, 4);
        this.stateClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int _sourceId) {
        IntroViewModel viewModel = null;
        // Each case passes a fixed value to onFormChoice. With no view model the click does
        // nothing, and ids outside 1 to 4 are ignored.
        switch (_sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(4));
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(1));
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(2));
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(3));
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(IntroViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Id 1 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onZoneNameChanged(int localFieldId) {
        // Only fieldId 0 sets the zoneName bit 2. Other field ids report no change.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a change made during binding waits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntroViewModel viewModel = this.viewModel;
        String referralCode;
        String selectedDate;
        FormClickListener zoneClickHandler;
        String stateName;
        String zoneName;
        // Masks: 12 = 8 | 4, 13 = 12 | 1, 14 = 12 | 2. A lone zoneName change (flags 2) updates
        // only zoneNameText.
        if ((dirtyFlags & 15) != 0) {
            // email and totalDonate are plain fields, not LiveData. They reach the edit
            // texts only when the view model is set or everything is rebound.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                referralCode = viewModel.email;
                selectedDate = viewModel.totalDonate;
                // One handler is created lazily and reused across rebinds. Only its viewModel is
                // repointed.
                zoneClickHandler = this.zoneHandler;
                if (zoneClickHandler == null) {
                    zoneClickHandler = new FormClickListener(1);
                    this.zoneHandler = zoneClickHandler;
                }
                zoneClickHandler.viewModel = viewModel;
            } else {
                // Without a view model, the add button gets a null listener and both edit texts
                // get null text.
                referralCode = null;
                zoneClickHandler = null;
                selectedDate = null;
            }
            if ((dirtyFlags & 13) != 0) {
                LiveData stateNameLiveData = viewModel != null ? viewModel.stateName : null;
                this.updateLiveDataRegistration(0, stateNameLiveData);
                if (stateNameLiveData != null) {
                    stateName = (String) stateNameLiveData.getValue();
                } else {
                    stateName = null;
                }
            } else {
                stateName = null;
            }

            if ((dirtyFlags & 14) != 0) {
                LiveData zoneNameLiveData = viewModel != null ? viewModel.zoneName : null;
                this.updateLiveDataRegistration(1, zoneNameLiveData);
                if (zoneNameLiveData != null) {
                    zoneName = (String) zoneNameLiveData.getValue();
                } else {
                    zoneName = null;
                }
            } else {
                zoneName = null;
            }
        } else {
            zoneName = null;
            referralCode = null;
            zoneClickHandler = null;
            stateName = null;
            selectedDate = null;
        }

        // Bit 8 only. The watchers and listeners are fixed, so they are attached once per full
        // rebind.
        if ((dirtyFlags & 8) != 0) {
            this.backButton.setOnClickListener(this.stateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchWatcher);
            this.zoneNameText.setOnClickListener(this.searchClickListener);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, this.cityWatcher);
            this.stateNameText.setOnClickListener(this.clearClickListener);
            this.deleteButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            this.addButton.setOnClickListener(zoneClickHandler);
            TextViewBindingAdapter.setText(this.searchEdit, referralCode);
            TextViewBindingAdapter.setText(this.cityEdit, selectedDate);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.zoneNameText, zoneName);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.stateNameText, stateName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 is in every mask, so no pending update is
            // skipped.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Registration 0 (stateName) sets bit 1. Registration 1 goes to onZoneNameChanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onZoneNameChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 1 is the view model. Any other id returns false.
            case 1:
                setViewModel((IntroViewModel) variable);
                return true;
        }
        return false;
    }
}
