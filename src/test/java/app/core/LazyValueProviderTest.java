/*
 * Tests the values LazyValueProvider yields for each kind number, read through
 * HtmlFormatter.lazyStateRef. These include kotlinx.serialization serializers for enum and value
 * models, a serial descriptor, and UTC offset formats. Round trips go through the default Json
 * instance. The failure cases show that wrong casing, unknown names, wrong JSON shapes and bad
 * country codes are rejected, and that each offset format refuses text written in another format.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlinx.datetime.UtcOffset;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyValueProviderTest {
    private static Object value(int kind) {
        // The kind number picks which value the provider creates. Each caller then casts the
        // result to the type that kind yields.
        return HtmlFormatter.lazyStateRef(0, new LazyValueProvider(kind)).getValue();
    }

    private static String write(int kind, Object model) {
        // The raw KSerializer cast lets one helper serve every kind, whatever model type that kind
        // handles.
        return Json.Default.encodeToString((KSerializer) value(kind), model);
    }

    private static Object read(int kind, String json) {
        return Json.Default.decodeFromString((KSerializer) value(kind), json);
    }

    private static UtcOffset offset(int hours, int minutes, int seconds) {
        return new UtcOffset(ZoneOffset.ofHoursMinutesSeconds(hours, minutes, seconds));
    }

    @Test
    public void theSerializersWriteAndReadTheirModels() {
        // Names must match exactly. Kinds 1 and 10 use lowercase text, while kinds 6 and 9 use the
        // constant names as they stand.
        assertEquals("\"dark\"", write(1, SharedThemeTextColor.DARK));
        assertEquals(TextThemeMode.LIGHT, read(10, "\"light\""));
        assertEquals("\"TOO_MANY_REQUESTS\"", write(6, TakeoutRequestError.TOO_MANY_REQUESTS));
        assertEquals(HideFavoritesLabelsOverride.SHOW, read(9, "\"SHOW\""));
        assertEquals("\"DE\"", write(3, new CountryValidator("DE")));
        assertEquals(new CountryValidator("FR"), read(15, "\"FR\""));
        // Kind 0 reads an empty object as the singleton source. Kind 16 reads a JSON array into a
        // list with one entry per element, so two objects give size 2.
        assertEquals(SystemIconPackSource.INSTANCE, read(0, "{}"));
        assertEquals(2, ((List) read(16, "[{},{}]")).size());
        SerialDescriptor timeBased = (SerialDescriptor) value(12);
        assertEquals("kotlinx.datetime.TimeBased", timeBased.getSerialName());
        assertEquals("nanoseconds", timeBased.getElementName(0));
    }

    @Test
    public void aValueOutsideTheModelFailsToRead() {
        // Each pair is a kind and an input that must not decode: a wrongly cased name, an unknown
        // name, an object where a list is expected, and lowercase or three-letter country codes.
        for (Object[] bad : new Object[][]{{1, "\"Dark\""}, {9, "\"NONE\""}, {16, "{}"}, {3, "\"de\""}, {3, "\"DEU\""}}) {
            try {
                read((Integer) bad[0], (String) bad[1]);
                throw new AssertionError(bad[1]);
            } catch (SerializationException expected) {
                // The country serializer must fail with IllegalArgumentException, so reaching this
                // branch with kind 3 fails the test; every other kind must fail here.
                assertTrue((Integer) bad[0] != 3);
            } catch (IllegalArgumentException expected) {
                assertEquals("Invalid country code: " + ((String) bad[1]).replace("\"", ""), expected.getMessage());
            }
        }
    }

    @Test
    public void theOffsetFormatsWriteAndReadTheOffsetsTheyDescribe() {
        UtcOffsetFormat iso = (UtcOffsetFormat) value(21);
        assertEquals("+05:30", iso.format(offset(5, 30, 0)));
        // Seconds are written only when they are non-zero, and a zero offset is written as Z
        // rather than +00:00.
        assertEquals("-08:00:15", iso.format(offset(-8, 0, -15)));
        assertEquals("Z", iso.format(offset(0, 0, 0)));
        assertEquals(offset(-3, -30, 0), iso.parse("-03:30"));
        // Parsing also accepts a lowercase z for the zero offset.
        assertEquals(offset(0, 0, 0), iso.parse("z"));

        UtcOffsetFormat basic = (UtcOffsetFormat) value(22);
        assertEquals("+0530", basic.format(offset(5, 30, 0)));
        // The basic format drops zero minutes on output, so +05:00 prints as +05. It parses hours,
        // minutes and seconds packed without separators, so +010203 is 1h 2m 3s.
        assertEquals("+05", basic.format(offset(5, 0, 0)));
        assertEquals(offset(1, 2, 3), basic.parse("+010203"));

        // This format always writes four digits, so the zero offset prints as +0000 and never as
        // Z.
        UtcOffsetFormat fourDigits = (UtcOffsetFormat) LazyHolder.valueLazy.getValue();
        assertEquals("+0000", fourDigits.format(offset(0, 0, 0)));
        assertEquals(offset(-2, -15, 0), fourDigits.parse("-0215"));

        // Kinds 24 to 26 are java.time formatters. Kind 25 prints Z for UTC, kind 26 prints +0000,
        // and kind 24 parses the colon form.
        assertEquals("+0530", ((DateTimeFormatter) value(25)).format(ZoneOffset.ofHoursMinutes(5, 30)));
        assertEquals("Z", ((DateTimeFormatter) value(25)).format(ZoneOffset.UTC));
        assertEquals("+0000", ((DateTimeFormatter) value(26)).format(ZoneOffset.UTC));
        assertEquals(ZoneOffset.ofHours(-8), ZoneOffset.from(((DateTimeFormatter) value(24)).parse("-08:00")));
    }

    @Test
    public void anOffsetNotInTheFormatFailsToParse() {
        UtcOffsetFormat iso = (UtcOffsetFormat) value(21);
        assertNull(iso.format.parseOrNull("+0530"));
        assertNull(iso.format.parseOrNull("+5:30"));
        // +19:00 has the right shape but is beyond the ±18 hour offset range, so it parses to
        // null.
        assertNull(iso.format.parseOrNull("+19:00"));
        assertNull(((UtcOffsetFormat) value(22)).format.parseOrNull("+05:30"));
        assertNull(((UtcOffsetFormat) LazyHolder.valueLazy.getValue()).format.parseOrNull("+05"));
        try {
            // Unlike parseOrNull, parse throws on bad input, and its message includes the rejected
            // text.
            iso.parse("GMT");
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("GMT"));
        }
    }
}
