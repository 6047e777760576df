/*
 * A position DAO that adds no behaviour of its own to ItemTableDao over the given database.
 */
package app.core;

import androidx.room.RoomDatabase;

public final class PositionDaoImpl extends ItemTableDao implements PositionDao {
    public PositionDaoImpl(RoomDatabase db) {
        super(db);
    }
}
