package rpc;

/**
 * Measures the size of a message.
 */
public interface MessageSizer {
}
