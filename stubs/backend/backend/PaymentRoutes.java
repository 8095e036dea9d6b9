/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): payments. Two-step payments
 * (preAuth holds the amount and fee, auth checks the OTP and books it) for bills, top-ups, data and
 * voucher products, merchants and QR, Karwa, domestic-worker salary, international top-up, virtual-card
 * funding and cash-out vouchers; cash-in by debit card; product and merchant lists; scheduled and saved
 * payments; virtual cards; sub-wallets; domestic workers; referrals; store locations and lookups.
 */
package backend;

import backend.State.Customer;
import backend.State.Pending;
import backend.State.Txn;
import backend.WalletBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.TransferRoutes.checkOtp;
import static backend.TransferRoutes.txnReply;
import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class PaymentRoutes {
    private PaymentRoutes() {}

    static final String[] AMOUNT = {"Amount", "amount", "rechargeAmount", "price", "localAmount", "productValue"};
    /** The services of each product kind as the top-up home lists them (key HALA), and its denominations' topupType. */
    static final Map<String, String[]> SERVICES = Map.of("topup", new String[]{"TOPUP", "HALA_TOPUP"},
            "dataRecharge", new String[]{"DATA_RECHARGE", "DATA_RECHARGE"}, "flexiCard", new String[]{"FLEXI_CARD", "FLEXI_CARD"},
            "dawli", new String[]{"DAWLI", "DAWLI_CARD"}, "passport", new String[]{"PASSPORT", "PASSPORT_VOUCHER"},
            "hala2In1", new String[]{"HALA_2IN1", "HALA_2IN1"}, "halaVoice", new String[]{"HALA_VOICE", "HALA_VOICE"},
            "hala5G", new String[]{"HALA_5G", "HALA_5G"}, "halaSmartCard", new String[]{"HALA_SMART_CARD", "HALA_SMART_CARD"});
    static final String[] PAYEE = {"Payee", "payeeMsisdn", "recepientMsisdn", "recepientNumber", "dwMsisdn", "thirdPartyId", "merchantCode", "tripId", "voucherType", "msisdn", "productId", "payeePiId", "payerPiId", "domesticWorkerId"};

    static void register(WalletBackend b) {
        State st = b.state;

        // ---- two-step payments ----
        String[][] pairs = {{"billPay/preAuth", "billPay/auth", "BILL"}, {"topup/preAuth", "topup/auth", "TOPUP"},
                {"dataRecharge/preAuth", "dataRecharge/auth", "TOPUP"}, {"hala2in1/preAuth", "hala2in1/auth", "TOPUP"},
                {"hala5G/preAuth", "hala5G/auth", "TOPUP"}, {"halaVoice/preAuth", "halaVoice/auth", "TOPUP"},
                {"easyPay/preAuth", "easyPay/auth", "LOCAL_BANK"}, {"dawliCard/preAuth", "dawliCard/auth", "VOUCHER"},
                {"passportVoucher/preAuth", "passportVoucher/auth", "VOUCHER"}, {"halaSmartCard/preAuth", "halaSmartCard/auth", "VOUCHER"},
                {"flexiCard/preAuth", "flexiCard/auth", "VOUCHER"}, {"dwSalary/preAuth", "dwSalary/auth", "DW_SALARY"},
                {"karwa/preAuth", "karwa/auth", "MERCHANT"}, {"voucher/preAuth", "voucher/auth", "VOUCHER"},
                {"voucher/purchaseOfferPreAuth", "voucher/purchaseOfferAuth", "VOUCHER"}, {"tf2/preAuth", "tf2/auth", "TOPUP"},
                {"payment/billPayment", "payment/billPaymentConfirm", "MERCHANT"}, {"issueNewVCTxn", "issueNewVCTxnConfirm", "VC"}};
        for (String[] p : pairs) twoStep(b, p[0], p[1], p[2]);
        // The postpaid bill sends billPay/auth twice: first without an otp for the amount it will pay
        // (held for the review, as a preAuth), then with the otp, which books the held amount.
        WalletBackend.Route billAuth = b.route("billPay/auth");
        b.on("billPay/auth", c -> {
            if (c.has("otp")) return billAuth.handle(c);
            Customer cu = c.customer();
            String account = State.account(c.need("Payee"));
            BigDecimal due = st.bills.get(account), amount = c.amount(AMOUNT);
            if (due == null || due.signum() == 0) throw new Fail("10404", "No bill is due on " + account);
            if (amount.compareTo(due) > 0) throw new Fail("10162", "The amount is more than the bill due");
            st.pending.values().removeIf(h -> h.payer.equals(cu.msisdn) && "billPay/auth".equals(h.info.get("pair")));
            Pending p = st.hold("BILL", cu, account, amount, st.fee("BILL", amount));
            p.info.put("name", "Bill " + account);
            p.info.put("pair", "billPay/auth");
            return txnReply(st, cu, p, null, true);
        });

        b.on("billPay/getBill", c -> {
            Customer cu = c.customer();
            String account = State.account(c.need("Payee"));
            BigDecimal due = st.bills.get(account);
            if (due == null || due.signum() == 0) throw new Fail("10404", "No bill is due on " + account);
            Pending p = st.hold("BILL", cu, account, due, st.fee("BILL", due));
            p.info.put("name", "Bill " + account);
            p.info.put("pair", "billPay/auth");
            return txnReply(st, cu, p, null, false);
        });
        b.on("payment/getBillInformation", c -> {
            Customer cu = c.customer();
            String account = c.first("thirdPartyId", "accountNumber", "Payee");
            BigDecimal due = st.bills.get(account);
            if (due == null) throw new Fail("10404", "No bill found for " + account);
            Pending p = st.hold("MERCHANT", cu, account, due, st.fee("MERCHANT", due));
            p.info.put("pair", "payment/billPaymentConfirm");
            p.info.put("name", merchantName(st, c.s("merchantCode")));
            return txnReply(st, cu, p, null, false);
        });
        b.on("payment/getAllMerchants", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String[]> e : st.merchants.entrySet())
                a.add(obj("merchantId", e.getKey(), "thirdPartyMerchantId", e.getKey(), "merchantName", e.getValue()[0], "merchantType", e.getValue()[1],
                        "fixedAmount", e.getValue()[2], "partialPaymentAllowed", true, "paymentType", "ONLINE", "enabled", "Y",
                        "mpinAuthRequired", "N", "otpAuthRequired", "N", "smartCardMinAmount", st.minTxnAmount.toPlainString(),
                        "smartCardMaxAmount", st.maxTxnAmount.toPlainString()));
            return ok("merchantList", a);
        });
        // A taxi's QR is a link to its trip (".../<tripId>" or "?tripId=<tripId>"); the fare is the bill kept under the trip's id
        // (in hundredths, as the scanner divides it).
        b.on("karwa/processQRData", c -> {
            c.customer();
            String qr = c.need("qrData");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]tripId=([^&]+)|/([^/?]+)$").matcher(qr);
            String trip = m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : "";
            BigDecimal fare = st.bills.get(trip);
            if (fare == null || fare.signum() == 0) throw new Fail("10404", "No unpaid taxi trip for this code");
            return ok("respBean", obj("tripData", qr, "tripId", trip, "tripType", 1, "amount", fare.movePointRight(2).intValue()));
        });
        for (String p : new String[]{"payment/processQRData", "payment/processQMPQRData"}) {
            b.on(p, c -> {
                c.customer();
                String qr = c.need("qrData");
                Map<String, String> f = emv(qr);
                String merchant = f.getOrDefault("59", "");
                if (merchant.isEmpty()) throw new Fail("10404", "The QR code is not a payment code");
                String amount = f.getOrDefault("54", "");
                // A payee account (tag 26's first field) that is a customer's number makes it a wallet code.
                String account = f.getOrDefault("26", "");
                boolean wallet = account.length() > 4 && st.customer(account.substring(4)) != null;
                return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null,
                        "respBean", obj("payloadIndicator", 1, "pointOfInitiation", amount.isEmpty() ? 11 : 12, "globUniqIdentifier", f.getOrDefault("26", ""),
                                "merAccInfo", f.getOrDefault("26", ""), "countryCode", f.getOrDefault("58", "QA"), "countryName", "Qatar",
                                "currencyCode", f.getOrDefault("53", "634"), "currencyName", State.CURRENCY, "merName", merchant,
                                "merCity", f.getOrDefault("60", "Doha"), "category", wallet ? "OOREDOOWALLET" : f.getOrDefault("52", "0000"), "p2pForServiceEnabled", false,
                                "qmpQRCode", p.contains("QMP"), "amount", amount.isEmpty() ? null : (int) Math.round(Double.parseDouble(amount) * 100),
                                "mobileNumber", f.get("62"), "terminalId", f.getOrDefault("62", "")));
            });
        }

        // ---- products ----
        b.on("topupServices", c -> {
            JsonArray a = new JsonArray();
            for (String kind : kinds(st)) if (SERVICES.containsKey(kind)) a.add(kv("HALA", SERVICES.get(kind)[0]));
            return ok("services", a);
        });
        b.on("dataRecharge/getDenominations", c -> {
            String type = c.s("denominationType").isEmpty() ? "dataRecharge" : c.s("denominationType");
            JsonArray a = new JsonArray();
            for (String[] pr : st.products) if (pr[1].equalsIgnoreCase(type)) a.add(denomination(pr, c.s("payeeMsisdn")));
            return ok("topupDenominations", a);
        });
        b.on("dataRecharge/shahryHalaDenominations", c -> {
            JsonObject hala = new JsonObject();
            for (String kind : kinds(st)) {
                JsonArray a = new JsonArray();
                for (String[] pr : st.products) if (pr[1].equals(kind)) a.add(denomination(pr, ""));
                hala.add(kind, a);
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "shahry", new JsonObject(), "hala", hala);
        });
        b.on("halaTopupMinMaxAmounts", c -> ok("halaMinAmount", st.minTxnAmount.toPlainString(), "halaMaxAmount", "500"));
        b.on("validateSubscription", c -> {
            Customer cu = st.customer(c.need("msisdn"));
            String type = cu == null || cu.subscriptionType.equalsIgnoreCase("PREPAID") ? "Prepaid" : "Postpaid";
            return ok("description", type, "type", type);
        });

        // ---- scheduled and saved payments ----
        for (String p : new String[]{"billPay/addSchedule", "tf2/persistTf2CustSchdPay"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(st.nextId()));
                m.put("billerId", c.first("billerId", "serviceId", "serviceType"));
                m.put("identification", c.first("identification", "recepientMobile", "recepientNumber"));
                m.put("amount", c.amount("amount").toPlainString());
                m.put("payType", c.first("payType", "paymentType"));
                m.put("paymentDate", c.first("paymentDate", "startDate"));
                m.put("paymentDay", c.first("startDay", "paymentDate"));
                m.put("group", p.startsWith("tf2") ? "internationalTopUp" : "hala");
                if (c.s("paymentCategory").equals("INTERNATIONAL_PAYMENTS")) {
                    // an international bill's schedule: its account is the first field entered, its day the start date's first number
                    JsonArray fields = c.body.has("fields") ? c.body.getAsJsonArray("fields") : new JsonArray();
                    m.put("billerId", "INTERNATIONAL_PAYMENTS");
                    m.put("identification", fields.size() > 0 ? fields.get(0).getAsJsonObject().get("value").getAsString() : "");
                    m.put("paymentDay", String.valueOf(Integer.parseInt(c.need("startDate").split("\\D")[0])));
                    m.put("accountIdLabel", c.s("providerName"));
                    m.put("group", "internationalPayments");
                }
                m.put("dateCreation", String.valueOf(st.clock()));
                cu.items("SCHEDULE").add(m);
                return ok("billPayId", m.get("id"), "dateCreation", m.get("dateCreation"));
            });
        }
        b.on("billPay/updateSchedule", c -> {
            Customer cu = c.customer();
            Map<String, String> m = cu.item("SCHEDULE", "id", c.need("billPayId"));
            if (m == null) throw new Fail("20400", "Schedule not found");
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            m.put("amount", c.amount("amount").toPlainString());
            m.put("payType", c.s("payType"));
            m.put("paymentDate", c.s("paymentDate"));
            return ok();
        });
        b.on("billPay/deleteSchedule", c -> {
            Customer cu = c.customer();
            if (!cu.items("SCHEDULE").removeIf(m -> m.get("id").equals(c.s("billPayId")))) throw new Fail("20400", "Schedule not found");
            return ok();
        });
        b.on("billpay/recurringPayments", c -> {
            Customer cu = c.customer();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (String g : new String[]{"shahryPayments", "halaPayments", "internationalPayments", "internationalTopUp"}) groups.put(g, new JsonArray());
            for (Map<String, String> m : cu.items("SCHEDULE"))
                groups.getOrDefault(m.get("group").equals("hala") ? "halaPayments" : m.get("group"), groups.get("halaPayments"))
                        .add(obj("id", m.get("id"), "customerId", cu.customerId, "identification", m.get("identification"), "billerId", m.get("billerId"),
                                "qid", "", "payType", m.get("payType"), "amount", m.get("amount"), "paymentDay", m.get("paymentDay"),
                                "dateCreation", m.get("dateCreation"), "paymentDate", m.get("paymentDate"), "nextPaymentDate", m.get("paymentDate"),
                                "destCurrency", State.CURRENCY, "duration", m.getOrDefault("duration", ""), "accountIdLabel", m.getOrDefault("accountIdLabel", ""), "multiVariableProductsOpe", false, "durationDesc", ""));
            JsonObject o = ok();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        b.on("saveCustomerPaymentDetails", c -> {
            Customer cu = c.customer();
            String merchant = c.need("merchantId"), id = c.need("thirdPartyId");
            if (cu.item("SAVED", "key", merchant + "|" + id) == null) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("key", merchant + "|" + id); m.put("merchantId", merchant); m.put("thirdPartyId", id);
                cu.items("SAVED").add(m);
            }
            return ok();
        });
        b.on("deleteCustomerPaymentDetails", c -> {
            Customer cu = c.customer();
            if (!cu.items("SAVED").removeIf(m -> m.get("key").equals(c.s("merchantId") + "|" + c.s("thirdPartyId")))) throw new Fail("20400", "Saved payment not found");
            return ok();
        });
        b.on("getCustomerPaymentDetails", c -> {
            Customer cu = c.customer();
            JsonArray karwa = new JsonArray(), dps = new JsonArray();
            for (Map<String, String> m : cu.items("SAVED")) {
                if (c.has("merchantId") && !c.s("merchantId").equals(m.get("merchantId"))) continue;
                JsonObject o = obj("customerId", cu.customerId, "merchantId", m.get("merchantId"), "merchantName", merchantName(st, m.get("merchantId")),
                        "labelName", m.get("thirdPartyId"), "thirdPartyId", m.get("thirdPartyId"), "active", true);
                (m.get("merchantId").startsWith("KARWA") ? karwa : dps).add(o);
            }
            return ok("karwaPayments", karwa, "dpspayments", dps);
        });

        // ---- cash-out vouchers and cash-in ----
        b.on("GetVoucherPreAuth", c -> {
            Customer cu = c.customer();
            BigDecimal amount = c.amount("amount");
            Pending p = st.hold("CASH_OUT", cu, cu.msisdn, amount, st.fee("CASH_OUT", amount));
            p.info.put("pair", "GetVoucherAuth");
            return txnReply(st, cu, p, null, true);
        });
        b.on("GetVoucherAuth", c -> {
            Customer cu = c.customer();
            Pending p = latestPending(st, c, cu, "GetVoucherAuth");
            st.checkOtp(cu.msisdn, c.need("otp"));
            st.pending.remove(p.id);
            Txn t = st.book("CASH_OUT", cu, cu.msisdn, p.amount, p.fee);
            t.desc = "Cash-out voucher";
            Map<String, String> v = new LinkedHashMap<>();
            v.put("serial", String.valueOf(st.nextId()));
            v.put("code", String.format("%08d", (t.id * 7919) % 100_000_000));
            v.put("amount", p.amount.toBigInteger().toString());
            v.put("txnId", String.valueOf(t.id));
            v.put("status", "1");
            v.put("created", String.valueOf(st.clock()));
            cu.items("VOUCHER").add(v);
            return txnReply(st, cu, null, t, false);
        });
        b.on("cashout/getVoucherList", c -> {
            Customer cu = c.customer();
            JsonArray active = new JsonArray(), prev = new JsonArray();
            for (Map<String, String> v : cu.items("VOUCHER")) (v.get("status").equals("1") ? active : prev).add(voucher(cu, v));
            return ok("activeVouchers", active, "prevVouchers", prev);
        });
        b.on("cashout/resendVoucherCode", c -> {
            Customer cu = c.customer();
            Map<String, String> v = cu.item("VOUCHER", "txnId", c.need("txnId"));
            if (v == null || !v.get("status").equals("1")) throw new Fail("20400", "Voucher not found");
            st.notify(cu, "CASH_OUT", "Cash-out voucher", "Your voucher code is " + v.get("code"));
            return ok();
        });
        b.on("CancelVoucherTransaction", c -> {
            Customer cu = c.customer();
            Map<String, String> v = cu.item("VOUCHER", "serial", c.need("voucherSerialNumber"));
            if (v == null || !v.get("status").equals("1")) throw new Fail("20400", "Voucher not found or already used");
            v.put("status", "3");
            st.credit("CASH_OUT", cu, new BigDecimal(v.get("amount")), "REFUND").desc = "Cash-out voucher cancelled";
            return ok();
        });
        b.on("getTxnStatus", c -> {
            Customer cu = c.customer();
            Txn t = null;
            for (Txn x : st.history(cu.msisdn)) if (x.preAuthId != 0 && String.valueOf(x.preAuthId).equals(c.s("txnId").trim())) t = x;
            if (t == null) t = TransferRoutes.ownTxn(st, cu, c.need("txnId"));
            Map<String, String> v = cu.item("VOUCHER", "txnId", String.valueOf(t.id));
            JsonObject o = ok("txnId", String.valueOf(t.id), "txnAmount", t.amount.toPlainString(), "txnFee", t.fee.toPlainString(),
                    "txnCurrency", State.CURRENCY, "txnDate", t.time, "txnStatus", t.status, "txnRef", t.reference, "txnType", t.useCase,
                    "expiryDate", String.valueOf(t.time + 7 * WalletRoutes.DAY), "voucherAmount", t.amount.intValue(), "voucherStatusId", 0,
                    "customerId", Integer.parseInt(cu.customerId), "shareText", t.desc, "transaction", TransferRoutes.irStatus(t),
                    "tripId", t.reference.startsWith("karwa/") ? t.payee : null);
            if (t.useCase.equals("P2P")) { // a wallet transfer: its recipient and share text, as the transfer's own reply gives them
                String[] name = t.benfName.split(" ", 2);
                o.addProperty("firstName", name[0]);
                o.addProperty("lastName", name.length > 1 ? name[1] : "");
                o.addProperty("benfMobileNumber", t.payee);
                o.addProperty("shareText", TransferRoutes.shareText(t));
            }
            Map<String, String> sub = cu.item("SUBSCRIPTION", "txnId", String.valueOf(t.id));
            if (sub != null) o.addProperty("voucherCode", sub.get("code"));
            if (v != null) {
                o.addProperty("voucherSerialNumber", v.get("serial"));
                o.addProperty("voucherNumber", v.get("code"));
                o.addProperty("voucherStatusId", Integer.parseInt(v.get("status")));
                o.addProperty("voucherStatusDesc", voucherStatus(v.get("status")));
                o.addProperty("requestDate", v.get("created"));
                // a voucher not yet withdrawn, cancelled or expired is a cash-out still in process
                if (v.get("status").equals("1")) o.addProperty("txnStatus", "Inprocess");
            }
            return o;
        });
        for (String p : new String[]{"cashInByDCPreAuth", "qnbPgPreAuth"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                BigDecimal amount = c.amount("Amount", "amount");
                if (cu.balance.add(amount).compareTo(cu.maxBalance) > 0) throw new Fail("10155", "Wallet balance limit exceeded");
                Pending pd = new Pending(st.nextId(), "CASH_IN", "CARD", cu.msisdn, amount, BigDecimal.ZERO);
                pd.info.put("for", cu.msisdn);
                st.pending.put(pd.id, pd);
                return ok("transaction", obj("systemId", String.valueOf(pd.id), "amount", amount.toPlainString(), "payerFee", "0.00",
                        "totalTxnAmnt", amount.toPlainString(), "usecaseId", 9, "payee", cu.msisdn, "externalTxnId", pd.id, "accountNumber", cu.iban,
                        "bankName", "", "remarks", c.s("remarks"), "minTxnAmt", st.minTxnAmount.toPlainString(), "txnDate", String.valueOf(st.clock())),
                        "availableBalance", WalletRoutes.balance(cu.balance), "spare1", "");
            });
        }
        for (String p : new String[]{"cashInByDCPreAuthContinue", "qnbPgPreAuthContinue", "initiateCashinByDebitCard"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                Pending pd = null;
                try { pd = st.pending.get(Long.parseLong(c.need("txnId"))); } catch (NumberFormatException ignored) { }
                if (pd == null || !cu.msisdn.equals(pd.info.get("for"))) throw new Fail("10195", "Transaction not found or already processed");
                // the card is paid on the gateway's page (GatewayPage), which credits the wallet
                return ok("targerUrl", b.baseUrl() + GatewayPage.PATH + "?payId=", "txnId", pd.id, "payId", String.valueOf(pd.id), "idRatingConfig", null, "body", "");
            });
        }

        // ---- virtual cards ----
        b.on("getAllVC", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Map<String, String> v : cu.items("VC")) a.add(card(st, v));
            return ok("vcList", a);
        });
        b.on("issueNewVC", c -> {
            Customer cu = c.customer();
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            Map<String, String> v = new LinkedHashMap<>();
            v.put("idPi", String.valueOf(st.nextId()));
            v.put("nickName", c.first("nickName", "alias").isEmpty() ? "Card " + (cu.items("VC").size() + 1) : c.first("nickName", "alias"));
            v.put("embossingName", cu.displayName().toUpperCase());
            v.put("status", "ACTIVE");
            v.put("limit", c.first("limit", "spentLimit").isEmpty() ? "1000" : c.first("limit", "spentLimit"));
            v.put("balance", "0");
            v.put("number", "4" + String.format("%015d", Long.parseLong(v.get("idPi")) * 104729L % 1_000_000_000_000_000L));
            v.put("issued", String.valueOf(st.clock()));
            cu.items("VC").add(v);
            return ok("idPi", v.get("idPi"), "reason", "");
        });
        String[][] vcActions = {{"activateVC", "ACTIVE"}, {"fetchVC", ""}, {"stopVC", "STOPPED"}, {"renewVC", "ACTIVE"}, {"terminateVC", "TERMINATED"}};
        for (String[] a : vcActions) {
            b.on(a[0], c -> {
                Customer cu = c.customer();
                Map<String, String> v = vc(cu, c);
                if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
                if (a[0].equals("terminateVC") && !"0".equals(v.get("balance"))) {
                    st.credit("VC", cu, new BigDecimal(v.get("balance")), v.get("idPi")).desc = "Card balance returned";
                    v.put("balance", "0");
                }
                if (a[0].equals("renewVC")) v.put("issued", String.valueOf(st.clock()));
                if (!a[1].isEmpty()) v.put("status", a[1]);
                JsonObject o = card(st, v);
                o.remove("status");
                o.add("status", WalletBackend.statusObj("0", a[1].isEmpty() ? "Success" : "Your card " + v.get("nickName") + " is " + a[1].toLowerCase()));
                return o;
            });
        }
        b.on("fundTranfer", c -> {
            Customer cu = c.customer();
            Map<String, String> card = cu.item("VC", "idPi", c.need("payerPiId"));
            if (card == null) throw new Fail("20400", "Card not found");
            BigDecimal amount = c.amount("amount");
            if (new BigDecimal(card.get("balance")).compareTo(amount) < 0) throw new Fail("10156", "Insufficient card balance");
            Pending p = new Pending(st.nextId(), "VC", card.get("idPi"), cu.msisdn, amount, BigDecimal.ZERO);
            p.info.put("for", cu.msisdn);
            p.info.put("name", card.get("nickName"));
            st.pending.put(p.id, p);
            return ok("transaction", obj("systemId", String.valueOf(p.id), "amount", amount.floatValue(), "payerFee", "0.00", "totalTxnAmnt", amount.floatValue(),
                    "usecaseId", 7, "payee", cu.msisdn, "externalTxnId", String.valueOf(p.id), "txnDate", String.valueOf(st.clock()), "otpRequiredForTxn", false),
                    "availableBalance", WalletRoutes.balance(cu.balance), "spare1", "");
        });
        b.on("fundTranferConfirm", c -> {
            Customer cu = c.customer();
            Pending p = null;
            try { p = st.pending.get(Long.parseLong(c.need("txnId"))); } catch (NumberFormatException ignored) { }
            if (p == null || !cu.msisdn.equals(p.info.get("for"))) throw new Fail("10195", "Transaction not found or already processed");
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            Map<String, String> card = cu.item("VC", "idPi", p.payer);
            if (card == null || new BigDecimal(card.get("balance")).compareTo(p.amount) < 0) throw new Fail("10156", "Insufficient card balance");
            st.pending.remove(p.id);
            card.put("balance", new BigDecimal(card.get("balance")).subtract(p.amount).toBigInteger().toString());
            if (c.b("isTerminate")) card.put("status", "TERMINATED");
            Txn t = st.credit("VC", cu, p.amount, card.get("idPi"));
            t.desc = "From virtual card " + card.get("nickName");
            return txnReply(st, cu, null, t, false);
        });
        b.on("getVirtualCardMiniStatement", c -> {
            Customer cu = c.customer();
            String id = c.first("piId", "idPi");
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn)) {
                if (!t.useCase.equals("VC") || !(id.isEmpty() || id.equals(t.payee) || id.equals(t.payer))) continue;
                a.add(obj("txnID", String.valueOf(t.id), "creationDate", String.valueOf(t.time), "useCase", "VC", "errorCode", "0", "status", t.status,
                        "payerId", t.payer, "payerDisplayName", cu.displayName(), "payerPiId", t.payer, "payerPiType", "WALLET", "payeeId", t.payee,
                        "payeeDisplayName", "Virtual card", "payeePiId", t.payee, "payeePiType", "VC", "amount", t.amount.toPlainString(),
                        "useCaseDesc", t.desc, "txnDate", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.US).format(new java.util.Date(t.time)), "dc", cu.msisdn.equals(t.payer) ? "D" : "C"));
            }
            return ok("txnsLst", a);
        });

        // ---- sub-wallets ----
        b.on("validateAndGetValtetecKycData", c -> {
            c.customer();
            String qid = c.first("swQid", "qid");
            if (!qid.matches("\\d{11}")) throw new Fail("10219", "Invalid QID");
            if (st.customer(c.first("swMsisdn", "msisdn")) != null) throw new Fail("0909", "This number already has a wallet");
            // the ID registry's data for the QID (none for a QID it does not hold)
            Map<String, String> r = st.residents.getOrDefault(qid, new LinkedHashMap<>());
            return ok("qid", qid, "msisdn", c.first("swMsisdn", "msisdn"), "firstName", r.get("firstName"), "middleName", r.get("middleName"), "lastName", r.get("lastName"),
                    "dateOfBirth", r.get("dateOfBirth"), "qidExpiryDate", r.get("qidExpiryDate"), "nationality", r.get("nationality"));
        });
        b.on("createValteTecCustomer", c -> {
            Customer parent = c.customer();
            String msisdn = c.first("swMsisdn", "msisdn", "mobileNumber");
            if (msisdn.isEmpty()) throw new Fail("10002", "Missing field swMsisdn");
            if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet");
            if (c.has("otp")) st.checkOtp(st.otps.containsKey(msisdn) ? msisdn : parent.msisdn, c.s("otp"));
            Customer sub = st.addCustomer(msisdn, String.format("%04d", (int) (st.nextId() % 10000)), State.TEMP, "0");
            sub.walletType = "SUB";
            sub.firstName = c.first("firstName", "swFirstName").isEmpty() ? "Sub" : c.first("firstName", "swFirstName");
            sub.lastName = c.first("lastName", "swLastName");
            sub.qid = c.first("qid", "valteTecQid").isEmpty() ? sub.qid : c.first("qid", "valteTecQid");
            st.otps.put(msisdn, new State.Otp(sub.mpin, "TEMP_PIN", st.clock()));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("msisdn", msisdn); m.put("id", sub.customerId); m.put("limit", c.first("limit", "monthlyLimit").isEmpty() ? "1000" : c.first("limit", "monthlyLimit"));
            m.put("relation", c.first("relationship", "relation")); m.put("active", "true");
            if (c.has("monthlyLimit")) m.put("monthlyLimit", c.s("monthlyLimit"));
            parent.items("SUBWALLET").add(m);
            return ok("customerId", sub.customerId, "creationDate", String.valueOf(st.clock()));
        });
        b.on("getValteTecList", c -> {
            Customer parent = c.customer();
            JsonArray a = new JsonArray();
            for (Map<String, String> m : parent.items("SUBWALLET")) {
                Customer sub = st.customer(m.get("msisdn"));
                a.add(obj("status", WalletBackend.statusObj("0", "Success"), "valtetecId", Long.parseLong(m.get("id")), "customerId", Long.parseLong(parent.customerId),
                        "mobileNumber", m.get("msisdn"), "valteTecName", sub == null ? "" : sub.displayName(), "active", Boolean.parseBoolean(m.get("active")),
                        "limit", m.get("limit"), "monthlyLimit", m.getOrDefault("monthlyLimit", m.get("limit")), "relationshipName", m.get("relation"), "valteTecQid", sub == null ? "" : sub.qid));
            }
            return ok("subWalletsList", a);
        });
        b.on("updateValteTec", c -> {
            Customer parent = c.customer();
            Map<String, String> m = parent.item("SUBWALLET", "id", c.first("valteTecId", "valtetecId", "customerId"));
            if (m == null) m = parent.item("SUBWALLET", "msisdn", c.first("swMsisdn", "msisdn"));
            if (m == null) throw new Fail("20400", "Sub-wallet not found");
            if (c.has("limit") || c.has("monthlyLimit")) m.put("limit", c.first("limit", "monthlyLimit"));
            if (c.has("monthlyLimit")) m.put("monthlyLimit", c.s("monthlyLimit"));
            if (c.has("active")) m.put("active", String.valueOf(c.b("active")));
            if (c.has("amount")) {
                Txn t = st.book("VALTETEC", parent, m.get("msisdn"), c.amount("amount"), BigDecimal.ZERO);
                t.desc = "Sub-wallet top-up";
            }
            return ok();
        });
        // requests from a limited account for a sub-wallet under this parent (items "SWREQUEST": requestId, msisdn,
        // customerId, qid, name, relation, status PENDING / APPROVED / REJECTED)
        b.on("getPendingSubWalletsList", c -> {
            Customer parent = c.customer();
            JsonArray a = new JsonArray();
            for (Map<String, String> m : parent.items("SWREQUEST")) {
                if (!"PENDING".equals(m.get("status"))) continue;
                String created = m.getOrDefault("created", String.valueOf(st.clock()));
                a.add(obj("status", WalletBackend.statusObj("0", "Success"), "requestId", m.get("requestId"), "customerId", m.get("customerId"),
                        "parentId", parent.customerId, "customerName", m.get("name"), "mobileNumber", m.get("msisdn"), "active", false,
                        "valteTecStatus", "PENDING", "created", created, "qidAttachmentFlag", false, "valteTecQid", m.get("qid"),
                        "creationDate", created, "swFirstName", m.get("name"), "swMiddileName", "", "swLastName", "",
                        "relation", m.get("relation"), "attachments", new JsonArray()));
            }
            return ok("valteTecRequests", a);
        });
        b.on("processPendingValteTec", c -> {
            Customer parent = c.customer();
            Map<String, String> m = parent.item("SWREQUEST", "requestId", c.s("requestId"));
            if (m == null || !"PENDING".equals(m.get("status"))) throw new Fail("20400", "No pending sub-wallet request " + c.s("requestId"));
            if (!c.b("approved")) {
                m.put("status", "REJECTED");
                return ok();
            }
            m.put("status", "APPROVED");
            Customer sub = st.customer(m.get("msisdn"));
            if (sub != null) sub.walletType = "SUB";
            Map<String, String> w = new LinkedHashMap<>();
            w.put("msisdn", m.get("msisdn")); w.put("id", sub == null ? m.get("customerId") : sub.customerId); w.put("limit", "1000");
            w.put("relation", m.get("relation")); w.put("active", "true");
            parent.items("SUBWALLET").add(w);
            return ok();
        });
        b.on("getChildInfoList", c -> {
            Customer cu = c.customer();
            JsonArray kids = new JsonArray();
            // the numbers on the customer's account (items "LINE") that have no wallet yet
            for (Map<String, String> m : cu.items("LINE"))
                if (st.customer(m.get("msisdn")) == null) kids.add(obj("msisdn", m.get("msisdn"), "subscriptionType", m.getOrDefault("subscriptionType", "PREPAID")));
            JsonArray rel = new JsonArray();
            for (String[] r : st.lookups.get("REL")) rel.add(TransferRoutes.idName(r[0], r[1]));
            return ok("qid", cu.qid, "mobileNumber", cu.msisdn, "childInfoList", kids, "relationShipList", rel);
        });

        // ---- domestic workers ----
        b.on("validateMsisdnIdForDw", c -> {
            c.customer();
            Customer dw = st.customer(c.first("dwMsisdn", "msisdn"));
            if (dw != null && !dw.qid.equals(c.first("dwIdNumber", "qid"))) throw new Fail("10184", "The ID does not match the mobile number");
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "dwName", dw == null ? null : dw.displayName(),
                    "dwCustomerId", dw == null ? null : Long.parseLong(dw.customerId), "registered", dw != null);
        });
        for (String p : new String[]{"createDomesticWorker", "validateDomesticWorker", "addUnregDw"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                String msisdn = c.need("dwMsisdn");
                if (cu.item("DW", "msisdn", msisdn) != null) throw new Fail("10184", "This domestic worker is already added");
                Customer dw = st.customer(msisdn);
                String name = dw != null ? dw.displayName() : (c.s("firstName") + " " + c.s("lastName")).trim();
                if (p.equals("validateDomesticWorker")) return ok("dwName", name, "dwId", dw == null ? null : Long.parseLong(dw.customerId));
                if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(st.nextId())); m.put("msisdn", msisdn); m.put("name", name);
                m.put("idNumber", c.s("dwIdNumber")); m.put("amount", c.has("amount") ? c.amount("amount").toPlainString() : "0");
                m.put("scheduleDate", millis(c.s("scheduleDate"))); m.put("registered", String.valueOf(dw != null));
                if (c.has("idType") || c.has("dwIdType")) m.put("idType", c.first("idType", "dwIdType"));
                cu.items("DW").add(m);
                return ok("dwName", name, "dwId", Long.parseLong(m.get("id")));
            });
        }
        b.on("updateDomesticWorker", c -> {
            Customer cu = c.customer();
            Map<String, String> m = dw(cu, c);
            if (c.has("amount")) m.put("amount", c.amount("amount").toPlainString());
            if (c.has("scheduleDate")) m.put("scheduleDate", millis(c.s("scheduleDate")));
            return ok("dwName", m.get("name"), "dwId", Long.parseLong(m.get("id")));
        });
        b.on("deleteDomesticWorker", c -> {
            Customer cu = c.customer();
            Map<String, String> m = dw(cu, c);
            cu.items("DW").remove(m);
            return ok("dwName", m.get("name"), "dwId", Long.parseLong(m.get("id")));
        });
        b.on("getDomesticWorkers", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Map<String, String> m : cu.items("DW"))
                a.add(obj("customerId", cu.customerId, "dwCustomerId", m.get("id"), "dwName", m.get("name"), "amount", Float.parseFloat(m.get("amount")),
                        "scheduledate", m.get("scheduleDate"), "nextPaymentDate", m.get("scheduleDate").isEmpty() ? null : m.get("scheduleDate"), "dwMsisdn", m.get("msisdn"),
                        "dwIdNumber", m.get("idNumber"), "dwIdType", m.getOrDefault("idType", "2"), "registered", Boolean.parseBoolean(m.get("registered"))));
            return ok("domesticWorkers", a);
        });
        b.on("dwSalary/salaryHistory", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            // the named worker's salaries between the two dates (dd/MM/yyyy, both days included)
            Map<String, String> dw = cu.item("DW", "id", c.s("dwId"));
            long from = WalletRoutes.date(c.s("fromDate"), 0), to = WalletRoutes.date(c.s("toDate"), Long.MAX_VALUE - WalletRoutes.DAY) + WalletRoutes.DAY;
            for (Txn t : st.history(cu.msisdn)) {
                if (!t.useCase.equals("DW_SALARY") || (dw != null && !dw.get("msisdn").equals(t.payee)) || t.time < from || t.time >= to) continue;
                a.add(obj("dwName", t.benfName, "custName", cu.displayName(), "dwMsisdn", t.payee, "dwQid", "", "dwIBan", "", "custIBan", cu.iban,
                        "custQid", cu.qid, "txnId", t.id, "txnDate", t.time, "txnCode", 11, "txnAmount", t.amount.floatValue(), "txnDesc", t.desc,
                        "payer", Long.parseLong(cu.customerId), "payee", 0L, "remarks", ""));
            }
            return ok("historyList", a);
        });
        b.on("bulk/dwSalary", c -> {
            Customer cu = c.customer();
            BigDecimal total = BigDecimal.ZERO, fees = BigDecimal.ZERO;
            for (Map<String, String> m : cu.items("DW")) {
                BigDecimal a = new BigDecimal(m.get("amount"));
                total = total.add(a);
                fees = fees.add(st.fee("DW_SALARY", a));
            }
            return ok("totalWorkers", cu.items("DW").size(), "totalSalAmount", total.longValue(), "totalFees", fees.floatValue(), "totalAmount", total.add(fees).floatValue());
        });
        b.on("bulk/dwSalaryConfirm", c -> {
            Customer cu = c.customer();
            checkOtp(st, c, cu, "DW_SALARY");
            BigDecimal need = BigDecimal.ZERO;
            for (Map<String, String> m : cu.items("DW")) need = need.add(new BigDecimal(m.get("amount"))).add(st.fee("DW_SALARY", new BigDecimal(m.get("amount"))));
            if (cu.balance.compareTo(need) < 0) throw new Fail("10156", "Insufficient balance");
            for (Map<String, String> m : cu.items("DW")) {
                BigDecimal a = new BigDecimal(m.get("amount"));
                if (a.signum() == 0) continue;
                Txn t = st.book("DW_SALARY", cu, m.get("msisdn"), a, st.fee("DW_SALARY", a));
                t.benfName = m.get("name");
                t.desc = "Salary to " + m.get("name");
            }
            return ok();
        });

        // ---- referrals ----
        b.on("validateReferral", c -> {
            Customer cu = c.customer();
            // The app asks only for a friend who has a wallet; the friend then confirms with an OTP (addReferral).
            String ref = c.need("refereeMsisdn");
            if (st.customer(ref) == null) throw new Fail("14004", "Customer not found");
            if (cu.item("REFERRAL", "msisdn", ref) != null) throw new Fail("10441", "You have already invited this number");
            return ok();
        });
        b.on("addReferral", c -> {
            Customer cu = c.customer();
            String ref = c.need("referralMsisdn");
            if (st.customer(ref) != null && !c.b("isExistingCustomer")) throw new Fail("0909", "This number already has a wallet");
            // A friend who has a wallet confirms with the OTP sent to the friend's number (generateOTP's refereeMsisdn).
            if (c.has("otp")) st.checkOtp(ref, c.s("otp"));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("msisdn", ref); m.put("status", "INVITED"); m.put("id", String.valueOf(st.nextId()));
            cu.items("REFERRAL").add(m);
            return ok();
        });
        b.on("updateReferralInvite", c -> {
            c.customer();
            for (Customer other : st.customers.values()) {
                Map<String, String> m = other.item("REFERRAL", "id", c.need("invitedCustomerId"));
                if (m != null) { m.put("status", c.s("status")); return ok(); }
            }
            throw new Fail("20400", "Invitation not found");
        });

        // ---- places, lookups, files ----
        b.on("ssmAreas", c -> ok("ssmAreas", areas(st)));
        b.on("storeAreas", c -> ok("ssmAreas", areas(st)));
        b.on("getAreasForAddress", c -> ok("areas", WalletBackend.tree(st.areas.keySet())));
        b.on("getLocationByArea", c -> {
            List<String> locs = null;
            int n = 1;
            for (Map.Entry<String, List<String>> e : st.areas.entrySet()) if (String.valueOf(n++).equals(c.s("areaId")) || e.getKey().equals(c.s("areaName"))) locs = e.getValue();
            if (locs == null) throw new Fail("10404", "Unknown area");
            JsonArray a = new JsonArray();
            for (int i = 0; i < locs.size(); i++) a.add(obj("locationId", String.valueOf(i + 1), "locationName", locs.get(i)));
            return ok("ssmLocation", a);
        });
        for (String p : new String[]{"getLookups", "ekyc/getLookups"})
            b.on(p, c -> ok("lookups", TransferRoutes.keyValues(st.lookups.getOrDefault(c.s("lookupName"), new String[0][]))));
        b.on("stateProvinces", c -> ok("keyValueList", TransferRoutes.keyValues(new String[][]{{"1", "Central"}, {"2", "North"}, {"3", "South"}})));
        b.on("saveNonFinTxnData", c -> {
            Customer cu = c.customer();
            cu.kyc.put("nonFin:" + st.nextId(), c.body.toString());
            return ok();
        });
        b.on("getFilesListToUpload", c -> {
            c.customer();
            JsonArray a = new JsonArray();
            for (String[] t : new String[][]{{"15", "QID front"}, {"16", "QID back"}}) // the app's document types (CommonUtils.getDocumentTypeName)
                if (!c.customer().kyc.containsKey("file:" + t[0])) a.add(obj("fileType", t[0], "fileDesc", t[1]));
            return ok("fileTypes", a);
        });
        b.on("uploadFile", c -> {
            Customer cu = c.customer();
            String type = c.first("fileType", "type"), content = c.first("base64", "fileContent", "file");
            if (content.isEmpty()) throw new Fail("10002", "Missing file content");
            cu.kyc.put("file:" + type, content);
            String name = c.first("fileName").isEmpty() ? type + ".jpg" : c.s("fileName");
            return ok("fileType", type, "fileName", name, "base64", content);
        });
        b.on("attachment", c -> {
            Customer cu = c.customer();
            String f = cu.kyc.get("file:" + c.first("fileType", "type", "attachmentId"));
            if (f == null) throw new Fail("10404", "No such attachment");
            return ok("fileContent", f);
        });
    }

    /**
     * A preAuth path that holds the amount and fee for the payee, and its auth path that takes the held
     * step (by txnId / externalTxnId, else the customer's latest one of this pair), checks the OTP and
     * books the payment. Bills paid this way are reduced by the amount.
     */
    static void twoStep(WalletBackend b, String pre, String auth, String useCase) {
        State st = b.state;
        b.on(pre, c -> {
            Customer cu = c.customer();
            // A gift card for a friend goes to the friend's number (recepientMsisdn is the sender's).
            String payee = c.b("giftAFriend") ? c.need("recepientNumber") : c.first(PAYEE);
            // A pack is sent with its price to pay in hundredths as amount (its discountAmount; "0" when it has none) and its listed price as rechargeAmount.
            boolean listed = c.has("rechargeAmount") && c.s("amount").matches("0*(\\.0*)?");
            // A product picked from an international product list (OPERATOR-P<face>) is sent without an amount: its price.
            BigDecimal amount = c.first(AMOUNT).isEmpty() ? (pre.equals("tf2/preAuth") && c.s("productId").contains("-P") ? IntlRoutes.productPrice(st, c.s("productId"))
                    : price(st, payee)) : c.amount(listed ? new String[]{"rechargeAmount"} : AMOUNT);
            // The international top-up, payment and gift-card steps send their amount in hundredths.
            if (pre.equals("tf2/preAuth") && (c.has("Amount") || c.has("amount")) || c.has("rechargeAmount") && !listed) amount = amount.movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP);
            if (payee.isEmpty()) payee = pre.substring(0, pre.indexOf('/') < 0 ? pre.length() : pre.indexOf('/'));
            if (useCase.equals("BILL") && st.bills.containsKey(payee) && amount.compareTo(st.bills.get(payee)) > 0)
                throw new Fail("10162", "The amount is more than the bill due");
            if (c.has("ooredooMoneyVoucherId")) {
                String[] offer = IntlRoutes.offer(c.s("ooredooMoneyVoucherId"));
                int qty = c.s("quantity").matches("\\d+") ? Integer.parseInt(c.s("quantity")) : 1;
                if (amount.compareTo(new BigDecimal(offer[3]).multiply(BigDecimal.valueOf(qty))) != 0 && amount.compareTo(new BigDecimal(offer[3])) != 0)
                    throw new Fail("10162", "The price does not match the offer");
                amount = new BigDecimal(offer[3]).multiply(BigDecimal.valueOf(qty)).setScale(2);
            }
            Pending p = st.hold(useCase, cu, payee, amount, st.fee(useCase, amount));
            p.info.put("pair", auth);
            if (c.has("operatorId")) p.info.put("operator", c.s("operatorId"));
            if (c.has("productId")) p.info.put("product", c.s("productId"));
            if (c.has("destAmount")) p.info.put("destAmount", c.s("destAmount"));
            // An international payment's fields, in the order of its field names.
            if (c.has("fieldListNames")) {
                Map<String, String> fields = new LinkedHashMap<>();
                for (String k : c.s("fieldListNames").split("#")) fields.put(k, c.o("fieldList").has(k) ? c.o("fieldList").get(k).getAsString() : "");
                p.info.put("fields", fields);
            }
            if (c.has("productValue")) p.info.put("productValue", c.s("productValue"));
            if (c.has("ooredooMoneyVoucherId")) p.info.put("offer", c.s("ooredooMoneyVoucherId"));
            // An offer bought for someone else goes to that wallet.
            if (c.has("receiverMobileNumber")) {
                Customer to = st.customer(c.s("receiverMobileNumber"));
                if (to == null) throw new Fail("10404", "No wallet found for " + c.s("receiverMobileNumber"));
                p.info.put("receiver", to.msisdn);
            }
            p.info.put("name", c.first("friendName", "PayeeFirstName", "merName", "productDesc", "operatorName").isEmpty() ? payee : c.first("friendName", "PayeeFirstName", "merName", "productDesc", "operatorName"));
            // A merchant bill payment (school fees, transport card, merchant QR) is confirmed with an OTP.
            JsonObject reply = txnReply(st, cu, p, null, TransferRoutes.otpRequired(cu, useCase) || pre.equals("payment/billPayment"));
            // The offers shop and the subscription voucher read the held amounts in hundredths.
            if (pre.equals("voucher/purchaseOfferPreAuth") || pre.equals("voucher/preAuth")) for (String k : new String[]{"amount", "totalTxnAmnt"}) {
                JsonObject tx = reply.getAsJsonObject("transaction");
                tx.addProperty(k, tx.get(k).getAsBigDecimal().movePointRight(2));
            }
            return reply;
        });
        b.on(auth, c -> {
            Customer cu = c.customer();
            Pending p = latestPending(st, c, cu, auth);
            checkOtp(st, c, cu, useCase);
            st.pending.remove(p.id);
            Txn t = st.book(p.id, useCase, cu, p.payee, p.amount, p.fee);
            t.preAuthId = p.id;
            t.benfName = String.valueOf(p.info.get("name"));
            t.desc = st.useCase(useCase)[2] + " " + p.payee;
            t.reference = auth + ":" + t.id;
            if (p.info.containsKey("operator")) {
                t.serviceProvider = String.valueOf(p.info.get("operator"));
                t.country = t.serviceProvider.split("-")[0];
                t.productId = String.valueOf(p.info.getOrDefault("product", ""));
                t.productValue = String.valueOf(p.info.getOrDefault("productValue", ""));
                if (p.info.get("fields") instanceof Map<?, ?> fields) for (Map.Entry<?, ?> e : fields.entrySet()) t.fields.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            if (p.info.containsKey("destAmount") && String.valueOf(p.info.get("destAmount")).matches("[0-9.]+"))
                t.destAmount = new BigDecimal(String.valueOf(p.info.get("destAmount")));
            if (p.info.containsKey("offer")) IntlRoutes.recordOffer(st, cu, p.info.containsKey("receiver") ? st.customer(String.valueOf(p.info.get("receiver"))) : cu, t,
                    String.valueOf(p.info.get("offer")));
            BigDecimal due = st.bills.get(p.payee);
            if (due != null && (useCase.equals("BILL") || useCase.equals("MERCHANT"))) st.bills.put(p.payee, due.subtract(p.amount).max(BigDecimal.ZERO));
            // A taxi fare is in process until the taxi's operator takes it (State.settleTaxiFares); its notification lists it as active.
            if (auth.equals("karwa/auth")) {
                t.status = "Inprocess";
                State.Notification n = new State.Notification(st.nextId(), "KARWA_PAYMENT", "Karwa taxi fare", "Trip " + p.payee + ": " + p.amount + " " + State.CURRENCY, st.clock());
                n.txn = t;
                cu.notifications.add(0, n);
            }
            // A streaming subscription voucher is done once booked, with the code issued for it (getTxnStatus gives it back).
            if (auth.equals("voucher/auth")) {
                t.status = "Completed";
                cu.items("SUBSCRIPTION").add(new LinkedHashMap<>(Map.of("txnId", String.valueOf(t.id),
                        "code", String.format("%012d", (t.id * 104729L) % 1_000_000_000_000L))));
            }
            if (useCase.equals("VC")) {
                Map<String, String> card = cu.item("VC", "idPi", p.payee);
                if (card != null) card.put("balance", new BigDecimal(card.get("balance")).add(p.amount).toBigInteger().toString());
            }
            return txnReply(st, cu, null, t, false);
        });
    }

    /** The held first step an auth call names by txnId / externalTxnId, else the customer's latest one for this auth path. */
    static Pending latestPending(State st, Call c, Customer cu, String auth) {
        String id = c.first("txnId", "externalTxnId");
        if (!id.isEmpty()) return st.takePending(id, cu);
        Pending last = null;
        for (Pending p : st.pending.values()) if (p.payer.equals(cu.msisdn) && auth.equals(p.info.get("pair")) && (last == null || p.id > last.id)) last = p;
        if (last == null) throw new Fail("10195", "Transaction not found or already processed");
        return last;
    }

    /** A worker's pay date as the app reads it back (milliseconds), from the dd/MM/yyyy it sends; "" when none. */
    static String millis(String date) {
        return date.isEmpty() ? "" : String.valueOf(WalletRoutes.date(date, 0));
    }

    static Map<String, String> dw(Customer cu, Call c) {
        Map<String, String> m = cu.item("DW", "id", c.first("domesticWorkerId", "dwCustomerId"));
        if (m == null) m = cu.item("DW", "msisdn", c.s("dwMsisdn"));
        if (m == null) throw new Fail("20400", "Domestic worker not found");
        return m;
    }

    /** The customer's card the request names (nickName, idPi or piId); 20400 when none or terminated. */
    static Map<String, String> vc(Customer cu, Call c) {
        Map<String, String> v = cu.item("VC", "idPi", c.first("idPi", "piId", "payeePiId"));
        if (v == null) v = cu.item("VC", "nickName", c.s("nickName"));
        if (v == null || "TERMINATED".equals(v.get("status"))) throw new Fail("20400", "Card not found");
        return v;
    }

    static JsonObject card(State st, Map<String, String> v) {
        long issued = Long.parseLong(v.get("issued"));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
        return obj("status", v.get("status"), "vcStatus", v.get("status"), "nickName", v.get("nickName"), "amount", v.get("balance"), "idPi", v.get("idPi"),
                "embossingName", v.get("embossingName"), "availBal", Long.parseLong(v.get("balance")), "absoluteSpentLimit", v.get("limit"),
                "debitedAmountForMonth", "0", "issuedDate", String.valueOf(issued), "expDate", f.format(new java.util.Date(issued + 3L * 365 * WalletRoutes.DAY)),
                "cvv2", String.format("%03d", Long.parseLong(v.get("idPi")) % 1000), "cardNumber", v.get("number"),
                "enableRenew", "EXPIRED".equals(v.get("status")) || issued + 3L * 365 * WalletRoutes.DAY - st.clock() < 30 * WalletRoutes.DAY,
                "renewFee", "0");
    }

    static JsonObject voucher(Customer cu, Map<String, String> v) {
        long created = Long.parseLong(v.get("created"));
        return obj("voucherSerialNumber", v.get("serial"), "voucherNumber", v.get("code"), "voucherAmount", Integer.parseInt(v.get("amount")),
                "txnId", Long.parseLong(v.get("txnId")), "voucherStatusId", Integer.parseInt(v.get("status")), "customerId", cu.customerId,
                "requestDate", created, "expiryDate", created + 7 * WalletRoutes.DAY, "creationDate", created, "lastUpdatedDate", created,
                "voucherStatusDesc", voucherStatus(v.get("status")));
    }

    static String voucherStatus(String id) {
        switch (id) { case "1": return "Active"; case "2": return "Expired"; case "3": return "Cancelled"; default: return "Withdrawn"; }
    }

    static JsonObject denomination(String[] pr, String msisdn) {
        String kind = pr[pr.length > 5 ? 5 : 1]; // a recommended item has the type of the pack it is
        return obj("description", pr[2], "validity", pr[4], "value", pr[0], "amount", pr[3], "discountAmount", new BigDecimal(pr[3]).movePointRight(2).toPlainString(), "subDesc", pr[4], "detailDesc", pr[2],
                "topupType", SERVICES.containsKey(kind) ? SERVICES.get(kind)[1] : kind, "bonusText", null, "bonusColor", null, "oldAmount", null, "payeeMsisdn", msisdn, "isd", "+974", "isRecommendedTopUp", pr[1].equals("recommendedTopups"));
    }

    /** The price of a product or subscription the request names without an amount; 10161 when there is none. */
    static BigDecimal price(State st, String productId) {
        for (String[] pr : st.products) if (pr[0].equals(productId)) return new BigDecimal(pr[3]).setScale(2);
        throw new Fail("10161", "Invalid amount");
    }

    static java.util.List<String> kinds(State st) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (String[] pr : st.products) if (!l.contains(pr[1]) && !pr[1].equals("subscription")) l.add(pr[1]);
        return l;
    }

    static JsonObject kv(String k, String v) { return TransferRoutes.keyValues(new String[][]{{k, v}}).get(0).getAsJsonObject(); }

    static JsonArray areas(State st) {
        JsonArray a = new JsonArray();
        int i = 1;
        for (Map.Entry<String, List<String>> e : st.areas.entrySet()) a.add(obj("areaId", i++, "areaName", e.getKey()));
        return a;
    }

    static String merchantName(State st, String id) {
        String[] m = st.merchants.get(id);
        return m == null ? id : m[0];
    }

    /** Reads the top-level fields of an EMV merchant QR payload (two-digit id, two-digit length, value); plain text gives none. */
    static Map<String, String> emv(String qr) {
        Map<String, String> f = new HashMap<>();
        int i = 0;
        try {
            while (i + 4 <= qr.length()) {
                String id = qr.substring(i, i + 2);
                int len = Integer.parseInt(qr.substring(i + 2, i + 4));
                f.put(id, qr.substring(i + 4, i + 4 + len));
                i += 4 + len;
            }
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
        return f;
    }
}
