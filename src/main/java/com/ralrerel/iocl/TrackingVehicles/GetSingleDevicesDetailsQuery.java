/*
 * Builds a GraphQL query that asks the server for the latest location record of one device by its
 * id, and turns the reply into immutable Java objects. A caller creates the query with a non-null
 * deviceId, either through the constructor or through Builder. Variables holds that id and writes
 * it into the request. On reply, parse hands the source to Apollo's SimpleOperationResponseParser
 * with Data.Mapper, which reads the aliased DeviceTrackingData object and delegates to
 * DeviceTrackingData.Mapper to read 26 fields in the order of its $responseFields array. The
 * marshallers walk the same arrays in the same order, so the query text, field arrays, mappers and
 * marshallers must be edited together.
 */
package com.ralrerel.iocl.TrackingVehicles;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetSingleDevicesDetailsQuery
    implements
    Query<GetSingleDevicesDetailsQuery.Data, GetSingleDevicesDetailsQuery.Data, GetSingleDevicesDetailsQuery.Variables> {
  /**
   * Identifier returned by operationId(); it is kept as a fixed constant beside QUERY_DOCUMENT and
   * is not computed from the query text at runtime, so it belongs to this exact document.
   */
  public static final String OPERATION_ID =
      "39570c804682467b2617509bed061c15b34c803e13a817864b93f8a19a7cdf24";

  /**
   * Minified once at class load. The alias DeviceTrackingData on getDeviceLatestLocation is why
   * Data.$responseFields pairs the response name DeviceTrackingData with the field name
   * getDeviceLatestLocation. Each selected field here has a matching entry, in the same order, in
   * DeviceTrackingData.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getSingleDevicesDetails($deviceId: String!) {\n"
          + "  DeviceTrackingData: getDeviceLatestLocation(deviceId: $deviceId) {\n"
          + "    __typename\n"
          + "    vehicleNumber\n"
          + "    vehicleType\n"
          + "    vehicleModel\n"
          + "    uniqueId\n"
          + "    vehicleGroups\n"
          + "    timestamp\n"
          + "    latitude\n"
          + "    longitude\n"
          + "    gpsStatus\n"
          + "    satellites\n"
          + "    idlingStatus\n"
          + "    haltStatus\n"
          + "    isOverspeed\n"
          + "    isHA\n"
          + "    isHB\n"
          + "    isPrimaryBattery\n"
          + "    isNoGps\n"
          + "    isOffline\n"
          + "    isNoData\n"
          + "    speed\n"
          + "    extBatVol\n"
          + "    intBatVol\n"
          + "    plusCode\n"
          + "    address\n"
          + "    gpsSignal\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared anonymous instance whose name matches the operation name in QUERY_DOCUMENT;
   * name() returns this same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getSingleDevicesDetails";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so each query object carries
   * exactly one deviceId for its whole life.
   */
  private final Variables variables;

  /**
   * Utils.checkNotNull rejects a null deviceId with the message "deviceId == null" before
   * Variables is built; an empty string is not rejected here.
   */
  public GetSingleDevicesDetailsQuery(@NotNull String deviceId) {
    Utils.checkNotNull(deviceId, "deviceId == null");
    variables = new Variables(deviceId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The returned Builder starts with a null deviceId, so build() fails unless deviceId(...) was
   * given a non-null value first.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Carries the query's one input variable. valueMap() and marshaller() both expose it under the
   * key "deviceId", which must match $deviceId in QUERY_DOCUMENT and the variableName in
   * Data.$responseFields.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String deviceId;

    /**
     * Transient, so it is skipped by Java serialization. The LinkedHashMap keeps insertion order,
     * and it is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. Within this file it is called only after GetSingleDevicesDetailsQuery has
     * null-checked deviceId, so no second check is done here.
     */
    Variables(@NotNull String deviceId) {
      this.deviceId = deviceId;
      this.valueMap.put("deviceId", deviceId);
    }

    public @NotNull String deviceId() {
      return deviceId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, change or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is made on each call. When Apollo serializes the request variables, it
      // writes deviceId as a string input field.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("deviceId", deviceId);
        }
      };
    }
  }

  /**
   * Immutable value for one latest-location record. The first five fields are required and
   * null-checked, while the other 21 may be null when the server sends null.
   */
  public static class DeviceTrackingData {
    /**
     * The array position is the index used by marshaller() and Mapper: 0 is __typename and 25 is
     * gpsSignal. The fourth argument is the optional flag, false for indices 0 to 4 and true for 5
     * to 25. Response and field names match because the query aliases nothing inside this object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleType", "vehicleType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleModel", "vehicleModel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uniqueId", "uniqueId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vehicleGroups", "vehicleGroups", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("satellites", "satellites", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("idlingStatus", "idlingStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("haltStatus", "haltStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOverspeed", "isOverspeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHA", "isHA", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHB", "isHB", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPrimaryBattery", "isPrimaryBattery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isNoGps", "isNoGps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOffline", "isOffline", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isNoData", "isNoData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("extBatVol", "extBatVol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("intBatVol", "intBatVol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plusCode", "plusCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gpsSignal", "gpsSignal", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Indices 0 to 4 are the non-optional entries in $responseFields, and these five fields are
     * also checked in the constructor.
     */
    final @NotNull String __typename;

    final @NotNull String vehicleNumber;

    final @NotNull String vehicleType;

    final @NotNull String vehicleModel;

    final @NotNull String uniqueId;

    /**
     * Read item by item as strings by Mapper. The list as a whole is optional, per index 5 in
     * $responseFields.
     */
    final @Nullable List<String> vehicleGroups;

    final @Nullable String timestamp;

    final @Nullable Double latitude;

    final @Nullable Double longitude;

    final @Nullable String gpsStatus;

    final @Nullable Integer satellites;

    final @Nullable Boolean idlingStatus;

    final @Nullable Boolean haltStatus;

    final @Nullable Boolean isOverspeed;

    final @Nullable Boolean isHA;

    final @Nullable Boolean isHB;

    final @Nullable Boolean isPrimaryBattery;

    final @Nullable Boolean isNoGps;

    final @Nullable Boolean isOffline;

    final @Nullable Boolean isNoData;

    final @Nullable Double speed;

    final @Nullable Double extBatVol;

    final @Nullable Double intBatVol;

    final @Nullable String plusCode;

    final @Nullable String address;

    final @Nullable Integer gpsSignal;

    /**
     * Cache for toString(), written on first call. It is volatile so other threads see the built
     * string; two threads racing may both build it, but they produce equal strings because every
     * field is final.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash. A separate flag is kept because 0 is a legal hash value and cannot serve as
     * an "unset" marker.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode in hashCode(). Because both are volatile, a thread that reads true
     * here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Argument order must match both the field order read in Mapper.map and the $responseFields
     * indices, since the Mapper passes its locals positionally.
     */
    public DeviceTrackingData(@NotNull String __typename, @NotNull String vehicleNumber,
        @NotNull String vehicleType, @NotNull String vehicleModel, @NotNull String uniqueId,
        @Nullable List<String> vehicleGroups, @Nullable String timestamp, @Nullable Double latitude,
        @Nullable Double longitude, @Nullable String gpsStatus, @Nullable Integer satellites,
        @Nullable Boolean idlingStatus, @Nullable Boolean haltStatus,
        @Nullable Boolean isOverspeed, @Nullable Boolean isHA, @Nullable Boolean isHB,
        @Nullable Boolean isPrimaryBattery, @Nullable Boolean isNoGps,
        @Nullable Boolean isOffline, @Nullable Boolean isNoData, @Nullable Double speed,
        @Nullable Double extBatVol, @Nullable Double intBatVol, @Nullable String plusCode,
        @Nullable String address, @Nullable Integer gpsSignal) {
      // checkNotNull returns its argument, so each required field is checked and assigned in one
      // step; the first null among these five stops construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.vehicleType = Utils.checkNotNull(vehicleType, "vehicleType == null");
      this.vehicleModel = Utils.checkNotNull(vehicleModel, "vehicleModel == null");
      this.uniqueId = Utils.checkNotNull(uniqueId, "uniqueId == null");
      // Optional values, including the list, are stored as passed in, with no null check and no
      // copy.
      this.vehicleGroups = vehicleGroups;
      this.timestamp = timestamp;
      this.latitude = latitude;
      this.longitude = longitude;
      this.gpsStatus = gpsStatus;
      this.satellites = satellites;
      this.idlingStatus = idlingStatus;
      this.haltStatus = haltStatus;
      this.isOverspeed = isOverspeed;
      this.isHA = isHA;
      this.isHB = isHB;
      this.isPrimaryBattery = isPrimaryBattery;
      this.isNoGps = isNoGps;
      this.isOffline = isOffline;
      this.isNoData = isNoData;
      this.speed = speed;
      this.extBatVol = extBatVol;
      this.intBatVol = intBatVol;
      this.plusCode = plusCode;
      this.address = address;
      this.gpsSignal = gpsSignal;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String vehicleNumber() {
      return this.vehicleNumber;
    }

    public @NotNull String vehicleType() {
      return this.vehicleType;
    }

    public @NotNull String vehicleModel() {
      return this.vehicleModel;
    }

    public @NotNull String uniqueId() {
      return this.uniqueId;
    }

    /**
     * Returns the same list object the constructor received, or null.
     */
    public @Nullable List<String> vehicleGroups() {
      return this.vehicleGroups;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    /**
     * Latitude
     */
    public @Nullable Double latitude() {
      return this.latitude;
    }

    /**
     * Longitude
     */
    public @Nullable Double longitude() {
      return this.longitude;
    }

    public @Nullable String gpsStatus() {
      return this.gpsStatus;
    }

    public @Nullable Integer satellites() {
      return this.satellites;
    }

    /**
     * Idling status of the vehicle
     */
    public @Nullable Boolean idlingStatus() {
      return this.idlingStatus;
    }

    /**
     * Halt status of the vehicle
     */
    public @Nullable Boolean haltStatus() {
      return this.haltStatus;
    }

    /**
     * Overspeed status of the vehicle
     */
    public @Nullable Boolean isOverspeed() {
      return this.isOverspeed;
    }

    public @Nullable Boolean isHA() {
      return this.isHA;
    }

    public @Nullable Boolean isHB() {
      return this.isHB;
    }

    public @Nullable Boolean isPrimaryBattery() {
      return this.isPrimaryBattery;
    }

    public @Nullable Boolean isNoGps() {
      return this.isNoGps;
    }

    /**
     * Offline status of the vehicle
     */
    public @Nullable Boolean isOffline() {
      return this.isOffline;
    }

    /**
     * No data status of the vehicle
     */
    public @Nullable Boolean isNoData() {
      return this.isNoData;
    }

    /**
     * Speed of the vehicle
     */
    public @Nullable Double speed() {
      return this.speed;
    }

    public @Nullable Double extBatVol() {
      return this.extBatVol;
    }

    public @Nullable Double intBatVol() {
      return this.intBatVol;
    }

    /**
     * Plus Code value
     */
    public @Nullable String plusCode() {
      return this.plusCode;
    }

    /**
     * Address
     */
    public @Nullable String address() {
      return this.address;
    }

    public @Nullable Integer gpsSignal() {
      return this.gpsSignal;
    }

    /**
     * Writes each field with the writer method for its type, in $responseFields index order, so a
     * new field needs an array entry and a matching write call at the same index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], vehicleNumber);
          writer.writeString($responseFields[2], vehicleType);
          writer.writeString($responseFields[3], vehicleModel);
          writer.writeString($responseFields[4], uniqueId);
          // Index 5 is the only list field, and its elements are written one by one through a
          // ListWriter.
          writer.writeList($responseFields[5], vehicleGroups, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[6], timestamp);
          writer.writeDouble($responseFields[7], latitude);
          writer.writeDouble($responseFields[8], longitude);
          writer.writeString($responseFields[9], gpsStatus);
          writer.writeInt($responseFields[10], satellites);
          writer.writeBoolean($responseFields[11], idlingStatus);
          writer.writeBoolean($responseFields[12], haltStatus);
          writer.writeBoolean($responseFields[13], isOverspeed);
          writer.writeBoolean($responseFields[14], isHA);
          writer.writeBoolean($responseFields[15], isHB);
          writer.writeBoolean($responseFields[16], isPrimaryBattery);
          writer.writeBoolean($responseFields[17], isNoGps);
          writer.writeBoolean($responseFields[18], isOffline);
          writer.writeBoolean($responseFields[19], isNoData);
          // Indices 20 to 22 are written as doubles, 23 and 24 as strings, and 25 as an int,
          // matching the forDouble, forString and forInt entries of $responseFields.
          writer.writeDouble($responseFields[20], speed);
          writer.writeDouble($responseFields[21], extBatVol);
          writer.writeDouble($responseFields[22], intBatVol);
          writer.writeString($responseFields[23], plusCode);
          writer.writeString($responseFields[24], address);
          writer.writeInt($responseFields[25], gpsSignal);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and cached; all fields are final, so the cached text stays correct.
      // Null optional fields print as "null", for example "speed=null".
      if ($toString == null) {
        $toString = "DeviceTrackingData{"
          + "__typename=" + __typename + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "vehicleType=" + vehicleType + ", "
          + "vehicleModel=" + vehicleModel + ", "
          + "uniqueId=" + uniqueId + ", "
          + "vehicleGroups=" + vehicleGroups + ", "
          + "timestamp=" + timestamp + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "satellites=" + satellites + ", "
          + "idlingStatus=" + idlingStatus + ", "
          + "haltStatus=" + haltStatus + ", "
          + "isOverspeed=" + isOverspeed + ", "
          + "isHA=" + isHA + ", "
          + "isHB=" + isHB + ", "
          + "isPrimaryBattery=" + isPrimaryBattery + ", "
          + "isNoGps=" + isNoGps + ", "
          + "isOffline=" + isOffline + ", "
          + "isNoData=" + isNoData + ", "
          + "speed=" + speed + ", "
          + "extBatVol=" + extBatVol + ", "
          + "intBatVol=" + intBatVol + ", "
          + "plusCode=" + plusCode + ", "
          + "address=" + address + ", "
          + "gpsSignal=" + gpsSignal
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // An identity check skips the field walk when an object is compared with itself.
      if (o == this) {
        return true;
      }
      if (o instanceof DeviceTrackingData) {
        DeviceTrackingData that = (DeviceTrackingData) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. Optional fields use a null-safe test in which two nulls count as equal.
        // Double.equals compares bit patterns, so a NaN latitude equals another NaN, while 0.0 and
        // -0.0 speeds are unequal; Double.hashCode uses the same bits, which keeps equals and
        // hashCode consistent.
        return this.__typename.equals(that.__typename)
         && this.vehicleNumber.equals(that.vehicleNumber)
         && this.vehicleType.equals(that.vehicleType)
         && this.vehicleModel.equals(that.vehicleModel)
         && this.uniqueId.equals(that.uniqueId)
         && (this.vehicleGroups == null ? that.vehicleGroups == null : this.vehicleGroups.equals(that.vehicleGroups))
         && (this.timestamp == null ? that.timestamp == null : this.timestamp.equals(that.timestamp))
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude))
         && (this.gpsStatus == null ? that.gpsStatus == null : this.gpsStatus.equals(that.gpsStatus))
         && (this.satellites == null ? that.satellites == null : this.satellites.equals(that.satellites))
         && (this.idlingStatus == null ? that.idlingStatus == null : this.idlingStatus.equals(that.idlingStatus))
         && (this.haltStatus == null ? that.haltStatus == null : this.haltStatus.equals(that.haltStatus))
         && (this.isOverspeed == null ? that.isOverspeed == null : this.isOverspeed.equals(that.isOverspeed))
         && (this.isHA == null ? that.isHA == null : this.isHA.equals(that.isHA))
         && (this.isHB == null ? that.isHB == null : this.isHB.equals(that.isHB))
         && (this.isPrimaryBattery == null ? that.isPrimaryBattery == null : this.isPrimaryBattery.equals(that.isPrimaryBattery))
         && (this.isNoGps == null ? that.isNoGps == null : this.isNoGps.equals(that.isNoGps))
         && (this.isOffline == null ? that.isOffline == null : this.isOffline.equals(that.isOffline))
         && (this.isNoData == null ? that.isNoData == null : this.isNoData.equals(that.isNoData))
         && (this.speed == null ? that.speed == null : this.speed.equals(that.speed))
         && (this.extBatVol == null ? that.extBatVol == null : this.extBatVol.equals(that.extBatVol))
         && (this.intBatVol == null ? that.intBatVol == null : this.intBatVol.equals(that.intBatVol))
         && (this.plusCode == null ? that.plusCode == null : this.plusCode.equals(that.plusCode))
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.gpsSignal == null ? that.gpsSignal == null : this.gpsSignal.equals(that.gpsSignal));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then served from $hashCode. Each field multiplies the running value by
      // 1000003 and XORs in that field's hash, with int overflow wrapping. Example start: h = 1,
      // times 1000003 gives 1000003, and that is XORed with __typename's hash before the next
      // multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= vehicleType.hashCode();
        h *= 1000003;
        h ^= vehicleModel.hashCode();
        h *= 1000003;
        h ^= uniqueId.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, but the multiply before it still runs, so each
        // field's position in the chain keeps affecting the result.
        h ^= (vehicleGroups == null) ? 0 : vehicleGroups.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (satellites == null) ? 0 : satellites.hashCode();
        h *= 1000003;
        h ^= (idlingStatus == null) ? 0 : idlingStatus.hashCode();
        h *= 1000003;
        h ^= (haltStatus == null) ? 0 : haltStatus.hashCode();
        h *= 1000003;
        h ^= (isOverspeed == null) ? 0 : isOverspeed.hashCode();
        h *= 1000003;
        h ^= (isHA == null) ? 0 : isHA.hashCode();
        h *= 1000003;
        h ^= (isHB == null) ? 0 : isHB.hashCode();
        h *= 1000003;
        h ^= (isPrimaryBattery == null) ? 0 : isPrimaryBattery.hashCode();
        h *= 1000003;
        h ^= (isNoGps == null) ? 0 : isNoGps.hashCode();
        h *= 1000003;
        h ^= (isOffline == null) ? 0 : isOffline.hashCode();
        h *= 1000003;
        h ^= (isNoData == null) ? 0 : isNoData.hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= (extBatVol == null) ? 0 : extBatVol.hashCode();
        h *= 1000003;
        h ^= (intBatVol == null) ? 0 : intBatVol.hashCode();
        h *= 1000003;
        h ^= (plusCode == null) ? 0 : plusCode.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (gpsSignal == null) ? 0 : gpsSignal.hashCode();
        // The hash is stored before the flag is set, so a reader that sees the flag also sees the
        // finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper. It reads each field with the reader method matching its $responseFields
     * entry, in index order, then passes all 26 values positionally to the constructor. If the
     * reader yields null for any of the first five, the constructor's null check rejects the
     * record.
     */
    public static final class Mapper implements ResponseFieldMapper<DeviceTrackingData> {
      @Override
      public DeviceTrackingData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String vehicleNumber = reader.readString($responseFields[1]);
        final String vehicleType = reader.readString($responseFields[2]);
        final String vehicleModel = reader.readString($responseFields[3]);
        final String uniqueId = reader.readString($responseFields[4]);
        // The ListReader is called per element and reads each one as a String, which builds the
        // vehicleGroups list.
        final List<String> vehicleGroups = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String timestamp = reader.readString($responseFields[6]);
        final Double latitude = reader.readDouble($responseFields[7]);
        final Double longitude = reader.readDouble($responseFields[8]);
        final String gpsStatus = reader.readString($responseFields[9]);
        final Integer satellites = reader.readInt($responseFields[10]);
        final Boolean idlingStatus = reader.readBoolean($responseFields[11]);
        final Boolean haltStatus = reader.readBoolean($responseFields[12]);
        final Boolean isOverspeed = reader.readBoolean($responseFields[13]);
        final Boolean isHA = reader.readBoolean($responseFields[14]);
        final Boolean isHB = reader.readBoolean($responseFields[15]);
        final Boolean isPrimaryBattery = reader.readBoolean($responseFields[16]);
        final Boolean isNoGps = reader.readBoolean($responseFields[17]);
        final Boolean isOffline = reader.readBoolean($responseFields[18]);
        final Boolean isNoData = reader.readBoolean($responseFields[19]);
        final Double speed = reader.readDouble($responseFields[20]);
        final Double extBatVol = reader.readDouble($responseFields[21]);
        final Double intBatVol = reader.readDouble($responseFields[22]);
        final String plusCode = reader.readString($responseFields[23]);
        final String address = reader.readString($responseFields[24]);
        final Integer gpsSignal = reader.readInt($responseFields[25]);
        // The argument order here must stay in step with the constructor's parameter list, because
        // every optional value has a type shared with other fields and a swap would still compile.
        return new DeviceTrackingData(__typename, vehicleNumber, vehicleType, vehicleModel, uniqueId, vehicleGroups, timestamp, latitude, longitude, gpsStatus, satellites, idlingStatus, haltStatus, isOverspeed, isHA, isHB, isPrimaryBattery, isNoGps, isOffline, isNoData, speed, extBatVol, intBatVol, plusCode, address, gpsSignal);
      }
    }
  }

  /**
   * Root of the response, with one required field: the device record returned under the alias
   * DeviceTrackingData.
   */
  public static class Data implements Operation.Data {
    /**
     * Response name DeviceTrackingData and field name getDeviceLatestLocation reflect the query
     * alias. The argument map says the deviceId argument is a variable reference named "deviceId",
     * resolved from Variables. The builder sizes 1 and 2 are the entry counts of the two maps.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("DeviceTrackingData", "getDeviceLatestLocation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("deviceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceId")
        .build())
       .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The field shares its name with the nested type. Where a simple name could mean either, Java
     * picks the variable, so inside Data methods DeviceTrackingData refers to this field.
     */
    final @NotNull DeviceTrackingData DeviceTrackingData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null record, so a Data that has been built always holds one.
     */
    public Data(@NotNull DeviceTrackingData DeviceTrackingData) {
      this.DeviceTrackingData = Utils.checkNotNull(DeviceTrackingData, "DeviceTrackingData == null");
    }

    public @NotNull DeviceTrackingData DeviceTrackingData() {
      return this.DeviceTrackingData;
    }

    /**
     * Writes the one object field and delegates to the nested record's marshaller, so the nested
     * field order is set by DeviceTrackingData.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // DeviceTrackingData here is the field, not the class, so this calls the instance's
          // marshaller().
          writer.writeObject($responseFields[0], DeviceTrackingData.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call. The text embeds the nested record's own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "DeviceTrackingData=" + DeviceTrackingData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality depends only on the nested record, which is never null here.
        return this.DeviceTrackingData.equals(that.DeviceTrackingData);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-XOR scheme as the nested class. Example: a nested hash of 0 gives h
      // = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= DeviceTrackingData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused across map calls; it can be shared because
       * DeviceTrackingData.Mapper holds no fields.
       */
      final DeviceTrackingData.Mapper deviceTrackingDataFieldMapper = new DeviceTrackingData.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader passed to the ObjectReader is scoped to the nested object and shadows the
        // outer reader parameter, so the nested mapper reads DeviceTrackingData's fields, not
        // Data's.
        final DeviceTrackingData DeviceTrackingData = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeviceTrackingData>() {
          @Override
          public DeviceTrackingData read(ResponseReader reader) {
            return deviceTrackingDataFieldMapper.map(reader);
          }
        });
        // If readObject yields null, this constructor rejects it with "DeviceTrackingData ==
        // null".
        return new Data(DeviceTrackingData);
      }
    }
  }

  /**
   * A Builder class for {@link GetSingleDevicesDetailsQuery}.
   */
  public static final class Builder {
    /**
     * Starts as null despite its annotation, and stays null until deviceId(...) is called.
     */
    private @NotNull String deviceId;

    Builder() {
    }

    /**
     * Accepts any value, including null, since the check is deferred to build(). It returns this
     * so calls can be chained.
     */
    public Builder deviceId(@NotNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public GetSingleDevicesDetailsQuery build() {
      // Gives a clear "deviceId == null" failure when the setter was never called. The query
      // constructor then repeats the same check.
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new GetSingleDevicesDetailsQuery(deviceId);
    }
  }
}
