package app.core;

/** Read by FormatStep 18, the header date's empty alternative (a date written without its weekday). */
public final class FlagsHolder {
    public static final Flags value = null;

    private FlagsHolder() {
    }
}
