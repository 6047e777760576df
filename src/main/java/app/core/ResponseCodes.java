/*
 * Two static readers over a response Bundle. getCode maps the bundle to an int and getString to
 * its debug text, each with a fixed answer for a null bundle.
 */
package app.core;

import android.os.Bundle;

/** Reads Play Billing's response code and debug message out of a response bundle. */
public final class ResponseCodes {
    public static final int OK = 0;
    public static final int ERROR = 6;
    public static final int DEFAULT_VALUE = ERROR;

    private ResponseCodes() {
    }

    // As Play Billing reads it: a missing code means OK, a code that is not an int means ERROR.
    public static int getCode(String tag, Bundle bundle) {
        if (bundle == null) {
            return ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return OK;
        }
        // e.g. a Long or a String code gives ERROR (6), not its value.
        return code instanceof Integer ? (Integer) code : ERROR;
    }

    public static String getString(String tag, Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        // Any non-null object becomes text through toString; a missing message gives an empty
        // string.
        return message == null ? "" : message.toString();
    }
}
