/*
 * The stub registers itself under DESCRIPTOR, so a caller in the same process that queries this
 * binder gets the object itself back. It decodes only the two sign-in codes; Binder's default
 * handling deals with every other transaction.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * The receiving end of SignInCallbacks: a call that comes in over the binder is read back into
 * its Status and handed to the callback. The callbacks do nothing unless a subclass overrides them.
 */
public abstract class AbstractBinderStub extends Binder implements SignInCallbacks {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";
    public static final int SIGN_IN_COMPLETE = 102;
    public static final int SIGN_OUT_COMPLETE = 103;

    public AbstractBinderStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 102 and 103 go to Binder's onTransact, which returns false for codes it
        // does not know.
        if (code != SIGN_IN_COMPLETE && code != SIGN_OUT_COMPLETE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // A leading int tells whether a Status follows: zero means the sender wrote null, so the
        // callback gets null instead of a parcel read.
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        if (code == SIGN_IN_COMPLETE) {
            onSignInComplete(status);
        } else {
            onSignOutComplete(status);
        }
        // With no reply parcel there is nothing to write; otherwise the sender reads this
        // no-exception header first.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    @Override
    public void onSignInComplete(Status status) {
    }

    @Override
    public void onSignOutComplete(Status status) {
    }
}
