/*
 * Key strings for one shared preferences file. PREFERENCE_NAME names the file, and every other
 * constant is a key that PreferenceManager reads or writes in that file.
 */
package com.ralrerel.iocl.preference;

public class PreferenceConstant {

    /**
     * Passed to getSharedPreferences in PreferenceManager.getInstance. Changing this text opens a
     * different file, so values saved under the old name would no longer be read.
     */
    public static final String PREFERENCE_NAME = "xtrapower_preference";


    /**
     * Each key's text is what is stored on the device, so renaming a key's text leaves values
     * saved under the old text unreachable.
     */
    public final static String USER_KEY = "user_key";
    public final static String USER_ID = "userid";
    public final static String PASSWORD = "password";

    /**
     * Read with a default of true, so the app counts as on its first run until false is stored
     * under this key.
     */
    public final static String APP_FIRST_RUN = "application_first_run";
    public final static String CRAD_NUMBER = "card_number";
    public final static String CUSTOMER_TYPE = "customer_type";
    public final static String CUSTOMER_NAME = "customer_name";
    public final static String CUSTOMER_CODE = "customer_code";
    public final static String CUSTOMER_ID = "customer_id";

    public final static String IS_PHONE_CALL_ENABLED = "phone_call_permission";

    /**
     * These two keys hold Gson JSON text of card lists, not structured values.
     */
    public final static String CUSTOMER_CARD_INFO_COMPLETE_LIST = "CustomerCardInfoCompleteList";
    public final static String VIRTUAL_CARDS_COMPLETE_LIST = "VirtualCardsCompleteList";

    /**
     * Balance and point values are stored as strings, not numbers, and read back with an
     * empty-string default.
     */
    public final static String CCMS_BALANCE = "ccms_balance";
    public final static String TOTAL_POINTS_TO_REDEEM = "total_points_to_redeem";

    public final static String MIN_POINTS_TO_REDEEM = "min_points_to_redeem";


    public final static String IS_USER_LOGGED_IN = "is_user_logged_in";
    public final static String IS_DEVICE_REGISTERED = "is_device_registered";


    public final static String PK_ONLINE_GOOGLE_MAPS_KEY = "pk_online_google_key";


    public final static String OUTLET_LIST = "OUTLET_LIST";

    public final static String MOBILE_NO = "mobile_no";




    public final static String IS_RAZORPAY_ALLOWED = "IS_RAZORPAY_ALLOWED";

    public final static String CRITITAL_ACTION_KEY = "CriticalActionKey";


    public final static String IS_URBAN_PREPAID = "IS_URBAN_PREPAID";

    public final static String IS_ONLY_TELEMATICS_USER = "is_only_telematics_user";
    public final static String ONLINE_PAYMENT_SESSION_KEY = "OnlinePaymentSessionKey";
    public final static String TELEMATICS_KEY = "telematics_key";

    public final static String TELEMATICS_GRAPH_QL_KEY = "telematics_graph_ql_key";
    /**
     * Stored and read with putInt/getInt, unlike the other telematics keys, which hold strings.
     */
    public final static String TELEMATICS_GRAPH_QL_LOGIN_ID = "telematics_graph_ql_login_    ID";

    public final static String MENU_ITEMS_LIST = "MENU_ITEMS_LIST";


    public final static String  IS_XP_PLUS = "IS_XP_PLUS";





}
