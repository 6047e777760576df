/*
 * Tests many cases of DispatchingAction, an Action whose integer case picks what invoke does with
 * its argument. Depending on the case, it fills an alert on a DialogController, fills a sheet on a
 * DialogBuilder, or replaces one part of a theme in a ThemeEditor. Other cases build or compare
 * search suggestions, match widget providers by package, or feed a backup result into an
 * EntryListController. Alerts and sheets are shown on a set-up activity and checked by collecting
 * the texts in the window's view tree; row clicks go to the clickable ancestor of a label.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchingActionTest {

    /**
     * A set-up activity, so dialogs have a window to attach to.
     */
    private final Context context = Robolectric.buildActivity(ActivityRefTest.BlackScreen.class).setup().get();

    @Test
    public void alertCasesShowTheirTextsAndButtons() {
        SharedPreferences prefs = context.getSharedPreferences("test", 0);
        // A boolean preference that defaults to false, so confirming the consent dialog must turn
        // it to true.
        BooleanPreference suggestions = new BooleanPreference(prefs, "web_suggestions", false, BooleanPreference.BOOLEAN);
        // Each row holds the action, then the expected title, message, positive label and negative
        // label; null means no visible negative button. Integers are string resources; other
        // values are compared as text. The widget error message joins the restart hint, the
        // exception text and the contact hint with blank lines.
        Object[][] alerts = {
                {new DispatchingAction(6, "Disk full"), R.string.error_unknown, "Disk full", R.string.button_okay, null},
                {new DispatchingAction(24, new WebSuggestionsConsent(suggestions)),
                        context.getString(R.string.dialog_feature_and_privacy_title, context.getString(R.string.web_search_suggestions)),
                        context.getString(R.string.web_suggestions_data_usage_disclaimer), R.string.button_okay, R.string.button_cancel},
                {new DispatchingAction(26, new WidgetRestoreException.SystemComponentUnavailable("AppWidgetService died")),
                        R.string.backup_widget_failed_to_restore,
                        context.getString(R.string.please_restart_and_try_again) + "\n\nAppWidgetService died\n\n"
                                + context.getString(R.string.purchase_failed_contact_developer),
                        R.string.pref_restart_launcher, R.string.button_maybe_later}};
        for (Object[] alert : alerts) {
            AlertDialog dialog = showsAlert(context, (Action) alert[0], alert);
            // Identity comparison picks out the consent row, the only one whose positive button is
            // clicked.
            if (alert[0] == alerts[1][0]) {
                // Confirming the privacy dialog turns web suggestions on.
                dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
                assertEquals(true, suggestions.get());
            }
            // Each dialog is dismissed before the next case shows its own.
            dialog.dismiss();
        }
    }

    @Test
    public void sheetCasesShowTheirRowsAndTheEnginePickerStoresThePickedEngine() {
        TermsPrompt prompt = new TermsPrompt(2);
        boolean[] shared = new boolean[1];
        // The first callback sets shared, so a click on the share row can be detected; the second
        // callback only returns Unit.
        CommunityThemesHandler themes = new CommunityThemesHandler(() -> shared[0] = true, () -> Unit.INSTANCE);
        // Each row holds the action and every text its sheet must show, in any order.
        Object[][] sheets = {
                {new DispatchingAction(8, prompt), Arrays.asList(text(R.string.accept_new_terms_analytics_opt_in_title),
                        text(R.string.accept_new_terms_analytics_opt_in_description_v2), text(R.string.button_help_improve),
                        text(R.string.button_skip))},
                {new DispatchingAction(14, themes), Arrays.asList(text(R.string.pref_community_themes_title),
                        text(R.string.community_themes_dialog_message), text(R.string.community_themes_dialog_browse_community_title),
                        text(R.string.community_themes_dialog_share_title), text(R.string.community_themes_dialog_import_title),
                        text(R.string.header_need_help))}};
        for (Object[] sheet : sheets) {
            DialogBuilder builder = new DialogBuilder(context);
            ((Action) sheet[0]).invoke(builder);
            Dialog dialog = builder.show().dialog;
            // containsAll checks presence only; on failure, the message lists every text found.
            assertTrue(AppModulesTest.texts(dialog.getWindow().getDecorView()).toString(),
                    AppModulesTest.texts(dialog.getWindow().getDecorView()).containsAll((List) sheet[1]));
            if (sheet[0] == sheets[1][0]) {
                // Clicking the share row must run the handler's first callback.
                row(dialog.getWindow().getDecorView(), text(R.string.community_themes_dialog_share_title)).performClick();
                assertTrue(shared[0]);
            }
            dialog.dismiss();
        }

        // An int-typed preference that starts at engine id 1.
        BooleanPreference engine = new BooleanPreference(context.getSharedPreferences("test", 0), "engine", 1, BooleanPreference.INT);
        // Two engines whose labels reuse button strings, so each row can be found by a known text;
        // their ids are 1 and 2.
        List engines = Arrays.asList(new SearchEngine(1, "https://a.example/?q=%s", R.string.button_okay, R.drawable.ic_ip_act_search, 0),
                new SearchEngine(2, "https://b.example/?q=%s", R.string.button_cancel, R.drawable.ic_ip_act_search, 0));
        DialogBuilder builder = new DialogBuilder(context);
        new DispatchingAction(25, new SearchEngineSettings(engine, new SearchEngineSettings.Engines(engines))).invoke(builder);
        Dialog dialog = builder.show().dialog;
        // Picking the second engine by its label stores its id, 2, and closes the sheet.
        row(dialog.getWindow().getDecorView(), text(R.string.button_cancel)).performClick();
        assertEquals(2, engine.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void themeCasesReplaceOnlyTheirOwnPartOfTheEditedTheme() {
        IconConfiguration icons = new IconConfiguration();
        FontConfiguration font = new FontConfiguration();
        // Corner radius 4; the later asserts check that parts other than the replaced ones stay
        // the same objects.
        ThemeConfiguration start = new ThemeConfiguration("Mine", icons, font, new ThemeColor(), null, null, 4f);
        ThemeEditor editor = new ThemeEditor("Mine", new ModelStore(start));
        AtAGlanceConfiguration glance = new AtAGlanceConfiguration(AtAGlanceStyles.DEFAULT);
        // Case 4 replaces the at-a-glance part and case 1 the icons; the second edit keeps the
        // first.
        new DispatchingAction(4, glance).invoke(editor);
        IconConfiguration newIcons = new IconConfiguration();
        new DispatchingAction(1, newIcons).invoke(editor);
        ThemeConfiguration edited = (ThemeConfiguration) editor.model.getValue();
        assertSame(newIcons, edited.icons);
        assertSame(glance, edited.atAGlance);
        assertSame(font, edited.font);
        assertSame(start.color, edited.color);
        assertEquals(4f, edited.cornerRadius, 0f);
    }

    @Test
    public void searchAndWidgetCasesBuildTheUrlAndMatch() {
        SearchEngine engine = new SearchEngine(1, "https://search.example/?q=%s", R.string.button_okay, 0, 0);
        // Case 23 trims the query and percent-encodes it into the engine's %s: '  cats & dogs '
        // becomes cats%20%26%20dogs, with each space as %20 and & as %26.
        SearchSuggestion suggestion = (SearchSuggestion) new DispatchingAction(23, engine).invoke("  cats & dogs ");
        assertEquals("https://search.example/?q=cats%20%26%20dogs", suggestion.url);
        // A suggestion is new unless it is the same query in any case; no suggestion yet is always new.
        assertEquals(false, new DispatchingAction(22, suggestion).invoke("  CATS & DOGS "));
        assertEquals(true, new DispatchingAction(22, suggestion).invoke("cats"));
        assertEquals(true, new DispatchingAction(22, null).invoke("cats"));

        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        // Case 27 matches the provider's package exactly, so a shorter package prefix does not
        // match.
        assertEquals(true, new DispatchingAction(27, new PackageFilter("com.example.clock")).invoke(info));
        assertEquals(false, new DispatchingAction(27, new PackageFilter("com.example")).invoke(info));
    }

    @Test
    public void aBackupResultFillsTheListAndStartsOneRefresh() {
        List refreshed = new ArrayList();
        PackageEntryList list = new PackageEntryList();
        // The unconfined dispatcher starts the refresh coroutine on the calling thread, so its
        // effect is visible right after invoke.
        EntryListController controller = new EntryListController(list,
                new EntryListController.Options(true, l -> refreshed.add(l)), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        // Case 0 hands a backup result to the controller, which fills the list and starts a
        // refresh.
        new DispatchingAction(0, controller).invoke(Arrays.asList("a", "b"));
        // A second result after the refresh started is dropped.
        new DispatchingAction(0, controller).invoke(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b"), list.entries);
        assertTrue(list.loaded);
        // The refresh callback ran once, with the list itself as its argument.
        assertEquals(Arrays.asList(list), refreshed);
    }

    private String text(Object value) {
        return text(context, value);
    }

    /**
     * Integers are read as string resources; anything else is converted with toString.
     */
    private static String text(Context context, Object value) {
        return value instanceof Integer ? context.getString((Integer) value) : value.toString();
    }

    /** Shows the dialog the action fills; checks its title and message (texts[1], [2]) and buttons ([3], [4]). */
    static AlertDialog showsAlert(Context context, Action action, Object[] texts) {
        DialogController screen = new DialogController(context);
        action.invoke(screen);
        AlertDialog dialog = (AlertDialog) screen.show().dialog;
        List<String> shown = AppModulesTest.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(text(context, texts[1]), text(context, texts[2]))));
        assertEquals(text(context, texts[3]), dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        // A negative button that is not visible counts as absent, which matches a null expected
        // label.
        View negative = dialog.getButton(Dialog.BUTTON_NEGATIVE);
        assertEquals(texts[4] == null ? null : text(context, texts[4]),
                negative.getVisibility() == View.VISIBLE ? ((TextView) negative).getText().toString() : null);
        return dialog;
    }

    /**
     * Walks up from the label to the nearest ancestor that has a click listener; the text must be
     * present, because a null match is dereferenced.
     */
    static View row(View view, String text) {
        View found = find(view, text);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    /**
     * Depth-first, pre-order search that returns the first TextView with exactly this text, or
     * null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
