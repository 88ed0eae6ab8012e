// Stand-in for the insurer's servers, which can't be had here: its content host
// (content.insurer.example/da/rest/), its API host (api.insurer.example/insurer/dk/) and its sign-in page,
// all on one local HTTP server.
package stubs.insurer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the content host under {@code /da/rest/}, the API host under {@code /insurer/dk/} and the
 * sign-in page at {@code /insurer/dk/security/common/v1/login} on 127.0.0.1.
 * <p>
 * Data is read from {@code stubs/insurer/content/<name>.json} and {@code stubs/insurer/customers/<id>.json},
 * first from the class path, else below the directory given by the system property {@code insurer.data}
 * (default {@code <user.dir>/stubs/stubs/insurer}). In customer files, {@code {today+N}} and
 * {@code {today-N|pattern}} stand for dates computed at request time.
 * <p>
 * The sign-in page issues a fresh code for a customer ({@code login_hint}, default {@value #TEST_CUSTOMER});
 * the token endpoint exchanges it once for random access, id and refresh tokens; every other API call needs
 * a live bearer token. Messages and device registrations are kept in memory per customer.
 */
public final class InsurerServer {
    public static final String TEST_CUSTOMER = "test";
    static final String CONTENT = "/da/rest/";
    static final String API = "/insurer/dk/";
    static final String LOGIN = "security/common/v1/login";
    static final String[] CONTENT_NAMES = {"login-samtykke", "samtykke-tryglaegehotline", "tryg-paaroerende",
            "tryg-laegehotline", "ixmerex", "kontakt", "coverage", "coverage-pefo"};
    static final long CODE_SECONDS = 600, ACCESS_SECONDS = 3600, REFRESH_SECONDS = 15552000;
    private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?(?:\\|([^}]*))?\\}");

    /** One sign-in: the customer, what the sign-in page was given, and the tokens now live for it. */
    private static final class Grant {
        final Customer customer;
        final String redirectUri;
        long expiresAt;
        String access, idToken, refresh;
        long accessExpiresAt, refreshExpiresAt;

        Grant(Customer customer, String redirectUri, long expiresAt) {
            this.customer = customer;
            this.redirectUri = redirectUri;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Customer {
        final String data;
        final List<JsonObject> messages = new ArrayList<>();
        final Map<Grant, Map<String, String>> devices = new HashMap<>();
        int lastMessageId;

        Customer(String data) {
            this.data = data;
        }

        JsonElement section(String name) {
            return JsonParser.parseString(withDates(data)).getAsJsonObject().get(name);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dataDir = Paths.get(System.getProperty("insurer.data",
            System.getProperty("user.dir") + "/stubs/stubs/insurer"));
    private final Map<String, String> contents = new HashMap<>();
    private final Map<String, Customer> customers = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final List<String> received = new ArrayList<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        InsurerServer insurer = new InsurerServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("InsurerServer on port " + insurer.port() + ": content " + insurer.contentUrl()
                + " api " + insurer.apiUrl());
    }

    /** Loads the content files and starts listening on 127.0.0.1 (port 0 picks a free one). */
    public synchronized InsurerServer start(int port) throws IOException {
        for (String name : CONTENT_NAMES) {
            String json = read("content/" + name + ".json");
            JsonParser.parseString(json);
            contents.put(name, json);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String contentUrl() {
        return "http://127.0.0.1:" + port() + CONTENT;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces what a content path serves, e.g. a consent text with another {@code changed} date. */
    public synchronized void setContent(String name, String json) {
        contents.put(name, json);
    }

    /** The devices registered for a customer's live sign-ins, each as the query it was posted with. */
    public synchronized List<Map<String, String>> devices(String customerId) throws IOException {
        Customer customer = customer(customerId);
        return customer == null ? new ArrayList<>() : new ArrayList<>(customer.devices.values());
    }

    /** The requests received so far, as "METHOD path", oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            received.add(exchange.getRequestMethod() + " " + path);
            if (path.startsWith(CONTENT)) {
                String json = contents.get(path.substring(CONTENT.length()));
                if (!"GET".equals(exchange.getRequestMethod())) send(exchange, 405, null);
                else send(exchange, json == null ? 404 : 200, json);
            } else if (path.equals(API + LOGIN) || path.equals("/" + LOGIN)) {
                login(exchange);
            } else if (path.equals(API + "security/common/v1/oauth2/token")) {
                token(exchange);
            } else if (path.equals(API + "security/common/v1/logout")) {
                logout(exchange);
            } else if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()));
            } else {
                send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, error("server_error"));
        } finally {
            exchange.close();
        }
    }

    /** The sign-in page: answers at once with a redirect carrying a fresh code and the state. */
    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String redirectUri = query.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty()) {
            send(exchange, 400, error("invalid_request"));
            return;
        }
        String target = redirectUri + (redirectUri.contains("?") ? "&" : "?");
        // Nobody authenticates here: the customer is simply the one named by login_hint, whereas a
        // real sign-in page has the person prove who they are before it issues a code.
        Customer customer = customer(query.getOrDefault("login_hint", TEST_CUSTOMER));
        if (customer == null) {
            target += "error=access_denied&error_description=" + encode("unknown customer");
        } else {
            String code = newToken();
            codes.put(code, new Grant(customer, redirectUri, now() + CODE_SECONDS));
            target += "code=" + encode(code);
        }
        if (query.containsKey("state")) target += "&state=" + encode(query.get("state"));
        exchange.getResponseHeaders().set("Location", target);
        send(exchange, 302, null);
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null);
            return;
        }
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String grantType = form.getOrDefault("grant_type", "");
        Grant grant;
        if (grantType.equals("authorization_code")) {
            grant = codes.remove(form.getOrDefault("code", ""));
            String redirectUri = form.get("redirect_uri");
            if (grant != null && (grant.expiresAt < now() || redirectUri != null && !redirectUri.equals(grant.redirectUri))) {
                grant = null;
            }
        } else if (grantType.equals("refresh_token")) {
            grant = refreshTokens.get(form.getOrDefault("refresh_token", ""));
            if (grant != null && grant.refreshExpiresAt < now()) grant = null;
        } else {
            send(exchange, 400, error("unsupported_grant_type"));
            return;
        }
        if (grant == null) {
            send(exchange, 401, error("invalid_grant"));
            return;
        }
        revoke(grant);
        grant.access = newToken();
        // The id token is 32 random bytes like the other tokens, whereas OpenID Connect, asked for
        // by the default openid scope, defines an id token as a signed JWT carrying claims, so
        // nothing can be read from this one.
        grant.idToken = newToken();
        grant.refresh = newToken();
        grant.accessExpiresAt = now() + ACCESS_SECONDS;
        grant.refreshExpiresAt = now() + REFRESH_SECONDS;
        accessTokens.put(grant.access, grant);
        refreshTokens.put(grant.refresh, grant);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("token_type", "Bearer");
        body.put("access_token", grant.access);
        body.put("expires_in", ACCESS_SECONDS);
        body.put("consented_on", 0);
        body.put("scope", form.getOrDefault("scope", "openid businessdata"));
        body.put("refresh_token", grant.refresh);
        body.put("refresh_token_expires_in", REFRESH_SECONDS);
        body.put("id_token", grant.idToken);
        send(exchange, 200, gson.toJson(body));
    }

    /** Revokes the posted token and the rest of its sign-in; an unknown token is no error (RFC 7009). */
    private void logout(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null);
            return;
        }
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String token = form.get("token");
        if (token == null || token.isEmpty()) {
            send(exchange, 400, error("invalid_request"));
            return;
        }
        Grant grant = accessTokens.containsKey(token) ? accessTokens.get(token) : refreshTokens.get(token);
        if (grant != null) revoke(grant);
        send(exchange, 200, null);
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Grant grant = authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? null : accessTokens.get(authorization.substring(7).trim());
        if (grant == null || grant.accessExpiresAt < now()) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            send(exchange, 401, error("invalid_token"));
            return;
        }
        Customer customer = grant.customer;
        String method = exchange.getRequestMethod();
        if (path.equals("glb/notification/device")) {
            if (method.equals("GET")) {
                JsonArray list = new JsonArray();
                customer.messages.forEach(list::add);
                JsonObject body = new JsonObject();
                body.add("msgContent", list);
                send(exchange, 200, gson.toJson(body));
            } else if (method.equals("POST")) {
                Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
                if (query.isEmpty()) {
                    send(exchange, 400, error("invalid_request"));
                } else {
                    customer.devices.put(grant, query);
                    send(exchange, 200, null);
                }
            } else if (method.equals("DELETE")) {
                send(exchange, customer.devices.remove(grant) != null ? 200 : 404, null);
            } else {
                send(exchange, 405, null);
            }
            return;
        }
        if (!method.equals("GET")) {
            send(exchange, 405, null);
            return;
        }
        JsonElement body = null;
        if (path.equals("dk/insurances/health")) {
            body = customer.section("insurances");
        } else if (path.equals("dk/insurances/health/personalaccident")) {
            body = customer.section("personalAccident");
        } else if (path.equals("healthInsurance/bookableclaims")) {
            body = customer.section("bookableClaims");
        } else if (path.startsWith("dk/insurances/health/details/")) {
            JsonElement details = customer.section("details");
            String searchKey = URLDecoder.decode(path.substring("dk/insurances/health/details/".length()), StandardCharsets.UTF_8);
            body = details == null ? null : details.getAsJsonObject().get(searchKey);
        }
        send(exchange, body == null ? 404 : 200, body == null ? null : gson.toJson(body));
    }

    private void revoke(Grant grant) {
        if (grant.access != null) accessTokens.remove(grant.access);
        if (grant.refresh != null) refreshTokens.remove(grant.refresh);
    }

    /** The customer with this id, loaded from its data file on first use; null when there is none. */
    private Customer customer(String id) throws IOException {
        Customer customer = customers.get(id);
        if (customer == null && id.matches("[A-Za-z0-9_-]+")) {
            String data;
            try {
                data = read("customers/" + id + ".json");
            } catch (IOException e) {
                return null;
            }
            customer = new Customer(data);
            JsonElement messages = customer.section("messages");
            if (messages != null) {
                for (JsonElement fields : messages.getAsJsonArray()) {
                    JsonObject message = new JsonObject();
                    message.addProperty("id", ++customer.lastMessageId);
                    fields.getAsJsonObject().entrySet().forEach(field -> message.add(field.getKey(), field.getValue()));
                    customer.messages.add(message);
                }
            }
            customers.put(id, customer);
        }
        return customer;
    }

    private String read(String name) throws IOException {
        try (InputStream in = InsurerServer.class.getResourceAsStream("/stubs/insurer/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    static String withDates(String text) {
        Matcher matcher = DAY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            LocalDate day = LocalDate.now().plusDays(matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1)));
            String pattern = matcher.group(2) == null ? "yyyy-MM-dd" : matcher.group(2);
            matcher.appendReplacement(out, Matcher.quoteReplacement(day.format(DateTimeFormatter.ofPattern(pattern))));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String error(String code) {
        return "{\"error\":\"" + code + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The JDK server drops a kept-alive connection after 30 idle seconds while the app's client keeps it
        // pooled (and doesn't retry): one connection per exchange leaves nothing stale for it to reuse.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
