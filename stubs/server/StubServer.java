// Stand-in for the app's backend server (api.community.example/appapi): a small HTTP server on the loopback
// address, port 80, answering the app's POST form calls with {code, msg, info} computed from an in-memory state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes are registered per area (AccountRoutes, EstateRoutes, ...): {@link #open} for calls without a token,
 * {@link #on} for calls whose header "token" must name a logged-in user (else code 11).
 */
public class StubServer {

    /** Computes the reply to one call: a JsonObject, a byte[] PNG image (APK file at a path ending .apk), or a String HTML page. */
    public interface Route {
        Object answer(Call call) throws IOException;
    }

    /** One request: its form and query parameters, its uploaded files' contents, its token and, on token routes, its user. */
    public static class Call {
        public final State state;
        public final Map<String, String> params = new HashMap<>();
        /** The uploaded files' contents, in the order they came. */
        public final List<byte[]> fileContents = new ArrayList<>();
        public final String token;
        public JsonObject user;

        Call(State state, HttpExchange exchange) throws IOException {
            this.state = state;
            String token = exchange.getRequestHeaders().getFirst("token");
            this.token = token == null ? "" : token;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String contentType = type == null ? "" : type;
            byte[] body = readAll(exchange.getRequestBody());
            if (contentType.contains("urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            }
        }

        /** A multipart form: its text parts become parameters, its file parts add their contents to fileContents. */
        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                String name = headerField(headers, "name");
                String fileName = headerField(headers, "filename");
                if (fileName != null) {
                    fileContents.add(value.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    params.put(name, utf8(value));
                }
            }
        }

        private static String headerField(String headers, String field) {
            Matcher matcher = Pattern.compile("; " + field + "=\"([^\"]*)\"").matcher(headers);
            return matcher.find() ? utf8(matcher.group(1)) : null;
        }

        private static String utf8(String latin1) {
            return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        private void parse(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        /** The parameter, or "" when the call did not send it. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int absent) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return absent;
            }
        }
    }

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    public StubServer(State state) {
        this.state = state;
    }

    /** A route whose caller must send a valid token. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A route answered without a token (login, captcha, register). */
    public void open(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    public static JsonObject ok(String msg, JsonElement info) {
        JsonObject reply = reply(1, msg);
        reply.add("info", info);
        return reply;
    }

    public static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /**
     * Usage: StubServer [seed.json] — listens on port 80 of the address the app's host name resolves to
     * (run with -Djdk.net.hosts.file=src/test/resources/hosts, which points it at this machine).
     */
    public static final String HOST = "api.community.example";

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(State.load(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        AccountRoutes.register(stub);
        EstateRoutes.register(stub);
        BillRoutes.register(stub);
        PayRoutes.register(stub);
        HomeRoutes.register(stub);
        NoticeRoutes.register(stub);
        ArticleRoutes.register(stub);
        UpdateRoutes.register(stub);
        InfoRoutes.register(stub);
        HouseRoutes.register(stub);
        RentSaleRoutes.register(stub);
        FamilyRoutes.register(stub);
        DoorRoutes.register(stub);
        FaceRoutes.register(stub);
        VisitorRoutes.register(stub);
        NeighbourRoutes.register(stub);
        AppointmentRoutes.register(stub);
        RepairRoutes.register(stub);
        SuggestRoutes.register(stub);
        MallRoutes.register(stub);
        AddressRoutes.register(stub);
        SettingsRoutes.register(stub);
        CompanyRoutes.register(stub);
        WebPages.register(stub);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 80), 0);
        http.createContext("/", stub::handle);
        http.start();
        System.out.println("Stub server listening on " + http.getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println(exchange.getRequestMethod() + " " + path);
        Route route = routes.get(path);
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        try {
            if (route == null) {
                status = 404;
                body = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Call call = new Call(state, exchange);
                Object answer;
                if (!open.contains(path) && (call.user = state.userByToken(call.token)) == null) {
                    answer = reply(11, "登录已失效，请重新登录");
                } else {
                    answer = route.answer(call);
                }
                if (answer instanceof byte[]) {
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
                    body = (byte[]) answer;
                } else if (answer instanceof String) {
                    type = "text/html;charset=utf-8";
                    body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
