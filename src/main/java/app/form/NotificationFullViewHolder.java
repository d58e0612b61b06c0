package app.form;

import com.briveno.alrarel.View.Activity.NotificationFullViewActivity;

/**
 * Holds the activity reference so it can be handed to other code as one object.
 */
public final class NotificationFullViewHolder {
    public final NotificationFullViewActivity activity;
    
    public NotificationFullViewHolder(NotificationFullViewActivity activity_x) {
        this.activity = activity_x;
    }
}
