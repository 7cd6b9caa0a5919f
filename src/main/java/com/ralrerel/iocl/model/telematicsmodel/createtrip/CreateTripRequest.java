package com.ralrerel.iocl.model.telematicsmodel.createtrip;

/**
 * Body of the create-trip call. No caller sets any trip detail yet, so it carries no fields and
 * Gson sends it as an empty JSON object.
 */
public class CreateTripRequest {
}
