/*
 * Tests the roles of `IconPackActionHandler`, each chosen by its constructor, including a style
 * option that rewrites one part of a pack's config and a Dots option that also rebuilds the themed
 * config. Other roles cover a pack-list update that loads a pack unless one load is to be skipped,
 * an address confirmation in a text-input dialog, and an auth-result handler. Tests share a
 * `ScopeHolder` whose two callbacks count into `refreshes`, an unconfined coroutine scope and a
 * `DialogBuilder` used as the sheet. The pack list itself comes from the running graph's
 * `IconPackLoader`.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeSource;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconStyleEditorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Root scope of the service graph, from which the pack loader is built.
     */
    private final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
    /**
     * The unconfined dispatcher runs launched work inside `invoke`, so its effects are visible to
     * the assertions that follow.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Index 0 counts the editor's first refresh callback and index 1 its second.
     */
    private final int[] refreshes = new int[2];
    private final ScopeHolder editor = new ScopeHolder(scope, () -> refreshes[0]++, () -> refreshes[1]++);
    /**
     * The sheet's haptic dispatcher is set by each test that needs the feedback.
     */
    private final DialogBuilder sheet = new DialogBuilder(context);

    /** The picker's list as the running graph's IconPackLoader gives it. */
    private List<?> pickerItems() throws Exception {
        // `SupplierLambdas` case 6 yields the loader; `load` runs blocking and returns the
        // picker's rows, with `IconPackItem` rows at indexes 0 and 2.
        IconPackLoader loader = (IconPackLoader) new SupplierLambdas(6).invoke(graph, "");
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> loader.load(c));
    }

    /**
     * The handler writes the edited style back into `config`, so tests read the result there.
     */
    private IconPackSettings editing(Object config) {
        IconPackSettings settings = new IconPackSettings();
        settings.config = config;
        return settings;
    }

    @Test
    public void pickingAnotherShadeRestylesTheIconsRefreshesTheSheetBuzzesAndRedrawsThePreview() throws Exception {
        sheet.dispatcher = new HapticFeedbackImpl();
        // Starts from the first pack's config; the expected result shows it is a Material style
        // with bold thickness.
        IconPackSettings settings = editing(((IconPackItem) pickerItems().get(0)).config);
        View option = new View(context);
        // Role 0 is the shade option; the sheet argument carries the haptic dispatcher used for
        // the feedback.
        IconPackActionHandler pastel = new IconPackActionHandler(AnyconsConfig.Material.Shade.PASTEL, settings, sheet,
                new ContextHolder(context), 0);

        // `true` means the option was turned on; only that case, with a new value, changes
        // anything.
        pastel.invoke(editor, option, true);

        assertEquals(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.BOLD),
                settings.config);
        // One real change runs each refresh callback once and plays `CLOCK_TICK` feedback on the
        // option view.
        assertArrayEquals(new int[] {1, 1}, refreshes);
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(option).lastHapticFeedbackPerformed());
        // The same option again, or an option turned off, changes nothing.
        Object chosen = settings.config;
        pastel.invoke(editor, option, true);
        new IconPackActionHandler(AnyconsConfig.Material.Shade.DARK, settings, sheet, new ContextHolder(context), 0)
                .invoke(editor, option, false);
        assertSame(chosen, settings.config);
        assertArrayEquals(new int[] {1, 1}, refreshes);
    }

    @Test
    public void eachOptionChangesOnlyItsOwnPartOfTheStyle() {
        sheet.dispatcher = new HapticFeedbackImpl();
        ContextHolder contextHolder = new ContextHolder(context);
        // Each row holds the option value, the role number, the starting config and the expected
        // config; each change touches only the field of the option's type and keeps the other.
        Object[][] cases = {
            {AnyconsConfig.Material.Thickness.THIN, 1,
                new AnyconsConfig.Material(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.BOLD),
                new AnyconsConfig.Material(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.THIN)},
            {AnyconsConfig.Outline.FillType.FILL, 2,
                new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.BOLD),
                new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.BOLD)},
            {AnyconsConfig.Outline.Thickness.BOLD, 3,
                new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.THIN),
                new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.BOLD)},
            {AnyconsConfig.OutlineChroma.Thickness.THIN, 5,
                new AnyconsConfig.OutlineChroma(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS),
                new AnyconsConfig.OutlineChroma(AnyconsConfig.OutlineChroma.Thickness.THIN, AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS)},
        };
        for (Object[] c : cases) {
            IconPackSettings settings = editing(c[2]);
            new IconPackActionHandler(c[0], settings, sheet, contextHolder, (Integer) c[1]).invoke(editor, new View(context), true);
            assertEquals(c[3], settings.config);
        }
        // The one chroma palette there is is already chosen: nothing to change.
        IconPackSettings chroma = editing(cases[3][3]);
        new IconPackActionHandler(AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS, chroma, sheet, contextHolder, 4)
                .invoke(editor, new View(context), true);
        assertSame(cases[3][3], chroma.config);
        // Four changes, one per row, and none for the palette already chosen, so each callback has
        // run four times.
        assertArrayEquals(new int[] {4, 4}, refreshes);
    }

    @Test
    public void aDotsOptionAlsoRebuildsTheThemedStyleFromTheThemesPalette() {
        // Dots options take a second settings object and a `DotsConfigHolder` in place of the
        // sheet and context.
        IconPackSettings dots = editing(new AnyconsConfig.Dots(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.APP_COLORS));
        IconPackSettings themed = new IconPackSettings();
        ColorPalette palette = new ColorPalette(1, 2, 3);
        // The theme's palette supplies the colours for the rebuilt themed config.
        DotsConfigHolder theme = new DotsConfigHolder((ThemeSource) () -> palette);

        new IconPackActionHandler(AnyconsConfig.Dots.Shape.SQUARE, dots, themed, theme, 6).invoke(editor, new View(context), true);
        AnyconsConfig.Dots square = new AnyconsConfig.Dots(AnyconsConfig.Dots.Shape.SQUARE, AnyconsConfig.Dots.ColorPalette.APP_COLORS);
        assertEquals(square, dots.config);
        // `themed` receives a `ThemedIconConfig` wrapping the new Dots style, the palette's
        // colors, and theme colours whose primary is 2, the palette's second value.
        assertEquals(square, ((ThemedIconConfig) themed.config).config);
        assertSame(palette.colors, ((ThemedIconConfig) themed.config).palette);
        assertEquals(2, ((ThemeColors) ((ThemedIconConfig) themed.config).themeColors).primary);

        new IconPackActionHandler(AnyconsConfig.Dots.ColorPalette.MONOCHROME, dots, themed, theme, 7).invoke(editor, new View(context), true);
        assertEquals(AnyconsConfig.Dots.ColorPalette.MONOCHROME, ((AnyconsConfig.Dots) ((ThemedIconConfig) themed.config).config).palette);
        // Dots changes run only the first callback, so two changes give {2, 0}.
        assertArrayEquals(new int[] {2, 0}, refreshes);
    }

    @Test
    public void aPackListUpdateLoadsOnePackOfTheListUnlessOneUpdateIsToBeSkipped() throws Exception {
        // With `skipLoad` set, the next pack-list update does nothing except clear the flag.
        AnyconsConfigHolder skip = new AnyconsConfigHolder();
        skip.skipLoad = true;
        IconPackSettings settings = new IconPackSettings();
        // An action that returns `Unit` at once, enough for the handler's suspend call.
        SuspendAction action = new SuspendAction(scope) {
            @Override
            public Object invoke(Scope target, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
                return kotlin.Unit.INSTANCE;
            }
        };
        IconPackActionHandler update = new IconPackActionHandler(skip, action, null, settings);
        IconPackItem pack = (IconPackItem) pickerItems().get(2);
        // A header string ahead of the pack; the update takes the `IconPackItem` from the list.
        List<Object> list = Arrays.asList("Header", pack);

        // The first update is swallowed by the skip flag, so settings stay empty.
        update.invoke(new ReferenceHolder(null), BreakerDecision.NEUTRAL, list);
        assertNull(settings.config);
        assertFalse(skip.skipLoad);
        // With the flag now cleared, the second update loads the pack's config into settings.
        update.invoke(new ReferenceHolder(null), BreakerDecision.NEUTRAL, list);
        assertEquals(pack.config, settings.config);
    }

    @Test
    public void theAddressDialogStaysOpenUntilAnotherValidAddressIsConfirmed() {
        // The dialog's input views are inflated with the app theme, so they need a themed context.
        Context themed = new ContextThemeWrapper(context, R.style.DefaultTheme);
        IconPackSettings result = new IconPackSettings();
        DiagnosticScreen screen = new DiagnosticScreen(themed);
        // The current address is both the prefilled text and the value compared against; the
        // handler sets errors on the field's layout and writes an accepted address to
        // `result.config`.
        DialogBuilders.showTextInput(screen, "E-mail", null, "me@example.com", 0, InputType.TYPE_CLASS_TEXT, "OK", null,
                new IconPackActionHandler(result, new ContextOwner(themed), "me@example.com", new AddressValidator()), null, 0);
        DialogHolder dialog = screen.show();
        TextInputLayout layout = dialog.customView.findViewById(R.id.edit_text_input_layout);
        EditText field = dialog.customView.findViewById(R.id.edit_text);
        Button confirm = ((AlertDialog) dialog.dialog).getButton(Dialog.BUTTON_POSITIVE);

        // Confirming the unchanged address shows the same-address error.
        confirm.performClick();
        assertEquals(context.getString(R.string.account_error_same_address), String.valueOf(layout.getError()));
        field.setText("not an address");
        // Text rejected by `AddressValidator` shows the invalid-address error, and the dialog
        // stays open with nothing written.
        confirm.performClick();
        assertEquals(context.getString(R.string.account_error_invalid_email_address), String.valueOf(layout.getError()));
        assertTrue(dialog.dialog.isShowing());
        assertNull(result.config);
        field.setText("new@example.com");
        // A different valid address is written, and the dialog is dismissed.
        confirm.performClick();
        assertEquals("new@example.com", result.config);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void anAuthenticationThatFailedOnlyClearsTheAccountState() {
        // A pending state value; role 10 given a failed `AuthResult` only clears it.
        ReferenceHolder state = new ReferenceHolder("pending");
        AccountHost host = new AccountHost(new SettingsRepository(), null);
        new IconPackActionHandler(new ClickEvent(), host, "raw", null, 10).invoke(state, BreakerDecision.NEUTRAL, new AuthResult());
        assertNull(state.value);
    }
}
