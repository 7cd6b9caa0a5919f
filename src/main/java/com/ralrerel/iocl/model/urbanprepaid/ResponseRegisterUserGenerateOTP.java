package com.ralrerel.iocl.model.urbanprepaid;

import com.ralrerel.iocl.model.GenericResponse;

/**
 * Reply of the JSON RegisterUserGenerateOTP call. Its StatusCode, Message and UserKey are the keys
 * GenericResponse already maps (the form-encoded variant of this call returns GenericResponse), so
 * it adds nothing. StatusCode "0" is success and "1" a failure with a message.
 */
public class ResponseRegisterUserGenerateOTP extends GenericResponse {
}
