/*
 * Shows zones as checkboxes and keeps a set of picked zone names, which sets each box's checked
 * state on every bind. A tap sends an add or remove call to the server. The set changes only when
 * the server confirms. After that, the set's size is copied to PerfConfig's static counter and to
 * the stored count. Every reply redraws all rows, whether it is a success, a server error or a
 * network failure. That redraw puts a box the tap had toggled back to the state the set holds.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import api.ApiService;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.PerfConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The zone grid of the donation-location screens: the zones of the chosen state, each checked when
 * it is one of the user's donation locations. Picking a zone adds it on the server, picking it
 * again removes it; PerfConfig keeps the count.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ZoneHolder> {
    /**
     * setZones replaces this list whole. The constructor turns null into an empty list so
     * getItemCount works before zones arrive.
     */
    public List<String> zones;
    /**
     * The only source of checked state. Names are compared with equals, and nothing limits the set
     * to names in the current zones list.
     */
    public final Set<String> picked = new HashSet<>();
    public final Activity activity;

    public ItemAdapter(List<String> zones, Activity activity) {
        this.zones = zones == null ? new ArrayList<>() : zones;
        this.activity = activity;
    }

    public void setZones(List<String> zones) {
        // The list must not be null, because getItemCount calls size on it. The list is held, not
        // copied.
        this.zones = zones;
        notifyDataSetChanged();
    }

    // Marks the user's locations as the server lists them (a reply that comes after a pick keeps it).
    public void setPicked(List<String> locations) {
        // addAll ignores duplicates, so the counter is the number of distinct zones.
        picked.addAll(locations);
        PerfConfig.locationAddedCounter = picked.size();
        notifyDataSetChanged();
    }

    @Override
    public ZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneHolder(LayoutInflater.from(activity).inflate(R.layout.item_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(ZoneHolder holder, int position) {
        String zone = zones.get(position);
        holder.zone.setText(zone);
        // This uses a click listener rather than a checked-change listener, so setChecked here
        // never sends a server call.
        holder.zone.setChecked(picked.contains(zone));
        holder.zone.setOnClickListener(v -> pick(zone));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    private void pick(String zone) {
        // The direction comes from the set, not from the box, so a tap on a zone that is in the
        // set always sends a remove.
        boolean add = !picked.contains(zone);
        ApiService apiService = ApiClient.getInstance(activity.getApplicationContext()).getApiService();
        // The user id comes from the PerfConfig that IntroActivity holds statically.
        String userId = IntroActivity.perfConfig.readUserId();
        (add ? apiService.addLocation(userId, zone) : apiService.removeLocation(userId, zone)).enqueue(new Callback<Default_Contact>() {
            @Override
            public void onResponse(Call<Default_Contact> call, Response<Default_Contact> response) {
                // A 2xx reply whose body reports an error counts as a failure and leaves the set
                // unchanged.
                if (response.isSuccessful() && !response.body().isError()) {
                    if (add) picked.add(zone);
                    else picked.remove(zone);
                    // Both counters follow the set's size. For example, three picked zones and
                    // then a confirmed remove gives 2.
                    PerfConfig.locationAddedCounter = picked.size();
                    IntroActivity.perfConfig.writeLocationAddedCount(picked.size());
                } else {
                    IntroActivity.perfConfig.displayToast("Something going wrong!");
                }
                // Redrawing after any reply puts a box that the CheckBox toggled on click back to
                // what the set holds.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Default_Contact> call, Throwable t) {
                IntroActivity.perfConfig.displayToast("Reach Max Time! Try again!");
                notifyDataSetChanged();
            }
        });
    }

    public static class ZoneHolder extends RecyclerView.ViewHolder {
        public final CheckBox zone;

        public ZoneHolder(View itemView) {
            super(itemView);
            // The root of item_zone must itself be a CheckBox, or this cast throws.
            zone = (CheckBox) itemView;
        }
    }
}
