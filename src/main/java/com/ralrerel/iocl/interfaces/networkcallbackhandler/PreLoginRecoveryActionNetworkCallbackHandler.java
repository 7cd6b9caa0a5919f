/*
 * Gives the results of five account-recovery requests (PAN check, OTP check, OTP regenerate, OTP
 * generate and password change), each as a pair of success and failure callbacks. The PAN check
 * returns a ModelResponseCheckPan, the password change returns a ResponsePasswordChangeModel, and
 * all three OTP calls return a GenericResponse. Failures carry only a message string.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler;

import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;

public interface PreLoginRecoveryActionNetworkCallbackHandler {

    void onCheckPanCardSuccess(ModelResponseCheckPan body);

    void onCheckPanCardFailure(String errorMsg);

    void onCheckOTPSuccess(GenericResponse body);

    void onCheckOTPFailure(String errorMsg);

    void onReGenerateOTPSuccess(GenericResponse body);

    void onReGenerateOTPFailure(String errorMsg);

    void onGenerateOTPSuccess(GenericResponse body);

    void onGenerateOTPFailure(String errorMsg);

    void onChangePasswordSuccess(ResponsePasswordChangeModel body);

    void onChangePasswordFailure(String errorMsg);

}
