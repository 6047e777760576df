/*
 * Implements IInterface by handing back the binder it was built with. descriptor and count are
 * stored as given and not read here.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** Base of a binder proxy: the remote binder and the interface descriptor it speaks. */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int count;

    public RemoteProxy(IBinder remote, String descriptor, int count) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.count = count;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
