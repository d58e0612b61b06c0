package format;

/**
 * Parses a period; the composite only keeps the parsers it is given.
 */
public interface Parser {
}
