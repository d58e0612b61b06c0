package app.form;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.FileUtil;

import com.briveno.alrarel.View.Activity.ContactActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;

import g8.h0_2;
import g8.j0_2;
import g8.x_2;
import g8.y_2;
import g8.z_2;

import java.io.File;
import java.util.Objects;

/**
 * The type selects the screen: 0 closes the contact screen, and any other value submits a history
 * entry from MakeHistoryActivity.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;

    public ConfirmDialogClickListener(AppCompatActivity appCompatActivity, int type) {
        this.type = type;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                ContactActivity contactActivity = (ContactActivity) activity;
                dialogInterface.cancel();
                contactActivity.finish();
                return;
            default:
                MakeHistoryActivity makeHistoryActivity = (MakeHistoryActivity) activity;
                // Submit is disabled and a loading bar is shown before the request is queued, so a
                // repeated tap cannot queue a second request.
                makeHistoryActivity.binding.submitButton.setEnabled(false);
                MainActivity.perfConfig.LoadingBar(makeHistoryActivity, "Please wait a moment..");

                // A null or empty URI sends the plain request without a file. Only a real URI
                // triggers the multipart upload.
                if (makeHistoryActivity.imageUri != null && !makeHistoryActivity.imageUri.equals(Uri.EMPTY)) {
                    // Reads the static ApiClient.client directly, unlike the plain branch, so that
                    // client must already exist when this runs.
                    ApiService apiService = (ApiService) ApiClient.client.d();
                    File file = FileUtil.getFile(makeHistoryActivity, makeHistoryActivity.imageUri);
                    x_2 mediaType = x_2.b("multipart/form-data");
                    // Stops with "file == null" if the URI could not be turned into a file.
                    Objects.requireNonNull(file, "file == null");
                    h0_2 fileBody = new h0_2(mediaType, file, 1);

                    y_2 partFileToUpload = y_2.b(file.getName(), fileBody); // Use the file's name for the part

                    // Every text part uses this one media type. Place and date are trimmed but the
                    // note is sent as typed, and the parts must stay in the order the service
                    // method declares them.
                    x_2 textType = z_2.f;

                    ((ApiService) apiService).addHistoryWithImage(
                            j0_2.c(textType, MainActivity.perfConfig.readUserId()),
                            j0_2.c(textType, makeHistoryActivity.binding.placeInput.getText().toString().trim()),
                            j0_2.c(textType, makeHistoryActivity.binding.dateInput.getText().toString().trim()),
                            j0_2.c(textType, makeHistoryActivity.binding.noteInput.getText().toString()),
                            j0_2.c(textType, String.valueOf(makeHistoryActivity.clickCount)),
                            j0_2.c(textType, String.valueOf(makeHistoryActivity.selectedIndex)),
                            partFileToUpload
                    ).enqueue(new HistoryResponseCallback(makeHistoryActivity, 1));
                } else {
                    ((ApiService) ApiClient.getClient(makeHistoryActivity.getApplicationContext()).d()).addHistory(MainActivity.perfConfig.readUserId(), makeHistoryActivity.binding.placeInput.getText().toString().trim(), makeHistoryActivity.binding.dateInput.getText().toString().trim(), makeHistoryActivity.binding.noteInput.getText().toString(), makeHistoryActivity.clickCount, makeHistoryActivity.selectedIndex).enqueue(new HistoryResponseCallback(makeHistoryActivity, 0));
                }
                // Closes the dialog right after queuing the request; the result arrives later in
                // HistoryResponseCallback, mode 1 with an image and mode 0 without.
                dialogInterface.dismiss();
                return;
        }
    }
}
