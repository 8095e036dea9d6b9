/*
 * Forwards each event to a wrapped listener. A RemoteException thrown by that listener is caught
 * here, so it never reaches the caller. When the service has a ServiceContext, the failure is
 * logged through its general logger; when it has none, the failure is dropped silently.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerProxy implements EventListener {

    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.e0_2 listener;

    public EventListenerProxy(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.e0_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String str, String str2) {
        try {
            listener.c(timestamp, bundle, str, str2);
        } catch (RemoteException e) {
            // The context may be null, so logging is skipped in that case instead of failing
            // inside the catch.
            ServiceContext context = service.CFu9UjXler;
            if (context != null) {
                ServiceLoggers loggers = context.loggers;
                // Runs before the loggers are used, so they are checked before logging.
                ServiceContext.requireLoggers(loggers);
                loggers.generalLogger.logWithValue(e, "Event listener threw exception");
            }
        }
    }
}
