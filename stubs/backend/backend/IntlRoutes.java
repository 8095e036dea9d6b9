/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): international top-up,
 * international bill payments and gift vouchers (tf2/*, dtone/*), and the offers shop (voucher/*).
 * Operators and products are derived from the countries and FX rates in the state (a product of N in the
 * local currency costs N / rate in QAR); "recent" lists come from the customer's booked transactions.
 */
package backend;

import backend.State.Customer;
import backend.State.Txn;
import backend.WalletBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class IntlRoutes {
    private IntlRoutes() {}

    /** Local-currency face values of the top-up products. */
    static final int[] FACE = {100, 500, 1000};
    /** Operator kinds per country: suffix, name, service type. */
    static final String[][] OPERATORS = {{"MOB", "Mobile", "AIRTIME"}, {"DATA", "Data Bundles", "DATA_BUNDLE"}, {"GIFT", "Gift card", "GIFT_CARD"}, {"BILL", "Electricity", "BILL_PAYMENT"}, {"WATER", "Water", "BILL_PAYMENT"}, {"SSS", "Social security", "BILL_PAYMENT"}};
    /** Offers shop: id (also the brand's), brand, offer, price QAR, saving QAR, category, the brand's merchant PIN (its outlets' staff enter it). */
    static final String[][] OFFERS = {{"1", "Coffee House", "Two coffees", "20", "10", "1", "4321"}, {"2", "Burger Place", "Meal for two", "60", "30", "1", "5678"},
            {"3", "Cinema", "Two tickets", "70", "35", "2", "2468"}};

    static void register(WalletBackend b) {
        State st = b.state;

        // ---- countries ----
        for (String p : new String[]{"tf2/countries", "tf2/countriesForDataBundles"}) {
            b.on(p, c -> {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, String[]> e : foreign(st).entrySet()) a.add(TransferRoutes.keyValues(new String[][]{{e.getKey(), e.getValue()[0]}}).get(0));
                return ok("countries", a, "highRiskCountry", "");
            });
        }
        b.on("tf2/airtimeTopupCountries", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String[]> e : foreign(st).entrySet()) a.add(TransferRoutes.country(e.getKey(), e.getValue()));
            return ok("keyValueList", new JsonArray(), "selectBeanList", a);
        });
        b.on("tf2/getMsisdnInfo", c -> {
            String[] op = operatorOf(st, c.need("recepientMsisdn"));
            return ok("keyValueList", TransferRoutes.keyValues(new String[][]{{op[0], op[1]}}), "selectBeanList", new JsonArray());
        });
        for (String p : new String[]{"dtone/paymentCountriesList", "dtone/airtimeTopupCountries"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                JsonObject home = null;
                JsonArray recent = new JsonArray(), rest = new JsonArray();
                for (Map.Entry<String, String[]> e : foreign(st).entrySet()) {
                    JsonObject o = obj("countryId", e.getKey(), "countryCode", e.getKey(), "countryName", e.getValue()[0], "countryISDCode", "+" + e.getValue()[2],
                            "dataBundleSupports", true, "msisdnRegex", "^[0-9]{6,12}$");
                    if (e.getKey().equals(cu.nationality)) home = o;
                    boolean used = false;
                    for (Txn t : st.history(cu.msisdn)) if (e.getKey().equals(t.country)) used = true;
                    (used ? recent : rest).add(o);
                }
                return ok("homeCountry", home, "recentCountry", recent, "restOfTheWorld", rest);
            });
        }
        b.on("dtone/getGiftVouchersCountries", c -> {
            Customer cu = c.customer();
            JsonArray other = new JsonArray();
            JsonObject home = obj("sectionHeader", "Home", "countryCode", "QAT", "countryName", "Qatar");
            for (Map.Entry<String, String[]> e : foreign(st).entrySet()) {
                JsonObject o = obj("sectionHeader", "Other", "countryCode", e.getKey(), "countryName", e.getValue()[0]);
                if (e.getKey().equals(cu.nationality)) home = o; else other.add(o);
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "homeCountry", home, "otherCountryList", other);
        });

        // ---- services, operators, products ----
        // Without a country, the services of every country; "OTHERS" are the payable services besides top-ups and gift cards.
        b.on("tf2/countriesServices", c -> {
            JsonArray a = new JsonArray();
            for (String country : c.has("countryCode") ? java.util.List.of(c.s("countryCode")) : foreign(st).keySet()) {
                String[] ct = TransferRoutes.country(st, country);
                for (String[] o : OPERATORS)
                    if (c.s("serviceType").isEmpty() || c.s("serviceType").equalsIgnoreCase(o[2]) || c.s("serviceType").equals("OTHERS") && o[2].equals("BILL_PAYMENT"))
                        a.add(obj("serviceId", country + "-" + o[0], "countryId", country, "countryName", ct[0], "serviceType", o[2], "serviceName", o[1],
                                "currencyCode", ct[1], "countryCode", country, "logosUrl", "", "newServiceName", o[1]));
            }
            return ok("tf2Services", a);
        });
        b.on("tf2/services", c -> {
            String country = c.need("countryId");
            JsonArray a = new JsonArray();
            String[][] kv = new String[OPERATORS.length][];
            for (int i = 0; i < kv.length; i++) kv[i] = new String[]{country + "-" + OPERATORS[i][0], OPERATORS[i][1]};
            for (String[] o : OPERATORS) a.add(TransferRoutes.country(country + "-" + o[0], new String[]{o[1], o[2], country}));
            return ok("selectBeanList", a, "keyValueList", TransferRoutes.keyValues(kv));
        });
        for (String p : new String[]{"tf2/operators", "dtone/operators"}) {
            b.on(p, c -> {
                String[] op = operator(st, c.need("serviceId"));
                // A bill payment's operator (dtone) asks for the account number its bills are kept under.
                JsonArray sel = new JsonArray();
                if (p.startsWith("dtone")) {
                    JsonArray fields = single(obj("id", "ACCOUNT_ID", "label", "Account number", "type", "NUMBER", "regex", "^[0-9]{6,12}$", "editable", true));
                    sel.add(obj("id", op[0], "name", op[1], "spareValue", "Account number", "spareValue1", "^[0-9]{6,12}$", "fieldList", fields,
                            "prn", false, "multiVariableProductsOpe", op[0].endsWith("-SSS")));
                } else sel.add(obj("id", op[0], "name", op[1])); // a top-up service's operator (the top-up screen's operator row)
                return ok("keyValueList", TransferRoutes.keyValues(new String[][]{{op[0], op[1]}}), "selectBeanList", sel);
            });
        }
        b.on("tf2/operatorByMobileNumber", c -> {
            String[] op = operatorOf(st, c.need("destMsisdn"));
            return ok("keyValueList", TransferRoutes.keyValues(new String[][]{{op[0], op[1]}}), "operatorId", op[0], "operator", op[1], "country", op[2]);
        });
        b.on("tf2/products", c -> products(st, operator(st, c.need("operatorId"))));
        b.on("tf2/suggestedValues", c -> products(st, operator(st, c.need("operatorId"))));
        for (String p : new String[]{"tf2/openRangeAmount", "tf2/variableAmount"}) {
            b.on(p, c -> {
                // The amount screen asks for one unit of the payment's currency (its code as operatorId): the rate, to six places.
                String id = c.first("operatorId", "productId");
                if (st.fxRates.containsKey(id)) return ok("spareValue1", c.amount("localAmount").divide(st.rate(id), 6, RoundingMode.HALF_UP).toPlainString(),
                        "destCurrency", id, "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1] * 5), "incrementAmount", "1");
                String[] op = operator(st, id.split("-P")[0]);
                BigDecimal local = c.amount("localAmount"), rate = st.rate(op[3]);
                String qar = local.divide(rate, 2, RoundingMode.UP).toPlainString();
                return ok("destCurrency", op[3], "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1] * 5), "spareValue1", qar, "spare1", qar,
                        "operatorId", op[0], "operator", op[1], "country", op[2], "countryId", op[2]);
            });
        }
        // A bundle names its operator; airtime sends only the number, whose operator is found by its country code.
        b.on("dtone/getAirtimeBundleProducts", c -> {
            String[] op = c.has("operatorId") ? operator(st, c.s("operatorId")) : operatorOf(st, c.need("receiverMsisdn"));
            JsonArray a = productList(st, op);
            return ok("productsList", a, "recomList", a.size() > 0 ? single(a.get(0).getAsJsonObject()) : new JsonArray(), "minAmount", "1",
                    "maxAmount", String.valueOf(FACE[FACE.length - 1]), "countryId", op[2], "countryName", st.countries.get(op[2])[0], "operator", op[1],
                    "operatorId", op[0], "topupType", c.s("type"), "destCurrency", op[3], "skuid", op[0], "incrementAmount", "1");
        });
        b.on("dtone/getProductInfoByProductId", c -> {
            String[] op = operator(st, c.need("operatorId"));
            for (com.google.gson.JsonElement e : productList(st, op))
                if (e.getAsJsonObject().get("productId").getAsString().equals(c.s("productId")))
                    return ok("product", e, "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1]), "countryId", op[2], "countryName",
                            st.countries.get(op[2])[0], "operator", op[1], "operatorId", op[0], "topupType", c.s("type"), "destCurrency", op[3],
                            "skuid", op[0], "incrementAmount", "1");
            throw new Fail("10404", "Product not found");
        });
        for (String p : new String[]{"dtone/getProducts", "dtone/getGiftVoucherByOpProductId"}) {
            b.on(p, c -> {
                String[] op = operator(st, c.need("operatorId"));
                JsonArray a = productList(st, op);
                if (c.has("productId")) {
                    JsonArray f = new JsonArray();
                    for (com.google.gson.JsonElement e : a) if (e.getAsJsonObject().get("productId").getAsString().equals(c.s("productId"))) f.add(e);
                    a = f;
                }
                return ok("productsList", a, "products", a);
            });
        }
        for (String p : new String[]{"dtone/getGiftVouchersByCountry", "dtone/getPopularGiftVouchers", "dtone/searchGiftVouchers", "dtone/getPopularOperatorsOnRecentBuy"}) {
            b.on(p, c -> {
                JsonArray a = new JsonArray();
                String q = c.s("searchBy").toLowerCase();
                for (Map.Entry<String, String[]> e : foreign(st).entrySet()) {
                    if (c.has("countryCode") && !c.s("countryCode").equals(e.getKey())) continue;
                    String[] op = operator(st, e.getKey() + "-GIFT");
                    if (!q.isEmpty() && !op[1].toLowerCase().contains(q)) continue;
                    a.add(giftVoucher(st, op));
                }
                return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "vouchersList", a);
            });
        }
        b.on("dtone/getRecentGiftCards", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn))
                if (t.serviceProvider.endsWith("-GIFT")) a.add(giftVoucher(st, operator(st, t.serviceProvider)));
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "vouchersList", a);
        });
        b.on("dtone/getRecentAirtimeBundleList", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn)) {
                if (t.serviceProvider.isEmpty() || !(t.serviceProvider.endsWith("-MOB") || t.serviceProvider.endsWith("-DATA"))) continue;
                String[] op = operator(st, t.serviceProvider);
                a.add(obj("serviceId", op[0], "countryName", st.countries.get(op[2])[0], "countryCode", op[2], "operatorId", op[0], "operatorName", op[1],
                        "logosURL", "", "productId", t.reference, "productName", t.desc, "txnAmount", t.amount.toPlainString(), "localAmount", t.destAmount.toPlainString(),
                        "currency", op[3], "destAmount", t.destAmount.toPlainString(), "recepientNumber", t.payee, "topUpType", c.s("type")));
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "airtimeBundlesList", a);
        });
        b.on("dtone/recentPaymentProducts", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn)) {
                if (!t.serviceProvider.endsWith("-BILL")) continue;
                String[] op = operator(st, t.serviceProvider);
                // The fields it was paid with (the account alone for one booked without them); months in its product value make it multi-variable.
                JsonArray fields = new JsonArray();
                for (Map.Entry<String, String> f : (t.fields.isEmpty() ? Map.of("ACCOUNT_ID", t.payee) : t.fields).entrySet())
                    fields.add(f.getKey().endsWith("_DATE") ? obj("id", f.getKey(), "label", f.getKey().equals("FROM_DATE") ? "From month" : "To month", "type", f.getKey(), "value", f.getValue(), "editable", true)
                            : obj("id", f.getKey(), "label", "Account number", "type", "NUMBER", "regex", "^[0-9]{6,12}$", "value", f.getValue(), "editable", true));
                a.add(obj("category", "BILL_PAYMENT", "countryCode", op[2], "countryName", st.countries.get(op[2])[0], "operatorId", op[0], "operatorName", op[1],
                        "productDesc", t.desc, "serviceId", op[0], "productId", t.productId, "productName", t.desc, "price", t.amount.toPlainString(),
                        "customerId", Long.parseLong(cu.customerId), "currency", op[3], "txnAmount", t.amount.toPlainString(), "productValue", t.destAmount.toPlainString(),
                        "multiVariableProductsOpe", t.productValue.split(":").length == 3, "fieldList", fields));
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "paymentProductList", a);
        });
        // A fixed product (OPERATOR-P<face>) is paid at its price, with no statement; any other product asks for the account's statement.
        b.on("dtone/verifyStatementInquiry", c -> {
            operator(st, c.need("operatorId"));
            boolean fixed = c.s("productId").contains("-P");
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "invokeStmtInquiry", !fixed, "partialPayment", false,
                    "excessPayment", false, "exactPayment", true, "amountEditable", false, "pastDue", false, "txnAmount",
                    fixed ? productPrice(st, c.s("productId")).toPlainString() : null);
        });
        b.on("dtone/statementInquiry", c -> {
            String account = c.need("accountNumber");
            BigDecimal due = st.bills.get(account);
            if (due == null) throw new Fail("10404", "No statement found for " + account);
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "amount", due.toPlainString(), "currency", State.CURRENCY,
                    "reference", "ST" + account, "dueDate", String.valueOf(st.clock() + 10 * WalletRoutes.DAY), "statementDate", String.valueOf(st.clock()),
                    "allowPayment", due.signum() > 0);
        });

        // ---- offers shop ----
        b.on("voucher/getVoucherInfo", c -> {
            Customer cu = c.customer();
            JsonArray cats = new JsonArray();
            cats.add(obj("icon", "", "id", 1, "name", "Food"));
            cats.add(obj("icon", "", "id", 2, "name", "Entertainment"));
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "voucherCategories", cats,
                    "vouchers", offers(st, cu, ""), "purchasedVouchers", purchased(st, cu, false));
        });
        b.on("voucher/getBuyOffers", c -> ok("vouchers", offers(st, c.customer(), c.s("categoryId"))));
        b.on("voucher/getVoucherDetails", c -> {
            String[] o = offer(c.need("ooredooMoneyVoucherId"));
            JsonObject v = offerJson(st, c.customer(), o);
            // The terms are a page the app opens in its web view: the offer's own, as a data: URL.
            String terms = "<h1>" + o[1] + ": " + o[2] + "</h1><p>Valid for 30 days at any " + o[1] + " outlet.</p>";
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "voucher", v,
                    "termsAndConditions", "data:text/html," + URLEncoder.encode(terms, StandardCharsets.UTF_8).replace("+", "%20"));
        });
        // "archive" asks for the offers already used or expired; the voucher info lists the others.
        b.on("voucher/getPurchasedOffers", c -> ok("purchasedVouchers", purchased(st, c.customer(), "archive".equals(c.s("filter")))));
        // A brand's outlets: one in each store area, numbered brand * 100 + n.
        b.on("voucher/getOutletsByBrandId", c -> {
            String[] o = offer(c.need("brandId"));
            JsonArray a = new JsonArray();
            int i = 1;
            for (String area : st.areas.keySet()) a.add(obj("name", o[1] + " " + area, "outletId", Integer.parseInt(o[0]) * 100 + i++));
            return ok("outlets", a);
        });
        // The offer is used at one of its brand's outlets, whose staff enter the brand's merchant PIN.
        b.on("voucher/redeemOffer", c -> {
            Customer cu = c.customer();
            Map<String, String> m = cu.item("OFFER", "orderId", c.need("ooredooMoneyVoucherOrderId"));
            if (m == null) throw new Fail("20400", "Voucher not found");
            if ("1".equals(m.get("redeemed"))) throw new Fail("10195", "This voucher was already used");
            String[] o = offer(m.get("offerId"));
            int outlet = Integer.parseInt(c.need("outletId"));
            if (outlet / 100 != Integer.parseInt(o[0]) || outlet % 100 < 1 || outlet % 100 > st.areas.size()) throw new Fail("20404", "Please select an outlet of " + o[1]);
            if (!c.need("pin").equals(String.valueOf(Integer.parseInt(o[6])))) throw new Fail("20401", "The merchant PIN is not correct");
            m.put("redeemed", "1");
            m.put("usedOn", String.valueOf(st.clock()));
            m.put("outletId", c.s("outletId"));
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "confimationNumber", "C" + m.get("orderId"),
                    "shareText", "Redeemed " + offer(m.get("offerId"))[2]);
        });
    }

    /** Records the offers bought through voucher/purchaseOfferAuth (called by the payment step) for their owner: the buyer, or whom it was bought for. */
    static void recordOffer(State st, Customer buyer, Customer cu, Txn t, String offerId) {
        Map<String, String> m = new LinkedHashMap<>();
        if (buyer != cu) {
            m.put("purchaser", buyer.customerId);
            m.put("type", "GIFT");
        }
        m.put("orderId", String.valueOf(st.nextId()));
        m.put("offerId", offerId);
        m.put("txnId", String.valueOf(t.id));
        m.put("created", String.valueOf(t.time));
        m.put("redeemed", "0");
        cu.items("OFFER").add(m);
    }

    static Map<String, String[]> foreign(State st) {
        Map<String, String[]> m = new LinkedHashMap<>(st.countries);
        m.remove("QAT");
        return m;
    }

    /** Operator by id (COUNTRY-KIND): {id, name, country, currency}. */
    static String[] operator(State st, String id) {
        String[] p = id.split("-");
        String[] ct = st.countries.get(p[0]);
        if (ct != null && p.length == 2) for (String[] o : OPERATORS) if (o[0].equals(p[1])) return new String[]{id, ct[0] + " " + o[1], p[0], ct[1]};
        throw new Fail("10404", "Unknown operator " + id);
    }

    /** The mobile operator of an international number, by its country calling code. */
    static String[] operatorOf(State st, String msisdn) {
        String n = msisdn.replaceAll("^(\\+|00)", "");
        for (Map.Entry<String, String[]> e : foreign(st).entrySet())
            if (n.startsWith(e.getValue()[2])) return operator(st, e.getKey() + "-MOB");
        throw new Fail("10404", "No operator found for " + msisdn);
    }

    static JsonArray productList(State st, String[] op) {
        JsonArray a = new JsonArray();
        BigDecimal rate = st.rate(op[3]);
        for (int f : FACE) {
            String qar = BigDecimal.valueOf(f).divide(rate, 2, RoundingMode.UP).toPlainString();
            a.add(obj("productId", op[0] + "-P" + f, "productName", op[1] + " " + f + " " + op[3], "description", f + " " + op[3], "senderValue", qar,
                    "receiverValue", String.valueOf(f), "currency", op[3], "wholesalePrice", qar, "productType", "FIXED", "destAmount", String.valueOf(f),
                    "localValue", String.valueOf(f)));
        }
        return a;
    }

    /** The price in QAR of a product by its id (OPERATOR-P<face>). */
    static BigDecimal productPrice(State st, String productId) {
        for (com.google.gson.JsonElement e : productList(st, operator(st, productId.split("-P")[0])))
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return new BigDecimal(e.getAsJsonObject().get("senderValue").getAsString());
        throw new Fail("10404", "Product not found");
    }

    static JsonObject products(State st, String[] op) {
        JsonArray sel = new JsonArray();
        // A water bill is paid by its statement: one variable product, whose amount is the account's statement.
        if (op[0].endsWith("-WATER"))
            return ok("selectBeanList", sel, "keyValueList", new JsonArray(), "topupType", "VARIABLE", "varibaleProductsList", single(obj("skuid", op[0], "name", op[1],
                    "productDesc", op[1], "destCurrency", op[3], "operatorId", op[0], "operator", op[1], "country", st.countries.get(op[2])[0], "countryId", op[2],
                    "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1] * 5), "incrementAmount", "1", "invokeStmtInquiry", true, "pastDue", false,
                    "partialPayment", false, "excessPayment", false, "exactPayment", true, "amountEditable", false)));
        // Social security is paid over months: one variable product of a monthly amount, whose fields are the account and the months.
        if (op[0].endsWith("-SSS")) {
            JsonArray fields = single(obj("id", "ACCOUNT_ID", "label", "Account number", "type", "NUMBER", "regex", "^[0-9]{6,12}$", "editable", true));
            for (String f : new String[]{"FROM_DATE", "TO_DATE"}) fields.add(obj("id", f, "label", f.equals("FROM_DATE") ? "From month" : "To month", "type", f, "editable", true));
            return ok("selectBeanList", sel, "keyValueList", new JsonArray(), "topupType", "VARIABLE", "varibaleProductsList", single(obj("skuid", op[0], "name", op[1] + " monthly",
                    "productDesc", op[1], "destCurrency", op[3], "operatorId", op[0], "operator", op[1], "country", st.countries.get(op[2])[0], "countryId", op[2],
                    "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1] * 5), "incrementAmount", "1", "fieldList", fields, "amountEditable", true)));
        }
        for (com.google.gson.JsonElement e : productList(st, op)) {
            JsonObject p = e.getAsJsonObject();
            // A fixed product as the product screen's row reads it: price in QAR (its price button), local amount, price in QAR, name (the legacy list's row title).
            sel.add(obj("id", p.get("productId").getAsString(), "name", p.get("productName").getAsString(), "spareValue", p.get("senderValue").getAsString(),
                    "spareValue1", p.get("receiverValue").getAsString(), "spareValue2", p.get("senderValue").getAsString(), "spareValue3", "",
                    "spareValue4", p.get("productName").getAsString(), "spareValue6", ""));
        }
        // The others: fixed products only.
        return ok("selectBeanList", sel, "keyValueList", new JsonArray(), "topupType", "FIXED", "varibaleProductsList", new JsonArray(), "destCurrency", op[3], "operatorId", op[0], "operator", op[1],
                "country", st.countries.get(op[2])[0], "countryId", op[2], "minAmount", "1", "maxAmount", String.valueOf(FACE[FACE.length - 1]));
    }

    static JsonObject giftVoucher(State st, String[] op) {
        return obj("operatorId", op[0], "operatorName", op[1], "productId", op[0] + "-P" + FACE[0], "productName", op[1], "productDescription", op[1],
                "countryCode", op[2], "countryName", st.countries.get(op[2])[0], "logosUrl", "", "currency", op[3], "minAmount", String.valueOf(FACE[0]),
                "maxAmount", String.valueOf(FACE[FACE.length - 1]));
    }

    static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static String[] offer(String id) {
        for (String[] o : OFFERS) if (o[0].equals(id)) return o;
        throw new Fail("10404", "Offer not found");
    }

    /** An offer as the customer may buy it: one, or none until 30 days after the customer's last own purchase of it (buyAgainOn, millis). */
    static JsonObject offerJson(State st, Customer cu, String[] o) {
        long buyAgainOn = 0;
        for (Map<String, String> m : cu.items("OFFER"))
            if (m.get("offerId").equals(o[0]) && !m.containsKey("purchaser")) buyAgainOn = Math.max(buyAgainOn, Long.parseLong(m.get("created")) + 30 * WalletRoutes.DAY);
        boolean available = buyAgainOn <= st.clock();
        return obj("brandId", Integer.parseInt(o[0]), "brandLogo", "", "brandName", o[1], "buyAgainOn", available ? 0L : buyAgainOn, "details", o[2], "endDateTime", st.clock() + 30 * WalletRoutes.DAY,
                "expiredAt", st.clock() + 30 * WalletRoutes.DAY, "ooredooMoneyVoucherId", Integer.parseInt(o[0]), "offerName", o[2], "price", Integer.parseInt(o[3]) * 100,
                "quantity", available ? 1 : 0, "savingAmount", Integer.parseInt(o[4]) * 100, "startDateTime", st.clock() - WalletRoutes.DAY, "subtext", "Save " + o[4] + " QAR");
    }

    static JsonArray offers(State st, Customer cu, String category) {
        JsonArray a = new JsonArray();
        for (String[] o : OFFERS) if (category.isEmpty() || category.equals(o[5])) a.add(offerJson(st, cu, o));
        return a;
    }

    static JsonArray purchased(State st, Customer cu, boolean archived) {
        JsonArray a = new JsonArray();
        for (Map<String, String> m : cu.items("OFFER")) {
            String[] o = offer(m.get("offerId"));
            long created = Long.parseLong(m.get("created"));
            if (archived != ("1".equals(m.get("redeemed")) || created + 30 * WalletRoutes.DAY < st.clock())) continue;
            a.add(obj("brandLogo", "", "brandName", o[1], "createdAt", created, "expiredAt", created + 30 * WalletRoutes.DAY,
                    "ooredooMoneyVoucherOrderId", Long.parseLong(m.get("orderId")), "ooredooMoneyVoucherId", Integer.parseInt(o[0]),
                    "outletId", m.containsKey("outletId") && !m.get("outletId").isEmpty() ? Integer.parseInt(m.get("outletId")) : 0, "price", Integer.parseInt(o[3]) * 100,
                    "purchaserWalletId", Long.parseLong(m.getOrDefault("purchaser", cu.customerId)), "receiverWalletId", Long.parseLong(cu.customerId),
                    "redeemed", Integer.parseInt(m.get("redeemed")), "savingAmount", Integer.parseInt(o[4]) * 100, "status", WalletBackend.statusObj("0", "Success"),
                    "transactionId", Long.parseLong(m.get("txnId")), "type", m.getOrDefault("type", "PURCHASED"), "usedOn", m.containsKey("usedOn") ? Long.parseLong(m.get("usedOn")) : 0L,
                    "voucher", offerJson(st, cu, o)));
        }
        return a;
    }
}
