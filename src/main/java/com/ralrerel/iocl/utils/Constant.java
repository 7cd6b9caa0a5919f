package com.ralrerel.iocl.utils;

/**
 * Values shared across the app: the AgentInfo sent with every request, the server's failure
 * messages that take their own branches, tags and Bundle keys.
 */
public class Constant {
    public static final String AGENT_INFO_VALUE = "Android";

    public static final String INVALID_USER_PASSWORD_ERROR_MSG = "Invalid User Name or Password";
    public static final String PASSWORD_EXPIRED = "Password Expired";
    public static final String ACCOUNT_LOCKED = "Account Locked";
    public static final String CUSTOMER_MIGRATED = "Customer Migrated";
    public static final String BAD_REQUEST_ERROR = "Bad Request";

    public static final String CHECK_OTP_SUCCESS = "CheckOTPSuccess";
    public static final String SNACKBAR = "SnackBar";
    public static final String ADD_TAG = "Add";
    public static final String REMOVE_TAG = "Remove";

    public static final String COMMUNICATION_TYPE = "CommunicationType";
    public static final String ALERT_OPTIONS_LIST = "AlertOptionsList";

    public static final double DEFAULT_LAT = 28.6139;
    public static final double DEFAULT_LNG = 77.2090;
}
