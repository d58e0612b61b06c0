package source;

/**
 * A source of values.
 */
public interface ValueSource {
}
