/*
 * Declares the callbacks a subscriber receives: subscription, items, error and completion.
 */
package reactivestreams;

public interface Subscriber {
    void onSubscribe(Subscription subscription);
    void onNext(Object item);
    void onError(Throwable throwable);
    void onComplete();
}
