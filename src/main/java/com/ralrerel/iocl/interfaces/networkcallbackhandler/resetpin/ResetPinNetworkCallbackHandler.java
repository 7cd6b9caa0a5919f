/*
 * Carries the results of three PIN-reset steps: generating a critical key, validating it and
 * resetting the PIN. Its critical-key callbacks have the same names and parameter types as those
 * in FormFactorCallbackHandler. One class can therefore implement both interfaces and share a
 * single pair of critical-key methods.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.resetpin;

import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.GenericResponse;

public interface ResetPinNetworkCallbackHandler {
    void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey responseGenerateCriticalKey);

    void onGenerateCriticalKeyFailure(String message, boolean isSessionExpired);

    void onValidateCriticalKeySuccess(ResponseValidateCriticalKey responseGenerateCriticalKey);

    void onValidateCriticalKeyFailure(String message, boolean isSessionExpired);

    /**
     * The reset result arrives as a GenericResponse rather than a dedicated model.
     */
    void onResetPinSuccess(GenericResponse responseResetPin);

    void onResetPinFailure(String message, boolean isSessionExpired);
}
