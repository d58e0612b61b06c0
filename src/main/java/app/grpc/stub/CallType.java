/*
 * The three ways a stub call can be made: blocking, future or async.
 */
package app.grpc.stub;

public enum CallType {
    BLOCKING,
    FUTURE,
    ASYNC
}
