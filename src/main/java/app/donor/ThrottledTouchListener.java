/*
 * Forwards touches on a spinner to that spinner's own onTouch, throttled through an AtomicLong
 * timestamp shared by every touch on that view. FindDonorsFragment creates one for each of its
 * spinners. onTouch always returns false, so the touch is never reported as consumed.
 */
package app.donor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Lets a view react to at most one touch per second. Index 0 forwards to countrySpinner, 1 to
 * districtSpinner, and any other to SignUpActivity's blood-group spinner. target must be of the matching
 * type, or the cast throws ClassCastException.
 */
public final class ThrottledTouchListener implements View.OnTouchListener {

    /**
     * Holds the elapsedRealtime, in milliseconds, of the last forwarded touch; new AtomicLong()
     * starts it at 0.
     */
    public final AtomicLong lastClickTime;
    public final Object target;
    public final int index;

    public ThrottledTouchListener(Object target, AtomicLong lastClickTime, int index) {
        this.index = index;
        this.target = target;
        this.lastClickTime = lastClickTime;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (index) {
            case 0: {
                Object target = this.target;
                AtomicLong lastClick = this.lastClickTime;
                long now = SystemClock.elapsedRealtime();
                FindDonorsFragment self = (FindDonorsFragment) target;
                // Example: after a forward at 5000 ms, a touch at 5600 is dropped because 600 is
                // under 1000, and one at 6000 is forwarded. The fresh clock reading is stored, not
                // the earlier now.
                if (now - lastClick.get() >= 1000L) {
                    lastClick.set(SystemClock.elapsedRealtime());
                    // The event's action is rewritten to ACTION_UP before forwarding, so a down or
                    // move touch reaches the spinner as an up.
                    event.setAction(MotionEvent.ACTION_UP);
                    self.binding.countrySpinner.onTouch(view, event);
                }

                return false;
            }

            case 1: {
                Object target = this.target;
                AtomicLong lastClick = this.lastClickTime;
                long now = SystemClock.elapsedRealtime();
                FindDonorsFragment self = (FindDonorsFragment) target;
                if (now - lastClick.get() >= 1000L) {
                    lastClick.set(SystemClock.elapsedRealtime());
                    event.setAction(MotionEvent.ACTION_UP);
                    self.binding.districtSpinner.onTouch(view, event);
                }

                return false;
            }

            default: {
                Object target = this.target;
                AtomicLong lastClick = this.lastClickTime;
                long now = SystemClock.elapsedRealtime();
                SignUpActivity self = (SignUpActivity) target;
                if (now - lastClick.get() >= 1000L) {
                    lastClick.set(SystemClock.elapsedRealtime());
                    event.setAction(MotionEvent.ACTION_UP);
                    self.binding.bloodGroupSpinner.onTouch(view, event);
                }

                return false;
            }
        }
    }
}
