/*
 * Handles every click on the blood-request form, with index, fixed at construction, picking the
 * action. Indices 0 and 1 open date and time pickers whose results go back to the activity, 2
 * checks the form and sends the request, 3–6 fill in relation or gender, and the rest pick or
 * clear a blood group. All state lives on the activity: the choice clicks write gender,
 * bloodGroupChosen and selectedBloodGroup, and the submit branch reads them, so those choices must
 * come before submit for it to pass.
 */
package app.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;

import callback.ServerReplyCallback;

import api.ApiClient;

import java.util.Calendar;
import java.util.Date;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 date, 1 time, 2 submit, 3 Friend, 4 Family, 5 male, 6
     * female, 7–13 the blood groups A+ through AB+, and any other value AB-.
     */
    public final int index;
    /**
     * Form whose binding, style helpers and choice fields every branch reads or writes.
     */
    public final MakeRequest_Activity activity;

    public FormClickListener(MakeRequest_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MakeRequest_Activity activity = this.activity;
        switch (index) {
            case 0: {
                // The picker opens on today's date, read from the device clock in the default time
                // zone.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The chosen date reaches the activity through its dateSetListener, not through
                // this class.
                DatePickerDialog dialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        activity.dateSetListener, year, month, day);
                // Past dates cannot be picked
                dialog.getDatePicker().setMinDate(new Date().getTime() - 1000L);
                // A ColorDrawable of 0 is fully transparent, so only the dialog's themed content
                // is drawn over the window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                break;
            }
            case 1: {
                // Each click reads the clock again, so the minimum hour tracks when the picker was
                // opened, not when this listener was built.
                Calendar calendar = Calendar.getInstance();
                // hourOfDay (0–23) seeds the picker and is the listener's minimum: at 15:40 the
                // picker opens at 15:40 and hours before 15 are refused.
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                // hour is passed to TimeSetListener as minHour; it equals hourOfDay, since both
                // come from the same Calendar instance.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The final false selects 12-hour mode with an AM/PM control, and TimeSetListener
                // formats its result as hh:mm aa to match.
                TimePickerDialog dialog = new TimePickerDialog(activity, new TimeSetListener(activity, hour), hourOfDay, minute, false);
                dialog.setTitle("Select Time");
                dialog.show();
                break;
            }
            case 2: {
                // With no active network nothing is read or sent; the branch ends after the toast,
                // so the form keeps its values for another try.
                if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    MainActivity.perfConfig.displayToast("No Internet Connection");
                    break;
                }
                // Free-text fields are trimmed, so input of only spaces counts as empty; time and
                // date come from labels and are compared untrimmed against their placeholder text.
                String name = activity.binding.patientNameEdit.getText().toString().trim();
                String phone = activity.binding.numberEdit.getText().toString().trim();
                String location = activity.binding.locationEdit.getText().toString().trim();
                String time = activity.binding.timeText.getText().toString();
                String date = activity.binding.dateText.getText().toString();
                String unit = activity.binding.unitEdit.getText().toString().trim();
                String relation = activity.binding.relationEdit.getText().toString().trim();
                // A negative id is taken to mean that no state is selected in the spinner.
                long stateId = activity.binding.stateSpinner.getSelectedItemId();
                // The first missing field is named; a full form is sent with the chosen blood group
                if (!activity.bloodGroupChosen) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Blood Group");
                } else if (name.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Patient Name");
                } else if (stateId < 0) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select State");
                } else if (location.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Hospital Name / Location");
                } else if (date.equals("Select Date")) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Date");
                } else if (time.equals("Select Time")) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Time");
                } else if (unit.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Blood Unit");
                } else if (activity.gender.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Patient Gender");
                } else if (relation.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Relation With Patient");
                } else if (phone.length() != 11) {
                    // Only the length is checked here: "01712345678" (11 characters) passes and
                    // "0171234567" (10) is refused; this method does not check the prefix.
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Valid Contact Number");
                } else {
                    // The loading bar is shown first, then the request is queued asynchronously
                    // with the id from readUserId, the trimmed fields, the state id, the current
                    // blood-group label and gender; its reply goes to a ServerReplyCallback built
                    // with 3 and this activity.
                    MainActivity.perfConfig.LoadingBar(activity, "Wait a moment please..");
                    ApiClient.getInstance(activity.getApplicationContext()).getApiService().makeRequest(MainActivity.perfConfig.readUserId(),
                            name, phone, location, time, date, unit, relation, stateId, activity.selectedBloodGroup, activity.gender).enqueue(new ServerReplyCallback(3, activity));
                }
                break;
            }
            case 3:
                // The quick-fill buttons overwrite whatever relation was typed, and the field
                // stays editable afterwards.
                activity.binding.relationEdit.setText("Friend");
                break;
            case 4:
                activity.binding.relationEdit.setText("Family");
                break;
            case 5:
                // Gender works as a two-way toggle that is never cleared: one button turns red,
                // the other neutral, and gender is set; submit refuses an empty gender.
                activity.applyRedStyle(activity.binding.maleButton);
                activity.applyNeutralStyle(activity.binding.femaleButton);
                activity.gender = "Male";
                break;
            case 6:
                activity.applyRedStyle(activity.binding.femaleButton);
                activity.applyNeutralStyle(activity.binding.maleButton);
                activity.gender = "Female";
                break;
            case 7:
                // The eight blood-group buttons act as one single-choice group that can be
                // cleared. bloodGroupChosen marks that a group is chosen, and selectedBloodGroup holds its label.
                // Clicking the chosen group again clears the choice and leaves selectedBloodGroup as "".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("A+")) {
                    // A second click on A+ while it is chosen only needs to reset this button,
                    // because every other button was already made neutral when A+ was chosen.
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                } else {
                    // Choosing A+ paints it red and resets the other seven, so switching from,
                    // say, O- to A+ needs no record of the previous group.
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "A+";
                    activity.applyRedStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 8:
                // Same toggle for A-: with A+ chosen, clicking A- gives selectedBloodGroup "A-"
                // and turns A+ neutral; clicking A- again gives "" and bloodGroupChosen false,
                // which submit reports as Select Blood Group.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("A-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "A-";
                    activity.applyRedStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 9:
                // B+ follows the same rule; the check needs both the flag and the label, so a
                // leftover label without the flag cannot trigger a clear.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("B+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "B+";
                    activity.applyRedStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 10:
                // B- toggle: each branch paints only its own button red and resets the seven other
                // groups.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("B-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "B-";
                    activity.applyRedStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 11:
                // O+ toggle; adding a ninth group would need a new case here and an extra neutral
                // reset in every other blood-group case.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("O+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "O+";
                    activity.applyRedStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 12:
                // O- toggle; the submit branch sends the label written here as the blood group
                // exactly as it stands.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("O-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "O-";
                    activity.applyRedStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            case 13:
                // AB+ toggle: the compare uses the full label, so "AB+" and "A+" never match each
                // other.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("AB+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "AB+";
                    activity.applyRedStyle(activity.binding.bloodGroupView.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                }
                break;
            default:
                // The default branch covers AB- and also any index not matched above, so an
                // unlisted index acts as the AB- button.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("AB-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "AB-";
                    activity.applyRedStyle(activity.binding.bloodGroupView.abNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bloodGroupView.abPositiveButton);
                }
        }
    }
}
