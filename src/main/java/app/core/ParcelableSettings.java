/*
 * Immutable record of five settings values that travels through an Android Parcel. writeToParcel
 * writes each value as a numbered field preceded by a header, with booleans as the ints 1 or 0.
 * All fields sit between beginObject and finishObject. CREATOR is the Creator that Android uses to
 * read them back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase {
    public final boolean enabled;
    public final int count;
    public final int level;
    public final int version;
    public final boolean visible;

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new IndexedCreator(13);

    @Override
    public void writeToParcel(Parcel out, int i) {
        int start = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.version);
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 4, 4);
        out.writeInt(this.level);
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(this.count);
        // finishObject takes the offset that beginObject returned, so the two calls must stay
        // paired around the field writes.
        ParcelWriter.finishObject(out, start);
    }

    public ParcelableSettings(int version2, boolean enabled2, boolean visible2, int level2, int count2) {
        this.version = version2;
        this.enabled = enabled2;
        this.visible = visible2;
        this.level = level2;
        this.count = count2;
    }
}
