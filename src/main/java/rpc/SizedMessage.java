/*
 * The single method returns an int, so sizes above Integer.MAX_VALUE bytes cannot be reported.
 */
package rpc;

/**
 * Something with a size in bytes.
 */
public interface SizedMessage {
    int size();
}
