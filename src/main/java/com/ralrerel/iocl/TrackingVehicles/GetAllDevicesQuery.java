/*
 * Defines an Apollo GraphQL query that fetches the location list under the alias devices, passing
 * one required Filters variable. A caller creates the query from a Filters value, either directly
 * or through Builder, and that value is kept in Variables. The client then sends QUERY_DOCUMENT
 * along with what Variables marshals. On a response, parse hands the JSON source to the library
 * parser, which calls Data.Mapper, which in turn runs Device.Mapper for each list element. Data
 * and Device are immutable value objects, and their marshallers write the same fields back out,
 * keyed by the same $responseFields arrays the mappers read.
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
import com.ralrerel.iocl.type.Filters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

/**
 * Data appears twice among the type parameters because the parsed data and the final result share
 * one type, which is why wrapData passes its argument through.
 */
public final class GetAllDevicesQuery implements Query<GetAllDevicesQuery.Data, GetAllDevicesQuery.Data, GetAllDevicesQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "44e0cd7f2e0654a1279c57e91a59e608d5936c61fbb39b894348d84c73a749b6";

  /**
   * minify collapses the indentation and newlines below into a compact form of the same query. The
   * selection set must name the same fields as Device.$responseFields, since the mappers read only
   * those keys. __typename is requested so that Device can hold it as a required value.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAllDevices($filters: Filters!) {\n"
        + "  devices: getAllDeviceLocations(filters: $filters) {\n"
        + "    isNoGps\n"
        + "    isOffline\n"
        + "    speed\n"
        + "    uniqueId\n"
        + "    vehicleNumber\n"
        + "    vehicleType\n"
        + "    vehicleModel\n"
        + "    timestamp\n"
        + "    latitude\n"
        + "    longitude\n"
        + "    haltStatus\n"
        + "    idlingStatus\n"
        + "    isOverspeed\n"
        + "    isPrimaryBattery\n"
        + "    extBatVol\n"
        + "    vehicleGroups\n"
        + "    address\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous single instance; name() returns this same object on every call rather than creating
   * a new one.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllDevices";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object.
   */
  private final GetAllDevicesQuery.Variables variables;

  /**
   * Rejects a null filters immediately, so a query object never exists without its one required
   * variable.
   */
  public GetAllDevicesQuery(@NotNull Filters filters) {
    Utils.checkNotNull(filters, "filters == null");
    variables = new GetAllDevicesQuery.Variables(filters);
  }

  /**
   * Returns the minified text, which is computed once when the class is loaded.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAllDevicesQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper per call, and each one owns its own Device.Mapper, so no mapper
   * objects are shared between parses.
   */
  @Override
  public ResponseFieldMapper<GetAllDevicesQuery.Data> responseFieldMapper() {
    return new GetAllDevicesQuery.Data.Mapper();
  }

  /**
   * Entry point to Builder, whose constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to the library parser, which uses this operation's
   * responseFieldMapper to turn the JSON in source into Data; scalarTypeAdapters supplies
   * conversions for custom scalar types.
   */
  @Override
  public Response<GetAllDevicesQuery.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument form with ScalarTypeAdapters.DEFAULT, for callers that register no
   * custom scalar adapters.
   */
  @Override
  public Response<GetAllDevicesQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is already the result type, so the same reference comes back unchanged.
   */
  @Override
  public GetAllDevicesQuery.Data wrapData(GetAllDevicesQuery.Data data) {
    return data;
  }

  /**
   * Keeps filters in two places: in a field for the typed accessor and the marshaller, and in
   * valueMap, keyed by the variable name the document uses.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value; transient keeps it out of Java
     * serialization of this object. Only the constructor writes to it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Filters filters;

    Variables(@NotNull Filters filters) {
      this.filters = filters;
      // The key must match $filters in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields, since all three refer to the variable by this name.
      this.valueMap.put("filters", filters);
    }

    public Filters filters() {
      return filters;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables; any attempt to change
      // the map through the view throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the single variable under the name filters and delegates its nested content to the
      // marshaller returned by the Filters value itself.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("filters", filters.marshaller());
        }
      };
    }
  }

  /**
   * Mutable helper: filters may be set any number of times and the last value wins, and build()
   * may be called repeatedly to produce separate query objects.
   */
  public static final class Builder {
    private Filters filters;

    Builder() {
    }

    public Builder filters(@NotNull Filters filters) {
      this.filters = filters;
      return this;
    }

    public GetAllDevicesQuery build() {
      // Fails here, with the same message as the constructor, if filters() was never called or was
      // given null.
      Utils.checkNotNull(filters, "filters == null");
      return new GetAllDevicesQuery(filters);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: response key devices, server field getAllDeviceLocations,
     * argument filters taken from the variable of that name, and marked not optional. Both the
     * marshaller and Mapper refer to it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("devices", "getAllDeviceLocations", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filters")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, which the constructor enforces; an empty list is allowed.
     */
    final @NotNull List<Device> devices;

    /**
     * Cached toString text, built on the first call and reused after that.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot stand for "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list reference is stored as given, and equals, hashCode and toString all read it.
     */
    public Data(@NotNull List<Device> devices) {
      this.devices = Utils.checkNotNull(devices, "devices == null");
    }

    public @NotNull List<Device> devices() {
      return this.devices;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each element as a nested object through that Device's own marshaller; the raw
          // List cast matches the element type stored in devices.
          writer.writeList($responseFields[0], devices, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Device item : (List<Device>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The text reflects the list as it was at the first call; later calls return the cached
      // string without rebuilding it.
      if ($toString == null) {
        $toString = "Data{"
          + "devices=" + devices
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllDevicesQuery.Data) {
        GetAllDevicesQuery.Data that = (GetAllDevicesQuery.Data) o;
        // Equality rests only on the list, so two Data objects are equal when their Device
        // elements are pairwise equal in the same order.
        return this.devices.equals(that.devices);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as Device.hashCode. Example: an empty list has
      // hashCode 1, so h becomes 1 * 1000003 = 1000003, then 1000003 ^ 1 = 1000002. The result is
      // cached, so it reflects the list at the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= devices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllDevicesQuery.Data> {
      /**
       * A single Device mapper is reused for every list element; its map method keeps nothing
       * between calls.
       */
      final GetAllDevicesQuery.Device.Mapper deviceFieldMapper = new GetAllDevicesQuery.Device.Mapper();

      @Override
      public GetAllDevicesQuery.Data map(ResponseReader reader) {
        // Each list item is read as a nested object and mapped by deviceFieldMapper; if the reader
        // yields a null list, the Data constructor rejects it.
        final List<Device> devices = reader.readList($responseFields[0], new ResponseReader.ListReader<Device>() {
          @Override
          public Device read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Device>() {
              @Override
              public Device read(ResponseReader reader) {
                return deviceFieldMapper.map(reader);
              }
            });
          }
        });
        // Wraps the mapped list; the constructor's null check is the last guard on the required
        // field.
        return new GetAllDevicesQuery.Data(devices);
      }
    }
  }

  public static class Device {
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("isNoGps", "isNoGps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOffline", "isOffline", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uniqueId", "uniqueId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleType", "vehicleType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleModel", "vehicleModel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("haltStatus", "haltStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("idlingStatus", "idlingStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOverspeed", "isOverspeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPrimaryBattery", "isPrimaryBattery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("extBatVol", "extBatVol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vehicleGroups", "vehicleGroups", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This and the other Boolean and Double fields are boxed and may be null when the response
     * carries null, so callers must check before unboxing.
     */
    final Boolean isNoGps;

    final Boolean isOffline;

    final Double speed;

    final @NotNull String uniqueId;

    final @NotNull String vehicleNumber;

    final @NotNull String vehicleType;

    final @NotNull String vehicleModel;

    final String timestamp;

    final Double latitude;

    final Double longitude;

    final Boolean haltStatus;

    final Boolean idlingStatus;

    final Boolean isOverspeed;

    final Boolean isPrimaryBattery;

    final Double extBatVol;

    /**
     * Holds strings read element by element; the field is null when the response value is null.
     */
    final List<String> vehicleGroups;

    final String address;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only uniqueId, vehicleNumber, vehicleType, vehicleModel and __typename are checked; every
     * other argument may be null and is stored as given.
     */
    public Device(Boolean isNoGps, Boolean isOffline, Double speed, @NotNull String uniqueId,
        @NotNull String vehicleNumber, @NotNull String vehicleType, @NotNull String vehicleModel,
        String timestamp, Double latitude, Double longitude, Boolean haltStatus,
        Boolean idlingStatus, Boolean isOverspeed, Boolean isPrimaryBattery, Double extBatVol,
        List<String> vehicleGroups, String address, @NotNull String __typename) {
      this.isNoGps = isNoGps;
      this.isOffline = isOffline;
      this.speed = speed;
      this.uniqueId = Utils.checkNotNull(uniqueId, "uniqueId == null");
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.vehicleType = Utils.checkNotNull(vehicleType, "vehicleType == null");
      this.vehicleModel = Utils.checkNotNull(vehicleModel, "vehicleModel == null");
      this.timestamp = timestamp;
      this.latitude = latitude;
      this.longitude = longitude;
      this.haltStatus = haltStatus;
      this.idlingStatus = idlingStatus;
      this.isOverspeed = isOverspeed;
      this.isPrimaryBattery = isPrimaryBattery;
      this.extBatVol = extBatVol;
      this.vehicleGroups = vehicleGroups;
      this.address = address;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public Boolean isNoGps() {
      return this.isNoGps;
    }

    public Boolean isOffline() {
      return this.isOffline;
    }

    public Double speed() {
      return this.speed;
    }

    public @NotNull String uniqueId() {
      return this.uniqueId;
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

    public String timestamp() {
      return this.timestamp;
    }

    public Double latitude() {
      return this.latitude;
    }

    public Double longitude() {
      return this.longitude;
    }

    public Boolean haltStatus() {
      return this.haltStatus;
    }

    public Boolean idlingStatus() {
      return this.idlingStatus;
    }

    public Boolean isOverspeed() {
      return this.isOverspeed;
    }

    public Boolean isPrimaryBattery() {
      return this.isPrimaryBattery;
    }

    public Double extBatVol() {
      return this.extBatVol;
    }

    public List<String> vehicleGroups() {
      return this.vehicleGroups;
    }

    public String address() {
      return this.address;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], isNoGps);
          writer.writeBoolean($responseFields[1], isOffline);
          writer.writeDouble($responseFields[2], speed);
          writer.writeString($responseFields[3], uniqueId);
          writer.writeString($responseFields[4], vehicleNumber);
          writer.writeString($responseFields[5], vehicleType);
          writer.writeString($responseFields[6], vehicleModel);
          writer.writeString($responseFields[7], timestamp);
          writer.writeDouble($responseFields[8], latitude);
          writer.writeDouble($responseFields[9], longitude);
          writer.writeBoolean($responseFields[10], haltStatus);
          writer.writeBoolean($responseFields[11], idlingStatus);
          writer.writeBoolean($responseFields[12], isOverspeed);
          writer.writeBoolean($responseFields[13], isPrimaryBattery);
          writer.writeDouble($responseFields[14], extBatVol);
          // vehicleGroups is the only list field, and each element is written as a plain string.
          writer.writeList($responseFields[15], vehicleGroups, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeString($responseFields[16], address);
          writer.writeString($responseFields[17], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Device{"
          + "isNoGps=" + isNoGps + ", "
          + "isOffline=" + isOffline + ", "
          + "speed=" + speed + ", "
          + "uniqueId=" + uniqueId + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "vehicleType=" + vehicleType + ", "
          + "vehicleModel=" + vehicleModel + ", "
          + "timestamp=" + timestamp + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "haltStatus=" + haltStatus + ", "
          + "idlingStatus=" + idlingStatus + ", "
          + "isOverspeed=" + isOverspeed + ", "
          + "isPrimaryBattery=" + isPrimaryBattery + ", "
          + "extBatVol=" + extBatVol + ", "
          + "vehicleGroups=" + vehicleGroups + ", "
          + "address=" + address + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllDevicesQuery.Device) {
        GetAllDevicesQuery.Device that = (GetAllDevicesQuery.Device) o;
        // Nullable fields count as equal when both are null. The five required fields call equals
        // directly because the constructor guarantees they are not null. Double.equals treats NaN
        // as equal to NaN and 0.0 as different from -0.0.
        return ((this.isNoGps == null) ? (that.isNoGps == null) : this.isNoGps.equals(that.isNoGps))
         && ((this.isOffline == null) ? (that.isOffline == null) : this.isOffline.equals(that.isOffline))
         && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
         && this.uniqueId.equals(that.uniqueId)
         && this.vehicleNumber.equals(that.vehicleNumber)
         && this.vehicleType.equals(that.vehicleType)
         && this.vehicleModel.equals(that.vehicleModel)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.haltStatus == null) ? (that.haltStatus == null) : this.haltStatus.equals(that.haltStatus))
         && ((this.idlingStatus == null) ? (that.idlingStatus == null) : this.idlingStatus.equals(that.idlingStatus))
         && ((this.isOverspeed == null) ? (that.isOverspeed == null) : this.isOverspeed.equals(that.isOverspeed))
         && ((this.isPrimaryBattery == null) ? (that.isPrimaryBattery == null) : this.isPrimaryBattery.equals(that.isPrimaryBattery))
         && ((this.extBatVol == null) ? (that.extBatVol == null) : this.extBatVol.equals(that.extBatVol))
         && ((this.vehicleGroups == null) ? (that.vehicleGroups == null) : this.vehicleGroups.equals(that.vehicleGroups))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and xors in the next field's hash, with
      // null counting as 0, in the same field order as equals. int overflow wraps, as Java
      // defines. Example for the first step with isNoGps true: Boolean.TRUE.hashCode() is 1231, so
      // h = 1000003 ^ 1231 = 1001100.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (isNoGps == null) ? 0 : isNoGps.hashCode();
        h *= 1000003;
        h ^= (isOffline == null) ? 0 : isOffline.hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= uniqueId.hashCode();
        h *= 1000003;
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= vehicleType.hashCode();
        h *= 1000003;
        h ^= vehicleModel.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (haltStatus == null) ? 0 : haltStatus.hashCode();
        h *= 1000003;
        h ^= (idlingStatus == null) ? 0 : idlingStatus.hashCode();
        h *= 1000003;
        h ^= (isOverspeed == null) ? 0 : isOverspeed.hashCode();
        h *= 1000003;
        h ^= (isPrimaryBattery == null) ? 0 : isPrimaryBattery.hashCode();
        h *= 1000003;
        h ^= (extBatVol == null) ? 0 : extBatVol.hashCode();
        h *= 1000003;
        h ^= (vehicleGroups == null) ? 0 : vehicleGroups.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllDevicesQuery.Device> {
      @Override
      public GetAllDevicesQuery.Device map(ResponseReader reader) {
        // Reads fields in the same index order as the array. A required string that comes back
        // null is not checked here but is rejected by the Device constructor.
        final Boolean isNoGps = reader.readBoolean($responseFields[0]);
        final Boolean isOffline = reader.readBoolean($responseFields[1]);
        final Double speed = reader.readDouble($responseFields[2]);
        final String uniqueId = reader.readString($responseFields[3]);
        final String vehicleNumber = reader.readString($responseFields[4]);
        final String vehicleType = reader.readString($responseFields[5]);
        final String vehicleModel = reader.readString($responseFields[6]);
        final String timestamp = reader.readString($responseFields[7]);
        final Double latitude = reader.readDouble($responseFields[8]);
        final Double longitude = reader.readDouble($responseFields[9]);
        final Boolean haltStatus = reader.readBoolean($responseFields[10]);
        final Boolean idlingStatus = reader.readBoolean($responseFields[11]);
        final Boolean isOverspeed = reader.readBoolean($responseFields[12]);
        final Boolean isPrimaryBattery = reader.readBoolean($responseFields[13]);
        final Double extBatVol = reader.readDouble($responseFields[14]);
        // Reads each element as a string; since the field is optional, a null list stays null.
        final List<String> vehicleGroups = reader.readList($responseFields[15], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String address = reader.readString($responseFields[16]);
        final String __typename = reader.readString($responseFields[17]);
        return new GetAllDevicesQuery.Device(isNoGps, isOffline, speed, uniqueId, vehicleNumber, vehicleType, vehicleModel, timestamp, latitude, longitude, haltStatus, idlingStatus, isOverspeed, isPrimaryBattery, extBatVol, vehicleGroups, address, __typename);
      }
    }
  }
}
