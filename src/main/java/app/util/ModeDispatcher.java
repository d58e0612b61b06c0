/*
 * One int, mode, chooses the branch each method takes, so a single class serves as page
 * transformer, translation effect, parcel creator, message sizer, shared executor resource and
 * default-port provider. Mode 27 ties create, close and toString to a cached daemon pool, and
 * other modes give a one-thread scheduled timer pool. Modes 0 to 4 and the fallback pick page
 * transitions, 7 to 11 pick translation or fade, and 16 and 17 pick what sizeOf reads.
 * createFromParcel, newArray and getDefaultPort ignore mode.
 */
package app.util;

import android.os.Parcel;
import android.view.View;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.briveno.alrarel.R;

import anim.ViewOffsetEffect;

import binding.ActivityBindingBase;

import rpc.MessageSizer;
import rpc.SizedBuffer;
import rpc.SizedFrame;
import rpc.SizedMessage;

import source.ValueSource;

import androidx.viewpager.widget.ViewPager;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.ManagedChannelImplBuilder;
import io.grpc.internal.SharedResourceHolder;

import zone.ViewSavedState;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Bundles several small implementations; {@code mode} selects which behaviour each method uses.
 */
public final class ModeDispatcher implements ViewPager.PageTransformer, ActivityBindingBase, ViewOffsetEffect, ParcelableCompatCreatorCallbacks, MessageSizer, SharedResourceHolder.Resource, ManagedChannelImplBuilder.ChannelBuilderDefaultPortProvider {
    /**
     * Read on each call, never cached, so a change takes effect at the next call of any method,
     * close included.
     */
    public int mode;

    public ModeDispatcher() {
        // Mode 14 matches none of the specific branches below. Each method uses its fallback:
        // applyTranslation does nothing, create builds the timer pool, sizeOf reads a
        // SizedMessage, and transformPage scales and fades.
        mode = 14;
    }

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * The argument is ignored; the instance gets the default mode.
     */
    public ModeDispatcher(Object instance) {
        this();
    }

    /**
     * Mode 17 makes sizeOf read a SizedBuffer.
     */
    public ModeDispatcher(ValueSource instance) {
        this(17);
    }

    /**
     * Mode 19 hits no specific branch in any method, so it acts exactly as the default mode does.
     */
    public ModeDispatcher(DispatchSource instance) {
        this(19);
    }

    /**
     * Mode 7 fades with position: at 0.25 alpha is 0.75. Modes 10 and 11 shift by the y_offset
     * dimension times 1 − position or position, so with a 40 px offset at position 0.25 mode 10
     * moves 30 px and mode 11 moves 10 px. Modes 8 and 9 reset alpha or translation, and other
     * modes change nothing.
     */
    public final void applyTranslation(View view, float position) {
        int i = mode;
        if (i != 7) {
            if (i == 8) {
                view.setAlpha(1.0f);
            } else {
                if (i == 9) {
                    view.setTranslationY(0.0f);
                    return;
                }
                if (i != 10) {
                    if (i == 11) {
                        view.setTranslationY(((float) view.getResources().getDimensionPixelOffset(R.dimen.y_offset)) * position);
                    }
                } else {
                    view.setTranslationY(((float) view.getResources().getDimensionPixelOffset(R.dimen.y_offset)) * (1.0f - position));
                }
            }
        } else {
            view.setAlpha(1.0f - position);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Every mode creates a ViewSavedState, so mode plays no part in unparcelling.
        return new ViewSavedState(parcel, classLoader);
    }

    @Override
    public final Object create() {
        int i = mode;
        if (i != 27) {
            // One daemon thread, named from grpc-timer-%d, runs every timer.
            ScheduledExecutorService timerService = Executors.newScheduledThreadPool(1, GrpcUtil.getThreadFactory("grpc-timer-%d", true));
            try {
                // Asks the pool to drop cancelled tasks from its queue at once. It goes by
                // reflection, so a pool lacking the method is used as it is, while other
                // reflective failures are rethrown unchecked.
                timerService.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE}).invoke(timerService, new Object[]{Boolean.TRUE});
            } catch (NoSuchMethodException unused) {
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
                throw new RuntimeException(e2);
            }
            return Executors.unconfigurableScheduledExecutorService(timerService);
        } else {
            // Mode 27: an unbounded pool of daemon threads, created on demand and reused while
            // idle.
            return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-default-executor-%d", true));
        }
    }

    @Override
    public final int getDefaultPort() {
        // Same for every mode; 443 is the standard TLS port.
        return 443;
    }

    @Override
    public final void close(Object obj) {
        int i = mode;
        // Must be given the object that create returned under the same mode. Any other
        // object fails the cast with ClassCastException.
        if (i != 27) {
            ((ScheduledExecutorService) obj).shutdown();
        } else {
            ((ExecutorService) ((Executor) obj)).shutdown();
        }
    }

    /**
     * Mode 16 reads a SizedFrame and mode 17 a SizedBuffer; any other mode treats obj as a
     * SizedMessage, and an object of the wrong type fails the cast with ClassCastException.
     */
    public final int sizeOf(Object obj) {
        int i = mode;
        if (i == 16) {
            return ((SizedFrame) obj).size();
        }
        if (i == 17) {
            return ((SizedBuffer) obj).size();
        }
        return ((SizedMessage) obj).size();
    }

    @Override
    public final Object[] newArray(int i) {
        // Always a ViewSavedState array, whatever the mode.
        return new ViewSavedState[i];
    }

    @Override
    public final String toString() {
        // Modes 15 and 27 return fixed labels, and the label for 27 matches the thread names
        // create uses for that mode.
        int i = mode;
        if (i == 15) {
            return "service config is unused";
        }
        if (i != 27) {
            return super.toString();
        }
        return "grpc-default-executor";
    }

    @Override
    public final void transformPage(View view, float position) {
        int visibility = View.VISIBLE;
        switch (mode) {
            // Mode 0 leaves pages untouched.
            case 0:
                return;
            case 1:
                // Cancels the pager's sideways slide, so pages stay in place and only the rotation
                // moves them; only a page within half a width of centre stays visible.
                view.setTranslationX(-position * ((float) view.getWidth()));
                view.setCameraDistance(12000.0f);
                if (position < 0.5f && position > -0.5f) {
                    view.setVisibility(visibility);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                if (position < -1.0f || position > 1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // The angle grows as the page nears the centre: at position −0.25 it is (1 −
                    // 0.25 + 1) × 900 = 1575 degrees, and the sign flips for pages to the right.
                    view.setRotationY((1.0f - Math.abs(position) + 1.0f) * 900.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationY((1.0f - Math.abs(position) + 1.0f) * -900.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 2:
                view.setTranslationX(-position * ((float) view.getWidth()));
                view.setCameraDistance(20000.0f);
                if (position < 0.5f && position > -0.5f) {
                    view.setVisibility(visibility);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                if (position < -1.0f || position > 1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // Scale shrinks with distance but not below 0.4: at position 0.8, 1 − 0.8 =
                    // 0.2 is raised to 0.4, and translationY becomes −800.
                    view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setRotationX((1.0f - Math.abs(position) + 1.0f) * 1080.0f);
                    view.setTranslationY((-1000.0f) * Math.abs(position));
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setRotationX((1.0f - Math.abs(position) + 1.0f) * -1080.0f);
                    view.setTranslationY((-1000.0f) * Math.abs(position));
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 3:
                view.setTranslationX(-position * ((float) view.getWidth()));
                view.setCameraDistance(12000.0f);
                if (!(position < 0.5f) || !(position > -0.5f)) {
                    visibility = View.INVISIBLE;
                }
                view.setVisibility(visibility);
                if (position < -1.0f || position > 1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationY((1.0f - Math.abs(position) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationY((1.0f - Math.abs(position) + 1.0f) * -180.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 4:
                view.setTranslationX(-position * ((float) view.getWidth()));
                // A very large camera distance keeps the flip almost free of perspective.
                view.setCameraDistance(1.0E9f);
                if (!(position < 0.5f) || !(position > -0.5f)) {
                    visibility = View.INVISIBLE;
                }
                view.setVisibility(visibility);
                if (position < -1.0f || position > 1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationX((1.0f - Math.abs(position) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationX((1.0f - Math.abs(position) + 1.0f) * -180.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            default:
                // Fallback for mode 14 and any mode above 4: pages outside [−1, 1], or with a NaN
                // position, become transparent.
                if (position < -1.0f || !(position <= 1.0f)) {
                    view.setAlpha(0.0f);
                    return;
                }
                // Scale and alpha both follow 1 − |position| with floors: at 0.5 the scale is
                // raised to 0.65 and the alpha stays 0.5.
                view.setScaleX(Math.max(0.65f, 1.0f - Math.abs(position)));
                view.setScaleY(Math.max(0.65f, 1.0f - Math.abs(position)));
                view.setAlpha(Math.max(0.3f, 1.0f - Math.abs(position)));
                return;
        }
    }
}
