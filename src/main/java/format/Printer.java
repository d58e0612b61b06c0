/*
 * Implementations take a Joda-Time ReadablePeriod and a Locale; printTo appends to the caller's
 * StringBuffer instead of returning a string.
 */
package format;

import java.util.Locale;

import org.joda.time.ReadablePeriod;

/**
 * Prints a period: its estimated length, its length up to a field count, and its text.
 */
public interface Printer {
    int estimatePrintedLength(ReadablePeriod period, Locale locale);

    int calculatePrintedLength(ReadablePeriod period, int stopAt, Locale locale);

    void printTo(StringBuffer buf, ReadablePeriod period, Locale locale);
}
