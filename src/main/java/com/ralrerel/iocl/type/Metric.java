/*
 * Lists the metric names as constants, each paired with the exact string used on the wire, with
 * $UNKNOWN as a catch-all.
 */
package com.ralrerel.iocl.type;

public enum Metric {
  FLEET_DISTANCE("FLEET_DISTANCE"),

  FLEET_UTILIZATION("FLEET_UTILIZATION"),

  FLEET_SCORE("FLEET_SCORE"),

  TIME_OF_DAY_MOST_RUNNING("TIME_OF_DAY_MOST_RUNNING"),

  TIME_OF_DAY_MOST_IDLING("TIME_OF_DAY_MOST_IDLING"),

  TIME_OF_DAY_MOST_HALTED("TIME_OF_DAY_MOST_HALTED"),

  MOST_RUNNING_VEHICLE("MOST_RUNNING_VEHICLE"),

  MOST_IDLE_VEHICLE("MOST_IDLE_VEHICLE"),

  MOST_HALTED_VEHICLE("MOST_HALTED_VEHICLE"),

  MOST_NO_GPS_VEHICLE("MOST_NO_GPS_VEHICLE"),

  MOST_OFFLINE_VEHICLE("MOST_OFFLINE_VEHICLE"),

  RUNNING_TIME("RUNNING_TIME"),

  HALT_TIME("HALT_TIME"),

  IDLING_TIME("IDLING_TIME"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Metric(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() for an exact, case-sensitive match; "fleet_distance" or null yields $UNKNOWN,
   * and the literal "$UNKNOWN" maps to $UNKNOWN as well.
   */
  public static Metric safeValueOf(String rawValue) {
    for (Metric enumValue : Metric.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
