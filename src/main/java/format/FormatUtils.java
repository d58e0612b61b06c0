/*
 * Static helpers that write ints as ASCII decimal digits to an Appendable, count the digits of a
 * long, and read two digits from text. Values under 100 take hand-coded digit paths, and larger
 * ones go through Integer.toString or a base-10 logarithm.
 */
package format;

import java.io.IOException;

public abstract class FormatUtils {

    public static final double LOG_10 = Math.log(10);

    // Appends a zero-prefixed number to the given Appendable.
    public static void appendPadded(Appendable appendable, int value, int minDigits) throws IOException {
        // minDigits counts digits only and excludes the sign. For example, -5 with minDigits 3
        // gives "-005".
        if (value < 0) {
            appendable.append('-');
            // MIN_VALUE cannot be negated, since it stays negative. Its ten digits are therefore
            // written literally, after padding up to minDigits.
            if (value == Integer.MIN_VALUE) {
                while (minDigits > 10) {
                    appendable.append('0');
                    minDigits--;
                }
                appendable.append("2147483648");
                return;
            } else {
                value = -value;
            }
        }

        if (value < 10) {
            while (minDigits > 1) {
                appendable.append('0');
                minDigits--;
            }
        } else {
            if (value < 100) {

                while (minDigits > 2) {
                    appendable.append('0');
                    minDigits--;
                }
                // fast division by 10 for two-digit values
                int tens = ((value + 1) * 13421772) >> 27;
                appendable.append((char) (tens + 48));
                // tens × 8 plus tens × 2 is tens × 10, so 47 − 32 − 8 leaves 7.
                value = value - (tens << 3) - (tens << 1); // remainder
            } else {
                int digits;
                if (value < 1000) {
                    digits = 3;
                } else if (value < 10000) {
                    digits = 4;
                } else {
                    // For 10000 and above, the digit count comes from log10 truncated plus one;
                    // for example, 12345 gives 4 + 1 = 5.
                    digits = (int) (Math.log(value) / LOG_10) + 1;
                }
                while (minDigits > digits) {
                    appendable.append('0');
                    minDigits--;
                }

                appendable.append(Integer.toString(value));
                return;
            }
        }
        // Adding 48, the code of '0', turns a single digit into its character.
        appendable.append((char) (value + 48));
        return;
    }

    // Appends an unprefixed number to the given Appendable.
    public static void appendUnpadded(Appendable appendable, int value) throws IOException {
        if (value < 0) {
            appendable.append('-');
            // As in appendPadded, MIN_VALUE is written literally because negating it overflows.
            if (value == Integer.MIN_VALUE) {
                appendable.append("2147483648");
                return;
            } else {
                value = -value;
            }
        }

        if (value >= 10) {
            if (value >= 100) {
                appendable.append(Integer.toString(value));
                return;
            }
            // fast division by 10 for two-digit values
            int tens = ((value + 1) * 13421772) >> 27;
            appendable.append((char) (tens + 48));
            value = value - (tens << 3) - (tens << 1); // remainder
        }
        appendable.append((char) (value + 48));
    }

    // Calculates the number of digits in a base 10 number.
    public static int countDigits(long value) {
        // A negative number counts one extra for the sign, so -123 gives 4. Long.MIN_VALUE cannot
        // be negated, so it returns 20 directly (19 digits plus the sign).
        if (value < 0) {
            if (value != Long.MIN_VALUE) {
                return countDigits(-value) + 1;
            } else {
                return 20;
            }
        }
        if (value < 10) {
            return 1;
        } else if (value < 100) {
            return 2;
        } else if (value < 1000) {
            return 3;
        } else if (value < 10000) {
            return 4;
        }
        return (int) (Math.log(value) / LOG_10) + 1;
    }


    /**
     * There are no bounds or digit checks, so two digit characters must exist at position. For
     * "12", 1 × 10 + '2' − 48 = 12.
     */
    public static int parseTwoDigits(final CharSequence text, final int position) {
        final int first = (text.charAt(position + 0) - 48);
        final int second = text.charAt(position + 1);
        return (first << 3) + (first << 1) + second - 48;

    }

    public static final int ZERO = 0;
}
