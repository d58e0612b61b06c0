/*
 * Handles the taps on the donor-search screen for one FindDonorsFragment, and the index chosen at
 * construction picks the action. Index 0 starts SearchBloodActivity with the selected blood group
 * and the chosen area. Index 1 opens NotificationActivity, and indexes 2 to 9 toggle one of the
 * eight blood-group buttons. The toggle cases read and write the fragment's shared selectedGroup
 * and bloodGroupSelected fields and restyle buttons through its highlightButton and
 * resetButtonStyle, so after any group tap at most one button is highlighted. The search case
 * reads selectedGroup, so the group taps decide what it sends.
 */
package app.donor;

import android.content.Intent;
import android.view.View;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;
import com.briveno.alrarel.View.Activity.SearchBloodActivity;

/**
 * One instance is made per view with a fixed index. The class keeps no state of its own, so all
 * selection state lives in owner.
 */
public final class BloodGroupClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick. FindDonorsFragment passes 0 for the find-donor button and 1 for
     * the content area. It passes 2 to 9 for A+, A-, B+, B-, O+, O-, AB+ and AB-, in that order.
     */
    public final int index;
    public final FindDonorsFragment owner;

    public BloodGroupClickListener(FindDonorsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * The view argument is not read; the action depends only on index, so the same class can sit
     * on any view.
     */
    @Override
    public final void onClick(View view) {
        // Any index outside 0 to 8, including 9, falls through to the default case and toggles
        // AB-.
        switch (index){
            case 0: {
                FindDonorsFragment self = owner;
                // With an area chosen, the search opens for the selected group in that area;
                // without one, this snackbar is shown.
                Object area = self.binding.districtSpinner.getSelectedItem();
                // getSelectedItem returns null when districtSpinner has no adapter or no selected
                // item, and then no activity starts.
                if (area == null) {
                    MainActivity.perfConfig.displaySnackBar(self.root, "No Location Found Yet!");
                } else {
                    Intent intent = new Intent(self.getActivity(), SearchBloodActivity.class);
                    // selectedGroup is sent as it stands. With no group selected it holds the
                    // empty string from a deselect or from the field's initial value, and the
                    // search activity still starts.
                    intent.putExtra("bloodGroup", self.selectedGroup);
                    intent.putExtra("location", area.toString());
                    // Joins the area and the selected location item with a comma, using each
                    // item's toString. For example, items "North" and "West" give "North, West".
                    intent.putExtra("locationTxt", area + ", " + self.binding.countrySpinner.getSelectedItem());
                    self.startActivity(intent);
                }
                break;
            }

            case 1: {
                FindDonorsFragment self = owner;
                // No extras are passed; the notification screen opens the same way whatever is
                // selected.
                Intent intent = new Intent(self.getActivity(), NotificationActivity.class);
                self.startActivity(intent);
                break;
            }

            case 2: {
                FindDonorsFragment self = owner;
                // Both the flag and the group name must match for a tap to deselect. After
                // onCreateView clears bloodGroupSelected, a tap always selects, even if
                // selectedGroup still holds an old value. Example: with A+ selected, tapping A+
                // deselects it, while tapping B+ goes through case 4 and moves the highlight.
                if (self.bloodGroupSelected && self.selectedGroup.equals("A+")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    // Only this button is reset, because the select branch already left the other
                    // seven reset.
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    // The strings set here are what case 0 sends as the bloodGroup extra and what
                    // the deselect test compares against, so each case's two spellings must stay
                    // equal.
                    self.selectedGroup = "A+";
                    // All eight buttons except the highlighted one are reset. A new group button
                    // must therefore be added to the reset list of every case, or two buttons
                    // could stay highlighted.
                    self.highlightButton(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 3: {
                FindDonorsFragment self = owner;
                // Same toggle as case 2 for A-. In its reset list, aPositiveButton takes the place
                // of aNegativeButton.
                if (self.bloodGroupSelected && self.selectedGroup.equals("A-")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "A-";
                    self.highlightButton(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 4: {
                FindDonorsFragment self = owner;
                // B+ toggle, wired by FindDonorsFragment with index 4.
                if (self.bloodGroupSelected && self.selectedGroup.equals("B+")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "B+";
                    self.highlightButton(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 5: {
                FindDonorsFragment self = owner;
                // B- toggle, index 5. With A+ selected, one tap here leaves B- selected and A+
                // reset, with no deselect in between.
                if (self.bloodGroupSelected && self.selectedGroup.equals("B-")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "B-";
                    self.highlightButton(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 6: {
                FindDonorsFragment self = owner;
                // O+ toggle, index 6.
                if (self.bloodGroupSelected && self.selectedGroup.equals("O+")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "O+";
                    self.highlightButton(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 7: {
                FindDonorsFragment self = owner;
                // O- toggle, index 7.
                if (self.bloodGroupSelected && self.selectedGroup.equals("O-")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "O-";
                    self.highlightButton(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            case 8: {
                FindDonorsFragment self = owner;
                // AB+ toggle, index 8, the last explicit case.
                if (self.bloodGroupSelected && self.selectedGroup.equals("AB+")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "AB+";
                    self.highlightButton(self.binding.headerBinding.abPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                }
                break;
            }

            default: {
                FindDonorsFragment self = owner;
                // AB- toggle, reached by index 9 and by any index not listed above.
                if (self.bloodGroupSelected && self.selectedGroup.equals("AB-")) {
                    // Deselect
                    self.bloodGroupSelected = false;
                    self.selectedGroup = "";
                    self.resetButtonStyle(self.binding.headerBinding.abNegativeButton);
                } else {
                    // Select this group and reset the others
                    self.bloodGroupSelected = true;
                    self.selectedGroup = "AB-";
                    self.highlightButton(self.binding.headerBinding.abNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.aPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.aNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.bPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.bNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.oPositiveButton);
                    self.resetButtonStyle(self.binding.headerBinding.oNegativeButton);
                    self.resetButtonStyle(self.binding.headerBinding.abPositiveButton);
                }
                break;
            }
        }

    }
}
