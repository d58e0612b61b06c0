/*
 * Shows a notification's title and body passed as intent extras, using the keys from
 * FCMMessageReceiverService. When a non-empty image extra is present, it shows the progress bar
 * and image view and loads the image with Picasso into imageTarget. imageTarget receives this
 * activity, so it can reach the public imageView and progressBar fields once the load finishes.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Service.FCMMessageReceiverService;

import app.form.NotificationFullViewHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NotificationFullViewActivity extends AppCompatActivity {

    public ImageView imageView;
    public ProgressBar progressBar;
    /**
     * Kept in a field because Picasso holds targets only weakly, and a target with no other
     * reference could be collected before the image arrives.
     */
    public final NotificationFullViewHolder imageTarget = new NotificationFullViewHolder(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaiton_full_view);

        // Both title and body must be present; if either is missing, nothing is filled in and the
        // layout stays as inflated.
        if (getIntent().hasExtra(FCMMessageReceiverService.TITLE) && getIntent().hasExtra(FCMMessageReceiverService.BODY)) {
            TextView titleTextView = findViewById(R.id.title);
            TextView bodyTextView = findViewById(R.id.body);
            titleTextView.setText(getIntent().getStringExtra(FCMMessageReceiverService.TITLE));
            bodyTextView.setText(getIntent().getStringExtra(FCMMessageReceiverService.BODY));

            if (getIntent().hasExtra(FCMMessageReceiverService.IMAGE)) {
                String image = getIntent().getStringExtra(FCMMessageReceiverService.IMAGE);

                // A null or empty image string skips loading, and the progress bar and image view
                // keep their layout visibility.
                if (image != null && !image.isEmpty()) {

                    // Initialize the progress bar and the image view
                    progressBar = findViewById(R.id.progressBar);
                    imageView = findViewById(R.id.image);

                    progressBar.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);

                    try {
                        RequestCreator creator = Picasso.get().load(image);
                        // The error drawable covers a failed load. The catch below handles
                        // exceptions thrown while the request is being built or started, for
                        // example by Picasso.get or load.
                        creator.error(R.drawable.ic_no_image);
                        creator.into(imageTarget);
                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_no_image);
                    }
                }

            }
        }
    }
}
