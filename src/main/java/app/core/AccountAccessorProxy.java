/*
 * Stores the remote binder with the descriptor and transaction code a call to it would use; it
 * makes no binder call itself.
 */
package app.core;

import android.os.IBinder;

/** An account accessor living in another process, reached through its binder. */
public final class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int transactionCode;

    public AccountAccessorProxy(IBinder remote, String descriptor, int transactionCode) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.transactionCode = transactionCode;
    }
}
