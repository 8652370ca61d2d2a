// Stand-in backend for the app's servers (main MobileService API, video server, survey service), which
// can't be had here: one loopback HTTP server that routes every path the app calls to a handler working on
// the in-memory data loaded from stubs/data/backend.json (system property stubs.backend.data overrides it).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        String name;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        String apiKey;
        JsonObject json = new JsonObject();
        byte[] body = new byte[0];
        String base;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer: status, content type, bytes. */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();

        static Res json(JsonElement e) {
            Res r = new Res();
            r.body = e.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res bytes(String type, byte[] b) {
            Res r = new Res();
            r.type = type;
            r.body = b;
            return r;
        }

        static Res text(int status, String type, String text) {
            Res r = new Res();
            r.status = status;
            r.type = type;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final Map<Integer, StubBackend> RUNNING = new HashMap<>();
    private static volatile boolean billingPaid = false;

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    private final MainApi mainApi;
    private final VideoApi videoApi;
    private final SurveyApi surveyApi;
    private final int port;

    /** Tests only: lets billing calls (top-up, renewal) complete as paid. Off by default: billing answers unpaid. */
    public static void setBillingPaid(boolean paid) {
        billingPaid = paid;
    }

    static boolean billingPaid() {
        return billingPaid;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port); an instance already running on that port is returned. */
    public static synchronized StubBackend start(int port) {
        if (port != 0 && RUNNING.containsKey(port)) return RUNNING.get(port);
        System.setProperty("java.awt.headless", "true");
        try {
            StubBackend b = new StubBackend(port);
            RUNNING.put(b.port, b);
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubBackend(int wanted) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.backend.data", "stubs/data/backend.json"));
        store = new Store(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        port = server.getAddress().getPort();
        mainApi = new MainApi(store);
        videoApi = new VideoApi(store);
        surveyApi = new SurveyApi(store);
        server.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(6, r -> {
            Thread t = new Thread(r, "stub-backend-" + port);
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Tests only: the code the last captcha image drawn for this session shows (what a person would read off it), or null. */
    public String currentCaptcha(String token) {
        synchronized (store) {
            Store.Session s = store.session(token);
            return s == null ? null : s.captcha;
        }
    }

    /** Tests only: the survey answers the survey service has taken so far, as JSON ([{surveyId, isdn, answers}]). */
    public String surveyAnswers() {
        synchronized (store) {
            return store.arr("surveyAnswers").toString();
        }
    }

    /** Tests only: the survey service forgets its surveys, answers and "don't remind" requests, as on a new start. */
    public void resetSurveys() {
        synchronized (store) {
            surveyApi.reset();
        }
    }

    public int port() {
        return port;
    }

    public void stop() {
        synchronized (StubBackend.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 18441;
        StubBackend b = start(p);
        System.out.println("Stand-in backend on http://127.0.0.1:" + b.port() + "/MobileService.svc/rest/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = read(ex);
            Handler h = route(r);
            if (h == null) {
                res = Res.text(404, "text/plain; charset=utf-8", "Not found: " + r.path);
            } else {
                synchronized (store) {
                    res = h.handle(r);
                }
            }
        } catch (BadRequest e) {
            res = Res.text(400, "text/plain; charset=utf-8", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.text(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, head || res.body.length == 0 ? -1 : res.body.length);
        if (!head && res.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    static final class BadRequest extends Exception {
        BadRequest(String m) {
            super(m);
        }
    }

    private Req read(HttpExchange ex) throws IOException, BadRequest {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        java.net.URI uri = ex.getRequestURI();
        String raw = uri.getRawPath() == null ? "/" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) raw = "/" + uri.getRawAuthority() + raw;
        r.path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        r.base = "http://127.0.0.1:" + port;
        parseQuery(ex.getRequestURI().getRawQuery(), r.query);
        r.apiKey = ex.getRequestHeaders().getFirst("X-Gravitee-Api-Key");
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
            r.body = bo.toByteArray();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String text = r.text().trim();
        if (text.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BadRequest("Malformed JSON body");
            }
        } else if ((ct != null && ct.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded"))
                || (text.contains("=") && !text.startsWith("<"))) {
            parseQuery(r.text(), r.form);
        }
        return r;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Path to handler: the main API under /MobileService.svc/rest/, the video helpers, the media files, the survey. */
    private Handler route(Req r) {
        String p = r.path;
        String lower = p.toLowerCase(Locale.ROOT);
        int rest = lower.indexOf("/mobileservice.svc/rest/");
        if (rest >= 0) {
            r.name = p.substring(rest + "/mobileservice.svc/rest/".length()).trim();
            if (r.name.equals("SurveyService")) return surveyApi::handle;
            Handler h = mainApi.handler(r.name);
            // An unknown operation name gets a 404 before any key check. For a known name, only
            // the presence of a non-blank X-Gravitee-Api-Key header is tested, never its value.
            // Any key passes here, whereas a key-checking gateway turns away keys it has not
            // issued.
            if (h == null) return null;
            // The API gateway in front of the main API lets no request through without its key header.
            return req -> req.apiKey == null || req.apiKey.trim().isEmpty()
                    ? Res.text(401, "application/json; charset=utf-8", "{\"message\":\"No API key in request\"}") : h.handle(req);
        }
        if (lower.startsWith("/livevideo.aspx/") || lower.startsWith("/replayvideo.aspx/")) {
            r.name = p.substring(p.indexOf('/', 1) + 1).trim();
            return videoApi.aspx(r.name);
        }
        if (lower.endsWith(".action")) {
            r.name = p.substring(p.lastIndexOf('/') + 1);
            return videoApi.action(r.name);
        }
        if (lower.endsWith("/808gps/open/player/video.html")) return videoApi::player;
        if (lower.startsWith("/captcha.ashx")) return mainApi::captcha;
        if (lower.startsWith("/media/ftp/")) return videoApi::download;
        if (lower.startsWith("/media/")) {
            r.name = p.substring("/media/".length());
            return Media.handler(store, r.name);
        }
        if (lower.startsWith("/surveyservice")) return surveyApi::handle;
        if (lower.startsWith("/info/")) return req -> Res.text(200, "text/html; charset=utf-8",
                "<html><body><p>Thông báo chuyển đổi hệ thống: xe được chuyển sang nền tảng 2.0.</p></body></html>");
        String last = p.substring(p.lastIndexOf('/') + 1).trim();
        r.name = last;
        return mainApi.handler(last);
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }
}
