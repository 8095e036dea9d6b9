/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): the state it keeps and works
 * on (customers with MSISDN, MPIN and credential status, sessions, OTPs, balances, recipients,
 * transactions with fees and FX, pending two-step transactions, config values, app version), and the
 * seeding API the tests use.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class State {

    /** Credential statuses as the app reads them (user.credentialStatus). */
    public static final String ACTIVE = "ACTIVE", TEMP = "TEMP", TWICEWRONG = "TWICEWRONG", BLOCKED = "BLOCKED", NOTSET = "NOTSET";
    public static final String CURRENCY = "QAR";

    public static final class Customer {
        public final String msisdn;
        public String isdCode = "+974", countryCode = "QAT";
        public String mpin;
        public String credentialStatus;
        public int wrongPinCount;
        public boolean qidVerified;
        public String customerId, walletId, iban;
        public String walletType = "FULL", subscriptionType = "PREPAID";
        public String idType = "QID", qid, idExpiry;
        public String firstName = "Test", middleName = "", lastName = "Customer";
        public String language = "English", nationality = "QAT", gender = "M", email = "", dob = "01/01/1990";
        public String city = "Doha", houseNumber = "1", streetName = "Street 1", occupation = "", sourceOfIncome = "", salaryRange = "";
        public String employerCategory = "", jobTitle = "", sponsorName = "", sponsorAddress = "", placeOfBirth = "", amlStatus = "";
        /** Wallet status as the app reads user.statusId: 2 active, 1 inactive, 3 suspended, 4 close requested, 5 closed, 8 dormant. */
        public String statusId = "2", reasonId = "";
        /** The customer type the login reply's user names (typeId; a basic wallet is sent as 2): the More tab shows the sub-wallet tile for 50 to 53. */
        public String typeId = "1";
        public boolean ekycCustomer, qmpRegistered = true, cardWithdrawalFlag, optedOut, exchangeRateOptOut, offersPromoOptOut;
        /** Whether the customer is asked for its own AML documents (walletInfo's two flags) until it sends them (updateCustomerAddnlInfo). */
        public boolean senderInfoRequired, senderAdditionalInfoReq;
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal maxBalance = new BigDecimal("50000.00");
        public BigDecimal dailyLimit = new BigDecimal("20000.00"), monthlyLimit = new BigDecimal("100000.00");
        public final Set<String> touchIdDevices = new LinkedHashSet<>();
        /** OTP requirement flags sent back at login (otpP2PRequired, otpIRRequired4All, ...). */
        public final Map<String, Boolean> loginFlags = new LinkedHashMap<>();
        /** The card steps (VC) ask an OTP: no login flag tells it; the first step's otpRequiredForTxn does. */
        public boolean vcOtpRequired;
        public final List<Recipient> recipients = new ArrayList<>();
        public final List<Notification> notifications = new ArrayList<>();
        public final Map<String, String> kyc = new LinkedHashMap<>();
        public String createdYear = "2020";
        /** The customer's other records by kind (VC cards, cash-out vouchers, schedules, saved payments, sub-wallets, domestic workers, ...). */
        public final Map<String, List<Map<String, String>>> items = new LinkedHashMap<>();

        Customer(String msisdn) { this.msisdn = msisdn; }

        public List<Map<String, String>> items(String kind) { return items.computeIfAbsent(kind, k -> new ArrayList<>()); }

        /** The record of the kind whose field has the value; null when none. */
        public Map<String, String> item(String kind, String field, String value) {
            for (Map<String, String> m : items(kind)) if (value.equals(m.get(field))) return m;
            return null;
        }

        public String displayName() { return (firstName + " " + lastName).trim(); }

        public boolean active() { return "2".equals(statusId); }
    }

    /**
     * A session: PRELOGIN after validateMsisdn names a registered number (enough for the forgot-MPIN
     * questions), GUEST after a guest login, CUSTOMER after a login.
     */
    public static final class Session {
        public static final String PRELOGIN = "PRELOGIN", GUEST = "GUEST", CUSTOMER = "CUSTOMER";
        public final String token, msisdn, level;
        long lastUsed;
        final long timeoutMillis;
        Session(String token, String msisdn, String level, long now, long timeoutMillis) {
            this.token = token; this.msisdn = msisdn; this.level = level; this.lastUsed = now; this.timeoutMillis = timeoutMillis;
        }
        boolean expired(long now) { return now - lastUsed > timeoutMillis; }
    }

    public static final class Otp {
        public final String code, purpose;
        final long issuedAt;
        int wrongTries;
        Otp(String code, String purpose, long issuedAt) { this.code = code; this.purpose = purpose; this.issuedAt = issuedAt; }
    }

    /** A saved recipient (beneficiary) of a customer: wallet, international, exchange house or local bank. */
    public static final class Recipient {
        public final String id;
        public String kind;            // P2P, IR, EH, LOCAL
        public String nickName = "", firstName = "", lastName = "", msisdn = "", country = "", countryName = "", currency = "";
        public String bankName = "", bankCode = "", branchCode = "", accountNumber = "", iban = "", deliveryOption = "", serviceProvider = "";
        public final Map<String, String> fields = new LinkedHashMap<>();
        public long lastUsed;
        /** Why the money-transfer partner refused the recipient's details (it takes no money until they are updated), or "". */
        public String partnerError = "";
        /** The AML check of the recipient's details (INFO_REQ, PENDING_AML, INFO_REJECTED, COMPLETED or "") and why it rejected them. */
        public String amlStatus = "", rejectedReason = "";
        Recipient(String id) { this.id = id; }
        public String name() { return (firstName + " " + lastName).trim(); }
    }

    public static final class Notification {
        public final long id;
        public final String type, title, message;
        public final long created;
        public boolean unread = true;
        /** The payment it follows (a taxi fare), listed as active while that is in process; null for others. */
        public Txn txn;
        Notification(long id, String type, String title, String message, long created) {
            this.id = id; this.type = type; this.title = title; this.message = message; this.created = created;
        }
    }

    /** A booked transaction; the history of a customer is every one it pays (D) or receives (C). */
    public static final class Txn {
        public final long id;
        public final String useCase, payer, payee;
        public final BigDecimal amount, fee;
        public final long time;
        public String desc = "", status = "SUCCESS", benfName = "", country = "", serviceProvider = "", reference = "", deliveryOption = "";
        public String destCurrency = CURRENCY;
        /** The promo code its transfer was sent with (international transfers). */
        public String promoCode = "";
        /** The product it paid (international payments), which the recent products offer to pay again. */
        public String productId = "";
        /** The fields it was paid with, in their order (international payments: the account, a contribution's FROM_DATE and TO_DATE). */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Its product value as the app sent it: amount:product, and :months for a product paid over months (multi-variable). */
        public String productValue = "";
        public BigDecimal destAmount, fxRate = BigDecimal.ONE;
        /** Whether the AML check wants more information about it: N, INFO_REQ (held for it), SUBMITTED (given). */
        public String addlInfo = "N";
        /** The id its first step (preAuth) answered with, which the app may ask the status by. */
        public long preAuthId;
        Txn(long id, String useCase, String payer, String payee, BigDecimal amount, BigDecimal fee, long time) {
            this.id = id; this.useCase = useCase; this.payer = payer; this.payee = payee; this.amount = amount; this.fee = fee; this.time = time;
            this.destAmount = amount;
        }
        public BigDecimal total() { return amount.add(fee); }
    }

    /** The first step of a two-step payment (preAuth), waiting for its auth step. */
    static final class Pending {
        final long id;
        final String useCase, payer, payee;
        final BigDecimal amount, fee;
        final Map<String, Object> info = new HashMap<>();
        Pending(long id, String useCase, String payer, String payee, BigDecimal amount, BigDecimal fee) {
            this.id = id; this.useCase = useCase; this.payer = payer; this.payee = payee; this.amount = amount; this.fee = fee;
        }
    }

    /** Use cases: id, type, description (getTxnHistoryUseCases, usecaseId in history, limits). */
    public static final String[][] USE_CASES = {
            {"1", "P2P", "Wallet transfer"}, {"2", "IR", "International transfer"}, {"3", "BILL", "Bill payment"},
            {"4", "TOPUP", "Top-up"}, {"5", "LOCAL_BANK", "Bank transfer"}, {"6", "CASH_OUT", "Cash out"},
            {"7", "VC", "Virtual card"}, {"8", "VOUCHER", "Vouchers"}, {"9", "CASH_IN", "Cash in"},
            {"10", "MERCHANT", "Merchant payment"}, {"11", "DW_SALARY", "Domestic worker salary"}, {"12", "EH", "Exchange house transfer"}};

    public final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> deviceSessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    final Map<Long, Pending> pending = new HashMap<>();
    /** Config values by prefKey: spare1..spare5 of getConfigValue. */
    public final Map<String, String[]> config = new LinkedHashMap<>();
    /** Fees by use case: {fixed, percent}. */
    public final Map<String, BigDecimal[]> fees = new LinkedHashMap<>();
    /** FX rates: units of the currency for one QAR. */
    public final Map<String, BigDecimal> fxRates = new LinkedHashMap<>();
    /** Countries: ISO3 code -> {name, currency, isd code}. */
    public final Map<String, String[]> countries = new LinkedHashMap<>();
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Set<String> seenDevices = new LinkedHashSet<>();
    /** Promotions and banners by id: {kind (PROMO or ICB), description, short text, image URL, use case[, banner's web page, banner's app link]}. */
    public final Map<String, String[]> promotions = new LinkedHashMap<>();
    /** Bills due by account (mobile number or bill account): amount. */
    public final Map<String, BigDecimal> bills = new LinkedHashMap<>();
    /** Merchants by id: {name, type, fixed amount or ""}. */
    public final Map<String, String[]> merchants = new LinkedHashMap<>();
    /** Top-up products: {id, kind (topup, dataRecharge, hala5G, ..., recommendedTopups), description, amount QAR, validity[, a recommended one's pack kind]}. */
    public final List<String[]> products = new ArrayList<>();
    /** eKYC enrollments by id: msisdn, idNumber, idType, type, captured, and the captured ID fields. */
    public final Map<String, Map<String, String>> enrollments = new LinkedHashMap<>();
    /** The ID registry by QID (what the KYC lookups answer): firstName, middleName, lastName, dateOfBirth, qidExpiryDate (millis), nationality, address. */
    public final Map<String, Map<String, String>> residents = new LinkedHashMap<>();
    /** Store areas and the store locations in each. */
    public final Map<String, List<String>> areas = new LinkedHashMap<>();
    /** Lookup lists by type (remittance purposes REM_PUR, relationships REL, occupations BENF_OCCUPATION, ...): {key, value}. */
    public final Map<String, String[][]> lookups = new LinkedHashMap<>();
    /** Countries whose exchange-house transfers may go to a UPI id, and the UPI ids registered there: id -> registered name. */
    public final Set<String> upiCountries = new LinkedHashSet<>();
    public final Map<String, String> upiIds = new LinkedHashMap<>();
    /** Help topics: {topicId, categoryId, header, content}. */
    public final List<String[]> helpTopics = new ArrayList<>();

    public String latestVersion = "3.3.01", minimumVersion = "3.3.01";
    public String storeUrl = "https://play.google.com/store/apps/details?id=qa.ooredoo.omm";
    public int sessionTimeoutSeconds = 300;
    /** The app-rating configuration each transfer's reply names (idRatingConfig); 0 names none. */
    public int ratingConfigId;
    /** What the app guide's button does: {actionType (NONE, WEBLINK or DEEPLINK), its web page or app link}. */
    public String[] appGuideAction = {"NONE", ""};
    public int otpValiditySeconds = 180;
    /** How long a taxi fare paid by its QR stays in process (Inprocess) before the taxi's operator takes it (Completed). */
    public int taxiFareSettleSeconds = 300;
    public BigDecimal minTxnAmount = new BigDecimal("1.00"), maxTxnAmount = new BigDecimal("10000.00");
    /** International transfers above this amount are held until the sender gives the AML information (none when null). */
    public BigDecimal holdForInfoAbove;
    private long clockOffset;
    private long nextId = 1000;
    private final Random random = new Random();

    State() {
        config.put("ekycEnabled", new String[]{"false"});
        fees.put("P2P", new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        fees.put("IR", new BigDecimal[]{new BigDecimal("15.00"), BigDecimal.ZERO});
        fees.put("EH", new BigDecimal[]{new BigDecimal("10.00"), BigDecimal.ZERO});
        fees.put("LOCAL_BANK", new BigDecimal[]{new BigDecimal("5.00"), BigDecimal.ZERO});
        fees.put("CASH_OUT", new BigDecimal[]{BigDecimal.ZERO, new BigDecimal("1.0")});
        fxRates.put("QAR", BigDecimal.ONE);
        fxRates.put("INR", new BigDecimal("22.80"));
        fxRates.put("PHP", new BigDecimal("15.40"));
        fxRates.put("BDT", new BigDecimal("30.10"));
        fxRates.put("NPR", new BigDecimal("36.50"));
        fxRates.put("PKR", new BigDecimal("76.30"));
        fxRates.put("USD", new BigDecimal("0.2747"));
        promotions.put("1", new String[]{"PROMO", "No fee on wallet transfers", "Free transfers", "", "P2P"});
        promotions.put("2", new String[]{"ICB", "Better rates on international transfers", "Better rates", "", "IR"});
        merchants.put("KARWA", new String[]{"Karwa Taxi", "KARWA", ""});
        merchants.put("DPS", new String[]{"Doha Public School", "DPS", ""});
        merchants.put("M100", new String[]{"City Supermarket", "RETAIL", ""});
        // the payment tiles the app shows, by the merchant ids it knows them by
        for (String[] m : new String[][]{{"SHAHRY_BILLPAY", "Shahry bill payment"}, {"KARWA_TOPUP", "Karwa smart card"}, {"DPS_DOHA_SCHOOL_FEE", "DPS school fees"},
                {"QTICKETS", "Qtickets"}, {"BOOKINGS_COM", "Booking.com"}, {"INTL_PAYMENTS", "International payments"}, {"STARZPLAY", "Starzplay"}})
            merchants.put(m[0], new String[]{m[1], "BILLER", ""});
        String[][] prods = {{"T10", "topup", "Hala 10", "10", "30 days"}, {"T20", "topup", "Hala 20", "20", "30 days"}, {"T50", "topup", "Hala 50", "50", "60 days"},
                {"D15", "dataRecharge", "Data 2 GB", "15", "7 days"}, {"D30", "dataRecharge", "Data 10 GB", "30", "30 days"},
                {"H5G", "hala5G", "Hala 5G 30", "30", "30 days"}, {"HV", "halaVoice", "Hala Voice 20", "20", "30 days"},
                {"H21", "hala2In1", "Hala 2 in 1 25", "25", "30 days"}, {"FX", "flexiCard", "Flexi 35", "35", "30 days"},
                {"DW", "dawli", "Dawli 20", "20", "30 days"}, {"HSC", "halaSmartCard", "Hala smart card 40", "40", "30 days"},
                {"PP", "passport", "Passport 30", "30", "30 days"}, {"STARZPLAY", "subscription", "StarzPlay monthly", "35", "30 days"}, {"R10", "recommendedTopups", "Hala 10", "10", "30 days", "topup"}};
        for (String[] pr : prods) products.add(pr);
        areas.put("Doha", new ArrayList<>(List.of("City Center", "Souq Waqif")));
        areas.put("Al Rayyan", new ArrayList<>(List.of("Villaggio", "Ezdan Mall")));
        areas.put("Al Wakrah", new ArrayList<>(List.of("Wakrah Souq")));
        lookups.put("REM_PUR", new String[][]{{"1", "Family support"}, {"2", "Education"}, {"3", "Medical"}, {"4", "Savings"}});
        lookups.put("REL", new String[][]{{"1", "Father"}, {"2", "Mother"}, {"3", "Spouse"}, {"4", "Sibling"}, {"5", "Friend"}});
        lookups.put("RELATION_TO_RECEIVER", lookups.get("REL")); // the relationships under the name the app asks for them by
        lookups.put("BENF_OCCUPATION", new String[][]{{"1", "Employee"}, {"2", "Business owner"}, {"3", "Student"}, {"4", "Homemaker"}});
        lookups.put("SOURCE_OF_FUNDS", new String[][]{{"1", "Salary"}, {"2", "Savings"}, {"3", "Business"}});
        lookups.put("SENDER_SERVICE_USE", new String[][]{{"1", "Personal transfers"}, {"2", "Business payments"}});
        lookups.put("sourceOfIncome", new String[][]{{"1", "Salary"}, {"2", "Business"}, {"3", "Savings"}});
        lookups.put("salaryRange", new String[][]{{"1", "Up to 5,000"}, {"2", "5,001 to 15,000"}, {"3", "Above 15,000"}});
        lookups.put("employerCategory", new String[][]{{"1", "Government"}, {"2", "Private sector"}, {"3", "Self-employed"}});
        lookups.put("occupationList", new String[][]{{"1", "Engineer"}, {"2", "Teacher"}, {"3", "Sales"}});
        lookups.put("areaList", new String[][]{{"1", "Doha"}, {"2", "Al Rayyan"}, {"3", "Al Wakrah"}});
        lookups.put("gender", new String[][]{{"M", "Male"}, {"F", "Female"}});
        lookups.put("securityQuestions", new String[][]{{"1", "Your first school?"}, {"2", "Your favourite city?"}});
        helpTopics.add(new String[]{"1", "Wallet", "How do I top up my wallet?", "Cash in at any outlet or with a debit card."});
        helpTopics.add(new String[]{"2", "Wallet", "How do I reset my MPIN?", "Use Forgot MPIN on the login screen."});
        helpTopics.add(new String[]{"3", "Transfers", "How long does an international transfer take?", "Most transfers arrive within minutes."});
        countries.put("QAT", new String[]{"Qatar", "QAR", "974"});
        countries.put("IND", new String[]{"India", "INR", "91"});
        countries.put("PHL", new String[]{"Philippines", "PHP", "63"});
        countries.put("BGD", new String[]{"Bangladesh", "BDT", "880"});
        countries.put("NPL", new String[]{"Nepal", "NPR", "977"});
        countries.put("PAK", new String[]{"Pakistan", "PKR", "92"});
        countries.put("USA", new String[]{"United States", "USD", "1"});
    }

    // ---- seeding API for the tests ----

    /** Adds a customer with the MSISDN (without ISD code), MPIN, credential status and wallet balance. */
    public Customer addCustomer(String msisdn, String mpin, String credentialStatus, String balance) {
        Customer c = new Customer(msisdn);
        c.mpin = mpin;
        c.credentialStatus = credentialStatus;
        c.balance = new BigDecimal(balance).setScale(2, RoundingMode.HALF_UP);
        c.customerId = String.valueOf(nextId());
        c.walletId = "W" + c.customerId;
        c.iban = "QA00OMMW" + String.format("%020d", Long.parseLong(c.customerId));
        c.qid = "2" + String.format("%010d", Math.abs(msisdn.hashCode()) % 1_000_000_000L);
        c.idExpiry = String.valueOf(clock() + 365L * 24 * 3600 * 1000);
        if (TWICEWRONG.equals(credentialStatus)) c.wrongPinCount = 2;
        for (String f : new String[]{"otpP2PRequired", "otpIRRequired4All", "otpDWSalaryRequired", "otpITURequired", "otpHalaTopupRequired",
                "otpQnbVoucherRequired", "otpQnbBankTransferReq", "otpQatchTransferReq", "otpDwRegnRequired"}) c.loginFlags.put(f, false);
        customers.put(msisdn, c);
        return c;
    }

    public Customer addCustomer(String msisdn, String mpin, String credentialStatus, double balance) {
        return addCustomer(msisdn, mpin, credentialStatus, BigDecimal.valueOf(balance).toPlainString());
    }

    /** Records a person in the ID registry, born 1 January 1990, the QID valid for a year. */
    public Map<String, String> addResident(String qid, String firstName, String lastName, String nationality) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("firstName", firstName); r.put("middleName", ""); r.put("lastName", lastName);
        r.put("dateOfBirth", "631152000000"); r.put("qidExpiryDate", String.valueOf(clock() + 365L * 24 * 3600 * 1000));
        r.put("nationality", nationality); r.put("address", "Doha");
        residents.put(qid, r);
        return r;
    }

    /** The customer with the MSISDN, given with or without the +974 / 974 / 00974 prefix. */
    public Customer customer(String msisdn) {
        String m = msisdn.replace(" ", "");
        Customer c = customers.get(m);
        if (c == null && m.matches("(\\+|00)?974\\d{8}")) c = customers.get(m.substring(m.length() - 8));
        return c;
    }

    /** Adds a bill due on an account (a postpaid number or bill account). */
    public void addBill(String account, String amount) { bills.put(account(account), new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)); }

    /** A bill account as kept: a Qatar number without its +974 / 00974 / 974 prefix, any other account as given. */
    static String account(String a) {
        String m = a.replace(" ", "");
        return m.matches("(\\+|00)?974\\d{8}") ? m.substring(m.length() - 8) : m;
    }

    /** The app's AES key for QR payloads (rg.CryptoUtils): a QR text is a 16-character IV, then the Base64 of the AES/CBC cipher text. */
    static final String QR_KEY = "AES_KEY_PLACEHOLDER_32_BYTES_000";

    /**
     * The customer's receive-money QR text: an EMV payload (payee account in tag 26, name in 59) encrypted as the app's
     * scanner decrypts it. An IV whose text holds "0002" is drawn again, as the scanner takes such a text for a plain
     * merchant (QMP) code.
     */
    public String walletQr(String msisdn) {
        Customer c = customer(msisdn);
        String name = c.displayName();
        String plain = "000201010211" + tlv("26", tlv("00", c.msisdn)) + "5303634" + "5802QA" + tlv("59", name) + "6004Doha";
        try {
            Random draw = new Random(c.msisdn.hashCode()); // one text a customer, as a printed code stays the same
            while (true) {
                StringBuilder iv = new StringBuilder();
                for (int i = 0; i < 16; i++) iv.append((char) ('a' + draw.nextInt(26)));
                javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(QR_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                        new javax.crypto.spec.IvParameterSpec(iv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                String text = iv + java.util.Base64.getEncoder().encodeToString(aes.doFinal(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                if (!text.contains("0002")) return text;
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String tlv(String tag, String value) { return tag + String.format("%02d", value.length()) + value; }

    /** Adds an unread notification for the customer (what a push of the backend would leave). */
    public void addNotification(String msisdn, String type, String title, String message) { notify(customer(msisdn), type, title, message); }

    /** Seeds a payment made some days ago (a history the app lists by dates); it moves no money. */
    public Txn addPastPayment(String useCase, String payerMsisdn, String payee, String amount, int daysAgo) {
        Txn t = new Txn(nextId(), useCase, payerMsisdn, payee, new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP), BigDecimal.ZERO, clock() - daysAgo * 24L * 3600 * 1000);
        txns.add(t);
        return t;
    }

    /**
     * Adds a saved recipient of the customer: kind IR (money-transfer partner), EH (exchange house) or LOCAL
     * (a Qatari bank account, the account an IBAN); for IR and EH the country's ISO3 code and a delivery option
     * (BANK_DEPOSIT, WILL_CALL, DIRECT_TO_ACCT). Returns it, for the fields a test sets beyond these.
     */
    public Recipient addRecipient(String msisdn, String kind, String firstName, String lastName, String country, String deliveryOption, String account) {
        Recipient r = new Recipient(String.valueOf(nextId()));
        r.kind = kind; r.firstName = firstName; r.lastName = lastName; r.nickName = r.name();
        r.country = country; r.currency = countries.get(country)[1]; r.deliveryOption = deliveryOption; r.accountNumber = account;
        if ("LOCAL".equals(kind)) {
            r.iban = account; r.bankCode = account.substring(4, 8); r.bankName = TransferRoutes.bankName(r.bankCode);
        } else {
            r.serviceProvider = "IR".equals(kind) ? "MONEY_GRAM" : "EH";
            for (String[] bk : TransferRoutes.BANKS) if (bk[2].equals(country)) { r.bankCode = bk[0]; r.bankName = bk[1]; break; }
        }
        customer(msisdn).recipients.add(r);
        return r;
    }

    /** Loads the customer's virtual card idPi from the wallet, booked as the app's card load books it (its mini statement's row). */
    public Txn loadCard(String msisdn, String idPi, String amount) {
        Customer cu = customer(msisdn);
        Map<String, String> card = cu.item("VC", "idPi", idPi);
        Txn t = book("VC", cu, idPi, new BigDecimal(amount), BigDecimal.ZERO);
        t.desc = useCase("VC")[2] + " " + idPi;
        card.put("balance", new BigDecimal(card.get("balance")).add(t.amount).toBigInteger().toString());
        return t;
    }

    /** Sets a config value returned by getConfigValue (spare1..). */
    public void setConfig(String prefKey, String... spares) { config.put(prefKey, spares); }

    /** The OTP last issued to the MSISDN (what the SMS would carry), or null. */
    public String otpFor(String msisdn) { Otp o = otps.get(msisdn); return o == null ? null : o.code; }

    /** Moves the stand-in's clock forward (session and OTP expiry). */
    public void advanceClock(long seconds) { clockOffset += seconds * 1000; }

    /** The level of the newest live session of the MSISDN (Session.PRELOGIN, GUEST or CUSTOMER), or null. */
    public synchronized String sessionLevel(String msisdn) {
        Session last = null;
        for (Session s : sessions.values())
            if (s.msisdn.equals(msisdn) && !s.expired(clock()) && (last == null || s.lastUsed >= last.lastUsed)) last = s;
        return last == null ? null : last.level;
    }

    /** Ends every session, so the next call that needs one gets status 10001. */
    public void expireSessions() { sessions.clear(); deviceSessions.clear(); }

    /** The transactions the customer paid or received, newest first (read under the lock the routes book under). */
    public synchronized List<Txn> history(String msisdn) {
        List<Txn> l = new ArrayList<>();
        for (Txn t : txns) if (msisdn.equals(t.payer) || msisdn.equals(t.payee)) l.add(0, t);
        return l;
    }

    // ---- internals used by the routes ----

    long clock() { return System.currentTimeMillis() + clockOffset; }

    long nextId() { return ++nextId; }

    Session newSession(String msisdn, String level, String deviceId) {
        Session s = new Session(UUID.randomUUID().toString(), msisdn, level, clock(), sessionTimeoutSeconds * 1000L);
        sessions.put(s.token, s);
        if (!deviceId.isEmpty()) deviceSessions.put(deviceId, s.token);
        return s;
    }

    void endSession(Session s) {
        sessions.remove(s.token);
        deviceSessions.values().removeIf(t -> t.equals(s.token));
    }

    /** Issues a new 4-digit OTP for the MSISDN, replacing any earlier one. */
    String issueOtp(String msisdn, String purpose) {
        String code = String.format("%04d", 1000 + random.nextInt(9000));
        otps.put(msisdn, new Otp(code, purpose, clock()));
        return code;
    }

    /** Checks an OTP: 14002 wrong, 14003 expired or none issued, 10426 after three wrong tries. Used up on success. */
    void checkOtp(String msisdn, String code) { checkOtp(msisdn, code, true); }

    /** Checks an OTP as above; it is used up on success only if [useUp]. */
    void checkOtp(String msisdn, String code, boolean useUp) {
        Otp o = otps.get(msisdn);
        if (o == null || clock() - o.issuedAt > otpValiditySeconds * 1000L)
            throw new WalletBackend.Fail("14003", "OTP has expired. Please request a new one");
        if (!o.code.equals(code)) {
            if (++o.wrongTries >= 3) {
                otps.remove(msisdn);
                throw new WalletBackend.Fail("10426", "Maximum OTP attempts exceeded. Please login again");
            }
            throw new WalletBackend.Fail("14002", "Invalid OTP");
        }
        if (useUp) otps.remove(msisdn);
    }

    BigDecimal fee(String useCase, BigDecimal amount) {
        BigDecimal[] f = fees.getOrDefault(useCase, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        return f[0].add(amount.multiply(f[1]).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal rate(String currency) {
        BigDecimal r = fxRates.get(currency);
        if (r == null) throw new WalletBackend.Fail("10404", "Currency not supported: " + currency);
        return r;
    }

    String[] useCase(String type) {
        for (String[] u : USE_CASES) if (u[1].equals(type) || u[0].equals(type)) return u;
        return new String[]{"0", type, type};
    }

    /** The amount the customer has spent today (limits). */
    BigDecimal spentSince(String msisdn, long since) {
        BigDecimal s = BigDecimal.ZERO;
        for (Txn t : txns) if (msisdn.equals(t.payer) && t.time >= since) s = s.add(t.amount);
        return s;
    }

    /**
     * Books a payment: checks the wallet status, limits and balance, moves the money (amount plus fee out
     * of the payer; amount into the payee when the payee is a wallet here), and records the transaction.
     */
    public Txn book(String useCase, Customer payer, String payee, BigDecimal amount, BigDecimal fee) {
        return book(nextId(), useCase, payer, payee, amount, fee);
    }

    /** The same under a given id: a two-step payment is booked under its preAuth's id, which its auth and status name. */
    Txn book(long id, String useCase, Customer payer, String payee, BigDecimal amount, BigDecimal fee) {
        if (!payer.active()) throw new WalletBackend.Fail("10163", "Your wallet is not active");
        if (amount.compareTo(minTxnAmount) < 0 || amount.compareTo(maxTxnAmount) > 0)
            throw new WalletBackend.Fail("10162", "Amount must be between " + minTxnAmount + " and " + maxTxnAmount);
        long dayStart = clock() - clock() % (24L * 3600 * 1000);
        if (spentSince(payer.msisdn, dayStart).add(amount).compareTo(payer.dailyLimit) > 0)
            throw new WalletBackend.Fail("10164", "Daily transaction limit exceeded");
        if (payer.balance.compareTo(amount.add(fee)) < 0) throw new WalletBackend.Fail("10156", "Insufficient balance");
        Customer to = useCase.equals("P2P") || useCase.equals("VALTETEC") ? customer(payee) : null;
        if (to != null) {
            if (!to.active()) throw new WalletBackend.Fail("10157", "Recipient wallet is not active");
            if (to.balance.add(amount).compareTo(to.maxBalance) > 0) throw new WalletBackend.Fail("10155", "Recipient wallet balance limit exceeded");
        }
        payer.balance = payer.balance.subtract(amount.add(fee));
        if (to != null) to.balance = to.balance.add(amount);
        Txn t = new Txn(id, useCase, payer.msisdn, to != null ? to.msisdn : payee, amount, fee, clock());
        // a payment to a merchant, a top-up, a bill or a wallet transfer is done once booked, as their status screens read it (a taxi fare stays in process: karwa/auth)
        if (useCase.equals("MERCHANT") || useCase.equals("TOPUP") || useCase.equals("BILL") || useCase.equals("P2P")) t.status = "Completed";
        txns.add(t);
        return t;
    }

    /** Credits a wallet from outside (cash-in, card top-up of the wallet) and records it. */
    Txn credit(String useCase, Customer to, BigDecimal amount, String from) {
        if (to.balance.add(amount).compareTo(to.maxBalance) > 0) throw new WalletBackend.Fail("10155", "Wallet balance limit exceeded");
        to.balance = to.balance.add(amount);
        Txn t = new Txn(nextId(), useCase, from, to.msisdn, amount, BigDecimal.ZERO, clock());
        txns.add(t);
        return t;
    }

    Pending hold(String useCase, Customer payer, String payee, BigDecimal amount, BigDecimal fee) {
        if (!payer.active()) throw new WalletBackend.Fail("10163", "Your wallet is not active");
        if (payer.balance.compareTo(amount.add(fee)) < 0) throw new WalletBackend.Fail("10156", "Insufficient balance");
        Pending p = new Pending(nextId(), useCase, payer.msisdn, payee, amount, fee);
        pending.put(p.id, p);
        return p;
    }

    /** Takes the pending first step by id for the payer; 10195 when there is none. */
    Pending takePending(String id, Customer payer) {
        Pending p;
        try { p = pending.get(Long.parseLong(id.trim())); } catch (NumberFormatException e) { p = null; }
        if (p == null || !p.payer.equals(payer.msisdn)) throw new WalletBackend.Fail("10195", "Transaction not found or already processed");
        return p;
    }

    String[][] purposes(String type) {
        return lookups.getOrDefault(type.isEmpty() ? "REM_PUR" : type, lookups.get("REM_PUR"));
    }

    /** The taxi fares whose operator's time has passed are taken (Completed); run before each call is answered. */
    void settleTaxiFares() {
        for (Txn t : txns) if ("Inprocess".equals(t.status) && clock() - t.time >= taxiFareSettleSeconds * 1000L) t.status = "Completed";
    }

    void notify(Customer c, String type, String title, String message) {
        c.notifications.add(0, new Notification(nextId(), type, title, message, clock()));
    }
}
