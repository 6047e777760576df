/*
 * Declares the storage entry point as an abstract class whose subclass supplies one accessor
 * object per kind of stored record, such as bookmarks, save slots, settings and history. Callers
 * get a data-access object from the matching getter and run their queries through it. It holds no
 * state or logic of its own beyond what it inherits.
 */
package dralalio.launcher.savesystem;

import app.core.AchievementDao;
import app.core.AchievementTracker;
import app.core.BookmarkDao;
import app.core.CacheDao;
import app.core.ConfigBundle;
import app.core.ConfigSnapshot;
import app.core.DatabaseBase;
import app.core.FavoriteDao;
import app.core.CheckpointDao;
import app.core.GameDao;
import app.core.HistoryDao;
import app.core.Navigator;
import app.core.PageDao;
import app.core.PlayerDao;
import app.core.RecentDao;
import app.core.SaveSlotDao;
import app.core.SessionDao;
import app.core.SettingDao;
import app.core.TagDao;
import app.core.ThumbnailDao;

/**
 * Every getter is abstract, so a concrete subclass must supply all nineteen accessors before it
 * can be built.
 */
public abstract class Database extends DatabaseBase {
	public abstract AchievementDao getAchievementDao();
	public abstract BookmarkDao getBookmarkDao();
	public abstract CacheDao getCacheDao();
	public abstract CheckpointDao getCheckpointDao();
	public abstract FavoriteDao getFavoriteDao();
	public abstract RecentDao getRecentDao();
	public abstract PlayerDao getPlayerDao();
	/**
	 * Callers receive a Navigator here, so only that type's operations are reachable through this
	 * getter.
	 */
	public abstract Navigator getProfileDao();
	public abstract SessionDao getSessionDao();
	public abstract PageDao getPageDao();
	public abstract SaveSlotDao getSaveSlotDao();
	public abstract SettingDao getSettingDao();
	public abstract ThumbnailDao getThumbnailDao();
	public abstract GameDao getGameDao();
	/**
	 * Returns a ConfigSnapshot, and callers depend on that declared type.
	 */
	public abstract ConfigSnapshot getStatDao();
	public abstract TagDao getTagDao();
	public abstract ConfigBundle getConfigDao();
	public abstract HistoryDao getHistoryDao();
	/**
	 * Returns an AchievementTracker, and callers depend on that declared type.
	 */
	public abstract AchievementTracker getLogDao();
}
