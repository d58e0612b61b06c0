/*
 * ViewPager adapter that inflates one page layout per position and sets its text from the string
 * resource array, so the page count is the array's length. Each page's view is also the key object
 * the pager tracks it by.
 */
package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.briveno.alrarel.R;

/**
 * The three onboarding pages, one text each.
 */
public class OnBoardingPagerAdapter extends PagerAdapter {
    public final int[] pages = {R.string.onboarding_page_1, R.string.onboarding_page_2, R.string.onboarding_page_3};
    public final Context context;

    public OnBoardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so plain identity comparison
        // matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because PagerAdapter expects
        // instantiateItem to add the page to the container itself.
        View page = LayoutInflater.from(context).inflate(R.layout.item_onboarding_page, container, false);
        ((TextView) page.findViewById(R.id.onboarding_text)).setText(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, which is the object key.
        container.removeView((View) object);
    }
}
