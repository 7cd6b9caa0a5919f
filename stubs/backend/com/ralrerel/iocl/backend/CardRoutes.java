package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Reply;
import static com.ralrerel.iocl.backend.Backend.Request;
import static com.ralrerel.iocl.backend.Backend.XTRAPOWER;
import static com.ralrerel.iocl.backend.Backend.status;

import com.ralrerel.iocl.backend.LoginRoutes.Customer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the fuel-card services: each customer's physical and virtual cards (status, driver
 * mobile, PIN, hotlist reason, transaction mode with its mobile link, RFID tag and validity),
 * CCMS limit types, hotlist reasons, adding virtual cards, PIN unblock and change, and the
 * critical-action key that guards PIN and mode changes (an OTP sent to the customer's mobile).
 * Every request that changes a card changes it here.
 */
public class CardRoutes {
    public static final String ACTIVE = "Active";
    public static final String PIN_BLOCKED = "PIN Blocked";
    public static final String HOTLISTED = "Hotlisted";
    /** Server messages the app compares with its own strings (transcation_mode_resp_msg1/3, success). */
    public static final String SUCCESS = "Success";
    public static final String MOBILE_LINKED_OTHER_CARD = "Mobile number is already linked with another card";
    public static final String MOBILE_LINKED_THIS_CARD = "Mobile number is already linked with this card";
    /** Card type whose transaction mode cannot be changed (the app shows CardTypeId 708 as failed). */
    public static final String FIXED_MODE_CARD_TYPE = "708";

    /** One fuel card of a customer. */
    public static class Card {
        public String number;
        public String vehicle;
        public String status = ACTIVE;
        public String mobile;
        public boolean virtual;
        public String pin = "1234";
        public String cardTypeId = "701";
        public String hotlistReason;
        public String formFactor = "CARD";
        public String linkedMobile = "";
        public String rfid = "";
        public String mobilePin = "";
        public int modeValidityDays;
        public String limitType;
        public String limitAmount;
        public int validityDays;
        public String remarks;

        Card(String number, String vehicle, String mobile) {
            this.number = number;
            this.vehicle = vehicle;
            this.mobile = mobile;
        }

        Map<String, String> row() {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CardNumber", number);
            row.put("VehicleNumber", vehicle);
            row.put("CardStatus", status);
            row.put("MobileNo", mobile);
            return row;
        }
    }

    /** Cards by customer code, in the order the customer sees them. */
    public final Map<String, List<Card>> cards = new HashMap<>();
    public final Map<String, String> hotlistReasons = new LinkedHashMap<>();
    public final Map<String, String> limitTypes = new LinkedHashMap<>();
    /** Critical-key requests waiting for their OTP: request id → customer code and OTP. */
    private final Map<String, String[]> keyRequests = new HashMap<>();
    /** Critical action keys issued, → customer code. */
    public final Map<String, String> actionKeys = new HashMap<>();
    /** The last critical-key OTP sent: what the customer reads in the SMS. */
    public String lastOtp;
    private final SecureRandom random = new SecureRandom();
    private final Backend backend;
    private long nextVirtual = 10003;

    public CardRoutes(Backend backend) {
        this.backend = backend;
        hotlistReasons.put("1", "Card lost");
        hotlistReasons.put("2", "Card stolen");
        hotlistReasons.put("3", "Card damaged");
        hotlistReasons.put("4", "Vehicle sold");
        limitTypes.put("1", "One Time");
        limitTypes.put("2", "Daily");
        limitTypes.put("3", "Unlimited");

        List<Card> fleet = new ArrayList<>();
        Card c1 = new Card("7001234500011234", "MH12AB1234", "9812345670");
        c1.rfid = "RF0011223344";
        fleet.add(c1);
        fleet.add(new Card("7001234500025678", "MH12CD5678", ""));
        Card c3 = new Card("7001234500039012", "MH14EF9012", "9823456781");
        c3.status = PIN_BLOCKED;
        fleet.add(c3);
        Card c4 = new Card("7001234500043456", "KA01GH3456", "9834567892");
        c4.formFactor = "MOBILE";
        c4.linkedMobile = "9834567892";
        c4.mobilePin = "4321";
        c4.modeValidityDays = 10;
        fleet.add(c4);
        Card c5 = new Card("7001234500057890", "DL05JK7890", "9845678903");
        c5.status = HOTLISTED;
        c5.hotlistReason = "2";
        fleet.add(c5);
        Card c6 = new Card("7001234500068901", "GJ01LM8901", "");
        c6.cardTypeId = FIXED_MODE_CARD_TYPE;
        fleet.add(c6);
        fleet.add(virtual("7009123400010001", "9811122233", "Daily", "5000", 7));
        fleet.add(virtual("7009123400010002", "9822233344", "One Time", "2000", 3));
        cards.put("1000012345", fleet);

        backend.route(XTRAPOWER + "Card/GetCustomerAllCards", this::allCards);
        backend.route(XTRAPOWER + "Master/GetCCMSLimitTypes", this::limitTypes);
        backend.route(XTRAPOWER + "Card/AddVirtualCard", this::addVirtualCard);
        backend.route(XTRAPOWER + "Card/UnblockCard", this::unblock);
        backend.route(XTRAPOWER + "Master/GetHotlistReason", this::hotlistReasons);
        backend.route(XTRAPOWER + "Card/AddHotlist", this::hotlist);
        backend.route(XTRAPOWER + "Card/UpdateDriverMobile", this::updateMobile);
        backend.route(XTRAPOWER + "FormFactor/GenerateOTPCriticalKey", this::generateKey);
        backend.route(XTRAPOWER + "FormFactor/ValidateOTPCriticalKey", this::validateKey);
        backend.route(XTRAPOWER + "Card/ChangeCardPin", r -> changePin(r, false));
        backend.route(XTRAPOWER + "Card/ChangeVirtualPin", r -> changePin(r, true));
        backend.route(XTRAPOWER + "FormFactor/GETFORMFACTOR", this::getFormFactor);
        backend.route(XTRAPOWER + "FormFactor/SETFORMFACTOR", this::setFormFactor);
        backend.route(XTRAPOWER + "FormFactor/DELINKMOBILE", this::delink);
        backend.route(XTRAPOWER + "FormFactor/RESETPIN", this::resetModePin);
    }

    private static Card virtual(String number, String mobile, String limitType, String amount, int days) {
        Card card = new Card(number, "", mobile);
        card.virtual = true;
        card.limitType = limitType;
        card.limitAmount = amount;
        card.validityDays = days;
        return card;
    }

    private Customer customer(Request r) {
        return backend.area(LoginRoutes.class).customer(r);
    }

    private static Reply expired() {
        return Reply.status(401, status("1", "Unauthorized"));
    }

    private static Reply fail(String message) {
        return Reply.json(status("1", message));
    }

    public List<Card> cardsOf(Customer c) {
        return cards.computeIfAbsent(c.code, k -> new ArrayList<>());
    }

    /** The customer's card with this number, or with this vehicle number when the number is blank. */
    public Card find(Customer c, String number, String vehicle) {
        for (Card card : cardsOf(c)) {
            if (number != null && !number.isEmpty() ? card.number.equals(number)
                    : vehicle != null && !vehicle.isEmpty() && card.vehicle.equalsIgnoreCase(vehicle)) {
                return card;
            }
        }
        return null;
    }

    private Reply allCards(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String type = r.param("CardType") == null ? "" : r.param("CardType");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Card card : cardsOf(c)) {
            if (type.equals("0") && card.virtual || type.equals("1") && !card.virtual) continue;
            rows.add(card.row());
        }
        return Reply.json(status("0", SUCCESS, "CustCardInfoList", rows));
    }

    private Reply limitTypes(Request r) {
        if (customer(r) == null) return expired();
        List<Map<String, String>> rows = new ArrayList<>();
        limitTypes.forEach((id, name) -> rows.add(Map.of("LimitTypeId", id, "CCMSLimitType", name)));
        return Reply.json(status("0", SUCCESS, "CCMSLimitTypeList", rows));
    }

    private Reply addVirtualCard(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String mobile = r.param("MobileNo");
        String type = r.param("CCMSLimitType");
        String amount = r.param("CCMSLimitAmount");
        String days = r.param("CardValidityDays") == null ? "" : r.param("CardValidityDays").trim();
        String pin = r.param("CardPin");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return fail("Invalid mobile number");
        if (!limitTypes.containsValue(type)) return fail("Invalid CCMS limit type");
        if (amount == null || !amount.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(amount) <= 0) {
            return fail("Invalid CCMS limit amount");
        }
        if (!days.matches("[1-7]")) return fail("Card validity must be 1 to 7 days");
        if (pin == null || !pin.matches("[0-9]{4,6}")) return fail("Card PIN must be 4 to 6 digits");
        for (Card card : cardsOf(c)) {
            if (card.virtual && ACTIVE.equals(card.status) && card.mobile.equals(mobile)) {
                return fail("An active virtual card already exists for mobile number " + mobile);
            }
        }
        Card card = virtual(String.format("70091234%08d", nextVirtual++), mobile, type, amount, Integer.parseInt(days));
        card.pin = pin;
        card.remarks = r.param("Remarks");
        cardsOf(c).add(card);
        return Reply.json(status("0", "Virtual card created successfully", "CardNumber", card.number));
    }

    private Reply unblock(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), r.param("VehicleNumber"));
        if (card == null) return fail("No card found for the given card or vehicle number");
        if (HOTLISTED.equals(card.status)) return fail("Card " + card.number + " is hotlisted");
        if (!PIN_BLOCKED.equals(card.status)) return fail("PIN of card " + card.number + " is not blocked");
        card.status = ACTIVE;
        return Reply.json(status("0", "PIN of card " + card.number + " unblocked successfully"));
    }

    private Reply hotlistReasons(Request r) {
        if (customer(r) == null) return expired();
        List<Map<String, String>> rows = new ArrayList<>();
        hotlistReasons.forEach((id, name) -> rows.add(Map.of("Id", id, "Name", name)));
        return Reply.json(status("0", SUCCESS, "ValueTypeList", rows));
    }

    private Reply hotlist(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), r.param("VehicleNumber"));
        if (card == null) return fail("Card not found");
        if (!hotlistReasons.containsKey(r.param("Reason"))) return fail("Invalid hotlist reason");
        if (HOTLISTED.equals(card.status)) return fail("Card " + card.number + " is already hotlisted");
        card.status = HOTLISTED;
        card.hotlistReason = r.param("Reason");
        return Reply.json(status("0", "Card " + card.number + " hotlisted successfully"));
    }

    private Reply updateMobile(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), r.param("VehicleNumber"));
        String mobile = r.param("MobileNumber");
        if (card == null) return fail("Card not found");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return fail("Invalid mobile number");
        card.mobile = mobile;
        return Reply.json(status("0", "Driver mobile number updated successfully"));
    }

    private Reply generateKey(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String reqId = String.valueOf(100000 + random.nextInt(900000));
        lastOtp = String.format("%06d", random.nextInt(1000000));
        keyRequests.put(reqId, new String[]{c.code, lastOtp});
        String masked = "XXXXXX" + c.mobile.substring(c.mobile.length() - 4);
        return Reply.json(status("0", "OTP sent to your registered mobile number " + masked,
                "Message1", "OTP is valid for 10 minutes", "CriticalKeyReqID", reqId));
    }

    private Reply validateKey(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String[] pending = keyRequests.get(r.param("CriticalKeyReqID"));
        if (pending == null || !pending[0].equals(c.code)) return fail("Invalid critical key request");
        if (!pending[1].equals(r.param("CriticalKeyOTP"))) return fail("Invalid OTP");
        keyRequests.remove(r.param("CriticalKeyReqID"));
        String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        actionKeys.put(key, c.code);
        return Reply.json(status("0", "OTP verified", "CriticalActionKey", key));
    }

    private boolean keyValid(Customer c, Request r) {
        String key = r.param("CriticalActionKey");
        return key != null && c.code.equals(actionKeys.get(key));
    }

    private Reply changePin(Request r, boolean virtual) {
        Customer c = customer(r);
        if (c == null) return expired();
        if (!keyValid(c, r)) return fail("Invalid critical action key");
        Card card = find(c, r.param("CardNumber"), null);
        if (card == null || card.virtual != virtual) return fail("Card not found");
        if (HOTLISTED.equals(card.status)) return fail("Card " + card.number + " is hotlisted");
        String pin = r.param("CardPin");
        if (pin == null || !pin.matches("[0-9]{4,6}")) return fail("Card PIN must be 4 to 6 digits");
        card.pin = pin;
        return Reply.json(status("0", "PIN of card " + card.number + " changed successfully"));
    }

    private Reply getFormFactor(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), null);
        if (card == null || card.virtual) return fail("Card not found");
        return Reply.json(status("0", SUCCESS, "CardPAN", Long.parseLong(card.number), "FormFactor", card.formFactor,
                "CurrentFormFactor", card.formFactor, "Mobile", card.linkedMobile, "RFID", card.rfid,
                "Validity", card.modeValidityDays == 0 ? "" : String.valueOf(card.modeValidityDays)));
    }

    private Reply setFormFactor(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), null);
        if (card == null || card.virtual) return fail("Card not found");
        Map<String, Object> reply;
        String mode = r.param("FormFactor");
        if (FIXED_MODE_CARD_TYPE.equals(card.cardTypeId)) {
            reply = status("1", "Transaction mode cannot be changed for this card type");
        } else if (!keyValid(c, r)) {
            reply = status("1", "Invalid critical action key");
        } else if (HOTLISTED.equals(card.status)) {
            reply = status("1", "Card " + card.number + " is hotlisted");
        } else if ("MOBILE".equals(mode)) {
            reply = setMobileMode(c, card, r);
        } else if ("RFID".equals(mode)) {
            if (card.rfid.isEmpty()) {
                reply = status("1", "No RFID tag is linked with this card");
            } else {
                card.formFactor = "RFID";
                reply = status("0", SUCCESS);
            }
        } else if ("CARD".equals(mode)) {
            card.formFactor = "CARD";
            reply = status("0", SUCCESS);
        } else {
            reply = status("1", "Invalid transaction mode");
        }
        reply.put("CardTypeId", card.cardTypeId);
        return Reply.json(reply);
    }

    private Map<String, Object> setMobileMode(Customer c, Card card, Request r) {
        String mobile = r.param("MobileNo");
        String validity = r.param("Validity");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return status("1", "Invalid mobile number");
        if (r.param("PIN") == null || !r.param("PIN").matches("[0-9]{4,6}")) return status("1", "PIN must be 4 to 6 digits");
        if (validity == null || !validity.matches("[0-9]+") || Integer.parseInt(validity) < 1 || Integer.parseInt(validity) > 30) {
            return status("1", "Validity must be 1 to 30 days");
        }
        if (mobile.equals(card.linkedMobile)) return status("1", MOBILE_LINKED_THIS_CARD);
        for (Card other : cardsOf(c)) {
            if (other != card && !other.virtual && mobile.equals(other.linkedMobile)) {
                return status("1", MOBILE_LINKED_OTHER_CARD);
            }
        }
        card.formFactor = "MOBILE";
        card.linkedMobile = mobile;
        card.mobilePin = r.param("PIN");
        card.modeValidityDays = Integer.parseInt(validity);
        return status("0", SUCCESS);
    }

    private Reply delink(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        String mobile = r.param("MobileNo");
        boolean found = false;
        for (Card card : cardsOf(c)) {
            if (!card.virtual && mobile != null && mobile.equals(card.linkedMobile)) {
                card.linkedMobile = "";
                card.mobilePin = "";
                card.modeValidityDays = 0;
                card.formFactor = "CARD";
                found = true;
            }
        }
        return found ? Reply.json(status("0", "Mobile number " + mobile + " delinked successfully"))
                : fail("Mobile number " + mobile + " is not linked with any card");
    }

    private Reply resetModePin(Request r) {
        Customer c = customer(r);
        if (c == null) return expired();
        Card card = find(c, r.param("CardPan"), null);
        if (card == null || card.virtual) return fail("Card not found");
        if (!"MOBILE".equals(card.formFactor)) return fail("Transaction mode of card " + card.number + " is not MOBILE");
        String pin = r.param("PIN");
        if (pin == null || !pin.matches("[0-9]{4,6}")) return fail("PIN must be 4 to 6 digits");
        card.mobilePin = pin;
        return Reply.json(status("0", "PIN reset successfully"));
    }
}
