/*
 * Hands the parcel and class loader straight to AbsSavedState and adds no state of its own.
 */
package zone;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state restored from a parcel.
 */
public class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
