/*
 * A Parcelable.Creator tagged with a type number. Both of its methods throw
 * UnsupportedOperationException naming that type, so any code that reads such a parcel back
 * through this creator fails.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator shared by several parcelables, told apart by type. The app only writes these
 * parcels, so reading one back is not supported.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int type;

    public IndexedCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("reading parcel type " + type);
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException("reading parcel type " + type);
    }
}
