/*
 * Client interceptor that wraps each new call from the next channel in a HeaderClientCall, which
 * merges one fixed set of extra headers into the call's headers when it starts.
 */
package app.grpc.stub;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class CallHeaders implements ClientInterceptor {
    public final Metadata headers;

    public CallHeaders(Metadata extraHeaders) {
        Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        // Kept by reference, not copied, so later changes to this Metadata reach calls started
        // afterwards.
        this.headers = extraHeaders;
    }

    @Override
    public final ClientCall interceptCall(MethodDescriptor method, CallOptions callOptions, Channel next) {
        return new HeaderClientCall(this, next.newCall(method, callOptions));
    }
}
