/*
 * Holds six optional boolean filter flags as a GraphQL input object and writes them into a
 * request. Callers get a Builder from builder(), set flags either as plain Booleans or as
 * ready-made Input wrappers, and call build(). The resulting instance does not change.
 * marshaller() writes only the flags whose Input is defined, so an unset flag is left out while a
 * flag set to null is sent as null. equals and hashCode compare all six wrappers, and the hash is
 * cached after the first call.
 */
package com.ralrerel.iocl.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class Filters implements InputType {
  private final Input<Boolean> isPrimaryBattery;

  private final Input<Boolean> isNoGps;

  private final Input<Boolean> isNoData;

  private final Input<Boolean> haltStatus;

  private final Input<Boolean> idlingStatus;

  private final Input<Boolean> isOffline;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true; both fields are volatile and unlocked,
   * so two threads may compute it together, but the inputs are final and each gets the same value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private so instances come from Builder, which never passes a null Input because every
   * field starts absent and the Input setters reject null.
   */
  Filters(Input<Boolean> isPrimaryBattery, Input<Boolean> isNoGps, Input<Boolean> isNoData,
      Input<Boolean> haltStatus, Input<Boolean> idlingStatus, Input<Boolean> isOffline) {
    this.isPrimaryBattery = isPrimaryBattery;
    this.isNoGps = isNoGps;
    this.isNoData = isNoData;
    this.haltStatus = haltStatus;
    this.idlingStatus = idlingStatus;
    this.isOffline = isOffline;
  }

  /**
   * Returns the wrapped value, which is null both when the flag was never set and when it was set
   * to null; only the marshaller tells these apart through defined.
   */
  public Boolean isPrimaryBattery() {
    return this.isPrimaryBattery.value;
  }

  public Boolean isNoGps() {
    return this.isNoGps.value;
  }

  public Boolean isNoData() {
    return this.isNoData.value;
  }

  public Boolean haltStatus() {
    return this.haltStatus.value;
  }

  public Boolean idlingStatus() {
    return this.idlingStatus.value;
  }

  public Boolean isOffline() {
    return this.isOffline.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Skipping undefined inputs leaves the field out of the written object altogether.
        if (isPrimaryBattery.defined) {
          writer.writeBoolean("isPrimaryBattery", isPrimaryBattery.value);
        }
        if (isNoGps.defined) {
          writer.writeBoolean("isNoGps", isNoGps.value);
        }
        if (isNoData.defined) {
          writer.writeBoolean("isNoData", isNoData.value);
        }
        if (haltStatus.defined) {
          writer.writeBoolean("haltStatus", haltStatus.value);
        }
        if (idlingStatus.defined) {
          writer.writeBoolean("idlingStatus", idlingStatus.value);
        }
        if (isOffline.defined) {
          writer.writeBoolean("isOffline", isOffline.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over the fields in a fixed order, starting at 1; after the first multiply
    // h is 1000003 before the first field's hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= isPrimaryBattery.hashCode();
      h *= 1000003;
      h ^= isNoGps.hashCode();
      h *= 1000003;
      h ^= isNoData.hashCode();
      h *= 1000003;
      h ^= haltStatus.hashCode();
      h *= 1000003;
      h ^= idlingStatus.hashCode();
      h *= 1000003;
      h ^= isOffline.hashCode();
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
    if (o instanceof Filters) {
      Filters that = (Filters) o;
      // Compares each of the six Input wrappers with Input.equals; null or any non-Filters object
      // falls through to false.
      return this.isPrimaryBattery.equals(that.isPrimaryBattery) && this.isNoGps.equals(that.isNoGps) && this.isNoData.equals(that.isNoData) && this.haltStatus.equals(that.haltStatus) && this.idlingStatus.equals(that.idlingStatus) && this.isOffline.equals(that.isOffline);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a flag the caller never touches is not marshalled.
     */
    private Input<Boolean> isPrimaryBattery = Input.absent();

    private Input<Boolean> isNoGps = Input.absent();

    private Input<Boolean> isNoData = Input.absent();

    private Input<Boolean> haltStatus = Input.absent();

    private Input<Boolean> idlingStatus = Input.absent();

    private Input<Boolean> isOffline = Input.absent();

    Builder() {
    }

    public Builder isPrimaryBattery(Boolean isPrimaryBattery) {
      // fromNullable marks the input defined even for a null argument, so isPrimaryBattery(null)
      // sends an explicit null rather than omitting the field; the other Boolean setters work the
      // same way.
      this.isPrimaryBattery = Input.fromNullable(isPrimaryBattery);
      return this;
    }

    public Builder isNoGps(Boolean isNoGps) {
      this.isNoGps = Input.fromNullable(isNoGps);
      return this;
    }

    public Builder isNoData(Boolean isNoData) {
      this.isNoData = Input.fromNullable(isNoData);
      return this;
    }

    public Builder haltStatus(Boolean haltStatus) {
      this.haltStatus = Input.fromNullable(haltStatus);
      return this;
    }

    public Builder idlingStatus(Boolean idlingStatus) {
      this.idlingStatus = Input.fromNullable(idlingStatus);
      return this;
    }

    public Builder isOffline(Boolean isOffline) {
      this.isOffline = Input.fromNullable(isOffline);
      return this;
    }

    public Builder isPrimaryBatteryInput(Input<Boolean> isPrimaryBattery) {
      // The Input variants take a caller-built wrapper, such as Input.absent() to unset a flag
      // again, but reject a null wrapper.
      this.isPrimaryBattery = Utils.checkNotNull(isPrimaryBattery, "isPrimaryBattery == null");
      return this;
    }

    public Builder isNoGpsInput(Input<Boolean> isNoGps) {
      this.isNoGps = Utils.checkNotNull(isNoGps, "isNoGps == null");
      return this;
    }

    public Builder isNoDataInput(Input<Boolean> isNoData) {
      this.isNoData = Utils.checkNotNull(isNoData, "isNoData == null");
      return this;
    }

    public Builder haltStatusInput(Input<Boolean> haltStatus) {
      this.haltStatus = Utils.checkNotNull(haltStatus, "haltStatus == null");
      return this;
    }

    public Builder idlingStatusInput(Input<Boolean> idlingStatus) {
      this.idlingStatus = Utils.checkNotNull(idlingStatus, "idlingStatus == null");
      return this;
    }

    public Builder isOfflineInput(Input<Boolean> isOffline) {
      this.isOffline = Utils.checkNotNull(isOffline, "isOffline == null");
      return this;
    }

    public Filters build() {
      // Later setter calls on this Builder reassign its fields and leave Filters objects already
      // built unchanged.
      return new Filters(isPrimaryBattery, isNoGps, isNoData, haltStatus, idlingStatus, isOffline);
    }
  }
}
