// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker, not served): start(code)
// opens ImagePickerActivity, which relays the system's image chooser, for a result, so the screen gets
// the picked image the way the library's result gives it, as the result Intent's data Uri in
// onActivityResult(code, ...). The crop, size and resolution options are accepted and not applied: the
// image comes back as picked.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start(int requestCode) {
            // The library by default asks camera or gallery first; this goes straight to the
            // system image chooser.
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
        }
    }
}
