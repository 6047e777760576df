/*
 * Shows each action's dialog or sheet and checks its visible title, message and buttons, using the
 * shared texts helper to collect what is on screen. Alert rows list the action, title, message,
 * positive label and the negative label or null when that button is hidden. Sheet rows list the
 * texts a ChangeEvent puts into an IconPackRepository sheet. A final test checks that handlers
 * given a target of the wrong type fail with ClassCastException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import b.ChangeEvent;
import b.IconPackRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {

    @Test
    public void dialogCasesShowTheirTextsAndButtons() {
        // Dialogs are built on a started activity so they inflate under its theme.
        Context context = Robolectric.buildActivity(ActivityRefTest.BlackScreen.class).setup().get();
        // Each row holds the action, title, message, positive label, and the negative label or
        // null when that button must be hidden.
        Object[][] alerts = {
                {new ActivityActionHandler(2), "Delete theme?", "This theme will be removed permanently.", "Delete", "Cancel"},
                {new ActivityActionHandler(26), "Usage breaker",
                        "Would you like to answer a few questions about the usage breaker?", "Count me in", "No, thanks"},
                {new ActivityActionHandler(28), "Permission required", context.getString(dralalio.launcher.R.string.usage_stats_permission_text),
                        "Grant permission", null},
                {new ChangeEvent(6), "Root access denied", context.getString(dralalio.launcher.R.string.root_access_denied_lock_screen_text), "Help", null},
                {new ChangeEvent(25), "Do you use more than one Google account?",
                        "Purchases are tied to the Google account they were made with.\n"
                                + "Should we treat all your Google accounts as one when we look for your purchase?\n", "Yes", "No"}};
        for (Object[] alert : alerts) {
            PreferenceDialog screen = new PreferenceDialog(context);
            ((Action) alert[0]).invoke(screen);
            AlertDialog dialog = (AlertDialog) screen.show().dialog;
            List<String> texts = texts(dialog.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList(alert[1], alert[2])));
            assertEquals(alert[3], dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
            View negative = dialog.getButton(Dialog.BUTTON_NEGATIVE);
            // A hidden negative button counts as null, so a row with null demands that the button
            // is not visible.
            assertEquals(alert[4], negative.getVisibility() == View.VISIBLE ? ((TextView) negative).getText().toString() : null);
            dialog.dismiss();
        }
        // Each row holds a ChangeEvent case and texts that must all appear somewhere in the sheet.
        Object[][] sheets = {
                {26, Arrays.asList("Thanks for getting in touch", "We drafted an email for you", "Watch your inbox",
                        "No need to write again", "Contact us")},
                {27, Arrays.asList("Before you write to us", "More than one Google account?", "Bought before?", "Yes", "No")}};
        for (Object[] sheet : sheets) {
            IconPackRepository repository = new IconPackRepository(context);
            // dispatch fills the repository, and show() then builds the sheet that is inspected.
            new ChangeEvent((Integer) sheet[0]).dispatch(repository);
            Dialog dialog = repository.show().dialog;
            assertTrue(texts(dialog.getWindow().getDecorView()).containsAll((List) sheet[1]));
            dialog.dismiss();
        }
    }

    @Test
    public void callbacksFailOnATargetOfTheWrongType() {
        // The module and bind cases cast their target; a wrong module or definition fails at once.
        assertThrows(ClassCastException.class, () -> new ChangeEvent(7).dispatch(new JobScope()));
        assertThrows(ClassCastException.class, () -> new ActivityActionHandler(4).apply(new b.Registry()));
    }

    /**
     * Collects the text of visible TextViews depth first, in child order. Visibility is checked
     * only on the TextView itself, so a visible TextView inside a hidden group is still collected.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView that is not a ViewGroup ends the descent here.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // Recurses into every child, whatever the group's own visibility.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
