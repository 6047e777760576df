/*
 * Non-final holder of the RoomDatabase that the DAO works against.
 */
package app.core;

import androidx.room.RoomDatabase;

/** A DAO of one of the launcher item tables; its statements run on db. */
public class ItemTableDao {
    public final RoomDatabase db;

    public ItemTableDao(RoomDatabase db) {
        this.db = db;
    }
}
