/*
 * Finds result columns by name on a DbCursor in two ways: a lenient lookup that reports -1 and a
 * strict one that throws. Subclasses provide clean.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// The code names two things CursorUtil: these cursor helpers, and the base of CertificateChainCleaner.
public abstract class CursorUtil {

    /** The chain of certificates from the server's own to a trusted root, for the given host. */
    public abstract List clean(String host, List chainToClean);

    /** The index of the named column, or -1 when the result has no such column. */
    public static int getColumnIndex(DbCursor cursor, String name) {
        // Linear scan with case-sensitive equals, so the first of two same-named columns wins,
        // e.g. columns [id, name] searched for "name" give 1.
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            // A null name throws NullPointerException here, because the name is the receiver of
            // equals.
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the named column; a missing column is an error naming the columns there are. */
    public static int columnIndex(DbCursor cursor, String name) {
        int index = getColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        // The list is built only on failure, so a successful lookup costs a single scan.
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            columns.add(cursor.getColumnName(i));
        }
        // e.g. asking for "title" on [id, name] throws: Column 'title' does not exist. Available
        // columns: [id, name].
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }
}
