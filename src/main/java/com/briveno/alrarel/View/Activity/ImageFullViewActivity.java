/*
 * Shows one remote image full screen in a zoomable PhotoView. The relative path arrives as the
 * "imageLnk" intent extra and is appended to the API base URL before Picasso loads it. A missing
 * or empty extra shows a toast and leaves through the default back handling, which the back
 * button's listener also reaches via onBackClick.
 */
package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;
import com.github.chrisbanes.photoview.PhotoView;

import api.ApiClient;

import app.form.MultiClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageFullViewActivity extends AppCompatActivity {
    public ImageView backButton;
    public PhotoView fullImageView;

    // lets listeners run the default back handling of this activity
    public static void onBackClick(ImageFullViewActivity activity) {
        activity.defaultBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title removal and fullscreen flags come before setContentView, since window features
        // must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_full_view);


        backButton = findViewById(R.id.fullImageBackBtn);
        fullImageView = findViewById(R.id.fullViewImage);

        backButton.setOnClickListener(new MultiClickListener(1,ImageFullViewActivity.this));

        if (getIntent().hasExtra("imageLnk")){
            String imageLink = getIntent().getStringExtra("imageLnk");
            if(!imageLink.isEmpty() ) {

                boolean isConnected = true;
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null;
                if (!isConnected){
                    // Toasts use the static PerfConfig from MainActivity, so MainActivity must
                    // have been created earlier in this process.
                    MainActivity.perfConfig.displayToast("No Internet Connection");
                }

                if (isConnected) {

                    try {

                        // concat inserts no separator: a base ending in "/" with the path
                        // "img/a.jpg" gives the base followed directly by "img/a.jpg", so the
                        // slash must come from one side.
                        RequestCreator imageRequest = Picasso.get().load(ApiClient.getBaseUrl(getApplicationContext()).concat(imageLink));
                        // Picasso shows this drawable in place of the image if the asynchronous
                        // load fails.
                        imageRequest.error(R.drawable.ic_no_image);
                        imageRequest.into(fullImageView);

                    } catch (Exception exception) {

                        try {
                            // Only exceptions thrown while building or starting the request land
                            // here; failures during the later download use the error drawable
                            // instead.
                            fullImageView.setBackgroundResource(R.drawable.ic_no_image);
                        } catch (Exception e){
                            MainActivity.perfConfig.displayToast("Something going wrong! \n"+e.getMessage());

                        }

                    }

                }

            } else {
                MainActivity.perfConfig.displayToast("Something going wrong!");
                ImageFullViewActivity.super.onBackPressed();
            }
        } else {
            MainActivity.perfConfig.displayToast("Something going wrong!");
            ImageFullViewActivity.super.onBackPressed();
        }

    }

    private void defaultBackPressed() {
        super.onBackPressed();
    }
}
