package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseProvider {
    public final Context context;
    public static final ProviderCompanion Companion = new ProviderCompanion();

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    // Builds the database together with its schema migrations.
    public DatabaseBase buildDatabase() {
        Context context = this.context;
        // "DataBase" is the on-disk file name; changing it opens a different database.
        MigrationBuilder builder = RoomBuilderFactory.create(context, Database.class, "DataBase");
        // Each step runs only from its start version to its end; a stored version with no path to
        // the current one fails to open. The MigrationSteps numbers select code and do not follow
        // the version order.
        builder.addMigrations(new VersionMigration(40, 41, new MigrationSteps(0)),
                new VersionMigration(41, 42, new MigrationSteps(2)),
                new VersionMigration(42, 43, new ContextMigration(context, 0)),
                new VersionMigration(43, 44, new MigrationSteps(11)),
                new VersionMigration(44, 45, new MigrationSteps(12)),
                new VersionMigration(45, 46, new MigrationSteps(13)),
                new VersionMigration(46, 47, new MigrationSteps(14)),
                new VersionMigration(47, 48, new MigrationSteps(15)),
                new VersionMigration(48, 49, new MigrationSteps(16)),
                new VersionMigration(49, 50, new MigrationSteps(17)),
                new VersionMigration(50, 51, new MigrationSteps(10)),
                new VersionMigration(51, 52, new MigrationSteps(19)),
                new VersionMigration(52, 53, new MigrationSteps(20)),
                new VersionMigration(53, 54, new MigrationSteps(21)),
                new VersionMigration(54, 55, new MigrationSteps(22)),
                new VersionMigration(55, 56, new MigrationSteps(23)),
                new VersionMigration(56, 57, new MigrationSteps(24)),
                new VersionMigration(57, 56, new MigrationSteps(25)),
                new VersionMigration(57, 59, new MigrationSteps(26)),
                new VersionMigration(58, 59, new MigrationSteps(1)),
                new VersionMigration(59, 60, new MigrationSteps(3)),
                new VersionMigration(60, 61, new MigrationSteps(4)),
                new VersionMigration(61, 62, new MigrationSteps(5)),
                new VersionMigration(62, 63, new MigrationSteps(6)),
                new VersionMigration(63, 64, new MigrationSteps(7)),
                new VersionMigration(64, 65, new MigrationSteps(8)),
                new VersionMigration(65, 66, new MigrationSteps(9)));
        return builder.build();
    }
}
