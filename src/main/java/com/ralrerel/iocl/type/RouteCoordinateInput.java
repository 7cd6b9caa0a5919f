/*
 * Holds one route point as a GraphQL input object: a required latitude and longitude and an
 * optional point type. Builder collects the values, and build() produces an instance that does not
 * change. Its marshaller writes both coordinates every time and writes the type only when its
 * Input is defined. equals and hashCode cover all three fields, and the hash is cached after the
 * first call.
 */
package com.ralrerel.iocl.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class RouteCoordinateInput implements InputType {
  private final double lat;

  private final double lon;

  private final Input<RouteCoordinateType> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Coordinates are primitives, so a Builder that never called lat or lon yields 0.0 for them
   * rather than failing.
   */
  RouteCoordinateInput(double lat, double lon, Input<RouteCoordinateType> type) {
    this.lat = lat;
    this.lon = lon;
    this.type = type;
  }

  public double lat() {
    return this.lat;
  }

  public double lon() {
    return this.lon;
  }

  /**
   * point type where path breaks
   * through: pass through marker
   * break: break point
   */
  public RouteCoordinateType type() {
    return this.type.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally because the doubles have no absent state.
        writer.writeDouble("lat", lat);
        writer.writeDouble("lon", lon);
        if (type.defined) {
          // Sends the enum's raw string, so BREAK_ becomes "break"; a type that is defined but
          // null is written as null.
          writer.writeString("type", type.value != null ? type.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= Double.valueOf(lat).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(lon).hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RouteCoordinateInput) {
      RouteCoordinateInput that = (RouteCoordinateInput) o;
      // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, matching the
      // Double.hashCode used above, so equal objects share a hash.
      return Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat) && Double.doubleToLongBits(this.lon) == Double.doubleToLongBits(that.lon) && this.type.equals(that.type);
    }
    return false;
  }

  public static final class Builder {
    private double lat;

    private double lon;

    private Input<RouteCoordinateType> type = Input.absent();

    Builder() {
    }

    public Builder lat(double lat) {
      this.lat = lat;
      return this;
    }

    public Builder lon(double lon) {
      this.lon = lon;
      return this;
    }

    /**
     * point type where path breaks
     * through: pass through marker
     * break: break point
     */
    public Builder type(RouteCoordinateType type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * point type where path breaks
     * through: pass through marker
     * break: break point
     */
    public Builder typeInput(Input<RouteCoordinateType> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public RouteCoordinateInput build() {
      return new RouteCoordinateInput(lat, lon, type);
    }
  }
}
