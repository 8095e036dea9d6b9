/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): one request, with readers for
 * the JSON keys the app's request hash maps send and the session of the logged-in customer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

final class Call {
    final WalletBackend backend;
    final State state;
    final String path;
    final JsonObject body;
    private final String cookie;
    private final Map<String, String> replyHeaders;

    Call(WalletBackend backend, String path, JsonObject body, String cookie, Map<String, String> replyHeaders) {
        this.backend = backend;
        this.state = backend.state;
        this.path = path;
        this.body = body;
        this.cookie = cookie;
        this.replyHeaders = replyHeaders;
    }

    boolean has(String key) {
        return body.has(key) && !body.get(key).isJsonNull() && !(body.get(key).isJsonPrimitive() && body.get(key).getAsString().isEmpty());
    }

    /** The key's value as text ("" when absent); objects and arrays as their JSON. */
    String s(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The first of the keys that is present, as text. */
    String first(String... keys) {
        for (String k : keys) if (has(k)) return s(k);
        return "";
    }

    /** A required key: fails with the app's bad-request status when absent. */
    String need(String key) {
        if (!has(key)) throw new WalletBackend.Fail("10002", "Missing field " + key);
        return s(key);
    }

    boolean b(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() && ("true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    JsonObject o(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An amount from the first present key; fails with "10161" (invalid amount) when not a positive number. */
    BigDecimal amount(String... keys) {
        String v = first(keys).replace(",", "");
        try {
            BigDecimal a = new BigDecimal(v);
            if (a.signum() <= 0) throw new NumberFormatException();
            return a.setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new WalletBackend.Fail("10161", "Invalid amount");
        }
    }

    /** The device id the app puts in AuditData on every request. */
    String deviceId() {
        return o("AuditData").has("deviceId") ? o("AuditData").get("deviceId").getAsString() : "";
    }

    /**
     * The device itself for biometric login: AuditData's deviceIMEI (the ANDROID_ID, the same from start to
     * start), where deviceId is a trace number each start of the app makes anew.
     */
    String device() {
        return o("AuditData").has("deviceIMEI") ? o("AuditData").get("deviceIMEI").getAsString() : deviceId();
    }

    String language() { return s("language").isEmpty() ? "English" : s("language"); }

    /** The session this request belongs to (by cookie, else by device id), or null. */
    State.Session session() {
        State.Session s = null;
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(WalletBackend.SESSION_COOKIE)) s = state.sessions.get(kv[1]);
            }
        }
        if (s == null && !deviceId().isEmpty()) s = state.sessions.get(state.deviceSessions.get(deviceId()));
        if (s == null) return null;
        if (s.expired(state.clock())) {
            state.sessions.remove(s.token);
            return null;
        }
        s.lastUsed = state.clock();
        return s;
    }

    /**
     * The logged-in customer; a request without a live session gets the app's session-expired status 10001,
     * one in a guest's session a plain refusal (the guest's session goes on).
     */
    State.Customer customer() {
        State.Session s = session();
        if (s == null) throw new WalletBackend.Fail("10001", "Session timed out. Please login again");
        if (!State.Session.CUSTOMER.equals(s.level)) throw new WalletBackend.Fail("99999", "Unable to process request, please try again later.");
        State.Customer c = state.customers.get(s.msisdn);
        if (c == null) throw new WalletBackend.Fail("10001", "Session timed out. Please login again");
        return c;
    }

    /** The logged-in customer's or the guest's session; for paths open to guests too. */
    State.Session anySession() {
        State.Session s = session();
        if (s == null || State.Session.PRELOGIN.equals(s.level)) throw new WalletBackend.Fail("10001", "Session timed out. Please login again");
        return s;
    }

    /** The customer this device has named (validateMsisdn) or logged in as; 10001 when none. */
    State.Customer identified() {
        State.Session s = session();
        State.Customer c = s == null || State.Session.GUEST.equals(s.level) ? null : state.customers.get(s.msisdn);
        if (c == null) throw new WalletBackend.Fail("10001", "Session timed out. Please login again");
        return c;
    }

    /** Opens a session (level PRELOGIN, GUEST or CUSTOMER) for the msisdn, tied to this device and handed back as a cookie. */
    State.Session openSession(String msisdn, String level) {
        State.Session s = state.newSession(msisdn, level, deviceId());
        replyHeaders.put("Set-Cookie", WalletBackend.SESSION_COOKIE + "=" + s.token + "; Path=/; HttpOnly");
        return s;
    }
}
