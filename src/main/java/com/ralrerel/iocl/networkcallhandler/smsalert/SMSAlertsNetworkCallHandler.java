/*
 * Fetches and updates SMS alert settings through the "xtrapower" API client and reports each
 * asynchronous reply to the single listener given at construction. Both methods share one decision
 * path. An HTTP 2xx reply whose statusCode is "0" counts as success, and any other 2xx reply is a
 * failure carrying the body's message, or the HTTP message when there is no body. A 401 reports an
 * empty message with the flag true. Every other code, exception or transport error reports a
 * failure with the flag false.
 */
package com.ralrerel.iocl.networkcallhandler.smsalert;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.smsalert.SMSAlertsNetworkCallbackHandler;
import com.ralrerel.iocl.model.smsalert.SMSAlerts;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSAlertsNetworkCallHandler {
    /**
     * Receives the results of both fetch and update, so it must be set before either method is
     * called.
     */
    SMSAlertsNetworkCallbackHandler smsAlertsNetworkCallbackHandler;

    public SMSAlertsNetworkCallHandler(SMSAlertsNetworkCallbackHandler smsAlertsNetworkCallbackHandler) {
        this.smsAlertsNetworkCallbackHandler = smsAlertsNetworkCallbackHandler;
    }


    /**
     * Returns at once, and the result reaches onSMSAlertsSuccess or onSMSAlertsFailure later. For
     * example, a 200 reply with statusCode "2" gives a failure with the body's message. A 500
     * reply gives a failure with the HTTP reason phrase.
     */
    public void getSMSAlerts(Map<String, String> bodyParam) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .getSMSAlerts(bodyParam).enqueue(new Callback<SMSAlerts>() {
            @Override
            public void onResponse(Call<SMSAlerts> call, Response<SMSAlerts> response) {
                try {
                    if (response.isSuccessful()) {
                        // Compares statusCode to "0" without regard to case. A null statusCode
                        // throws here and ends in the catch's fixed message.
                        if (response.body() != null && response != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            smsAlertsNetworkCallbackHandler.onSMSAlertsSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                smsAlertsNetworkCallbackHandler.onSMSAlertsFailure(response.body().getMessage(), false);
                            else
                                smsAlertsNetworkCallbackHandler.onSMSAlertsFailure(response.message(), false);
                        }
                    } else if (response != null && response.code() == 401) {
                        // This is the only path that sets the flag to true, and it is reached only
                        // after the 2xx test fails.
                        smsAlertsNetworkCallbackHandler.onSMSAlertsFailure("", true);
                    } else {
                        smsAlertsNetworkCallbackHandler.onSMSAlertsFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown by the listener, which then receives this
                    // failure as a further call.
                    smsAlertsNetworkCallbackHandler.onSMSAlertsFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(Call<SMSAlerts> call, Throwable t) {

                // Transport errors are logged under the tag "login", and the listener gets a fixed
                // text instead of the throwable's message.
                Log.e("login", "login failure " + t.getMessage());
                smsAlertsNetworkCallbackHandler.onSMSAlertsFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Repeats getSMSAlerts step for step, but reports to the listener's onUpdateSMSAlerts methods
     * with an UpdateSMSAlertResponse body.
     */
    public void updateSMSAlerts(Map<String, String> bodyParam) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .updateSMSAlerts(bodyParam).enqueue(new Callback<UpdateSMSAlertResponse>() {
            @Override
            public void onResponse(Call<UpdateSMSAlertResponse> call, Response<UpdateSMSAlertResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure(response.body().getMessage(), false);
                            else
                                smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure(response.message(), false);
                        }
                    } else if (response != null && response.code() == 401) {
                        smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure("", true);
                    } else {
                        smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(Call<UpdateSMSAlertResponse> call, Throwable t) {

                Log.e("login", "login failure " + t.getMessage());
                smsAlertsNetworkCallbackHandler.onUpdateSMSAlertsFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
