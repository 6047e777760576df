package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import dralalio.launcher.R;
import java.text.NumberFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void concatReadsMissingTextsFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        String both = StringUtils.concat(context, R.string.concatenation_comma, 0, 0, "a", "b", 6);
        assertEquals("a, b", both);
        String fromRes = StringUtils.concat(context, R.string.concatenation_colon,
                R.string.concatenation_comma, 0, null, "x", 0);
        assertEquals("%1$s, %2$s: x", fromRes);
    }

    @Test
    public void textFormatterFillsPlaceholdersInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        CharSequence text = TextFormatter.format(context, R.string.theme_beyond_free_limit_dialog_message,
                new FormatArgs(3, "Themes"), new FormatArgs(1, "3"));
        assertEquals("Without Pro you can keep up to 3 themes in Themes.", text.toString());
    }

    @Test
    public void analyticsEventsAreLoggedWithTheirParameters() {
        ShadowLog.clear();
        AnalyticsLogger.logEvent(PrefKeys.Companion, "pref_rate");
        Bundle bundle = new Bundle();
        bundle.putString("currency", "EUR");
        AnalyticsLogger.logEvent("purchase", bundle);
        assertEquals("pref_rate", ShadowLog.getLogsForTag(AnalyticsLogger.TAG).get(0).msg);
        assertEquals("purchase currency=EUR", ShadowLog.getLogsForTag(AnalyticsLogger.TAG).get(1).msg);
        assertEquals(Log.INFO, ShadowLog.getLogsForTag(AnalyticsLogger.TAG).get(1).type);
    }

    @Test
    public void countryCodesAreTwoUpperCaseLetters() {
        assertEquals("DE", new CountryValidator("DE").value);
        for (String bad : new String[] {"de", "DEU", "D1", ""}) {
            try {
                CountryValidator.validate(bad);
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains(bad));
            }
        }
    }

    @Test
    public void coordinatesParseOnlyWholeNumbers() {
        NumberFormat format = NumberFormat.getInstance(Locale.GERMANY);
        assertEquals(52.5f, ToggleOwner.parseCoordinate(null, format, "52,5"), 0f);
        assertNull(ToggleOwner.parseCoordinate(null, format, "52,5x"));
        assertNull(ToggleOwner.parseCoordinate(null, format, ""));
    }

    @Test
    public void missingColumnNamesTheColumnsThereAre() {
        DbCursor cursor = new DbCursor() {
            public boolean moveToNext() { return false; }
            public long getLong(int column) { return 0; }
            public String getString(int column) { return null; }
            public boolean isNull(int column) { return true; }
            public int getColumnCount() { return 2; }
            public String getColumnName(int column) { return column == 0 ? "id" : "sku"; }
            public void bindLong(int index, long value) { }
            public void execute() { }
            public int update() { return 0; }
            public void close() { }
        };
        assertEquals(1, CursorUtil.columnIndex(cursor, "sku"));
        assertEquals(-1, CursorUtil.getColumnIndex(cursor, "jwt"));
        try {
            CursorUtil.columnIndex(cursor, "jwt");
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
            assertEquals("Column 'jwt' does not exist. Available columns: [id, sku]", expected.getMessage());
        }
    }
}
