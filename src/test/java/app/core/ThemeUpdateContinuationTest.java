/*
 * Checks the confirm step of a coordinates dialog. ThemeUpdateContinuation parses the latitude and
 * longitude fields with the given NumberFormat. When both parse, it stores them in
 * IconPackSettings and dismisses the dialog. Otherwise it puts an error on each bad field's layout
 * and keeps the dialog open. The fields, layouts, dialog and settings are test fields, so each
 * test reads back the very objects the continuation wrote to.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeUpdateContinuationTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EditText latitude = new EditText(activity);
    private final EditText longitude = new EditText(activity);
    private final TextInputLayout latitudeLayout = new TextInputLayout(activity);
    private final TextInputLayout longitudeLayout = new TextInputLayout(activity);
    private final Dialog dialog = new Dialog(activity);
    private final IconPackSettings settings = new IconPackSettings();

    /**
     * Sets both texts, wraps the dialog in a DialogHolder and runs the continuation once with null
     * arguments.
     */
    private void confirm(String first, String second) {
        latitude.setText(first);
        longitude.setText(second);
        DialogHolder holder = new DialogHolder(activity, new FrameLayout(activity), null, dialog);
        // Locale.US fixes the decimal separator, so "52.5" parses as 52.5 whatever the test
        // machine's default locale is.
        new ThemeUpdateContinuation(new ToggleOwner(), NumberFormat.getInstance(Locale.US), latitude, longitude,
                latitudeLayout, holder, longitudeLayout, settings, null).invoke(null, null);
    }

    @Test
    public void bothCoordinatesAreStoredAndTheDialogCloses() {
        dialog.show();
        // The padded longitude still stores 13.4, so surrounding spaces are accepted.
        confirm("52.5", " 13.4 ");
        assertEquals(52.5f, settings.coordinates.latitude, 0f);
        assertEquals(13.4f, settings.coordinates.longitude, 0f);
        assertFalse(dialog.isShowing());
        assertNull(latitudeLayout.getError());
    }

    @Test
    public void everyBadFieldShowsItsErrorAndNothingIsStored() {
        dialog.show();
        // "13.4x" is rejected even though it starts with a number, so trailing text makes a field
        // invalid. Both layouts get the error, so checking does not stop at the first bad field.
        confirm("north", "13.4x");
        assertEquals("Enter a valid coordinate", latitudeLayout.getError().toString());
        assertEquals("Enter a valid coordinate", longitudeLayout.getError().toString());
        // coordinates stays null: nothing is stored unless both values parse.
        assertNull(settings.coordinates);
        assertTrue(dialog.isShowing());
    }
}
