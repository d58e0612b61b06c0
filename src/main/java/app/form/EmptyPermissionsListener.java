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
     * The token is neither continued nor cancelled here.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }
}
