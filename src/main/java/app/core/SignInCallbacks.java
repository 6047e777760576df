/*
 * Binder interface through which sign-in and sign-out results arrive as a Status.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks
  extends IInterface {

  void onSignInComplete(Status status);

  void onSignOutComplete(Status status);
}
