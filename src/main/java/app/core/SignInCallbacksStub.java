/*
 * SignInCallbacks stub built on AbstractBinderStub; its only declared member is a final field set
 * to null.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbacksStub
  extends AbstractBinderStub
  implements SignInCallbacks {

  public final ResultCallbackHolder callbackHolderUnused = null;
}
