/*
 * Binds a page header layout that has no variables and no observed data. The constructor collects
 * four views by slot from mapBindings and tags the root, and the dirty-flag methods only track
 * whether a binding pass is pending. After construction, invalidateAll marks one pending pass,
 * which executeBindings clears without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveno.alrarel.R;

public final class PageHeaderBinding extends ViewBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is read separately as the
     * root RelativeLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pageHeader, 1);
        viewIdMap.put(R.id.backBtn, 2);
        viewIdMap.put(R.id.searchResultTxt, 3);
    }

    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll replaces the
     * initial -1 with 1.
     */
    public long dirtyFlags = -1;

    public PageHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private PageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        ImageView backBtn = (ImageView) bindings[2];

        CardView pageHeader = (CardView) bindings[1];

        TextView searchResultTxt = (TextView) bindings[3];

        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no change ever asks for a rebind.
        return false;
    }
}
