package app.core;

/**
 * A reference to a colour palette, as the palette dialogs and the home preview hand it on.
 */
public interface PaletteRef extends android.os.Parcelable {
}
