/*
 * Reads the locale list from the context's current configuration and returns it as a plain List in
 * the platform's order.
 */
package app.core;

/** Registered by the core module (ActivityActionHandler); Dependencies holds it. */
public final class LocaleProvider {
    /** The user's locales, in their order of preference. */
    public static java.util.List<java.util.Locale> localesOf(android.content.Context context) {
        android.os.LocaleList locales = context.getResources().getConfiguration().getLocales();
        java.util.List<java.util.Locale> list = new java.util.ArrayList<>();
        // Copied index by index because LocaleList is not a java.util.List. An empty locale list
        // gives an empty result.
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }
}
