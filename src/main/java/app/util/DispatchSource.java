package app.util;

/**
 * A source of dispatched work.
 */
public interface DispatchSource {
}
