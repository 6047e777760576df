/*
 * Keeps the state of WidgetBackupOwner.backup across suspension: the fields hold its locals and
 * label, and resuming re-enters backup with this object, passing the suspension marker back
 * unchanged or wrapping a finished value in Result2.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.backup.widgets.WidgetBackupOwner;

public final class WidgetBackupContinuation extends Continuation2 {
    public WidgetBackupOwner context;
    public int flags;
    public BackupWidgetType widgetType;
    public int position;
    public final WidgetBackupOwner widget;
    public int index;
    public AppWidgetProviderInfo providerInfo;
    public WidgetBackupItem item;
    public LauncherAppWidgetHost host;
    public Object result;
    public int label;

    public WidgetBackupContinuation(WidgetBackupOwner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.widget = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so backup can read the value it was resumed with.
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object backup = WidgetBackupOwner.backup(this.widget, null, this);
        if (backup == SuspendMarker.COROUTINE_SUSPENDED) {
            return backup;
        }
        return new Result2(backup);
    }
}
