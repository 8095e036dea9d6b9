/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): transfers. Wallet to wallet
 * (p2p preAuth/auth), saved recipients (add, list, details, delete), international transfers through
 * money-transfer partners and exchange houses with fee and FX rate (ir/*, mg/*, eh/*), and transfers
 * to local bank accounts (localBank/*). Every step works on the state: it checks the session, the
 * recipient, the OTP and the balance, moves the money and records the transaction.
 */
package backend;

import backend.State.Customer;
import backend.State.Pending;
import backend.State.Recipient;
import backend.State.Txn;
import backend.WalletBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class TransferRoutes {
    private TransferRoutes() {}

    /** Delivery options: code -> description. */
    static final String[][] DELIVERY = {{"BANK_DEPOSIT", "Bank deposit"}, {"WILL_CALL", "Cash pickup"}, {"DIRECT_TO_ACCT", "Mobile wallet"}};
    /** Banks for the international and local lists: code, name, country (a Qatari bank's code is the one its IBANs carry). */
    static final String[][] BANKS = {{"SBIN", "State Bank of India", "IND"}, {"HDFC", "HDFC Bank", "IND"}, {"BDO", "BDO Unibank", "PHL"},
            {"SONALI", "Sonali Bank", "BGD"}, {"NABIL", "Nabil Bank", "NPL"}, {"HBL", "Habib Bank", "PAK"},
            {"QNBA", "Qatar National Bank", "QAT"}, {"CBQA", "Commercial Bank", "QAT"}, {"DOHB", "Doha Bank", "QAT"}};

    static void register(WalletBackend b) {
        State st = b.state;

        // ---- wallet to wallet ----
        b.on("p2p/preAuth", c -> {
            Customer cu = c.customer();
            String payee = c.need("Payee");
            if (payee.equals(cu.msisdn)) throw new Fail("10410", "You cannot transfer to your own wallet");
            Customer to = st.customer(payee);
            if (to == null && "MSISDN".equals(c.s("PayeeType"))) throw new Fail("10411", "The recipient has no wallet");
            BigDecimal amount = c.amount("Amount");
            Pending p = st.hold("P2P", cu, payee, amount, st.fee("P2P", amount));
            p.info.put("name", to != null ? to.displayName() : (c.s("PayeeFirstName") + " " + c.s("PayeeLastName")).trim());
            return txnReply(st, cu, p, null, otpRequired(cu, "P2P"));
        });
        b.on("p2p/auth", c -> {
            Customer cu = c.customer();
            Pending p = st.takePending(c.first("externalTxnId", "txnId"), cu);
            checkOtp(st, c, cu, "P2P");
            st.pending.remove(p.id);
            Txn t = st.book("P2P", cu, p.payee, p.amount, p.fee);
            t.benfName = String.valueOf(p.info.get("name"));
            t.desc = "Transfer to " + p.payee;
            Customer to = st.customer(p.payee);
            if (to != null) st.notify(to, "P2P", "Money received", "You received " + p.amount + " QAR from " + cu.displayName());
            remember(cu, "P2P", t.payee, t.benfName, t.time);
            return txnReply(st, cu, null, t, false);
        });
        b.on("p2pDelete", c -> {
            Customer cu = c.customer();
            String msisdn = c.need("receiverMsisdn");
            if (!cu.recipients.removeIf(r -> "P2P".equals(r.kind) && r.msisdn.equals(msisdn))) throw new Fail("20400", "Recipient not found");
            return ok();
        });
        b.on("recentBeneficiries", c -> {
            Customer cu = c.customer();
            JsonArray list = new JsonArray();
            JsonArray names = new JsonArray();
            for (Recipient r : cu.recipients) {
                if (!"P2P".equals(r.kind)) continue;
                list.add(obj("id", r.msisdn, "name", r.name(), "spareValue", r.nickName, "spareValue1", String.valueOf(r.lastUsed),
                        "spareValue2", "", "spareValue3", "", "spareValue4", "", "spareValue5", ""));
                names.add(r.name());
            }
            // the numbers the customer topped up, with the top-up's kind (its denominations' topupType) and amount: the top-up home's recharge-again cards
            for (Txn t : st.history(cu.msisdn)) {
                String route = t.reference.split("/")[0];
                for (Map.Entry<String, String[]> e : PaymentRoutes.SERVICES.entrySet())
                    if (t.useCase.equals("TOPUP") && t.payer.equals(cu.msisdn) && e.getKey().equalsIgnoreCase(route))
                        list.add(obj("id", State.account(t.payee), "name", t.benfName, "spareValue", "", "spareValue1", String.valueOf(t.time),
                                "spareValue2", e.getValue()[1], "spareValue3", t.amount.stripTrailingZeros().toPlainString(), "spareValue4", "", "spareValue5", ""));
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "benefiaryLst", names, "msisdnList", list);
        });
        b.on("getRecentPayments", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn))
                if (cu.msisdn.equals(t.payer) && !t.useCase.equals("P2P"))
                    a.add(obj("customerId", Long.parseLong(cu.customerId), "useCase", Long.parseLong(st.useCase(t.useCase)[0]),
                            "creationDate", t.time, "merchantId", t.payee));
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null, "txnsLst", a);
        });

        // ---- international: countries, rates, options ----
        b.on("ir/countryList", c -> {
            Customer cu = c.customer();
            JsonArray all = new JsonArray(), home = new JsonArray(), recent = new JsonArray();
            for (Map.Entry<String, String[]> e : st.countries.entrySet()) {
                if (e.getKey().equals("QAT")) continue;
                JsonObject o = country(e.getKey(), e.getValue());
                all.add(o);
                if (e.getKey().equals(c.first("nationality").isEmpty() ? cu.nationality : c.s("nationality"))) home.add(o);
                for (Recipient r : cu.recipients) if (e.getKey().equals(r.country)) { recent.add(o); break; }
            }
            return ok("homeCountry", home, "recentCountryList", recent, "countryList", all);
        });
        b.on("ir/getTopRemitCountries", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String[]> e : st.countries.entrySet()) {
                if (e.getKey().equals("QAT")) continue;
                String rate = st.rate(e.getValue()[1]).toPlainString();
                JsonObject o = obj("receiveCountry", e.getKey(), "countryName", e.getValue()[0], "serviceProvider", "MG", "deliveryOption", "BANK_DEPOSIT",
                        "currency", e.getValue()[1], "currencyName", e.getValue()[1], "fxRate", rate, "mgFxRate", rate, "mgCurrency", e.getValue()[1],
                        "lastUpdatedDate", st.clock());
                a.add(o);
            }
            return ok("lastUpdatedDate", String.valueOf(st.clock()), "remitCountries", a, "homeCountry", new JsonArray(), "restCountries", a,
                    "recentCountries", new JsonArray());
        });
        b.on("ir/currencyList", c -> {
            String[] ct = country(st, c.need("countryCode"));
            JsonArray a = new JsonArray();
            a.add(idName(ct[1], ct[1]));
            if (!ct[1].equals("USD")) a.add(idName("USD", "USD"));
            return ok("currencyList", a);
        });
        b.on("/ir/receiveAgentList", c -> {
            String[] ct = country(st, c.need("countryCode"));
            JsonArray a = new JsonArray();
            for (String[] bk : BANKS) if (bk[2].equals(c.s("countryCode"))) a.add(idName(bk[0], bk[1]));
            if (a.size() == 0) a.add(idName("AGENT", ct[0] + " agent"));
            return ok("currencyList", a);
        });
        b.on("ir/deliveryOptionList", c -> {
            String code = c.need("countryCode");
            String[] ct = country(st, code);
            String rate = st.rate(ct[1]).toPlainString();
            JsonObject o = ok("lastUpdatedDate", st.clock()); // no promotions: no list (the app reads an empty one as holding a first)
            String[][] groups = {{"cashDOList", "WILL_CALL", "Cash pickup"}, {"accountDOList", "BANK_DEPOSIT", "Bank deposit"}, {"walletDOList", "DIRECT_TO_ACCT", "Mobile wallet"}};
            for (String[] g : groups) {
                JsonArray a = new JsonArray();
                a.add(obj("countryCode", code, "countryName", ct[0], "currencyCode", ct[1], "currencyName", ct[1], "channelId", "MG", "deliveryOption", g[1],
                        "doDescription", g[2], "deliverySpeed", "Within minutes", "exchangeHouse", "MONEY_GRAM", "exchangeHouseDesc", "Money transfer partner",
                        "fxRate", rate, "piType", "76", "receiveAgentId", "", "receiveAgentAbbr", ""));
                if (g[1].equals("BANK_DEPOSIT")) // an exchange house (piType 2) that pays into bank accounts too
                    a.add(obj("countryCode", code, "countryName", ct[0], "currencyCode", ct[1], "currencyName", ct[1], "channelId", "EH", "deliveryOption", g[1],
                            "doDescription", "Exchange house bank deposit", "deliverySpeed", "Within a day", "exchangeHouse", "EH", "exchangeHouseDesc", "Exchange house",
                            "fxRate", rate, "piType", "2", "receiveAgentId", "", "receiveAgentAbbr", ""));
                o.add(g[0], a);
            }
            JsonArray upi = new JsonArray();
            if (st.upiCountries.contains(code)) // the exchange house pays to a UPI id there too
                upi.add(obj("countryCode", code, "countryName", ct[0], "currencyCode", ct[1], "currencyName", ct[1], "channelId", EH_UPI, "deliveryOption", "BANK_DEPOSIT",
                        "doDescription", "UPI", "deliverySpeed", "Within minutes", "exchangeHouse", "EH", "exchangeHouseDesc", "Exchange house",
                        "fxRate", rate, "piType", "2", "receiveAgentId", "UPI", "receiveAgentAbbr", "UPI"));
            o.add("upiDOList", upi);
            return o;
        });
        b.on("ir/getFxRateBySendAmount", c -> {
            c.customer();
            String cur = c.s("currency").isEmpty() ? country(st, c.need("receiveCountry"))[1] : c.s("currency");
            BigDecimal send = c.amount("sendAmount"), rate = st.rate(cur);
            BigDecimal fee = st.fee("IR", send);
            return ok("receiveAmount", send.multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString(), "sendAmount", send.toPlainString(),
                    "fxRate", rate.toPlainString(), "feeDetails", fee.toPlainString(), "fxRateFull", rate.toPlainString());
        });
        b.on("mg/getKeyAgentLocationURL", c -> ok("imageUrl", "https://agents.example/" + c.need("countryCode") + "/" + c.s("deliveryOption")));
        b.on("ir/getRemittancePurpose", c -> ok("remitPurposeList", keyValues(st.purposes(c.s("purposeType")))));
        b.on("ir/getRemittancePurposeRelationship", c -> ok("remitPurposeList", keyValues(st.purposes(c.s("purposeType")))));
        b.on("localBank/remittancePurpose", c -> ok("remitPurposeList", keyValues(st.purposes("REM_PUR"))));
        // the IFSC search asks for MG's Indian banks with no country; the Bangladesh list for its own
        b.on("mg/getBanks", c -> ok("keyValueList", banks(c.first("countryCode").isEmpty() ? "IND" : c.s("countryCode"), c.s("bankName"))));
        b.on("mg/getBGDBankNames", c -> ok("keyValueList", banks("BGD", c.s("bankName"))));
        for (String p : new String[]{"mg/getStates", "mg/getCities", "mg/getBGDDistrictNames"})
            b.on(p, c -> ok("keyValueList", keyValues(new String[][]{{"1", "Central"}, {"2", "North"}, {"3", "South"}})));
        b.on("mg/getBankBranches", c -> { // an Indian bank's branches in a state and city, keyed by their IFSC
            String bank = c.need("bankName"), at = c.need("state") + c.need("city");
            return ok("keyValueList", keyValues(new String[][]{{bank + "0" + at + "0001", bankName(bank) + " Main branch"}, {bank + "0" + at + "0002", bankName(bank) + " City branch"}}));
        });
        for (String p : new String[]{"mg/getBGDBranchNames", "mg/getBGDBranchNamesNew"})
            b.on(p, c -> { // a Bangladesh bank's branches in a district, keyed by their routing numbers (bank, district, branch)
                String at = "200" + String.format("%02d", c.s("districtName").matches("\\d{1,2}") ? Integer.parseInt(c.s("districtName")) : 0);
                return ok("keyValueList", keyValues(new String[][]{{at + "0001", bankName(c.s("bankName")) + " Main branch"}, {at + "0002", bankName(c.s("bankName")) + " City branch"}}));
            });
        b.on("mg/getBankBranchByIfsc", c -> {
            String ifsc = c.need("ifsc");
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Fail("20005", "Invalid IFSC code");
            String bank = bankName(ifsc.substring(0, 4));
            return ok("keyValueList", keyValues(new String[][]{{ifsc, bank + " branch " + ifsc.substring(5)}}), "spare1", bank);
        });
        b.on("mg/getBankAndBranchByRoutingNumber", c -> {
            String rn = c.need("routingNo");
            if (!rn.matches("\\d{9}")) throw new Fail("20005", "Invalid routing number");
            return ok("keyValueList", keyValues(new String[][]{{rn, "Sonali Bank branch " + rn.substring(5)}}), "spare1", "Sonali Bank");
        });
        b.on("mg/getFields", c -> {
            c.customer();
            country(st, c.need("countryCode"));
            JsonArray a = new JsonArray();
            int order = 1;
            for (String[] f : recipientFields(c.s("doCode"), c.s("countryCode"))) {
                boolean listed = f[0].equals("bankCode"); // a field picked from the partner's list: the country's banks
                // the money-transfer partner names the receiver's names receiverFirstName / receiverLastName
                JsonObject mg = obj("enumerated", listed, "fieldName", mgName(f[0]), "fieldMax", f[2], "fieldMin", "1", "dataType", "STRING",
                        "fieldLabel", f[1], "validationRegex", f[3], "fieldLabelEng", f[1], "fieldLabelArb", f[1], "displayOrder", String.valueOf(order++), "fieldValue", "");
                a.add(obj("mgfield", mg, "field", f[0], "enumList", listed ? banks(c.s("countryCode"), "") : new JsonArray()));
            }
            return ok("fieldList", a, "otpRequiredForTxn", otpRequired(c.customer(), "IR"), "warningTextEn", null, "warningTextAr", null, "warningLink", null);
        });

        // ---- international and exchange-house recipients ----
        b.on("mg/validateBeneficiary", c -> validateRecipient(st, c, "IR", false));
        b.on("mg/createBeneficiary", c -> validateRecipient(st, c, "IR", true));
        b.on("mg/updateBeneficiary", c -> validateRecipient(st, c, "IR", true));
        b.on("eh/validateBeneficiary", c -> validateRecipient(st, c, "EH", false));
        b.on("eh/createBeneficiary", c -> validateRecipient(st, c, "EH", true));
        b.on("eh/updateBeneficiary", c -> validateRecipient(st, c, "EH", true));
        for (String p : new String[]{"ir/beneficiaryList", "ir/beneficiaryListNew"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                String type = c.s("beneficiaryType"), ctry = c.s("beneficiaryCountryCode");
                JsonArray a = new JsonArray();
                int ir = 0, eh = 0, local = 0, p2p = 0;
                for (Recipient r : cu.recipients) {
                    switch (r.kind) { case "IR": ir++; break; case "EH": eh++; break; case "LOCAL": local++; break; default: p2p++; }
                    if ((!type.isEmpty() && !type.equalsIgnoreCase(r.kind) && !type.equals(beneficiaryType(r.kind))) || (!ctry.isEmpty() && !ctry.equals(r.country))) continue;
                    a.add(recipientInfo(r));
                }
                return ok("beneficiaryList", a, "mgTermsCondStatus", true, "tcUrl", "", "tcDescription", "", "tcVersion", "1",
                        "benfAuthenticated", true, "mgBenfCount", ir, "aldarBenfCount", 0, "alzamanBenfCount", 0, "gulfBenfCount", 0, "arabBenfCount", 0,
                        "oorExBenfCount", eh, "thunesExBenfCount", 0, "ordWalletCount", p2p, "qnbBankCount", 0, "localBankCount", local,
                        "irBenfMax", 20, "qnbBankMax", 20, "localBankMax", 20);
            });
        }
        b.on("ir/getBeneficiaryDetail", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.first("pid", "beneficiaryId", "alias"));
            JsonArray fields = new JsonArray();
            Map<String, String> values = new java.util.LinkedHashMap<>(r.fields);
            if ("EH".equals(r.kind)) { // the exchange house's fields hold what the recipient was saved with
                String[] have = {r.firstName, r.lastName, r.country, r.msisdn, r.bankCode, r.branchCode, r.accountNumber};
                for (int i = 0; i < EH_FIELDS.length; i++) values.putIfAbsent(EH_FIELDS[i][1], have[i]);
            }
            // the money-transfer partner's saved fields go under the labels its fields form gives them
            Map<String, String> labels = new java.util.HashMap<>();
            if ("IR".equals(r.kind)) for (String[] f : recipientFields(r.deliveryOption, r.country)) labels.put(mgName(f[0]), f[1]);
            for (Map.Entry<String, String> f : values.entrySet())
                fields.add(obj("fieldsName", f.getKey(), "enumStatus", "N", "fieldMax", "50", "fieldMin", "1", "dataType", "STRING", "fieldLabel", f.getKey(),
                        "validationRegex", "", "fieldLabelEng", labels.getOrDefault(f.getKey(), f.getKey()), "fieldLabelArb", f.getKey(), "fieldValue", f.getValue(), "fieldValueEnum", "",
                        "enumList", new JsonArray()));
            String[] ct = st.countries.getOrDefault(r.country, new String[]{r.country, r.currency, ""});
            return ok("countryCode", r.country, "countryName", ct[0], "currencyCode", r.currency, "currencyName", r.currency, "receiveAgentID", r.bankCode,
                    "deliveryOption", r.deliveryOption, "doName", doName(r.deliveryOption), "mgFieldBeanLst", fields, "alias", r.nickName,
                    "bankName", r.bankName, "branchName", r.branchCode, "channelId", r.serviceProvider, "benfAuthenticated", true, "directToAdd", false,
                    "addInfoRequired", false, "isdCode", ct[2], "serviceProvider", r.serviceProvider, "benfMobNumber", r.msisdn,
                    "minTxnAmount", st.minTxnAmount.toPlainString(), "maxTxnAmount", st.maxTxnAmount.toPlainString(), "active", r.partnerError.isEmpty() ? "Y" : "false", "mgErrorMessage", r.partnerError,
                    "beneficiaryName", r.name(), "exchangeHouse", r.serviceProvider, "benfInfoRequired", false, "validatedBeneficiaryName", r.name(),
                    "amlStatus", r.amlStatus);
        });
        b.on("ir/deleteBeneficiary", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.first("pid", "beneficiaryId", "alias"));
            cu.recipients.remove(r);
            return ok();
        });
        b.on("ir/validateAccount", c -> {
            c.customer();
            String acct = c.need("accountNumber");
            if (acct.contains("@")) { // a UPI id: the name registered with it, split into the recipient's name fields
                String name = st.upiIds.get(acct);
                if (name == null) throw new Fail("20005", "This UPI ID is not registered");
                String[] n = name.split(" ", 2);
                JsonArray fields = new JsonArray();
                fields.add(obj("fieldID", "FIRST_NAME", "fieldValue", n[0]));
                fields.add(obj("fieldID", "LAST_NAME", "fieldValue", n.length > 1 ? n[1] : ""));
                return ok("beneficiaryName", name, "filedsList", fields);
            }
            if (!acct.matches("[A-Za-z0-9]{6,34}")) throw new Fail("20005", "Invalid account number");
            return ok("beneficiaryName", "Account holder " + acct.substring(acct.length() - 4), "filedsList", new JsonArray());
        });
        b.on("eh/exchgHouseBanks", c -> {
            JsonArray a = new JsonArray();
            for (String[] bk : BANKS)
                if (!bk[2].equals("QAT") && (c.s("bankName").isEmpty() || bk[1].toLowerCase().contains(c.s("bankName").toLowerCase())))
                    a.add(obj("bankId", bk[0], "bankName", bk[1], "bankCode", bk[0], "channelId", c.s("channelId"), "searchBranch", true));
            return ok("exchgHouseBanks", a);
        });
        b.on("eh/exchgHouseBankBranches", c -> {
            String bank = c.need("bankCode");
            JsonArray a = new JsonArray();
            a.add(idName(bank + "-001", bankName(bank) + " Main branch"));
            a.add(idName(bank + "-002", bankName(bank) + " City branch"));
            return ok("exchgHouseBranch", a);
        });
        b.on("eh/exchgHouseFields", c -> {
            JsonArray a = new JsonArray();
            for (String[] f : EH_UPI.equals(c.s("channelId")) ? EH_UPI_FIELDS : EH_FIELDS) // the person's fields first, then the bank's (the form lists them in two groups, in this order)
                a.add(obj("field", f[0], "ehfield", obj("fieldId", f[0], "fieldName", f[1], "fieldValue", "", "regEx", f[2])));
            return ok("exchgHouseFieldList", a, "otpRequiredForTxn", otpRequired(c.customer(), "IR"), "warningTextEn", null, "warningTextAr", null, "warningLink", null);
        });

        // ---- international transfer ----
        b.on("offers/checkPromoCodeForTxn", c -> {
            c.customer();
            String code = c.s("promoCode");
            if (!code.isEmpty() && !st.promotions.containsKey(code)) throw new Fail("10442", "The promo code is not valid");
            JsonArray a = new JsonArray(); // the code's promotion (its id is its place in the list)
            if (!code.isEmpty()) {
                String[] p = st.promotions.get(code);
                a.add(obj("promoId", new java.util.ArrayList<>(st.promotions.keySet()).indexOf(code) + 1, "promoName", code, "promoTitle", p[2],
                        "promoDescription", p[1], "useCase", 2, "promoCount", 1));
            }
            return ok("icbPromotionsList", a);
        });
        b.on("ir/preAuth", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.need("pid"));
            if (!"IR".equals(r.kind) && !"EH".equals(r.kind)) throw new Fail("20400", "Recipient not found");
            BigDecimal amount = c.amount("amount");
            String useCase = "EH".equals(r.kind) ? "EH" : "IR";
            BigDecimal fee = st.fee(useCase, amount), rate = st.rate(r.currency);
            // a balance too low for it: the difference, with a debit card's top-up fee, may be topped up by card
            BigDecimal shortBy = amount.add(fee).subtract(cu.balance);
            if (shortBy.signum() > 0 && cu.active()) {
                BigDecimal dcFee = st.fee("CASH_IN", shortBy);
                throw new Fail("10404", "Insufficient balance", obj("differenceAmount", shortBy.add(dcFee), "dcFee", dcFee));
            }
            Pending p = st.hold(useCase, cu, r.id, amount, fee);
            p.info.put("purpose", c.s("purpose"));
            p.info.put("promoCode", c.s("promoCode"));
            return irReply(st, cu, r, p, null, rate);
        });
        b.on("ir/auth", c -> {
            Customer cu = c.customer();
            Pending p = st.takePending(c.need("txnId"), cu);
            checkOtp(st, c, cu, "IR");
            Recipient r = recipient(cu, p.payee);
            BigDecimal rate = st.rate(r.currency);
            st.pending.remove(p.id);
            Txn t = st.book(p.useCase, cu, r.id, p.amount, p.fee);
            t.benfName = r.name(); t.country = r.country; t.serviceProvider = r.serviceProvider; t.destCurrency = r.currency; t.fxRate = rate;
            t.deliveryOption = r.deliveryOption;
            t.status = "SUBMITTED";
            if (st.holdForInfoAbove != null && p.amount.compareTo(st.holdForInfoAbove) > 0) { t.status = "ONHOLD"; t.addlInfo = "INFO_REQ"; }
            t.destAmount = p.amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
            t.reference = "REF" + t.id;
            t.desc = "International transfer to " + r.name();
            t.promoCode = String.valueOf(p.info.get("promoCode"));
            r.lastUsed = st.clock();
            return irReply(st, cu, r, null, t, rate);
        });
        b.on("ir/txnHistory", c -> {
            Customer cu = c.customer();
            long from = WalletRoutes.date(c.s("fromDate"), 0), to = WalletRoutes.date(c.s("toDate"), Long.MAX_VALUE - WalletRoutes.DAY) + WalletRoutes.DAY;
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn))
                if ((t.useCase.equals("IR") || t.useCase.equals("EH")) && t.time >= from && t.time < to) a.add(irStatus(t));
            return ok("transactions", a, "txnUpdateCount", 0);
        });
        b.on(" ir/getTxnStatus", c -> {
            // the transfer's fields at the top of the reply, as the result screen reads them
            Txn t = ownTxn(st, c.customer(), c.need("txnId"));
            JsonObject o = ok("shareText", shareText(t));
            for (Map.Entry<String, JsonElement> e : irStatus(t).entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        b.on("ir/getRemittanceTransactions", c -> {
            Customer cu = c.customer();
            JsonArray a = new JsonArray();
            for (Txn t : st.history(cu.msisdn))
                if (t.useCase.equals("IR") || t.useCase.equals("EH"))
                    a.add(obj("transactionId", String.valueOf(t.id), "transactionDate", String.valueOf(t.time), "currency", State.CURRENCY,
                            "transactionDesc", t.desc, "txnFee", t.fee.floatValue(), "country", t.country, "serviceProvider", t.serviceProvider,
                            "benfName", t.benfName, "transactionAmount", t.amount.floatValue()));
            return ok("transactionList", a);
        });
        b.on("ir/getRemittanceReceipt", c -> {
            Txn t = ownTxn(st, c.customer(), c.need("txnId"));
            String receipt = "Receipt " + t.reference + "\nTo: " + t.benfName + " (" + t.country + ")\nSent: " + t.amount + " QAR\nFee: " + t.fee
                    + " QAR\nRate: " + t.fxRate + "\nReceived: " + t.destAmount + " " + t.destCurrency + "\n";
            return ok("fileContent", Base64.getEncoder().encodeToString(receipt.getBytes(StandardCharsets.UTF_8)));
        });
        b.on("isAdditionalInfoRequired", c -> {
            Customer cu = c.customer();
            // statusId 2: held for AML information (the app then shows the amlStatus sheet); 1: free to transfer
            return ok("customerId", cu.customerId, "rejectedReason", "", "amlStatus", cu.amlStatus, "statusId", cu.amlStatus.isEmpty() ? 1 : 2, "reasonId", 0);
        });
        for (String p : new String[]{"getMGAdditionalInfo", "getEHAdditionalInfo"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                Txn t = ownTxn(st, cu, c.need("txnId"));
                Recipient r = recipient(cu, t.payee);
                return ok("beneficiaryAdditionalInfo", obj("beneficiaryId", Long.parseLong(r.id), "name", r.name(), "nationality", r.country,
                                "mobileNumber", r.msisdn, "relationship", r.fields.getOrDefault("relation", "")),
                        "senderAdditionalInfoBean", obj("name", cu.displayName(), "idNumber", cu.qid, "msisdn", cu.msisdn, "nationality", cu.nationality,
                                "dob", cu.dob.isEmpty() ? null : String.valueOf(WalletRoutes.date(cu.dob, 0)), "occupation", cu.occupation, "sourceOfFunds", cu.sourceOfIncome.isEmpty() ? null : cu.sourceOfIncome),
                        // what is not known yet is left out (null): the app asks for it
                        "purposeOfTxn", cu.kyc.get("purposeOfTxn:" + t.id));
            });
        }
        for (String p : new String[]{"updateMGAdditionalInfo", "updateEHAdditionalInfo"}) {
            b.on(p, c -> {
                Customer cu = c.customer();
                Txn t = ownTxn(st, cu, c.need("txnId"));
                cu.kyc.put("purposeOfTxn:" + t.id, c.s("purposeOfTxn"));
                if (t.addlInfo.equals("INFO_REQ")) t.addlInfo = "SUBMITTED";
                return ok();
            });
        }
        b.on("updateBeneficiaryAdditionalInfo", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.first("beneficiaryId", "pid"));
            // the answers come in beneficiaryInfo, the ID pictures' file names beside it; the recipient then waits for the AML review
            JsonObject info = c.body.has("beneficiaryInfo") ? c.body.getAsJsonObject("beneficiaryInfo") : new JsonObject();
            for (JsonObject o : new JsonObject[]{c.body, info})
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (e.getValue().isJsonPrimitive() && !e.getKey().equals("beneficiaryId")) r.fields.put(e.getKey(), e.getValue().getAsString());
            r.amlStatus = "PENDING_AML";
            return ok();
        });

        // ---- local bank ----
        b.on("localBank/getBankList", c -> {
            JsonArray a = new JsonArray();
            for (String[] bk : BANKS)
                if (bk[2].equals("QAT")) a.add(obj("id", localBankId(bk[0]), "name", bk[1], "spareValue", bk[0], "spareValue1", "QA", "enableScheduleLink", false, "prn", false));
            return ok("bankList", a);
        });
        b.on("localBank/addBeneficiary", c -> {
            Customer cu = c.customer();
            Recipient r = localRecipient(st, c, cu, new Recipient(String.valueOf(st.nextId())));
            cu.recipients.add(r);
            return ok("beneficiaryId", r.id);
        });
        b.on("localBank/updateBeneficiary", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.need("beneficiaryId"));
            // the management screen's done renames the recipient: its nickname alone comes as alias
            if (!c.has("firstName")) r.nickName = c.need("alias");
            else localRecipient(st, c, cu, r);
            return ok("beneficiaryId", r.id, "validationErrors", new JsonArray(), "amlStatus", "");
        });
        b.on("localBank/getBeneficiaryDetails", c -> {
            Recipient r = recipient(c.customer(), c.need("beneficiaryId"));
            return ok("beneficiaryId", r.id, "firstName", r.firstName, "lastName", r.lastName, "address", r.fields.getOrDefault("address", ""),
                    "iban", r.iban, "alias", r.nickName, "bankId", r.bankCode, "bankName", r.bankName, "orderChannelId", "1",
                    "bankCode", r.bankCode, "mobile", r.msisdn, "active", true);
        });
        b.on("localBank/deleteBeneficiary", c -> {
            Customer cu = c.customer();
            cu.recipients.remove(recipient(cu, c.need("beneficiaryId")));
            return ok();
        });
        b.on("localBank/sendMoney", c -> {
            Customer cu = c.customer();
            Recipient r = recipient(cu, c.need("beneficiaryId"));
            // the app sends the amount in hundredths (the additional-information submit multiplies it by 100)
            BigDecimal amount = c.amount("amount").divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
            Pending p = st.hold("LOCAL_BANK", cu, r.id, amount, st.fee("LOCAL_BANK", amount));
            p.info.put("name", r.name());
            p.info.put("account", r.iban);
            p.info.put("bank", r.bankName);
            return txnReply(st, cu, p, null, otpRequired(cu, "LOCAL_BANK"));
        });
        b.on("localBank/sendMoneyConfirm", c -> {
            Customer cu = c.customer();
            Pending p = st.takePending(c.need("txnId"), cu);
            checkOtp(st, c, cu, "LOCAL_BANK");
            Recipient r = recipient(cu, p.payee);
            st.pending.remove(p.id);
            Txn t = st.book("LOCAL_BANK", cu, r.iban, p.amount, p.fee);
            t.benfName = r.name();
            t.serviceProvider = r.bankName;
            t.desc = "Bank transfer to " + r.name();
            r.lastUsed = st.clock();
            return txnReply(st, cu, null, t, false);
        });
    }

    // ---- helpers ----

    /** Whether the customer's login flags ask for an OTP on this kind of transfer. */
    static boolean otpRequired(Customer cu, String useCase) {
        switch (useCase) {
            case "P2P": return cu.loginFlags.getOrDefault("otpP2PRequired", false);
            case "IR": case "EH": return cu.loginFlags.getOrDefault("otpIRRequired4All", false);
            case "LOCAL_BANK": return cu.loginFlags.getOrDefault("otpQnbBankTransferReq", false);
            case "DW_SALARY": return cu.loginFlags.getOrDefault("otpDWSalaryRequired", false);
            case "TOPUP": return cu.loginFlags.getOrDefault("otpHalaTopupRequired", false);
            case "VOUCHER": return cu.loginFlags.getOrDefault("otpQnbVoucherRequired", false);
            case "VC": return cu.vcOtpRequired;
            default: return false;
        }
    }

    /** Checks the OTP of an auth step: when one is sent it must be the one issued; when the customer's flags require one it must be sent. */
    static void checkOtp(State st, Call c, Customer cu, String useCase) {
        if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
        else if (otpRequired(cu, useCase)) throw new Fail("14002", "Please enter the OTP sent to your mobile");
    }

    /** A TransactionPreAuthNAuthResponse for a pending first step or a booked transaction. */
    static JsonObject txnReply(State st, Customer cu, Pending p, Txn t, boolean otpRequired) {
        JsonObject tx;
        if (p != null) {
            tx = obj("systemId", String.valueOf(p.id), "amount", p.amount.floatValue(), "payerFee", p.fee.toPlainString(),
                    "totalTxnAmnt", p.amount.add(p.fee).floatValue(), "usecaseId", Integer.parseInt(st.useCase(p.useCase)[0]), "payee", p.payee,
                    "externalTxnId", String.valueOf(p.id), "accountNumber", str(p.info.get("account")), "bankName", str(p.info.get("bank")),
                    "remarks", "", "minTxnAmt", st.minTxnAmount.floatValue(), "txnDate", String.valueOf(st.clock()),
                    "payeeFirstName", str(p.info.get("name")), "payeeLastName", "", "otpRequiredForTxn", otpRequired);
        } else {
            tx = obj("systemId", String.valueOf(t.id), "amount", t.amount.floatValue(), "payerFee", t.fee.toPlainString(),
                    "totalTxnAmnt", t.total().floatValue(), "usecaseId", Integer.parseInt(st.useCase(t.useCase)[0]), "payee", t.payee,
                    "externalTxnId", String.valueOf(t.id), "accountNumber", t.payee, "bankName", t.serviceProvider, "remarks", t.desc,
                    "minTxnAmt", st.minTxnAmount.floatValue(), "txnDate", String.valueOf(t.time), "payeeFirstName", t.benfName,
                    "payeeLastName", "", "otpRequiredForTxn", false);
        }
        return ok("terminateFee", null, "transaction", tx, "availableBalance", WalletRoutes.balance(cu.balance), "spare1", "",
                "shareText", t == null ? null : shareText(t), "idRatingConfig", st.ratingConfigId == 0 ? null : st.ratingConfigId);
    }

    /** What the customer shares of a transfer sent. */
    static String shareText(Txn t) {
        return "I sent " + t.amount + " QAR to " + t.benfName;
    }

    static JsonObject irReply(State st, Customer cu, Recipient r, Pending p, Txn t, BigDecimal rate) {
        JsonObject o = txnReply(st, cu, p, t, p != null && otpRequired(cu, "IR"));
        BigDecimal amount = p != null ? p.amount : t.amount, fee = p != null ? p.fee : t.fee;
        String[] ct = st.countries.getOrDefault(r.country, new String[]{r.country, r.currency, ""});
        JsonObject x = obj("countryCode", r.country, "currencyName", r.currency, "deliveryOption", r.deliveryOption, "doName", doName(r.deliveryOption),
                "exchangeRate", rate.toPlainString(), "validRecAmount", amount.multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "feeAmount", fee.toPlainString(), "currencyCode", r.currency, "countryName", ct[0], "invalidPromoLst", null,
                "hsId", r.serviceProvider, "accountNumber", r.accountNumber, "differenceAmount", 0f, "dcFee", 0f, "icbpromotionsList", new JsonArray());
        for (Map.Entry<String, JsonElement> e : x.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject irStatus(Txn t) {
        String[] name = t.benfName.split(" ", 2);
        return obj("txnId", String.valueOf(t.id), "txnAmount", t.amount.toPlainString(), "txnFee", t.fee.toPlainString(), "txnTypeCode", t.useCase,
                "txnDate", String.valueOf(t.time), "txnStatus", t.status, "benfFirstName", name[0], "benfLastName", name.length > 1 ? name[1] : "",
                "benfId", t.payee, "benfPiType", t.useCase.equals("IR") ? "76" : "1", "fxRate", t.fxRate.toPlainString(), "receiveCountry", t.country,
                "deliveryOption", t.deliveryOption,
                "receiveCurrency", t.destCurrency, "receiveAgentId", t.serviceProvider, "receiveAmount", t.destAmount.toPlainString(),
                "txnRefNum", t.reference, "pickupDate", null, "txnAddlInfoRequired", t.addlInfo, "txnType", t.useCase, "receiveAgentAbr", t.serviceProvider,
                "validatedBeneficiaryName", t.benfName);
    }

    /**
     * Validates (and with save, creates or updates) an international or exchange-house recipient from the
     * fieldValues the app sends; a missing name or account gives 20005 with the field errors.
     */
    static JsonObject validateRecipient(State st, Call c, String kind, boolean save) {
        Customer cu = c.customer();
        JsonObject fv = c.o("fieldValues");
        if ("EH".equals(kind)) // an exchange house's fields come back under the names it gave them
            for (String[][] all : new String[][][]{EH_FIELDS, EH_UPI_FIELDS})
                for (String[] f : all) if (fv.has(f[1]) && !fv.has(f[0])) fv.add(f[0], fv.get(f[1]));
        String first = val(fv, "firstName", "receiverFirstName", "FIRST_NAME"), last = val(fv, "lastName", "receiverLastName", "LAST_NAME");
        JsonArray errors = new JsonArray();
        if (first.isEmpty()) errors.add(obj("errorCode", "20005", "errorDesc", "First name is required", "fieldName", "firstName", "globalError", false));
        String account = val(fv, "accountNumber", "receiverAccountNumber", "ACCOUNT_NUMBER", "ACCT_NO", "iban", "UPI_ID");
        String delivery = c.s("doCode").isEmpty() ? "BANK_DEPOSIT" : c.s("doCode");
        if ("BANK_DEPOSIT".equals(delivery) && account.isEmpty())
            errors.add(obj("errorCode", "20005", "errorDesc", "Account number is required", "fieldName", "accountNumber", "globalError", false));
        if (errors.size() > 0) throw new Fail("20005", "Please check the recipient details", obj("beneficiaryId", "", "validationErrors", errors, "amlStatus", null));
        if (save && c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
        Recipient r;
        boolean edit = c.b("isEdit") && c.has("beneficiaryId");
        if (edit) r = recipient(cu, c.s("beneficiaryId"));
        else r = new Recipient(String.valueOf(st.nextId()));
        if (save) {
            r.kind = kind;
            r.partnerError = ""; // updated details go to the partner afresh
            r.firstName = first; r.lastName = last; r.accountNumber = account; r.deliveryOption = delivery;
            r.nickName = c.s("alias").isEmpty() ? r.name() : c.s("alias");
            r.msisdn = val(fv, "mobileNumber", "receiverPhone", "MOBILE", "MOBILE_NO");
            r.bankName = val(fv, "bankName", "BANK_NAME"); r.bankCode = val(fv, "bankCode", "BANK_CODE"); r.branchCode = val(fv, "branchCode", "BANK_BRANCH_CODE", "bankIfsc");
            if ("EH".equals(kind)) {
                r.serviceProvider = c.s("channelId");
                r.country = c.s("corridorId").length() >= 3 ? c.s("corridorId").substring(0, 3) : cu.nationality;
                r.currency = st.countries.getOrDefault(r.country, new String[]{"", "USD", ""})[1];
            } else {
                r.serviceProvider = "MONEY_GRAM";
                r.country = c.need("countryCode");
                r.currency = c.s("currencyCode").split("~")[0];
                if (r.currency.isEmpty()) r.currency = country(st, r.country)[1];
                // the receive agent rides on the currency ("PHP~<agent>"); with none, the picked bank's code stays
                String agent = c.s("currencyCode").contains("~") ? c.s("currencyCode").split("~", 2)[1] : "";
                if (!agent.isEmpty()) r.bankCode = agent;
            }
            st.rate(r.currency);
            for (Map.Entry<String, JsonElement> e : fv.entrySet()) if (e.getValue().isJsonPrimitive()) r.fields.put(e.getKey(), e.getValue().getAsString());
            if (c.has("relation")) r.fields.put("relation", c.s("relation"));
            if (!edit) cu.recipients.add(r);
        }
        return ok("beneficiaryId", save ? r.id : "", "validationErrors", new JsonArray(), "amlStatus", "");
    }

    /** The id the app knows a Qatari bank by: QNB, whose recipients are its account or mobile numbers, is "0"; another bank its IBAN code. */
    static String localBankId(String code) { return "QNBA".equals(code) ? "0" : code; }

    static Recipient localRecipient(State st, Call c, Customer cu, Recipient r) {
        String iban = c.need("account").replace(" ", "").toUpperCase();
        String bankId = c.need("bankId");
        boolean qnb = "0".equals(bankId);
        if (qnb && !iban.matches("\\d{6,20}")) throw new Fail("20005", c.b("isMobile") ? "Invalid mobile number" : "Invalid account number");
        if (!qnb && !iban.matches("QA\\d{2}[A-Z]{4}[A-Z0-9]{21}")) throw new Fail("20005", "Invalid IBAN");
        if (qnb) bankId = "QNBA";
        r.kind = "LOCAL";
        r.firstName = c.need("firstName"); r.lastName = c.s("lastName"); r.iban = iban; r.accountNumber = iban;
        r.bankCode = bankId; r.bankName = bankName(bankId); r.country = "QAT"; r.currency = State.CURRENCY;
        r.nickName = c.s("alias").isEmpty() ? r.name() : c.s("alias");
        r.fields.put("address", c.s("address"));
        if (c.b("isMobile")) r.msisdn = c.s("account");
        return r;
    }

    /** A recipient's kind under the beneficiary type the app sends and reads (INTL_TRNSF, LOCAL_BANK_TRANSF). */
    static String beneficiaryType(String kind) {
        return "IR".equals(kind) || "EH".equals(kind) ? "INTL_TRNSF" : "LOCAL".equals(kind) ? "LOCAL_BANK_TRANSF" : "P2P".equals(kind) ? "OOREDOO_WALLET" : kind;
    }

    /** A saved recipient as the lists send it; no AML status is null (the recipients tab's row reads only null or COMPLETED as clear). */
    static JsonObject recipientInfo(Recipient r) {
        return obj("alias", r.nickName, "pid", Long.parseLong(r.id), "piType", "LOCAL".equals(r.kind) ? 3 : "EH".equals(r.kind) ? 2 : 76,
                "fName", r.firstName, "lName", r.lastName, "countryCode", r.country, "currencyCode", r.currency, "exchangeHouse", r.serviceProvider,
                "exchangeHouseDesc", r.serviceProvider, "deliveryOption", r.deliveryOption, "deliveryOptionDesc", doName(r.deliveryOption),
                "beneficiaryType", beneficiaryType(r.kind), "beneficiaryTypeDesc", r.kind, "mobileNumber", r.msisdn, "accountNumber", r.accountNumber,
                "bankName", r.bankName, "address", r.fields.getOrDefault("address", ""), "ibanNumber", r.iban, "amlStatus", r.amlStatus.isEmpty() ? null : r.amlStatus, "rejectedReason", r.rejectedReason,
                "receiveAgentId", r.bankCode, "multiBenf", multiBenf(r), "mobile", !r.msisdn.isEmpty(), "receiveAgentAbbr", r.bankCode,
                "channelId", r.serviceProvider,
                // its row in the home screen's recipients tab: a saved ("S") recipient, its name, currency and payment type
                "gType", "S", "gName", r.name(), "gCurrency", r.currency, "gPaymentType", r.deliveryOption);
    }

    /** The providers an international recipient is saved with (one: the money-transfer partner, whose agent it picks). */
    static JsonArray multiBenf(Recipient r) {
        JsonArray a = new JsonArray();
        if ("IR".equals(r.kind))
            a.add(obj("pid", Long.parseLong(r.id), "piType", 76, "exchangeHouse", r.serviceProvider, "exchangeHouseDesc", "Money transfer partner",
                    "deliveryOption", r.deliveryOption, "deliveryOptionDesc", doName(r.deliveryOption), "amlStatus", "", "rejectedReason", "",
                    "alias", r.nickName, "receiveAgentId", "", "receiveAgentAbbr", ""));
        if ("EH".equals(r.kind)) // an exchange house's recipient: the exchange house it is saved with
            a.add(obj("pid", Long.parseLong(r.id), "piType", 2, "exchangeHouse", r.serviceProvider, "exchangeHouseDesc", "Exchange house",
                    "deliveryOption", r.deliveryOption, "deliveryOptionDesc", doName(r.deliveryOption), "amlStatus", "", "rejectedReason", "",
                    "alias", r.nickName, "receiveAgentId", "", "receiveAgentAbbr", ""));
        return a;
    }

    /** Remembers a wallet-transfer recipient for the recent list. */
    static void remember(Customer cu, String kind, String msisdn, String name, long when) {
        for (Recipient r : cu.recipients) if (kind.equals(r.kind) && msisdn.equals(r.msisdn)) { r.lastUsed = when; return; }
        Recipient r = new Recipient(msisdn);
        r.kind = kind; r.msisdn = msisdn; r.firstName = name; r.country = "QAT"; r.currency = State.CURRENCY;
        r.lastUsed = when;
        cu.recipients.add(r);
    }

    static Recipient recipient(Customer cu, String key) {
        for (Recipient r : cu.recipients) if (r.id.equals(key) || r.nickName.equals(key)) return r;
        throw new Fail("20400", "Recipient not found");
    }

    static Txn ownTxn(State st, Customer cu, String id) {
        for (Txn t : st.txns) if (String.valueOf(t.id).equals(id.trim()) && (cu.msisdn.equals(t.payer) || cu.msisdn.equals(t.payee))) return t;
        throw new Fail("10195", "Transaction not found");
    }

    static String[] country(State st, String code) {
        String[] ct = st.countries.get(code);
        if (ct == null) throw new Fail("10404", "Country not supported: " + code);
        return ct;
    }

    static JsonObject country(String code, String[] ct) {
        return obj("id", code, "name", ct[0], "spareValue", ct[1], "spareValue1", ct[2], "spareValue2", code.substring(0, 2), "spareValue3", "",
                "spareValue4", "", "spareValue5", "", "spareValue6", "", "fieldList", new JsonArray(), "enableScheduleLink", false, "prn", false);
    }

    static JsonObject idName(String id, String name) {
        return obj("id", id, "name", name, "spareValue", "", "spareValue1", "", "spareValue2", "", "spareValue3", "", "spareValue4", "", "spareValue5", "");
    }

    static JsonArray keyValues(String[][] kv) {
        JsonArray a = new JsonArray();
        for (String[] e : kv)
            a.add(obj("key", e[0], "value", e[1], "strSpare1", "", "isSelected", false, "value1", "", "value2", 0, "value3", 0, "value4", 0,
                    "value5", false, "value6", 0, "dynamicLogoUrl", "", "placeHolder", 0, "label", e[1]));
        return a;
    }

    static JsonArray banks(String country, String filter) {
        java.util.List<String[]> l = new java.util.ArrayList<>();
        for (String[] bk : BANKS)
            if ((country.isEmpty() || bk[2].equals(country)) && (filter.isEmpty() || bk[1].toLowerCase().contains(filter.toLowerCase())))
                l.add(new String[]{bk[0], bk[1]});
        return keyValues(l.toArray(new String[0][]));
    }

    static String bankName(String code) {
        for (String[] bk : BANKS) if (bk[0].equalsIgnoreCase(code)) return bk[1];
        return code;
    }

    static String doName(String code) {
        for (String[] d : DELIVERY) if (d[0].equals(code)) return d[1];
        return code;
    }

    /** An exchange house's recipient fields: id, label, pattern (BANK_CODE, BANK_BRANCH_CODE and NATIONALITY are picked from lists). */
    static final String[][] EH_FIELDS = {{"FIRST_NAME", "First name", "^[A-Za-z ]+$"}, {"LAST_NAME", "Last name", "^[A-Za-z ]+$"},
            {"NATIONALITY", "Nationality", ""}, {"MOBILE_NO", "Mobile number", "^[0-9 +]+$"}, {"BANK_CODE", "Bank", ""},
            {"BANK_BRANCH_CODE", "Branch", ""}, {"ACCT_NO", "Account number", "^[A-Za-z0-9 ]+$"}};
    /** The exchange house's UPI channel, whose recipients are reached by their UPI id (the app checks it with ir/validateAccount). */
    static final String EH_UPI = "EH_UPI";
    static final String[][] EH_UPI_FIELDS = {{"FIRST_NAME", "First name", "^[A-Za-z ]+$"}, {"LAST_NAME", "Last name", "^[A-Za-z ]+$"},
            {"MOBILE_NO", "Mobile number", "^[0-9 +]+$"}, {"UPI_ID", "UPI ID", "^[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}$"}};

    /** The recipient fields asked for a delivery option: name, label, max length, regex. */
    static String[][] recipientFields(String deliveryOption, String country) {
        if ("WILL_CALL".equals(deliveryOption))
            return new String[][]{{"firstName", "First name", "40", "^[A-Za-z ]+$"}, {"lastName", "Last name", "40", "^[A-Za-z ]+$"},
                    {"mobileNumber", "Mobile number", "15", "^[0-9]+$"}};
        String[][] f = {{"firstName", "First name", "40", "^[A-Za-z ]+$"}, {"lastName", "Last name", "40", "^[A-Za-z ]+$"},
                {"accountNumber", "Account number", "34", "^[A-Za-z0-9]+$"}, {"bankName", "Bank", "60", ""}, {"mobileNumber", "Mobile number", "15", "^[0-9]+$"}};
        // a Bangladeshi account's bank, district and branch are picked from the partner's lists (their ids are sent),
        // and its branch is reached by its routing number
        if ("BGD".equals(country))
            return new String[][]{f[0], f[1], f[2], {"BANKNAME", "Bank", "60", ""}, {"BANKDISTRICT", "District", "60", ""},
                    {"BRANCHNAME", "Branch", "60", ""}, f[4], {"BANKIDENTIFIER", "Routing Number", "9", "^[0-9]{9}$"}};
        // a Philippine account's bank is picked from the partner's list, by its bank code
        if ("PHL".equals(country)) return new String[][]{f[0], f[1], f[2], {"bankCode", "Bank Code", "10", ""}, f[4]};
        if (!"IND".equals(country)) return f;
        // an Indian bank account is reached by its branch's IFSC
        String[][] in = java.util.Arrays.copyOf(f, f.length + 1);
        in[f.length] = new String[]{"bankIfsc", "IFSC Code", "11", "^[A-Z]{4}0[A-Z0-9]{6}$"};
        return in;
    }

    /** The name the money-transfer partner gives a recipient field (the receiver's names). */
    static String mgName(String field) { return field.equals("firstName") ? "receiverFirstName" : field.equals("lastName") ? "receiverLastName" : field; }

    static String val(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive() && !o.get(k).getAsString().trim().isEmpty()) return o.get(k).getAsString().trim();
        return "";
    }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }
}
