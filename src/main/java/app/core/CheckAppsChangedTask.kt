/*
 * Compares the launcher's stored app entries with the activities the system reports now, and sorts
 * app keys into upsert, disabled, hidden and removed sets. run first marks every live activity as
 * an upsert candidate. It then walks the stored entries: missing ones are sorted by flags and age,
 * and present ones leave the upsert set when unchanged. A concurrent wait for package availability
 * decides whether missing entries with flag 0x2 are handled. The sets are fields that are never
 * cleared, so a second run call adds to the first call's results.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CheckAppsChangedTask(private val owner: AppsChangedOwner) {

    private lateinit var packageManager: PackageManager
    private var lastUpdatedDbTime = 0L
    private lateinit var appEntries: Array<AppEntry>
    private lateinit var activityInfoMap: HashMap<AppKey, LauncherActivityInfo>
    private val upsertedItems = HashSet<AppKey>()
    private val disabledItems = HashSet<AppKey>()
    private val removedItems = HashSet<AppKey>()
    private val hiddenItems = HashSet<AppKey>()
    /**
     * Starts at 1 and only drops to 0 when a flag-0x2 entry is skipped; the result reports it as
     * labelChanged = changed != 0.
     */
    private var changed = 1

    suspend fun run(scope: CoroutineScope): AppsChangedResult {
        val settings = owner.settings
        val appRepository = owner.appRepository
        val itemDao = owner.itemDao
        packageManager = owner.context.packageManager

        // Tells whether entries missing from the system may be treated as gone
        val deferredCheck = scope.async {
            owner.awaitPackagesAvailable()
        }

        lastUpdatedDbTime = settings.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        appEntries = appRepository.fetch()

        val infoList = owner.activityLoader.loadActivities()
        activityInfoMap = HashMap(infoList.size)

        val appDb = itemDao.readAll()

        // Check for new/updated apps from the PackageManager list
        for (info in infoList) {
            val key = AppKey(info.componentName, itemDao.userId(info.user))
            // Every live activity starts as an upsert; the later loop removes those whose stored
            // entry shows no change.
            upsertedItems += key
            activityInfoMap[key] = info
        }

        // Check for uninstalled/disabled/hidden apps from the DB list
        val now = System.currentTimeMillis()
        // 3 days
        val recentThreshold = now - 259200000L
        // 14 days
        val staleThreshold = now - 1209600000L

        for (appEntry in appEntries) {
            val key = AppKey(ComponentName(appEntry.packageName, appEntry.className), appEntry.userSerial)
            val info = activityInfoMap.get(key)

            // A missing entry with 0x100 is hidden only once updatedSince is over 3 days old.
            // Otherwise, with 0x200 it is removed only after 14 days, and without either flag it
            // is disabled. For example, 0x100 with updatedSince 2 days ago lands in no set.
            if (info == null) {
                // Entries with flag 0x2 wait for the deferred check before being handled
                if ((appEntry.flags and 0x2) == 0x2 && !deferredCheck.await()) {
                    // A skipped entry is put in no set.
                    changed = 0
                    continue
                }

                when {
                    (appEntry.flags and 0x100) == 0x100 ->
                        if (recentThreshold > appEntry.updatedSince) hiddenItems += key
                    (appEntry.flags and 0x200) == 0x200 ->
                        if (staleThreshold > appEntry.updatedSince) removedItems += key
                    else -> disabledItems += key
                }
            } else {
                // If this returns null, the key stays in the upsert set.
                val packageInfo = packageManager.getPackageInfo(appEntry.packageName)

                if (
                    packageInfo != null &&
                    !AppsChangedOwner.hasActivityChanged(
                        activityInfo = info,
                        appEntry = appEntry,
                        packageInfo = packageInfo,
                        userHandle = info.user,
                        installedItems = appDb,
                        lastUpdatedDbTime = lastUpdatedDbTime,
                        forceIcon = false
                    )
                ) {
                    // App unchanged: remove from the upsert list
                    upsertedItems -= key
                }
            }
        }

        // If no flagged entry awaited the availability check, it may still be running, so it is
        // cancelled here.
        deferredCheck.cancel()

        Logger.log(
            "CheckAppsChangedTask: upsert=$upsertedItems disable=$disabledItems hide=$hiddenItems remove=$removedItems"
        )

        // The field sets themselves are passed, not copies made here.
        return AppsChangedResult(
            upsertedItems = upsertedItems,
            removedItems = removedItems,
            disabledItems = disabledItems,
            hiddenItems = hiddenItems,
            labelChanged = changed != 0
        )
    }
}
