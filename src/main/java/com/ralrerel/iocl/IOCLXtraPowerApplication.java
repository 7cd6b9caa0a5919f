/*
 * Serves as the process-wide Application: it sets up multidex, a shared OkHttp client, Google
 * Places and chat, and restores the saved favourite card lists from preferences when the app
 * starts. Static lists hold card, vehicle and outlet data that screens share through the class
 * rather than through the instance. Each instance-held listener list pairs an add method that
 * skips duplicates, a remove method and a notify method that calls every registered listener in
 * registration order. Screens reach these through getInstance(), which returns null until onCreate
 * has run. Analytics calls go to Firebase through trackScreen and trackEvent.
 */
package com.ralrerel.iocl;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.interfaces.BottomListDataNotifier;
import com.ralrerel.iocl.interfaces.CommonFindByListNotifier;
import com.ralrerel.iocl.interfaces.CurrentPositionLatLngNotifier;
import com.ralrerel.iocl.interfaces.PullToRefreshNotifier;
import com.ralrerel.iocl.interfaces.SearchOutletMapPermissionNotifier;
import com.ralrerel.iocl.interfaces.UpdateMobileNumberNotifier;
import com.ralrerel.iocl.interfaces.UpdateTotalPointsToRedeemNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddRemoveFavouritesNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchretailsoutlets.GetDeviceLocation;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.ValueTypeList;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatMenuAction;

public class IOCLXtraPowerApplication extends Application {

    public static final boolean SHOW_LOG = false;
    private static IOCLXtraPowerApplication mInstance;
    /**
     * App-wide shared state, read and replaced directly by other classes; nothing here
     * synchronizes access to these lists.
     */
    public static List<CustCardInfoList> customerCardInfoCompleteList = new ArrayList<>();
    public static List<CustCardInfoList> favouritesCardInfoList = new ArrayList<>();
    public static List<CustCardInfoList> favouritesFragmentCardInfoList = new ArrayList<>();
    public static List<CustCardInfoList> virtualFavouritesCardInfoList = new ArrayList<>();
    public static List<GetAllVehicleDetailsQuery.Vehicle> completeVehicleList = new ArrayList<>();

    public static List<String> completeVehicleListString = new ArrayList<>();
    public static List<String> completeVehicleIDListString = new ArrayList<>();

    public static GetAllDevicesQuery.Device realTimeGraphTrackingQLWrapper;
    public static GetTripsQuery.Edge realTimeGraphNonTrackingQLWrapper;
    public static OkHttpClient okHttpInstance;
    public static boolean SHOW_DISTANCE_FILTER;
    public static ArrayList<CommonFindByData> searchRetailoutletList = new ArrayList<>();
    public static ArrayList<CommonFindByData> searchRetailoutletListTemp = new ArrayList<>();
    public static ArrayList<ValueTypeList> valueTypeLists = new ArrayList<>();

    /**
     * Listener registries for the notify methods below; listeners stay referenced until their
     * remove method is called.
     */
    List<UpdateMobileNumberNotifier> updateMobileNumberNotifierList = new ArrayList<>();
    List<PullToRefreshNotifier> pullToRefreshNotifierList = new ArrayList<>();
    List<UpdateTotalPointsToRedeemNotifier> updateRedeemPointsNotifierList = new ArrayList<>();
    List<AddRemoveFavouritesNotifier> addRemoveFavouritesNotifierList = new ArrayList<>();
    List<TripRefresh> tripRefreshes = new ArrayList<>();
    ArrayList<GetDeviceLocation> getDeviceLocations = new ArrayList<>();
    List<BottomListDataNotifier> addRemoveBottomListDataNotifier = new ArrayList<>();
    List<CurrentPositionLatLngNotifier> addRemoveCurrentPositionLatLngNotifier = new ArrayList<>();
    List<CommonFindByListNotifier> addRemoveCommonFindByListNotifier = new ArrayList<>();
    List<SearchOutletMapPermissionNotifier> addRemoveSearchOutletMapPermissionNotifier = new ArrayList<>();
    public static List<CommonFindByData> outletList = new ArrayList<>();

    /**
     * Set in onCreate and used by getGoogleAnalyticsTracker, so analytics calls made before
     * onCreate would receive a null context.
     */
    private static Context mContext;
    PlacesClient placesClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load by the time
        // onCreate and later code need them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so any code reached from the later setup steps can already call
        // getInstance().
        mInstance = this;
        mContext = getApplicationContext();
        // Both favourites lists are restored before any screen opens, so screens see the saved
        // favourites straight away.
        loadCustomerCardInfoFavouritesList();
        loadVirtualFavouritesCardList();
        // The HTTP client is built before the Places and chat setup, and every request it sends
        // reads the authorization value through its interceptor.
        setOkHttp();
        initPlaces();
        initChat();
    }

    public void initChat(){
        // Chat is initialized with the application context and the package name.
        Chat.INSTANCE.init(getApplicationContext(), "YOUR_ZENDESK_CHAT_ACCOUNT_KEY", this.getApplicationContext().getPackageName());
        // The configuration enables a pre-chat form and offers an end-chat action in the chat
        // menu.
        ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                .withPreChatFormEnabled(true)
                .withChatMenuActions(ChatMenuAction.END_CHAT)
                .build();
    }

    /**
     * Initializes Places only when a non-empty Maps key is stored and Places is not already set
     * up, so repeated calls are harmless; an empty or missing key leaves it uninitialized.
     */
    public void initPlaces() {
        String apiKey = PreferenceManager.getInstance().getGoogleMapsKey();
        if (apiKey != null && !apiKey.equalsIgnoreCase("")) {
            if (!Places.isInitialized()) {
                Places.initialize(this.getApplicationContext(), apiKey);
            }
        }
        // Logs whether initialization succeeded, which helps when the key was missing at startup.
        Log.i("place_init", String.valueOf(Places.isInitialized()));
    }

    /**
     * The header value is read from preferences inside the interceptor on every request, not once
     * at build time, so a key saved after startup applies without rebuilding the client.
     */
    private void setOkHttp() {
        okHttpInstance = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request()
                        .newBuilder()
                        .addHeader("Authorization", PreferenceManager.getInstance().getTelematicsGraphQLKey())
                        .build())).build();
    }

    /**
     * Removes the app's private data by walking the parent of the cache directory, which is the
     * app's data directory, and deleting everything except the "lib" entry.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                // "lib" is excluded and left in place.
                if (!fileName.equals("lib")) {
                    deleteFile(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    /**
     * Recursively deletes the regular files under a path and returns false if any deletion failed;
     * directories are traversed but not deleted themselves, so the folder tree remains. A null
     * file returns true.
     */
    public static boolean deleteFile(File file) {
        boolean deletedAll = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    // The recursive call comes before the && so deletion keeps going after a
                    // failure; with a file that fails to delete, deletedAll turns false but the
                    // remaining siblings are still processed.
                    deletedAll = deleteFile(new File(file, children[i])) && deletedAll;
                }
            } else {
                deletedAll = file.delete();
            }
        }

        return deletedAll;
    }

    /**
     * Reloads outletList from the JSON saved in preferences and returns it. With an empty or
     * missing string the current list is returned unchanged; on malformed JSON the stack trace is
     * printed and the list, already cleared at that point, comes back empty.
     */
    public static ArrayList<CommonFindByData> getOutlets() {
        try {
            String outletListStr = PreferenceManager.getInstance().getOutletList();
            if (outletListStr != null && !outletListStr.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type registeredCardAdapter = new TypeToken<List<CommonFindByData>>() {
                }.getType();
                // Clearing empties the old list object before the field is pointed at the newly
                // parsed list, so any caller still holding the old reference sees it emptied.
                outletList.clear();
                outletList = gson.fromJson(outletListStr, registeredCardAdapter);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The cast depends on the list being an ArrayList, which holds for the initial field
        // value.
        return (ArrayList<CommonFindByData>) outletList;
    }

    /**
     * Restores favouritesCardInfoList from preferences. The clear runs before parsing, so
     * malformed JSON leaves the field on the cleared, empty list, and the exception is swallowed
     * without logging.
     */
    private void loadCustomerCardInfoFavouritesList() {
        try {
            String custCardInfoStr = PreferenceManager.getInstance().getCustomerCardInfoFavouritesList();
            if (custCardInfoStr != null && !custCardInfoStr.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type registeredCardAdapter = new TypeToken<List<CustCardInfoList>>() {
                }.getType();
                favouritesCardInfoList.clear();
                favouritesCardInfoList = gson.fromJson(custCardInfoStr, registeredCardAdapter);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    /**
     * Same restore pattern as the customer favourites, for the virtual card favourites: an empty
     * string keeps the current list, and malformed JSON leaves it cleared.
     */
    private void loadVirtualFavouritesCardList() {
        try {

            String virtualCardInfoStr = PreferenceManager.getInstance().getVirtualFavouritesCardsList();
            if (virtualCardInfoStr != null && !virtualCardInfoStr.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type registeredCardAdapter = new TypeToken<List<CustCardInfoList>>() {
                }.getType();
                virtualFavouritesCardInfoList.clear();
                virtualFavouritesCardInfoList = gson.fromJson(virtualCardInfoStr, registeredCardAdapter);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    /**
     * Returns null until the framework has called onCreate.
     */
    public static IOCLXtraPowerApplication getInstance() {
        return mInstance;
    }

    /* Interface notifying methods */

    public void addUpdateMobileNumberNotifier(UpdateMobileNumberNotifier updateMobileNumberNotifier) {
        // The contains check keeps a listener from being registered twice, so each notify calls it
        // only once.
        if (!updateMobileNumberNotifierList.contains(updateMobileNumberNotifier))
            this.updateMobileNumberNotifierList.add(updateMobileNumberNotifier);
    }

    public void removeUpdateMobileNumberNotifier(UpdateMobileNumberNotifier updateMobileNumberNotifier) {
        if (updateMobileNumberNotifierList.contains(updateMobileNumberNotifier))
            this.updateMobileNumberNotifierList.remove(updateMobileNumberNotifier);
    }

    /**
     * Passes the same card object to every registered listener.
     */
    public void notifyUpdateMobileNumberNotifier(CustCardInfoList finalCardData) {
        for (UpdateMobileNumberNotifier s : this.updateMobileNumberNotifierList) {
            s.updateMobileNumber(finalCardData);
        }
    }

    public void addPullToRefreshNotifier(PullToRefreshNotifier pullToRefreshNotifier) {
        if (!pullToRefreshNotifierList.contains(pullToRefreshNotifier))
            this.pullToRefreshNotifierList.add(pullToRefreshNotifier);
    }

    public void removePullToRefreshNotifier(PullToRefreshNotifier pullToRefreshNotifier) {
        if (pullToRefreshNotifierList.contains(pullToRefreshNotifier))
            this.pullToRefreshNotifierList.remove(pullToRefreshNotifier);
    }

    public void notifyPullToRefreshNotifier() {
        for (PullToRefreshNotifier s : this.pullToRefreshNotifierList) {
            s.pullToRefresh();
        }
    }

    public void addUpdateTotalPointsToRedeem(UpdateTotalPointsToRedeemNotifier updateTotalPointsToRedeemNotifier) {
        if (!updateRedeemPointsNotifierList.contains(updateTotalPointsToRedeemNotifier))
            this.updateRedeemPointsNotifierList.add(updateTotalPointsToRedeemNotifier);
    }

    public void removeUpdateTotalPointsToRedeem(UpdateTotalPointsToRedeemNotifier updateTotalPointsToRedeemNotifier) {
        if (updateRedeemPointsNotifierList.contains(updateTotalPointsToRedeemNotifier))
            this.updateRedeemPointsNotifierList.remove(updateTotalPointsToRedeemNotifier);
    }

    public void notifyUpdateTotalPointsToRedeemNotifier(String points) {
        for (UpdateTotalPointsToRedeemNotifier s : this.updateRedeemPointsNotifierList) {
            s.updateTotalPointsToRedeem(points);
        }
    }

    public void addAddOrRemoveFavouritesNotifier(AddRemoveFavouritesNotifier addRemoveFavouritesNotifier) {
        if (!addRemoveFavouritesNotifierList.contains(addRemoveFavouritesNotifier))
            this.addRemoveFavouritesNotifierList.add(addRemoveFavouritesNotifier);
    }

    /**
     * List.remove is a no-op when the listener is absent, so no contains check is needed here.
     */
    public void removeAddOrRemoveFavouritesNotifier(AddRemoveFavouritesNotifier addRemoveFavouritesNotifier) {
        this.addRemoveFavouritesNotifierList.remove(addRemoveFavouritesNotifier);
    }

    /**
     * Forwards the item position and status string unchanged to each favourites listener.
     */
    public void notifyAddRemoveFavouritesNotifier(int position, String status) {
        for (AddRemoveFavouritesNotifier s : this.addRemoveFavouritesNotifierList) {
            s.addRemoveFavourites(position, status);
        }
    }

    public void addGetDeviceLocationNotifier(GetDeviceLocation getDeviceLocation) {
        if (!getDeviceLocations.contains(getDeviceLocation))
            this.getDeviceLocations.add(getDeviceLocation);
    }

    public void removeGetDeviceLocationNotifier(GetDeviceLocation getDeviceLocation) {
        this.getDeviceLocations.remove(getDeviceLocation);
    }

    /**
     * The coordinates go to every listener as (latitude, longitude), in that order.
     */
    public void notifyGetDeviceLocation(double lat, double lan) {
        for (GetDeviceLocation s : this.getDeviceLocations) {
            s.getDeviceLatLan(lat, lan);
        }
    }

    public void addTripRefreshNotifier(TripRefresh tripRefresh) {
        if (!tripRefreshes.contains(tripRefresh))
            this.tripRefreshes.add(tripRefresh);
    }

    public void removeTripRefreshNotifier(TripRefresh tripRefresh) {
        if (this.tripRefreshes.contains(tripRefresh))
            this.tripRefreshes.remove(tripRefresh);
    }

    public void notifyTripRefreshNotifier() {
        for (TripRefresh s : this.tripRefreshes) {
            s.tripRefresh();
        }
    }

    /* End */


    /*Implementing Screen and Event handling using Firebase*/
    public void trackException(Exception e) {
    }
    /**
     * Fetches the Firebase instance on each call using the application context saved in onCreate.
     */
    public synchronized FirebaseAnalytics getGoogleAnalyticsTracker() {
        return FirebaseAnalytics.getInstance(mContext);
    }
    /* Method to track screen view*/
    public void trackScreen(String screenName) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = getGoogleAnalyticsTracker();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Screen");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        } catch (Exception e) {
            trackException(e);
        }
    }
    /* Method to track Events*/
    public void trackEvent(String category, String action, String label) {
        try{
        FirebaseAnalytics mFirebaseAnalytics = getGoogleAnalyticsTracker();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        mFirebaseAnalytics.logEvent("Firebase_Events",bundle);
        }
        catch (Exception e)
        {  trackException(e);
        }
    }


    /**
     * Pushes a new outlet list and the search-outlet flag to every bottom-list listener.
     */
    public void UpdateList(List<CommonFindByData> outletList, Boolean isSearchOutlet) {

        for (BottomListDataNotifier s : this.addRemoveBottomListDataNotifier) {
            s.UpdateList(outletList, isSearchOutlet);
        }
    }

    /**
     * Same fan-out as UpdateList, but calls each listener's temporary-list handler.
     */
    public void UpdateListTemp(List<CommonFindByData> outletList, Boolean isSearchOutlet) {

        for (BottomListDataNotifier s : this.addRemoveBottomListDataNotifier) {
            s.UpdateListTemp(outletList, isSearchOutlet);
        }
    }


    public void addUpdateListNotifier(BottomListDataNotifier bottomListDataNotifier) {
        if (!addRemoveBottomListDataNotifier.contains(bottomListDataNotifier))
            this.addRemoveBottomListDataNotifier.add(bottomListDataNotifier);
    }

    public void removeUpdateListNotifier(BottomListDataNotifier bottomListDataNotifier) {
        this.addRemoveBottomListDataNotifier.remove(bottomListDataNotifier);
    }

    /**
     * Broadcasts the current map position to the registered position listeners.
     */
    public void UpdateCurrentLatLng(LatLng latLng) {

        for (CurrentPositionLatLngNotifier s : this.addRemoveCurrentPositionLatLngNotifier) {
            s.UpdateLatLng(latLng);
        }
    }

    public void addUpdateCurrentLatLng(CurrentPositionLatLngNotifier currentPositionLatLng) {
        if (!addRemoveCurrentPositionLatLngNotifier.contains(currentPositionLatLng))
            this.addRemoveCurrentPositionLatLngNotifier.add(currentPositionLatLng);
    }

    public void removeUpdateCurrentLatLng(CurrentPositionLatLngNotifier currentPositionLatLng) {
        this.addRemoveCurrentPositionLatLngNotifier.remove(currentPositionLatLng);
    }

    /**
     * Only asks listeners to clear their own lists; the static lists in this class are left
     * unchanged.
     */
    public void clearCommonFindByList() {

        for (CommonFindByListNotifier s : this.addRemoveCommonFindByListNotifier) {
            s.clearCommonFindByList();
        }
    }

    public void addCommonFindByListNotifier(CommonFindByListNotifier commonFindByListNotifier) {
        if (!addRemoveCommonFindByListNotifier.contains(commonFindByListNotifier))
            this.addRemoveCommonFindByListNotifier.add(commonFindByListNotifier);
    }

    public void removeCommonFindByListNotifier(CommonFindByListNotifier commonFindByListNotifier) {
        this.addRemoveCommonFindByListNotifier.remove(commonFindByListNotifier);
    }

    /**
     * Tells every search-outlet map listener to close its progress indicator.
     */
    public void closeProgressBar() {
        for (SearchOutletMapPermissionNotifier s : this.addRemoveSearchOutletMapPermissionNotifier) {
            s.closeProgressBar();
        }
    }

    public void addSearchOutletMapPermissionNotifier(SearchOutletMapPermissionNotifier searchOutletMapPermissionNotifier) {
        if (!addRemoveSearchOutletMapPermissionNotifier.contains(searchOutletMapPermissionNotifier))
            this.addRemoveSearchOutletMapPermissionNotifier.add(searchOutletMapPermissionNotifier);
    }

    public void removeSearchOutletMapPermissionNotifier(SearchOutletMapPermissionNotifier searchOutletMapPermissionNotifier) {
        this.addRemoveSearchOutletMapPermissionNotifier.remove(searchOutletMapPermissionNotifier);
    }

}
