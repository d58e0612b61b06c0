package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.briveno.alrarel.R;

/**
 * View binding of the blood-group include (blood_group_view): eight buttons, A+ to AB-. The three
 * sets of names are the ones the home screen, the make-request screen and its form listener use.
 */
public final class BloodGroupViewBinding implements ViewBinding {
    public final View rootView;
    public final Button aPositiveButton, aNegativeButton, bPositiveButton, bNegativeButton,
            oPositiveButton, oNegativeButton, abPositiveButton, abNegativeButton;
    public final Button aPosButton, aNegButton, bPosButton, bNegButton, oPosButton, oNegButton, aBPosButton, aBNegButton;
    public final Button aPositive, aNegative, bPositive, bNegative, oPositive, oNegative, abPositive, abNegative;

    private BloodGroupViewBinding(View root) {
        rootView = root;
        aPositive = aPosButton = aPositiveButton = root.findViewById(R.id.APosBtn);
        aNegative = aNegButton = aNegativeButton = root.findViewById(R.id.ANegBtn);
        bPositive = bPosButton = bPositiveButton = root.findViewById(R.id.BPosBtn);
        bNegative = bNegButton = bNegativeButton = root.findViewById(R.id.BNegBtn);
        oPositive = oPosButton = oPositiveButton = root.findViewById(R.id.OPosBtn);
        oNegative = oNegButton = oNegativeButton = root.findViewById(R.id.ONegBtn);
        abPositive = aBPosButton = abPositiveButton = root.findViewById(R.id.ABPosBtn);
        abNegative = aBNegButton = abNegativeButton = root.findViewById(R.id.ABNegBtn);
    }

    public static BloodGroupViewBinding bind(View root) {
        return new BloodGroupViewBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
