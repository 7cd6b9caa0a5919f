/*
 * Keeps the app's login, customer, card, payment and feature-flag state in one private
 * SharedPreferences file, keyed by PreferenceConstant. Callers get the single instance through
 * getInstance(), which also reopens the file and creates a fresh editor in the shared static
 * fields. Each setter writes through that editor and calls commit(), which saves synchronously
 * before returning. Each getter reads straight from the preferences with a fixed default for an
 * absent key. List setters turn their list into JSON with Gson, and the matching getters return
 * that raw JSON text for the caller to parse.
 */
package com.ralrerel.iocl.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.login.MenuListInfo;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;

import java.util.ArrayList;
import java.util.List;

public class PreferenceManager {

    /**
     * Lazily created singleton. It has no fields of its own, and all state lives in the two static
     * fields below.
     */
    private static PreferenceManager preferenceManager;
    /**
     * Reassigned on every getInstance() call. Instance getters use whatever file handle the last
     * such call left here.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Public and static, so any code can put values through it. It is only assigned inside
     * getInstance(), so it is null until that method has run once.
     */
    public static SharedPreferences.Editor editor;

    private PreferenceManager() {
    }

    /**
     * The null check is not synchronized, so its only job is to avoid building a second instance
     * on a single thread.
     */
    public static PreferenceManager getInstance() {
        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager();
        }

        // Preferences and editor are refreshed on every call
        sharedPreferences = IOCLXtraPowerApplication
                .getInstance().getSharedPreferences(PreferenceConstant.PREFERENCE_NAME,
                        Context.MODE_PRIVATE);
        // A new editor replaces the old one, so any uncommitted puts made through a reference
        // taken from getEditor() before this call are not applied by this manager's later commits.
        editor = sharedPreferences.edit();

        return preferenceManager;
    }

    /**
     * Returns the editor made by the most recent getInstance() call, or null if getInstance() has
     * never run.
     */
    public static SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * Needs getInstance() to have run first, since it uses the static editor directly.
     */
    public static void removePref() {
        // clear() drops every key in the file, including login, password and first-run flags.
        // After commit, getAppFirstInstall() returns true again.
        editor.clear();
        editor.commit();
    }

    public void setIsRazorPayAllowed(boolean value) {
        editor.putBoolean(PreferenceConstant.IS_RAZORPAY_ALLOWED, value);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean. It is never null, because getBoolean always yields a primitive
     * value with false as the default.
     */
    public Boolean getIsRazorPayAllowed() {
        return sharedPreferences.getBoolean(PreferenceConstant.IS_RAZORPAY_ALLOWED, false);
    }

    public void setCriticalActionKey(String value) {
        editor.putString(PreferenceConstant.CRITITAL_ACTION_KEY, value);
        editor.commit();

    }

    public String getCriticalActionKey() {
        return sharedPreferences.getString(PreferenceConstant.CRITITAL_ACTION_KEY, "");
    }

    /**
     * Synchronized on the singleton, so concurrent calls to the synchronized setters run one at a
     * time. The unsynchronized setters do not take this lock.
     */
    public synchronized void setIsUrbanPrepaid(boolean isUrbanPrepaid) {
        editor.putBoolean(PreferenceConstant.IS_URBAN_PREPAID, isUrbanPrepaid);
        editor.commit();
    }


    public boolean getIsUrbanPrepaid() {
        return sharedPreferences.getBoolean(PreferenceConstant.IS_URBAN_PREPAID, false);
    }




    public synchronized void setIsUserLoggedinStatus(boolean status) {
        editor.putBoolean(PreferenceConstant.IS_USER_LOGGED_IN, status);
        editor.commit();
    }

    public boolean getIsUserLoggedinStatus() {
        return sharedPreferences.getBoolean(PreferenceConstant.IS_USER_LOGGED_IN, false);
    }

    /**
     * Defaults to true when the key is absent. A fresh install, or one after removePref(), reports
     * true until setAppFirstInstall(false) is committed.
     */
    public Boolean getAppFirstInstall() {
        return sharedPreferences.getBoolean(PreferenceConstant.APP_FIRST_RUN, true);
    }

    public void setAppFirstInstall(Boolean status) {
        editor.putBoolean(PreferenceConstant.APP_FIRST_RUN, status);
        editor.commit();
    }

    /**
     * Unlike the other string getters, the default when nothing is stored is the fixed literal
     * shown, not an empty string. Callers cannot tell an unsaved card number from a saved one with
     * that value.
     */
    public String getCardNumber() {
        return sharedPreferences.getString(PreferenceConstant.CRAD_NUMBER, "1234");
    }


    public void setCardNumber(String cardnumber) {
        editor.putString(PreferenceConstant.CRAD_NUMBER, cardnumber);
        editor.commit();
    }

    public void setIsOnlyTelematicsUser(boolean isOnlyTelematicsUser) {

        editor.putBoolean(PreferenceConstant.IS_ONLY_TELEMATICS_USER, isOnlyTelematicsUser);
        editor.commit();

    }

    public boolean getIsOnlyTelematicsUser() {

        return sharedPreferences.getBoolean(PreferenceConstant.IS_ONLY_TELEMATICS_USER, false);
    }

    public String getOnlinePaymentSessionKey() {
        return sharedPreferences.getString(PreferenceConstant.ONLINE_PAYMENT_SESSION_KEY, "");
    }

    public void setOnlinePaymentSessionKey(String value) {
        editor.putString(PreferenceConstant.ONLINE_PAYMENT_SESSION_KEY, value);
        editor.commit();
    }


    public String getUserKey() {
        return sharedPreferences.getString(PreferenceConstant.USER_KEY, "");
    }


    public void setUserKey(String userkey) {
        editor.putString(PreferenceConstant.USER_KEY, userkey);
        editor.commit();
    }

    public String getTelematicsKey() {
        return sharedPreferences.getString(PreferenceConstant.TELEMATICS_KEY, "");
    }


    public void setTelematicsKey(String telematicsKey) {
        editor.putString(PreferenceConstant.TELEMATICS_KEY, telematicsKey);
        editor.commit();
    }
    public String getTelematicsGraphQLKey() {
        return sharedPreferences.getString(PreferenceConstant.TELEMATICS_GRAPH_QL_KEY, "");
    }


    public void setTelematicsGraphQLKey(String telematicsKey) {
        editor.putString(PreferenceConstant.TELEMATICS_GRAPH_QL_KEY, telematicsKey);
        editor.commit();
    }

    /**
     * Returns -1 when no login ID has been stored, so -1 marks the unset case for callers.
     */
    public int getTelematicsGraphQLLoginID() {
        return sharedPreferences.getInt(PreferenceConstant.TELEMATICS_GRAPH_QL_LOGIN_ID, -1);
    }


    public void setTelematicsGraphQLLoginID(int loginID) {
        editor.putInt(PreferenceConstant.TELEMATICS_GRAPH_QL_LOGIN_ID, loginID);
        editor.commit();
    }

    /**
     * Returns the JSON text written by setMenuItemsList, or an empty string if nothing was saved.
     * The caller must parse it back into MenuListInfo objects.
     */
    public String getMenuItemsList() {
        return sharedPreferences.getString(PreferenceConstant.MENU_ITEMS_LIST, "");
    }

    /**
     * Replaces the whole stored list each time. For example, an empty list is saved as the JSON
     * text [] and a null list as the JSON text null.
     */
    public void setMenuItemsList(ArrayList<MenuListInfo> menuItemsList) {

        Gson gson;

        gson = new Gson();

        String json = gson.toJson(menuItemsList);

        editor.putString(PreferenceConstant.MENU_ITEMS_LIST, json);
        editor.commit();

    }

    public String getUserName() {
        return sharedPreferences.getString(PreferenceConstant.USER_ID, "");
    }

    public void setUserName(String userid) {
        editor.putString(PreferenceConstant.USER_ID, userid);
        editor.commit();
    }

    public String getPassword() {
        return sharedPreferences.getString(PreferenceConstant.PASSWORD, "");
    }

    public void setPassword(String password) {
        editor.putString(PreferenceConstant.PASSWORD, password);
        editor.commit();
    }


    public String getCustomerType() {
        return sharedPreferences.getString(PreferenceConstant.CUSTOMER_TYPE, "");
    }

    public void setCustomerType(String customerType) {
        editor.putString(PreferenceConstant.CUSTOMER_TYPE, customerType);
        editor.commit();
    }

    public String getCustomerName() {
        return sharedPreferences.getString(PreferenceConstant.CUSTOMER_NAME, "");
    }

    public void setCustomerName(String customerName) {
        editor.putString(PreferenceConstant.CUSTOMER_NAME, customerName);
        editor.commit();
    }

    public String getCustomerCode() {
        return sharedPreferences.getString(PreferenceConstant.CUSTOMER_CODE, "");
    }

    public void setCustomerCode(String customerCode) {
        editor.putString(PreferenceConstant.CUSTOMER_CODE, customerCode);
        editor.commit();
    }

    public String getCustomerID() {
        return sharedPreferences.getString(PreferenceConstant.CUSTOMER_ID, "");
    }

    public void setCustomerID(String customerID) {
        editor.putString(PreferenceConstant.CUSTOMER_ID, customerID);
        editor.commit();
    }

    /**
     * Reads the key CUSTOMER_CARD_INFO_COMPLETE_LIST. It returns the JSON array text saved by the
     * matching setter, or an empty string when absent.
     */
    public String getCustomerCardInfoFavouritesList() {
        return sharedPreferences.getString(PreferenceConstant.CUSTOMER_CARD_INFO_COMPLETE_LIST, "");
    }


    /**
     * Serializes each CustCardInfoList with Gson's default field mapping, so renaming fields in
     * that model changes the stored JSON and how older saved text parses.
     */
    public void setCustomerCardInfoFavouritesList(List<CustCardInfoList> customerCardInfoFavouritesComplteList) {

        Gson gson;

        gson = new Gson();

        String json = gson.toJson(customerCardInfoFavouritesComplteList);

        editor.putString(PreferenceConstant.CUSTOMER_CARD_INFO_COMPLETE_LIST, json);
        editor.commit();

    }


    /**
     * Same format as the customer card list, but stored under VIRTUAL_CARDS_COMPLETE_LIST, so the
     * two lists are saved and read independently.
     */
    public String getVirtualFavouritesCardsList() {
        return sharedPreferences.getString(PreferenceConstant.VIRTUAL_CARDS_COMPLETE_LIST, "");
    }


    public void setVirtualFavouritesCardsList(List<CustCardInfoList> virtualCardList) {

        Gson gson;

        gson = new Gson();

        String json = gson.toJson(virtualCardList);

        editor.putString(PreferenceConstant.VIRTUAL_CARDS_COMPLETE_LIST, json);
        editor.commit();

    }


    public void setPhoneCallPermissionStatus(boolean permissionStatus) {
        editor.putBoolean(PreferenceConstant.IS_PHONE_CALL_ENABLED, permissionStatus);
        editor.commit();
    }

    public boolean getPhoneCallPermissionStatus() {
        return sharedPreferences.getBoolean(PreferenceConstant.IS_PHONE_CALL_ENABLED, false);
    }


    /**
     * The balance is kept as the string it was given. An empty string means nothing has been
     * saved.
     */
    public String getCCMSBalance() {
        return sharedPreferences.getString(PreferenceConstant.CCMS_BALANCE, "");
    }

    public void setCCMSBalance(String ccmsBalance) {

        editor.putString(PreferenceConstant.CCMS_BALANCE, ccmsBalance);
        editor.commit();
    }

    public String getTotalPointsToRedeem() {
        return sharedPreferences.getString(PreferenceConstant.TOTAL_POINTS_TO_REDEEM, "");
    }

    public void setTotalPointsToRedeem(String points) {

        editor.putString(PreferenceConstant.TOTAL_POINTS_TO_REDEEM, points);
        editor.commit();
    }

    /**
     * Returns an empty string when unset. Callers converting it to a number must handle that case.
     */
    public String getMinimumPointsToRedeem() {
        return sharedPreferences.getString(PreferenceConstant.MIN_POINTS_TO_REDEEM, "");
    }

    public void setMinimumPointsToRedeem(String points) {

        editor.putString(PreferenceConstant.MIN_POINTS_TO_REDEEM, points);
        editor.commit();
    }


    public void setIsDeviceRegistered(boolean isDeviceRegistered) {

        editor.putBoolean(PreferenceConstant.IS_DEVICE_REGISTERED, isDeviceRegistered);
        editor.commit();

    }

    /**
     * Defaults to false, so a device counts as unregistered until true is committed.
     */
    public boolean getIsDeviceRegistered() {

        return sharedPreferences.getBoolean(PreferenceConstant.IS_DEVICE_REGISTERED, false);
    }



    public void setGoogleMapsKey(String key) {


        editor.putString(PreferenceConstant.PK_ONLINE_GOOGLE_MAPS_KEY, key);
        editor.commit();


    }

    /**
     * Returns an empty string when no key has been saved through setGoogleMapsKey.
     */
    public String getGoogleMapsKey() {
        return sharedPreferences.getString(PreferenceConstant.PK_ONLINE_GOOGLE_MAPS_KEY, "");
    }



    /**
     * Returns the Gson JSON of the last saved CommonFindByData list, or an empty string.
     */
    public String getOutletList() {
        return sharedPreferences.getString(PreferenceConstant.OUTLET_LIST, "");
    }

    /**
     * Overwrites any previously saved outlet list as a whole.
     */
    public void setOutletList(List<CommonFindByData> outletList) {

        Gson gson;

        gson = new Gson();

        String json = gson.toJson(outletList);

        editor.putString(PreferenceConstant.OUTLET_LIST, json);
        editor.commit();

    }


    public void setMobileNumber(String mobile_number) {
        editor.putString(PreferenceConstant.MOBILE_NO, mobile_number);
        editor.commit();
    }

    /**
     * Pairs with setMobileNumber. Both use MOBILE_NO and default to an empty string.
     */
    public String getMobileNo() {
        return sharedPreferences.getString(PreferenceConstant.MOBILE_NO, "");
    }


    /**
     * Defaults to false until setIsXpPlus stores a value.
     */
    public boolean getIsXpPlus() {
        return sharedPreferences.getBoolean(PreferenceConstant.IS_XP_PLUS, false);
    }

    public synchronized void setIsXpPlus(boolean isXpPlus) {
        editor.putBoolean(PreferenceConstant.IS_XP_PLUS, isXpPlus);
        editor.commit();
    }


}
