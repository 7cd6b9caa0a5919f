package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Reply;
import static com.ralrerel.iocl.backend.Backend.Request;
import static com.ralrerel.iocl.backend.Backend.XTRAPOWER;
import static com.ralrerel.iocl.backend.Backend.status;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sign-in, account recovery, balance and session services: seeded customers and
 * user IDs, sessions (UserKey), OTPs it issues (readable by tests as the SMS a user gets), locked
 * and expired accounts, and the Maps key of the search-outlet service.
 */
public class LoginRoutes {
    public static final String INVALID_USER_PASSWORD = "Invalid User Name or Password";
    public static final String PASSWORD_EXPIRED = "Password Expired";
    public static final String ACCOUNT_LOCKED = "Account Locked";
    /** Starts with "AIza" as Google keys do: the Google web-service client refuses other keys. */
    public static final String MAPS_KEY = "AIzaSyStandInMapsKeyForTheLocalBackend0";
    public static final int TOKEN_SECONDS = (3 * 24 + 12) * 3600;

    /** A customer account and the user ID that signs in to it. */
    public static class Customer {
        public String userId;
        public String password;
        public String code;
        public String name;
        public String type = "Customer";
        public String mobile;
        public String pan;
        public int telematicsLoginId;
        public boolean razorPayAllowed = true;
        public boolean locked;
        public boolean passwordExpired;
        public List<String> menus = new ArrayList<>();
        public double ccmsBalance;
        public int points;
        public int minPointsRedeem = 500;
    }

    public final Map<String, Customer> users = new LinkedHashMap<>();
    public final Map<String, Customer> sessions = new HashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The last OTP sent, by user ID, customer code or mobile number: what the user reads off the SMS. */
    public final Map<String, String> otps = new HashMap<>();
    private final Map<String, Customer> recoveryKeys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public String lastOtp;
    public String registeredDevice;

    public LoginRoutes(Backend backend) {
        Customer fleet = new Customer();
        fleet.userId = "fleetuser";
        fleet.password = "Fleet@123";
        fleet.code = "1000012345";
        fleet.name = "Sharma Transport";
        fleet.mobile = "9876543210";
        fleet.pan = "ABCDE1234F";
        fleet.telematicsLoginId = 501;
        fleet.ccmsBalance = 25430.756;
        fleet.points = 1520;
        fleet.menus.addAll(List.of("PIN Unblock", "Update Limits", "Change Card Pin", "Hotlist", "Update Driver Mobile", "UpdateSMSAlerts"));
        add(fleet);
        Customer tele = new Customer();
        tele.userId = "teleonly";
        tele.password = "Tele@123";
        tele.code = "1000054321";
        tele.name = "Verma Logistics";
        tele.mobile = "9123456780";
        tele.telematicsLoginId = 502;
        add(tele);
        Customer locked = new Customer();
        locked.userId = "lockeduser";
        locked.password = "Locked@123";
        locked.code = "1000067890";
        locked.name = "Gupta Carriers";
        locked.mobile = "9988776655";
        locked.locked = true;
        locked.menus.add("PIN Unblock");
        add(locked);
        Customer expired = new Customer();
        expired.userId = "expireduser";
        expired.password = "Expired@123";
        expired.code = "1000011111";
        expired.name = "Rao Movers";
        expired.mobile = "9876501234";
        expired.passwordExpired = true;
        add(expired);

        backend.route(XTRAPOWER + "Login/AuthenticateUserEncrptMobApp", this::login);
        backend.route(XTRAPOWER + "Master/DeviceRegistration", this::registerDevice);
        backend.route(XTRAPOWER + "Login/GenerateOTPForOutsideLogin", this::generateUnlockOtp);
        backend.route(XTRAPOWER + "Login/ValidateOtpOutsideLogin", this::validateUnlockOtp);
        backend.route(XTRAPOWER + "Login/UnlockUser", this::unlockUser);
        backend.route(XTRAPOWER + "Login/CheckPanbyuserName", r -> checkPan(users.get(r.param("UserName"))));
        backend.route(XTRAPOWER + "Login/CheckPanbyCustomerCode", r -> checkPan(byCode(r.param("CustomerCode"))));
        backend.route(XTRAPOWER + "Login/ForgetPasswordGenerateOTP", r -> generateOtp(users.get(r.param("UserName")), r, null));
        backend.route(XTRAPOWER + "Login/ForgetPasswordGenerateOTPWithPan", r -> generateOtp(users.get(r.param("UserName")), r, r.param("PanNo")));
        backend.route(XTRAPOWER + "Login/ForgetUserGenerateOTP", r -> generateOtp(byCode(r.param("EntityId")), r, null));
        backend.route(XTRAPOWER + "Login/ForgetUserGenerateOTPWithPan", r -> generateOtp(byCode(r.param("EntityId")), r, r.param("PAN")));
        backend.route(XTRAPOWER + "Login/RegisterUserGenerateOTP", r -> generateOtp(byCode(r.param("CustomerId")), r, null));
        backend.route(XTRAPOWER + "Login/ForgetPasswordCheckOTP", r -> checkOtp(r, "Reset Password"));
        backend.route(XTRAPOWER + "Login/ForgetUserCheckOTP", r -> checkOtp(r, "Forgot User ID"));
        backend.route(XTRAPOWER + "Login/RegisterUserCheckOTP", r -> checkOtp(r, "Register"));
        backend.route(XTRAPOWER + "Login/ChangeUserPassword", this::changePassword);
        backend.route(XTRAPOWER + "Customer/GetCustomerBalanceInfo", this::balance);
        backend.route(XTRAPOWER + "Master/LogoutUser", this::logout);
        backend.route(Backend.SEARCH_OUTLET + "api/", this::searchOutletApi);
        backend.route(Backend.ASL + "SingleSignOn/ValidateTelematicsToken", this::validateToken);
        backend.route(Backend.ASL + "customers/XPId/*", this::customerId);
    }

    private void add(Customer customer) {
        users.put(customer.userId, customer);
    }

    public Customer byCode(String code) {
        for (Customer c : users.values()) {
            if (c.code.equals(code)) return c;
        }
        return null;
    }

    /** The customer whose session the request's UserKey names, or null. */
    public Customer customer(Request request) {
        String key = request.param("UserKey");
        return key == null ? null : sessions.get(key);
    }

    /** The customer whose telematics token the request carries (Authorization or api_key), or null. */
    public Customer telematicsCustomer(Request request) {
        String token = request.header("Authorization");
        if (token == null) token = request.header("api_key");
        Integer loginId = token == null ? null : tokens.get(token);
        if (loginId == null) return null;
        for (Customer c : users.values()) {
            if (c.telematicsLoginId == loginId) return c;
        }
        return null;
    }

    private String newKey() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private String newOtp(String... owners) {
        lastOtp = String.format("%06d", random.nextInt(1000000));
        for (String owner : owners) {
            otps.put(owner, lastOtp);
        }
        return lastOtp;
    }

    private Reply login(Request r) {
        Customer c = users.get(r.param("UserName"));
        String password = r.param("Password") == null ? null : Crypto.decrypt(r.param("Password"));
        if (c == null || c.password == null || !c.password.equals(password)) {
            return Reply.json(status("1", INVALID_USER_PASSWORD));
        }
        if (c.locked) return Reply.json(status("1", ACCOUNT_LOCKED));
        if (c.passwordExpired) return Reply.json(status("1", PASSWORD_EXPIRED));
        String userKey = newKey();
        sessions.put(userKey, c);
        String token = "";
        if (c.telematicsLoginId != 0) {
            token = Crypto.token(c.telematicsLoginId, TOKEN_SECONDS);
            tokens.put(token, c.telematicsLoginId);
        }
        List<Map<String, String>> menus = new ArrayList<>();
        for (int i = 0; i < c.menus.size(); i++) {
            Map<String, String> menu = new LinkedHashMap<>();
            menu.put("MenuId", String.valueOf(i + 1));
            menu.put("MenuName", c.menus.get(i));
            menus.add(menu);
        }
        return Reply.json(status("0", "Login successful", "UserKey", userKey, "TelematicsKey", token,
                "TelematicsLoginID", c.telematicsLoginId == 0 ? "" : String.valueOf(c.telematicsLoginId),
                "CustomerType", c.type, "CustomerName", c.name, "CustomerCode", c.code,
                "RazorPayAlllowed", c.razorPayAllowed, "MenuListInfo", menus));
    }

    private Reply registerDevice(Request r) {
        if (customer(r) == null) return Reply.status(401, status("1", "Unauthorized"));
        registeredDevice = r.param("DeviceID");
        return Reply.json(status("0", "Device registered"));
    }

    private Reply generateUnlockOtp(Request r) {
        String name = r.param("userName") != null ? r.param("userName") : r.param("UserName");
        Customer c = users.get(name);
        if (c == null) return Reply.json(status("1", "", "Message1", "User does not exist"));
        String key = newKey();
        recoveryKeys.put(key, c);
        newOtp(c.userId);
        return Reply.json(status("0", "OTP sent to your registered mobile number", "Message1", "You have 3 attempts remaining",
                "UserKey", key, "UniqueKey", r.param("UniqueKey")));
    }

    private Reply validateUnlockOtp(Request r) {
        Customer c = recoveryKeys.get(r.param("UserKey"));
        if (c == null || !c.userId.equals(r.param("UserName")) || !r.param("OTP").equals(otps.get(c.userId))) {
            return Reply.json(status("1", "Invalid OTP"));
        }
        otps.remove(c.userId);
        String key = newKey();
        recoveryKeys.put(key, c);
        return Reply.json(status("0", "OTP verified", "UserKey", key));
    }

    private Reply unlockUser(Request r) {
        Customer c = recoveryKeys.remove(r.param("UserKey"));
        if (c == null || !c.userId.equals(r.param("UserName"))) return Reply.json(status("1", "Invalid request"));
        c.locked = false;
        return Reply.json(status("0", "User unlocked successfully"));
    }

    private Reply checkPan(Customer c) {
        if (c == null) return Reply.json(status("1", "User does not exist"));
        String key = newKey();
        recoveryKeys.put(key, c);
        return c.pan != null ? Reply.json(status("0", "Enter your PAN", "UserKey", key))
                : Reply.json(status("1", "Enter your registered mobile number", "UserKey", key));
    }

    private Reply generateOtp(Customer c, Request r, String pan) {
        if (c == null) return Reply.json(status("1", "Customer does not exist"));
        if (!c.mobile.equals(r.param("Mobile"))) return Reply.json(status("1", "Mobile number is not registered"));
        if (pan != null && !pan.equalsIgnoreCase(c.pan)) return Reply.json(status("1", "PAN does not match"));
        String key = newKey();
        recoveryKeys.put(key, c);
        newOtp(c.userId);
        return Reply.json(status("0", "OTP sent to your registered mobile number", "Message1", "You have 3 attempts remaining", "UserKey", key));
    }

    private Reply checkOtp(Request r, String type) {
        Customer c = recoveryKeys.get(r.param("UserKey"));
        if (c == null || r.param("OTP") == null || !r.param("OTP").equals(otps.get(c.userId))) {
            return Reply.json(status("1", "Invalid OTP"));
        }
        otps.remove(c.userId);
        recoveryKeys.remove(r.param("UserKey"));
        if (type.equals("Forgot User ID")) return Reply.json(status("0", "Your User ID is " + c.userId));
        if (type.equals("Register")) {
            String userId = r.param("UserName");
            if (users.containsKey(userId)) return Reply.json(status("1", "User ID already exists"));
            Customer registered = new Customer();
            registered.userId = userId;
            registered.code = c.code;
            registered.name = c.name;
            registered.mobile = c.mobile;
            registered.menus.addAll(c.menus);
            add(registered);
            return Reply.json(status("0", "User ID " + userId + " registered. Set its password with Reset Password."));
        }
        String key = newKey();
        recoveryKeys.put(key, c);
        return Reply.json(status("0", "OTP verified", "UserKey", key));
    }

    private Reply changePassword(Request r) {
        Customer c = recoveryKeys.get(r.param("UserKey"));
        if (c == null || !c.userId.equals(r.param("username"))) return Reply.json(status("1", "Session expired, try again"));
        if (!r.param("password").equals(r.param("confirmpassword"))) return Reply.json(status("1", "Passwords do not match"));
        recoveryKeys.remove(r.param("UserKey"));
        c.password = r.param("password");
        c.passwordExpired = false;
        return Reply.json(status("0", "Password changed successfully"));
    }

    private Reply balance(Request r) {
        Customer c = customer(r);
        if (c == null) return Reply.status(401, status("1", "Unauthorized"));
        if (c.passwordExpired) return Reply.json(status("1", PASSWORD_EXPIRED));
        return Reply.json(status("0", "Success", "CCMSBalance", c.ccmsBalance, "CashBalance", 0.0,
                "XtraPowerBalance", c.points, "MinPointsRedeem", c.minPointsRedeem, "UserKey", r.param("UserKey")));
    }

    private Reply logout(Request r) {
        if (sessions.remove(r.param("UserKey")) == null) return Reply.status(401, status("1", "Unauthorized"));
        return Reply.json(status("0", "Logged out successfully"));
    }

    private Reply searchOutletApi(Request r) throws Exception {
        if ("map_key".equals(r.param("action"))) {
            Map<String, Object> data = new HashMap<>();
            data.put("pk_online_google_key", MAPS_KEY);
            return Reply.json(Map.of("data", data));
        }
        Backend.Route outlets = outletApi;
        return outlets == null ? Reply.status(404, "{}") : outlets.handle(r);
    }

    /** The search-outlet actions other than map_key, registered by the outlet area. */
    public Backend.Route outletApi;

    private Reply validateToken(Request r) {
        String token = r.json().get("token").getAsString();
        if (tokens.containsKey(token)) return Reply.json(new HashMap<>());
        return Reply.json(Map.of("code", 715, "msg", "Invalid token"));
    }

    private Reply customerId(Request r) {
        Customer c = telematicsCustomer(r);
        if (c == null) return Reply.status(401, Map.of("code", 304, "msg", "Token expired"));
        String code = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (!c.code.equals(code)) return Reply.status(404, Map.of("code", 404, "msg", "Customer not found"));
        return Reply.json(Map.of("customerId", String.valueOf(c.telematicsLoginId)));
    }
}
