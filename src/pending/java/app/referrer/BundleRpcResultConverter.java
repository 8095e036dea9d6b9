/*
 * Bridges task events and Bundle replies: parseResponse returns the Bundle of a successful event
 * and throws an IOException otherwise, while toTaskResult hands a reply Bundle, or null for
 * messenger replies, to z0_2.d.
 */
package app.referrer;

import android.os.Bundle;
import android.util.Log;

import com.swrve.sdk.z0_2;

import java.io.IOException;

public final class BundleRpcResultConverter implements tasks.TaskResultConverter, tasks.EventSink {

    /**
     * The class keeps no state, so both instances behave identically.
     */
    public static final BundleRpcResultConverter PRIMARY = new BundleRpcResultConverter();
    public static final BundleRpcResultConverter SECONDARY = new BundleRpcResultConverter();

    @Override
    public Object parseResponse(tasks.Event taskResult) throws IOException {
        if (taskResult.isSuccessful()) {
            return (Bundle) taskResult.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(taskResult.getException());
            StringBuilder sb = new StringBuilder(22 + valueOf.length());
        }
        // Callers see one fixed message; the event's own exception is attached as the cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", taskResult.getException());
    }

    @Override
    public tasks.Event toTaskResult(Object responseObj) {
        Bundle bundle = (Bundle) responseObj;
        int i = RpcState.value;
        if (bundle != null) {
            // A messenger reply carries no result bundle of its own
            if (bundle.containsKey("google.messenger")) {
                return z0_2.d((Object) null);
            }
        }
        // A null bundle also reaches here and is passed on as null.
        return z0_2.d(bundle);
    }
}
