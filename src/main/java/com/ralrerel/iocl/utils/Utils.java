/*
 * Static helpers shared by the app's screens: emulator and network checks, input validation,
 * session teardown and login persistence, menu loading from raw JSON resources, action-grid tile
 * lists, distance and bearing maths, favourite-card bookkeeping, parsing of server strings,
 * vehicle status classification, and launchers for dialogs, the dialer, mail and sharing. Most of
 * the state these helpers touch lives outside the class, in the static lists on
 * IOCLXtraPowerApplication and in the PreferenceManager singleton. As a result, the login, logout,
 * favourites and vehicle-lookup helpers all read and rewrite the same shared data. The only state
 * held in this class is the isEmulator flag, which checkBuildConfig writes. Many helpers catch
 * exceptions and return an empty, null or default value instead of throwing.
 */
package com.ralrerel.iocl.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.auth0.android.jwt.JWT;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TrackingVehicles.GetSingleDevicesDetailsQuery;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.customemenu.Main;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.graphqlmodel.GetReportDownloadJSON;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.MenuListInfo;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Holds the latest result of checkBuildConfig and stays false until that method has run at
     * least once.
     */
    static boolean isEmulator;

    /**
     * Reports whether the Build properties look like an emulator image, and stores the answer in
     * isEmulator as well as returning it.
     */
    public static boolean checkBuildConfig() {
        boolean liTranquilLog = false;
        // Any single match is enough. Some tests lower-case the value first so that any casing of
        // nox or droid4x is caught, and the last test needs both brand and device to start with
        // generic.
        if (Build.MANUFACTURER.contains("Genymotion")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "goldfish".equals(Build.HARDWARE)
                || "vbox86".equals(Build.HARDWARE)
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.FINGERPRINT.startsWith("generic")
                || "sdk".equals(Build.PRODUCT)
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk_x86".equals(Build.PRODUCT)
                || "vbox86p".equals(Build.PRODUCT)
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.BOARD.toLowerCase().contains("nox")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")))
            liTranquilLog = true;

        isEmulator = liTranquilLog;
        return liTranquilLog;
    }

    /**
     * Accepts exactly ten digits whose first digit is 6 to 9, because matches() must cover the
     * whole string. For example 9876543210 passes, while 5876543210 and 98765432101 fail. A null
     * argument throws from matcher().
     */
    public static boolean isValidMobileNumber(String mobileNumber) {
        Pattern pattern = Pattern.compile("^[6-9][0-9]{9}$");
        Matcher matcher = pattern.matcher(mobileNumber);
        return matcher.matches();
    }

    /**
     * Accepts five uppercase letters, four digits and one uppercase letter, such as ABCDE1234F.
     * Lowercase input such as abcde1234f fails, because the pattern has no case-insensitive flag.
     */
    public static boolean isValidPanNumber(String panNumber) {
        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matcher = pattern.matcher(panNumber);
        return matcher.matches();
    }

    /**
     * Hides the keyboard only when some view in the activity holds focus, since the window token
     * is taken from that view. Any exception is swallowed, so a failure leaves the keyboard as it
     * was.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Formats the current moment with the default locale's medium date-time style, so the exact
     * text changes with the device language.
     */
    public static String getCurrentDateAndTime() {
        DateFormat simpleDateFormat = DateFormat.getDateTimeInstance();
        String simple_date_format_string = "";
        simple_date_format_string = simpleDateFormat.format(new Date());
        return simple_date_format_string;
    }

    /**
     * Method to get the user's connected internet status
     */
    public static boolean isOnline(Context context) {
        // Returns true while a network is connected or connecting. Otherwise it also shows the
        // no-internet toast, so callers should not show their own message.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Returns false only when the connectivity service reports no active network. A thrown
     * exception falls through to true, so this check never shows any UI and never fails closed.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity.getActiveNetworkInfo() == null) {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * ******
     * This method will be used to check the current sdk version
     */
    public static boolean useRunTimePermissions() {
        // LOLLIPOP_MR1 is API 22, so the strict greater-than comparison starts at the next level.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;   //return true only for sdk version 23 and above
    }


    /**
     * Returns the version name of the app
     *
     * @param context Screen context
     * @return Returns version name of the app
     */
    public static String getAppVersionName(Context context) {
        // Starts from an empty string, so a NameNotFoundException returns "" instead of null.
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Tears down the session with the same three steps as clearPreference, then sends the user to
     * login with the session-expired message. NEW_TASK plus CLEAR_TOP and finish() stop the
     * calling screen from staying reachable with the back key.
     */
    public static void logoutAndNavigateToLoginScreen(Activity mAppCompactActivity) {
        Log.i("testftf", "ghghghghg");
        // The preferences are wiped before the first-install flag is written, so the wipe cannot
        // undo that write.
        PreferenceManager.getInstance().removePref();
        clearAllLocalListData();
        PreferenceManager.getInstance().setAppFirstInstall(false);
        Intent mIntent = new Intent(mAppCompactActivity,
                LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // LoginActivity reads this extra as the message to show.
        // logoutUserAndNavigateToLoginScreen passes an empty string here for a logout the user
        // chose.
        mIntent.putExtra("login_error_msg", mAppCompactActivity.getString(R.string.session_expired_login_again));
        mAppCompactActivity.startActivity(mIntent);
        mAppCompactActivity.finish();
    }

    /**
     * Same teardown as the logout helpers but without navigation, for callers that stay on screen
     * or route the user themselves.
     */
    public static void clearPreference() {
        PreferenceManager.getInstance().removePref();
        clearAllLocalListData();
        PreferenceManager.getInstance().setAppFirstInstall(false);
    }

    //logout user event
    public static void logoutUserAndNavigateToLoginScreen(Activity mAppCompactActivity) {
        PreferenceManager.getInstance().removePref();
        clearAllLocalListData();
        PreferenceManager.getInstance().setAppFirstInstall(false);
        Intent mIntent = new Intent(mAppCompactActivity,
                LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An empty message tells the login screen that no error caused the logout, unlike the
        // session-expired text used by logoutAndNavigateToLoginScreen.
        mIntent.putExtra("login_error_msg", "");
        mAppCompactActivity.startActivity(mIntent);
        mAppCompactActivity.finish();
    }

    /**
     * Empties every in-memory list cached on the application class. Because the clears run in
     * order inside one try, an exception from one list skips the clears that follow it.
     */
    public static void clearAllLocalListData() {
        try {
            IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();
            IOCLXtraPowerApplication.favouritesCardInfoList.clear();
            IOCLXtraPowerApplication.favouritesFragmentCardInfoList.clear();
            IOCLXtraPowerApplication.virtualFavouritesCardInfoList.clear();
            IOCLXtraPowerApplication.searchRetailoutletList.clear();
            IOCLXtraPowerApplication.completeVehicleList.clear();
            IOCLXtraPowerApplication.completeVehicleListString.clear();
            IOCLXtraPowerApplication.completeVehicleIDListString.clear();
        } catch (Exception e) {

        }
    }

    /**
     * Reads ANDROID_ID through the application's content resolver, so no Activity context is
     * needed. Any exception leaves the empty default.
     */
    public static String getDeviceId() {
        String android_id = "";
        try {
            android_id = Settings.Secure.getString(IOCLXtraPowerApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return android_id;
    }

    /**
     * Returns the expiry time minus the local time, which is positive while the expiry is still
     * ahead. Both arguments are unboxed, so a null argument throws a NullPointerException.
     */
    public static long differnceTimesatmp(Long localDate, Long expDateString) {
        return expDateString - localDate;

    }

    /**
     * Great-circle distance by the spherical law of cosines. The central angle in degrees is
     * multiplied by 60 nautical miles per degree and then by 1.1515 statute miles per nautical
     * mile, so the result is in statute miles. For example, points one degree of latitude apart
     * give 60 × 1.1515 ≈ 69.09 miles.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly past ±1 for equal or antipodal points, where acos
        // would return NaN. Clamping makes identical points return exactly 0.
        dist = Math.acos(Math.min(1.0, Math.max(-1.0, dist)));
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Initial compass bearing from the first point to the second, in degrees clockwise from north.
     * For example, moving east along the equator gives y = sin(dLon) and x = 0, so atan2 returns
     * 90.
     */
    public static double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        // Degrees are converted to radians with this rounded constant. The result is turned back
        // with Math.toDegrees, which uses the full value of π.
        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // atan2 returns a value in (-180, 180], so adding 360 and taking the remainder maps it to
        // [0, 360). For example, -90 becomes 270, which is due west.
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Parses the menu JSON stored by saveLoginResponse back into MenuListInfo objects. Malformed
     * JSON is caught, and the method then returns the empty list it started with.
     */
    public static ArrayList<MenuListInfo> getsavedMenuItems() {
        ArrayList<MenuListInfo> menuList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            menuList = gson.fromJson(PreferenceManager.getInstance().getMenuItemsList(), new TypeToken<List<MenuListInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
        }

        return menuList;
    }

    /**
     * Selects a bundled raw JSON file by a case-insensitive menu name, and any unrecognised name
     * falls back to the dashboard menu. Returns the file's text decoded as UTF-8, or null after an
     * IOException. A null menuName throws before any file is opened.
     */
    public static String readMenuDataFromRaw(Context context, String menuName) {
        String jsonString = null;
        try {
            InputStream fis = null;
            if (menuName.equalsIgnoreCase("SideMenu")) {
                fis = context.getResources().openRawResource(R.raw.side_menu);
            } else if (menuName.equalsIgnoreCase("Telematics")) {
                fis = context.getResources().openRawResource(R.raw.telematics_dashboard);
            } else if (menuName.equalsIgnoreCase("Telematics_Alerts")) {

                fis = context.getResources().openRawResource(R.raw.telematics_alerts);
            } else if (menuName.equalsIgnoreCase("dashboard_urban_prepaid")) {

                fis = context.getResources().openRawResource(R.raw.dashboard_urban_prepaid);
            } else {

                fis = context.getResources().openRawResource(R.raw.dashboard_menu);
            }

            // The buffer is sized from available() and filled by a single read() call, so the text
            // is exactly what that one read returned.
            int size = fis.available();
            byte[] buffer = new byte[size];
            fis.read(buffer);
            fis.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

    /**
     * Loads a menu block through readMenuDataFromRaw and maps it onto the Main wrapper, returning
     * its MenuList entries. The block names accepted are the ones readMenuDataFromRaw recognises.
     */
    public static ArrayList<MenuList> getSideAndDashboardMenuItems(Context context, String MenuBlock) {
        //get menus from raw files
        String menuData = readMenuDataFromRaw(context, MenuBlock);
        Gson gson = new GsonBuilder().serializeNulls().create();
        Main mList = gson.fromJson(menuData, Main.class);
        return mList.getMenuListInfo();
    }

    /**
     * Stores the fields of a successful login in preferences, in order: logged-in flag, user key,
     * telematics keys, telematics login ID, customer name and code, then the menu. Everything runs
     * in one try, so an exception at any step skips the writes after it. For example, a
     * non-numeric telematics login ID stops the customer and menu data from being saved.
     */
    public static void saveLoginResponse(PreferenceManager preferenceManager, LoginResponse loginInfo) {
        try {
            // Clears the stored critical-action key so that a new login does not inherit one from
            // an earlier session.
            preferenceManager.setCriticalActionKey("");
            preferenceManager.setIsUserLoggedinStatus(true);
            preferenceManager.setUserKey(loginInfo.getUserKey());
            // Concatenating with "" turns a null key into the text "null". The same value is
            // written to both the REST key and the GraphQL key.
            preferenceManager.setTelematicsKey(loginInfo.getTelematicsKey() + "");
            preferenceManager.setTelematicsGraphQLKey(loginInfo.getTelematicsKey() + "");
            // An empty ID leaves the stored GraphQL login ID unchanged. Any other value must parse
            // as an int. A null ID throws here, which also skips the writes that follow.
            if (!loginInfo.getTelematicsLoginID().equalsIgnoreCase(""))
                preferenceManager.setTelematicsGraphQLLoginID(Integer.parseInt(loginInfo.getTelematicsLoginID()));
            preferenceManager.setCustomerName(loginInfo.getCustomerName());
            preferenceManager.setCustomerCode(loginInfo.getCustomerCode() + "");

            // The menu entries are copied into a new ArrayList before saving. getsavedMenuItems
            // later reads them back as JSON.
            ArrayList<MenuListInfo> loginMenuDataList = new ArrayList<>();
            loginMenuDataList.addAll(loginInfo.getMenuListInfo());
            preferenceManager.setMenuItemsList(loginMenuDataList);
        } catch (Exception e) {
        }
    }


    /**
     * Builds the re-login request body from the saved credentials and the fixed agent-info
     * constant.
     */
    public static JsonObject getRequestParamsLoginJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", PreferenceManager.getInstance().getUserName());
        jsonObject.addProperty("Password", PreferenceManager.getInstance().getPassword());
        jsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        return jsonObject;
    }

    /**
     * Builds the nine tiles for the vehicle action grid. Only the seventh tile changes with
     * tripStatus: Off Trip gives create, Scheduled gives start, and On Trip gives close, all
     * matched case-insensitively and passed true. The share-trip tile is always passed false. A
     * null tripStatus throws.
     */
    public static ArrayList<CommonGridModel> setGridGraphQLData(Context context, String tripStatus) {
        ArrayList<CommonGridModel> gridList = new ArrayList<>();
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_map), R.drawable.ic_search_outlet_1, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_limits), R.drawable.ic_modify_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_transactions), R.drawable.ic_transactions, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.call_driver), R.drawable.call_driver, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.route_playback), R.drawable.route_playback, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.share_location), R.drawable.share_location, true));
        if (tripStatus.equalsIgnoreCase("Off Trip")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.create_trip), R.drawable.create_trip, true));
        } else if (tripStatus.equalsIgnoreCase("Scheduled")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.start_trip), R.drawable.start_trip, true));
        } else if (tripStatus.equalsIgnoreCase("On Trip")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.close_trip), R.drawable.close_blue, true));
        } else {
            // Any other status still gets a trip tile, but it is create_trip passed false. This is
            // where this method differs from setGridData.
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.create_trip), R.drawable.create_trip, false));
        }
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.share_trip), R.drawable.share_trip_light, false));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.more_info), R.drawable.more_info, true));
        return gridList;
    }

    /**
     * Same nine-tile layout as setGridGraphQLData. The only difference is the fallback tile for an
     * unknown trip status.
     */
    public static ArrayList<CommonGridModel> setGridData(Context context, String tripStatus) {
        ArrayList<CommonGridModel> gridList = new ArrayList<>();
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_map), R.drawable.ic_search_outlet_1, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_limits), R.drawable.ic_modify_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_transactions), R.drawable.ic_transactions, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.call_driver), R.drawable.call_driver, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.route_playback), R.drawable.route_playback, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.share_location), R.drawable.share_location, true));
        if (tripStatus.equalsIgnoreCase("Off Trip")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.create_trip), R.drawable.create_trip, true));
        } else if (tripStatus.equalsIgnoreCase("Scheduled")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.start_trip), R.drawable.start_trip, true));
        } else if (tripStatus.equalsIgnoreCase("On Trip")) {
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.close_trip), R.drawable.close_blue, true));
        } else {
            // For an unrecognised status, this grid falls back to a start_trip tile passed false.
            gridList.add(new CommonGridModel(context.getResources().getString(R.string.start_trip), R.drawable.start_trip, false));
        }
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.share_trip), R.drawable.share_trip_light, false));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.more_info), R.drawable.more_info, true));
        return gridList;
    }

    /**
     * Builds the nine physical-card action tiles, each passed true, in the fixed order the grid
     * shows them.
     */
    public static ArrayList<CommonGridModel> setCardGridData(Context context) {
        ArrayList<CommonGridModel> gridList = new ArrayList<>();
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_limits), R.drawable.view_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.modify_in_limits), R.drawable.ic_modify_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_transactions), R.drawable.ic_transactions, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.temp_in_hotlist), R.drawable.ic_temp_hotllist, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.unblock_in_pin), R.drawable.ic_unblock_pin, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.update_driver_in_mobile), R.drawable.ic_update_mobile, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.call_driver), R.drawable.call_driver, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.reset_in_pin), R.drawable.ic_reset_pin, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.set_transaction_mode), R.drawable.ic_set_transaction_type, true));
        return gridList;
    }

    /**
     * Builds the six virtual-card tiles. It starts with copy-PAN and leaves out the PIN-unblock,
     * driver-mobile, call-driver and transaction-mode tiles of the physical grid.
     */
    public static ArrayList<CommonGridModel> getVirtualCardGridData(Context context) {
        ArrayList<CommonGridModel> gridList = new ArrayList<>();
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.copy_card_in_pan), R.drawable.ic_copy_card_pan, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_limits), R.drawable.view_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.modify_in_limits), R.drawable.ic_modify_limits, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.view_in_transactions), R.drawable.ic_transactions, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.temp_in_hotlist), R.drawable.ic_temp_hotllist, true));
        gridList.add(new CommonGridModel(context.getResources().getString(R.string.reset_in_pin), R.drawable.ic_reset_pin, true));
        return gridList;
    }

    /**
     * Upper-cases only the first character using the default locale and leaves the rest untouched,
     * so "aBC" becomes "ABC" and "abc" becomes "Abc". Null and empty strings are returned as
     * given.
     */
    public static String capitalizeFirstLetter(String original) {
        if (original == null || original.length() == 0) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    /**
     * Accepts an optional leading minus, one or more digits and an optional fraction that has
     * digits after the point. "-12.5" passes, while "12.", ".5", "+3" and "" fail. A null argument
     * throws.
     */
    public static boolean isNumeric(String s) {
        return s.matches("-?\\d+(\\.\\d+)?");
    }


    //CardPAN COPY TO CLIPBOARD
    public static void copyCardPan(Context context, String cardPan) {

        // The clipboard is written first. The toast casts context to Activity, so a non-Activity
        // context throws there after the copy has happened, and the analytics event is then
        // skipped.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", cardPan);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showLongToast((Activity) context, context.getResources().getString(R.string.card_pan_copied_success));
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card PAN copied", "CardPan");
        } catch (Exception e) {
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. Any failure to start it is swallowed.
     */
    public static void callDriver(Context context, String phoneNo) {
        try {
            Intent callDriver = new Intent(Intent.ACTION_DIAL);
            callDriver.setData(Uri.parse("tel:" + phoneNo));
            context.startActivity(callDriver);
        } catch (Exception e) {
        }
    }

    public static void sendMailToHelpDesk(Context context, String mailId) {
        try {
            Intent intentForMail = new Intent(Intent.ACTION_SENDTO);
            intentForMail.setData(Uri.parse("mailto:" + mailId));
            // The intent is started only when some app can handle mailto, so on a device without a
            // mail client nothing happens.
            if (intentForMail.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intentForMail);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns Math.round of the value narrowed to int, whichever branch of the condition is taken.
     * For example 4.5 gives 5, 4.4 gives 4, and -4.5 gives -4.
     */
    public static int decimalRoundValue(double balanceValue) {
        return (int) (Math.abs(balanceValue - Math.floor(balanceValue)) > 0.50 ? Math.round(balanceValue) : Math.round(balanceValue));
    }

    public static void shareLocation(Context context, String vehicleName, String vehicleNumber, String latitude, String longitude) {
        try {
            // The message names the vehicle and appends a map search link built from the raw
            // latitude and longitude strings, which are inserted without any formatting or
            // validation.
            String locationText = "Location of " + vehicleName + "(" + vehicleNumber + ")" + " " + "https://www.google.com/maps/search/?api=" +
                    "1&query=" + latitude + "," + longitude;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, locationText);
            sendIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(sendIntent, "Share"));
        } catch (Exception e) {
        }

    }

    /**
     * Splits a two-item JSON-style string array without a parser. For example ["Pune","Delhi"]
     * splits on "," into ["Pune and Delhi"], and the bracket-quote pairs are then stripped to give
     * {"Pune", "Delhi"}.
     */
    public static String[] getToAndFrom(String param) {
        String[] respArray = null;
        try {
            // Pattern.quote makes the three-character separator literal. Only the first two pieces
            // are returned.
            respArray = param.split(Pattern.quote("\",\""));
            respArray[0] = respArray[0].replace("[\"", "");
            respArray[1] = respArray[1].replace("\"]", "");
        } catch (Exception e) {
            // Input without the separator leaves a single piece, so index 1 throws and both values
            // become empty strings. Null input lands here too.
            respArray = new String[]{"", ""};
        }
        return new String[]{respArray[0], respArray[1]};
    }

    /**
     * Drops every backslash before parsing, so escaped JSON such as [{\"k\":1}] becomes [{"k":1}],
     * which Gson can read as a list. Returns null on any exception, including null input.
     */
    public static List<GetReportDownloadJSON> getJsonFromBackSlash(String param) {
        List<GetReportDownloadJSON> respArray = null;
        try {
            // The regex \\\\ matches one literal backslash, so all of them are removed, including
            // any inside string values.
            param = param.replaceAll("\\\\", "");
            Gson gson = new Gson();
            respArray = gson.fromJson(param, new TypeToken<List<GetReportDownloadJSON>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
        return respArray;
    }

    /**
     * Pulls the first coordinate pair out of a serialised list of objects. For example
     * {"lat":12.9,"lng":77.6},{...} keeps the text before the first }, and then takes what follows
     * the first colon in each of the first two comma fields, giving {"12.9", "77.6"}.
     */
    public static String[] getLatLngFromStringTrips(String param) {
        String latitude = "", longitude = "";
        try {
            // Any text shape that leaves fewer fields or no colon throws an index exception, and
            // the method then returns two empty strings.
            String[] respArray = param.split(Pattern.quote("},"));
            String[] latLngStr = respArray[0].split(",");
            String[] strLat = latLngStr[0].split(":");
            String[] strLng = latLngStr[1].split(":");
            return new String[]{strLat[1], strLng[1]};
        } catch (Exception e) {
            return new String[]{latitude, longitude};
        }
    }

    /**
     * Haversine distance on a sphere of radius 6371 km, returned in metres. For example, two
     * points one degree of latitude apart give about 111.19 km, which is 111195 m.
     */
    public static double distanceBetweenTwoLatLng(double lat1, double lon1, double lat2, double lon2) {
        int R = 6371; // Radius of the earth in km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2)
                ;
        // c is the central angle in radians. atan2 of √a and √(1−a) stays stable for very close
        // points, where an acos form would lose precision.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        // Converts kilometres to metres. The square root of the square that follows returns the
        // absolute value of d.
        d = d * 1000;
        return Math.sqrt(Math.pow(d, 2));
    }

    /**
     * Appends the card to the shared favourites list without checking for duplicates, so adding
     * the same card twice leaves two entries.
     */
    public static void addFavouritesInList(CustCardInfoList card) {
        IOCLXtraPowerApplication.favouritesCardInfoList.add(card);
        IOCLXtraPowerApplication.getInstance().trackEvent("Cards", "Fav added", "CardPAN");
        LogUtils.errorLog("Add favourites", "added Favourites item " + card.getCardNumber()
                + "   Vehicle number: " + card.getVehicleNumber() + "\n list size: " + IOCLXtraPowerApplication.favouritesCardInfoList.size());
    }

    /**
     * Removes the first entry whose card number and vehicle number both match, ignoring case. The
     * break stops after one removal, so the loop never visits an index shifted by the removal.
     * When nothing matches, no event is tracked.
     */
    public static void removeFavouritesInList(CustCardInfoList card) {
        if (IOCLXtraPowerApplication.favouritesCardInfoList.size() != 0) {
            for (int i = 0; i < IOCLXtraPowerApplication.favouritesCardInfoList.size(); i++) {
                if (IOCLXtraPowerApplication.favouritesCardInfoList.get(i).getCardNumber().equalsIgnoreCase(card.getCardNumber())
                        && IOCLXtraPowerApplication.favouritesCardInfoList.get(i).getVehicleNumber().equalsIgnoreCase(card.getVehicleNumber())) {
                    IOCLXtraPowerApplication.favouritesCardInfoList.remove(i);
                    IOCLXtraPowerApplication.getInstance().trackEvent("Cards", "Fav removed", "CardPAN");
                    break;
                }
            }
        }
    }

    /**
     * Marks, in place, each card in the given list that matches a favourite by both card number
     * and vehicle number, and returns the same list object. Every card is reset to false first, so
     * flags left from an earlier call are cleared.
     */
    public static List<CustCardInfoList> setFavouritesInList(List<CustCardInfoList> card) {
        LogUtils.errorLog("Add favourites", " set Favourites card: List size: " + IOCLXtraPowerApplication.favouritesCardInfoList.size());
        if (IOCLXtraPowerApplication.favouritesCardInfoList.size() != 0) {
            for (int i = 0; i < card.size(); i++) {
                card.get(i).setFavourites(false);
                for (CustCardInfoList favouritesCard : IOCLXtraPowerApplication.favouritesCardInfoList) {
                    if (favouritesCard.getCardNumber().equalsIgnoreCase(card.get(i).getCardNumber())
                            && favouritesCard.getVehicleNumber().equalsIgnoreCase(card.get(i).getVehicleNumber())) {
                        card.get(i).setFavourites(true);
                        LogUtils.errorLog("Add favourites", " set Favourites card: " + card.get(i).getCardNumber()
                                + "   Vehicle number: " + card.get(i).getVehicleNumber());
                    }
                }
            }
        } else {
            for (int i = 0; i < card.size(); i++) {
                card.get(i).setFavourites(false);
            }
        }
        return card;
    }

    /**
     * Virtual-card version of addFavouritesInList, working on its own list. It also does not check
     * for duplicates.
     */
    public static void addVirtualFavouritesInList(CustCardInfoList card) {
        IOCLXtraPowerApplication.virtualFavouritesCardInfoList.add(card);
        IOCLXtraPowerApplication.getInstance().trackEvent("Cards", "Fav Added", "CardPAN");
        LogUtils.errorLog("Add favourites", "added virtual Favourites item " + card.getCardNumber()
                + "   Vehicle number: " + card.getVehicleNumber() + "\n list size: " + IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size());
    }

    /**
     * Removes at most one matching virtual favourite, with the same matching rules as
     * removeFavouritesInList.
     */
    public static void removeVirtualFavouritesInList(CustCardInfoList card) {
        if (IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size() != 0) {
            for (int i = 0; i < IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size(); i++) {
                if (IOCLXtraPowerApplication.virtualFavouritesCardInfoList.get(i).getCardNumber().equalsIgnoreCase(card.getCardNumber())
                        && IOCLXtraPowerApplication.virtualFavouritesCardInfoList.get(i).getVehicleNumber().equalsIgnoreCase(card.getVehicleNumber())) {
                    IOCLXtraPowerApplication.virtualFavouritesCardInfoList.remove(i);
                    IOCLXtraPowerApplication.getInstance().trackEvent("Cards", "Fav removed", "CardPAN");
                    LogUtils.errorLog("Add favourites", "removed virtual Favourites item " + card.getCardNumber()
                            + "   Vehicle number: " + card.getVehicleNumber() + "\n list size: " + IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size());
                    break;
                }
            }
        }
    }

    /**
     * Virtual-card version of setFavouritesInList. It flags cards by membership in the virtual
     * favourites list.
     */
    public static List<CustCardInfoList> setVirtualFavouritesInList(List<CustCardInfoList> card) {
        LogUtils.errorLog("Add favourites", " set virtual Favourites card: List size: " + IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size());
        if (IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size() != 0) {
            for (int i = 0; i < card.size(); i++) {
                card.get(i).setFavourites(false);
                for (CustCardInfoList favouritesCard : IOCLXtraPowerApplication.virtualFavouritesCardInfoList) {
                    if (favouritesCard.getCardNumber().equalsIgnoreCase(card.get(i).getCardNumber())
                            && favouritesCard.getVehicleNumber().equalsIgnoreCase(card.get(i).getVehicleNumber())) {
                        card.get(i).setFavourites(true);
                        LogUtils.errorLog("Add favourites", " set virtual Favourites card: " + card.get(i).getCardNumber()
                                + "   Vehicle number: " + card.get(i).getVehicleNumber());
                    }
                }
            }
        } else {
            for (int i = 0; i < card.size(); i++) {
                card.get(i).setFavourites(false);
            }
        }
        return card;
    }

    /**
     * Sets the favourite flag on a single limits object by comparing its card PAN and vehicle
     * number against the virtual favourites. The loop returns at the first match, so the false
     * written for earlier non-matching entries is overwritten.
     */
    public static CustomerCardLimits checkVirtualFavouritesInList(CustomerCardLimits card) {
        if (IOCLXtraPowerApplication.virtualFavouritesCardInfoList.size() != 0) {
            for (CustCardInfoList favouritesCard : IOCLXtraPowerApplication.virtualFavouritesCardInfoList) {
                if (favouritesCard.getCardNumber().equalsIgnoreCase(card.getCardPAN())
                        && favouritesCard.getVehicleNumber().equalsIgnoreCase(card.getCardVehicleNo())) {
                    card.setFavourites(true);
                    return card;
                } else {
                    card.setFavourites(false);
                }
            }
        } else {
            card.setFavourites(false);
        }

        return card;
    }

    /**
     * Same check as checkVirtualFavouritesInList, but against the physical-card favourites list.
     */
    public static CustomerCardLimits checkFavouritesInList(CustomerCardLimits card) {
        if (IOCLXtraPowerApplication.favouritesCardInfoList.size() != 0) {
            for (CustCardInfoList favouritesCard : IOCLXtraPowerApplication.favouritesCardInfoList) {
                if (favouritesCard.getCardNumber().equalsIgnoreCase(card.getCardPAN())
                        && favouritesCard.getVehicleNumber().equalsIgnoreCase(card.getCardVehicleNo())) {
                    card.setFavourites(true);
                    return card;
                } else {
                    card.setFavourites(false);
                }
            }
        } else {
            card.setFavourites(false);
        }

        return card;
    }


    /**
     * Turns substrings of the TextView's current text into clickable spans. links and
     * clickableSpans are parallel arrays, so clickableSpans needs at least as many entries as
     * links.
     */
    public static void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];

            // indexOf finds only the first occurrence. A link missing from the text gives -1, and
            // setSpan rejects that with an exception.
            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops the tapped span from flashing a coloured background.
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, touches never reach ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Renders the text4 string as HTML, then makes the text5 substring tappable. text5 is both the
     * visible link text and the number passed to the dialer.
     */
    public static void NonTelematicsString(TextView tv, Context context) {
        final String text = context.getResources().getString(R.string.text4);
        tv.setText(Html.fromHtml(text));
        tv.setLinkTextColor(context.getResources().getColor(R.color.tab_indicator_color));

        String texts[] = new String[1];
        texts[0] = context.getResources().getString(R.string.text5);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The span opens the dialer through callDriver, so a failure to start it is
                // swallowed there.
                Utils.callDriver(context, context.getResources().getString(R.string.text5));
            }

        };

        ClickableSpan spans[] = new ClickableSpan[1];
        spans[0] = clickableSpan;
        Utils.makeLinks(tv, texts, spans);
    }

    /**
     * Copies the new mobile number onto the first card in the complete card list that matches by
     * card number and vehicle number, ignoring case. Other matches and non-matching cards are left
     * unchanged.
     */
    public static void updateMobileNumberInList(CustCardInfoList card) {
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() != 0) {
            for (int i = 0; i < IOCLXtraPowerApplication.customerCardInfoCompleteList.size(); i++) {
                if (IOCLXtraPowerApplication.customerCardInfoCompleteList.get(i).getCardNumber().equalsIgnoreCase(card.getCardNumber())
                        && IOCLXtraPowerApplication.customerCardInfoCompleteList.get(i).getVehicleNumber().equalsIgnoreCase(card.getVehicleNumber())) {
                    IOCLXtraPowerApplication.customerCardInfoCompleteList.get(i).setMobileNo(card.getMobileNo());
                    break;
                }
            }
        }
    }

    /**
     * Keeps entries that have a non-null RSP and for which compareRSPName("HSD") returns a
     * non-null value, because instanceof Object is false only for null. Order is preserved.
     */
    public static List<CommonFindByData> getHSDPricelist(List<CommonFindByData> commonFindByData) {
        List<CommonFindByData> commonFindByDataArray = new ArrayList<>();
        for (int i = 0; i < commonFindByData.size(); i++) {
            if (commonFindByData.get(i).getRsp() != null) {
                if (commonFindByData.get(i).compareRSPName("HSD") instanceof Object) {
                    commonFindByDataArray.add(commonFindByData.get(i));
                }
            }
        }
        return commonFindByDataArray;
    }

    /**
     * Filters outlets in two passes. The first pass checks attributes against the reference
     * outlet, and the second checks the three feature checkboxes. The second pass can only turn
     * isFound on and never off, so an outlet is kept if either pass accepts it.
     */
    public static ArrayList<CommonFindByData> getFilteredList(List<CommonFindByData> queryList, CommonFindByData mCustCardinfo, boolean checkedG, boolean checkedS, boolean checkedC) {
        ArrayList<CommonFindByData> FilteredList = new ArrayList<>();
        boolean isFound = false;
        for (int i = 0; i < queryList.size(); i++) {
            isFound = false;
            // The attribute tests form a chain, so only the first matching attribute decides. A
            // merchant-type match wins before network, COCO or DOST-RSA are compared.
            if (queryList.get(i).getMerchantType().equalsIgnoreCase(mCustCardinfo.getMerchantType())) {
                isFound = true;
            } else if (queryList.get(i).getNetworkRo().equalsIgnoreCase(mCustCardinfo.getNetworkRo()) && mCustCardinfo.getNetworkRo().equalsIgnoreCase("Yes")) {
                String[] strArrayObj = mCustCardinfo.getNetworkRoTypeArray();
                isFound = ArrayUtils.contains(strArrayObj, queryList.get(i).getNetworkRoType());
            } else if (queryList.get(i).getCoco().equalsIgnoreCase(mCustCardinfo.getCoco())) {
                isFound = true;
            } else if (queryList.get(i).getDostRsa().equalsIgnoreCase(mCustCardinfo.getDostRsa())) {
                isFound = true;
            }

            //G, S & C check for G,S,C = true
            if (checkedG && checkedS && checkedC) {
                // The checked flags are true in each branch, so comparing with them tests whether
                // the outlet's own feature flag is true. For example, with only S checked, an
                // outlet whose is_swagat is true is kept even when no attribute matched. With no
                // box checked, none of these branches runs.
                if (queryList.get(i).getIs_swagat() == checkedS || queryList.get(i).getIs_xtra_green() == checkedG
                        || queryList.get(i).getIs_coco() == checkedC) {
                    isFound = true;
                }
            }
            //G, S & C check for C = true
            else if (!checkedG && !checkedS && checkedC) {
                if (queryList.get(i).getIs_coco() == checkedC) {
                    isFound = true;
                }
            }

            //G, S & C check for S = true
            else if (!checkedG && checkedS && !checkedC) {
                if (queryList.get(i).getIs_swagat() == checkedS) {
                    isFound = true;
                }
            }

            //G, S & C check for G = true
            else if (checkedG && !checkedS && !checkedC) {
                if (queryList.get(i).getIs_xtra_green() == checkedG) {
                    isFound = true;
                }
            }

            // G, S & C check for G & S = true
            else if (checkedG && checkedS && !checkedC) {
                if (queryList.get(i).getIs_swagat() == checkedS || queryList.get(i).getIs_xtra_green() == checkedG) {
                    isFound = true;
                }
            }

            // G, S & C check for G & C = true
            else if (checkedG && !checkedS && checkedC) {
                if (queryList.get(i).getIs_coco() == checkedC || queryList.get(i).getIs_xtra_green() == checkedG) {
                    isFound = true;
                }
            }
            // G, S & C check for S & C = true
            else if (checkedS && !checkedG && checkedC) {
                if (queryList.get(i).getIs_coco() == checkedC || queryList.get(i).getIs_swagat() == checkedS) {
                    isFound = true;
                }
            } else if (checkedG) {
                if (queryList.get(i).getIs_xtra_green() == checkedG) {
                    isFound = true;
                }
                if (checkedS && queryList.get(i).getIs_swagat() == checkedS) {
                    isFound = true;
                }
            }

            // Outlets are added in input order, and each outlet appears at most once.
            if (isFound) {
                FilteredList.add(queryList.get(i));
                isFound = false;
            }

        }
        return FilteredList;
    }

    /**
     * Returns true when the stored GraphQL token should be renewed. An empty token, a token
     * without an expiry claim, or a token that fails to decode all return false.
     */
    public static boolean checkTelematicsTokenValidity() {
        boolean isTimeExpired = false;
        String telematicsToken = PreferenceManager.getInstance().getTelematicsGraphQLKey();

        try {
            if (!telematicsToken.equalsIgnoreCase("")) {
                JWT jwt = new JWT(telematicsToken);
                // A token that has no expiry claim is treated as not expired.
                if (jwt.getExpiresAt() != null) {
                    Date current = new Date();
                    long timeExpires = jwt.getExpiresAt().getTime() - current.getTime();
                    // hours is the remainder after whole days, not the total time left. For
                    // example, 90 minutes left gives days 0 and hours 1, so the token counts as
                    // expired, while 3 days 5 hours gives hours 5 and it does not. 2 days 30
                    // minutes gives hours 0, but days is 2, so it does not. Integer division
                    // truncates toward zero, so a token a few hours past expiry gives days 0 and a
                    // negative hours value, which the hours <= 1 test catches.
                    long days = (timeExpires / 86400000);
                    long hours = (timeExpires % 86400000) / 3600000;

                    // token counts as expired when an hour or less is left, or when it is already past expiry
                    if (days >= 0) {
                        if (days == 0 && hours <= 1)
                            isTimeExpired = true;
                    } else {
                        isTimeExpired = true;
                    }
                }
            }
        } catch (Exception e) {
            // A token that cannot be decoded is discarded together with its login ID, so the next
            // call sees an empty token and returns false.
            PreferenceManager.getInstance().setTelematicsGraphQLKey("");
            PreferenceManager.getInstance().setTelematicsGraphQLLoginID(-1);
        }
        return isTimeExpired;
    }


    /**
     * Every SDK level gets the same drawable.
     */
    public static int getNotificationIcon() {
        int notificationIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationIcon = R.drawable.notification_launcher;
        } else {
            notificationIcon = R.drawable.notification_launcher;
        }
        return notificationIcon;
    }

    /**
     * Classifies a device's live data in fixed priority order: dead when offline and on no primary
     * battery, then offline, no gps, halt, idle, then no data when all eleven fields are null.
     * Running or overspeed is returned only when idling and halt are both explicitly false.
     * Everything else falls to dead. For example, halt false with idling null returns dead.
     */
    public static String calculateVehicleStatus(GetAllDevicesQuery.Device deviceTrackingData) {
        if (deviceTrackingData.isOffline() != null && Boolean.TRUE.equals(deviceTrackingData.isOffline()) && (deviceTrackingData.isPrimaryBattery() != null && Boolean.FALSE.equals(deviceTrackingData.isPrimaryBattery())))
            return "dead";
        else if (deviceTrackingData.isOffline() != null && Boolean.TRUE.equals(deviceTrackingData.isOffline()))
            return "offline";
        else if (deviceTrackingData.isNoGps() != null && Boolean.TRUE.equals(deviceTrackingData.isNoGps()))
            return "no gps";
        else if (deviceTrackingData.haltStatus() != null && Boolean.TRUE.equals(deviceTrackingData.haltStatus()))
            return "halt";
        else if (deviceTrackingData.idlingStatus() != null && Boolean.TRUE.equals(deviceTrackingData.idlingStatus()))
            return "idle";
        else if (deviceTrackingData.isNoGps() == null && deviceTrackingData.isOffline() == null && deviceTrackingData.speed() == null && deviceTrackingData.timestamp() == null
                && deviceTrackingData.latitude() == null && deviceTrackingData.longitude() == null && deviceTrackingData.haltStatus() == null && deviceTrackingData.idlingStatus() == null
                && deviceTrackingData.isOverspeed() == null && deviceTrackingData.isPrimaryBattery() == null && deviceTrackingData.extBatVol() == null)
            return "no data";
        else if (deviceTrackingData.idlingStatus() != null && Boolean.FALSE.equals(deviceTrackingData.idlingStatus()) && deviceTrackingData.haltStatus() != null && Boolean.FALSE.equals(deviceTrackingData.haltStatus())) {
            // Overspeed is checked only after the device is known to be neither halted nor idling.
            if (deviceTrackingData.isOverspeed() != null && Boolean.TRUE.equals(deviceTrackingData.isOverspeed()))
                return "overspeed";
            else
                return "running";
        } else return "dead";
    }

    /**
     * Same classification as the overload above, applied to the single-device query type, so a
     * change to the rules must be made in both.
     */
    public static String calculateVehicleStatus(GetSingleDevicesDetailsQuery.DeviceTrackingData deviceTrackingData) {
        if (deviceTrackingData.isOffline() != null && Boolean.TRUE.equals(deviceTrackingData.isOffline()) && (deviceTrackingData.isPrimaryBattery() != null && Boolean.FALSE.equals(deviceTrackingData.isPrimaryBattery())))
            return "dead";
        else if (deviceTrackingData.isOffline() != null && Boolean.TRUE.equals(deviceTrackingData.isOffline()))
            return "offline";
        else if (deviceTrackingData.isNoGps() != null && Boolean.TRUE.equals(deviceTrackingData.isNoGps()))
            return "no gps";
        else if (deviceTrackingData.haltStatus() != null && Boolean.TRUE.equals(deviceTrackingData.haltStatus()))
            return "halt";
        else if (deviceTrackingData.idlingStatus() != null && Boolean.TRUE.equals(deviceTrackingData.idlingStatus()))
            return "idle";
        else if (deviceTrackingData.isNoGps() == null && deviceTrackingData.isOffline() == null && deviceTrackingData.speed() == null && deviceTrackingData.timestamp() == null
                && deviceTrackingData.latitude() == null && deviceTrackingData.longitude() == null && deviceTrackingData.haltStatus() == null && deviceTrackingData.idlingStatus() == null
                && deviceTrackingData.isOverspeed() == null && deviceTrackingData.isPrimaryBattery() == null && deviceTrackingData.extBatVol() == null)
            return "no data";
        else if (deviceTrackingData.idlingStatus() != null && Boolean.FALSE.equals(deviceTrackingData.idlingStatus()) && deviceTrackingData.haltStatus() != null && Boolean.FALSE.equals(deviceTrackingData.haltStatus())) {
            if (deviceTrackingData.isOverspeed() != null && Boolean.TRUE.equals(deviceTrackingData.isOverspeed()))
                return "overspeed";
            else
                return "running";
        } else return "dead";
    }

    /**
     * Scans the cached vehicle list for a device whose unique ID matches the given ID, ignoring
     * case, and returns that vehicle's number. When no device matches, the ID itself is returned.
     */
    public static String getVehicleNumberFromVehicleID(String mVehicleId) {
        for (int i = 0; i < IOCLXtraPowerApplication.completeVehicleList.size(); i++) {
            if (mVehicleId.equalsIgnoreCase(IOCLXtraPowerApplication.completeVehicleList.get(i).deviceDetail().uniqueDeviceId())) {
                return IOCLXtraPowerApplication.completeVehicleList.get(i).vehicleNumber();
            }
        }
        return mVehicleId;
    }

    /**
     * Draws from SecureRandom and zero-pads to six characters, so 42 becomes "000042".
     */
    public static String getRandomNumberString() {
        // It will generate 6 digit random Number.
        // from 0 to 999998
        Random rnd = new SecureRandom();
        int number = rnd.nextInt(999999);

        // this will convert any number sequence into 6 character.
        return String.format("%06d", number);
    }

    /**
     * Reads the system proxy through the hidden ConnectivityManager.getProxy method by reflection.
     * Returns {host, port, exclusion list}, or null when the method is missing, the call fails or
     * no proxy is set.
     */
    public static String[] getUserProxy(Context context) {
        Method m;

        try {
            m = ConnectivityManager.class.getMethod("getProxy");
        } catch (NoSuchMethodException e) {
            return null;
        }


        try {
            // Any exception from the call or from reading the properties is turned into null, so
            // callers need to handle only the null case.
            Object proxy = m.invoke((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            if (proxy == null)
                return null;
            else
                return getUserProxy(proxy);
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Reads host, port and exclusion list from the proxy object by reflection on
     * android.net.ProxyProperties, and lets any reflection failure propagate to the public
     * overload.
     */
    private static String[] getUserProxy(Object proxyProperties) throws Exception {
        String[] proxyPropsInfo = new String[3];
        Class proxyPropsClass;
        Method proxyPropsMethod;

        proxyPropsClass = Class.forName("android.net.ProxyProperties");

        proxyPropsMethod = proxyPropsClass.getMethod("getHost");
        proxyPropsInfo[0] = (String) proxyPropsMethod.invoke(proxyProperties);

        proxyPropsMethod = proxyPropsClass.getMethod("getPort");
        // The port is boxed before conversion, so a null port becomes the text "null" instead of
        // throwing.
        proxyPropsInfo[1] = String.valueOf((Integer) proxyPropsMethod.invoke(proxyProperties));

        proxyPropsMethod = proxyPropsClass.getMethod("getExclusionList");
        proxyPropsInfo[2] = (String) proxyPropsMethod.invoke(proxyProperties);

        // A proxy without a host is treated as no proxy.
        if (proxyPropsInfo[0] != null)
            return proxyPropsInfo;
        else
            return null;
    }

    /**
     * Prefixes the text with a fresh six-digit random number and a bar, then encrypts the result,
     * so the same keyText gives a different key on each call.
     */
    public static String getUniqueKey(String keyText) {
        return AES_CBC_Encryption.encrypt(Utils.getRandomNumberString() + "|" + keyText);
    }

    /**
     * Shows a one-button message dialog from the dialog_title_single_button layout. A null context
     * shows nothing, and any exception while building the dialog is swallowed.
     */
    public static void showErrorDialogSingleButton(String title, String message, Context context) {
        if (context != null) {
            try {
                final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(context)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                // A transparent window background lets only the custom layout's own drawing show
                // around the content.
                mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                View view = mMaterialDialog.getCustomView();
                mMaterialDialog.setCanceledOnTouchOutside(true);

                TextView dialogTitleTextview = view.findViewById(R.id.dialog_title);
                TextView dialogMessageTextView = view.findViewById(R.id.dialog_message);
                AppCompatButton yesBtn = view.findViewById(R.id.action_btn);

                dialogTitleTextview.setText(title);
                dialogMessageTextView.setText(message);

                yesBtn.setOnClickListener(v -> {
                    mMaterialDialog.dismiss();
                });

                // The listener returns true for every key, so it consumes all keys while the
                // dialog has focus. Only the back key dismisses it.
                mMaterialDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogInterface.dismiss();
                    }
                    return true;
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns everything after the first bar in a "number|text" string. For example "004217|user1"
     * gives "user1", and a text that itself contains bars keeps them. A string with no bar gives
     * "".
     */
    public static String getUserName(String uniqueKey) {
        int position = uniqueKey.indexOf("|");
        if (position != -1)
            return uniqueKey.substring(position + 1);
        else
            return "";
    }
}
