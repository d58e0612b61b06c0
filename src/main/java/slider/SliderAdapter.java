/*
 * Slider adapter: each holder wraps the image view from item_slider, and binding loads the server
 * base URL joined with the item's path through Glide, tied to the activity's lifecycle. The list
 * is kept as passed, so its contents decide both the count and each bound image.
 */
package slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.briveno.alrarel.R;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import api.ApiClient;

/**
 * The home slider's items: each is an image path on the server, shown below the base URL.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {
    public final List<String> items;
    public final FragmentActivity activity;

    public SliderAdapter(List<String> items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the slider shows nothing instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        // The path is appended to the base URL as is, so any separator between them must already
        // be on one side, for example a base ending in a slash and a path without one.
        Glide.with(activity).load(ApiClient.getBaseUrl(activity) + items.get(position)).into(holder.image);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SliderHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sliderImage);
        }
    }
}
