/*
 * Gives Room the open helper, the schema and the DAOs for the save database. createOpenHelper
 * wires Schema into a RoomOpenHelper. On a new file Schema runs every SCHEMA statement. On each
 * open it turns foreign keys on and starts invalidation tracking, and after migrations it checks
 * that each table named in TABLES exists. TABLES drives clearing, dropping, tracking and
 * validation alike, so it has to name every table that SCHEMA creates. The DAOs are built lazily,
 * all together in one Daos object.
 */
package dralalio.launcher.savesystem;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.AchievementDao;
import app.core.AchievementTracker;
import app.core.AppliedThemeDao;
import app.core.BookmarkDao;
import app.core.CacheDao;
import app.core.CheckpointDao;
import app.core.ConfigBundle;
import app.core.ConfigSnapshot;
import app.core.FavoriteDao;
import app.core.GameDao;
import app.core.HistoryDao;
import app.core.Navigator;
import app.core.PageDao;
import app.core.PlayerDao;
import app.core.RecentDao;
import app.core.SaveSlotDao;
import app.core.SessionDao;
import app.core.SettingDao;
import app.core.SqlDatabase;
import app.core.SurveyAnswerDao;
import app.core.TagDao;
import app.core.TagQuery;
import app.core.WallpaperBitmapTable;
import app.core.ThumbnailDao;

/**
 * The implementation Room's builder looks up for Database (what Room's annotation processor would
 * generate): the schema of version 67, which the migrations from 40 lead to, and the DAOs.
 */
public final class Database_Impl extends Database {
    /**
     * Passed to the Schema delegate. A file of an older version must be migrated up to this number
     * before Room will open it.
     */
    static final int VERSION = 67;
    /**
     * Room compares this hash with the one recorded in the file, so changing it makes an existing
     * file's stored value stop matching.
     */
    static final String IDENTITY = "dralalio.launcher.savesystem.Database/67";
    /**
     * A table listed here is cleared, dropped, watched for changes and checked on open. A table
     * created in SCHEMA but missing from this list gets none of that.
     */
    static final String[] TABLES = {"Feed", "App", "Widget", "Shortcut", "Oc", "Purchase", "CustomIcon",
            "ContextualProfile", "Notification", "NotificationChannel", "Activity", "SimilarApp", "AppUseId",
            "AppUseSession", "SurveyResponse", "RemoteFontMetadata", "wallpaper", "wallpaper_id_mappings", "Theme",
            "ThemeLogRecord", "WallpaperBitmap"};
    /**
     * IF NOT EXISTS turns each statement into a no-op when its object already exists. App and
     * Shortcut reference CustomIcon, which is created after them. SQLite allows this because it
     * checks foreign keys only when rows change.
     */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0, 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id','type','item_index'))",
            "CREATE TABLE IF NOT EXISTS App ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(id))",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
            "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Widget ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS Shortcut (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `icon_not_badged` BLOB, `custom_icon_id` INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, `section_label` TEXT NOT NULL DEFAULT '#')",
            "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL DEFAULT 0, 'duration' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('date'))",
            "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))",
            "CREATE TABLE IF NOT EXISTS CustomIcon ('id' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'source_ippn' TEXT NOT NULL, 'icon_package_name' TEXT, 'icon_resource_name' TEXT, 'launcher_ippn' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'icon_class_name' TEXT DEFAULT NULL, PRIMARY KEY ('id'))",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon ('item_type', 'item_id', 'launcher_ippn')",
            "CREATE TABLE IF NOT EXISTS ContextualProfile ('feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'uuid' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'creation_time' INTEGER NOT NULL, 'last_trigger_time' INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)",
            "CREATE TABLE IF NOT EXISTS Notification ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'key_hash' INTEGER NOT NULL, 'channel_internal_id' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, 'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'importance' INTEGER NOT NULL, 'user_sentiment' INTEGER NOT NULL, 'removal_reason' INTEGER NOT NULL, 'category' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification ('post_time')",
            "CREATE TABLE IF NOT EXISTS NotificationChannel ('internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'user' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'channel_id' TEXT NOT NULL, 'parent_channel_id' TEXT, 'channel_name' TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')",
            "CREATE TABLE IF NOT EXISTS Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('start_time', 'type'))",
            "CREATE TABLE IF NOT EXISTS SimilarApp ('timestamp' INTEGER NOT NULL, 'original_app_package_name' TEXT NOT NULL, 'similar_app_package_name' TEXT NOT NULL, 'similar_app_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index'))",
            "CREATE TABLE IF NOT EXISTS AppUseId ('internal_id' INTEGER PRIMARY KEY NOT NULL, 'package_name' TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
            "CREATE TABLE IF NOT EXISTS AppUseSession ('app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE, 'start_time' INTEGER PRIMARY KEY NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')",
            "CREATE TABLE IF NOT EXISTS SurveyResponse ('question_type' TEXT NOT NULL, 'question_text' TEXT NOT NULL, 'question_reference' TEXT NOT NULL, 'response_data' TEXT NOT NULL, 'response_text' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'upload_timestamp' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('timestamp'))",
            "CREATE TABLE IF NOT EXISTS RemoteFontMetadata ('id' TEXT NOT NULL, 'variant' TEXT NOT NULL, 'scale' REAL NOT NULL, 'alphabet_scale' REAL NOT NULL, 'clock_scale' REAL NOT NULL, PRIMARY KEY ('id', 'variant'))",
            "CREATE TABLE IF NOT EXISTS wallpaper ('entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'id' TEXT NOT NULL, 'type' TEXT NOT NULL, 'data' TEXT NOT NULL, 'resource_id' INTEGER NOT NULL, 'crop' TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')",
            "CREATE TABLE IF NOT EXISTS wallpaper_id_mappings ('android_wallpaper_id' INTEGER NOT NULL, 'wallpaper_id' TEXT NOT NULL, 'device_id' TEXT NOT NULL, PRIMARY KEY ('android_wallpaper_id', 'device_id'))",
            "CREATE TABLE IF NOT EXISTS `Theme` (`theme_id` TEXT NOT NULL PRIMARY KEY, `wallpaper_id` TEXT NOT NULL, `icon_pack_package_name` TEXT, `icon_pack_display_name` TEXT, `icon_size_percentage` INTEGER NOT NULL, `icon_shape_id` INTEGER NOT NULL, `font_id` TEXT NOT NULL, `prefer_hybrid_mode` INTEGER NOT NULL, `theme_color_override` INTEGER, `at_a_glance_style_uuid` TEXT NOT NULL, `top_padding_percentage` REAL NOT NULL, `created_at` INTEGER NOT NULL, `creation_reason` TEXT NOT NULL, `creation_reason_payload` TEXT, `text_color_strategy` INTEGER DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)",
            "CREATE TABLE IF NOT EXISTS `ThemeLogRecord` (`entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `theme_id` TEXT NOT NULL, `applied_on` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLogRecord` (`theme_id`)",
            WallpaperBitmapTable.CREATE};

    /**
     * volatile so the unlocked read in daos() sees a fully built Daos published by another thread.
     */
    private volatile Daos daos;
    // The applied-theme table keeps its own database file beside this one.
    private Context context;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Saved before the helper is built. Daos reads it to make the applied-theme DAO, so the
        // DAOs must not be built before this runs.
        context = configuration.context;
        // IDENTITY serves as both the identity hash and the legacy hash that Room accepts when the
        // file is opened.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new Schema(), IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches exactly the tables in TABLES; writes to any other table notify no observer.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // All the deletes share one transaction. If one throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every delete back.
        database.beginTransaction();
        try {
            for (String table : TABLES) {
                // Table names come only from the constant TABLES array, backtick-quoted.
                database.execSQL("DELETE FROM `" + table + "`");
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // The DAOs are built together on first use, once for this database.
    private Daos daos() {
        // The first check skips the lock once the DAOs exist. The second check, inside the lock,
        // stops two racing threads from both building them.
        if (daos == null) {
            synchronized (this) {
                if (daos == null) {
                    daos = new Daos(this);
                }
            }
        }
        return daos;
    }

    private SqlDatabase reader() {
        // Each call wraps the helper's readable database in a new SqlDatabase, with nothing cached
        // between queries.
        return new SqlDatabase(getOpenHelper().getReadableDatabase());
    }

    /**
     * Every getter goes through daos(), so the first getter called builds all the DAOs at once and
     * later calls share them.
     */
    @Override public AchievementDao getAchievementDao() { return daos().achievement; }
    @Override public BookmarkDao getBookmarkDao() { return daos().bookmark; }
    @Override public CacheDao getCacheDao() { return daos().cache; }
    @Override public CheckpointDao getCheckpointDao() { return daos().checkpoint; }
    @Override public FavoriteDao getFavoriteDao() { return daos().favorite; }
    @Override public RecentDao getRecentDao() { return daos().recent; }
    @Override public PlayerDao getPlayerDao() { return daos().player; }
    @Override public Navigator getProfileDao() { return daos().profile; }
    @Override public SessionDao getSessionDao() { return daos().session; }
    @Override public PageDao getPageDao() { return daos().page; }
    @Override public SaveSlotDao getSaveSlotDao() { return daos().saveSlot; }
    @Override public SettingDao getSettingDao() { return daos().setting; }
    @Override public ThumbnailDao getThumbnailDao() { return daos().thumbnail; }
    @Override public GameDao getGameDao() { return daos().game; }
    @Override public ConfigSnapshot getStatDao() { return daos().stat; }
    @Override public TagDao getTagDao() { return daos().tag; }
    @Override public ConfigBundle getConfigDao() { return daos().config; }
    @Override public HistoryDao getHistoryDao() { return daos().history; }
    @Override public AchievementTracker getLogDao() { return daos().log; }

    /**
     * Holds one instance per DAO for the life of the database. The anonymous ones rely only on
     * their interfaces' defaults; the rest are built in the constructor from the database or its
     * context.
     */
    static final class Daos {
        final AchievementDao achievement;
        final BookmarkDao bookmark = new BookmarkDao() { };
        final CacheDao cache;
        final CheckpointDao checkpoint = new CheckpointDao() { };
        final FavoriteDao favorite = new FavoriteDao() { };
        final RecentDao recent = new RecentDao() { };
        final PlayerDao player;
        final Navigator profile = new Navigator() { };
        final SessionDao session = new SessionDao() { };
        final PageDao page;
        final SaveSlotDao saveSlot = new SaveSlotDao() { };
        final SettingDao setting;
        final ThumbnailDao thumbnail = new ThumbnailDao() { };
        final GameDao game = new GameDao() { };
        final ConfigSnapshot stat;
        final TagDao tag;
        final ConfigBundle config = new ConfigBundle() { };
        final HistoryDao history;
        final AchievementTracker log;

        Daos(Database_Impl database) {
            // Reads every Notification row ordered by post_time, with id breaking ties between
            // rows that share a time.
            this.achievement = () -> database.reader().rows("SELECT * FROM Notification ORDER BY post_time, id");
            // Lists each distinct categories value from App once, in ascending order.
            this.history = () -> database.reader().rows("SELECT DISTINCT categories FROM App ORDER BY categories");
            this.cache = new CacheDao(database);
            this.page = new PageDao(database);
            this.tag = new TagQuery(database);
            this.setting = new SurveyAnswerDao(database);
            // Depends on the context saved in createOpenHelper; if built before that runs, it
            // would receive null.
            this.player = new AppliedThemeDao(database.context);
            this.stat = new ConfigSnapshot(database);
            this.log = new AchievementTracker(database);
        }
    }

    /**
     * Room's delegate for this schema. It reports VERSION and runs the create, drop, open and
     * validation steps against the raw database.
     */
    final class Schema extends RoomOpenHelper.Delegate {
        Schema() {
            super(VERSION);
        }

        @Override
        protected void createAllTables(SupportSQLiteDatabase database) {
            // Runs the statements in array order, so each index comes after the table it indexes.
            for (String statement : SCHEMA) {
                database.execSQL(statement);
            }
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase database) {
            // Indexes are dropped together with their tables. IF EXISTS lets a partly created file
            // be dropped without error.
            for (String table : TABLES) {
                database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase database) {
            // The null check covers a database built without any callbacks.
            if (mCallbacks != null) {
                for (Callback callback : mCallbacks) {
                    callback.onCreate(database);
                }
            }
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase database) {
            // Set before tracking starts and before callbacks run, so both see the open database.
            mDatabase = database;
            // SQLite leaves foreign keys off on each connection until asked. Turning them on here
            // makes the schema's ON DELETE SET NULL and ON DELETE CASCADE rules take effect.
            database.execSQL("PRAGMA foreign_keys = ON");
            internalInitInvalidationTracker(database);
            if (mCallbacks != null) {
                for (Callback callback : mCallbacks) {
                    callback.onOpen(database);
                }
            }
        }

        // After the migrations every table of the current schema must be there.
        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            for (String table : TABLES) {
                // The name is bound as a parameter, and only entries of type table count. The
                // cursor is closed on every pass, including on the early return.
                try (Cursor cursor = database.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table})) {
                    // Only the table's presence is checked; its columns and indexes are not
                    // compared. The first missing name is reported, and the remaining tables are
                    // not checked.
                    if (!cursor.moveToFirst()) {
                        return new RoomOpenHelper.ValidationResult(false, table + " is missing");
                    }
                }
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
