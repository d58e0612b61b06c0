/*
 * Listener for a unary call that keeps the single response message and, when the call closes,
 * completes its GrpcFuture with that message or with a StatusRuntimeException built from the close
 * status and trailers.
 */
package app.grpc.stub;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class UnaryResponseObserver extends ClientCall.Listener {
    public final GrpcFuture future;
    public Object value;

    public UnaryResponseObserver(GrpcFuture grpcFuture) {
        this.future = grpcFuture;
    }

    @Override
    public final void onClose(Status status, Metadata trailers) {
        // An OK close without any message is a failure, since a unary call has to yield exactly
        // one value.
        if (status.isOk()) {
            if (this.value == null) {
                Status missing = Status.INTERNAL.withDescription("No value received for unary call");
                this.future.setException(new StatusRuntimeException(missing, trailers));
            }
            // Only the first completion counts. If the failure above was stored, this one has no
            // effect.
            this.future.set(this.value);
            return;
        }
        this.future.setException(new StatusRuntimeException(status, trailers));
    }

    @Override
    public final void onHeaders(Metadata headers) {
    }

    @Override
    public final void onMessage(Object message) {
        // A second message throws INTERNAL from the listener, and the first one stays in value.
        if (this.value == null) {
            this.value = message;
            return;
        }
        throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
    }
}
