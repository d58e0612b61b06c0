package app.form;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

// Permission results are checked by the caller, not here
final public class EmptyPermissionsListener implements MultiplePermissionsListener {
    /**
     * The int argument is ignored.
     */
    public EmptyPermissionsListener(int i) {
    }
    /**
     * The request goes on to the system dialog, so later requests are not blocked.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }
}
