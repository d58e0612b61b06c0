package app.form;

import android.graphics.Bitmap;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.PerfConfig;

import app.donor.ProfileFragment;

import f0.j0_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * One class for several callback roles chosen by kind, and payload and bits mean something
 * different for each. Kind 0 handles notification loads, 2 encodes a bitmap, 3 formats a key
 * description, 4 builds parameters and 6 holds ten ints with presence bits.
 */
public final class ResponseHandler implements b9.j_2, p0.b {
    public int kind;
    public int bits;
    public final Object payload;

    // Kinds 4 and 6 start with empty bits; any other kind becomes kind 2, compressing to JPEG at quality 100
    public ResponseHandler(int kind) {
        this(kind == 4 || kind == 6 ? 0 : 100, kind == 4 || kind == 6 ? kind : 2,
                kind == 4 ? r3.d_2.DEFAULT : kind == 6 ? new int[10] : Bitmap.CompressFormat.JPEG);
    }

    public static ResponseHandler create() {
        return new ResponseHandler(4);
    }

    public ResponseHandler(int bits, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.bits = bits;
    }

    public ResponseHandler(ArrayList payload) {
        this.kind = 5;
        this.bits = 0;
        this.payload = payload;
    }

    public final r3.a_2 buildParams() {
        // Valid only for kind 4. Any other payload fails the cast.
        return new r3.a_2(this.bits, (r3.d_2) this.payload);
    }

    public final int getLimit() {
        return (this.bits & 128) != 0 ? ((int[]) this.payload)[7] : '\uffff';
    }

    @Override
    public final j0_2 d(j0_2 resource, c0.k_2 context) {
        // Needs kind 2: payload is the compress format and bits is the quality from 0 to 100. The
        // source resource is recycled after encoding and must not be used afterwards.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Object bitmap = resource.get();
        ((Bitmap) bitmap).compress((Bitmap.CompressFormat) this.payload, this.bits, stream);
        resource.recycle();
        return new m0.u_2(stream.toByteArray());
    }

    /**
     * Indices outside the array, e.g. below 0 or at 10 and above for kind 6, are ignored.
     * setIntAt(7, 50) sets bits |= 128, so getLimit then returns 50.
     */
    public final void setIntAt(int index, int value) {
        if (index >= 0) {
            int[] values = (int[]) this.payload;
            if (index < values.length) {
                this.bits = 1 << index | this.bits;
                values[index] = value;
            }
        }

    }

    @Override
    public final void onFailure(b9.g_2 call, Throwable e) {
        switch (kind) {
            // For kind 0, bits names the trigger: 1 or 2 stops the swipe-refresh spinner, and 3
            // dismisses the progress snackbar. Both outcomes clear loading and hasMore so
            // scrolling can start the next load.
            case 0:
                call.cancel();
                if (this.bits != 1 && this.bits != 2) {
                    if (this.bits == 3) {
                        MainActivity.perfConfig.snackbar.dismiss();
                    }
                } else {
                    ((NotificationActivity) this.payload).binding.swipeRefresh.setRefreshing(false);
                }

                ((NotificationActivity) this.payload).loading = false;
                ((NotificationActivity) this.payload).hasMore = false;
                break;
            default:
                call.cancel();
                // Other kinds only report the failure with a toast.
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        }

    }

    @Override
    public final void onResponse(b9.g_2 call, b9.d0_2 response) {
        switch (kind) {
            case 0:
                ((NotificationActivity) this.payload).loading = false;
                ((NotificationActivity) this.payload).hasMore = false;
                if (this.bits != 1 && this.bits != 2) {
                    if (this.bits == 3) {
                        MainActivity.perfConfig.snackbar.dismiss();
                    }
                } else {
                    ((NotificationActivity) this.payload).binding.swipeRefresh.setRefreshing(false);
                }

                if (response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    // Always fails with a NullPointerException
                    throw null;
                }

                ((NotificationActivity) this.payload).binding.emptyView.setVisibility(0);
                break;
            default:
                if (response.a()) {
                    PerfConfig config;
                    // For the profile kind, bits 1 means availability was switched on. The stored
                    // preference changes only after a successful response.
                    if (this.bits == 1) {
                        config = MainActivity.perfConfig;
                        config.writeAvailableForDonate(true);
                    } else {
                        config = MainActivity.perfConfig;
                        config.writeAvailableForDonate(false);
                    }

                    MainActivity.perfConfig.displaySnackBar(((ProfileFragment) this.payload).root, ((Default_Contact) response.b).getMessage());
                }
        }

    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3: {
                Object[] args = new Object[2];
                args[0] = (String) this.payload;
                String prefixType;
                // bits minus 2 maps 1–4 to TINK, LEGACY, RAW and CRUNCHY, so bits 3 prints TINK.
                // Other values print UNKNOWN.
                switch (this.bits - 2) {
                    case 1:
                        prefixType = "TINK";
                        break;
                    case 2:
                        prefixType = "LEGACY";
                        break;
                    case 3:
                        prefixType = "RAW";
                        break;
                    case 4:
                        prefixType = "CRUNCHY";
                        break;
                    default:
                        prefixType = "UNKNOWN";
                }
                args[1] = prefixType;
                return String.format("(typeUrl=%s, outputPrefixType=%s)", args);
            }
            default:
                return super.toString();
        }
    }
}
