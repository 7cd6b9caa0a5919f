/*
 * Gives a logout result: a GenericResponse on success, or a message with an errorStatus flag on
 * failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler;

import com.ralrerel.iocl.model.GenericResponse;

public interface LogoutUserCallbackHandler {
    void onLogoutUserSuccess(GenericResponse body);

    void onLogoutUserFailure(String errorMsg, boolean errorStatus);
}
