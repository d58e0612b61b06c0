/*
 * A LiveData observer shared by three screens, where the type picks both the screen and the
 * meaning of value. Type 0 takes a Default_Contact from CompleteProfileActivity and, when it
 * carries no error, moves on to DonateLocationActivity. Type 1 takes an integer code for
 * ProfileFragment and may load the profile picture. Any other type ignores the value and refreshes
 * FindDonorsFragment's notification badge.
 */
package app.form;

import android.content.Intent;

import androidx.lifecycle.Observer;

import api.ApiClient;
import app.donor.FindDonorsFragment;
import app.donor.ProfileFragment;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.Default_Contact;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ProfileObserver implements Observer {

    public final int type;
    public final Object observer;

    public ProfileObserver(int type, Object observer) {
        this.type = type;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                CompleteProfileActivity completeProfileActivity = (CompleteProfileActivity) observer;
                if (!((Default_Contact) value).isError()) {
                    Intent profileIntent = new Intent(completeProfileActivity, DonateLocationActivity.class);
                    // The extra marks this launch as coming from profile completion. Finishing
                    // removes this screen from the back stack, so Back does not return to it.
                    profileIntent.putExtra("ComingFrom", "CompleteProfile");
                    completeProfileActivity.startActivity(profileIntent);
                    completeProfileActivity.finish();
                } else {
                    IntroActivity.perfConfig.displaySnackBar(completeProfileActivity.rootView, "Something Going Wrong!");
                }
                return;
            case 1:
                ProfileFragment profileFragment = (ProfileFragment) observer;
                // value must be an Integer here. A null throws on unboxing before the try is
                // reached.
                Integer state = (Integer) value;
                // Loads the profile image only for state 20, and only when the stored image value
                // is neither "default" nor empty. The value is appended to the base URL as a
                // path.
                if (state == 20 && (!MainActivity.perfConfig.readImage().equals("default") && !MainActivity.perfConfig.readImage().equals(""))) {
                    try {
                        RequestCreator request = Picasso.get().load(ApiClient.getBaseUrl(profileFragment.getContext()) + MainActivity.perfConfig.readImage());
                        // error() only covers a failed download. The catch handles exceptions
                        // thrown while building the request, and in that case it sets the view's
                        // background rather than its image.
                        request.error(R.drawable.icon_user);
                        request.into(profileFragment.binding.profileImage);
                    } catch (Exception e) {
                        profileFragment.binding.profileImage.setBackgroundResource(R.drawable.person_for_profile);
                    }
                }
                return;
            default:
                FindDonorsFragment findDonorsFragment = (FindDonorsFragment) observer;
                findDonorsFragment.updateNotificationBadge();
                return;
        }
    }
}
