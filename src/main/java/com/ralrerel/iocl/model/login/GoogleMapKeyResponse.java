/*
 * Declares a public class in the login model package that has no fields or methods.
 */
package com.ralrerel.iocl.model.login;

public class GoogleMapKeyResponse {
}
