/*
 * Handles a switch row in the home widget sheet: it saves the switch's new state to preferences
 * and then reloads the host.
 */
package app.core;

/** The media player row of the home widget sheet: stores the switch while media is supported. */
public final class MediaPlayerListener implements TripleFunction {
    public final boolean supported;
    public final ConfigStore host;
    public final DialogBuilder dialog;

    public MediaPlayerListener(boolean supported, ConfigStore host, DialogBuilder dialog) {
        this.supported = supported;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object row, Object view, Object checked) {
        // Without media support the row stays off whatever is clicked.
        SignInUtils.putBooleanPref(host.prefs, "dralalio.launcher.key.SHOW_MEDIA_PLAYER",
                supported && (Boolean) checked);
        // Reloading after the write makes the sheet show the stored value, which is false when
        // media is unsupported. When supported is false, checked is never unboxed because &&
        // short-circuits.
        host.reload();
        return kotlin.Unit.INSTANCE;
    }
}
