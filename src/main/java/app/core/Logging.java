/*
 * One shared app.core.Logger made without a Context, so tryGetGoogleAnalyticsId on it always fails
 * with No context.
 */
package app.core;

/** The app's shared debug logger. */
public final class Logging {
    public static final Logger logger = new Logger();
}
