/*
 * Keeps the Context, a ThemeFormat built on the default Json settings and, shared by all
 * instances, the four ASCII bytes L, T, H, M a shared file starts with.
 */
package dralalio.launcher.theming.sharing;

import android.content.Context;

import app.core.ThemeFormat;

import kotlinx.serialization.json.Json;

/** Reads the theme files users share: a 4-byte magic, a version byte, then the encrypted theme. */
public final class ThemeSharing {
    public static final byte[] magic = {'L', 'T', 'H', 'M'};
    public final Context context;
    public final ThemeFormat json = new ThemeFormat(Json.Default);

    public ThemeSharing(Context context) {
        this.context = context;
    }
}
