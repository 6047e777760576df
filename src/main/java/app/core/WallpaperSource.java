/*
 * Wraps a possibly null image Uri so it can travel in a Bundle or Intent. writeToParcel and
 * CREATOR handle the one field, and reading must follow the order of writing.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper the user picked: the image's Uri (the theme editor's argument). The DI graph also registers it. */
public final class WallpaperSource implements Parcelable {
    public static final Creator<WallpaperSource> CREATOR = new Creator<WallpaperSource>() {
        @Override
        public WallpaperSource createFromParcel(Parcel in) {
            // Uses Uri's class loader so the type resolves; a null written by writeParcelable
            // reads back as null.
            return new WallpaperSource((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public WallpaperSource[] newArray(int size) {
            return new WallpaperSource[size];
        }
    };

    public final Uri uri;

    public WallpaperSource() {
        this(null);
    }

    public WallpaperSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(uri, flags);
    }
}
