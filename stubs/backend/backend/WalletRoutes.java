/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): home and wallet paths
 * (wallet info, balance, history and its filters, limits, notifications, promotions, banners, FX rates,
 * QR data, statements, card flags, help), all read from or written to the state.
 */
package backend;

import backend.State.Customer;
import backend.State.Txn;
import backend.WalletBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class WalletRoutes {
    private WalletRoutes() {}

    static final long DAY = 24L * 3600 * 1000;

    static void register(WalletBackend b) {
        State st = b.state;

        b.on("balance", c -> {
            Customer cu = c.customer();
            return ok("availableBalance", balance(cu.balance), "maxWalletBalance", balance(cu.maxBalance));
        });
        b.on("walletInfo", c -> {
            Customer cu = c.customer();
            // An invitation another customer sent to this number and that is still open (inviteFriend's REFERRAL item).
            Customer inviter = null;
            Map<String, String> invite = null;
            for (Customer other : st.customers.values()) {
                Map<String, String> m = other.item("REFERRAL", "msisdn", cu.msisdn);
                if (m != null && "INVITED".equals(m.get("status"))) { inviter = other; invite = m; }
            }
            return ok("walletId", cu.walletId, "iban", cu.iban, "isPayrollUser", false, "cardWithDrawalFlag", cu.cardWithdrawalFlag,
                    "withDrawalFlagLastUpdated", 0L, "optedOut", cu.optedOut, "isAddressChangeRequired", cu.houseNumber.isEmpty(),
                    "email", cu.email, "isGenderRequired", cu.gender.isEmpty(), "isOccupationRequired", cu.occupation.isEmpty(),
                    "walletType", cu.walletType, "isHouseNumberRequired", cu.houseNumber.isEmpty(), "isStreetNameRequired", cu.streetName.isEmpty(),
                    "houseNumber", cu.houseNumber, "streetName", cu.streetName, "maxWalBalnce", cu.maxBalance.toPlainString(),
                    "customerWalletType", "MINI".equals(cu.walletType) ? "Basic Wallet" : "Full Wallet", "exchangeRateOptOut", cu.exchangeRateOptOut, "offersPromoOptOut", cu.offersPromoOptOut,
                    "senderInfoRequired", cu.senderInfoRequired, "isReferralInvite", invite != null, "invitedCustomerName", inviter == null ? null : inviter.displayName(), "invitedCustomerId", invite == null ? null : invite.get("id"),
                    "senderAdditionalInfoReq", cu.senderAdditionalInfoReq, "additionalInfoSkippable", true, "cardStatus", "A", "nonOoredooNumber", false,
                    "allowOldCustomerQRCode", false, "miniWalletMigrationAllowed", "MINI".equals(cu.walletType), "basicWalletLoginAllowed", true,
                    "fullWalletDailyLimit", cu.dailyLimit.toPlainString(), "fullWalletMonthlyLimit", cu.monthlyLimit.toPlainString());
        });
        b.on("getTxnHistory", c -> {
            Customer cu = c.customer();
            long from = date(c.s("fromDate"), 0), to = date(c.s("toDate"), Long.MAX_VALUE - DAY);
            // The wallet screen asks window by window from the later date back to the earlier one.
            if (from > to) { long later = from; from = to; to = later; }
            to += DAY;
            List<String> kinds = c.s("useCases").isEmpty() ? null : Arrays.asList(c.s("useCases").split(","));
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn)) {
                String[] uc = st.useCase(t.useCase);
                if (t.time < from || t.time >= to || (kinds != null && !kinds.contains(uc[1]) && !kinds.contains(uc[0]))) continue;
                a.add(historyItem(st, cu, t));
            }
            return ok("transactions", a);
        });
        b.on("getTxnHistoryUseCases", c -> {
            JsonArray a = new JsonArray();
            for (String[] u : State.USE_CASES) a.add(obj("useCaseType", u[1], "useCaseDesc", u[2]));
            return ok("useCases", a);
        });
        b.on("getDateCustLstTxnDone", c -> {
            List<Txn> h = st.history(c.identified().msisdn);
            return ok("dateCustLastTxnDone", h.isEmpty() ? null : String.valueOf(h.get(0).time), "bannerImages", "");
        });
        b.on("getCustomerTxnLimits", c -> {
            Customer cu = c.customer();
            long dayStart = st.clock() - st.clock() % DAY, monthStart = st.clock() - 30 * DAY;
            long dayUsed = st.spentSince(cu.msisdn, dayStart).longValue(), monthUsed = st.spentSince(cu.msisdn, monthStart).longValue();
            JsonObject payments = limitGroup("Payments", cu.dailyLimit.longValue(), dayUsed, cu.monthlyLimit.longValue(), monthUsed);
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "payments", payments,
                    "withdrawl", limitGroup("Withdrawals", cu.dailyLimit.longValue(), 0, cu.monthlyLimit.longValue(), 0),
                    "deposits", limitGroup("Deposits", cu.maxBalance.longValue(), 0, cu.maxBalance.longValue(), 0));
        });
        b.on("getCustomerTxnLimitByUsecase", c -> {
            Customer cu = c.customer();
            long used = st.spentSince(cu.msisdn, st.clock() - st.clock() % DAY).longValue();
            // in minor units (dirhams), as the app reads it
            return ok("availableLimit", Math.max(0, cu.dailyLimit.longValue() - used) * 100);
        });
        b.on("transactionLimits", c -> {
            Customer cu = c.customer();
            double day = st.spentSince(cu.msisdn, st.clock() - st.clock() % DAY).doubleValue();
            double month = st.spentSince(cu.msisdn, st.clock() - 30 * DAY).doubleValue();
            double d = cu.dailyLimit.doubleValue(), m = cu.monthlyLimit.doubleValue();
            return ok("dailyDepositLimit", d, "dailyDepositMaxLimit", d, "monthlyDepositLimit", m, "monthlyDepositMaxLimit", m,
                    "irTxnDailyLimit", d, "irTxnDailyMaxLimit", d, "irTxnMonthlyLimit", m, "irTxnMonthlyMaxLimit", m,
                    "maxWalletBal", cu.maxBalance.doubleValue(), "walletBalance", cu.balance.doubleValue(),
                    "avlDailyDepositLimit", d, "avlMonthlyDepositLimit", m, "avlIRDailyLimit", Math.max(0, d - day), "avlIRMonthlyLimit", Math.max(0, m - month),
                    "otherWalletLimits", otherLimits(cu), "cashTxns", new JsonArray(), "transfers", new JsonArray(), "topups", new JsonArray(), "cardPurchase", new JsonArray());
        });
        b.on("getTxnMinMaxAmounts", c -> {
            c.customer();
            return ok("useCaseId", c.s("useCaseId").matches("\\d+") ? Long.parseLong(c.s("useCaseId")) : 0L,
                    "minAmount", st.minTxnAmount.longValue(), "maxAmount", st.maxTxnAmount.longValue());
        });
        b.on("getTxnFees", c -> {
            c.customer();
            String type = c.first("txnType", "useCase", "usecaseId");
            String[] uc = st.useCase(type.isEmpty() ? "P2P" : type);
            BigDecimal[] f = st.fees.getOrDefault(uc[1], new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            JsonArray slabs = new JsonArray();
            slabs.add(obj("fromAmount", st.minTxnAmount.doubleValue(), "toAmount", st.maxTxnAmount.doubleValue(),
                    "fixedFee", f[0].doubleValue(), "percentage", f[1].doubleValue()));
            return ok("useCaseid", Integer.parseInt(uc[0]), "txnType", uc[1], "payerFeeSlabList", slabs, "payeeFeeSlabList", new JsonArray(),
                    "payerFee", f[0].signum() > 0 || f[1].signum() > 0);
        });
        b.on("getUnreadTxnUpdateCount", c -> {
            Customer cu = c.customer();
            return ok("unreadCount", unread(cu), "count", unread(cu));
        });
        b.on("getCustomerNotifications", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (State.Notification n : cu.notifications)
                a.add(obj("idCustomer", cu.customerId, "notifyType", n.type, "title", n.title, "message", n.message,
                        "strSpare1", String.valueOf(n.txn != null ? n.txn.id : n.id), "strSpare2", n.txn != null && "Inprocess".equals(n.txn.status) ? "Active" : null, "strSpare3", "", "strSpare4", "", "strSpare5", "",
                        "dateCreation", String.valueOf(n.created), "unreadNotification", n.unread));
            return ok("customerNotifies", a, "unreadCount", unread(cu));
        });
        b.on("updateCustomerNotifications", c -> {
            Customer cu = c.customer();
            String id = c.first("notificationId", "id", "strSpare1");
            for (State.Notification n : cu.notifications) if (id.isEmpty() || id.equals(String.valueOf(n.id))) n.unread = false;
            return ok();
        });
        b.on("getCustomerQRData", c -> {
            Customer cu = c.customer();
            return ok("qrCodeData", st.walletQr(cu.msisdn));
        });
        b.on("getFxRateForHomePage", c -> {
            Customer cu = c.customer();
            String country = c.first("receiveCountry", "countryCode");
            if (country.isEmpty()) country = "QAT".equals(cu.nationality) ? "IND" : cu.nationality;
            String[] ct = st.countries.get(country);
            if (ct == null) throw new Fail("10404", "No rate for " + country);
            return ok("receiveCountry", country, "receiveCountryName", ct[0], "serviceProviderId", "1", "serviceProviderDesc", "Wallet remit",
                    "deliveryOption", "BANK", "currency", ct[1], "fxRate", st.rate(ct[1]).toPlainString());
        });
        b.on("transactionStatement", c -> ok("fileContent", statement(st, c.customer(), c)));
        b.on("vcTxnStatement", c -> ok("fileContent", statement(st, c.customer(), c)));
        b.on("cardReplacement", c -> {
            Customer cu = c.customer();
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            BigDecimal fee = st.fee("CARD_REPLACEMENT", BigDecimal.ZERO);
            if (cu.balance.compareTo(fee) < 0) throw new Fail("10156", "Insufficient balance");
            cu.balance = cu.balance.subtract(fee);
            st.notify(cu, "CARD", "Card replacement", "Your card replacement request was received");
            return ok();
        });
        b.on("updateCardWithDrawalFlag", c -> {
            Customer cu = c.customer();
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            cu.cardWithdrawalFlag = c.b("cardWithDrawalFlag");
            return ok();
        });

        // ---- content: promotions, banners, guide, help ----
        b.on("currentPromotions", c -> ok("promotions", promotions(st, c, "PROMO")));
        b.on("currentICBOffers", c -> ok("promotions", promotions(st, c, "ICB")));
        b.on("getIcbPromoById", c -> {
            String[] p = st.promotions.get(c.need("promoId"));
            if (p == null) throw new Fail("10404", "Promotion not found");
            return ok("bannerUrl", p[3], "message", p[1], "shortMessage", p[2], "promoEndDate", st.clock() + 30 * DAY, "tncUrl", null);
        });
        b.on("getAppBanners", c -> {
            JsonArray a = new JsonArray();
            for (java.util.Map.Entry<String, String[]> e : st.promotions.entrySet())
                // A banner shows its image (name) and, tapped, its app link (spareValue1) or else its web page (spareValue).
                a.add(obj("id", e.getKey(), "name", e.getValue()[3], "spareValue", field(e.getValue(), 5), "spareValue1", field(e.getValue(), 6),
                        "spareValue2", "", "spareValue3", "", "spareValue4", "", "spareValue5", ""));
            State.Session s = c.session();
            List<Txn> h = s == null ? new ArrayList<>() : st.history(s.msisdn);
            return ok("dateCustLastTxnDone", h.isEmpty() ? null : String.valueOf(h.get(0).time), "bannerImages", a);
        });
        b.on("getAppGuide", c -> ok("appGuide", st.promotions.isEmpty() ? null : obj("id", "1", "headingEn", "Welcome",
                "contentEn", "Send money, pay bills and top up from your wallet", "buttonLabelEn", "Start", "headingAr", "", "contentAr", "",
                "buttonLabelAr", "", "bannerURLEn", "", "bannerURLAr", "", "actionType", st.appGuideAction[0], "action", st.appGuideAction[1])));
        b.on("captureAppRating", c -> {
            Customer cu = c.customer();
            cu.kyc.put("appRating", c.s("experience"));
            cu.kyc.put("appRatingRemarks", c.s("comments"));
            return ok();
        });
        b.on("getHelpDetails", c -> {
            JsonArray topics = new JsonArray(), cats = new JsonArray();
            java.util.Map<String, String> firstTopic = new java.util.LinkedHashMap<>();
            for (String[] h : st.helpTopics) {
                topics.add(obj("topicId", h[0], "topicHeaderEn", h[2], "topicHeaderAr", h[2]));
                firstTopic.putIfAbsent(h[1], h[0]);
            }
            for (java.util.Map.Entry<String, String> e : firstTopic.entrySet())
                cats.add(obj("categoryId", e.getKey(), "categoryTextEn", e.getKey(), "categoryTextAr", e.getKey(), "defaultTopicId", e.getValue()));
            return ok("contactUsArText", "", "contactUsEnText", "Call us on <a href=\"tel:111\">111</a>", "helpTopics", topics, "categories", cats);
        });
        b.on("getHelpCategoryDetails", c -> helpTopics(st, c.first("categoryId", "id"), null));
        b.on("helpTopic", c -> helpTopics(st, null, c.first("topicId", "id")));
    }

    static JsonObject balance(BigDecimal amount) {
        return obj("currency", State.CURRENCY, "balance", amount.floatValue());
    }

    static JsonObject otherLimits(Customer cu) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"cashOut", "localTran", "owTransfer", "irTransfer", "halaTopup"}) {
            o.addProperty(k + "DailyLimit", cu.dailyLimit.toPlainString());
            o.addProperty(k + "MonthlyLimit", cu.monthlyLimit.toPlainString());
        }
        return o;
    }

    static int unread(Customer cu) {
        int n = 0;
        for (State.Notification x : cu.notifications) if (x.unread) n++;
        return n;
    }

    static JsonObject historyItem(State st, Customer cu, Txn t) {
        boolean debit = cu.msisdn.equals(t.payer);
        String[] uc = st.useCase(t.useCase);
        return obj("transactionId", t.id, "transactionDate", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(t.time)), "currency", State.CURRENCY,
                "transactionAmount", (debit ? t.total() : t.amount).toPlainString(), "transactionDesc", t.desc.isEmpty() ? uc[2] : t.desc,
                "txnFee", t.fee.toPlainString(), "country", t.country, "serviceProvider", t.serviceProvider,
                "benfName", debit ? t.benfName : t.payer, "dc", debit ? "D" : "C", "usecaseId", Integer.parseInt(uc[0]), "txnType", uc[1]);
    }

    /** A limit group of getCustomerTxnLimits; the amounts go out in hundredths of a riyal (the app divides them by 100). */
    static JsonObject limitGroup(String name, long dailyMax, long dailyUsed, long monthlyMax, long monthlyUsed) {
        dailyMax *= 100; dailyUsed *= 100; monthlyMax *= 100; monthlyUsed *= 100;
        return obj("enDesc", name, "arDesc", name, "dailyMax", dailyMax, "dailyConsumed", dailyUsed, "dailyLeft", Math.max(0, dailyMax - dailyUsed),
                "monthlyMax", monthlyMax, "monthlyConsumed", monthlyUsed, "monthlyLeft", Math.max(0, monthlyMax - monthlyUsed),
                "txnLimitSubGroups", new JsonArray());
    }

    /** Field i of a promotion, or "" where it has none. */
    static String field(String[] p, int i) { return p.length > i ? p[i] : ""; }

    static JsonArray promotions(State st, Call c, String kind) {
        JsonArray a = new JsonArray();
        for (java.util.Map.Entry<String, String[]> e : st.promotions.entrySet()) {
            String[] p = e.getValue();
            if (!p[0].equals(kind) && !(kind.equals("PROMO") && !p[0].equals("ICB"))) continue;
            a.add(obj("id", e.getKey(), "strPromoDesc", p[1], "promoEnabled", true, "useCase", p.length > 4 ? p[4] : "P2P",
                    "minTxnAmount", 0f, "promoPercent", "0", "amntMaxPromo", "0", "promoEffectiveDate", String.valueOf(st.clock() - DAY),
                    "promoEndDate", String.valueOf(st.clock() + 30 * DAY), "startTime", "00:00", "endTime", "23:59",
                    "cashBackFixedAmount", 0f, "narration", p[2], "txnType", p.length > 4 ? p[4] : "P2P", "imgURL", p[3], "imgDesc", p[1],
                    "shortText", p[2], "newOffer", true));
        }
        return a;
    }

    static JsonObject helpTopics(State st, String category, String topic) {
        JsonArray a = new JsonArray();
        String def = null;
        for (String[] h : st.helpTopics) {
            if ((category != null && !category.equals(h[1])) || (topic != null && !topic.equals(h[0]))) continue;
            if (def == null) def = h[0];
            a.add(obj("topicId", h[0], "topicHeaderEn", h[2], "topicHeaderAr", h[2], "topicContentEn", h[3], "topicContentAr", h[3]));
        }
        if (def == null) throw new Fail("10404", "No help topic found");
        return ok("defaultTopicId", def, "helpTopics", a);
    }

    /** A statement of the customer's transactions in the date range: a one-page PDF, base64 as the app expects a file. */
    static String statement(State st, Customer cu, Call c) {
        long from = date(c.s("fromDate"), 0), to = date(c.s("toDate"), Long.MAX_VALUE - DAY) + DAY;
        List<String> lines = new ArrayList<>();
        lines.add("Statement for " + cu.displayName() + " (" + cu.msisdn + ")");
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        for (Txn t : st.history(cu.msisdn)) {
            if (t.time < from || t.time >= to) continue;
            boolean debit = cu.msisdn.equals(t.payer);
            lines.add(f.format(new Date(t.time)) + " " + st.useCase(t.useCase)[2] + " " + (debit ? "-" : "+") + (debit ? t.total() : t.amount) + " " + State.CURRENCY);
        }
        lines.add("Balance " + cu.balance.setScale(2, RoundingMode.HALF_UP) + " " + State.CURRENCY);
        return Base64.getEncoder().encodeToString(pdf(lines));
    }

    /** The lines as a PDF of one A4 page (Helvetica, one line under the other). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Reads a date as the app sends it: millis, dd/MM/yyyy, dd-MM-yyyy or yyyy-MM-dd; the default when empty. */
    static long date(String s, long def) {
        if (s.isEmpty() || s.equals("0")) return def;
        if (s.matches("\\d{9,}")) return Long.parseLong(s);
        for (String p : new String[]{"dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(s).getTime();
            } catch (ParseException ignored) { }
        }
        throw new Fail("10002", "Invalid date " + s);
    }
}
