// Stand-in for the ImagePicker library's own activity (not served): opens the system's image chooser
// and hands its result back as the library does, always with an Intent: the picked image as its data
// Uri, or on a cancel RESULT_CANCELED with an Intent that has no data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data == null ? new Intent() : data);
        finish();
    }
}
