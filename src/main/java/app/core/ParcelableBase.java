package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Play services' safe-parcelable base under the name its subclasses use. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
