/*
 * Seeds one customer with three transactions and two pumps, then registers the REST routes under
 * URBAN_PREPAID and one SOAP route. Sign-in follows a fixed order. generateOtp files a PendingOtp
 * under a random UserKey. checkOtp consumes that key and either signs the customer in or, for an
 * unknown number, files a second key in verified that enroll requires. signedIn adds the new
 * session key to both this class's sessions and LoginRoutes' sessions. It builds the XtraPower
 * account, card, limits and transactions once through account(). Later calls find the customer by
 * UserKey. A successful authorise lowers the balance and marks the pump as dispensing, which
 * pumpStatus then reports over SOAP.
 */
package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Reply;
import static com.ralrerel.iocl.backend.Backend.Request;
import static com.ralrerel.iocl.backend.Backend.URBAN_PREPAID;
import static com.ralrerel.iocl.backend.Backend.status;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the urban prepaid (self-fuelling) service "UrbanPrepaid" and the forecourt
 * controller's SOAP service: mobile sign-in by OTP (the OTPs it sends are in lastOtp), enrolment
 * of new numbers with a new prepaid card, the card's balance, limits and PIN, its last
 * transactions, the retail outlet's pumps and prices, pump status over SOAP and fuel
 * authorisations that draw on the balance. A signed-in customer is also an account of the
 * XtraPower services (LoginRoutes, CardRoutes, MoneyRoutes) with the same session and card.
 */
public class UrbanRoutes {
    public static final String SOAP = "203.0.113.10/SiteOmatServices/SiteOmatServices.asmx";
    public static final String RO_CODE = "310216";
    public static final String[] LIMIT_TYPES = {"Daily Limit", "Unlimited", "One Time Limit"};
    static final int OTP_ATTEMPTS = 3;

    /** An urban prepaid customer and the one prepaid card issued to the number. */
    public static class Customer {
        public String id;
        public String name;
        public String gender;
        public String dateOfBirth;
        public String pincode;
        public String email;
        public String mobile;
        public String cardNumber;
        public String pin;
        public double balance;
        public String dailyLimit = "5000";
        public String monthlyLimit = "50000";
        public String transactionLimit = "2000";
        public String ccmsLimitType = "Daily Limit";
        public String ccmsLimitAmount = "3000";
        public String paymentSessionKey;
        public final List<Map<String, Object>> transactions = new ArrayList<>();
        /** The same customer at the XtraPower services, made at the first sign-in: see account(). */
        public LoginRoutes.Customer account;
    }

    /** An OTP sent to a number, waiting for RegisterUserCheckOTP. */
    static class PendingOtp {
        String mobile;
        String otp;
        int attemptsLeft = OTP_ATTEMPTS;
    }

    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Customer> sessions = new HashMap<>();
    final Map<String, PendingOtp> pending = new HashMap<>();
    /** Keys of numbers verified by OTP that have no customer yet, by key: the mobile number. */
    final Map<String, String> verified = new HashMap<>();
    /** Pump number to the amount it is dispensing; 0 = free. */
    public final Map<Integer, Double> pumps = new LinkedHashMap<>();
    public String lastOtp;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 300002;
    private int nextOrder = 8100;
    private final Backend backend;

    public UrbanRoutes(Backend backend) {
        this.backend = backend;
        Customer anil = new Customer();
        anil.id = "300001";
        anil.name = "Anil Kumar";
        anil.gender = "Male";
        anil.dateOfBirth = "04/15/1986";
        anil.pincode = "500081";
        anil.email = "anil.kumar@mail.example";
        anil.mobile = "9812345670";
        anil.cardNumber = "7001230000004567";
        anil.pin = "1234";
        anil.balance = 4520.50;
        anil.paymentSessionKey = newKey();
        customers.put(anil.mobile, anil);
        addTransaction(anil, "Purchase", "Diesel", 980.25, 9);
        addTransaction(anil, "Recharge", "", 5000.00, 5);
        addTransaction(anil, "Purchase", "Petrol", 1250.00, 2);
        pumps.put(1, 0.0);
        pumps.put(2, 640.0);

        backend.route(URBAN_PREPAID + "Login/RegisterUserGenerateOTP", this::generateOtp);
        backend.route(URBAN_PREPAID + "Login/RegisterUserCheckOTP", this::checkOtp);
        backend.route(URBAN_PREPAID + "Login/ResendOTP", this::resendOtp);
        backend.route(URBAN_PREPAID + "Register/EnrollCustomer", this::enroll);
        backend.route(URBAN_PREPAID + "Customer/GetCustomerAccounts", this::accounts);
        backend.route(URBAN_PREPAID + "Customer/GetLastNTransactions", this::lastTransactions);
        backend.route(URBAN_PREPAID + "Card/GetCustomerCardLimits", this::limits);
        backend.route(URBAN_PREPAID + "Card/UpdateCardLimitV2", this::updateLimit);
        backend.route(URBAN_PREPAID + "Card/ChangeCardPin", this::changePin);
        backend.route(URBAN_PREPAID + "Merchant/GetMerchantInfo", this::merchantInfo);
        backend.route(URBAN_PREPAID + "Transaction/CCMSAuthTransaction", this::authorise);
        backend.route(SOAP, this::pumpStatus);
    }

    private String newKey() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private String newOtp(PendingOtp p) {
        p.otp = String.format("%06d", random.nextInt(1000000));
        p.attemptsLeft = OTP_ATTEMPTS;
        lastOtp = p.otp;
        return p.otp;
    }

    private void addTransaction(Customer c, String type, String product, double amount, int daysAgo) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("TransactionId", String.valueOf(5000 + c.transactions.size() + Integer.parseInt(c.id) % 1000 * 100));
        t.put("TransactionDate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(when.getTime()));
        t.put("TxnType", type);
        t.put("Product", product);
        t.put("TransactionAmount", String.format(Locale.US, "%.2f", amount));
        t.put("Balance", String.format(Locale.US, "%.2f", c.balance));
        t.put("CardPAN", c.cardNumber);
        t.put("VehicleNumber", "");
        t.put("SamId", "");
        t.put("CustomerID", c.id);
        t.put("MerchantName", type.equals("Recharge") ? "Online Recharge" : "COCO, Hitech City");
        t.put("Location", type.equals("Recharge") ? "" : "Hyderabad");
        t.put("Currency", "INR");
        c.transactions.add(0, t);
    }

    /** The signed-in customer of the request's UserKey, or null. */
    public Customer customer(Request r) {
        String key = r.param("UserKey");
        return key == null ? null : sessions.get(key);
    }

    private static Reply otpReply(int code, String message, Object... more) {
        Map<String, Object> reply = status("", message, more);
        reply.put("StatusCode", code);
        return Reply.json(reply);
    }

    private Reply generateOtp(Request r) {
        String mobile = r.param("MobileNumber");
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) {
            return Reply.json(status("1", "Enter a valid 10 digit mobile number"));
        }
        PendingOtp p = new PendingOtp();
        p.mobile = mobile;
        newOtp(p);
        String key = newKey();
        pending.put(key, p);
        return Reply.json(status("0", "OTP sent to " + mobile, "UserKey", key));
    }

    private Reply checkOtp(Request r) {
        String key = r.param("UserKey");
        PendingOtp p = key == null ? null : pending.get(key);
        if (p == null || !p.mobile.equals(r.param("MobileNumber"))) {
            return otpReply(1, "Session expired, please request a new OTP");
        }
        if (!p.otp.equals(r.param("OTP"))) {
            if (--p.attemptsLeft == 0) {
                pending.remove(key);
                return otpReply(1, "Invalid OTP. No attempts left, please request a new OTP");
            }
            return otpReply(1, "Invalid OTP. " + p.attemptsLeft + " attempt(s) left");
        }
        pending.remove(key);
        Customer c = customers.get(p.mobile);
        if (c == null) {
            String enrolKey = newKey();
            verified.put(enrolKey, p.mobile);
            return otpReply(0, "Mobile number verified", "UserKey", enrolKey, "MobileNumber", p.mobile, "CustomerId", "");
        }
        return signedIn(c, "OTP verified");
    }

    private Reply signedIn(Customer c, String message) {
        String session = newKey();
        sessions.put(session, c);
        backend.area(LoginRoutes.class).sessions.put(session, account(c));
        return otpReply(0, message, "UserKey", session, "CustomerId", c.id, "CustomerName", c.name,
                "MobileNumber", c.mobile, "CardNumber", c.cardNumber, "OnlinePaymentSessionKey", c.paymentSessionKey,
                "UserName", c.mobile);
    }

    /**
     * The customer's account at the XtraPower services (cards, limits, transactions, SMS alerts):
     * customer code = the urban customer ID, the prepaid card with its PIN, limits and
     * transactions. The urban session key is a session there too, as the app sends it to both.
     */
    private LoginRoutes.Customer account(Customer c) {
        if (c.account != null) return c.account;
        LoginRoutes.Customer a = new LoginRoutes.Customer();
        a.userId = c.mobile;
        a.code = c.id;
        a.name = c.name;
        a.mobile = c.mobile;
        a.ccmsBalance = c.balance;
        CardRoutes.Card card = new CardRoutes.Card(c.cardNumber, "", c.mobile);
        card.pin = c.pin;
        card.limitType = c.ccmsLimitType.replace(" Limit", "");
        card.limitAmount = c.ccmsLimitAmount;
        backend.area(CardRoutes.class).cardsOf(a).add(card);
        MoneyRoutes money = backend.area(MoneyRoutes.class);
        MoneyRoutes.Limits limits = new MoneyRoutes.Limits();
        limits.transaction = Double.parseDouble(c.transactionLimit);
        limits.daily = Double.parseDouble(c.dailyLimit);
        limits.monthly = Double.parseDouble(c.monthlyLimit);
        limits.oneTimeSince = LocalDateTime.now();
        money.limits.put(card.number, limits);
        List<MoneyRoutes.Txn> txns = new ArrayList<>();
        for (Map<String, Object> t : c.transactions) {
            MoneyRoutes.Txn txn = new MoneyRoutes.Txn();
            txn.id = (String) t.get("TransactionId");
            txn.at = LocalDateTime.parse((String) t.get("TransactionDate"), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
            txn.type = t.get("TxnType").equals("Recharge") ? MoneyRoutes.RECHARGE : MoneyRoutes.SALE;
            txn.amount = Double.parseDouble((String) t.get("TransactionAmount"));
            txn.card = txn.type.equals(MoneyRoutes.SALE) ? card.number : "";
            txn.merchant = (String) t.get("MerchantName");
            txn.location = (String) t.get("Location");
            txn.product = (String) t.get("Product");
            txn.balance = Double.parseDouble((String) t.get("Balance"));
            txns.add(0, txn);
        }
        money.transactions.put(a.code, txns);
        c.account = a;
        return a;
    }

    private Reply resendOtp(Request r) {
        PendingOtp p = r.param("UserKey") == null ? null : pending.get(r.param("UserKey"));
        if (p == null || !p.mobile.equals(r.param("MobileNumber"))) {
            return otpReply(1, "Session expired, please request a new OTP");
        }
        newOtp(p);
        return otpReply(0, "OTP resent to " + p.mobile, "UserKey", r.param("UserKey"));
    }

    private Reply enroll(Request r) throws ParseException {
        String mobile = verified.get(r.param("UserKey"));
        if (mobile == null || !mobile.equals(r.param("MobileNumber"))) {
            return otpReply(1, "Mobile number is not verified, please sign in again");
        }
        String name = r.param("Name");
        String dob = r.param("DateOfBirth");
        String email = r.param("Email");
        if (name == null || !name.trim().matches("[a-zA-Z ]+")) return otpReply(1, "Enter a valid name");
        if (dob == null || !dob.matches("\\d{2}/\\d{2}/\\d{4}")) return otpReply(1, "Enter the date of birth");
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        format.setLenient(false);
        Date born = format.parse(dob);
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        if (born.after(adult.getTime())) return otpReply(1, "Customer must be at least 18 years old");
        if (r.param("Pincode") == null || !r.param("Pincode").matches("[1-9]\\d{5}")) return otpReply(1, "Enter a valid pincode");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return otpReply(1, "Enter a valid email");
        verified.remove(r.param("UserKey"));
        Customer c = new Customer();
        c.id = String.valueOf(nextId++);
        c.name = name.trim();
        c.gender = r.param("Gender");
        c.dateOfBirth = dob;
        c.pincode = r.param("Pincode");
        c.email = email;
        c.mobile = mobile;
        c.cardNumber = "70012300000" + String.format("%05d", Integer.parseInt(c.id) % 100000);
        c.pin = String.format("%04d", random.nextInt(10000));
        c.paymentSessionKey = newKey();
        customers.put(mobile, c);
        return signedIn(c, "Customer enrolled, card " + c.cardNumber + " issued");
    }

    private Reply accounts(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.id.equals(r.param("CustomerId"))) return Reply.json(status("1", "Customer not found"));
        return Reply.json(status("0", "Success", "CustomerId", Integer.parseInt(c.id), "CCMSBalance", c.balance,
                "CashBalance", 0.0, "XtraPowerBalance", 0, "MinPointsRedeem", 0, "UserKey", r.param("UserKey")));
    }

    private Reply lastTransactions(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.id.equals(r.param("CustomerId"))) return Reply.json(status("1", "Customer not found"));
        int count = r.param("TransactionCount") == null ? 10 : Integer.parseInt(r.param("TransactionCount"));
        List<Map<String, Object>> list = c.transactions.subList(0, Math.min(count, c.transactions.size()));
        return Reply.json(status("0", list.isEmpty() ? "No transactions found" : "Success", "TransactionList", list));
    }

    private Reply limits(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.cardNumber.equals(r.param("CardPan"))) return Reply.json(status("1", "Card not found"));
        return Reply.json(status("0", "Success", "CardPAN", c.cardNumber, "DailyLimit", c.dailyLimit,
                "MonthlyLimit", c.monthlyLimit, "TranscationLimit", c.transactionLimit, "CCMSLimitType", c.ccmsLimitType,
                "CCMSLimitAmount", c.ccmsLimitAmount, "CCMSLimitBalance", String.format(Locale.US, "%.2f", c.balance),
                "UserKey", r.param("UserKey")));
    }

    private Reply updateLimit(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.cardNumber.equals(r.param("CardNumber"))) return Reply.json(status("1", "Card not found"));
        if (!c.mobile.equals(r.param("MobileNumber"))) return Reply.json(status("1", "Mobile number does not match the card"));
        String type = r.param("CCMSLimitType");
        if (!List.of(LIMIT_TYPES).contains(type)) return Reply.json(status("1", "Invalid limit type"));
        String amount = "0";
        if (!type.equals("Unlimited")) {
            double value;
            try {
                value = Double.parseDouble(r.param("CCMSLimitAmount"));
            } catch (RuntimeException e) {
                return Reply.json(status("1", "Enter a valid limit amount"));
            }
            if (value <= 0) return Reply.json(status("1", "Enter a valid limit amount"));
            if (value > Double.parseDouble(c.monthlyLimit)) {
                return Reply.json(status("1", "Limit amount cannot exceed the monthly limit of Rs. " + c.monthlyLimit));
            }
            amount = r.param("CCMSLimitAmount");
        }
        c.ccmsLimitType = type;
        c.ccmsLimitAmount = amount;
        // The same card at the XtraPower services (the card sheet's limits) has the new limit too.
        CardRoutes.Card card = backend.area(CardRoutes.class).find(c.account, c.cardNumber, "");
        card.limitType = type.replace(" Limit", "");
        card.limitAmount = amount;
        return Reply.json(status("0", "Card limit updated", "ReferenceNo", "LIM" + (nextOrder++)));
    }

    private Reply changePin(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.cardNumber.equals(r.param("CardNumber"))) return Reply.json(status("1", "Card not found"));
        String pin = r.param("CardPin");
        if (pin == null || !pin.matches("\\d{4}")) return Reply.json(status("1", "PIN must be 4 digits"));
        if (pin.equals(c.pin)) return Reply.json(status("1", "New PIN must differ from the current PIN"));
        c.pin = pin;
        return Reply.json(status("0", "Card PIN changed", "UserKey", r.param("UserKey")));
    }

    private static final Object[][] PRODUCTS = {{1, "Petrol", 107.41}, {2, "Diesel", 95.65}};

    private Reply merchantInfo(Request r) {
        if (customer(r) == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!RO_CODE.equals(r.param("RoCode"))) return Reply.status(404, status("1", "Retail outlet not found"));
        List<Map<String, Object>> pumpDetails = new ArrayList<>();
        for (Integer pump : pumps.keySet()) {
            int product = (int) PRODUCTS[(pump - 1) % PRODUCTS.length][0];
            pumpDetails.add(Map.of("PumpNumber", pump, "Name", "Pump " + pump,
                    "Nozzles", List.of(Map.of("NozzleNumber", 1, "ProductCode", product))));
        }
        List<Map<String, Object>> rsp = new ArrayList<>();
        for (Object[] p : PRODUCTS) rsp.add(Map.of("ProductCode", p[0], "ProductName", p[1], "Price", p[2]));
        return Reply.json(status("0", "Success", "MerchantCode", 3102160001L, "MerchantName", "COCO, Hitech City",
                "RetailOutletName", "COCO, Hitech City", "Location", "Hyderabad", "ROCode", RO_CODE,
                "City", "Hyderabad", "PIN_Code", "500081", "PumpDetails", pumpDetails, "RspDetails", rsp));
    }

    /** SOTPGetTransactionStatus: Status 3 = the dispenser is in use, 1 = free, 0 = no such pump. */
    private Reply pumpStatus(Request r) {
        Matcher m = Pattern.compile("<(?:\\w+:)?pump[^>]*>\\s*(\\d+)\\s*<").matcher(r.body);
        Double amount = m.find() ? pumps.get(Integer.parseInt(m.group(1))) : null;
        String status = amount == null ? "0" : amount > 0 ? "3" : "1";
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<SOTPGetTransactionStatusResponse xmlns=\"http://orpak.com/SiteOmatServices/\">"
                + "<SOTPGetTransactionStatusResult><TransactionData><Status>" + status + "</Status><Amount>"
                + String.format(Locale.US, "%.2f", amount == null ? 0.0 : amount) + "</Amount></TransactionData>"
                + "</SOTPGetTransactionStatusResult></SOTPGetTransactionStatusResponse></soap:Body></soap:Envelope>";
        return new Reply(200, xml, "text/xml; charset=utf-8");
    }

    private Reply authorise(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.json(status("1", "Session expired, please sign in again"));
        if (!c.cardNumber.equals(r.param("CardNubmer"))) return Reply.json(status("1", "Card not found"));
        if (!c.pin.equals(r.param("MPIN"))) return Reply.json(status("1", "Incorrect PIN"));
        Double busy = r.param("PumpNumber") == null ? null : pumps.get(Integer.parseInt(r.param("PumpNumber")));
        if (busy == null || busy > 0) return Reply.status(409, status("1", "Pump is Busy"));
        double amount = Double.parseDouble(r.param("transactionAmount"));
        if (amount <= 0 || amount > c.balance) return Reply.json(status("1", "Insufficient balance"));
        c.balance -= amount;
        pumps.put(Integer.parseInt(r.param("PumpNumber")), amount);
        addTransaction(c, "Purchase", String.valueOf(PRODUCTS[(Integer.parseInt(r.param("PumpNumber")) - 1) % PRODUCTS.length][1]), amount, 0);
        return Reply.json(status("0", "Pump " + r.param("PumpNumber") + " authorised for Rs. " + String.format(Locale.US, "%.2f", amount),
                "OrderId", nextOrder++, "OrderStatus", "Authorised",
                "OrderCreatedDate", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date())));
    }
}
