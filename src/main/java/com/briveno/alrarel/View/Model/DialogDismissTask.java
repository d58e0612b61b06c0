/*
 * Runnable that dismisses the dialog it was built with when run; mode zero and every other mode
 * reach the same dismiss call, so mode changes nothing.
 */
package com.briveno.alrarel.View.Model;

import android.app.Dialog;

public final class DialogDismissTask implements Runnable {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissTask(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
