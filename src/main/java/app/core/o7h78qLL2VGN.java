package app.core;

import java.util.regex.Matcher;

/** A regex match: the matcher standing on it and the input it searched. */
public final class o7h78qLL2VGN {
    public final Matcher busyNyRPCiEaH4zSYX7sPMFvC;
    public final CharSequence hr6w8F1xgDLJqEYpSY1pgI2;

    public o7h78qLL2VGN(Matcher matcher, CharSequence input) {
        this.busyNyRPCiEaH4zSYX7sPMFvC = matcher;
        this.hr6w8F1xgDLJqEYpSY1pgI2 = input;
    }
}
