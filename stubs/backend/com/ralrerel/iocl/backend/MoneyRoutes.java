package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Reply;
import static com.ralrerel.iocl.backend.Backend.Request;
import static com.ralrerel.iocl.backend.Backend.XTRAPOWER;
import static com.ralrerel.iocl.backend.Backend.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrerel.iocl.backend.CardRoutes.Card;
import com.ralrerel.iocl.backend.LoginRoutes.Customer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the money services of the fuel-card account: card limits (per card of the customer's
 * cards in CardRoutes), the CCMS account's transactions (by date, by type and card, monthly
 * summary, transaction types), SMS alert settings, CCMS recharge orders paid through Razorpay and
 * their status, redemption of loyalty points into the CCMS account or for gifts of the catalogue,
 * each confirmed with an OTP sent to the customer's mobile. Balances live on the LoginRoutes
 * customer (what the dashboard shows); every request that spends, earns or changes something
 * changes it here, and a paid order adds its recharge. Razorpay itself (the checkout) is not
 * here: an order stays unpaid until the payment service reports it paid through {@link #pay}.
 */
public class MoneyRoutes {
    public static final String SALE = "CCMS Sale";
    public static final String RECHARGE = "CCMS Recharge";
    public static final String RELOAD = "CCMS Reload";
    public static final String AWARD = "Loyalty Award";
    public static final String REDEEM = "Loyalty Redeem";
    public static final String[] TYPES = {SALE, RECHARGE, RELOAD, AWARD, REDEEM};
    public static final String RAZORPAY_KEY = "rzp_test_IoclStandIn01";
    /** Rupees credited to the CCMS account per redeemed point. */
    public static final double RUPEES_PER_POINT = 1.0;
    public static final double MAX_RECHARGE = 1000000;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final String[][] OUTLETS = {
            {"Highway Fuels COCO", "NH48, Khed Shivapur, Pune"},
            {"Sai Service Station", "Mumbai-Pune Expressway, Lonavala"},
            {"Shree Ganesh Petroleum", "Hosur Road, Bengaluru"},
            {"Delhi Transport Fuels", "GT Karnal Road, Delhi"},
            {"Sabarmati Highway Point", "SG Highway, Ahmedabad"}};

    /** One entry of the CCMS account (or a loyalty entry, whose amount is in points). */
    public static class Txn {
        public String id;
        public LocalDateTime at;
        public String type;
        public double amount;
        public String card = "";
        public String vehicle = "";
        public String merchant = "";
        public String location = "";
        public String product = "";
        public double litres;
        public double balance;

        Map<String, String> row(Customer c) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("TransactionId", id);
            row.put("TxnType", type);
            row.put("TransactionAmount", type.startsWith("Loyalty") ? String.valueOf((long) amount) : money(amount));
            row.put("VehicleNumber", vehicle);
            row.put("CardPAN", card);
            row.put("TransactionDate", at.format(STAMP));
            row.put("MerchantName", merchant);
            row.put("Location", location);
            row.put("SamId", merchant.isEmpty() ? "" : "SAM" + id.substring(id.length() - 6));
            row.put("CustomerID", c.code);
            row.put("Product", product);
            row.put("Currency", "INR");
            row.put("Balance", money(balance));
            return row;
        }
    }

    /** Limits of one card (the CCMS limit type and amount are kept on the card itself). */
    public static class Limits {
        public double transaction;
        public double daily;
        public double monthly;
        /** Start of a "One Time" CCMS limit: sales since then count against it. */
        public LocalDateTime oneTimeSince;
    }

    /** A recharge order: created for an amount, paid (or not) through Razorpay. */
    public static class Order {
        public String ioclOrderId;
        public String pgOrderId;
        public String customerCode;
        public double amount;
        public LocalDateTime created;
        public boolean paid;
        public String paymentId = "";
        public String paymentMode = "";
        public String bankReference = "";
        public LocalDateTime paidAt;
    }

    /** One SMS template and, per template, the bit mask of communication types that get it. */
    public static class Alert {
        public final int id;
        public final String template;
        public int preferred;

        Alert(int id, String template, int preferred) {
            this.id = id;
            this.template = template;
            this.preferred = preferred;
        }
    }

    public static class Product {
        public final int id;
        public final int categoryId;
        public final String code;
        public final String name;
        public final int points;
        public final String description;

        Product(int id, int categoryId, String code, String name, int points, String description) {
            this.id = id;
            this.categoryId = categoryId;
            this.code = code;
            this.name = name;
            this.points = points;
            this.description = description;
        }
    }

    public final Map<String, List<Txn>> transactions = new HashMap<>();
    public final Map<String, Limits> limits = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, List<Alert>> alerts = new HashMap<>();
    public final Map<String, Map<String, String>> alertMobiles = new HashMap<>();
    public final Map<Integer, String[]> categories = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** Gift orders placed, by customer code: "product code / order number". */
    public final Map<String, List<String>> giftOrders = new HashMap<>();
    /** Pending redemptions awaiting their OTP, by customer code: {points or product code, OTP}. */
    private final Map<String, String[]> pointsRedemptions = new HashMap<>();
    private final Map<String, String[]> productRedemptions = new HashMap<>();
    /** The last OTP sent for a redemption: what the customer reads in the SMS. */
    public String lastOtp;
    private final SecureRandom random = new SecureRandom();
    private final Backend backend;
    private int nextOrder = 1;
    private int nextTxn = 1;

    public MoneyRoutes(Backend backend) {
        this.backend = backend;
        categories.put(1, new String[]{"Kitchen Appliances", "Cookware and appliances for the home", image(0xE65100)});
        categories.put(2, new String[]{"Travel Essentials", "Bags, flasks and travel gear", image(0x1565C0)});
        categories.put(3, new String[]{"Electronics", "Gadgets and accessories", image(0x2E7D32)});
        categories.put(4, new String[]{"Fuel Vouchers", "IndianOil fuel vouchers", image(0xF9A825)});
        product(101, 1, "KA-PC3L", "Pressure Cooker 3 L", 900, "Aluminium pressure cooker, 3 litre, induction base.");
        product(102, 1, "KA-MX500", "Mixer Grinder 500 W", 2500, "Three jars, 500 W motor, two-year warranty.");
        product(201, 2, "TR-FL1L", "Steel Flask 1 L", 600, "Double-wall vacuum flask keeps tea hot for 12 hours.");
        product(202, 2, "TR-TB55", "Cabin Trolley Bag", 3200, "55 cm hard-shell cabin bag with four wheels.");
        product(301, 3, "EL-PB10", "Power Bank 10000 mAh", 1400, "Dual USB output, fast charging.");
        product(302, 3, "EL-EB01", "Bluetooth Earbuds", 1800, "Wireless earbuds with charging case.");
        product(401, 4, "FV-0500", "Fuel Voucher Rs 500", 1000, "Redeemable at any IndianOil retail outlet.");
        product(402, 4, "FV-1000", "Fuel Voucher Rs 1000", 2000, "Redeemable at any IndianOil retail outlet.");

        backend.route(XTRAPOWER + "Card/GetCustomerCardLimits", this::cardLimits);
        backend.route(XTRAPOWER + "Card/SetCustomerCardLimits", this::setCardLimits);
        backend.route(XTRAPOWER + "Master/GetCCMSTransactionTypes", this::transactionTypes);
        backend.route(XTRAPOWER + "Transaction/GetCustomerTransactionsByDate", this::transactionsByDate);
        backend.route(XTRAPOWER + "Transaction/GetCardTransactionsByTransactionType", this::transactionsByType);
        backend.route(XTRAPOWER + "Customer/MonthlySummary", this::monthlySummary);
        backend.route(XTRAPOWER + "Customer/SMSAlerts", this::smsAlerts);
        backend.route(XTRAPOWER + "Customer/UpdateSMSAlerts", this::updateSmsAlerts);
        backend.route(XTRAPOWER + "Transaction/CreateRazorPayOrder", this::createOrder);
        backend.route(XTRAPOWER + "Transaction/GetCCMSRechargeDetails", this::rechargeDetails);
        backend.route(XTRAPOWER + "Customer/requestLoyaltyRedeem", this::requestPointsRedemption);
        backend.route(XTRAPOWER + "Customer/ReGenerateLoyaltyRedeemptionOTP", this::regeneratePointsOtp);
        backend.route(XTRAPOWER + "Customer/ProcessLoyaltyRedeemption", this::processPointsRedemption);
        backend.route(XTRAPOWER + "Customer/ProductCategory", this::productCategories);
        backend.route(XTRAPOWER + "Customer/ProductList", this::productList);
        backend.route(XTRAPOWER + "Customer/RequestProductRedemption", this::requestProductRedemption);
        backend.route(XTRAPOWER + "Customer/ProcessProductRedemption", this::processProductRedemption);
    }

    private void product(int id, int category, String code, String name, int points, String description) {
        products.put(code, new Product(id, category, code, name, points, description));
    }

    /** A small solid PNG as a data URL: the catalogue's pictures, served inline. */
    static String image(int rgb) {
        try {
            BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    static String money(double value) {
        return String.format(Locale.ENGLISH, "%,.2f", value);
    }

    private Customer customer(Request r) {
        return backend.area(LoginRoutes.class).customer(r);
    }

    private CardRoutes cards() {
        return backend.area(CardRoutes.class);
    }

    private static Reply expired() {
        return Reply.status(401, status("1", "Unauthorized"));
    }

    private static Reply fail(String message) {
        return Reply.json(status("1", message));
    }

    private static String param(Request r, String name) {
        String value = r.param(name);
        return value == null ? "" : value.trim();
    }

    // ---- transactions ----

    /** The customer's account entries, oldest first; seeded on first use from the customer's cards. */
    public List<Txn> transactionsOf(Customer c) {
        return transactions.computeIfAbsent(c.code, k -> seed(c));
    }

    /** About three months of fuelling on the customer's physical cards, with recharges and points. */
    private List<Txn> seed(Customer c) {
        List<Card> fleet = new ArrayList<>();
        for (Card card : cards().cardsOf(c)) {
            if (!card.virtual && !CardRoutes.HOTLISTED.equals(card.status)) fleet.add(card);
        }
        List<Txn> list = new ArrayList<>();
        if (fleet.isEmpty()) return list;
        Random rnd = new Random(c.code.hashCode());
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();
        for (LocalDate day = today.minusDays(95); !day.isAfter(today); day = day.plusDays(1)) {
            if (day.getDayOfMonth() % 10 == 1) {
                add(list, txn(day.atTime(9, 30), RECHARGE, 50000, null));
            }
            int sales = day.equals(today) ? 3 : rnd.nextInt(3);
            for (int i = 0; i < sales; i++) {
                LocalDateTime at = day.atTime(6 + i * 4 + rnd.nextInt(3), rnd.nextInt(60), rnd.nextInt(60));
                if (day.equals(today)) {
                    at = now.minusMinutes(30L * (sales - i) + rnd.nextInt(20));
                    if (!at.toLocalDate().equals(today)) at = today.atStartOfDay().plusMinutes(i);
                }
                Card card = fleet.get(rnd.nextInt(fleet.size()));
                double amount = Math.round((1500 + rnd.nextInt(7500) + rnd.nextInt(100) / 100.0) * 100) / 100.0;
                Txn sale = txn(at, SALE, amount, card);
                String[] outlet = OUTLETS[rnd.nextInt(OUTLETS.length)];
                sale.merchant = outlet[0];
                sale.location = outlet[1];
                boolean diesel = rnd.nextInt(5) > 0;
                sale.product = diesel ? "HSD" : "MS";
                sale.litres = Math.round(amount / (diesel ? 89.62 : 104.21) * 100) / 100.0;
                add(list, sale);
                add(list, txn(at.plusSeconds(1), AWARD, Math.floor(amount / 100), card));
            }
        }
        // Balances: the running CCMS balance, ending at what the account holds now.
        double balance = c.ccmsBalance;
        for (int i = list.size() - 1; i >= 0; i--) {
            Txn t = list.get(i);
            t.balance = balance;
            balance -= effect(t);
        }
        return list;
    }

    private static double effect(Txn t) {
        switch (t.type) {
            case SALE: return -t.amount;
            case RECHARGE: return t.amount;
            default: return 0;
        }
    }

    private Txn txn(LocalDateTime at, String type, double amount, Card card) {
        Txn t = new Txn();
        t.id = String.format("TXN%010d", nextTxn++);
        t.at = at;
        t.type = type;
        t.amount = amount;
        if (card != null) {
            t.card = card.number;
            t.vehicle = card.vehicle;
        }
        return t;
    }

    private static void add(List<Txn> list, Txn t) {
        list.add(t);
    }

    /** Books a new entry now, with the account's balance after it. */
    private Txn book(Customer c, String type, double amount, String merchant) {
        List<Txn> list = transactionsOf(c);
        Txn t = txn(LocalDateTime.now(), type, amount, null);
        t.merchant = merchant;
        t.balance = c.ccmsBalance;
        list.add(t);
        return t;
    }

    private Reply transactionTypes(Request r) {
        if (customer(r) == null) return expired();
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            rows.add(Map.of("Id", String.valueOf(i + 1), "Name", TYPES[i]));
        }
        return Reply.json(status("0", "Success", "ValueTypeList", rows));
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (Exception e) {
            return null;
        }
    }

    private Reply transactionsByDate(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.code.equals(param(r, "CustomerId"))) return fail("Invalid customer id");
        LocalDate day = day(param(r, "TransactionDate"));
        if (day == null) return fail("Invalid transaction date");
        return list(c, day, null, null);
    }

    private Reply transactionsByType(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.code.equals(param(r, "CustomerId"))) return fail("Invalid customer id");
        LocalDate day = day(param(r, "TransactionDate"));
        if (day == null) return fail("Invalid transaction date");
        if (day.isAfter(LocalDate.now())) return fail("Transaction date cannot be in the future");
        String typeId = param(r, "TransactionType");
        if (!typeId.matches("[1-9]") || Integer.parseInt(typeId) > TYPES.length) return fail("Invalid transaction type");
        String pan = param(r, "CardPan");
        String vehicle = param(r, "VehicleNumber");
        Card card = null;
        if (!pan.isEmpty() || !vehicle.isEmpty()) {
            card = cards().find(c, pan, vehicle);
            if (card == null) return fail("No card found for " + (pan.isEmpty() ? vehicle : pan));
        }
        return list(c, day, TYPES[Integer.parseInt(typeId) - 1], card);
    }

    private Reply list(Customer c, LocalDate day, String type, Card card) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<Txn> list = new ArrayList<>(transactionsOf(c));
        list.sort(Comparator.comparing((Txn t) -> t.at).reversed());
        for (Txn t : list) {
            if (!t.at.toLocalDate().equals(day)) continue;
            if (type != null && !t.type.equals(type)) continue;
            if (card != null && !t.card.equals(card.number)) continue;
            rows.add(t.row(c));
        }
        if (rows.isEmpty()) {
            return fail("No transactions found for " + day.format(DAY));
        }
        return Reply.json(status("0", "Success", "TransactionList", rows));
    }

    private Reply monthlySummary(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.code.equals(param(r, "CustomerId"))) return fail("Invalid customer id");
        YearMonth month;
        try {
            String[] parts = param(r, "TransactionDate").split("-");
            month = YearMonth.of(Integer.parseInt(parts[0]),
                    java.time.Month.valueOf(parts[1].toUpperCase(Locale.ENGLISH)));
        } catch (Exception e) {
            return fail("Invalid month");
        }
        if (month.isAfter(YearMonth.now())) return fail("Summary is not available for a future month");
        double purchase = 0, litres = 0, recharge = 0, earned = 0, redeemed = 0;
        for (Txn t : transactionsOf(c)) {
            if (!YearMonth.from(t.at).equals(month)) continue;
            switch (t.type) {
                case SALE: purchase += t.amount; litres += t.litres; break;
                case RECHARGE: case RELOAD: recharge += t.amount; break;
                case AWARD: earned += t.amount; break;
                case REDEEM: redeemed += t.amount; break;
                default: break;
            }
        }
        return Reply.json(status("0", "Success", "PurchaseValue", money(purchase),
                "FuelQuantity", String.format(Locale.ENGLISH, "%.2f", litres), "Recharge_Reload", money(recharge),
                "PointsEarned", String.valueOf((long) earned), "PointsRedeem", String.valueOf((long) redeemed),
                "UserKey", r.param("UserKey")));
    }

    // ---- card limits ----

    /** The card's limits; a card gets its limits (and a CCMS limit if it has none) on first use. */
    public Limits limitsOf(Card card) {
        return limits.computeIfAbsent(card.number, k -> {
            int n = Math.abs(card.number.hashCode() % 3);
            Limits l = new Limits();
            l.transaction = 10000 + 5000 * n;
            l.daily = 25000 + 10000 * n;
            l.monthly = 500000 + 100000 * n;
            l.oneTimeSince = LocalDateTime.now().minusDays(20);
            if (card.limitType == null) {
                card.limitType = new String[]{"Daily", "Unlimited", "One Time"}[n];
                card.limitAmount = new String[]{"30000", "0", "100000"}[n];
            }
            return l;
        });
    }

    private double spent(Customer c, Card card, LocalDateTime since) {
        double sum = 0;
        for (Txn t : transactionsOf(c)) {
            if (t.type.equals(SALE) && t.card.equals(card.number) && !t.at.isBefore(since)) sum += t.amount;
        }
        return sum;
    }

    private Reply cardLimits(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = cards().find(c, param(r, "CardPan"), param(r, "VehicleNumber"));
        if (card == null) return fail("No card found for the given card or vehicle number");
        Limits l = limitsOf(card);
        LocalDateTime today = LocalDate.now().atStartOfDay();
        double spentToday = spent(c, card, today);
        double spentMonth = spent(c, card, LocalDate.now().withDayOfMonth(1).atStartOfDay());
        double ccmsLimit = parse(card.limitAmount);
        double ccmsBalance;
        switch (card.limitType) {
            case "Daily": ccmsBalance = ccmsLimit - spentToday; break;
            case "One Time": ccmsBalance = ccmsLimit - spent(c, card, l.oneTimeSince); break;
            default: ccmsBalance = c.ccmsBalance; break;
        }
        return Reply.json(status("0", "Success", "CardPAN", card.number, "CardVehicleNo", card.vehicle,
                "TranscationLimit", money(l.transaction), "DailyLimit", money(l.daily), "MonthlyLimit", money(l.monthly),
                "CCMSLimitType", card.limitType, "CCMSLimitAmount", money(ccmsLimit),
                "DailyCreditLimit", money(Math.max(0, l.daily - spentToday)),
                "CCMSLimitBalance", money(Math.max(0, ccmsBalance)),
                "MonthlyLimitBalance", money(Math.max(0, l.monthly - spentMonth)), "UserKey", r.param("UserKey")));
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount.replace(",", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    private Reply setCardLimits(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.menus.contains("Update Limits")) return fail("You are not allowed to update card limits");
        Card card = cards().find(c, param(r, "CardPan"), param(r, "VehicleNumber"));
        if (card == null) return fail("No card found for the given card or vehicle number");
        if (CardRoutes.HOTLISTED.equals(card.status)) return fail("Limits of hotlisted card " + card.number + " cannot be changed");
        String type = null;
        for (String name : cards().limitTypes.values()) {
            if (name.equalsIgnoreCase(param(r, "CCMSLimtType"))) type = name;
        }
        if (type == null) return fail("Invalid CCMS limit type");
        double ccms = parse(param(r, "CCMSLimitAmount"));
        double daily = parse(param(r, "DailyLimit"));
        double monthly = parse(param(r, "MonthLyLimit"));
        double perTxn = parse(param(r, "TransactionLimit"));
        if (ccms < 0 || !type.equals("Unlimited") && ccms == 0) return fail("Invalid CCMS limit amount");
        if (daily <= 0) return fail("Invalid daily limit amount");
        if (monthly <= 0) return fail("Invalid monthly limit amount");
        if (perTxn <= 0) return fail("Invalid transaction limit amount");
        if (perTxn > daily) return fail("Transaction limit cannot be more than the daily limit");
        if (daily > monthly) return fail("Daily limit cannot be more than the monthly limit");
        Limits l = limitsOf(card);
        if (!type.equals(card.limitType) || ccms != parse(card.limitAmount)) l.oneTimeSince = LocalDateTime.now();
        card.limitType = type;
        card.limitAmount = String.valueOf((long) ccms);
        l.daily = daily;
        l.monthly = monthly;
        l.transaction = perTxn;
        return Reply.json(status("0", "Limits of card " + card.number + " updated successfully"));
    }

    // ---- SMS alerts ----

    public List<Alert> alertsOf(Customer c) {
        return alerts.computeIfAbsent(c.code, k -> {
            List<Alert> list = new ArrayList<>();
            String[] names = {"CCMS Sale", "Credit Sale", "Cash Sale", "CCMS Auth", "CCMS Reload", "CCMS Limit Update",
                    "CCMS Recharge", "Card Hotlist", "PIN Change", "Loyalty Points Earned", "Loyalty Redemption", "Low CCMS Balance"};
            int[] masks = {9, 8, 0, 8, 9, 1, 3, 7, 1, 2, 3, 23};
            for (int i = 0; i < names.length; i++) {
                list.add(new Alert(i + 1, names[i], masks[i]));
            }
            return list;
        });
    }

    private Map<String, String> mobilesOf(Customer c) {
        return alertMobiles.computeIfAbsent(c.code, k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("P", c.mobile);
            m.put("C", "9876500011");
            m.put("K", "9876500022");
            m.put("R", "9876500033");
            return m;
        });
    }

    private Reply smsAlerts(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        List<Map<String, String>> comm = new ArrayList<>();
        mobilesOf(c).forEach((type, mobile) -> comm.add(Map.of("CommType", type, "MobileNo", mobile)));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Alert a : alertsOf(c)) {
            options.add(Map.of("AlertId", a.id, "TemplateName", a.template, "PerferMobileType", a.preferred));
        }
        return Reply.json(status("0", "Success", "Data", Map.of("CommInfo", comm, "AlertOption", options)));
    }

    private Reply updateSmsAlerts(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.menus.contains("UpdateSMSAlerts")) return fail("You are not allowed to update SMS alerts");
        JsonArray list;
        try {
            JsonObject options = JsonParser.parseString(param(r, "AlertOptions")).getAsJsonObject();
            list = options.getAsJsonObject("Customer").getAsJsonArray("CustomerAlert");
        } catch (Exception e) {
            return fail("Invalid alert options");
        }
        Map<Integer, Integer> changes = new LinkedHashMap<>();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            int id;
            int mask;
            try {
                id = Integer.parseInt(item.get("AlertId").getAsString());
                mask = Integer.parseInt(item.get("CustomerSMSType").getAsString());
            } catch (Exception e) {
                return fail("Invalid alert options");
            }
            if (id < 1 || id > alertsOf(c).size() || mask < 0 || mask > 31) return fail("Invalid alert option " + id);
            changes.put(id, mask);
        }
        if (changes.isEmpty()) return fail("No alert options to update");
        changes.forEach((id, mask) -> alertsOf(c).get(id - 1).preferred = mask);
        return Reply.json(status("0", "SMS alert preferences updated successfully"));
    }

    // ---- recharge through Razorpay ----

    private Reply createOrder(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!c.razorPayAllowed) return fail("Online recharge is not enabled for your account");
        double amount = parse(param(r, "Amount"));
        if (!param(r, "Amount").matches("[0-9]*\\.?[0-9]{0,2}") || amount < 1) return fail("Invalid amount");
        if (amount > MAX_RECHARGE) return fail("Maximum recharge amount is Rs 10,00,000");
        Order o = new Order();
        o.ioclOrderId = String.format("IOCL%s%05d", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), nextOrder++);
        o.pgOrderId = "order_" + Long.toString(Math.abs(random.nextLong()), 36);
        o.customerCode = c.code;
        o.amount = amount;
        o.created = LocalDateTime.now();
        orders.put(o.ioclOrderId, o);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("Key", RAZORPAY_KEY);
        payload.put("Name", "IndianOil XTRAPOWER");
        payload.put("Description", "CCMS recharge " + o.ioclOrderId);
        payload.put("Amount", String.valueOf(Math.round(amount * 100)));
        payload.put("Currency", "INR");
        payload.put("Order_Id", o.pgOrderId);
        payload.put("Theme", Map.of("Color", "#F37021"));
        payload.put("Prefill", Map.of("Email", false, "Contact", true, "Name", true));
        return Reply.json(status("0", "Order created", "IOCLOrderId", o.ioclOrderId, "PGOrderId", o.pgOrderId,
                "Amount", Math.round(amount * 100), "UserKey", r.param("UserKey"), "Payload", payload));
    }

    /**
     * What the payment service tells the server when the customer has paid an order: the CCMS
     * account gets the amount. (Razorpay answers unpaid here; only a test calls this.)
     */
    public synchronized Order pay(String pgOrderId, String mode) {
        for (Order o : orders.values()) {
            if (o.pgOrderId.equals(pgOrderId) && !o.paid) {
                Customer c = backend.area(LoginRoutes.class).byCode(o.customerCode);
                o.paid = true;
                o.paymentMode = mode;
                o.paymentId = "pay_" + Long.toString(Math.abs(random.nextLong()), 36);
                o.bankReference = String.format("%012d", Math.abs(random.nextLong()) % 1000000000000L);
                o.paidAt = LocalDateTime.now();
                c.ccmsBalance += o.amount;
                book(c, RECHARGE, o.amount, "Razorpay");
                return o;
            }
        }
        return null;
    }

    private Reply rechargeDetails(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Order o = orders.get(param(r, "IOCLOrderId"));
        if (o == null || !o.customerCode.equals(c.code)) return fail("No recharge found for order " + param(r, "IOCLOrderId"));
        return Reply.json(status("0", o.paid ? "Recharge successful" : "Payment not received for this order",
                "Amount", money(o.amount), "PaymentGateway", "Razorpay",
                "TransactionDate", (o.paid ? o.paidAt : o.created).format(STAMP),
                "TransactionStatus", o.paid ? "Success" : "Pending", "IOCLReferenceId", o.ioclOrderId,
                "CCMSBalance", money(c.ccmsBalance).replace(",", ""), "BankReferenceId", o.bankReference,
                "PaymentMode", o.paymentMode, "UserKey", r.param("UserKey")));
    }

    // ---- loyalty points ----

    private String newOtp() {
        lastOtp = String.format("%06d", random.nextInt(1000000));
        return lastOtp;
    }

    private static String masked(String mobile) {
        return mobile.length() < 4 ? mobile : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    private Reply requestPointsRedemption(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String text = param(r, "RedeemPoints");
        if (!text.matches("[0-9]+")) return fail("Enter the points to redeem as a whole number");
        int points = Integer.parseInt(text);
        if (points < c.minPointsRedeem) return fail("Minimum " + c.minPointsRedeem + " points are required for redemption");
        if (points > c.points) return fail("You have only " + c.points + " points");
        pointsRedemptions.put(c.code, new String[]{text, newOtp()});
        return Reply.json(status("0", "OTP sent to your registered mobile number " + masked(c.mobile)));
    }

    private Reply regeneratePointsOtp(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String[] pending = pointsRedemptions.get(c.code);
        if (pending == null) return fail("No redemption request is pending");
        pending[1] = newOtp();
        return Reply.json(status("0", "OTP resent to your registered mobile number " + masked(c.mobile)));
    }

    private Reply processPointsRedemption(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String[] pending = pointsRedemptions.get(c.code);
        if (pending == null) return fail("No redemption request is pending");
        if (!pending[0].equals(param(r, "RedeemPoints"))) return fail("Points do not match the redemption request");
        if (!pending[1].equals(param(r, "OTP"))) return fail("Invalid OTP");
        int points = Integer.parseInt(pending[0]);
        if (points > c.points) return fail("You have only " + c.points + " points");
        pointsRedemptions.remove(c.code);
        c.points -= points;
        double rupees = points * RUPEES_PER_POINT;
        book(c, REDEEM, points, "");
        c.ccmsBalance += rupees;
        book(c, RELOAD, rupees, "Loyalty redemption");
        return Reply.json(status("0", points + " points redeemed. Rs " + money(rupees) + " credited to your CCMS account."));
    }

    private Reply productCategories(Request r) {
        if (customer(r) == null) return expired();
        List<Map<String, Object>> rows = new ArrayList<>();
        categories.forEach((id, c) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductCategoryId", id);
            row.put("ProductCategoryName", c[0]);
            row.put("ProductCategorySummary", c[1]);
            row.put("ProductCategoryImagePath", c[2]);
            rows.add(row);
        });
        return Reply.json(status("0", "Success", "ProductCategorys", rows));
    }

    private Reply productList(Request r) {
        if (customer(r) == null) return expired();
        String id = param(r, "ProductCategoryId");
        if (!id.matches("[0-9]+") || !categories.containsKey(Integer.parseInt(id))) return fail("Invalid product category");
        int category = Integer.parseInt(id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.categoryId != category) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductId", p.id);
            row.put("ProductCode", p.code);
            row.put("ProductName", p.name);
            row.put("ProductPoints", p.points);
            row.put("ProductImagePath", categories.get(category)[2]);
            row.put("ProductDescription", p.description);
            row.put("ProductCategoryName", categories.get(category)[0]);
            rows.add(row);
        }
        return Reply.json(status("0", "Success", "Products", rows));
    }

    private Reply requestProductRedemption(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Product p = products.get(param(r, "ProductCode"));
        if (p == null) return fail("Invalid product");
        if (p.points > c.points) return fail("You don't have enough points to redeem " + p.name);
        productRedemptions.put(c.code, new String[]{p.code, newOtp()});
        return Reply.json(status("0", "Enter the OTP sent to " + masked(c.mobile) + " to redeem " + p.points + " points for " + p.name));
    }

    private Reply processProductRedemption(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String[] pending = productRedemptions.get(c.code);
        if (pending == null || !pending[0].equals(param(r, "ProductCode"))) return fail("No redemption request is pending for this product");
        if (!pending[1].equals(param(r, "OTP"))) return fail("Invalid OTP");
        Product p = products.get(pending[0]);
        if (p.points > c.points) return fail("You don't have enough points to redeem " + p.name);
        productRedemptions.remove(c.code);
        c.points -= p.points;
        book(c, REDEEM, p.points, "");
        String order = String.format("GFT%06d", random.nextInt(1000000));
        giftOrders.computeIfAbsent(c.code, k -> new ArrayList<>()).add(p.code + " / " + order);
        return Reply.json(status("0", "Order " + order + " placed for " + p.name + ". " + p.points + " points redeemed."));
    }

    /** The month's name as the app writes it ("March"). */
    static String monthName(YearMonth month) {
        return month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }
}
