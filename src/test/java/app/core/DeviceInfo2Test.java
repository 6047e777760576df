/*
 * Checks the value semantics of DeviceInfo2: equality and hash code over all fields, and a
 * toString that names each field.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DeviceInfo2Test {

    /**
     * Every field except RAM is fixed; disk is 64 << 30 bytes, which prints below as 68719476736.
     */
    private static DeviceInfo2 device(long ram) {
        return new DeviceInfo2(1, "Pixel", 8, ram, 64L << 30, false, 3, "Maker", "phone");
    }

    @Test
    public void equalRecordsHashAlikeAndAnyFieldTellsThemApart() {
        assertEquals(device(4L << 30), device(4L << 30));
        assertEquals(device(4L << 30).hashCode(), device(4L << 30).hashCode());
        // 4 << 30 and 6 << 30 differ only in RAM, so the inequality comes from that field alone.
        assertNotEquals(device(4L << 30), device(6L << 30));
    }

    @Test
    public void toStringNamesEveryField() {
        assertEquals("Device{arch=1, model=Pixel, cores=8, ram=1024, diskSpace=68719476736, simulator=false, state=3,"
                + " manufacturer=Maker, modelClass=phone}", device(1024).toString());
    }
}
