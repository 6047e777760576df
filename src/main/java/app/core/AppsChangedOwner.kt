package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.UserHandle
import android.os.UserManager
import kotlinx.coroutines.coroutineScope

/** An installed activity for one user, by the user's serial number. */
data class AppKey(val componentName: ComponentName, val userSerial: Long)

/** What CheckAppsChangedTask found: the keys to add or refresh, and those gone in three stages. */
data class AppsChangedResult(
    val upsertedItems: Set<AppKey>,
    val removedItems: Set<AppKey>,
    val disabledItems: Set<AppKey>,
    val hiddenItems: Set<AppKey>,
    val labelChanged: Boolean,
)

/** The framework's getPackageInfo, null for a package that is not installed. */
fun PackageManager.getPackageInfo(packageName: String): PackageInfo? =
    try {
        getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

/**
 * Keeps the launcher's app items in step with the installed apps: runs CheckAppsChangedTask and
 * applies its sets to the items. A missing app is first disabled (0x100), hidden (0x200) once it
 * has been gone 3 days and removed after 14; an app on removable storage carries 0x2.
 */
class AppsChangedOwner(val context: Context, val settings: SharedPreferences, val appRepository: AppItems) {
    val itemDao: AppItems get() = appRepository
    val activityLoader = ActivityLoader(context)

    /** Whether apps on removable storage can be seen now, so a missing one is really gone. */
    suspend fun awaitPackagesAvailable(): Boolean =
        (context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked

    suspend fun sync(): AppsChangedResult {
        val task = CheckAppsChangedTask(this)
        val result = coroutineScope { task.run(this) }
        val now = System.currentTimeMillis()
        val infos = activityLoader.loadActivities().associateBy { AppKey(it.componentName, itemDao.userId(it.user)) }
        appRepository.apply(result, infos, now)
        settings.edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", now).apply()
        return result
    }

    companion object {
        @JvmStatic
        fun hasActivityChanged(
            activityInfo: LauncherActivityInfo,
            appEntry: AppEntry,
            packageInfo: PackageInfo,
            userHandle: UserHandle,
            installedItems: List<AppEntry>,
            lastUpdatedDbTime: Long,
            forceIcon: Boolean,
        ): Boolean = forceIcon ||
            // A disabled or hidden item whose activity is listed again is shown again.
            (appEntry.flags and 0x300) != 0 ||
            packageInfo.lastUpdateTime > lastUpdatedDbTime ||
            activityInfo.label.toString() != appEntry.label ||
            isOnRemovableStorage(activityInfo) != ((appEntry.flags and 0x2) == 0x2) ||
            installedItems.none { it.packageName == appEntry.packageName && it.className == appEntry.className && it.userSerial == appEntry.userSerial }

        @JvmStatic
        fun isOnRemovableStorage(info: LauncherActivityInfo): Boolean =
            (info.applicationInfo.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0
    }
}
