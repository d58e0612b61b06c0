/*
 * Shows a list of users as donor rows. Each row's four text views are looked up once, when the
 * holder is made, and then filled from the User at that position on every bind. The adapter keeps
 * the list it was given, not a copy, so after changing that list the caller must call a
 * RecyclerView notify method.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.User;

import java.util.List;

/**
 * The donors a search found: name, blood group, phone number and location of each.
 */
public class DonorAdapter extends RecyclerView.Adapter<DonorAdapter.DonorHolder> {
    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly on every call.
     */
    public final List<User> donors;
    public final Activity activity;

    public DonorAdapter(List<User> donors, Activity activity) {
        this.donors = donors;
        this.activity = activity;
    }

    @Override
    public DonorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The activity
        // supplies the inflater.
        return new DonorHolder(LayoutInflater.from(activity).inflate(R.layout.item_donor, parent, false));
    }

    @Override
    public void onBindViewHolder(DonorHolder holder, int position) {
        User donor = donors.get(position);
        holder.name.setText(donor.name);
        holder.bloodGroup.setText(donor.bloodGroup);
        holder.phone.setText(donor.phone);
        holder.location.setText(donor.location);
    }

    @Override
    public int getItemCount() {
        return donors.size();
    }

    public static class DonorHolder extends RecyclerView.ViewHolder {
        public final TextView name, bloodGroup, phone, location;

        public DonorHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so a bind only sets text and never searches the
            // view tree.
            name = itemView.findViewById(R.id.donorName);
            bloodGroup = itemView.findViewById(R.id.donorBloodGroup);
            phone = itemView.findViewById(R.id.donorPhone);
            location = itemView.findViewById(R.id.donorLocation);
        }
    }
}
