/*
 * A single Factory whose get switches on kind and casts its three untyped arguments to the types
 * that branch expects, so each kind must be built with matching arguments. Kind 0 loads an
 * activity icon, 1 runs an item query, 2 builds a conflict message, and any other value launches
 * an error task.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dralalio.launcher.util.exception.ServerConnectionException;

public final class LauncherIconTask implements Factory {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LauncherIconTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LauncherHolder launcherHolder = (LauncherHolder) this.arg1;
                ComponentHolder componentHolder = (ComponentHolder) this.arg2;
                IconProvider iconProvider = (IconProvider) this.arg3;
                Sorter sorter = launcherHolder.sorter;
                // Resolves the component key to activity info, and a null result skips icon
                // loading so that null is returned.
                LauncherActivityInfo activityInfo = ((LauncherService) sorter).resolveActivityInfo(componentHolder.componentKey);
                Drawable drawable = null;
                if (activityInfo != null) {
                    int targetDensity = ((DensityIconProvider) iconProvider).iconDensity;
                    try {
                        // Loading at the provider's density can throw for a missing resource, a
                        // denied permission or a bad index, and each of these leaves drawable
                        // null.
                        drawable = activityInfo.getIcon(targetDensity);
                    } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                        // icon unavailable, null is returned
                    }
                }
                return drawable;
            case 1:
                AppListHolder appListHolder = (AppListHolder) this.arg1;
                ListSource listSource = (ListSource) this.arg2;
                ItemHolder itemHolder = (ItemHolder) this.arg3;
                return appListHolder.cursorUtil.query(itemHolder.holder.key, listSource.getItems());
            case 2:
                FieldDescriptor fieldDescriptor = (FieldDescriptor) this.arg3;
                // For arguments 3 and 5 and a field named size, the text starts Attempting to
                // assign conflicting values '3' and '5' to field 'size.
                return Timers.appendAndBuild(new StringBuilder("Attempting to assign conflicting values '")
                        .append(this.arg1).append("' and '").append(this.arg2)
                        .append("' to field '"), ((FieldInfo) fieldDescriptor.field).name, '\'');
            default:
                TaskScope taskScope = (TaskScope) this.arg1;
                TaskInfo taskInfo = (TaskInfo) this.arg2;
                ServerConnectionException serverConnectionException = (ServerConnectionException) this.arg3;
                // The error task is only launched on the scope, so get returns DONE without
                // waiting for it to finish.
                CoroutineLauncher.launch$default(taskScope, null, 0, new ErrorTask(taskInfo, serverConnectionException, null, 26), 3);
                return OperationType.DONE;
        }
    }
}
