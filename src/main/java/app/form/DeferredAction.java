package app.form;

import androidx.core.view.ViewCompat;

import com.briveno.alrarel.View.Activity.IntroActivity;

import g6.p3_2;
import g6.q0_2;

import io.github.dreierf.materialintroscreen.widgets.InkPageIndicator;

import java.util.Arrays;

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
                    // running is cleared. The sleep blocks the calling thread.
                    if (!introActivity.running) {
                        return;
                    }
                    introActivity.handler.post(new androidx.activity.a_2(8, this));
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            case 1:
                ((u1.s_2) this.payload).i(this.index);
                return;
            case 2: {
                y5.c_2 pageCallback = (y5.c_2) this.payload;
                y5.g_2 item = ((y5.e_2) pageCallback.b).u.getItem(this.index);
                boolean ready = item.d(item.y);
                Object owner = pageCallback.b;
                // The pager and indicator change only when the item reports ready.
                if (!ready) {
                    ((y5.e_2) owner).u.getItem(this.index);
                } else {
                    e6.f_2 pager = ((y5.e_2) owner).s;
                    pager.M = false;
                    pager.s(this.index, true, false, 0);
                    InkPageIndicator indicator = ((y5.e_2) owner).t;
                    Arrays.fill(com.briveno.alrarel.R, 0.0F);
                    ViewCompat.postInvalidateOnAnimation(indicator);
                }
                return;
            }
            case 3: {
                k.f_2 deframer = (k.f_2) this.payload;
                // Once v is closed, nothing runs. A Throwable from b is passed to u and v is then
                // closed, so later runs do nothing.
                if (!((p3_2) deframer.v).isClosed()) {
                    try {
                        ((p3_2) deframer.v).b(this.index);
                    } catch (Throwable e) {
                        ((g6.j_2) deframer.u).b(e);
                        ((p3_2) deframer.v).close();
                    }
                }
                return;
            }
            case 4:
                ((g6.j_2) this.payload).b.d(this.index);
                return;
            default:
                ((q0_2) this.payload).j.h(this.index);
        }
    }
}
