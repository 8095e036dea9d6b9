/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): identity verification (eKYC).
 * An enrollment is opened for a number and ID, the captured ID result is stored on it, and it then
 * creates a mini or full wallet (with a temporary MPIN sent as the OTP), upgrades a wallet to full,
 * reactivates a suspended or inactive wallet, resets the MPIN, or moves a passport holder to a QID.
 */
package backend;

import backend.State.Customer;
import backend.WalletBackend.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class EkycRoutes {
    private EkycRoutes() {}

    static void register(WalletBackend b) {
        State st = b.state;

        b.on("ekyc/initiateEkyc", c -> {
            // A reset of the MPIN starts from the number alone: its ID is the one the scan reads.
            String id = "RESET_MPIN".equals(c.s("ekycType")) ? c.s("idNumber") : c.need("idNumber");
            Map<String, String> e = new LinkedHashMap<>();
            e.put("id", String.valueOf(st.nextId()));
            e.put("msisdn", c.s("msisdn"));
            e.put("idNumber", id);
            e.put("idType", c.s("idType"));
            e.put("type", c.s("ekycType"));
            e.put("accessToken", UUID.randomUUID().toString());
            st.enrollments.put(e.get("id"), e);
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "enrollmentId", e.get("id"),
                    "accessToken", e.get("accessToken"), "nonce", UUID.randomUUID().toString().substring(0, 8),
                    "faceSessionId", "FS" + e.get("id"), "ekycCategory", c.s("ekycType"), "minFaceMatchLevel", 80);
        });
        b.on("ekyc/captureId", c -> {
            Map<String, String> e = enrollment(st, c);
            String result = c.need("ekycResult");
            try {
                JsonElement j = JsonParser.parseString(result);
                if (j.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : j.getAsJsonObject().entrySet())
                        if (f.getValue().isJsonPrimitive()) e.put(f.getKey(), f.getValue().getAsString());
                    // The SDK's enrolment result: each scanned document's data; an enrolment opened from the number
                    // alone (a reset) is for the ID number the scan read.
                    JsonElement docs = j.getAsJsonObject().get("documents");
                    if (docs != null && docs.isJsonArray())
                        for (JsonElement d : docs.getAsJsonArray())
                            if (d.isJsonObject() && d.getAsJsonObject().has("data") && d.getAsJsonObject().get("data").isJsonObject())
                                for (Map.Entry<String, JsonElement> f : d.getAsJsonObject().getAsJsonObject("data").entrySet())
                                    if (f.getValue().isJsonPrimitive()) e.put(f.getKey(), f.getValue().getAsString());
                    if (e.get("idNumber").isEmpty() && e.containsKey("documentNumber")) e.put("idNumber", e.get("documentNumber"));
                }
            } catch (RuntimeException notJson) {
                e.put("result", result);
            }
            // A scan of another ID than the one the enrolment is for is refused; the customer may scan again.
            if (e.containsKey("documentNumber") && !e.get("documentNumber").equals(e.get("idNumber")))
                throw new Fail("00007", "The scanned ID does not match the ID entered", obj("retakeAllowed", true));
            e.put("captured", "true");
            Customer cu = st.customer(e.get("msisdn"));
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "retakeAllowed", false,
                    "continueToFullWallet", cu == null || !"FULL".equals(cu.walletType));
        });
        b.on("getKycDataById", c -> {
            String id = c.need("idNumber");
            Customer cu = null;
            for (Customer x : st.customers.values()) if (id.equals(x.qid)) cu = x;
            Map<String, String> e = null;
            for (Map<String, String> x : st.enrollments.values()) if (id.equals(x.get("idNumber")) && "true".equals(x.get("captured"))) e = x;
            if (cu == null && e == null) throw new Fail("10404", "No identity data found for " + id);
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "qid", id,
                    "msisdn", cu != null ? cu.msisdn : e.get("msisdn"), "firstName", cu != null ? cu.firstName : e.get("firstName"),
                    "middleName", cu != null ? cu.middleName : e.get("middleName"), "lastName", cu != null ? cu.lastName : e.get("lastName"),
                    "dateOfBirth", cu != null ? millis(cu.dob) : e.get("dateOfBirth"), "qidExpiryDate", cu != null ? cu.idExpiry : e.get("qidExpiryDate"),
                    "nationality", cu != null ? cu.nationality : e.get("nationality"), "countryName", null);
        });
        for (String p : new String[]{"ekyc/createMiniWalletCustomer", "ekyc/createFullWalletCustomer"}) {
            b.on(p, c -> {
                Map<String, String> e = captured(st, c);
                Map<String, String> f = fields(c);
                String msisdn = f.getOrDefault("msisdn", e.get("msisdn"));
                if (msisdn == null || msisdn.isEmpty()) throw new Fail("10002", "Missing field msisdn");
                if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet");
                String temp = String.format("%04d", (int) (st.nextId() % 10000));
                Customer cu = st.addCustomer(msisdn, temp, State.TEMP, "0");
                cu.ekycCustomer = true;
                cu.qid = e.get("idNumber");
                cu.idType = "7".equals(e.get("idType")) ? "PASSPORT" : "QID";
                cu.firstName = f.getOrDefault("firstName", e.getOrDefault("firstName", cu.firstName));
                cu.middleName = f.getOrDefault("middleName", e.getOrDefault("middleName", ""));
                cu.lastName = f.getOrDefault("lastName", e.getOrDefault("lastName", cu.lastName));
                cu.email = f.getOrDefault("email", "");
                if (p.endsWith("MiniWalletCustomer")) {
                    cu.walletType = "MINI";
                    cu.maxBalance = new BigDecimal("5000.00");
                }
                cu.kyc.putAll(f);
                st.otps.put(msisdn, new State.Otp(temp, "TEMP_PIN", st.clock()));
                e.put("customer", msisdn);
                return ok();
            });
        }
        b.on("ekyc/migrateToFullWalletCustomer", c -> {
            Customer cu = enrolled(st, captured(st, c));
            cu.walletType = "FULL";
            cu.maxBalance = new BigDecimal("50000.00");
            cu.kyc.putAll(fields(c));
            if (c.b("resetMpinRequired")) tempPin(st, cu);
            return ok();
        });
        b.on("ekyc/changeWalletStatus", c -> {
            Customer cu = enrolled(st, captured(st, c));
            cu.statusId = "2";
            cu.reasonId = "";
            boolean reset = c.b("resetMpinRequired");
            if (reset) tempPin(st, cu);
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "resetMpinSuccess", reset);
        });
        b.on("ekyc/resetMpin", c -> {
            tempPin(st, enrolled(st, captured(st, c)));
            return ok();
        });
        b.on("ekyc/updatePassportToQid", c -> {
            Map<String, String> e = captured(st, c);
            Customer cu = enrolled(st, e);
            if (!e.get("idNumber").matches("\\d{11}")) throw new Fail("10219", "Invalid QID");
            cu.idType = "QID";
            cu.qid = e.get("idNumber");
            if ("3".equals(cu.statusId)) { cu.statusId = "2"; cu.reasonId = ""; }
            return ok();
        });
    }

    /** A dd/MM/yyyy date (as customers keep their date of birth) in milliseconds, as the KYC replies send dates. */
    static String millis(String date) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try { return String.valueOf(f.parse(date).getTime()); } catch (java.text.ParseException notADate) { return date; }
    }

    /** Gives the customer a new temporary MPIN (sent as the OTP) that must be replaced at the next login. */
    static void tempPin(State st, Customer cu) {
        cu.mpin = String.format("%04d", (int) (st.nextId() % 10000));
        cu.credentialStatus = State.TEMP;
        cu.wrongPinCount = 0;
        cu.touchIdDevices.clear();
        st.otps.put(cu.msisdn, new State.Otp(cu.mpin, "TEMP_PIN", st.clock()));
    }

    static Map<String, String> enrollment(State st, Call c) {
        Map<String, String> e = st.enrollments.get(c.need("enrollmentId"));
        if (e == null) throw new Fail("10404", "Unknown enrollment");
        return e;
    }

    /** The enrollment, which must have its ID captured; 10404 otherwise. */
    static Map<String, String> captured(State st, Call c) {
        Map<String, String> e = enrollment(st, c);
        if (!"true".equals(e.get("captured"))) throw new Fail("10404", "The ID has not been verified yet");
        return e;
    }

    /** The existing customer the enrollment is for, whose ID must match. */
    static Customer enrolled(State st, Map<String, String> e) {
        Customer cu = st.customer(e.getOrDefault("msisdn", ""));
        if (cu == null) for (Customer x : st.customers.values()) if (x.qid.equals(e.get("idNumber"))) cu = x;
        if (cu == null) throw new Fail("14004", "This number is not registered for a wallet");
        if (!cu.qid.equals(e.get("idNumber")) && !"PASSPORT".equals(cu.idType)) throw new Fail("00007", "The ID does not match this wallet");
        return cu;
    }

    /** The fieldList as sent: a map of key to value, or a list of {key, value}. */
    static Map<String, String> fields(Call c) {
        Map<String, String> f = new LinkedHashMap<>();
        JsonElement l = c.body.get("fieldList");
        if (l == null || l.isJsonNull()) return f;
        if (l.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : l.getAsJsonObject().entrySet()) if (e.getValue().isJsonPrimitive()) f.put(e.getKey(), e.getValue().getAsString());
        } else if (l.isJsonArray()) {
            for (JsonElement e : l.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject();
                if (o.has("key") && o.has("value") && o.get("value").isJsonPrimitive()) f.put(o.get("key").getAsString(), o.get("value").getAsString());
            }
        }
        return f;
    }
}
