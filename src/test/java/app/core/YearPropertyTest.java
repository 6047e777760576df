/*
 * Checks that YearProperty reads and writes a DateInfo's year through its get and set, and that it
 * reports the name "year".
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class YearPropertyTest {
    @Test
    public void readsAndWritesTheYearOfADateInfo() {
        DateInfo date = new DateInfo();
        // A fresh DateInfo has no year, so get returns null and not 0.
        assertNull(YearProperty.INSTANCE.get(date));
        YearProperty.INSTANCE.set(date, 2024);
        assertEquals(Integer.valueOf(2024), date.getYear());
        assertEquals(2024, YearProperty.INSTANCE.get(date));
        assertEquals("year", YearProperty.INSTANCE.getName());
    }
}
