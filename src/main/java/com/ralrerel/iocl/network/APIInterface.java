/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each abstract method stands
 * for one request, and Retrofit builds the implementation at runtime from the annotations. Each
 * method returns a Call that sends nothing until it is executed or enqueued. The endpoints fall
 * into login and OTP flows, card, customer and transaction services, telematics calls keyed by an
 * api_key header, and outlet search. Bodies go out as a Gson JsonObject, as form fields from a
 * map, or as query and path values. The only shared state is a few string constants used as path
 * text, and the interface itself enforces no call order.
 */
package com.ralrerel.iocl.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.model.Cards.AddVirtualCardResponse;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesBean;
import com.ralrerel.iocl.model.Cards.FormFactor;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;
import com.ralrerel.iocl.model.login.ResponseGoogleKey;
import com.ralrerel.iocl.model.razorpay.CreateOrderRazorpayResponse;
import com.ralrerel.iocl.model.razorpay.FetchOrderStatusResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryItemResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryMainResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByResponse;
import com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway.CommonSearchByResponse;
import com.ralrerel.iocl.model.smsalert.SMSAlerts;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.model.telematicsmodel.TripStatusResponse;
import com.ralrerel.iocl.model.telematicsmodel.VehicleStatusResponse;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripRequest;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryMonthsResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTodayResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryYesterdayResponse;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.Routeplayback;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;
import com.ralrerel.iocl.model.transactions.CCMSTransactionTypesResponse;
import com.ralrerel.iocl.model.transactions.TransactionsDaySummaryResponse;
import com.ralrerel.iocl.model.transactions.TransactionsMonthlySummaryResponse;
import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;
import com.ralrerel.iocl.model.urbanprepaid.ResponsUpdateCardLimit;
import com.ralrerel.iocl.model.urbanprepaid.ResponseCCMSAuthTransaction;
import com.ralrerel.iocl.model.urbanprepaid.ResponseEnrollCustomer;
import com.ralrerel.iocl.model.urbanprepaid.ResponseGetCardLimitUrbanPrepaidResponseNew;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserGenerateOTP;
import com.ralrerel.iocl.model.urbanprepaid.ResponseResePin;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.ResponseGetMerchantInfoUrbanPrepaidResponse;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;

/**
 * Interface to handle service calls
 *
 */
public interface APIInterface {

    /**
     * Joined by plain string concatenation to the telematics paths below, so its trailing slash is
     * what separates it from the endpoint segment; for example API_URL + "vehicles" gives
     * "iits/I01/api/v1.0/vehicles". It has to stay a compile-time constant because annotation
     * values may only use constants. With no leading slash, Retrofit resolves the joined path
     * relative to the base URL's path, not its host root.
     */
    String API_URL = "iits/I01/api/v1.0/";
    /**
     * Second prefix, used by the report and route replay calls under the same rules, so
     * "report/kmtravelled" becomes "rsdp/api/v1.0/report/kmtravelled".
     */
    String API_URL_PSL = "rsdp/api/v1.0/";

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/FetchedUserLoginInfo")
    Call<LoginResponse> FetchedUserL(@Body JsonObject body);

    /**
     * Posts the caller's JSON unchanged; the reply is parsed into its own model rather than the
     * GenericResponse used by most form calls.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/ChangeUserPassword")
    Call<ResponsePasswordChangeModel> ChangeUserPassword(@Body JsonObject body);

    /**
     * Another JSON login-area call with its own response model; the returned Call runs once, so a
     * retry needs clone() instead of a second execute or enqueue.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/AuthenticateMobAppUser")
    Call<ResponseAuthenticateMobAppUser> AuthenticateMobAppUser(@Body JsonObject body);

    /**
     * Both OTP calls outside login and the unlock call below return CommonResponseModel, so one
     * response handler can serve all three.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/GenerateOTPForOutsideLogin")
    Call<CommonResponseModel> GenerateOTPForOutsideLogin(@Body JsonObject body);


    /**
     * Validation shares the generation call's response model; success has to be read from the
     * model's fields, since the type alone does not tell the two replies apart.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/ValidateOtpOutsideLogin")
    Call<CommonResponseModel> ValidateOtpOutsideLogin(@Body JsonObject body);


    /**
     * Same JSON-body pattern and response model as the two OTP calls above.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/UnlockUser")
    Call<CommonResponseModel> UnlockUser(@Body JsonObject body);


    /**
     * Posts the caller's JSON to the Transaction path and parses the reply into the order model.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Transaction/CreateRazorPayOrder")
    Call<CreateOrderRazorpayResponse> CreateRazorPayOrder(@Body JsonObject body);


    /**
     * Parses into FetchOrderStatusResponse, a different model from the order creation above, so
     * the two replies cannot share one typed callback.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Transaction/GetCCMSRechargeDetails")
    Call<FetchOrderStatusResponse> GetCCMSRechargeDetails(@Body JsonObject body);


    /**
     * JSON counterpart of the form-encoded ForgetUserGenerateOTP call further down. The result
     * type is the same GenericResponse, but the path and body encoding differ, so the caller picks
     * the variant by the body it has built.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/ForgetUserGenerateOTPWithPan")
    Call<GenericResponse> ForgetUserGenerateOTPWithPan(@Body JsonObject body);


    /**
     * Password-recovery OTP through the JSON route; the form-encoded ForgetPasswordGenerateOTP
     * below posts to a different path.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/ForgetPasswordGenerateOTPWithPan")
    Call<GenericResponse> ForgetPasswordGenerateOTPWithPan(@Body JsonObject body);


    /**
     * Posts to a different login path than FetchedUserL but parses into the same LoginResponse, so
     * both logins can feed one handler.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/AuthenticateUserEncrptMobApp")
    Call<LoginResponse> loginUserJsonEncrypted(@Body JsonObject body);

    /**
     * CheckPanbyuserName below returns the same ModelResponseCheckPan and differs only in its
     * path.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/CheckPanbyCustomerCode")
    Call<ModelResponseCheckPan> CheckPanbyCustomerCode(@Body JsonObject body);

    /**
     * Same result model as CheckPanbyCustomerCode, so one handler can read either reply.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("Login/CheckPanbyuserName")
    Call<ModelResponseCheckPan> CheckPanbyuserName(@Body JsonObject body);


    /**
     * First of the calls under the API/api/ path prefix. Uppercase UTF-8 in the header means the
     * same as utf-8, since charset names are case-insensitive.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("API/api/Transaction/CCMSAuthTransaction")
    Call<ResponseCCMSAuthTransaction> CreateCCMSAuthTransaction(@Body JsonObject body);

    /**
     * JSON variant of registration OTP under API/api/. The form-encoded registerUserGenerateOTPApi
     * posts to Login/RegisterUserGenerateOTP without that prefix, so the two reach different
     * relative paths and return different models.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Login/RegisterUserGenerateOTP")
    Call<ResponseRegisterUserGenerateOTP> RegisterUserGenerateOTP(@Body JsonObject body);


    /**
     * The check step posts JSON under the same API/api/Login/ prefix as the generation call above.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Login/RegisterUserCheckOTP")
    Call<ResponseRegisterUserCheckOTP> RegisterUserCheckOTP(@Body JsonObject body);

    /**
     * Parses into the same ResponseRegisterUserCheckOTP as the check call, so both replies share
     * one model.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Login/ResendOTP")
    Call<ResponseRegisterUserCheckOTP> ResendOTP(@Body JsonObject body);


    /**
     * Enrollment posts JSON under API/api/Register/, the only path here with that segment.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Register/EnrollCustomer")
    Call<ResponseEnrollCustomer> EnrollCustomer(@Body JsonObject body);


    /**
     * Fixed relative path text whose spaces are already percent-encoded as %20. It holds no
     * {placeholder}, so the vehicleId segment is literal text and nothing fills it in.
     */
    String REPLAY_DETAILS = "vehicleId/replay/distance/2/2018-10-02%2002:42/2018-10-02%2008:42";

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetUserGenerateOTP")
    Call<GenericResponse> forgotUserGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Check step of the forgot-user generate, check and regenerate calls. All three return
     * GenericResponse, so outcome must be read from the model's fields.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetUserCheckOTP")
    Call<GenericResponse> forgotUserCheckOTPApi(@FieldMap Map<String, String> params);

    /**
     * Regenerate step of the forgot-user calls; same map rules as the generate call above.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetUserIdReGenerateOTP")
    Call<GenericResponse> forgotUserReGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Opens the form-encoded password-recovery calls, which mirror the forgot-user calls with the
     * same GenericResponse result.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetPasswordGenerateOTP")
    Call<GenericResponse> forgotPasswordGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Check step for password recovery, form-encoded like its generate call.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetPasswordCheckOTP")
    Call<GenericResponse> forgotPasswordCheckOTPApi(@FieldMap Map<String, String> params);

    /**
     * Regenerate step for password recovery; same map rules as the other form calls.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/ForgetPasswordReGenerateOTP")
    Call<GenericResponse> forgotPasswordReGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Form-encoded registration OTP at Login/RegisterUserGenerateOTP, distinct from the JSON call
     * under API/api/ that returns its own model.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/RegisterUserGenerateOTP")
    Call<GenericResponse> registerUserGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Check step of form-encoded registration; the result is GenericResponse, unlike the JSON
     * check call's ResponseRegisterUserCheckOTP.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/RegisterUserCheckOTP")
    Call<GenericResponse> registerUserCheckOTPApi(@FieldMap Map<String, String> params);

    /**
     * Regenerate step of form-encoded registration, with no JSON counterpart of this exact path.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Login/RegisterUserReGenerateOTP")
    Call<GenericResponse> registerUserReGenerateOTPApi(@FieldMap Map<String, String> params);

    /**
     * Logout sits under Master/, like device registration and the lookup lists below, and follows
     * the same form-map rules.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Master/LogoutUser")
    Call<GenericResponse> logoutUser(@FieldMap Map<String, String> params);

    /**
     * Service call to validate already saved token
     *
     */
    @POST(API_URL + "SingleSignOn/ValidateTelematicsToken")
    Call<InvalidateTokenModel> validateTelematicsToken(@Body HashMap<String, String> map);

    /**
     * Service call to hit trip status value
     */
    @GET(API_URL + "dashboardCount/tripStatus")
    Call<TripStatusResponse> tripStatus(@Header("api_key") String key);

    /**
     * Report calls on the API_URL_PSL prefix return a raw JsonElement and leave parsing of the
     * tree to the caller. A null fromDate, toDate or customerId drops that query parameter rather
     * than sending it empty, and a null key omits the api_key header.
     */
    @GET(API_URL_PSL + "report/kmtravelled")
    Call<JsonElement> kMTravelledReports(@Header("api_key") String key, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("customerId") String customerId);

    /**
     * Same signature and null handling as kMTravelledReports; only the report path differs.
     */
    @GET(API_URL_PSL + "report/alert/stoppagecount")
    Call<JsonElement> stoppageReports(@Header("api_key") String key, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("customerId") String customerId);

    /**
     * Same shape again, for the engine hours report path.
     */
    @GET(API_URL_PSL + "report/enginehours")
    Call<JsonElement> engineHoursReports(@Header("api_key") String key, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("customerId") String customerId);

    /**
     * Last of the four report calls; like the others, nothing here checks the date format.
     */
    @GET(API_URL_PSL + "report/alert/overspeedcount")
    Call<JsonElement> overspeedReports(@Header("api_key") String key, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("customerId") String customerId);

    /**
     * Service call to get the vehicle list
     */
    @GET(API_URL + "vehicles")
    Call<JsonElement> vehicleApi(@Header("api_key") String key);

    /**
     * Crew list comes back untyped, like the vehicle list above, so the caller maps the JSON tree
     * itself.
     */
    @GET(API_URL + "crew")
    Call<JsonElement> crewAPi(@Header("api_key") String key);

    /**
     * Service call to get the trip list for a status
     */
    @GET(API_URL + "trip/status/{status}")
    Call<JsonElement> tripList(@Header("api_key") String key, @Path("status") String status);

    /**
     * Service call to vehicle status value
     *
     */
    @GET(API_URL + "dashboard/vehicleStatus")
    Call<VehicleStatusResponse> vehicleStatus(@Header("api_key") String key);

    /**
     * Real-time details for every vehicle come back as raw JSON. singleVehicleDetailsApi below
     * narrows the request by vehicleNo and parses it into a model.
     */
    @GET(API_URL + "tracking/realtimedetails")
    Call<JsonElement> hitRealTimeDetails(@Header("api_key") String key);

    /**
     * Service call to single vehicle details
     */
    @GET(API_URL + "tracking/realtimedetails/vehicleNo/{vehicleNo}")
    Call<SingleVehicleDetailsResponse> singleVehicleDetailsApi(@Header("api_key") String key, @Path("vehicleNo") String vehicleNo);


    /**
     * Service call to today's performance summary
     */
    @GET(API_URL + "tracking/details/performancesummary/customerId/{customerId}/vehicleId/{vehicleId}/deviceId/{deviceId}/crewId/undefined/vehicleNo/{vehicleNo}/datetimerange/today")
    Call<PerformanceSummaryTodayResponse> todayApi(@Header("api_key") String key, @Path("customerId") String customerId, @Path("vehicleId") String vehicleId, @Path("deviceId") String deviceId, @Path("vehicleNo") String vehicleNo);


    /**
     * Service call to yesterday's performance summary
     */
    @GET(API_URL + "tracking/details/performancesummary/customerId/{customerId}/vehicleId/{vehicleId}/deviceId/{deviceId}/crewId/undefined/vehicleNo/{vehicleNo}/datetimerange/yesterday")
    Call<PerformanceSummaryYesterdayResponse> yesterdayApi(@Header("api_key") String key, @Path("customerId") String customerId, @Path("vehicleId") String vehicleId, @Path("deviceId") String deviceId, @Path("vehicleNo") String vehicleNo);


    /**
     * Service call to the month's performance summary
     */
    @GET(API_URL + "tracking/details/performancesummary/customerId/{customerId}/vehicleId/{vehicleId}/deviceId/{deviceId}/crewId/undefined/vehicleNo/{vehicleNo}/datetimerange/month")
    Call<PerformanceSummaryMonthsResponse> monthApi(@Header("api_key") String key, @Path("customerId") String customerId, @Path("vehicleId") String vehicleId, @Path("deviceId") String deviceId, @Path("vehicleNo") String vehicleNo);


    /**
     * Service call to a trip's performance summary
     */
    @GET(API_URL + "tracking/details/tripperformancesummary/customerId/{customerId}/tripId/{tripId}")
    Call<PerformanceSummaryTripResponse> tripApi(@Header("api_key") String key, @Path("customerId") String customerId, @Path("tripId") String tripId);
    /**
     * Service call to driving statistics
     */
    @GET(API_URL + "statistics/performancesummary/vehicleId/{vehicleId}/fromDate/{fromDate}/toDate/{toDate}")
    Call<PerformanceSummaryDrivingStatistics> drivingStatisticsAPI(@Header("api_key") String key, @Path("vehicleId") String vehicleId, @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * Service call to create a trip
     */
    @POST(API_URL + "trips/{vehicleId}")
    Call<CreateTripResponse> createTrip(@Header("api_key") String key, @Path("vehicleId") String vehicleId, @Body CreateTripRequest createTripRequest);


    /**
     * Service call to start a trip
     */
    @POST(API_URL + "trips/{id}/start")
    Call<CreateTripResponse> startTrip(@Header("api_key") String key, @Path("id") String id);

    /**
     * Service call to end a trip
     */
    @POST(API_URL + "trips/{id}/end")
    Call<CreateTripResponse> endTrip(@Header("api_key") String key, @Path("id") String id);


    /**
     * Service call for Customer Id as XPId
     */
    @GET(API_URL + "customers/XPId/{customerCode}")
    Call<TelematicsGenericFailureResponse> getCustomerIdApi(@Header("api_key") String key, @Path("customerCode") String customerCode);

    @GET(API_URL_PSL + "replay/statistics/vehicleId/{vehicleId}/fromDate/{fromDate}/toDate/{toDate}")
    Call<Routeplayback> hitRouteReplay(@Header("api_key") String key, @Path("vehicleId") String vehicleId,
                                       @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * POST with no body parameter, so Retrofit sends an empty body and puts every map entry in the
     * query string using each value's string form. With encoded = true, values are inserted as
     * given and must already be percent-encoded. A null key or value throws.
     */
    @POST("iocl/api/service")
    Call<CommonSearchByResponse> hitCommonSearchAPI(@QueryMap(encoded = true) Map<String, Object> map);



    /**
     * Reverse geotagging posts JSON to a path outside the API/api/ and telematics prefixes.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("iocl/api/location")
    Call<LocationiqreversegeoMain> reverseGeoTaggingAPI(@Body JsonObject body);

    /**
     * Service call to find outlets
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/")
    Call<CommonFindByResponse> hitCommonFindByApi(@FieldMap(encoded = true) Map<String, Object> bean, @Header("Authozation") String token);

    @FormUrlEncoded
    @POST("api/")
    Call<CommonFindByResponse> hitRouteApi(@Tag JSONObject jsonObject, @FieldMap(encoded = true) Map<String, Object> bean, @Header("Authozation") String token);

    /**
     * Service call to get the Google Maps key
     */
    @FormUrlEncoded
    @POST("api/")
    Call<ResponseGoogleKey> getGoogleMapsKey(@FieldMap(encoded = true) Map<String, Object> bean, @Header("Authozation") String token);

    /**
     * Service call to Card Limits
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/GetCustomerCardLimits")
    Call<CustomerCardLimits> getCustomerCardLimits(@FieldMap Map<String, String> map);


    /**
     * Service call to Card Limits
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Card/GetCustomerCardLimits")
    Call<ResponseGetCardLimitUrbanPrepaidResponseNew> getCardLimitUrbanPrepaid(@Body JsonObject map);

    /**
     * Two named form fields instead of a map; a null argument leaves that field out of the body
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/GetCustomerBalanceInfo")
    Call<GetCustomerBalanceInfoResponse> getCustomerBalanceInfoResponse(@Field("UserKey") String UserKey, @Field("AgentInfo") String AgentInfo);

    /**
     * Uses a different path and a JSON body, yet parses into the same
     * GetCustomerBalanceInfoResponse as the form call above.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Customer/GetCustomerAccounts")
    Call<GetCustomerBalanceInfoResponse> getUrbanCutomerBalance(@Body JsonObject map);

    /**
     * Service call to Card Limit Update
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Card/UpdateCardLimitV2")
    Call<ResponsUpdateCardLimit> cardLimitUpdate(@Body JsonObject map);

    /**
     * Service call to Card Reset PIN
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("API/api/Card/ChangeCardPin")
    Call<ResponseResePin> resetPin(@Body JsonObject map);


    /**
     * Service call to set Card Limits
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/SetCustomerCardLimits")
    Call<GenericResponse> setCustomerCardLimits(@FieldMap Map<String, String> map);

    /**
     * Service call to update mobile number
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/UpdateDriverMobile")
    Call<GenericResponse> updateMobileNumber(@FieldMap Map<String, String> map);


    /**
     * Service call to add virtual cards
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/AddVirtualCard")
    Call<AddVirtualCardResponse> addVirtualCards(@FieldMap Map<String, String> map);

    /**
     * Service call to reset Pin Virtual
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/ChangeVirtualPin")
    Call<GenericResponse> resetPINVirtualCard(@FieldMap Map<String, String> map);

    /**
     * Service call to block/Unblock card
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/UnblockCard")
    Call<GenericResponse> unblockCard(@FieldMap Map<String, String> map);


    /**
     * Service call to DeLink mobile card
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("FormFactor/DELINKMOBILE")
    Call<GenericResponse> delinkApi(@FieldMap Map<String, String> cardData);


    /**
     * Service call to Change PIN
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("FormFactor/RESETPIN")
    Call<GenericResponse> changePIN(@FieldMap Map<String, String> cardData);


    /**
     * Service call to Reset Pin
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/ChangeCardPin")
    Call<GenericResponse> resetPIN(@FieldMap Map<String, String> cardData);


    /**
     * Service call to register device
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Master/DeviceRegistration")
    Call<GenericResponse> registerDevice(@FieldMap Map<String, String> user);


    /**
     * Service call to Card Added Hot List
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/AddHotlist")
    Call<GenericResponse> addHotList(@FieldMap Map<String, String> user);


    /**
     * Service call to Card Added Hot List Reason
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Master/GetHotlistReason")
    Call<GetHotlistReason> getHotListReason(@FieldMap Map<String, String> user);


    /**
     * Service call to Get All Customer Card
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Card/GetCustomerAllCards")
    Call<GetCardsListBean> getCustomerAllCards(@FieldMap Map<String, String> user);

    /**
     * Service call to Get GetCCMSTransactionTypes
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Master/GetCCMSTransactionTypes")
    Call<CCMSTransactionTypesResponse> getCCMSTransactionTypes(@FieldMap Map<String, String> user);

    /**
     * Service call to Get GetCCMSLimitTypes
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Master/GetCCMSLimitTypes")
    Call<CCMSLimitTypesBean> getCCMSLimitTypes(@FieldMap Map<String, String> user);

    /**
     * Service call to Get Merchant Info
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("API/api/Merchant/GetMerchantInfo")
    Call<ResponseGetMerchantInfoUrbanPrepaidResponse> getMerchantInfoUrbanPrepaid(@Body JsonObject merchantCode);


    /**
     * Service call to Get Last N Transaction
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("API/api/Customer/GetLastNTransactions")
    Call<TransactionsTodaySummaryResponse> fetchTransactionsTodaySummaryUrbanPrepaid(@Body JsonObject merchantCode);



    /**
     * Service call to Get Product Categories
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/ProductCategory")
    Call<ProductCategoryMainResponse> getProductCategories(@FieldMap Map<String, String> user);

    /**
     * Service call to Get Product List
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/ProductList")
    Call<ProductCategoryItemResponse> getProductCategoriesItem(@FieldMap Map<String, String> user);

    /**
     * Service call to Get Last Transaction
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Transaction/GetCustomerTransactionsByDate")
    Call<TransactionsTodaySummaryResponse> fetchTransactionsTodaySummary(@FieldMap Map<String, String> user);

    /**
     * Service call to Get Last Day Transaction Summary
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/GetDaySummary")
    Call<TransactionsDaySummaryResponse> fetchTransactionsDaySummary(@FieldMap Map<String, String> user);

    /**
     * Service call to Get Last Monthly Transaction Summary
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/MonthlySummary")
    Call<TransactionsMonthlySummaryResponse> fetchTransactionsMonthlySummary(@FieldMap Map<String, String> user);


    /**
     * Service call to Get Card Transactions by Transaction Type
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Transaction/GetCardTransactionsByTransactionType")
    Call<TransactionsTodaySummaryResponse> searchGetCardTransactionsByTransactionType(@FieldMap Map<String, String> user);


    /**
     * Service call to request Loyalty Redemption
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/requestLoyaltyRedeem")
    Call<GenericResponse> requestLoyaltyRedeem(@FieldMap Map<String, String> user);


    /**
     * Service call to request Product Redemption
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/RequestProductRedemption")
    Call<GenericResponse> requestProductRedemption(@FieldMap Map<String, String> user);


    /**
     * Service call to process Loyalty Redemption
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/ProcessLoyaltyRedeemption")
    Call<GenericResponse> processLoyaltyRedeem(@FieldMap Map<String, String> user);

    /**
     * Service call to process Product Redemption
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/ProcessProductRedemption")
    Call<GenericResponse> processProductRedemption(@FieldMap Map<String, String> user);


    /**
     * Service call to regenerate the Loyalty Redemption OTP
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/ReGenerateLoyaltyRedeemptionOTP")
    Call<GenericResponse> reGenerateLoyaltyRedeemptionOTP(@FieldMap Map<String, String> user);

    /**
     * Service call to FormFactor Setting
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("FormFactor/GETFORMFACTOR")
    Call<FormFactor> getFormFactor(@FieldMap Map<String, String> user);


    /**
     * Setting the form factor sends JSON, while getFormFactor above reads it with form fields.
     * Both sit under FormFactor/ with no API/api/ prefix.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("FormFactor/SETFORMFACTOR")
    Call<GenericResponse> setFormFactorApi(@Body JsonObject cardData);

    /**
     * Service call to SMS Notification
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/SMSAlerts")
    Call<SMSAlerts> getSMSAlerts(@FieldMap Map<String, String> cardData);

    /**
     * Service call to SMS Notification
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("Customer/UpdateSMSAlerts")
    Call<UpdateSMSAlertResponse> updateSMSAlerts(@FieldMap Map<String, String> cardData);


    /**
     * Validation and generation of the critical key each have their own response model, and both
     * post JSON under FormFactor/.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("FormFactor/ValidateOTPCriticalKey")
    Call<ResponseValidateCriticalKey> validateOTPCriticalKey(@Body JsonObject cardData);


    /**
     * Nothing in this interface links this call to validateOTPCriticalKey, so any order between
     * the two is up to the caller.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("FormFactor/GenerateOTPCriticalKey")
    Call<ResponseGenerateCriticalKey> generateCriticalKey(@Body JsonObject cardData);
}
