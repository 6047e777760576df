/*
 * Checks that ArtistSignature's generated serializer writes its one resource as a JSON field named
 * "resource" and reads that JSON back to an equal object. It also checks that an object without
 * the field is rejected with a message naming it, so a stored signature can never decode without
 * its resource.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.ResourceValue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class ArtistSignatureTest {
    private final KSerializer serializer = ArtistSignature.Factory.serializer();

    @Test
    public void theSignatureRoundTripsAndItsResourceIsRequired() {
        ArtistSignature signature = new ArtistSignature(new ResourceValue("signature_aurora"));
        String json = Json.Default.encodeToString(serializer, signature);
        assertEquals("{\"resource\":\"signature_aurora\"}", json);
        assertEquals(signature, Json.Default.decodeFromString(serializer, json));
        try {
            Json.Default.decodeFromString(serializer, "{}");
            // This line is reached only if decoding "{}" succeeds. An AssertionError is not a
            // MissingFieldException, so it escapes the catch and fails the test.
            throw new AssertionError("no failure");
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("resource"));
        }
    }
}
