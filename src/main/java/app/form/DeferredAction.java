package app.form;

import com.briveno.alrarel.View.Activity.IntroActivity;

/**
 * The action value decides what payload is cast to and what index means. A payload of the wrong
 * type throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    final public int action;
    final public Object payload;
    final public int index;

    public DeferredAction(int index, int action, Object payload) {
        this.action = action;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Posts every 2 seconds while the intro screen keeps running
                while (true) {
                    IntroActivity introActivity = (IntroActivity) this.payload;
                    // The flag is read once per pass, so the loop stops up to about 2 s after
                    // retryScheduled is cleared. The sleep blocks the calling thread.
                    if (!introActivity.retryScheduled) {
                        return;
                    }
                    introActivity.handler.post(new callback.DelayedStep(8, this));
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
