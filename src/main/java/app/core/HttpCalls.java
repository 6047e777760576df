/*
 * Static helpers for backend calls. buildRequest turns a body, its serializer, optional auth and
 * device info into a ConsentRequest through ConsentApi, and execute sends such a request and reads
 * the reply with the given reader, so callers build first and then execute.
 */
package app.core;

import dralalio.launcher.util.exception.ServerConnectionException;

import kotlinx.serialization.KSerializer;

/** Builds and sends the backend's JSON requests. */
public final class HttpCalls {
    private HttpCalls() {
    }

    /** A POST of body as JSON with the account's token; mask is Kotlin's default-argument mask (bit 4: no device info). */
    public static ConsentRequest buildRequest(ApiClient client, HttpUrl url, Object body, KSerializer serializer,
            RequestAuth auth, DeviceInfo deviceInfo, int mask) {
        // With mask 16 and a device info, no device id is sent; with mask 0 the info's deviceId is
        // sent. A null auth sends no token.
        return ConsentApi.createRequest(client, url, body, serializer, auth == null ? null : new AuthToken(auth.token),
            (mask & 16) == 0 && deviceInfo != null ? deviceInfo.deviceId : null, 0);
    }

    public static Object execute(ApiClient client, ConsentRequest request, ResponseReader<?> reader)
            throws ServerConnectionException {
        return ConsentApi.execute(client, request, reader);
    }
}
