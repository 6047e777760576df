package dralalio.launcher.theming.sharing;

/** A theme as it is shared with other users. */
public final class SharedTheme {
}
