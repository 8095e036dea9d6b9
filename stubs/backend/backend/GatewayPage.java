/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): the card payment gateway's
 * page that the debit-card cash-in opens in the app's web view (path pg/pay). GET shows the pending
 * top-up named by payId with a card form; POST of the form (payId, cardNumber) pays it: the wallet is
 * credited and the page says so. A plain HTML page, no real card processing.
 */
package backend;

import backend.State.Customer;
import backend.State.Pending;
import backend.State.Txn;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class GatewayPage {
    private GatewayPage() {}

    static final String PATH = "pg/pay";

    static void serve(WalletBackend b, HttpExchange ex) throws IOException {
        Map<String, String> form = fields(ex.getRequestURI().getRawQuery());
        boolean submit = "POST".equalsIgnoreCase(ex.getRequestMethod());
        if (submit) form.putAll(fields(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String html;
        int code = 200;
        synchronized (b.state) {
            Pending p = null;
            try { p = b.state.pending.get(Long.parseLong(form.getOrDefault("payId", ""))); } catch (NumberFormatException ignored) { }
            Customer cu = p == null ? null : b.state.customer(String.valueOf(p.info.get("for")));
            if (p == null || cu == null || !"CASH_IN".equals(p.useCase)) {
                code = 404;
                html = "<p>Payment not found or already completed</p>";
            } else if (!submit) {
                html = "<h1>Card payment</h1><p>Top up wallet " + cu.msisdn + " with " + p.amount + " " + State.CURRENCY + "</p>"
                        + "<form method=\"post\" action=\"" + PATH + "\"><input type=\"hidden\" name=\"payId\" value=\"" + p.id + "\">"
                        + "<input name=\"cardNumber\" placeholder=\"Card number\"><button type=\"submit\">Pay</button></form>";
            } else if (!form.getOrDefault("cardNumber", "").replace(" ", "").matches("\\d{16}")) {
                code = 400;
                html = "<p>Invalid card number</p>";
            } else {
                b.state.pending.remove(p.id);
                Txn t = b.state.credit("CASH_IN", cu, p.amount, "CARD");
                t.desc = "Wallet top-up by debit card";
                b.state.calls.add(PATH + " -> 0");
                html = "<h1>Payment successful</h1><p>Reference " + t.id + "</p>";
            }
        }
        byte[] out = ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> fields(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }
}
