// Stand-in for the autoimageslider library (not served): a slider view that shows its adapter's views, one
// at a time, moving to the next item every scroll time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the autoimageslider library's SliderView (the library is not served): shows the
 * adapter's view for the current item and, once the auto cycle is started, moves to the next item
 * every scroll time. No page indicator or transform animation is drawn.
 */
public class SliderView extends FrameLayout implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter adapter;
    private int position;
    private long scrollTimeMillis = 2000;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        showCurrent();
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {}

    public void setSliderTransformAnimation(SliderAnimations animation) {}

    /**
     * The direction is ignored here, so items always move forward, unlike the library.
     */
    public void setAutoCycleDirection(int direction) {}

    public void setIndicatorSelectedColor(int color) {}

    public void setIndicatorUnselectedColor(int color) {}

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeMillis);
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            position = (position + 1) % adapter.getCount();
            showCurrent();
        }
        startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    private void showCurrent() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
