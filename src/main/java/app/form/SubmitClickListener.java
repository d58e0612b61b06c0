/*
 * Serves the clickable controls of MakeHistoryActivity, chosen by the action code. Code 0 picks an
 * image and 1 goes back. Codes 2 and 3 choose the history type, 4 and 5 choose the source, and any
 * other code validates the form and asks for confirmation. The choices are stored in the
 * activity's historyType and historySource fields, and the submit branch checks historyType. Each
 * toggle restyles both buttons of its pair so only the chosen one is red.
 */
package app.form;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;
import com.karumi.dexter.Dexter;

final public class SubmitClickListener implements View.OnClickListener {

    final public int action;
    final public MakeHistoryActivity activity;

    public SubmitClickListener(MakeHistoryActivity makeHistoryActivity, int action) {
        this.action = action;
        activity = makeHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        final MakeHistoryActivity mhActivity = this.activity;
        switch (action) {
            case 0:
                // Below Android Q, Dexter asks for both storage permissions asynchronously, so the
                // direct check right after sees the grant state from before this tap. If either
                // permission is missing, requestPermissions runs with code 555 and no image is
                // picked on this tap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Dexter.withActivity(mhActivity).withPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).withListener(new EmptyPermissionsListener(0)).check();
                    if (ContextCompat.checkSelfPermission(mhActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mhActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mhActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 555);
                        return;
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        return;
                    }
                }
                mhActivity.pickImage();
                return;
            case 1:
                MakeHistoryActivity.invokeSuperBackPressed(mhActivity);
                return;
            case 2:
                mhActivity.styleButtonRed(mhActivity.binding.newDonateTypeButton);
                mhActivity.styleButtonWhite(mhActivity.binding.oldDonateTypeButton);
                // historyType 1 means new history and 2 means old. 0 means no type is chosen, and
                // that blocks submit.
                mhActivity.historyType = 1;
                // The hint text becomes visible on the first type choice and then switches between
                // the new and old wording.
                mhActivity.binding.historyTypeText.setVisibility(View.VISIBLE);
                mhActivity.binding.historyTypeText.setText(R.string.new_post_history_make_text);
                return;
            case 3:
                mhActivity.styleButtonRed(mhActivity.binding.oldDonateTypeButton);
                mhActivity.styleButtonWhite(mhActivity.binding.newDonateTypeButton);
                mhActivity.historyType = 2;
                mhActivity.binding.historyTypeText.setVisibility(View.VISIBLE);
                mhActivity.binding.historyTypeText.setText(R.string.old_post_history_make_text);
                return;
            case 4:
                mhActivity.styleButtonRed(mhActivity.binding.findFromAlraRelButton);
                mhActivity.styleButtonWhite(mhActivity.binding.findFromOtherButton);
                // historySource is 1 for the first choice and 2 for the second. Submit does not
                // check it.
                mhActivity.historySource = 1;
                return;
            case 5:
                mhActivity.styleButtonRed(mhActivity.binding.findFromOtherButton);
                mhActivity.styleButtonWhite(mhActivity.binding.findFromAlraRelButton);
                mhActivity.historySource = 2;
                return;
            default:
                // Validation fails on an empty title, location or date, or on historyType 0, and
                // only the first failing field is reported, in that order. The messages test title
                // and location after trim(), so a title of only spaces with an empty location
                // still reports "Title is Empty".
                boolean validation = true;
                if (mhActivity.binding.titleText.getText().toString().isEmpty() || mhActivity.binding.locationText.getText().toString().isEmpty() || mhActivity.binding.donateDateText.getText().toString().isEmpty()) {
                    validation = false;
                } else if (mhActivity.historyType == 0) {
                    validation = false;
                }
                if (!validation) {
                    if (mhActivity.binding.titleText.getText().toString().trim().isEmpty()) {
                        MainActivity.perfConfig.displaySnackBar(mhActivity.rootView, "Title is Empty");
                    } else if (mhActivity.binding.locationText.getText().toString().trim().isEmpty()) {
                        MainActivity.perfConfig.displaySnackBar(mhActivity.rootView, "Location is Empty");
                    } else if (mhActivity.binding.donateDateText.getText().toString().isEmpty()) {
                        MainActivity.perfConfig.displaySnackBar(mhActivity.rootView, "Date is Empty!");
                    } else if (mhActivity.historyType == 0) {
                        MainActivity.perfConfig.displaySnackBar(mhActivity.rootView, "History Type is Empty!");
                    }
                } else if (((ConnectivityManager) mhActivity.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    MainActivity.perfConfig.displayToast("No Internet Connection");
                } else {
                    // Submission goes on only through the YES button's ConfirmDialogClickListener
                    // with code 1, while NO is handled by DialogDismissListener with code 1.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mhActivity);
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure? Do you want to add this?");
                    builder.setPositiveButton("YES", new ConfirmDialogClickListener(mhActivity,1));
                    builder.setNegativeButton("NO", new DialogDismissListener(1));
                    builder.create().show();
                }
        }
    }

}
