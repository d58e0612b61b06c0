/*
 * Contract for appending an instant, given as millis with a chronology, display offset, zone and
 * locale, to a StringBuilder, plus a size estimate.
 */
package format;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;

public interface DateTimePrinter {
    int estimatePrintedLength();

    void printTo(StringBuilder appendable, long instantMillis, Chronology chrono,
                 int displayOffset, DateTimeZone displayZone, Locale locale) throws IOException;

}
