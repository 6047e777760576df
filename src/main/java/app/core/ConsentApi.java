/*
 * Two static steps of a backend call. createRequest builds a POST whose body is the serialized
 * object, with optional token and device headers. execute sends such a request through the client
 * and hands the answer text to a reader function. Read failures come back as
 * ParseServerResponseException.
 */
package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import java.nio.charset.StandardCharsets;

/** Sends JSON requests through the backend client and reads their answers. */
public final class ConsentApi {
    private ConsentApi() {
    }

    /**
     * A request with body as JSON, the account's token (when given) and deviceId as the device header. mask is
     * Kotlin's default-argument mask: bit 3 leaves out the token.
     */
    public static ConsentRequest createRequest(ApiClient client, HttpUrl url, Object body, KSerializer serializer,
            AuthToken auth, String deviceId, int mask) {
        RequestBuilder builder = new RequestBuilder().url(url);
        // Both conditions must hold: with a mask of 8, 9 or 10 no header is added even when auth
        // is given, and a null auth never adds one.
        if ((mask & 8) == 0 && auth != null) {
            builder.header("Authorization", "Bearer " + auth.token);
        }
        if (deviceId != null) {
            ApiRequestsKt.addDeviceHeaders(builder, new DeviceInfo(deviceId));
        }
        // The body is first encoded to JSON text with the given serializer, then to UTF-8 bytes,
        // so a non-ASCII character takes more than one byte.
        byte[] json = Json.Default.encodeToString(serializer, body).getBytes(StandardCharsets.UTF_8);
        builder.method("POST", new RequestBody(ContentTypes.json, 0, json));
        return builder.build();
    }

    /** The answer as reader reads it; an answer it can't read (a SerializationException among others) throws ParseServerResponseException. */
    public static Object execute(ApiClient client, ConsentRequest request, Function1<String, Object> reader)
            throws ServerConnectionException {
        String answer = client.send(request);
        try {
            return reader.invoke(answer);
        } catch (IllegalArgumentException e) {
            throw new ParseServerResponseException(1, e);
        }
    }
}
