/*
 * Lists donation history entries, filling the place, date and note text. An optional photo is
 * loaded with Picasso from the server base address followed by the entry's relative image path.
 * The image view's visibility is set on every bind, so a recycled row never keeps the last entry's
 * photo on screen.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.HistoryResponse.History;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The user's donations: place, date, note and, when one was added, the photo.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {
    public final List<History> history;

    public HistoryAdapter(List<History> history) {
        this.history = history;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        History entry = history.get(position);
        holder.place.setText(entry.place);
        holder.date.setText(entry.date);
        holder.note.setText(entry.note);
        // Null and empty paths both count as no image. Loading an empty path would request the
        // bare base address.
        boolean hasImage = entry.image != null && !entry.image.isEmpty();
        // This is set in both directions on every bind because holders are reused across
        // positions.
        holder.image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            // For base B and path p this loads B + p. No slash is added between them, so the base
            // must end in one, as Retrofit also requires. A failed load shows ic_no_image.
            Picasso.get().load(ApiClient.getBaseUrl(holder.itemView.getContext()) + entry.image).error(R.drawable.ic_no_image).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final TextView place, date, note;
        public final ImageView image;

        public HistoryHolder(View itemView) {
            super(itemView);
            place = itemView.findViewById(R.id.historyPlace);
            date = itemView.findViewById(R.id.historyDate);
            note = itemView.findViewById(R.id.historyNote);
            image = itemView.findViewById(R.id.historyImage);
        }
    }
}
