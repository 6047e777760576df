/*
 * Contract for a credential source: a check that it works on this device, and a cancellable
 * request whose answer goes to a callback.
 */
package app.core;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider
{
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback);
}
