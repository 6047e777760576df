// Stand-in for the app's backend (api.service.example), which can't be had here: a local HTTP server for the
// endpoints the app calls. It keeps what it is sent and answers from it. The app reaches it through the
// "launcher.hosts" setting (for example "api.service.example=http://127.0.0.1:8390"), which the README's start
// command and the tests set; endpoints are added with handle().
package example.service.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    public static final String HOST = "api.service.example";

    public final HttpServer server;
    /** The last analytics consent sent for each Google Analytics id, as the JSON the app sent. */
    public final Map<String, String> consents = new ConcurrentHashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handle("/analytics-consent", exchange -> {
            String body = read(exchange);
            String id = exchange.getRequestHeaders().getFirst("X-Device-ID");
            if (!"POST".equals(exchange.getRequestMethod()) || id == null) {
                answer(exchange, 400, "{}");
                return;
            }
            consents.put(id, body);
            answer(exchange, 200, body);
        });
    }

    /** Starts a server on a free port and points the app's backend host at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(0);
        backend.server.start();
        System.setProperty("launcher.hosts", HOST + "=http://127.0.0.1:" + backend.server.getAddress().getPort());
        return backend;
    }

    public void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    public static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
