/*
 * Rejects phone numbers as they are typed unless they begin with 01, on the request form (kind 0)
 * or the sign-up form (any other kind). On each change it reads the prefix of the new text, and a
 * wrong first or second digit hides the keyboard, shows a snackbar and empties the field. The
 * sign-up branch also records the outcome in the activity's phoneValid.
 */
package app.form;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;

import util.KeyboardHelper;

public final class PhoneTextWatcher implements TextWatcher {
    /**
     * 0 casts activity to MakeRequest_Activity and watches numberEdit; any other value casts it to
     * SignUpActivity and watches phoneInput.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public PhoneTextWatcher(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        AppCompatActivity current = this.activity;
        switch (kind) {
            case 0:
                MakeRequest_Activity requestActivity = (MakeRequest_Activity) current;
                // Clearing the field with setText("") raises another change, and this emptiness
                // check makes that nested call do nothing.
                if (!requestActivity.binding.numberEdit.getText().toString().trim().isEmpty()) {
                    String text = s.toString();
                    // For example, typing "5" fails here and the field is cleared, while typing
                    // "0" passes and waits for the second digit.
                    if (text.length() >= 1 && !String.valueOf(text.toCharArray(), 0, 1).equals("0")) {
                        KeyboardHelper.hideKeyboard(requestActivity);
                        MainActivity.perfConfig.displaySnackBarLong(requestActivity.rootView, "Number not valid. Start with 0");
                        requestActivity.binding.numberEdit.setText("");
                    }

                    // "02" fails because its first two characters are not "01"; "017..." passes
                    // both checks on every later keystroke.
                    if (text.length() >= 2 && !String.valueOf(text.toCharArray(), 0, 2).equals("01")) {
                        KeyboardHelper.hideKeyboard(requestActivity);
                        MainActivity.perfConfig.displaySnackBarLong(requestActivity.rootView, "Number not valid. Start with 01");
                        requestActivity.binding.numberEdit.setText("");
                    }
                }
                break;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) current;
                if (!signUpActivity.binding.phoneInput.getText().toString().trim().isEmpty()) {
                    String text = s.toString();
                    // phoneValid is written only when the text is non-empty, so after the field is
                    // cleared the nested call leaves the FALSE from this pass in place.
                    if (text.length() >= 1) {
                        Boolean valid;
                        if (!String.valueOf(text.toCharArray(), 0, 1).equals("0")) {
                            KeyboardHelper.hideKeyboard(signUpActivity);
                            signUpActivity.perfConfig.displaySnackBarLong(signUpActivity.rootView, "Number not valid. Start with 0");
                            signUpActivity.binding.phoneInput.setText("");
                            valid = Boolean.FALSE;
                        } else {
                            valid = Boolean.TRUE;
                        }
                        // phoneValid tracks whether the prefix seen so far is valid. The
                        // two-character check runs later and overwrites it once two or more
                        // characters exist.
                        signUpActivity.phoneValid = valid;
                    }

                    // A lone "0" leaves phoneValid TRUE; "02" sets it FALSE here and clears the
                    // field.
                    if (text.length() >= 2) {
                        Boolean valid;
                        if (!String.valueOf(text.toCharArray(), 0, 2).equals("01")) {
                            KeyboardHelper.hideKeyboard(signUpActivity);
                            signUpActivity.perfConfig.displaySnackBarLong(signUpActivity.rootView, "Number not valid. Start with 01");
                            signUpActivity.binding.phoneInput.setText("");
                            valid = Boolean.FALSE;
                        } else {
                            valid = Boolean.TRUE;
                        }
                        signUpActivity.phoneValid = valid;
                    }
                }
        }

    }

    @Override
    public final void afterTextChanged(Editable it) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
