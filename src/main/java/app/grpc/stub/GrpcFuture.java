/*
 * Settable future tied to one gRPC ClientCall: a listener completes it through set or
 * setException, and a cancel that asks for interruption cancels the underlying call.
 */
package app.grpc.stub;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.AbstractFuture;

import io.grpc.ClientCall;

public final class GrpcFuture extends AbstractFuture {
    public final ClientCall call;

    public GrpcFuture(ClientCall call) {
        this.call = call;
    }

    @Override
    protected final void interruptTask() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    protected final String pendingToString() {
        MoreObjects.ToStringHelper description = MoreObjects.toStringHelper(this);
        description.add("clientCall", this.call);
        return description.toString();
    }

    /**
     * Re-declared in this package so classes here, such as UnaryResponseObserver, can call it,
     * because protected access covers the package where the method is declared.
     */
    @Override
    protected final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    protected final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
