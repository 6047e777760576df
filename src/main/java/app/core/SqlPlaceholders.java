/*
 * Writes SQL bind placeholders into a builder.
 */
package app.core;

/** Appends count comma-separated "?" placeholders, as Room's StringUtil does. */
public final class SqlPlaceholders {
    public static void append(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append('?');
            // No comma after the last mark, so a count of 3 gives "?,?,?". A count of 0 or less
            // appends nothing.
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }
}
