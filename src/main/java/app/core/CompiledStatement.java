/*
 * Adapts a SupportSQLiteStatement to the cursor-shaped DbCursor: binding and executing forward to
 * the statement, while every row read throws.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement of the app's database; it returns no rows, so the row reads fail. */
public final class CompiledStatement implements DbCursor {
    public final SupportSQLiteStatement statement;

    public CompiledStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public boolean moveToNext() {
        // Always false, so a loop over the rows runs zero times.
        return false;
    }

    @Override
    public long getLong(int column) {
        throw new IllegalStateException("A statement has no rows");
    }

    @Override
    public String getString(int column) {
        throw new IllegalStateException("A statement has no rows");
    }

    @Override
    public boolean isNull(int column) {
        throw new IllegalStateException("A statement has no rows");
    }

    @Override
    public int getColumnCount() {
        // Zero columns, matching the empty row set.
        return 0;
    }

    @Override
    public String getColumnName(int column) {
        throw new IllegalStateException("A statement has no rows");
    }

    @Override
    public void bindLong(int index, long value) {
        // Indexes are 1-based, as in SQLite binding.
        statement.bindLong(index, value);
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int update() {
        // Returns the number of rows an UPDATE or DELETE changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public void close() {
        try {
            statement.close();
        } catch (java.io.IOException e) {
            // The checked IOException is rethrown unchecked, with the original as its cause.
            throw new IllegalStateException(e);
        }
    }
}
