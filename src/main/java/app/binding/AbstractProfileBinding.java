package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.ProfileViewModel;

/**
 * Base for the profile binding. It holds the layout's views and the ProfileViewModel that a
 * concrete subclass binds.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView ageText;
    public final TextView bloodGroupText;
    public final TextView cityText;
    public final TextView countryText;
    public final TextView donationCountText;
    public final TextView emailText;
    public final TextView genderText;
    public final TextView lastDonationText;
    public final TextView nameText;
    public final TextView phoneText;
    public final CircleImageView profileImage;
    public final SwipeRefreshLayout refreshLayout;
    public final Switch notificationSwitch;
    public ProfileViewModel viewModel;
    public final TextView statusText;

    public AbstractProfileBinding(Object bindingComponent, View root, TextView nameText, Switch notificationSwitch, TextView emailText, TextView phoneText,
                                  TextView bloodGroupText, TextView addressText, TextView ageText,
                                  TextView genderText, TextView lastDonationText, TextView donationCountText,
                                  SwipeRefreshLayout refreshLayout, TextView statusText, TextView cityText, TextView countryText,
                                  CircleImageView profileImage
               ) {
        // The 6 sets how many observed fields a subclass can register, so registration indices
        // must stay within 0 to 5.
        super(bindingComponent, root, 6);
        this.nameText = nameText;
        this.notificationSwitch = notificationSwitch;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.bloodGroupText = bloodGroupText;
        this.addressText = addressText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.lastDonationText = lastDonationText;
        this.donationCountText = donationCountText;
        this.refreshLayout  = refreshLayout;
        this.statusText = statusText;
        this.cityText= cityText;
        this.countryText = countryText;
        this.profileImage = profileImage;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
