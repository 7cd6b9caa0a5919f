/*
 * Declares an empty public class that holds no fields or behaviour.
 */
package com.ralrerel.iocl.model.telematicsmodel.routeplayback;

public class SnippedPointsData{
}
