/*
 * Opens the app's Room database through DatabaseProvider on Robolectric's file system. It checks
 * migrations, schema validation, single migration steps, the settings snapshot built from the
 * application graph, and the empty-query flow. Old databases come either from raw SQL through
 * SQLiteDatabase, or from opening the current database, altering it and lowering its version.
 * Reopening then runs the migrations up to version 67. Every Database a test opens is added to
 * opened and closed after that test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Also holds databases taken from the graph and the snapshot, so those handles are closed
     * after the test too.
     */
    private final List<Database> opened = new ArrayList<>();

    /**
     * Each call builds a fresh Database over the same file and registers it for closing.
     */
    private Database open() {
        Database database = (Database) new DatabaseProvider(context).buildDatabase();
        opened.add(database);
        return database;
    }

    @After
    public void close() {
        for (Database database : opened) {
            database.close();
        }
    }

    // Opens the current database and turns it back into one at an older version with the given statements.
    private void storeOldDatabase(int version, String... statements) {
        // Opening first means the schema is current before the given statements alter it.
        Database database = open();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        for (String statement : statements) {
            db.execSQL(statement);
        }
        // Lowering the stored version makes the next open treat the file as old and look for a
        // migration path from that version.
        db.setVersion(version);
        // Closed here so the next open() reads the lowered version from the file.
        database.close();
    }

    private static String text(SupportSQLiteDatabase db, String sql) {
        // Reads the first column of the first row as text; an empty result fails the assertion
        // instead of returning null, and try-with-resources closes the cursor.
        try (Cursor cursor = db.query(sql)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void databaseAtTheOldestVersionMigratesStepByStepKeepingItsRows() {
        // The raw file is written at the path DatabaseProvider opens, so the next open() finds it
        // and migrates it.
        File file = context.getDatabasePath("DataBase");
        // Makes the databases directory so openOrCreateDatabase can create the file in it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Builds the version-40 schema under its old table names, with one app, one feed entry and
        // one launch that all refer to id 5.
        for (String statement : new String[]{
                "CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, last_updated_date INTEGER, usage_rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)",
                "CREATE TABLE FeedEntity (feed_type INTEGER, feed_index INTEGER, id INTEGER, type INTEGER)",
                "CREATE TABLE ItemInfoLaunchEntity (date INTEGER, id INTEGER)",
                "CREATE TABLE WidgetEntity (id INTEGER)", "CREATE TABLE ShortcutEntity (id INTEGER)",
                "CREATE TABLE NSCEntity (shortcut_id TEXT)",
                "CREATE INDEX index_NShortcutEntity_shortcut_id ON NSCEntity (shortcut_id)",
                "INSERT INTO AppEntity VALUES (5, 'p', 'c', 0, 65, 0, 1, 0, 0, 0, 3, 2, x'00', 'App', 'app')",
                "INSERT INTO FeedEntity VALUES (24, 0, 5, 0)",
                "INSERT INTO ItemInfoLaunchEntity VALUES (100, 5)"}) {
            old.execSQL(statement);
        }
        // 40 is the oldest version here that migrates; 39 has no path, as a later test shows.
        old.setVersion(40);
        old.close();

        SupportSQLiteDatabase db = open().getOpenHelper().getWritableDatabase();
        // Reaching 67 means every step from 40 ran in order.
        assertEquals(67, db.getVersion());
        // Step 11 copies the rows, 19 clears flag 64, 22 adds the section label; Feed 24 becomes 7.
        assertEquals("App|1|2|0|#", text(db, "SELECT label || '|' || flags || '|' || categories || '|' || rank || '|' || section_label FROM App WHERE id = 5"));
        // Trace of the app row: flags 65 is 64 + 1, so clearing 64 leaves 1. The feed entry's item
        // 5 survives as item_id.
        assertEquals("5", text(db, "SELECT item_id FROM Feed WHERE id = 7 AND type = 0"));
        // The launch row with date 100 and id 5 ends up in Oc with flags 0.
        assertEquals("0", text(db, "SELECT flags FROM Oc WHERE date = 100 AND item_id = 5"));
    }

    @Test
    public void themeStepsSplitTheReasonAndWrapAnImportedPayload() {
        // Version 63 has Theme and ThemeLog as step 6 created them.
        Database current = open();
        SupportSQLiteDatabase db = current.getOpenHelper().getWritableDatabase();
        // Both tables are dropped so that step 6 alone recreates them in their version-63 shape.
        db.execSQL("DROP TABLE Theme");
        db.execSQL("DROP TABLE ThemeLogRecord");
        // Step 6 runs directly through an SqlDatabase wrapper over the open handle, outside the
        // normal migration path.
        new SchemaMigration(6).migrate(new SqlDatabase(db));
        // t1's reason carries text after its first comma; t2's reason has no comma.
        db.execSQL("INSERT INTO Theme VALUES ('t1', 'w', NULL, NULL, 100, 1, 'f', 0, NULL, 'u', 0.0, 5, 'imported,abc,d')");
        db.execSQL("INSERT INTO Theme VALUES ('t2', 'w', NULL, NULL, 100, 1, 'f', 0, NULL, 'u', 0.0, 6, 'manual')");
        db.execSQL("INSERT INTO ThemeLog (theme_id, applied_on) VALUES ('t1', 7)");
        // Stored as version 63, so the reopen runs only the steps after 63.
        db.setVersion(63);
        current.close();

        db = open().getOpenHelper().getWritableDatabase();
        assertEquals(67, db.getVersion());
        // Trace: 'imported,abc,d' splits at the first comma only. That gives reason 'imported' and
        // payload 'abc,d', stored as a JSON array of one string, and text_color_strategy becomes
        // 0.
        assertEquals("imported|[\"abc,d\"]|0", text(db, "SELECT creation_reason || '|' || creation_reason_payload || '|' || text_color_strategy FROM Theme WHERE theme_id = 't1'"));
        // A reason without a comma keeps a null payload.
        assertEquals("manual", text(db, "SELECT creation_reason FROM Theme WHERE theme_id = 't2' AND creation_reason_payload IS NULL"));
        // The ThemeLog row is carried over into ThemeLogRecord.
        assertEquals("t1", text(db, "SELECT theme_id FROM ThemeLogRecord WHERE applied_on = 7"));
    }

    @Test
    public void versionWithoutAMigrationPathFailsToOpen() {
        // Only the version is lowered and the schema is left untouched, so the failure comes from
        // the missing path, not from the content.
        storeOldDatabase(39);
        try {
            open().getOpenHelper().getWritableDatabase();
            fail();
        } catch (IllegalStateException expected) {
            // The message names both the stored and the target version.
            assertTrue(expected.getMessage().contains("39 to 67"));
        }
    }

    @Test
    public void migrationThatLeavesATableOutFailsValidation() {
        // The steps from 65 to 67 do not recreate SimilarApp, so the check after migration must
        // fail and name the table.
        storeOldDatabase(65, "DROP TABLE SimilarApp");
        try {
            open().getOpenHelper().getWritableDatabase();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("SimilarApp is missing"));
        }
    }

    @Test
    public void widgetAlignmentStepMovesOneToZeroBeforeTwoToOne() {
        SupportSQLiteDatabase db = open().getOpenHelper().getWritableDatabase();
        // Two widgets, with alignment 1 and 2 in id order.
        db.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (1, 'p', 'c', 0, 0, 1, 1, 1, 1, 'l', 'l', 0), (2, 'p', 'c', 0, 0, 2, 1, 1, 2, 'l', 'l', 0)");
        // Trace: if 2 became 1 first, both rows would then turn to 0; the expected "0,1" shows
        // that 1 to 0 runs before 2 to 1.
        new SchemaMigration(13).migrate(new SqlDatabase(db));
        // The ordered subquery makes group_concat list the alignments in id order.
        assertEquals("0,1", text(db, "SELECT group_concat(alignment) FROM (SELECT alignment FROM Widget ORDER BY id)"));
    }

    @Test
    public void notificationCategoryBecomesACaseBranch() {
        // Step 18 also turns a notification category into an SQL CASE branch.
        assertEquals("WHEN 'alarm' THEN 1", new SchemaMigration(18).migrate(dralalio.launcher.notification.NotificationCategory.ALARM));
    }

    @Test
    public void snapshotOfTheApplicationsGraphReadsItsValuesFromTheDatabase() {
        // The graph belongs to the running application; the Database it hands out is added to
        // opened so it is closed after the test.
        DependencyScope graph = (DependencyScope) ServiceLocator.getInstance().scopeRegistry.rootScope;
        Database database = (Database) graph.get(TypeKey.of(Database.class), null, null);
        opened.add(database);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (3, 'p', 'c', 0, 0, 42, 1, 1, 0, 'l', 'l', 0)");
        // Two rows have id 1 and type 0, and one has id 2 and type 1. The snapshot keeps them
        // apart as two primary entries and one secondary entry, with item_index putting item 11
        // second.
        db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 0, 10, 0, 0), (1, 0, 11, 0, 1), (2, 1, 12, 2, 0)");
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES ('p', 0, 's', '', '', 'Short', 'short', 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        db.execSQL("INSERT INTO Notification (key_hash, channel_internal_id, post_time, reference_time, removed_time, time_zone_offset, importance, user_sentiment, removal_reason, category, flags) VALUES (0, 1, 9, 9, 0, 0, 3, -2, 0, 6, 0)");

        SettingsSnapshot snapshot = (SettingsSnapshot) graph.get(TypeKey.of(SettingsSnapshot.class), null, null);
        // The snapshot holds its own database handle, which is closed with the rest.
        opened.add(snapshot.database);
        assertEquals(67, snapshot.dbVersion);
        assertEquals(1, snapshot.widgets.length);
        assertEquals(42, snapshot.widgets[0].widgetId);
        assertEquals(2, snapshot.primaryPrefs.length);
        assertEquals(11, snapshot.primaryPrefs[1].itemId);
        assertEquals(1, snapshot.secondaryPrefs.length);
        assertEquals(2, snapshot.secondaryPrefs[0].itemType);
        assertEquals("Short", ((ContentValues) snapshot.shortcuts.get(0)).getAsString("label"));
        assertEquals(1, snapshot.notifications.size());
        assertTrue(snapshot.categories.isEmpty());
    }

    @Test
    public void emptyQueryFlowOfTheDatabaseGivesTheLaunchedItemsLatestFirst() throws Exception {
        Database database = open();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Oc (date, item_id, item_type, flags) VALUES (1, 5, 0, 0), (3, 7, 2, 0), (2, 5, 0, 0)");
        // The last two arguments are passed as null, as given.
        EmptyQueryValidator validator = new EmptyQueryValidator(context, database, null, null);

        // runBlocking runs the suspend lambda, seen from Java with a scope and a continuation, and
        // waits until first returns the flow's first emission.
        List<ContentValues> rows = (List<ContentValues>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(validator.createFlow("x", null), continuation));
        // Trace: item 5 appears once, with its latest date 2, and item 7 at date 3 sorts first;
        // that makes two rows, 7 and then 5.
        assertEquals(2, rows.size());
        assertEquals(7L, (long) rows.get(0).getAsLong("item_id"));
        assertEquals(2L, (long) rows.get(1).getAsLong("date"));
        // The rows carry no flags column, so get returns null.
        assertNull(rows.get(0).get("flags"));
    }
}
