package app.grpc.stub;

import rpc.ForwardingRpcCall;
import rpc.RpcCall;
import rpc.RpcCallListener;
import rpc.RpcMetadata;

public final class HeaderClientCall extends ForwardingRpcCall {
    public final RpcCall delegate;
    public final CallHeaders headerHolder;

    public HeaderClientCall(CallHeaders callHeaders, RpcCall call) {
        super();
        this.headerHolder = callHeaders;
        this.delegate = call;
    }

    @Override
    public final void start(RpcCallListener listener, RpcMetadata headers) {
        // Extra headers are merged into the caller's metadata object itself before the delegate
        // starts.
        headers.merge(this.headerHolder.headers);
        this.delegate.start(listener, headers);
    }

    @Override
    public final RpcCall delegate() {
        return this.delegate;
    }
}
