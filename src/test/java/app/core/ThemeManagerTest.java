/*
 * Drives the application's ThemeManager through its picker and delete dialogs under Robolectric,
 * taking the manager and its ThemeStore from the running service graph. Manager calls are launched
 * as coroutines on the main dispatcher; the test then idles the main looper and polls for each new
 * dialog, clicks list entries and buttons, and waits for the job to end. Store writes run to
 * completion with runBlocking. The tests follow a run of picker sessions that select, create and
 * delete themes, check that the last theme cannot be deleted, and check how a failed read of the
 * saved order is reported.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import dralalio.launcher.theming.IconPack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Taken from the running graph, so the test's store and the manager's store are the objects
     * the application uses.
     */
    private final Injector graph = (Injector) ServiceLocator.getInstance().scopeRegistry.rootScope;
    private final ThemeStore store = (ThemeStore) graph.get(ThemeProvider.class);
    /** The running Application's picker (ServiceFactory2 case 8; billing unpaid). */
    private final ThemeManager manager = (ThemeManager) graph.get(ThemeManager.class);

    /**
     * Runs a suspend call on the test thread and returns its result once it finishes.
     */
    private static Object block(Function2<CoroutineScope, Continuation<? super Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    /** Runs the manager's call on the main thread, where its dialogs show. */
    private static Job start(Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> body) {
        // The returned Job lets awaitEnd wait until the whole picker flow has finished.
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, body);
    }

    /** Waits for the next dialog the manager shows (its store work runs off the main thread). */
    private static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
        // Up to 500 idle-and-sleep rounds, about five seconds, since store work may still be
        // running when the looper first idles. A dialog counts only if it is showing and is not
        // the one passed in, so the previous dialog is never mistaken for the next.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != previous && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog shown");
    }

    private static void awaitEnd(Job job) throws InterruptedException {
        // Keeps idling the main looper so the coroutine's main-thread steps can run until the job
        // ends.
        for (int i = 0; i < 500 && job.isActive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(job.isActive());
    }

    private static List<String> entries(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are read through the adapter's toString, which is the text the picker shows.
            entries.add(list.getAdapter().getItem(i).toString());
        }
        return entries;
    }

    private static void pick(AlertDialog dialog, String entry) {
        // Clicks by displayed label, then confirms with the positive button; a label that is not
        // listed gives index -1.
        shadowOf(dialog).clickOnItem(entries(dialog).indexOf(entry));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void save(String name, ThemeAttributes attributes) throws InterruptedException {
        // Saved with PREDEFINED origin, so both test themes count as predefined.
        block((scope, c) -> store.save(name, attributes, ThemeOrigin.PREDEFINED, c));
    }

    private static ThemeItem theme(String name, Object source) {
        // Every item built here starts from the store's template configuration, whatever its name.
        return new ThemeItem(name, source, new ThemeConfigState(ThemeStore.Companion.getTEMPLATE()));
    }

    @Test
    public void thePickerSelectsOnlyUnlockedThemesCreatesNewOnesAndDeletesAfterConfirming() throws Exception {
        save("Aurora", ThemeStore.Companion.getTEMPLATE());
        // Nova's font is marked pro, so the picker labels it with Pro features and will not select
        // it.
        save("Nova", new ThemeAttributes(new Wallpaper("default", false), null, new Font("Josefin Sans", true), new IconPack("system", false)));

        Job job = start((scope, c) -> manager.showThemePicker(c));
        AlertDialog picker = awaitDialog(null);
        // The first listing is by name, with the new-theme entry last.
        assertEquals(List.of("Aurora", "Nova (Pro features)", "New theme"), entries(picker));
        // Picking the locked theme ends the session without making it current.
        pick(picker, "Nova (Pro features)");
        awaitEnd(job);

        job = start((scope, c) -> manager.showThemePicker(c));
        picker = awaitDialog(picker);
        // The locked theme was not selected.
        assertEquals(-1, picker.getListView().getCheckedItemPosition());
        // Selecting Aurora records it in the saved order, which changes the next listing.
        pick(picker, "Aurora");
        awaitEnd(job);

        job = start((scope, c) -> manager.showThemePicker(c));
        picker = awaitDialog(picker);
        // A saved theme sorts after the never-saved ones.
        assertEquals(List.of("Nova (Pro features)", "Aurora", "New theme"), entries(picker));
        // The checked position is Aurora, the theme just selected.
        assertEquals(1, picker.getListView().getCheckedItemPosition());
        // The new-theme entry creates a theme and applies it.
        pick(picker, "New theme");
        awaitEnd(job);

        job = start((scope, c) -> manager.showThemePicker(c));
        picker = awaitDialog(picker);
        // The new theme is saved last and selected.
        assertEquals(List.of("Nova (Pro features)", "Aurora", "Theme 1", "New theme"), entries(picker));
        assertEquals(2, picker.getListView().getCheckedItemPosition());
        // The negative button closes the picker with no change.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitEnd(job);

        // UserThemeMarker as the source makes this a user-created theme, reported as User Created:
        // yes.
        ThemeItem created = theme("Theme 1", UserThemeMarker.INSTANCE);
        job = start((scope, c) -> manager.confirmDelete(created, List.of(theme("Aurora", ThemeOrigin.PREDEFINED),
                created, theme("Nova", ThemeOrigin.PREDEFINED)), c));
        AlertDialog confirm = awaitDialog(picker);
        String summary = shadowOf(confirm).getMessage().toString();
        // The confirmation message ends with the theme's summary flags.
        assertTrue(summary, summary.endsWith("Has Pro: no\nUser Created: yes\nMatches Free Theme: yes\nComponents Free: yes"));
        // Confirming deletes the theme and goes back to the picker instead of ending the job.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        picker = awaitDialog(confirm);
        // The active theme moved to the first other theme before the delete.
        assertEquals(List.of("Nova (Pro features)", "Aurora", "New theme"), entries(picker));
        assertEquals(1, picker.getListView().getCheckedItemPosition());
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitEnd(job);
        // The deleted theme's file is gone from the themes directory.
        assertFalse(new File(activity.getFilesDir(), "themes/Theme 1.json").exists());
    }

    @Test
    public void theLastThemeCannotBeDeleted() throws Exception {
        save("Aurora", ThemeStore.Companion.getTEMPLATE());
        ThemeItem only = theme("Aurora", ThemeOrigin.PREDEFINED);

        Job job = start((scope, c) -> manager.confirmDelete(only, List.of(only), c));
        AlertDialog confirm = awaitDialog(null);
        // With only one theme the confirm button is hidden, so the deletion cannot be triggered.
        assertEquals(android.view.View.GONE, confirm.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling still leads back to the picker, which lists Aurora and the new-theme entry.
        AlertDialog picker = awaitDialog(confirm);
        assertEquals(List.of("Aurora", "New theme"), entries(picker));
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitEnd(job);
    }

    @Test
    public void aFailedReadOfTheSavedOrderComesBackAsAnAppliedThemeRepositoryException() throws Exception {
        // Dropping the applied_theme table makes the next read of the saved order fail with the
        // database's no such table error.
        new AppliedThemeDao(activity).database.getWritableDatabase().execSQL("DROP TABLE applied_theme");
        try {
            block((scope, c) -> manager.loadSortedThemes(c));
            // Reached only if nothing was thrown; an AssertionError is not an Exception, so the
            // catch below does not swallow it.
            throw new AssertionError("no failure");
        } catch (Exception expected) {
            assertTrue(expected.toString(), expected instanceof AppliedThemeRepositoryException);
            // The message keeps the underlying database error text.
            assertTrue(expected.getMessage(), expected.getMessage().contains("no such table"));
        }
    }
}
