/*
 * Names the selectable time ranges; safeValueOf matches raw strings exactly and returns $UNKNOWN
 * for anything else, including null, instead of throwing.
 */
package com.ralrerel.iocl.type;

public enum TimeRange {
  DAY("DAY"),

  WEEK("WEEK"),

  MONTH("MONTH"),

  ALL_TIME("ALL_TIME"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TimeRange(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TimeRange safeValueOf(String rawValue) {
    for (TimeRange enumValue : TimeRange.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
