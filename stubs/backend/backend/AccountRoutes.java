/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): the start path (app version,
 * config values, MSISDN validation), login (credential check with wrong-MPIN counting, OTP, QID check,
 * first MPIN, guest login), MPIN change, biometric enrolment, OTPs, profile, registration and eKYC.
 */
package backend;

import backend.State.Customer;
import backend.WalletBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.WalletBackend.obj;
import static backend.WalletBackend.ok;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(WalletBackend b) {
        State st = b.state;

        // ---- start path ----
        b.on("getAppVersion", c -> {
            String v = c.s("versionNumber");
            boolean isNew = st.seenDevices.add(c.deviceId());
            return ok("osName", c.s("osName"), "versionNumber", v,
                    "restrictAccess", compareVersions(v, st.minimumVersion) < 0,
                    "newVersionRecommended", compareVersions(v, st.latestVersion) < 0,
                    "newVersionNumber", st.latestVersion, "newVersionURL", st.storeUrl, "bolIsNew", isNew);
        });
        b.on("getConfigValue", c -> {
            String[] v = st.config.get(c.need("prefKey"));
            if (v == null) throw new Fail("10404", "No value configured for " + c.s("prefKey"));
            JsonObject o = ok();
            for (int i = 0; i < 5; i++) o.addProperty("spare" + (i + 1), i < v.length ? v[i] : null);
            return o;
        });
        b.on("systemDownTime", c -> {
            String[] v = st.config.get("systemDownTime:" + c.s("systemId"));
            if (v != null) throw new Fail("10440", v.length > 0 ? v[0] : "The service is down for maintenance");
            return ok();
        });
        b.on("preLogin", c -> {
            Customer cu = st.customer(c.first("identification", "msisdn"));
            return ok("bolFingerprintCheckEnable", cu != null && cu.touchIdDevices.contains(c.device()));
        });
        b.on("validateMsisdn", c -> {
            String msisdn = c.need("msisdn");
            Customer cu = st.customer(msisdn);
            if (cu == null) {
                if (!c.has("sendGuestOtp") || c.b("sendGuestOtp")) st.issueOtp(msisdn, "GUEST_LOGIN");
                return ok("ommRegistered", "false", "walletStatus", null, "user", null);
            }
            if (!cu.active())
                throw new Fail("1112", "Your wallet is not active", obj("ommRegistered", "true", "walletStatus", statusDesc(cu), "user", user(cu)));
            // A device not logged in gets a pre-login session for the number (the forgot-MPIN questions use it).
            State.Session s = c.session();
            if (s == null || !State.Session.CUSTOMER.equals(s.level)) c.openSession(cu.msisdn, State.Session.PRELOGIN);
            return ok("ommRegistered", "true", "walletStatus", statusDesc(cu), "user", user(cu));
        });
        b.on("isCustomerExist", c -> ok("customerExist", st.customer(c.first("msisdn", "identification", "recepientMsisdn")) != null));
        b.on("getCountriesList", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String[]> e : st.countries.entrySet())
                a.add(obj("key", e.getKey(), "value", e.getValue()[0], "strSpare1", e.getValue()[1], "isSelected", false, "value1", e.getValue()[2],
                        "value2", 0, "value3", 0, "value4", 0, "value5", false, "value6", 0, "dynamicLogoUrl", "", "placeHolder", 0, "label", e.getValue()[0]));
            return ok("countries", a, "highRiskCountry", "");
        });
        b.on("countryList", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String[]> e : st.countries.entrySet())
                a.add(obj("countryCode", e.getKey(), "countryName", e.getValue()[0], "isdCode", "+" + e.getValue()[2],
                        "titleInfo", "", "isoCode2", e.getKey().substring(0, 2)));
            return ok("countries", a);
        });

        // ---- login ----
        b.on("checkLoginCredential", c -> {
            Customer cu = loginCustomer(st, c.need("identification"));
            String code = checkCredential(st, c, cu);
            st.issueOtp(cu.msisdn, "LOGIN");
            if (!code.equals("0")) throw new Fail(code, "Temporary MPIN accepted, please set your MPIN", loginReply(st, cu, false));
            return loginReply(st, cu, true);
        });
        b.on("generateLoginOTP", c -> {
            Customer cu = loginCustomer(st, c.need("identification"));
            st.issueOtp(cu.msisdn, "LOGIN");
            return ok();
        });
        b.on("checkMsidnQid", c -> {
            Customer cu = loginCustomer(st, c.need("identification"));
            if (!cu.qid.equals(c.s("identity"))) throw new Fail("00007", "The QID does not match this mobile number");
            cu.qidVerified = true;
            st.issueOtp(cu.msisdn, "LOGIN");
            return ok();
        });
        b.on("login", c -> {
            Customer cu = loginCustomer(st, c.need("identification"));
            boolean touchId = c.b("isLoginViaTouchId");
            if (State.TWICEWRONG.equals(cu.credentialStatus) && !cu.qid.equals(c.s("identity")))
                throw new Fail("00007", "The QID does not match this mobile number");
            String code = checkCredential(st, c, cu);
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            else if (!(touchId && cu.touchIdDevices.contains(c.device()))) throw new Fail("00005", "Please enter the OTP sent to your mobile");
            if (State.TWICEWRONG.equals(cu.credentialStatus)) cu.credentialStatus = State.ACTIVE;
            cu.language = c.language();
            c.openSession(cu.msisdn, State.Session.CUSTOMER);
            if (!code.equals("0")) throw new Fail(code, "Please set your MPIN", loginReply(st, cu, false));
            return loginReply(st, cu, true);
        });
        b.on("changePinFirstTime", c -> {
            Customer cu = loginCustomer(st, c.need("msisdn"));
            if (!State.TEMP.equals(cu.credentialStatus) && !State.NOTSET.equals(cu.credentialStatus))
                throw new Fail("10217", "MPIN is already set");
            if (State.TEMP.equals(cu.credentialStatus) && !cu.mpin.equals(c.s("oldPIN"))) throw new Fail("00002", "Invalid temporary MPIN");
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            setPin(cu, c.need("newPIN"));
            c.openSession(cu.msisdn, State.Session.CUSTOMER);
            return ok();
        });
        b.on("logout", c -> {
            State.Session s = c.session();
            if (s != null) st.endSession(s);
            return ok();
        });
        b.on("guestLogin", c -> {
            String msisdn = c.need("msisdn");
            if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet, please login");
            st.checkOtp(msisdn, c.need("otp"));
            c.openSession(msisdn, State.Session.GUEST);
            return ok("bannerImages", new JsonArray(), "voucherSubscriptionRequired", false);
        });
        b.on("resendGuestLoginOtp", c -> {
            String msisdn = c.need("msisdn");
            if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet, please login");
            st.issueOtp(msisdn, "GUEST_LOGIN");
            return ok();
        });

        // ---- MPIN, biometrics, OTPs, settings (logged in) ----
        b.on("changePin", c -> {
            Customer cu = c.customer();
            if (!cu.mpin.equals(c.s("oldPIN"))) {
                if (++cu.wrongPinCount >= 3) {
                    cu.credentialStatus = State.BLOCKED;
                    State.Session s = c.session();
                    if (s != null) st.endSession(s);
                    throw new Fail("00003", "Your MPIN is blocked");
                }
                throw new Fail("00002", "The current MPIN is not correct");
            }
            if (c.s("newPIN").equals(cu.mpin)) throw new Fail("1113", "The new MPIN must differ from the current one");
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"));
            setPin(cu, c.need("newPIN"));
            cu.touchIdDevices.clear();
            return ok();
        });
        b.on("enrollDeEnrollTouchId", c -> {
            Customer cu = loginCustomer(st, c.need("identification"));
            boolean elsewhere = !cu.touchIdDevices.isEmpty() && !cu.touchIdDevices.contains(c.device());
            // After 10391 the app sends the same OTP to de-enroll the other device and to enrol this one: only the enrolment uses it up.
            if (c.has("otp")) st.checkOtp(cu.msisdn, c.s("otp"), c.b("isEnrollDeEnrollTouchId") && !elsewhere);
            if (c.b("isEnrollDeEnrollTouchId")) {
                if (elsewhere)
                    throw new Fail("10391", "Biometric login is enabled on another device",
                            obj("spare1", cu.touchIdDevices.iterator().next(), "spare2", null, "spare3", null, "spare4", null, "spare5", null));
                cu.touchIdDevices.add(c.device());
            } else {
                cu.touchIdDevices.remove(c.has("deviceId") ? c.s("deviceId") : c.device());
            }
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null);
        });
        for (String p : new String[]{"generateOTP", "generateTxnOtp", "p2p/generateOtp", "tf2/generateOtp", "dwSalary/generateOtp",
                "valteTec/generateOtp", "generateFirstTimeC2AOTP", "generateCardWithDrawalOTP"}) {
            b.on(p, c -> {
                State.Session s = c.anySession();
                // A sub-wallet's OTP goes to the sub-wallet's number, an invited friend's to the friend's.
                String to = c.has("swMsisdn") ? c.s("swMsisdn") : c.has("refereeMsisdn") ? c.s("refereeMsisdn") : s.msisdn;
                st.issueOtp(to, c.s("otpType").isEmpty() ? p : c.s("otpType"));
                return ok();
            });
        }
        b.on("setResetOptOutFlag", c -> {
            Customer cu = c.customer();
            boolean v = c.b("flagValue");
            switch (c.need("flagType")) {
                case "EXCHANGE_OPTOUT":
                case "EXCHANGE_RATE": cu.exchangeRateOptOut = v; break;
                case "OFFERS_PROMO": cu.offersPromoOptOut = v; break;
                default: cu.optedOut = v;
            }
            return ok();
        });

        // ---- profile ----
        b.on("getCustomerProfileInfo", c -> {
            Customer cu = c.customer();
            Customer other = c.has("msisdn") ? st.customer(c.s("msisdn")) : cu;
            if (other == null) throw new Fail("14004", "Customer not found");
            return ok("user", user(other));
        });
        b.on("updateCustomerKYCData", c -> {
            Customer cu = c.customer();
            cu.email = c.s("email"); cu.gender = c.s("gender"); cu.occupation = c.s("occupation"); cu.city = c.s("city");
            cu.houseNumber = c.s("houseNumber"); cu.streetName = c.s("streetName"); cu.sourceOfIncome = c.s("sourceOfIncome");
            cu.salaryRange = c.s("salaryRange"); cu.employerCategory = c.s("employerCategory"); cu.jobTitle = c.s("jobTitle");
            cu.sponsorName = c.s("sponsorName"); cu.sponsorAddress = c.s("sponsorAddress"); cu.placeOfBirth = c.s("placeOfBirth");
            return ok();
        });
        b.on("updateEmail", c -> {
            String email = c.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("10218", "Invalid email address");
            c.customer().email = email;
            return ok();
        });
        b.on("updateCustomerAddnlInfo", c -> {
            Customer cu = c.customer();
            for (Map.Entry<String, com.google.gson.JsonElement> e : c.body.entrySet())
                if (!e.getKey().equals("AuditData") && e.getValue().isJsonPrimitive()) cu.kyc.put(e.getKey(), e.getValue().getAsString());
            // the customer's documents are in: a held customer waits for the AML review, and is no longer asked for them
            if (cu.amlStatus.equals("INFO_REQ")) cu.amlStatus = "PENDING_AML";
            cu.senderInfoRequired = cu.senderAdditionalInfoReq = false;
            return ok();
        });

        // ---- registration (mini wallet) ----
        b.on("MiniWalletKYCData", c -> {
            String msisdn = c.need("msisdn");
            if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet");
            String qid = c.need("qid");
            if (!qid.matches("\\d{11}")) throw new Fail("10219", "Invalid QID");
            Map<String, String> r = st.residents.get(qid);
            if (r == null) throw new Fail("10404", "No identity data found for this QID");
            return ok("qid", qid, "msisdn", msisdn, "firstName", r.get("firstName"), "middleName", r.get("middleName"), "lastName", r.get("lastName"),
                    "dateOfBirth", r.get("dateOfBirth"), "qidExpiryDate", r.get("qidExpiryDate"), "nationality", r.get("nationality"),
                    "address", r.get("address"), "autoRegister", "false", "limit", "5000");
        });
        b.on("createMiniWalletCustomer", c -> {
            String msisdn = c.need("msisdn");
            if (st.customer(msisdn) != null) throw new Fail("0909", "This number already has a wallet");
            String tempPin = String.format("%04d", (int) (st.nextId() % 10000));
            Customer cu = st.addCustomer(msisdn, tempPin, State.TEMP, "0");
            cu.walletType = "MINI";
            cu.qid = c.need("qid");
            cu.firstName = c.need("firstName");
            cu.middleName = c.s("middleName");
            cu.lastName = c.s("lastName");
            cu.dob = c.s("dob");
            cu.nationality = c.s("nationality").isEmpty() ? cu.nationality : c.s("nationality");
            // The expiry as the registry keeps it (millis; the app sends it as a date).
            if (st.residents.containsKey(cu.qid)) cu.idExpiry = st.residents.get(cu.qid).get("qidExpiryDate");
            cu.maxBalance = new java.math.BigDecimal("5000.00");
            st.otps.put(msisdn, new State.Otp(tempPin, "TEMP_PIN", st.clock()));
            return ok("id", cu.customerId, "name", cu.displayName());
        });
        b.on("qmpCustomerRegistration", c -> {
            Customer cu = c.customer();
            boolean newly = !cu.qmpRegistered;
            cu.qmpRegistered = true;
            return ok("spare1", null, "spare2", null, "spare3", null, "spare4", null, "spare5", null,
                    "newlyRegisteredForQmp", newly, "showQMPRegSuccessMsg", newly, "showQMPRegFailureMsg", false);
        });
        EkycRoutes.register(b);
    }

    /** The customer an unauthenticated login step names; 14004 when there is none, 14005 when the wallet is not active. */
    static Customer loginCustomer(State st, String msisdn) {
        Customer cu = st.customer(msisdn);
        if (cu == null) throw new Fail("14004", "This number is not registered for a wallet");
        if (!cu.active()) throw new Fail("14005", "Your wallet is not active");
        return cu;
    }

    /**
     * Checks the MPIN (or temporary code) of a login step and counts wrong ones: the first is 00002, the
     * second turns the credential TWICEWRONG (00004, the app then asks for the QID), the third BLOCKED
     * (00003). A TWICEWRONG customer must pass the QID check first. Returns "0", or "332" when the
     * credential is a temporary one that must be replaced.
     */
    static String checkCredential(State st, Call c, Customer cu) {
        if (State.BLOCKED.equals(cu.credentialStatus)) throw new Fail("00003", "Your MPIN is blocked. Please reset your MPIN");
        if (State.NOTSET.equals(cu.credentialStatus)) throw new Fail("00006", "MPIN is not set for this wallet");
        boolean touchId = c.b("isLoginViaTouchId");
        if (!cu.mpin.equals(c.s("credential"))) {
            if (touchId) throw new Fail("10004", "Your MPIN has changed, please login with MPIN");
            cu.wrongPinCount++;
            if (cu.wrongPinCount >= 3) {
                cu.credentialStatus = State.BLOCKED;
                throw new Fail("00003", "Your MPIN is blocked. Please reset your MPIN");
            }
            if (cu.wrongPinCount == 2) {
                cu.credentialStatus = State.TWICEWRONG;
                cu.qidVerified = false;
                throw new Fail("00004", "Invalid MPIN entered twice. Please verify your QID");
            }
            throw new Fail("00002", "Invalid MPIN");
        }
        if (touchId && !cu.touchIdDevices.contains(c.device())) throw new Fail("10004", "Biometric login is not enabled on this device");
        if (State.TWICEWRONG.equals(cu.credentialStatus) && !cu.qidVerified) throw new Fail("00004", "Please verify your QID");
        cu.wrongPinCount = 0;
        return State.TEMP.equals(cu.credentialStatus) ? "332" : "0";
    }

    static void setPin(Customer cu, String pin) {
        if (!pin.matches("\\d{4}")) throw new Fail("10220", "MPIN must be 4 digits");
        cu.mpin = pin;
        cu.credentialStatus = State.ACTIVE;
        cu.wrongPinCount = 0;
    }

    /** The reply of checkLoginCredential and login (CheckLoginCredentialResponse), with or without a success status. */
    static JsonObject loginReply(State st, Customer cu, boolean success) {
        JsonObject o = obj("sessionTimeoutSeconds", String.valueOf(st.sessionTimeoutSeconds), "user", user(cu),
                "transactionResponse", obj("status", WalletBackend.statusObj("0", "Success"), "transaction", null,
                        "availableBalance", WalletRoutes.balance(cu.balance), "spare1", ""),
                "enWelcomeMessage", "Welcome " + cu.firstName, "arWelcomeMessage", "\u0645\u0631\u062d\u0628\u0627 " + cu.firstName,
                "bannerImages", new JsonArray(), "pendingApprovalValteTec", cu.items("SWREQUEST").stream().filter(m -> "PENDING".equals(m.get("status"))).count(),
                "cardReplacementOtpRequired", false, "cardReplacementFee", st.fee("CARD_REPLACEMENT", java.math.BigDecimal.ZERO).movePointRight(2).longValue(), "voucherSubscriptionRequired", false,
                "tessIntegrationRequired", false, "qnbIntegrationRequired", false);
        for (Map.Entry<String, Boolean> f : cu.loginFlags.entrySet()) o.addProperty(f.getKey(), f.getValue());
        // After a login the ID type is its code (2 QID, 7 passport), as the app stores and compares it; validateMsisdn names it.
        o.getAsJsonObject("user").addProperty("idType", "PASSPORT".equals(cu.idType) ? "7" : "2");
        if (success) o.add("status", WalletBackend.statusObj("0", "Success"));
        return o;
    }

    static String statusDesc(Customer cu) {
        switch (cu.statusId) {
            case "2": return "Active";
            case "1": return "Inactive";
            case "3": return "Suspended";
            case "4": return "Close requested";
            case "5": return "Closed";
            case "8": return "Dormant";
            default: return cu.statusId;
        }
    }

    /** The customer as the app's User model reads it. */
    static JsonObject user(Customer cu) {
        return obj("customerId", cu.customerId, "msisdn", cu.msisdn, "isdCode", cu.isdCode, "firstName", cu.firstName,
                "middleName", cu.middleName, "lastName", cu.lastName, "displayName", cu.displayName(),
                "credentialStatus", cu.credentialStatus, "credentialType", 0, "statusId", cu.statusId, "statusDesc", statusDesc(cu),
                "reasonId", cu.reasonId, "typeId", "MINI".equals(cu.walletType) ? "2" : cu.typeId,
                "walletType", "MINI".equals(cu.walletType) ? "Basic Wallet" : "Full Wallet",
                "idType", cu.idType, "idNumber", cu.qid, "idExpiry", cu.idExpiry, "nationality", cu.nationality, "nationality2", "",
                "createdYear", cu.createdYear, "subcriptionType", cu.subscriptionType, "qmpRegistered", cu.qmpRegistered,
                "gender", cu.gender, "amlStatus", cu.amlStatus, "ekycCustomer", cu.ekycCustomer, "email", cu.email,
                "language", cu.language, "dob", cu.dob, "city", cu.city, "houseNumber", cu.houseNumber, "streetAddress", cu.streetName,
                "streetName", cu.streetName, "occupation", cu.occupation, "sourceOfIncome", cu.sourceOfIncome, "salaryRange", cu.salaryRange,
                "employerCategory", cu.employerCategory, "jobTitle", cu.jobTitle, "sponsorName", cu.sponsorName,
                "sponsorAddress", cu.sponsorAddress, "placeOfBirth", cu.placeOfBirth);
    }

    /** Compares dotted version numbers ("3.3.01" < "3.4.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
