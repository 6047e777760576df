/*
 * Compiles the given DELETE against the database, binds each id in order to its placeholder and
 * returns how many rows the statement removed.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Runs a DELETE whose placeholders take the given ids; table says which (0 App, 1 Shortcut, 2 Widget). */
public final class DeleteByIdsStatement implements Function1<SupportSQLiteDatabase, Object> {
    public final int table;
    public final String sql;
    public final List<Integer> ids;

    public DeleteByIdsStatement(int table, String sql, List<Integer> ids) {
        this.table = table;
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase database) {
        SupportSQLiteStatement statement = database.compileStatement(sql);
        // Placeholders are 1-based, so ids [4, 9] bind to the first and second ?; the sql must
        // hold exactly ids.size() of them.
        for (int i = 0; i < ids.size(); i++) {
            // Unboxing a null id here throws NullPointerException.
            statement.bindLong(i + 1, ids.get(i));
        }
        // The int count is boxed to Object to fit Function1's return type.
        return statement.executeUpdateDelete();
    }
}
