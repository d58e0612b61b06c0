/*
 * Click listener that hands its PerfConfig and the clicked view to one of three static PerfConfig
 * dismiss helpers, picked by the mode fixed at construction: 0 the indefinite one, 1 the long one,
 * any other value the plain one.
 */
package com.briveno.alrarel.View.Model;

import android.view.View;

public final class PerfConfigClickListener implements View.OnClickListener {
    public final int mode;
    public final PerfConfig config;

    public PerfConfigClickListener(PerfConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PerfConfig.dismissSnackBarIndefinite(config, view);
                break;
            case 1:
                PerfConfig.dismissSnackBarLong(config, view);
                break;
            default:
                PerfConfig.dismissSnackBar(config, view);
        }
    }
}
