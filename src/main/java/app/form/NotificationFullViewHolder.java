package app.form;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.briveno.alrarel.View.Activity.NotificationFullViewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * The Picasso target of the notification's image: it sets the loaded image, or the error image, on
 * the activity's image view and hides its progress bar.
 */
public final class NotificationFullViewHolder implements Target {
    public final NotificationFullViewActivity activity;
    
    public NotificationFullViewHolder(NotificationFullViewActivity activity_x) {
        this.activity = activity_x;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.imageView.setImageBitmap(bitmap);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        activity.imageView.setImageDrawable(errorDrawable);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
