// Stand-in for the app's backend (api.service.example), which can't be had here: a local HTTP server for the
// endpoints the app calls (analytics consent, checkout, customer portal,
// pricing, e-mail verification). It keeps what it is sent and answers
// from it; the account calls need a bearer token, as the real backend's do. The app reaches it through the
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
import java.text.NumberFormat;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final String HOST = "api.service.example";

    /** The Pro plans and their prices, in any currency. */
    private static final Map<String, Double> PLANS = new LinkedHashMap<>();

    static {
        PLANS.put("monthly", 4.99);
        PLANS.put("yearly", 29.99);
        PLANS.put("lifetime", 69.99);
    }

    public final HttpServer server;
    /** The last analytics consent sent for each Google Analytics id, as the JSON the app sent. */
    public final Map<String, String> consents = new ConcurrentHashMap<>();
    /** The checkout opened for each account id: its URL on this server. */
    public final Map<String, String> checkouts = new ConcurrentHashMap<>();
    /** The last e-mail verification asked for each address, as the JSON the app sent. */
    public final Map<String, String> verifications = new ConcurrentHashMap<>();

    /** The wallpaper collection the manifest lists: each wallpaper's id and name, in the order added. */
    public final Map<String, String> wallpapers = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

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
        handle("/v2/wallpapers/manifest", exchange -> {
            StringBuilder list = new StringBuilder();
            synchronized (wallpapers) {
                for (Map.Entry<String, String> wallpaper : wallpapers.entrySet()) {
                    list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(wallpaper.getKey())
                            .append("\",\"name\":\"").append(wallpaper.getValue()).append("\"}");
                }
            }
            answer(exchange, 200, "{\"wallpapers\":[" + list + "]}");
        });
        handle("/v2/external-purchases/checkout", exchange -> {
            String account = field(read(exchange), "account_id");
            if (!signedIn(exchange) || account == null) {
                answer(exchange, signedIn(exchange) ? 400 : 401, "{}");
                return;
            }
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/checkout/" + account;
            checkouts.put(account, url);
            answer(exchange, 200, "{\"checkout_url\":\"" + url + "\"}");
        });
        handle("/v2/external-purchases/customer-portal", exchange -> {
            String user = exchange.getRequestHeaders().getFirst("X-Session");
            if (user == null || !checkouts.containsKey(user)) {
                answer(exchange, 404, "{}");
                return;
            }
            answer(exchange, 200, "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/portal/" + user + "\"}");
        });
        handle("/v2/external-purchases/pricing", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            Matcher tag = Pattern.compile("(?:^|&)locale=([^&]*)").matcher(query == null ? "" : query);
            Locale locale = tag.find() ? Locale.forLanguageTag(tag.group(1)) : Locale.US;
            // A region of several countries (a UN M.49 number such as 419) has no currency of its own: dollars.
            String currency = locale.getCountry().length() != 2 ? "USD" : Currency.getInstance(locale).getCurrencyCode();
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);
            format.setCurrency(Currency.getInstance(currency));
            StringBuilder prices = new StringBuilder();
            for (Map.Entry<String, Double> plan : PLANS.entrySet()) {
                prices.append(prices.length() == 0 ? "" : ",").append('"').append(plan.getKey()).append("\":\"")
                    .append(format.format(plan.getValue())).append('"');
            }
            answer(exchange, 200, "{\"currency\":\"" + currency + "\",\"prices\":{" + prices + "}}");
        });
        handle("/v2/account/verify-email", exchange -> {
            String body = read(exchange);
            String email = field(body, "email");
            if (!signedIn(exchange) || email == null) {
                answer(exchange, signedIn(exchange) ? 400 : 401, "{}");
                return;
            }
            verifications.put(email, body);
            answer(exchange, 200, "{}");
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

    private static boolean signedIn(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") && auth.length() > 7;
    }

    /** A string field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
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
