/*
 * Checks that a session survives the backend client's JSON in both directions. A reply is read
 * through ResponseReader with the session's generated serializer. A session is posted through the
 * shared client's prepareRequest, and the body bytes are decoded as UTF-8 and compared as text.
 * The tests cover a session with every element, one with the optional elements left out, and
 * inputs the reader must reject.
 */
package dralalio.launcher.backend.analytics.singular.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.ApiRequestsKt;
import app.core.AuthToken;
import app.core.ConsentRequest;
import app.core.HttpUrl;
import app.core.ResponseReader;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.MissingFieldException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingularClientSessionTest {
    /**
     * Holds only the required elements and has no closing brace, so each test either appends
     * optional elements before closing it or closes it as it is.
     */
    private static final String SESSION = "{\"sdid\":\"123e4567-e89b-12d3-a456-426614174000\",\"ve\":\"15\",\"ma\":\"Acme\","
            + "\"mo\":\"Phone\",\"lc\":\"de_DE\",\"bd\":\"AP1\",\"install\":true,\"install_time\":1700000000,"
            + "\"update_time\":1700000500";

    /** A session read as the backend client reads an answer. */
    private static SingularClientSession read(String json) {
        // The reader is invoked on the text and gives an untyped result, hence the cast.
        return (SingularClientSession) new ResponseReader<>(SingularClientSession.Companion.serializer()).invoke(json);
    }

    /** The body the backend client posts for a session. */
    private static String post(SingularClientSession session) {
        // The URL and token only let prepareRequest build a request; the tests look at nothing but
        // the body.
        HttpUrl url = new HttpUrl("https", "api.service.example", List.of("v2", "singular"), Map.of());
        ConsentRequest request = ApiRequestsKt.client.prepareRequest(url, session,
                SingularClientSession.Companion.serializer(), new AuthToken("token"));
        return new String(request.body.content, StandardCharsets.UTF_8);
    }

    @Test
    public void aSessionIsPostedUnderItsWireNamesAndReadBack() {
        String full = SESSION + ",\"install_source\":\"store\",\"install_ref\":{\"referrer\":\"utm_source=ad\"},"
                + "\"country\":\"DE\",\"fcm\":\"f1\"}";
        // substring(1) drops full's opening brace, so "aifa" and an element the class has no field
        // for come first; reading must skip "unknown" rather than fail.
        SingularClientSession session = read("{\"aifa\":\"ad-id\",\"unknown\":1," + full.substring(1));

        // The post must equal the input without "unknown", character for character, so this also
        // pins the serializer's element names and order.
        assertEquals("{\"aifa\":\"ad-id\"," + full.substring(1), post(session));
        assertEquals(session, read(post(session)));
        assertEquals("DE", session.country);
        assertEquals(new SingularInstallReferrer("utm_source=ad"), session.installReferrer);
    }

    @Test
    public void theOptionalElementsLeftOutStayOutAndReadAsNull() {
        SingularClientSession session = read(SESSION + "}");

        // Posting a session read without optional elements gives back the same text, so null
        // optionals are left out instead of being written as null.
        assertEquals(SESSION + "}", post(session));
        assertEquals(null, session.country);
        assertEquals(null, session.installReferrer);
    }

    @Test
    public void aSessionWithoutARequiredElementOrWithABadValueIsNotRead() {
        try {
            // Both required elements are removed at once, and the single exception must name both,
            // ve before install.
            read(SESSION.replace(",\"ve\":\"15\"", "").replace(",\"install\":true", "") + "}");
            throw new AssertionError();
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Fields [ve, install] are required"));
        }
        // Each bad input is read in its own try, so one that is wrongly accepted fails with that
        // input as the message.
        for (String bad : new String[]{SESSION + ",\"country\":\"Germany\"}", SESSION.replace("123e4567-", "x") + "}"}) {
            try {
                read(bad);
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
                // the country code's own check, and a device id that is no UUID
            }
        }
    }
}
