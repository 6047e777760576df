/*
 * Call hasNext before each read; getLong reads a column of the current row.
 */
package app.core;

/** A query result read row by row: hasNext steps to the next row. */
public interface ResultCursor {
    boolean hasNext();

    long getLong(int column);
}
