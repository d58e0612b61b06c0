package app.donor;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Index 0 is the confirm button and sends status 0. Any other index cancels, so the availability
 * switch is turned back on to match the status that was not sent.
 */
public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment owner;
    public final int index;

    public SwitchDialogClickListener(ProfileFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(index){
            case 0: {
                ProfileFragment self = owner;
                Log.d("switchClick", "YES Button click");
                self.updateStatus(0);
                dialog.dismiss();
                break;
            }

            default: {
                ProfileFragment self = owner;
                dialog.dismiss();
                Log.d("switchClick", "NO Button click");
                self.binding.availableSwitch.setChecked(true);
                break;
            }
        }
    }
}
