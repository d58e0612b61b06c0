/*
 * Lists notifications. A tap opens NotificationFullViewActivity with title, body and image extras
 * under FCMMessageReceiverService's key constants. The image extra is either the EMPTY constant or
 * the server base address followed by the notification's relative path. The list starts empty, and
 * setNotifications replaces it and redraws every row.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.NotificationFullViewActivity;
import com.briveno.alrarel.View.Model.NotificationResponse.Notification;
import com.briveno.alrarel.View.Service.FCMMessageReceiverService;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications: title, body and date of each; a tap opens the notification in full
 * with its image (a server path, made a full address here as a push message gives it).
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    /**
     * Starts empty so the RecyclerView can ask for a count before any data arrives.
     */
    public List<Notification> notifications = new ArrayList<>();
    public final Activity activity;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNotifications(List<Notification> notifications) {
        // The list must not be null, because getItemCount calls size on it. The list is held, not
        // copied.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(activity).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.title.setText(notification.title);
        holder.body.setText(notification.body);
        holder.date.setText(notification.date);
        // The listener captures this row's notification, so each bind replaces it with the
        // listener for the item now shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, NotificationFullViewActivity.class);
            intent.putExtra(FCMMessageReceiverService.TITLE, notification.title);
            intent.putExtra(FCMMessageReceiverService.BODY, notification.body);
            // Null and empty are treated alike. Both send EMPTY rather than the bare base address.
            boolean noImage = notification.image == null || notification.image.isEmpty();
            // For base B and image path p the extra is B + p. With no image it is EMPTY.
            intent.putExtra(FCMMessageReceiverService.IMAGE, noImage ? FCMMessageReceiverService.EMPTY : ApiClient.getBaseUrl(activity) + notification.image);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public final TextView title, body, date;

        public NotificationHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notificationTitle);
            body = itemView.findViewById(R.id.notificationBody);
            date = itemView.findViewById(R.id.notificationDate);
        }
    }
}
