/*
 * Handles the positive button of two confirm dialogs, chosen by type. Type 0 closes the dialog and
 * finishes ContactActivity. Any other type submits the history entry typed into
 * MakeHistoryActivity. It disables submit, shows a loading bar, then sends either a multipart
 * request carrying the picked image or a plain request. The reply goes to HistoryResponseCallback
 * with mode 1 or 0, so the callback can tell the two apart.
 */
package app.form;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import api.ApiService;
import app.util.FileUtil;

import com.briveno.alrarel.View.Activity.ContactActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Objects;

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
                // Disabling submit first stops a second tap from enqueuing a duplicate request
                // while this one is in flight.
                makeHistoryActivity.binding.submitButton.setEnabled(false);
                MainActivity.perfConfig.LoadingBar(makeHistoryActivity, "Please wait a moment..");

                // An image is attached only when imageUri is set and is not Uri.EMPTY. Both null
                // and EMPTY fall through to the plain request.
                if (makeHistoryActivity.imageUri != null && !makeHistoryActivity.imageUri.equals(Uri.EMPTY)) {
                    // This branch reads the static ApiClient.client field, while the plain branch
                    // calls getInstance, so that field must already hold a client here.
                    ApiService apiService = ApiClient.client.getApiService();
                    File file = FileUtil.getFile(makeHistoryActivity, makeHistoryActivity.imageUri);
                    MediaType mediaType = MediaType.get("multipart/form-data");
                    Objects.requireNonNull(file, "file == null");
                    RequestBody fileBody = RequestBody.create(mediaType, file);

                    MultipartBody.Part partFileToUpload = MultipartBody.Part.createFormData("image", file.getName(), fileBody); // Use the file's name for the part

                    MediaType textType = MultipartBody.FORM;

                    // Each text field goes as its own form part. Location and date are trimmed but
                    // the title is sent as typed. historyType and historySource are turned into
                    // strings here, whereas the plain branch passes them unchanged.
                    apiService.addHistoryWithImage(
                            RequestBody.create(textType, MainActivity.perfConfig.readUserId()),
                            RequestBody.create(textType, makeHistoryActivity.binding.locationText.getText().toString().trim()),
                            RequestBody.create(textType, makeHistoryActivity.binding.donateDateText.getText().toString().trim()),
                            RequestBody.create(textType, makeHistoryActivity.binding.titleText.getText().toString()),
                            RequestBody.create(textType, String.valueOf(makeHistoryActivity.historyType)),
                            RequestBody.create(textType, String.valueOf(makeHistoryActivity.historySource)),
                            partFileToUpload
                    ).enqueue(new HistoryResponseCallback(makeHistoryActivity, 1));
                } else {
                    ApiClient.getInstance(makeHistoryActivity.getApplicationContext()).getApiService().addHistory(MainActivity.perfConfig.readUserId(), makeHistoryActivity.binding.locationText.getText().toString().trim(), makeHistoryActivity.binding.donateDateText.getText().toString().trim(), makeHistoryActivity.binding.titleText.getText().toString(), makeHistoryActivity.historyType, makeHistoryActivity.historySource).enqueue(new HistoryResponseCallback(makeHistoryActivity, 0));
                }
                // enqueue returns at once, so the dialog closes while the request is still
                // running.
                dialogInterface.dismiss();
                return;
        }
    }
}
