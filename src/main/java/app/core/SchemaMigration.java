/*
 * Groups many small callbacks into one class, with an integer choosing which one runs. Most kinds
 * apply one schema or data change to a SqlDatabase. Kind 18 formats a NotificationCategory as one
 * SQL CASE branch, and kind 27 and above fill a DiagnosticScreen with a title and a message or a
 * button. The caller sets the kind in the constructor and then passes migrate the object that kind
 * expects. Several steps rebuild a table by creating a copy, filling it, dropping the old table
 * and renaming the copy, so the statements within a step must keep their written order.
 */
package app.core;

import android.database.SQLException;

import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.TimeZone;

/**
 * An Action whose only state is the final kind, so each instance always performs the same single
 * step. Kind 23 builds a kind-18 instance itself, to use as the formatter for its category CASE
 * expression.
 */
public final class SchemaMigration implements Action {
    // Selects which migration step or callback this instance runs
    public final int kind;

    /**
     * Casts obj to the type the selected kind expects, which is SqlDatabase, NotificationCategory
     * or DiagnosticScreen, so passing the wrong type throws ClassCastException. Database and
     * screen steps return Unit.INSTANCE, and only kind 18 returns a String. Any kind outside 0 to
     * 28, including a negative one, falls to the default success-screen branch.
     */
    @Override
    public final Object migrate(Object obj) {
        switch (this.kind) {
            // The DROP has no IF EXISTS, so this step requires the index to be present, or the
            // statement fails.
            case 0:
                ((SqlDatabase) obj).execSQL("DROP INDEX index_NShortcutEntity_shortcut_id");
                return Unit.INSTANCE;
            case 1:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                // Dropping first discards any existing rows and any older column layout, unlike
                // kind 26, which only creates the table when it is missing.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS RemoteFontMetadata");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            case 2:
                ((SqlDatabase) obj).execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            case 3:
                ((SqlDatabase) obj).execSQL("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
                return Unit.INSTANCE;
            case 4:
                ((SqlDatabase) obj).execSQL("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                return Unit.INSTANCE;
            case 5:
                SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                // entity_id is the autoincrement key, and the text id gets its own unique index on
                // the next line. Duplicate id values are therefore rejected even though id is not
                // the primary key.
                sqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS wallpaper (\n    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'id' TEXT NOT NULL,\n    'type' TEXT NOT NULL,\n    'data' TEXT NOT NULL,\n    'resource_id' INTEGER NOT NULL,\n    'crop' TEXT\n)");
                sqlDatabase2.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')");
                // Keyed by the pair of wallpaper number and device, so the same wallpaper number
                // may map to a different id on each device.
                sqlDatabase2.execSQL("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    'android_wallpaper_id' INTEGER NOT NULL,\n    'wallpaper_id' TEXT NOT NULL,\n    'device_id' TEXT NOT NULL,\n    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n)");
                return Unit.INSTANCE;
            case 6:
                SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                // Four statements in order: the Theme table, its wallpaper_id index, the ThemeLog
                // table and its theme_id index. Each index follows its table, so the table exists
                // when the index is created.
                DialogBuilders.addStrings(sqlDatabase3, "CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)", "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)", "CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)", "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
                return Unit.INSTANCE;
            case 7:
                SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                // Renaming the log table keeps its rows and drops nothing; later code uses the
                // name ThemeLogRecord.
                sqlDatabase4.execSQL("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                sqlDatabase4.execSQL("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                // Splits creation_reason at its first comma. For example, 'imported,abc' becomes
                // creation_reason 'imported' and creation_reason_payload 'abc'. Rows without a
                // comma are skipped by the WHERE clause and keep a NULL payload.
                sqlDatabase4.execSQL("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, ',') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\nWHERE INSTR(`creation_reason`, ',') > 0");
                return Unit.INSTANCE;
            case 8:
                ((SqlDatabase) obj).execSQL("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");
                return Unit.INSTANCE;
            case 9:
                ((SqlDatabase) obj).execSQL("UPDATE `Theme`\nSET `creation_reason_payload` = '[\"' || `creation_reason_payload` || '\"]'\nWHERE `creation_reason` = 'imported'\n  AND `creation_reason_payload` IS NOT NULL");
                return Unit.INSTANCE;
            case 10:
                ((SqlDatabase) obj).execSQL("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return Unit.INSTANCE;
            case 11:
                SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                // Creates the new Feed, App, Widget and Shortcut tables next to the old *Entity
                // tables. The old tables stay until the copies below have read from them.
                DialogBuilders.addStrings(sqlDatabase5,
                        "CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, " +
                                "'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, " +
                                "'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, " +
                                "PRIMARY KEY('id','type','item_index'))",
                        "CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, " +
                                "'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, " +
                                "'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, " +
                                "'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, " +
                                "'version_code' 'INTEGER' NOT NULL, " +
                                "'install_date' INTEGER NOT NULL, " +
                                "'added_to_db_date' INTEGER NOT NULL, " +
                                "'last_updated_date' INTEGER NOT NULL, " +
                                "'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, " +
                                "'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, " +
                                "'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, " +
                                "PRIMARY KEY(id))",
                        "CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, " +
                                "'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, " +
                                "'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, " +
                                "'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, " +
                                "'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, " +
                                "'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, " +
                                "'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, " +
                                "'package_name' TEXT NOT NULL, 'class_name' TEXT, " +
                                "'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, " +
                                "'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, " +
                                "'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, " +
                                "'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, " +
                                "'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, " +
                                "'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, " +
                                "'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, " +
                                "'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, " +
                                "'rank' INTEGER NOT NULL, 'disabled_message' TEXT, " +
                                "'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Oc must exist before the inserts. Feed rows take their id from
                // FeedEntity.feed_type with type fixed at 0. App copies AppEntity with renamed
                // columns: usage_rank goes to usage, app_type to categories, modified_icon to icon
                // and corrected_label to normalized_label, with store_cat set to 0. Each launch
                // row becomes an Oc row with item_type 0 and flags 1.
                DialogBuilders.addStrings(sqlDatabase5,
                        "CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, " +
                                "'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, " +
                                "'flags' INTEGER NOT NULL, PRIMARY KEY('date'))",
                        "INSERT INTO Feed (id, type, item_index, item_id, item_type) " +
                                "SELECT feed_type, 0, feed_index, id, type FROM FeedEntity",
                        "INSERT INTO App (id, package_name, class_name, user, flags, icon_color, " +
                                "version_code, install_date, added_to_db_date, last_updated_date, " +
                                "usage ,rank, store_cat, categories,icon,label,normalized_label) " +
                                "SELECT id, package_name, class_name, user, flags, icon_color_vibrant, " +
                                "version_code, install_date, added_to_db_date, last_updated_date, " +
                                "usage_rank, rank, 0, app_type, modified_icon, label, corrected_label " +
                                "FROM AppEntity",
                        "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, " +
                                "0, 1 FROM ItemInfoLaunchEntity");
                // Runs after the copies. Feed entries that arrived with id 24 are renumbered to 7
                // before the old sources are dropped.
                DialogBuilders.addStrings(sqlDatabase5,
                        "UPDATE Feed " +
                                "SET id = 7 WHERE id = 24",
                        "DROP TABLE AppEntity",
                        "DROP TABLE FeedEntity",
                        "DROP TABLE WidgetEntity");
                // Only Feed, App and Oc were filled from old tables, so Widget and Shortcut start
                // empty. The unique index on package_name, class_name and user comes after the
                // copy, so duplicate rows in the copied data make it fail.
                DialogBuilders.addStrings(sqlDatabase5,
                        "DROP TABLE NSCEntity",
                        "DROP TABLE ShortcutEntity",
                        "DROP TABLE ItemInfoLaunchEntity",
                        "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return Unit.INSTANCE;
            case 12:
                SqlDatabase sqlDatabase6 = (SqlDatabase) obj;
                // Adds the Post, VoteOption and Purchase tables. Vote options cascade on update
                // and delete of their Post, and the index on post supports that foreign key.
                DialogBuilders.addStrings(sqlDatabase6, "CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))", "CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)", "CREATE INDEX index_VoteOption_post ON VoteOption ('post')", "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // Rebuilds Shortcut by copy, drop and rename, so that id becomes an autoincrement
                // key. original_label and original_icon start as NULL and original_icon_color as
                // 0. Columns not listed, such as custom_icon and disabled_reason, are lost when
                // the old table is dropped.
                DialogBuilders.addStrings(sqlDatabase6, "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)", "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut", "DROP TABLE Shortcut", "ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return Unit.INSTANCE;
            case 13:
                SqlDatabase sqlDatabase7 = (SqlDatabase) obj;
                // The order of the two updates matters. Moving 1 to 0 first and then 2 to 1 shifts
                // both values down by one. Running them the other way round would turn the rows
                // that started at 2 into 0.
                sqlDatabase7.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                sqlDatabase7.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return Unit.INSTANCE;
            case 14:
                SqlDatabase sqlDatabase8 = (SqlDatabase) obj;
                // CustomIcon's primary key spans item, launcher icon pack and suggestion_index, so
                // one item may hold several suggestions per launcher pack. The two indexes support
                // lookups by item and by launcher pack.
                DialogBuilders.addStrings(sqlDatabase8, "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ", "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')", "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')", "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                // One profile per uuid; inserting a second row with the same uuid fails.
                sqlDatabase8.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return Unit.INSTANCE;
            case 15:
                SqlDatabase sqlDatabase9 = (SqlDatabase) obj;
                sqlDatabase9.execSQL("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // Sets bit 512 on every shortcut that has bit 2 set. Rows without bit 2 keep their
                // flags unchanged.
                sqlDatabase9.execSQL("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                sqlDatabase9.execSQL("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // The default is the device's current UTC offset in milliseconds, read once when
                // this runs. For example, a zone at UTC+2 stores 7200000, and every existing Oc
                // row receives that single value whatever zone it was recorded in.
                sqlDatabase9.execSQL("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                sqlDatabase9.execSQL("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                sqlDatabase9.execSQL("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                // NOT NULL with DEFAULT 0 lets the column be added to a Feed table that already
                // has rows.
                sqlDatabase9.execSQL("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            case 16:
                ((SqlDatabase) obj).execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return Unit.INSTANCE;
            case 17:
                SqlDatabase sqlDatabase10 = (SqlDatabase) obj;
                // Clears all flags on every Oc row, not just selected bits.
                sqlDatabase10.execSQL("UPDATE Oc SET flags = 0");
                sqlDatabase10.execSQL("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                // Each question type and reference pair holds one answer, so a second answer to
                // the same pair conflicts with the primary key.
                sqlDatabase10.execSQL("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            case 18:
                // One branch of the SQL CASE that maps a category name to its number
                NotificationCategory notificationCategory = (NotificationCategory) obj;
                // Used as the per-element transform in kind 23. For a category with string x and
                // number n it yields WHEN 'x' THEN n.
                return "WHEN '" + notificationCategory.getAsString() + "' THEN " + notificationCategory.getAsInt();
            case 19:
                SqlDatabase sqlDatabase11 = (SqlDatabase) obj;
                // Adds custom_icon_id to App and Shortcut, creates SimilarApp, and changes the
                // launcher pack marker '~none~' to an empty string. The markers must be normalised
                // before the copy below reads these columns.
                DialogBuilders.addStrings(sqlDatabase11, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                sqlDatabase11.execSQL("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                // New icon table with its own integer id. This id is what App and Shortcut later
                // store in custom_icon_id.
                sqlDatabase11.execSQL(StringDecryptor.trimIndent("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // Allows at most one icon per item and launcher pack. The INSERT OR IGNORE below
                // relies on this to skip later duplicates, not fail.
                sqlDatabase11.execSQL("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // Read once so that every copied row shares the same timestamp value.
                long currentTimeMillis = System.currentTimeMillis();
                if (FeatureFlags.migrateCustomIcons) {
                    try {
                        // Copies icons only for apps (item_type 0) and shortcuts (item_type 2)
                        // whose current icon matches the stored one. It runs only when
                        // FeatureFlags.migrateCustomIcons is set.
                        sqlDatabase11.execSQL("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags AND 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags AND 64 != 0)");
                    } catch (SQLException e) {
                        // The error is reported and the step goes on, so the old table is still
                        // dropped below and a failed copy leaves the new CustomIcon table without
                        // those rows.
                        ErrorReporter.report(e);
                    }
                }
                // Replaces the old table with the new one, then links each app and shortcut to its
                // icon row. The subquery gives NULL where no icon matches that item type and id.
                DialogBuilders.addStrings(sqlDatabase11, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Clears bit 64 on every app and shortcut, which runs after the subquery link
                // above.
                sqlDatabase11.execSQL("UPDATE App SET flags = flags & ~64");
                sqlDatabase11.execSQL("UPDATE Shortcut SET flags = flags & ~64");
                return Unit.INSTANCE;
            case 20:
                ((SqlDatabase) obj).execSQL("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return Unit.INSTANCE;
            case 21:
                SqlDatabase sqlDatabase12 = (SqlDatabase) obj;
                // Indexes the new custom_icon_id columns, deletes shortcuts that have bit 32 set,
                // and drops Post.
                DialogBuilders.addStrings(sqlDatabase12, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                // VoteOption goes too, because its rows only pointed at the dropped Post table.
                sqlDatabase12.execSQL("DROP TABLE VoteOption");
                return Unit.INSTANCE;
            case 22:
                SqlDatabase sqlDatabase13 = (SqlDatabase) obj;
                // Deletes survey rows of type 0, activities of the listed types, and activities
                // whose duration is outside 1 to 86400000 ms, which is one day. It also clears
                // bits 256 and 32 (mask 288) in Purchase flags.
                DialogBuilders.addStrings(sqlDatabase13, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // Every existing app, shortcut and widget gets '#' as its section label until it
                // is rewritten.
                sqlDatabase13.execSQL("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                sqlDatabase13.execSQL("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                sqlDatabase13.execSQL("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return Unit.INSTANCE;
            case 23:
                SqlDatabase sqlDatabase14 = (SqlDatabase) obj;
                // internal_id gives each channel a compact integer, which the new Notification
                // rows store in place of the repeated channel text.
                sqlDatabase14.execSQL("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                // NULL channel ids are stored as '' below, because of this unique index on user,
                // package and channel, so that each channel maps to exactly one row.
                sqlDatabase14.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                // Temporary table that replaces Notification: the key becomes key_hash and the
                // channel text becomes channel_internal_id.
                sqlDatabase14.execSQL(StringDecryptor.trimIndent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                sqlDatabase14.execSQL("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // One channel row per user, package and channel id. Selecting MAX(post_time) makes
                // SQLite take the other columns, such as channel_name, from the most recent
                // notification in each group. A NULL channel_id is stored as ''.
                sqlDatabase14.execSQL("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Joins each old notification to its channel on user, package and channel id,
                // using COALESCE on both sides so that NULL ids match ''. key_hash is set to 0, a
                // NULL sentiment becomes -2, and category text is turned into numbers by a CASE
                // built from every NotificationCategory entry, with unknown values falling to
                // NONE. Afterwards the old table is dropped and the copy renamed. Type-1
                // activities are then kept only when their duration is 1 to 10800000 ms, which is
                // three hours.
                DialogBuilders.addStrings(sqlDatabase14, StringDecryptor.trimIndent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionJoiner.joinToString(NotificationCategory.getEntries(), "\n", null, null, new SchemaMigration(18), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "), "DROP TABLE Notification", "ALTER TABLE NotificationTemp RENAME TO Notification", "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return Unit.INSTANCE;
            case 24:
                SqlDatabase sqlDatabase15 = (SqlDatabase) obj;
                // Each session references an AppUseId row and is removed with it, and start_time
                // alone is the session key. The unique index gives one id per package name, and
                // the old Survey table is dropped here.
                DialogBuilders.addStrings(sqlDatabase15, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')", "DROP TABLE IF EXISTS Survey");
                // Responses are keyed by timestamp only, so two responses with the same timestamp
                // conflict.
                sqlDatabase15.execSQL("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return Unit.INSTANCE;
            case 25:
                // Drops the three tables that kind 24 created and recreates Survey with the same
                // layout kind 17 uses.
                DialogBuilders.addStrings((SqlDatabase) obj, "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            case 26:
                ((SqlDatabase) obj).execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            case 27:
                DiagnosticScreen diagnosticScreen = (DiagnosticScreen) obj;
                // Shown when the deep-link check cannot run on this Android version; the title
                // comes from resources and the message is a fixed literal.
                diagnosticScreen.setTitle(diagnosticScreen.context.getText(R.string.deep_links_check_title));
                DialogBuilders.setMessage(diagnosticScreen, "Cannot check that on below Android 12", 6);
                return Unit.INSTANCE;
            case 28:
                DiagnosticScreen diagnosticScreen2 = (DiagnosticScreen) obj;
                diagnosticScreen2.setTitle(diagnosticScreen2.context.getText(R.string.deep_links_check_title));
                // Same title as kind 27, with a message saying the user state was null.
                DialogBuilders.setMessage(diagnosticScreen2, "UserState is null", 6);
                return Unit.INSTANCE;
            default:
                // Catches every unlisted kind, so obj must be a DiagnosticScreen here too. The
                // button label is read from the okay string resource.
                DiagnosticScreen diagnosticScreen3 = (DiagnosticScreen) obj;
                diagnosticScreen3.setTitle("Success");
                DialogBuilders.configureDialog(diagnosticScreen3, diagnosticScreen3.context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind is fixed at construction, and migrate does nothing to check that it names a known
     * step.
     */
    public SchemaMigration(int kind) {
        this.kind = kind;
    }
}
