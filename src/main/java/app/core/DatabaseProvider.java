/*
 * Turns a Context into the app's Database instance. The builder gets the database class, a file
 * name and a chain of migration steps from version 40 up to 67. Every step but one is a numbered
 * SchemaMigration. The 42→43 step needs the Context, and the final 66→67 step is a
 * WallpaperBitmapTable.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseProvider {
    /**
     * Used both to open the database file and by the 42→43 migration step.
     */
    public final Context context;
    public static final ProviderCompanion Companion = new ProviderCompanion();

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    // Builds the database together with its schema migrations.
    public DatabaseBase buildDatabase() {
        // The same context goes to the builder and to ContextMigration, so both act on one app
        // context.
        Context context = this.context;
        // "DataBase" names the stored file; a different name would open a separate, empty
        // database.
        MigrationBuilder builder = RoomBuilderFactory.create(context, Database.class, "DataBase");
        // Each step runs only from its start version to its end; a stored version with no path to
        // the current one fails to open. The SchemaMigration kinds select code and do not follow
        // the version order.
        builder.addMigrations(new VersionMigration(40, 41, new SchemaMigration(0)),
                new VersionMigration(41, 42, new SchemaMigration(2)),
                new VersionMigration(42, 43, new ContextMigration(context, 0)),
                new VersionMigration(43, 44, new SchemaMigration(11)),
                new VersionMigration(44, 45, new SchemaMigration(12)),
                new VersionMigration(45, 46, new SchemaMigration(13)),
                new VersionMigration(46, 47, new SchemaMigration(14)),
                new VersionMigration(47, 48, new SchemaMigration(15)),
                new VersionMigration(48, 49, new SchemaMigration(16)),
                new VersionMigration(49, 50, new SchemaMigration(17)),
                new VersionMigration(50, 51, new SchemaMigration(10)),
                new VersionMigration(51, 52, new SchemaMigration(19)),
                new VersionMigration(52, 53, new SchemaMigration(20)),
                new VersionMigration(53, 54, new SchemaMigration(21)),
                new VersionMigration(54, 55, new SchemaMigration(22)),
                new VersionMigration(55, 56, new SchemaMigration(23)),
                new VersionMigration(56, 57, new SchemaMigration(24)),
                new VersionMigration(57, 56, new SchemaMigration(25)),
                new VersionMigration(57, 59, new SchemaMigration(26)),
                new VersionMigration(58, 59, new SchemaMigration(1)),
                new VersionMigration(59, 60, new SchemaMigration(3)),
                new VersionMigration(60, 61, new SchemaMigration(4)),
                new VersionMigration(61, 62, new SchemaMigration(5)),
                new VersionMigration(62, 63, new SchemaMigration(6)),
                new VersionMigration(63, 64, new SchemaMigration(7)),
                new VersionMigration(64, 65, new SchemaMigration(8)),
                new VersionMigration(65, 66, new SchemaMigration(9)),
                new VersionMigration(66, 67, new WallpaperBitmapTable()));
        // The migrations given above are attached before this call, so they are part of the
        // database it returns.
        return builder.build();
    }
}
