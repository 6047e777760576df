package app.core;

import java.util.TimeZone;

/** The time zone dates sent to and read from the network are in. */
public final class NetUtil {
    public static final TimeZone timeZone = TimeZone.getTimeZone("UTC");
}
