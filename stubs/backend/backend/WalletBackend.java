/*
 * Stand-in for the wallet backend server that the app's ApiService (Retrofit, JSON over POST) talks to.
 * A small HTTP server on 127.0.0.1 that keeps real state (see State) and answers each path by working
 * on that state. Used by the tests (start in @BeforeClass or as a JUnit rule) and by the start command;
 * `main` runs it alone. The app's base URL setting is pointed at baseUrl(); any prefix before a path
 * is accepted.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WalletBackend {

    /** One route: works on the state with the request and returns the reply body. */
    public interface Route { JsonObject handle(Call c); }

    /** A reply with a status other than success; thrown by routes, answered as {"status":{code,value}}. */
    public static final class Fail extends RuntimeException {
        final String code;
        final JsonObject extra;
        public Fail(String code, String value) { this(code, value, null); }
        public Fail(String code, String value, JsonObject extra) { super(value); this.code = code; this.extra = extra; }
    }

    public static final String SESSION_COOKIE = "OMMSESSION";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    public WalletBackend() {
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        TransferRoutes.register(this);
        PaymentRoutes.register(this);
        IntlRoutes.register(this);
    }

    /** Registers a path (as written in ApiService, leading slash or space ignored). */
    void on(String path, Route r) { routes.put(path.trim().replaceAll("^/+", ""), r); }

    public static WalletBackend start() { return start(0); }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static WalletBackend start(int port) {
        WalletBackend b = new WalletBackend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
        b.pool = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The app's base-URL setting (app.network.NetworkClient reads it). */
    public static final String BASE_URL_PROPERTY = "omm.baseUrl";
    /** The port the app uses when its base-URL setting is not given; `main` listens there by default. */
    public static final int APP_DEFAULT_PORT = 8480;

    /** Points the app's base-URL setting at this stand-in. */
    public WalletBackend pointApp() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    /** Base URL for the app's Retrofit client; ends in a slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastServed = System.currentTimeMillis();

    /**
     * Waits (at most 5 s) until no request is in flight and none came for half a second: a request the app sent as a
     * test ended then gets its reply, instead of failing once the stand-in stops, whose error handling would post work
     * to the main looper after Robolectric reset it, into the next test.
     */
    public void settle() {
        waitWhile(() -> busy.get() > 0 || System.currentTimeMillis() - lastServed < 500, 5000);
    }

    /** Waits while the condition holds, at most the given milliseconds. */
    private static void waitWhile(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && condition.getAsBoolean()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Waits (at most 6 s) until no java.util.Timer has a one-time task pending or runs one: the app polls a payment's
     * status 5 s after it from such a timer, building the request in a shared static map, and a poll left pending fires
     * in the next test, where it may refill the map under that test's own request (getAppVersion then goes without its
     * versionNumber, and the start opens the update screen). Repeating tasks (the home's banner scroll) never end and
     * are not waited for. Reads the timers' queues (the pom opens java.util to the tests).
     */
    private static void awaitAppTimers() {
        waitWhile(WalletBackend::appTimerBusy, 6000);
    }

    private static boolean appTimerBusy() {
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!t.getClass().getName().equals("java.util.TimerThread")) continue;
                if (t.getState() == Thread.State.RUNNABLE) return true;
                Object queue = open(t.getClass(), "queue").get(t);
                synchronized (queue) {
                    Object[] tasks = (Object[]) open(queue.getClass(), "queue").get(queue);
                    int size = open(queue.getClass(), "size").getInt(queue);
                    for (int i = 1; i <= size; i++) {
                        if (open(java.util.TimerTask.class, "period").getLong(tasks[i]) == 0) return true;
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends every java.util.Timer, as the end of the app's process does: each test's app leaves its timers behind (the
     * home's banner scroll repeats for good), and they would go on ticking into the later tests' apps. As Timer.cancel.
     */
    private static void endAppTimers() {
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!t.getClass().getName().equals("java.util.TimerThread")) continue;
                Object queue = open(t.getClass(), "queue").get(t);
                synchronized (queue) {
                    open(t.getClass(), "newTasksMayBeScheduled").setBoolean(t, false);
                    java.lang.reflect.Method clear = queue.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    clear.invoke(queue);
                    queue.notify();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.lang.reflect.Field open(Class<?> c, String name) throws NoSuchFieldException {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    /** A JUnit rule that starts a fresh stand-in before each test (or class), points the app at it, and stops it after. */
    public static final class Rule extends ExternalResource {
        private WalletBackend backend;
        @Override protected void before() { backend = start().pointApp(); }
        @Override protected void after() { backend.settle(); awaitAppTimers(); endAppTimers(); backend.stop(); }
        public WalletBackend backend() { return backend; }
        public State state() { return backend.state; }
        public String baseUrl() { return backend.baseUrl(); }
    }

    /** Finds the route for a request path: the longest registered path the request path ends with. */
    Route route(String requestPath) {
        String p = requestPath.replaceAll("^/+", "").replaceAll("/+$", "");
        while (true) {
            Route r = routes.get(p);
            if (r != null) return r;
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastServed = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply;
        Map<String, String> headers = new HashMap<>();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/" + GatewayPage.PATH)) {
                GatewayPage.serve(this, ex);
                return;
            }
            Route r = route(path);
            if (r == null) {
                code = 404;
                reply = status("404", "No such path: " + path);
            } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                code = 405;
                reply = status("405", "POST only");
            } else {
                JsonObject body = readBody(ex.getRequestBody());
                Call c = new Call(this, path, body, ex.getRequestHeaders().getFirst("Cookie"), headers);
                synchronized (state) {
                    try {
                        state.settleTaxiFares();
                        reply = r.handle(c);
                        if (!reply.has("status")) reply.add("status", statusObj("0", "Success"));
                    } catch (Fail f) {
                        reply = status(f.code, f.getMessage());
                        if (f.extra != null) for (Map.Entry<String, JsonElement> e : f.extra.entrySet()) reply.add(e.getKey(), e.getValue());
                    }
                    state.calls.add(c.path + " -> " + reply.getAsJsonObject("status").get("code").getAsString());
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = status("99999", "Stand-in error: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- small JSON helpers shared by the routes ----

    static JsonObject statusObj(String code, String value) { return obj("code", code, "value", value); }

    static JsonObject status(String code, String value) { return obj("status", statusObj(code, value)); }

    /** A success reply carrying the given key/value pairs. */
    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.add("status", statusObj("0", "Success"));
        return o;
    }

    /** Builds an object from key/value pairs; values go through Gson (records, lists, maps, numbers). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return GSON.toJsonTree(((BigDecimal) v).toPlainString());
        return GSON.toJsonTree(v);
    }

    static com.google.gson.JsonArray arr(List<?> items) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    /**
     * Runs the stand-in alone: `java backend.WalletBackend [port] [msisdn:mpin:status:balance ...]`; the port
     * defaults to the one the app uses when its base-URL setting is not given.
     * Each customer argument seeds one customer (status ACTIVE/TEMP/TWICEWRONG/BLOCKED/NOTSET).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : APP_DEFAULT_PORT;
        WalletBackend b = start(port);
        for (String a : args) {
            String[] p = a.split(":");
            if (p.length >= 3) b.state.addCustomer(p[0], p[1], p[2], p.length > 3 ? p[3] : "0");
        }
        System.out.println("Wallet backend stand-in listening at " + b.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        Thread.currentThread().join();
    }
}
