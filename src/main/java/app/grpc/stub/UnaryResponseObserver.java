package app.grpc.stub;

import concurrent.BaseFuture;
import concurrent.FailureValue;

import rpc.RpcCallListener;
import rpc.RpcMetadata;
import rpc.RpcStatus;
import rpc.RpcStatusException;

public final class UnaryResponseObserver extends RpcCallListener {
    public final GrpcFuture future;
    public Object value;

    public UnaryResponseObserver(GrpcFuture grpcFuture) {
        this.future = grpcFuture;
    }

    @Override
    public final void onClose(RpcMetadata trailers, RpcStatus status) {
        // A successful close with no message fails the future with INTERNAL.
        if (status.isOk()) {
            if (this.value == null) {
                RpcStatus missing = RpcStatus.INTERNAL.withDescription("No value received for unary call");
                GrpcFuture grpcFuture = this.future;
                RpcStatusException exception = new RpcStatusException(trailers, missing);
                FailureValue failure = new FailureValue(exception);
                if (BaseFuture.VALUE_UPDATER.compareAndSetValue(grpcFuture, null, failure)) {
                    BaseFuture.complete(grpcFuture);
                }
            }
            Object result = this.value;
            // NULL_VALUE stands in for null, because null in the value slot means not yet
            // completed.
            Object stored = result == null ? BaseFuture.NULL_VALUE : result;
            // Only the first compare-and-set from null succeeds. If the failure above was stored,
            // this one has no effect.
            if (BaseFuture.VALUE_UPDATER.compareAndSetValue(this.future, null, stored)) {
                BaseFuture.complete(this.future);
            }
            return;
        }
        // Any other status fails the future with that status and the trailers.
        RpcStatusException exception = new RpcStatusException(trailers, status);
        GrpcFuture grpcFuture = this.future;
        FailureValue failure = new FailureValue(exception);
        if (BaseFuture.VALUE_UPDATER.compareAndSetValue(grpcFuture, null, failure)) {
            BaseFuture.complete(grpcFuture);
        }
    }

    @Override
    public final void onHeaders(RpcMetadata headers) {
    }

    @Override
    public final void onMessage(Object message) {
        // The first message is kept. A second one throws INTERNAL and leaves the first in place.
        if (this.value == null) {
            this.value = message;
            return;
        }
        throw RpcStatus.INTERNAL.withDescription("More than one value received for unary call").asException();
    }
}
