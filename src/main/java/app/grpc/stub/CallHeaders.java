package app.grpc.stub;

import checks.Checks;

import rpc.RpcCallInterceptor;
import rpc.RpcMetadata;

/**
 * Every call using this interceptor shares the same headers object.
 */
public final class CallHeaders implements RpcCallInterceptor {
    public final RpcMetadata headers;

    public CallHeaders(RpcMetadata extraHeaders) {
        // Null is rejected here, so headers is never null.
        Checks.checkNotNull(extraHeaders, "extraHeaders");
        this.headers = extraHeaders;
    }
}
