package app.core;

import androidx.room.RoomDatabase;

/** Room's database base class under the name the app's databases extend. */
public abstract class DatabaseBase extends RoomDatabase {
}
