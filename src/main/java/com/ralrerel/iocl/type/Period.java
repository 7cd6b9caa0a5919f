/*
 * Maps period names to constants; safeValueOf turns an unmatched or null string into $UNKNOWN
 * where valueOf would throw.
 */
package com.ralrerel.iocl.type;

public enum Period {
  DAY("DAY"),

  /**
   * Week period
   */
  WEEK("WEEK"),

  /**
   * Month period
   */
  MONTH("MONTH"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Period(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static Period safeValueOf(String rawValue) {
    for (Period enumValue : Period.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
