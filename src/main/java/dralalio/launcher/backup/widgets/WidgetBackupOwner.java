/*
 * Records which widget providers are placed on the home screen and rebinds them to fresh widget
 * ids. backup reads the placed widgets, looks up each one's provider through AppWidgetManager and
 * fills the shared items list. restore then walks that same list, allocating an id from the host
 * for each entry and binding it. Both are hand-written suspend functions: a continuation frame
 * keeps the loop position, and the yield after each widget may return COROUTINE_SUSPENDED, after
 * which the call is made again with that frame.
 */
package dralalio.launcher.backup.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import app.core.IndexFunction;
import app.core.LauncherAppWidgetHost;
import app.core.SuspendMarker;
import app.core.ValueUtils;
import app.core.WidgetBackupContinuation;
import app.core.WidgetBackupItem;
import app.core.WidgetInfo;
import app.core.WidgetRepository;
import app.core.WidgetRestoreContinuation;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;

/**
 * Backs up the home widgets (the provider of each placed widget in the Widget table) and binds them
 * to new widget ids of the home host on restore. Both yield after each widget, so a long list does
 * not hold up the thread; their frames keep the place.
 */
public final class WidgetBackupOwner {
    public final Context context;
    public final Database database;
    public final LauncherAppWidgetHost host;
    public final List<WidgetBackupItem> items = new ArrayList<>();
    /** Logs the widgets a backup holds. */
    public final Analytics analytics = new Analytics();
    public final WidgetRepository repository;

    public WidgetBackupOwner() {
        this(null);
    }

    /**
     * Leaves context, database and host null, while backup and restore read all three.
     */
    public WidgetBackupOwner(WidgetRepository repository) {
        this(null, null, null, repository);
    }

    public WidgetBackupOwner(Context context, Database database, LauncherAppWidgetHost host) {
        this(context, database, host, null);
    }

    private WidgetBackupOwner(Context context, Database database, LauncherAppWidgetHost host, WidgetRepository repository) {
        this.context = context;
        this.database = database;
        this.host = host;
        this.repository = repository;
    }

    /** Suspends; ends with the backed-up items. */
    public static Object backup(WidgetBackupOwner owner, Object unused, Continuation continuation) {
        WidgetBackupContinuation frame;
        // A frame of this type with the sign bit set is a resumed call: the bit is cleared and the
        // loop goes on from the frame's index.
        if (continuation instanceof WidgetBackupContinuation && (((WidgetBackupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (WidgetBackupContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            // Only a new call empties the list, so a resumed backup keeps the items it has already
            // found.
            frame = new WidgetBackupContinuation(owner, continuation);
            owner.items.clear();
        }
        WidgetInfo[] placed = (WidgetInfo[]) ValueUtils.resolve(owner.database.getStatDao().value, true, false, new IndexFunction(21));
        frame.host = owner.host;
        while (frame.index < placed.length) {
            // The index moves on before the yield, so a resume starts at the next widget; e.g.
            // three placed widgets whose second app was removed leave two items.
            frame.providerInfo = AppWidgetManager.getInstance(owner.context).getAppWidgetInfo(placed[frame.index++].widgetId);
            // A widget whose app is gone has no provider left to back up.
            if (frame.providerInfo != null) {
                frame.item = new WidgetBackupItem(frame.providerInfo.provider);
                owner.items.add(frame.item);
            }
            // On suspension, COROUTINE_SUSPENDED goes back to the caller, which later resumes this
            // same frame.
            if (YieldKt.yield(frame) == SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
        // Returns the owner's list itself, which restore then reads and changes.
        return owner.items;
    }

    /** Suspends; binds each backed-up item to a new widget id of the host and ends with the items. */
    public Object restore(Object unused, Object unused2, int unused3, Continuation continuation) {
        WidgetRestoreContinuation frame;
        if (continuation instanceof WidgetRestoreContinuation && (((WidgetRestoreContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (WidgetRestoreContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WidgetRestoreContinuation(this, continuation);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Checked on every entry, resumes included; a null manager ends the restore with
        // SystemComponentUnavailable.
        if (manager == null) {
            throw new WidgetRestoreException.SystemComponentUnavailable("AppWidgetManager is not available");
        }
        // The frame's label counts the items done, above the resume bit.
        while (frame.label < items.size()) {
            WidgetBackupItem item = items.get(frame.label++);
            int id = host.allocateAppWidgetId();
            boolean bound;
            try {
                // Returns false when the binding is not allowed; a RuntimeException becomes a
                // SystemFailure carrying the exception's text instead.
                bound = manager.bindAppWidgetIdIfAllowed(id, item.provider);
            } catch (RuntimeException e) {
                throw new WidgetRestoreException.SystemFailure(e.toString());
            }
            if (bound) {
                item.widgetId = id;
            } else {
                // The refused id goes back to the host so it is not left allocated, and bit value
                // 8 is set in the item's flags.
                host.deleteAppWidgetId(id);
                item.flags |= 8;
            }
            if (YieldKt.yield(frame) == SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
        return items;
    }

    /** The analytics of widget backups. */
    public static final class Analytics {
        /**
         * Logs one widget_backup_item event with null parameters; the item is not part of the
         * event.
         */
        public void log(WidgetBackupItem item) {
            app.core.AnalyticsLogger.logEvent("widget_backup_item", null);
        }
    }
}
