/*
 * Sends the backend's HTTP requests with HttpURLConnection. send opens a connection to the
 * resolved address, writes the headers and body, maps the status to a result or an exception, and
 * reads the answer as UTF-8. The other methods build requests and run them through ConsentApi and
 * HttpCalls. Timeouts come from the shared config.
 */
package app.core;

import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The backend's HTTP client. The "launcher.hosts" setting ("host=http://address:port;...") sends a host's
 * requests to another address, as a hosts file would.
 */
public final class ApiClient {
    public final ExecutorConfig config;

    public ApiClient(ExecutorConfig config) {
        this.config = config;
    }

    /** The answer's body; an unreachable server, an outdated client or an HTTP error status throws. */
    public String send(ConsentRequest request) throws ServerConnectionException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(request.url)).openConnection();
            // Both timeouts are whole seconds from config turned into milliseconds, so 30 gives
            // 30000.
            connection.setConnectTimeout(config.timeoutSeconds * 1000);
            connection.setReadTimeout(config.timeoutSeconds * 1000);
            connection.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A request without a body skips output entirely, so no Content-Type is set either.
            if (request.body != null) {
                if (request.body.contentType != null) {
                    connection.setRequestProperty("Content-Type", request.body.contentType.value);
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // Only the bytes from offset to the end are sent: 10 bytes with offset 4 send
                    // the last 6.
                    out.write(request.body.content, request.body.offset, request.body.content.length - request.body.offset);
                }
            }
            int code = connection.getResponseCode();
            // An error's answer is closed, which frees its connection instead of leaving it open.
            if ((code < 200 || code >= 300) && connection.getErrorStream() != null) {
                connection.getErrorStream().close();
            }
            // The order matters. 426 and 504 are tested before the general non-2xx check, so each
            // raises its own exception instead of HttpException.
            if (code == 426) {
                throw new ClientIsOutdatedException();
            }
            // A gateway timeout is the server being out of reach, as for an I/O failure.
            if (code == 504) {
                throw new ServerUnreachableException(2, null);
            }
            if (code < 200 || code >= 300) {
                throw new HttpException(code, null);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole answer is read into memory before it is decoded.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Any I/O failure, from connecting to reading, becomes the same unreachable error a
            // 504 gives, with the cause kept.
            throw new ServerUnreachableException(2, e);
        }
    }

    /** A POST of body as JSON, with the account's token. */
    public ConsentRequest prepareRequest(HttpUrl url, Object body, kotlinx.serialization.KSerializer serializer, AuthToken auth) {
        return ConsentApi.createRequest(this, url, body, serializer, auth, null, 0);
    }

    /** Sends the request and hands the answer to reader. */
    public Object execute(ConsentRequest request, kotlin.jvm.functions.Function1<String, Object> reader)
            throws ServerConnectionException {
        return ConsentApi.execute(this, request, reader);
    }

    /** Sends the call; the answer read by reader is the result's data. */
    public static <T> ApiResult<T> execute(ApiClient client, PreparedCall call, ResponseReader<T> reader)
            throws ServerConnectionException {
        return new ApiResult<>((T) HttpCalls.execute(client, call.request, reader));
    }

    public static final class ApiResult<T> {
        public final T data;

        public ApiResult(T data) {
            this.data = data;
        }
    }

    static String resolve(HttpUrl url) {
        String target = url.toString();
        String prefix = url.scheme + "://" + url.host;
        for (String entry : System.getProperty("launcher.hosts", "").split(";")) {
            int split = entry.indexOf('=');
            if (split > 0 && entry.substring(0, split).trim().equals(url.host)) {
                return entry.substring(split + 1).trim() + target.substring(prefix.length());
            }
        }
        return target;
    }
}
