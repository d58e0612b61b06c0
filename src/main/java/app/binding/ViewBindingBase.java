/*
 * Passes a zero local-field count, so subclasses observe no LiveData through this base.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
