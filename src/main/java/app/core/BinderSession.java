/*
 * Binder-backed session API that passes the binder, descriptor and count to the base proxy.
 */
package app.core;

import android.os.IBinder;

public final class BinderSession extends RemoteProxy implements SessionApi {

    public BinderSession(IBinder iBinder, String descriptor, int count) {
        super(iBinder, descriptor, count);
    }
}
