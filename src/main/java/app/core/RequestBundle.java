package app.core;

import android.os.Parcelable;

/** The parcelable an AccountRequest carries as field 3. */
public interface RequestBundle extends Parcelable {
}
