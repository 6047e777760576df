/*
 * Joins any number of strings with no separator, and no parts gives "".
 */
package app.core;

/** String concatenation as Kotlin's string templates compile it. */
public final class Texts {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
