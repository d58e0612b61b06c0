/*
 * Wraps an already-inflated blood-group layout. bind passes the root to the private constructor,
 * which looks up the eight group buttons by id once and keeps them in final fields. getRoot hands
 * the same root back. No listeners or state are attached here, so callers wire the buttons
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.briveno.alrarel.R;

/**
 * View binding of the blood-group include (blood_group_view): eight buttons, A+ to AB-.
 */
public final class BloodGroupViewBinding implements ViewBinding {
    public final View rootView;
    public final Button aPositiveButton, aNegativeButton, bPositiveButton, bNegativeButton,
            oPositiveButton, oNegativeButton, abPositiveButton, abNegativeButton;

    private BloodGroupViewBinding(View root) {
        rootView = root;
        // findViewById returns null for an id that is not in the root's view tree, so a layout
        // missing one of these ids leaves that button field null.
        aPositiveButton = root.findViewById(R.id.APosBtn);
        aNegativeButton = root.findViewById(R.id.ANegBtn);
        bPositiveButton = root.findViewById(R.id.BPosBtn);
        bNegativeButton = root.findViewById(R.id.BNegBtn);
        oPositiveButton = root.findViewById(R.id.OPosBtn);
        oNegativeButton = root.findViewById(R.id.ONegBtn);
        abPositiveButton = root.findViewById(R.id.ABPosBtn);
        abNegativeButton = root.findViewById(R.id.ABNegBtn);
    }

    public static BloodGroupViewBinding bind(View root) {
        return new BloodGroupViewBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
