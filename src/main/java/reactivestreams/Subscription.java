/*
 * Declares the handle a subscriber uses to request items or cancel.
 */
package reactivestreams;

public interface Subscription {
    void request(long n);
    void cancel();
}
