/*
 * Wraps another PrinterParser and forwards both calls to it unchanged. Two wrappers are equal when
 * their delegates are equal.
 */
package format;

import org.joda.time.format.DateTimeParserBucket;

public final class DelegatingPrinterParser implements PrinterParser {

    public final PrinterParser delegate;

    public DelegatingPrinterParser(PrinterParser delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int estimateLength() {
        return delegate.estimateLength();
    }

    @Override
    public final int parseInto(DateTimeParserBucket parseContext, CharSequence text, int position) {
        return delegate.parseInto(parseContext, text, position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another wrapper can be equal. A bare delegate compared with its wrapper is not
        // equal.
        if (obj instanceof DelegatingPrinterParser) {
            DelegatingPrinterParser other = (DelegatingPrinterParser) obj;
            return delegate.equals(other.delegate);
        }
        return false;
    }
}
