/*
 * Keeps an edit field to ASCII digits: the filter checks each inserted character and rejects the
 * whole insertion if any character is not 0–9, whatever kind it was built with.
 */
package app.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsInputFilter implements InputFilter {
    public final int kind;

    public DigitsInputFilter(int kind) {
        this.kind = kind;
    }

    /**
     * Under the InputFilter contract, returning null keeps the inserted text source[start, end) as
     * typed, and returning "" drops all of it; e.g. pasting "12a4" inserts nothing, not "124".
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0:
                while (start < end) {
                    if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                        return "";
                    }
                    ++start;
                }
                break;
            case 1:
                while (start < end) {
                    if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                        return "";
                    }
                    ++start;
                }
                break;
            default:
                while (start < end) {
                    if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                        return "";
                    }
                    ++start;
                }
        }

        return null;
    }
}
