/*
 * Reports the results of loading SMS alerts and of updating them. Each operation has a success
 * callback carrying its parsed model and a failure callback carrying a message and a
 * session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.smsalert;

import com.ralrerel.iocl.model.smsalert.SMSAlerts;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertResponse;

public interface SMSAlertsNetworkCallbackHandler {

    void onSMSAlertsSuccess(SMSAlerts smsAlerts);

    void onSMSAlertsFailure(String message, boolean isSessionExpired);

    void onUpdateSMSAlertsSuccess(UpdateSMSAlertResponse updateSMSAlertResponse);

    void onUpdateSMSAlertsFailure(String message, boolean isSessionExpired);
}
