/*
 * Contract for a format element that estimates its length and parses text into a bucket from a
 * given position.
 */
package format;

import org.joda.time.format.DateTimeParserBucket;

public interface PrinterParser {
    int estimateLength();

    int parseInto(DateTimeParserBucket parseContext, CharSequence text, int position);
}
