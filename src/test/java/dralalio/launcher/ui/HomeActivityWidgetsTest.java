/*
 * Checks how HomeActivity runs its LauncherAppWidgetHost and its widget backup under Robolectric.
 * The host listens while the screen is started, with refCounter.count following the starts. It
 * stops on recreate and on stop, and a stop that was never paired with a start throws. The widget
 * picker starts only when the intent asks for it and ConfigStore.busy is set; it then goes on to
 * the provider's configure activity and places nothing if configure is cancelled. Backup reads
 * Widget rows through WidgetBackupOwner's suspend functions, run with runBlocking, and restore
 * binds each item to a new id or flags it when binding is refused.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import app.core.ConfigStore;
import app.core.LauncherAppWidgetHost;
import app.core.WidgetBackupItem;
import dralalio.launcher.backup.widgets.WidgetBackupOwner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityWidgetsTest {

    @Test
    public void widgetHostListensWhileTheHomeScreenIsStarted() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LauncherAppWidgetHost host = controller.get().widgetHost;
        assertTrue(shadowOf(host).isListening());
        // One started screen holds one reference, and stopping it takes the count back to zero.
        assertEquals(1, host.refCounter.count);

        // A configuration change stops and destroys the screen at once: its host stops listening all the same.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(host).isListening());
        // recreate gives a new activity with its own host, so the host is read from the controller
        // again.
        host = controller.get().widgetHost;
        assertTrue(shadowOf(host).isListening());

        // pause comes before stop, as in the real lifecycle.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(host).isListening());
        assertEquals(0, host.refCounter.count);
    }

    @Test
    public void aWidgetIsPickedOnlyWhenTheSettingsAskAndStaysOffTheScreenWhenItsConfigureIsCancelled() {
        Intent pickHome = new Intent(Intent.ACTION_MAIN).putExtra(HomeActivity.EXTRA_PICK_WIDGET, true);
        // ConfigStore.busy is static and outlives any one activity, so it is set before each
        // build.
        ConfigStore.busy = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, pickHome).setup().get();
        // With busy off, the extra alone starts no picker.
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());

        ConfigStore.busy = true;
        home = Robolectric.buildActivity(HomeActivity.class, pickHome).setup().get();
        // Building with busy on consumes the flag: it is false again once the pick has started.
        assertFalse(ConfigStore.busy);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The -1 default makes a missing id show up as a failed comparison further down.
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.notes", "com.example.notes.Widget");
        info.configure = new ComponentName("com.example.notes", "com.example.notes.Configure");
        // The shadow manager learns of a provider with a configure component and has the id bound
        // to it, as a picker would leave things before returning.
        shadowOf(AppWidgetManager.getInstance(home)).addInstalledProvider(info);
        shadowOf(AppWidgetManager.getInstance(home)).bindAppWidgetId(id, info.provider);
        // The picker's OK result makes the activity start the provider's configure activity for
        // the same id.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(info.configure, configure.intent.getComponent());
        assertEquals(id, configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Configure is cancelled with no data intent, and nothing is placed, neither on this
        // screen nor on a fresh activity built afterwards.
        shadowOf(home).receiveResult(configure.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, home.homeWidgets.getChildCount());
        assertEquals(0, Robolectric.buildActivity(HomeActivity.class).setup().get().homeWidgets.getChildCount());
    }

    @Test
    public void anUnpairedStopThrows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        // Only create() has run, so the host never started listening, and stopping it throws.
        assertThrows(IllegalArgumentException.class, () -> home.widgetHost.stopListening());
    }

    @Test
    public void placedWidgetsAreBackedUpAndBoundToNewIdsOnRestoreUnlessBindingIsRefused() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetBackupOwner backup = home.widgetBackup;
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Widget");
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = clock;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(home));
        // Id 42 is bound to the clock provider, while 43, used by the second row, is bound to
        // nothing.
        widgets.addBoundWidget(42, info);
        backup.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags)"
                + " VALUES (1, 'com.example.clock', 'com.example.clock.Widget', 0, 0, 42, 1, 1, 0, 'Clock', 'clock', 0), (2, 'com.example.gone', 'com.example.gone.Widget', 0, 0, 43, 1, 1, 0, 'Gone', 'gone', 0)");

        // backup is a suspend function, so runBlocking supplies the continuation, cast raw to fit
        // the Java-side signature. Only the row whose id is bound, the clock, yields an item.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> WidgetBackupOwner.backup(backup, null, (Continuation) c));
        assertEquals(1, backup.items.size());
        WidgetBackupItem item = backup.items.get(0);
        assertEquals(clock, item.provider);

        widgets.setAllowedToBindAppWidgets(true);
        // The host hands out 7 as the next id, so restore is expected to bind the item there.
        shadowOf(home.widgetHost).setAppWidgetIdToAllocate(7);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> backup.restore(null, null, 0, (Continuation) c));
        assertEquals(7, item.widgetId);
        assertEquals(clock, AppWidgetManager.getInstance(home).getAppWidgetInfo(7).provider);
        // A successful bind leaves flags at 0.
        assertEquals(0, item.flags);

        widgets.setAllowedToBindAppWidgets(false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> backup.restore(null, null, 0, (Continuation) c));
        // When binding is refused, restore sets the item's flags to 8.
        assertEquals(8, item.flags);
    }
}
