/*
 * Wraps Room's database builder. addMigrations returns this so calls can chain, and build hands
 * the work to Room.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/** Room's database builder as DatabaseProvider uses it. */
public final class MigrationBuilder {
    public final RoomDatabase.Builder<? extends DatabaseBase> builder;

    public MigrationBuilder(RoomDatabase.Builder<? extends DatabaseBase> builder) {
        this.builder = builder;
    }

    /**
     * Add every migration before calling build, since Room reads the builder's configuration when
     * it builds.
     */
    public MigrationBuilder addMigrations(Migration... migrations) {
        this.builder.addMigrations(migrations);
        return this;
    }

    // Room looks up the generated <Name>_Impl class here; without Room's annotation processor it
    // throws "cannot find implementation".
    public DatabaseBase build() {
        return this.builder.build();
    }
}
