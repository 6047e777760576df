/*
 * Hosts app widgets for the home activity and keeps each view it creates in a SparseArray keyed by
 * widget id. clearViews and deleteAppWidgetId drop those entries in step with the platform.
 * Listening is reference-counted through a RefCounter passed in by the caller. Each start
 * increments the count and launches a coroutine in the given scope, and each stop decrements it.
 * The stop task is launched only when the count returns to zero.
 */
package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

import dralalio.launcher.ui.HomeActivity;

public final class LauncherAppWidgetHost extends AppWidgetHost {
    public static final StateHolder Companion;
    public boolean listening;
    public final RefCounter refCounter;
    public final TaskScope scope;
    public final ChangeChannel changeChannel;
    public final SparseArray hostViews;

    public LauncherAppWidgetHost(HomeActivity activity, RefCounter refCounter, TaskScope scope) {
        super(activity, 4354);
        this.refCounter = refCounter;
        this.scope = scope;
        this.changeChannel = new ChangeChannel();
        this.hostViews = new SparseArray();
    }

    // Lets code outside this class reach the platform's startListening directly.
    public static final void startHostListening(LauncherAppWidgetHost host) {
        host.superStartListening();
    }

    // Lets code outside this class reach the platform's stopListening directly.
    public static final void stopHostListening(LauncherAppWidgetHost host) {
        host.superStopListening();
    }

    @Override
    public final void clearViews() {
        super.clearViews();
        this.hostViews.clear();
    }

    @Override
    public final void deleteAppWidgetId(int i) {
        super.deleteAppWidgetId(i);
        this.hostViews.remove(i);
    }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo info) {
        ClientHolder clientHolder = new ClientHolder(context);
        this.hostViews.put(appWidgetId, clientHolder);
        return clientHolder;
    }

    @Override
    public final void onProviderChanged(int appWidgetId, AppWidgetProviderInfo info) {
        super.onProviderChanged(appWidgetId, info);
    }

    @Override
    public final void onProvidersChanged() {
        // Provider-list changes are turned into an event and sent on changeChannel.
        Dispatcher3 event = new Dispatcher3(1);
        this.changeChannel.send(event);
    }

    @Override
    public final void startListening() {
        this.listening = true;
        this.refCounter.count++;
        ContextSwitcher.launch(this.scope, null, 0, new DefaultCoroutine(this, null, 15), 3);
    }

    @Override
    public final void stopListening() {
        this.listening = false;
        RefCounter refCounter = this.refCounter;
        int count = refCounter.count;
        // Calling stop more times than start throws before the count changes, although listening
        // has already been set to false. For example, two starts give a count of 2, the first stop
        // leaves 1 and launches nothing, and the second stop reaches 0 and launches StopTask.
        boolean hasListeners = count > 0;
        if (!hasListeners) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            --count;
            refCounter.count = count;
            if (count == 0) {
                ContextSwitcher.launch(this.scope, LaunchContext.shared, 0, new StopTask(this, null, 1), 2);
            }
        }
    }

    /**
     * These private bridges let the static helpers run the platform's own start and stop,
     * bypassing the counted overrides above.
     */
    private void superStartListening() {
        super.startListening();
    }

    private void superStopListening() {
        super.stopListening();
    }

    static {
        Companion = new StateHolder();
    }
}
