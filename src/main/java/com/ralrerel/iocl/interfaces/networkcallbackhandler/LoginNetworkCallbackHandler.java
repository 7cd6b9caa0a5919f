/*
 * Gives the results of login and of three user-unlock requests (OTP generation, OTP validation and
 * unlock), each as a pair of success and failure callbacks. Login success delivers a
 * LoginResponse, and every unlock success delivers a CommonResponseModel. Each failure carries
 * only a message string. Only the OTP-generation success callback declares the checked
 * java.security and javax.crypto exceptions, so any code that calls it must catch them or declare
 * them.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler;

import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface LoginNetworkCallbackHandler {
    void onLoginSuccess(LoginResponse body);

    void onLoginFailure(String errorMsg);

    void onUnlockUSerOtpGenereateSuccess(CommonResponseModel body) throws InvalidAlgorithmParameterException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException;

    void onUnlockUserOtpGenereateFailure(String errorMsg);

    void onUnlockUSerOtpValidateSuccess(CommonResponseModel body);

    void onUnlockUserOtpValidateFailure(String errorMsg);

    void onUnlockUSerSuccess(CommonResponseModel body);

    void onUnlockUserFailure(String errorMsg);
}
