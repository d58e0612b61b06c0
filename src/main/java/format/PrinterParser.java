package format;

/**
 * An element that can estimate its length and parse text from a position.
 */
public interface PrinterParser {
    int estimateLength();

    int parseInto(ParseContext parseContext, CharSequence text, int position);
}
