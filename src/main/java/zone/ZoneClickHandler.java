package zone;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state restored from a parcel.
 */
public class ZoneClickHandler extends AbsSavedState {
    public ZoneClickHandler(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
