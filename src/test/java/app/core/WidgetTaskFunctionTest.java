/*
 * Robolectric tests of WidgetTaskFunction, whose constructor argument picks what invoke does with
 * its one argument. One variant reads the Widget table of the home activity's database, wrapped in
 * Database2, into WidgetEntry objects, and another empties that table. Others pull suggestion
 * strings out of a parsed JsonNode, or set up a DiagnosticScreen whose confirm action opens the
 * system location settings.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import androidx.sqlite.db.SupportSQLiteDatabase;
import dralalio.launcher.ui.HomeActivity;
import java.util.List;
import kotlinx.serialization.SerializationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTaskFunctionTest {

    @Test
    public void theHomeScreensWidgetTableIsReadInIdOrderAndCleared() {
        // setup() takes the activity through create, start and resume, so its widgetBackup
        // database is open before rows are written into it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SupportSQLiteDatabase db = home.widgetBackup.database.getOpenHelper().getWritableDatabase();
        // The row with id 2 is inserted first, so a result that starts with id 1 shows the read
        // sorts by id rather than by insertion order.
        db.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags)"
                + " VALUES (2, 'p', 'c', 0, 5, 8, 100, 120, 1, 'Clock', 'clock', 0), (1, 'q', 'd', 0, 4, 7, 50, 90, 0, '2048', '2048', 0x85)");
        Database2 database = new Database2(db);

        List<WidgetEntry> widgets = (List<WidgetEntry>) new WidgetTaskFunction((HistoryDao) null).invoke(database);
        // Entry 0 is the id 1 row: its widget_id column is 7, and its label '2048' is read as
        // LabelType.DIGIT.
        assertEquals(7, widgets.get(0).widgetId);
        assertEquals(LabelType.DIGIT, widgets.get(0).labelType);
        // Entry 1 is the id 2 row: its width column of 100 comes back as widthPercentage, and its
        // alignment of 1 is kept as is.
        assertEquals(100, widgets.get(1).widthPercentage);
        assertEquals(1, widgets.get(1).alignment);
        // The debug record of a widget always ends in the serializer lookup for Object failing.
        assertThrows(SerializationException.class, () -> new WidgetTaskFunction(12).invoke(widgets.get(0)));

        // Once this invoke has run, the reading invoke on the next line finds no rows.
        new WidgetTaskFunction(10).invoke(database);
        assertEquals(0, ((List<?>) new WidgetTaskFunction(9).invoke(database)).size());
    }

    @Test
    public void suggestionsAreTheStringsOfTheSecondElementAndAnyOtherShapeFails() {
        // The first array element, "ca", is dropped, and the second element's strings become the
        // result in their order.
        assertEquals(List.of("cam", "camera"), new WidgetTaskFunction(1).invoke(JsonNode.parse("[\"ca\",[\"cam\",\"camera\"]]")));
        // A top-level object and a second element that holds a nested array both throw
        // IllegalArgumentException instead of returning a partial list.
        assertThrows(IllegalArgumentException.class, () -> new WidgetTaskFunction(1).invoke(JsonNode.parse("{\"a\":1}")));
        assertThrows(IllegalArgumentException.class, () -> new WidgetTaskFunction(1).invoke(JsonNode.parse("[\"ca\",[[\"x\"]]]")));
    }

    @Test
    public void theLocationDialogsOnlyButtonOpensTheLocationSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DiagnosticScreen screen = new DiagnosticScreen(home);
        new WidgetTaskFunction(0).invoke(screen);
        assertEquals(home.getText(dralalio.launcher.R.string.button_change_settings), screen.title);
        ((TripleFunction) screen.onConfirm).invoke(screen, new View(home), null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home.getApplication()).getNextStartedActivity().getAction());
    }
}
