package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.ZoneOffset;

import kotlinx.datetime.UtcOffset;
import org.junit.Test;

public class FormatStepTest {
    /** The offset format whose parts FormatStep adds, built as the offset serializers' formats are. */
    private static JIXgYTfbHo9VE6aL2sf format(int alternative, int primary) {
        s2q449atH1iCsCF4WNAprHs3N64 builder = new s2q449atH1iCsCF4WNAprHs3N64(new fk1SodX611K86ZL(1));
        BtDKEDhsxhhwc.f7WNcjc1Udt79Rj8ZAO(builder, new M1QyxFuN4kdciufizt[]{new FormatStep(alternative)},
                new FormatStep(primary));
        return new JIXgYTfbHo9VE6aL2sf(dB5F0SqtwcWruKJC2EM.f7WNcjc1Udt79Rj8ZAO(builder));
    }

    private static UtcOffset offset(int hours, int minutes, int seconds) {
        return new UtcOffset(ZoneOffset.ofHoursMinutesSeconds(hours, minutes, seconds));
    }

    @Test
    public void theIsoOffsetIsWrittenWithColonsAndZForZeroAndReadBack() {
        JIXgYTfbHo9VE6aL2sf iso = format(7, 8);

        assertEquals("+05:30", iso.format(offset(5, 30, 0)));
        assertEquals("-08:00:15", iso.format(offset(-8, 0, -15)));
        assertEquals("Z", iso.format(offset(0, 0, 0)));
        assertEquals(offset(-3, -30, 0), iso.parse("-03:30"));
        assertEquals(offset(0, 0, 0), iso.parse("z"));
    }

    @Test
    public void theBasicOffsetLeavesOutZeroMinutesAndSecondsAndHasNoColons() {
        JIXgYTfbHo9VE6aL2sf basic = format(1, 2);

        assertEquals("+0530", basic.format(offset(5, 30, 0)));
        assertEquals("+05", basic.format(offset(5, 0, 0)));
        assertEquals("Z", basic.format(offset(0, 0, 0)));
        assertEquals(offset(1, 0, 0), basic.parse("+01"));
        assertEquals(offset(1, 2, 3), basic.parse("+010203"));
    }

    @Test
    public void anOffsetNotInTheFormatFailsToParse() {
        assertNull(format(7, 8).format.parseOrNull("+0530"));
        assertNull(format(7, 8).format.parseOrNull("+5:30"));
        assertNull(format(1, 2).format.parseOrNull("+05:30"));
        assertNull(format(7, 8).format.parseOrNull("+19:00"));
    }
}
