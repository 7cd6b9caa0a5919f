package com.ralrerel.iocl.model.smsalert;

import com.ralrerel.iocl.model.GenericResponse;

/**
 * Reply of the SMS alert update: only the StatusCode and Message that GenericResponse already
 * maps. StatusCode "0" is success.
 */
public class UpdateSMSAlertResponse extends GenericResponse {
}
