/*
 * Static helpers that finish a StringBuilder with a value and one closing character, then return
 * the whole text. format and append are aliases of appendWithSuffix.
 */
package app.core;

/** The tail of a generated toString: the last value and its closing character. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        // Example: a builder holding Item(name= with value x and suffix ) returns Item(name=x). A
        // null value appends null.
        return sb.toString();
    }

    public static String format(StringBuilder sb, Object value, char suffix) {
        return appendWithSuffix(sb, value, suffix);
    }

    public static String append(StringBuilder sb, Object value, char suffix) {
        return appendWithSuffix(sb, value, suffix);
    }

    public static void reportClose(AutoCloseable closeable) throws Exception {
        // Any exception from close reaches the caller.
        closeable.close();
    }
}
