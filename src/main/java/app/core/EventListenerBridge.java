/*
 * Forwards each event's timestamp, bundle and two strings to a remote listener, and logs any
 * RemoteException through the service's diagnostics instead of letting it propagate.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements EventCallback {
    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    public EventListenerBridge(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener remoteEventListener) {
        this.service = appMeasurementDynamiteService;
        this.listener = remoteEventListener;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        ServiceState serviceState;
        try {
            this.listener.sendResult(j, bundle, str, str2);
        } catch (RemoteException e) {
            serviceState = this.service.NOwLXAAds6gS30J7hN4B;
            // If the service has no state, the failure is dropped without logging, and reset is
            // called on the diagnostics holder before the error is written.
            if (serviceState != null) {
                DiagnosticsHolder diagnosticsHolder = serviceState.diagnostics;
                ServiceState.reset(diagnosticsHolder);
                diagnosticsHolder.logger.error("Event listener threw exception", e);
            }
        }
    }
}
