/*
 * Bundles a ProfileSource, theme settings, a Context, a fallback object, a flag and a style number
 * into one immutable value. The constructor stores each argument as given, nulls included, with no
 * checks or copies.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.themes.ThemeSettings;

/** An account avatar to draw: the account, or the fallback when there is none. */
public final class ThemeRequest {
    public final ProfileSource token;
    public final ThemeSettings settings;
    public final Context context;
    public final Object fallback;
    public final boolean flag;
    public final int style;

    public ThemeRequest(ProfileSource token, ThemeSettings settings, Context context, Object fallback, boolean flag, int style) {
        this.token = token;
        this.settings = settings;
        this.context = context;
        this.fallback = fallback;
        this.flag = flag;
        this.style = style;
    }
}
