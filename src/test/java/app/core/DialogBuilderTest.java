/*
 * Tests dialogs built on a Robolectric activity: a DiagnosticScreen filled through the
 * DialogBuilders helpers, and a DialogBuilder sheet. Each test shows the dialog, finds its texts
 * by walking the window's view tree, and clicks a button or row. It then drains the main looper so
 * the click callback and the dismissal have run before the asserts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    /**
     * setup() drives the activity through create, start and resume so dialogs can attach to a live
     * window.
     */
    private static ActivityRefTest.BlackScreen activity() {
        return Robolectric.buildActivity(ActivityRefTest.BlackScreen.class).setup().get();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the target,
     * or null; String.valueOf keeps a null text from throwing.
     */
    private static TextView findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void messageDialogFilledThroughDialogBuildersShowsItsPartsAndConfirmReachesCallback() {
        Object[] confirmedWith = new Object[1];
        DiagnosticScreen screen = new DiagnosticScreen(activity());
        screen.setTitle("Weather");
        DialogBuilders.setMessage(screen, "Forecast for your place", 0);
        screen.title = "Enable";
        screen.onConfirm = (Function1<Object, Unit>) dialog -> {
            confirmedWith[0] = dialog;
            return Unit.INSTANCE;
        };
        // The text passed here becomes the negative button's label, as the assert on
        // BUTTON_NEGATIVE shows.
        DialogBuilders.showErrorDialog(screen, "Not now", null, 0);

        DialogHolder holder = screen.show();
        AlertDialog dialog = (AlertDialog) holder.dialog;
        assertTrue(dialog.isShowing());
        View window = dialog.getWindow().getDecorView();
        assertNotNull(findText(window, "Weather"));
        assertNotNull(findText(window, "Forecast for your place"));
        assertEquals("Not now", dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the callback and the dismissal
        // are checked.
        ShadowLooper.idleMainLooper();
        // The confirm callback receives the same DialogHolder that show returned.
        assertEquals(holder, confirmedWith[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingTheMessageTwiceThrows() {
        DiagnosticScreen screen = new DiagnosticScreen(activity());
        DialogBuilders.setMessage(screen, "first", 0);

        // A message can be set only once per screen; the second call throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DialogBuilders.setMessage(screen, "second", 0));
    }

    @Test
    public void sheetShowsTitleAndItemsAndItemClickReachesCallback() {
        boolean[] clicked = new boolean[1];
        DialogBuilder sheet = new DialogBuilder(activity());
        sheet.setTitle("Support", null);
        sheet.addTextItem("Yes", null, (Function1<Object, Unit>) dialog -> {
            clicked[0] = true;
            return Unit.INSTANCE;
        });
        sheet.setNegativeButton("No", null);

        DialogHolder holder = sheet.show();
        assertTrue(holder.dialog.isShowing());
        assertNotNull(findText(holder.root, "Support"));
        assertNotNull(findText(holder.root, "No"));
        ((View) findText(holder.root, "Yes").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
        assertFalse(holder.dialog.isShowing());
    }
}
