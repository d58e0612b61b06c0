/*
 * Forwarding call that merges the interceptor's extra headers into the outgoing headers just
 * before starting the wrapped call; every other forwarded method reaches the wrapped call through
 * delegate().
 */
package app.grpc.stub;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class HeaderClientCall extends ForwardingClientCall {
    public final ClientCall delegate;
    public final CallHeaders headerHolder;

    public HeaderClientCall(CallHeaders callHeaders, ClientCall call) {
        super();
        this.headerHolder = callHeaders;
        this.delegate = call;
    }

    @Override
    public final void start(ClientCall.Listener listener, Metadata headers) {
        headers.merge(this.headerHolder.headers);
        this.delegate.start(listener, headers);
    }

    @Override
    public final ClientCall delegate() {
        return this.delegate;
    }
}
