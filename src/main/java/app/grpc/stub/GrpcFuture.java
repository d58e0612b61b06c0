package app.grpc.stub;

import concurrent.BaseFuture;

import objects.Describers;

import rpc.RpcCall;

import text.ValueDescriber;

/**
 * A future completed by UnaryResponseObserver; cancelling it cancels the call.
 */
public final class GrpcFuture extends BaseFuture {
    public final RpcCall call;

    public GrpcFuture(RpcCall call) {
        this.call = call;
    }

    @Override
    public final void onCancel() {
        // The call is cancelled with a message and no cause.
        this.call.cancel("GrpcFuture was cancelled", (Throwable) null);
    }

    @Override
    public final String describePending() {
        ValueDescriber description = Describers.describe(this);
        // Adds the call under the key "clientCall" in the pending description.
        description.add(this.call, "clientCall");
        return description.toString();
    }
}
