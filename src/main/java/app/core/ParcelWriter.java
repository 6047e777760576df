/*
 * Static helpers that write fields into a Parcel in SafeParcelWriter's layout, some by delegating
 * and some by hand.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Play services' SafeParcelWriter under the names callers use. The header writes are done here
 * because the library keeps them private: a header is the field id in the low 16 bits and the
 * payload size in the high 16, or 0xFFFF there followed by the size as its own int.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object with the given id; returns the position endObject needs. */
    public static int beginObject(Parcel out, int id) {
        // Always writes the long form with a size placeholder of 0; the returned position is just
        // after that placeholder, which finishObjectHeader uses to fill in the size once the body
        // is written.
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void endObject(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static void finishObject(Parcel out, int start) {
        // Same as endObject; pass it the value that beginObject returned.
        endObject(out, start);
    }

    public static void writeHeader(Parcel out, int id, int size) {
        // Sizes of 0xFFFF or more need the long form: id 2 with size 8 gives the single int
        // 0x00080002, while size 70000 gives 0xFFFF0002 followed by 70000.
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            // id must fit in 16 bits, or it spills into the size half.
            out.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel out, int id, int size) {
        writeHeader(out, id, size);
    }

    public static void writeBinder(Parcel out, int id, IBinder binder) {
        // false tells the library to write nothing for a null binder.
        SafeParcelWriter.writeIBinder(out, id, binder, false);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }
}
