/*
 * Maps route point types to constants with lowercase raw strings, so safeValueOf("break") gives
 * BREAK_ while "BREAK" or null gives $UNKNOWN.
 */
package com.ralrerel.iocl.type;

public enum RouteCoordinateType {
  BREAK_("break"),

  THROUGH("through"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RouteCoordinateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static RouteCoordinateType safeValueOf(String rawValue) {
    for (RouteCoordinateType enumValue : RouteCoordinateType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
