/*
 * Defines the abstract data-binding base for a profile screen. It holds fifteen view references,
 * of which it stores fourteen, and a view model field. A concrete subclass supplies these through
 * the constructor and must implement setViewModel. The constructor passes the binding component
 * and root view to ViewDataBinding and reserves six local observer slots.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.ProfileViewModel;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    public final TextView lastDonateText;
    public final TextView headerNameText;
    public final TextView editProfileText;
    public final TextView logoutText;
    public final TextView donorNameText;
    public final TextView versionText;
    public final TextView changePasswordText;
    public final TextView donateRangeText;
    public final TextView headerPhoneText;
    public final TextView aboutText;
    public final TextView contactText;
    public final CircleImageView profileImage;
    public final SwipeRefreshLayout refreshLayout;
    public final Switch availableSwitch;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it, such
     * as a subclass's setViewModel.
     */
    public ProfileViewModel viewModel;
    public final TextView totalDonateText;

    /**
     * Views are taken in parameter order, which differs from the field order above. A subclass
     * must pass each view in the matching position, because each assignment below goes by
     * parameter name.
     */
    public AbstractProfileBinding(Object bindingComponent, View root, TextView aboutText, Switch availableSwitch, TextView changePasswordText, TextView contactText,
                                  TextView editProfileText, TextView lastDonateText, TextView headerNameText,
                                  TextView donateRangeText, TextView headerPhoneText, TextView versionText,
                                  SwipeRefreshLayout refreshLayout, TextView totalDonateText, TextView logoutText, TextView donorNameText,
                                  CircleImageView profileImage
               ) {
        // The third argument is ViewDataBinding's local field count, here 6 observer slots that a
        // subclass can register observables or LiveData into by index.
        super(bindingComponent, root, 6);
        this.aboutText = aboutText;
        this.availableSwitch = availableSwitch;
        this.changePasswordText = changePasswordText;
        this.contactText = contactText;
        this.editProfileText = editProfileText;
        this.lastDonateText = lastDonateText;
        this.headerNameText = headerNameText;
        this.donateRangeText = donateRangeText;
        this.headerPhoneText = headerPhoneText;
        this.versionText = versionText;
        this.refreshLayout  = refreshLayout;
        this.totalDonateText = totalDonateText;
        this.logoutText= logoutText;
        this.donorNameText = donorNameText;
        this.profileImage = profileImage;
    }

    /**
     * Each subclass decides how storing a new view model marks dirty state and schedules a rebind.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);
}
