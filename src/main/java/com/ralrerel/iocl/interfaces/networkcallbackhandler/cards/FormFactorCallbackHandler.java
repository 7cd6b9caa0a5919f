/*
 * Collects success and failure callbacks for six card operations: generating a critical key,
 * validating a critical key, reading a card's form factor by PAN, setting a form factor, changing
 * the PIN and delinking. Each operation has its own pair of methods. The success method takes that
 * operation's parsed response. The failure method takes a message and a flag telling whether the
 * session has expired. Setting the form factor, changing the PIN and delinking all report success
 * with only a GenericResponse.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.cards;

import com.ralrerel.iocl.model.Cards.FormFactor;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.GenericResponse;

public interface FormFactorCallbackHandler {
    void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey responseGenerateCriticalKey);

    void onGenerateCriticalKeyFailure(String message, boolean isSessionExpired);

    void onValidateCriticalKeySuccess(ResponseValidateCriticalKey responseGenerateCriticalKey);

    void onValidateCriticalKeyFailure(String message, boolean isSessionExpired);

    void onGetFormFactorByCardPanSuccess(FormFactor responseGetFormFactorByCardPan);

    void onGetFormFactorByCardPanFailure(String message, boolean isSessionExpired);

    void onSetFormFactorSuccess(GenericResponse responseSetFormFactor);

    void onSetFormFactorFailure(String message, boolean isSessionExpired);

    void onChangePINSuccess(GenericResponse changePinResponse);

    void onChangePINFailure(String message, boolean isSessionExpired);

    void onDelinkSuccess(GenericResponse delinkResponse);

    void onDelinkFailure(String message, boolean isSessionExpired);
}
