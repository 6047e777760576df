/*
 * Keeps the launcher's app items in one list guarded by the object's lock, and publishes the
 * visible, sorted subset through the shown flow. apply is the only writer: it merges a change
 * result into the list, then rebuilds and sorts the visible list. fetch and readAll hand out
 * copies taken under the same lock.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.UserManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's app items. The home list shows the ones neither disabled nor hidden, by label;
 * shown holds that list and changes each time the items do.
 */
public final class AppItems implements AppRepository {
    public final UserManager users;
    public final PackageManager packageManager;
    private final List<AppEntry> entries = new ArrayList<>();
    public final MutableStateFlow<List<AppEntry>> shown = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public AppItems(Context context) {
        this.users = context.getSystemService(UserManager.class);
        this.packageManager = context.getPackageManager();
    }

    public synchronized AppEntry[] fetch() {
        return entries.toArray(new AppEntry[0]);
    }

    public synchronized List<AppEntry> readAll() {
        return new ArrayList<>(entries);
    }

    public long userId(UserHandle user) {
        return users.getSerialNumberForUser(user);
    }

    public UserHandle userOf(AppEntry entry) {
        return users.getUserForSerialNumber(entry.userSerial);
    }

    /** The activity's own label: LauncherActivityInfo.getLabel's trimming may leave only the package name. */
    public synchronized void apply(AppsChangedResult result, Map<AppKey, LauncherActivityInfo> infos, long now) {
        List<AppEntry> next = new ArrayList<>();
        for (AppEntry entry : entries) {
            AppKey key = new AppKey(entry.componentName(), entry.userSerial);
            // Removed items are dropped. Upserted items are dropped too, and added again fresh
            // from infos further down.
            if (result.getRemovedItems().contains(key) || result.getUpsertedItems().contains(key)) {
                continue;
            }
            // Hidden wins over disabled. Hidden clears 0x100 and sets 0x200, so flags 0x102 become
            // 0x202, while disabled only adds 0x100. Changed items get now as updatedSince, and
            // the others keep theirs.
            if (result.getHiddenItems().contains(key)) {
                entry = new AppEntry(entry.packageName, entry.className, entry.userSerial, entry.label, entry.flags & ~0x100 | 0x200, now);
            } else if (result.getDisabledItems().contains(key)) {
                entry = new AppEntry(entry.packageName, entry.className, entry.userSerial, entry.label, entry.flags | 0x100, now);
            }
            next.add(entry);
        }
        // Each upserted key needs an entry in infos. A re-added item starts with flags 0, or 0x2
        // for removable storage, so any earlier hidden or disabled bits are gone.
        for (AppKey key : result.getUpsertedItems()) {
            LauncherActivityInfo info = infos.get(key);
            next.add(new AppEntry(key.getComponentName().getPackageName(), key.getComponentName().getClassName(), key.getUserSerial(),
                    info.getActivityInfo().loadLabel(packageManager).toString(), AppsChangedOwner.isOnRemovableStorage(info) ? 0x2 : 0, now));
        }
        entries.clear();
        entries.addAll(next);
        List<AppEntry> visible = new ArrayList<>();
        for (AppEntry entry : entries) {
            // Only items with neither 0x100 nor 0x200 are shown, so an item with only 0x2 stays
            // visible.
            if ((entry.flags & 0x300) == 0) {
                visible.add(entry);
            }
        }
        // In the order of the user's language: an accented letter sorts with its letter.
        Collator collator = Collator.getInstance();
        visible.sort((a, b) -> collator.compare(a.label, b.label));
        // Publishes an unmodifiable copy, so collectors cannot change the list the flow holds.
        shown.setValue(Collections.unmodifiableList(visible));
    }
}
