/*
 * Drives UpdateRequest_Activity entirely through that activity's public fields. The blood-group
 * and gender cases write bloodGroupChosen, selectedBloodGroup and gender, and restyle the buttons
 * with applyRedStyle and applyNeutralStyle. The submit case later reads those same fields,
 * together with requestId, the form's text and the state spinner's position, and sends them with
 * updateRequest, passing the reply to ServerReplyCallback with code 8. The date and time cases
 * open pickers whose listeners, DateSetListener in mode 2 and UpdateRequestTimeSetListener, write
 * the choice back into the form for submit to read.
 */
package app.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;

import callback.ServerReplyCallback;

import api.ApiClient;

import java.util.Calendar;
import java.util.Objects;

/**
 * Routes every click from the update-request screen by a fixed type code. 0 submits the update, 1
 * and 4 fill the relation field, 5 and 6 pick one of two options, 2, 3 and 7 to 12 toggle a blood
 * group, 13 opens a date picker, and any other value opens a time picker.
 */
public final class UpdateRequestClickListener implements View.OnClickListener {

    /**
     * The type code fixed at construction. It alone decides which branch onClick runs.
     */
    public final int type;
    public final UpdateRequest_Activity activity;

    public UpdateRequestClickListener(UpdateRequest_Activity updateRequestActivity, int type) {
        this.type = type;
        this.activity = updateRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only submit uses this flag. The picker and toggle cases never touch the network.
        boolean hasNetwork = true;
        // Declared outside the switch so the date and time cases can share one variable.
        Calendar calendar;
        switch (type) {
            case 0:
                // The string is Context.CONNECTIVITY_SERVICE. With no active network the user sees
                // a toast, and submit returns before reading the form.
                if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    MainActivity.perfConfig.displayToast("No Internet Connection");
                    hasNetwork = false;
                }
                if (!hasNetwork) {
                    return;
                }
                // Name, location, phone, unit and relation are trimmed, so input made only of
                // spaces counts as empty in the checks below.
                String name = activity.binding.patientNameEdit.getText().toString().trim();
                String location = activity.binding.locationEdit.getText().toString().trim();
                String phone = activity.binding.numberEdit.getText().toString().trim();
                // Time and date are read untrimmed and unchecked, so they reach the server exactly
                // as displayed. For example, "02:05 PM" as written by
                // UpdateRequestTimeSetListener.
                String time = activity.binding.timeText.getText().toString();
                String date = activity.binding.dateText.getText().toString();
                String unit = activity.binding.unitEdit.getText().toString().trim();
                String relation = activity.binding.relationEdit.getText().toString().trim();
                // The state spinner holds an ArrayAdapter, whose item id equals the position, so
                // picking the fourth state sends 3. With nothing selected the id is
                // AdapterView.INVALID_ROW_ID, which is -1 and is rejected below.
                // UpdateRequestCallback selects by the same position, so the value round-trips.
                long stateId = activity.binding.stateSpinner.getSelectedItemId();
                // A new request's checks without the date and time; the request the screen was opened for is updated
                if (!activity.bloodGroupChosen) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Blood Group");
                } else if (name.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Patient Name");
                } else if (stateId < 0) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select State");
                } else if (location.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Hospital Name / Location");
                } else if (unit.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Blood Unit");
                } else if (activity.gender.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Patient Gender");
                } else if (relation.isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Relation With Patient");
                } else if (phone.length() != 11) {
                    MainActivity.perfConfig.displaySnackBar(activity.rootView, "Enter Valid Contact Number");
                } else {
                    // The loading bar goes up before enqueue, which returns at once. The reply
                    // arrives later on ServerReplyCallback.
                    MainActivity.perfConfig.LoadingBar(activity, "Wait a moment please..");
                    // Arguments follow updateRequest's parameter order, not the order the fields
                    // were read in: phone comes before location, and stateId, blood group and
                    // gender go last.
                    ApiClient.getInstance(activity.getApplicationContext()).getApiService().updateRequest(activity.requestId, MainActivity.perfConfig.readUserId(),
                            name, phone, location, time, date, unit, relation, stateId, activity.selectedBloodGroup, activity.gender).enqueue(new ServerReplyCallback(8, activity));
                }
                return;
            case 1:
                // Replaces the whole relation text with "Friend", discarding anything typed. Case
                // 4 does the same with "Family".
                activity.binding.relationEdit.setText("Friend");
                return;
            case 2:
                // Blood-group toggle for AB+. Tapping the group that is already selected clears
                // it: bloodGroupChosen goes false, selectedBloodGroup goes empty and the button turns neutral.
                // Tapping it while another group (or none) is selected makes it the only red
                // button. Invariant kept by all eight group cases: at most one group button is
                // red, and bloodGroupChosen is true exactly when selectedBloodGroup names a group. A new group
                // button must be added to the neutral list of every branch, or two buttons can
                // show red at once.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("AB+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    // Only this button is restyled when clearing, since under the invariant above
                    // the other seven are already neutral.
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "AB+";
                    // Each call styles a different button, so the order of these eight calls does
                    // not change the result.
                    activity.applyRedStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                // break and return behave the same here, since nothing follows the switch.
                break;
            case 3:
                // AB- toggle, following the same rule as AB+, with the other seven buttons made
                // neutral.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("AB-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "AB-";
                    activity.applyRedStyle(activity.binding.abNegativeButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                }
                break;
            case 4:
                activity.binding.relationEdit.setText("Family");
                return;
            case 5:
                // Options 5 and 6 (male, female) are mutually exclusive and set the gender. Neither
                // changes bloodGroupChosen or selectedBloodGroup.
                activity.applyRedStyle(activity.binding.maleButton);
                activity.applyNeutralStyle(activity.binding.femaleButton);
                // Tapping the already chosen gender again keeps it. Unlike blood groups, there is
                // no way here to clear it.
                activity.gender = "Male";
                return;
            case 6:
                activity.applyRedStyle(activity.binding.femaleButton);
                activity.applyNeutralStyle(activity.binding.maleButton);
                activity.gender = "Female";
                return;
            case 7:
                // A+ toggle. Example: with AB+ chosen, tapping A+ keeps bloodGroupChosen true,
                // changes selectedBloodGroup from "AB+" to "A+", turns A+ red and AB+ neutral.
                // Tapping A+ again clears the choice.
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("A+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "A+";
                    activity.applyRedStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 8:
                // A- toggle, following the AB+ rule; the match is on the exact text "A-".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("A-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "A-";
                    activity.applyRedStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 9:
                // B+ toggle, following the AB+ rule; the match is on the exact text "B+".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("B+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "B+";
                    activity.applyRedStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 10:
                // B- toggle, following the AB+ rule; the match is on the exact text "B-".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("B-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "B-";
                    activity.applyRedStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 11:
                // O+ toggle, following the AB+ rule; the match is on the exact text "O+".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("O+")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "O+";
                    activity.applyRedStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 12:
                // O- toggle, following the AB+ rule; the match is on the exact text "O-".
                if (activity.bloodGroupChosen && activity.selectedBloodGroup.equals("O-")) {
                    activity.bloodGroupChosen = false;
                    activity.selectedBloodGroup = "";
                    activity.applyNeutralStyle(activity.binding.oNegativeButton);
                } else {
                    activity.bloodGroupChosen = true;
                    activity.selectedBloodGroup = "O-";
                    activity.applyRedStyle(activity.binding.oNegativeButton);
                    activity.applyNeutralStyle(activity.binding.aPositiveButton);
                    activity.applyNeutralStyle(activity.binding.aNegativeButton);
                    activity.applyNeutralStyle(activity.binding.bPositiveButton);
                    activity.applyNeutralStyle(activity.binding.bNegativeButton);
                    activity.applyNeutralStyle(activity.binding.oPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abPositiveButton);
                    activity.applyNeutralStyle(activity.binding.abNegativeButton);
                }
                break;
            case 13:
                // Calendar.getInstance uses the default time zone, so "today" is the device's
                // local date.
                calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today. The month is zero-based, as DatePickerDialog expects.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                // DateSetListener (update branch) writes the chosen date back to the form.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(activity),
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        new DateSetListener(activity, 2), year, month, day);
                // A ColorDrawable of 0 makes the window background transparent. Unlike the profile
                // date pickers, no maximum date is set, so future dates can be picked.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                datePickerDialog.show();
                return;
            // Any type not listed above, including 14 and negative values, opens the time picker.
            default:
                calendar = Calendar.getInstance();
                // HOUR_OF_DAY gives 0 to 23, which TimePickerDialog accepts regardless of the
                // 12-hour display.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The last argument false makes the picker 12-hour. It opens on the current hour
                // and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new UpdateRequestTimeSetListener(activity), hour, minute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                return;
        }
    }
}
