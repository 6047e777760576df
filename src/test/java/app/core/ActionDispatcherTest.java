/*
 * Robolectric tests for ActionDispatcher and ActionDispatcher2, each built with an integer case
 * number and driven through invoke. The argument depends on the case: a dialog builder or
 * controller, a JSON descriptor builder, a map entry, a character or a filter holder. Each test
 * invokes a case once on a fresh target, then checks what that target shows, returns or holds,
 * using dialog helpers from DispatchingActionTest and AppModulesTest. The shared context is a
 * set-up activity, and the dialogs are shown on it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    private final Context context = Robolectric.buildActivity(ActivityRefTest.BlackScreen.class).setup().get();

    @Test
    public void dialogCasesShowTheirTextsAndButtons() {
        // Each row holds a case number, then string ids for the texts its dialog should show, with
        // null where the case has no second button. The whole row goes to
        // DispatchingActionTest.showsAlert, which returns the dialog that was shown.
        Object[][] alerts = {
                {4, R.string.error_unknown, R.string.error_font_invalid, R.string.button_okay, null},
                {21, R.string.invite_accepting_failed_title, R.string.invite_accepting_failed_restricted,
                        R.string.button_learn_more, null},
                {22, R.string.account_please_enter_email, R.string.invite_provide_email, R.string.button_continue, null},
                {24, R.string.pref_switch_launcher, R.string.error_shortcut_not_default, R.string.button_okay, null},
                {25, R.string.set_default_launcher_failed_to_set_dialog_title_v2,
                        R.string.set_default_launcher_failed_to_set_dialog_message_v2,
                        R.string.purchase_failed_button_retry, R.string.button_not_now}};
        for (Object[] alert : alerts) {
            AlertDialog dialog = DispatchingActionTest.showsAlert(context, new ActionDispatcher((Integer) alert[0]), alert);
            if (alert[0].equals(24)) {
                // The preview shows the launcher's name under its icon.
                assertTrue(AppModulesTest.texts(dialog.getWindow().getDecorView()).contains(
                        context.getString(R.string.niagara_launcher)));
            }
            // Each dialog is dismissed so that it is not left open under the next case's dialog.
            dialog.dismiss();
        }
        // The fonts download and the loading dialog show their title over a progress bar.
        for (int kind : new int[]{5, 23}) {
            // Cases 5 and 23 fill a DialogController instead of giving back a dialog, and show()
            // builds the dialog from what the case set.
            DialogController screen = new DialogController(context);
            new ActionDispatcher(kind).invoke(screen);
            AlertDialog dialog = (AlertDialog) screen.show().dialog;
            assertTrue(AppModulesTest.texts(dialog.getWindow().getDecorView()).contains(
                    text(kind == 5 ? R.string.downloading_fonts_title : R.string.loading)));
            // Comparing two booleans checks both directions: the screen's name must be
            // FONT_CHOOSER for case 5 and must be something else for case 23.
            assertEquals("FONT_CHOOSER".equals(screen.name), kind == 5);
            dialog.dismiss();
        }
    }

    @Test
    public void locationSheetReportsThePickedListAndTheDefaultLauncherSheetShowsItsRows() {
        // Collects every tag that the item-selected callback reports, so a row click can be
        // checked by what it produced.
        List<Object> picked = new ArrayList<>();
        DialogBuilder builder = new DialogBuilder(context);
        new ActionDispatcher(3).invoke(builder);
        DialogBuilders.onItemSelected(builder, tag -> picked.add(tag));
        Dialog dialog = builder.show().dialog;
        View root = dialog.getWindow().getDecorView();
        assertTrue(AppModulesTest.texts(root).containsAll(Arrays.asList(text(R.string.pop_up_location_selection_title),
                text(R.string.pop_up_location_selection_prompt))));
        // Clicking the All apps row must report ListMode.ALL exactly once and nothing else.
        DispatchingActionTest.row(root, text(R.string.pop_up_location_selection_all_apps)).performClick();
        assertEquals(Arrays.asList(ListMode.ALL), picked);

        // A new builder keeps case 26 from seeing anything that case 3 added.
        builder = new DialogBuilder(context);
        new ActionDispatcher(26).invoke(builder);
        dialog = builder.show().dialog;
        assertTrue(AppModulesTest.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList(
                text(R.string.set_default_launcher_failed_to_set_dialog_title_v3),
                text(R.string.set_default_launcher_failed_to_set_dialog_not_home_description),
                text(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description),
                text(R.string.purchase_failed_button_retry), text(R.string.button_not_now))));
        dialog.dismiss();
    }

    @Test
    public void runningGraphBuildsTheStoresOfCase18OnceAndByTheirSecondaryTypes() {
        // Each store is looked up in the root scope of the current container, must be an instance
        // of the type asked for, and must come back as the same object on repeated gets.
        Injector root = DependencyContainer.current().scopeRegistry.rootScope;
        for (Class type : new Class[]{PrefsStore.class, ShareRef.class, CacheStore.class, InviteExperimentFlags.class}) {
            assertTrue(type.getName(), type.isInstance(root.get(type)));
            assertSame(root.get(type), root.get(type));
        }
        // The secondary types resolve to the very objects built for CacheStore and
        // InviteExperimentFlags, so each store is built once and reached under both types.
        assertSame(root.get(CacheStore.class), root.get(CleanupScheduler.class));
        assertSame(root.get(InviteExperimentFlags.class), root.get(ExperimentFlagsSource.class));
    }

    @Test
    public void jsonCasesDescribeTheElementKindsAndWriteAnEntryWithItsKeyEscaped() {
        // Case 28 fills a descriptor builder for JsonElement. Its element names, and the serial
        // names of their descriptors, must match the five kinds in this order.
        JsonBuilder builder = new JsonBuilder("kotlinx.serialization.json.JsonElement");
        new ActionDispatcher(28).invoke(builder);
        String[] kinds = {"JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"};
        assertEquals(Arrays.asList(kinds), builder.builder.getElementNames$kotlinx_serialization_core());
        List<SerialDescriptor> descriptors = builder.builder.getElementDescriptors$kotlinx_serialization_core();
        for (int i = 0; i < kinds.length; i++) {
            assertEquals("kotlinx.serialization.json." + kinds[i], descriptors.get(i).getSerialName());
        }
        // An anonymous Value whose toString gives 1 shows that case 99 writes the value's text
        // exactly as toString returns it.
        Value value = new Value("v") {
            @Override
            public String toString() {
                return "1";
            }
        };
        // Case 99 turns an entry into a quoted key, a colon and the value. The key a"b followed by
        // a newline comes out with its quote and newline escaped, so the result reads "a\"b\n":1.
        assertEquals("\"a\\\"b\\n\":1", new ActionDispatcher(99).invoke(new AbstractMap.SimpleEntry<>("a\"b\n", value)));
    }

    @Test
    public void dateCharacterCasesMatchTheirSeparatorsAndDigits() {
        // Cases 12 and 14 accept a hyphen and a t, case 15 refuses a hyphen, and case 17 accepts
        // the digit 9 and refuses a colon.
        assertEquals(true, new ActionDispatcher(12).invoke('-'));
        assertEquals(true, new ActionDispatcher(14).invoke('t'));
        assertEquals(false, new ActionDispatcher(15).invoke('-'));
        assertEquals(true, new ActionDispatcher(17).invoke('9'));
        assertEquals(false, new ActionDispatcher(17).invoke(':'));
        // With a null argument, case 2 still returns 400 as a long, so assertEquals compares a
        // Long with a Long.
        assertEquals(400L, new ActionDispatcher(2).invoke(null));
    }

    /**
     * Resolves a string resource id, and falls back to toString for any other value, so assertions
     * can mix ids with literal text.
     */
    private String text(Object value) {
        return value instanceof Integer ? context.getString((Integer) value) : value.toString();
    }

    @Test
    public void theFilterCaseStoresTheNewSelectionKeepingTheRestOfTheFilter() {
        // The holder starts with a plain FilterState. Case 8 of ActionDispatcher2 must replace it
        // with a FilterSelection that carries the given set.
        FilterStateHolder holder = new FilterStateHolder(new FilterState("apps", "name", null, "list", 4, false, true, 0, 1));
        new ActionDispatcher2(8, holder).invoke(java.util.Set.of("games"));

        FilterSelection selection = (FilterSelection) holder.state;
        assertEquals(java.util.Set.of("games"), selection.selected);
        // Sorting and columns stand for the settings that must carry over from the old state
        // unchanged.
        assertEquals("name", selection.sorting);
        assertEquals(4, selection.columns);
    }
}
