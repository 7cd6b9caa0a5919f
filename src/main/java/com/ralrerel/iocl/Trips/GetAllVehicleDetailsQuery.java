/*
 * Defines one GraphQL query for the Apollo client that fetches the vehicles linked to a client
 * login id, together with its input variables and a typed, immutable result tree. A caller builds
 * the query through the constructor or Builder, and Variables carries the single loginId both as a
 * map and as a written input field. When a response arrives, parse hands it to
 * SimpleOperationResponseParser with the mapper from responseFieldMapper: Data.Mapper reads the
 * vehicles list, passing each element to Vehicle.Mapper, which passes its deviceDetail object to
 * DeviceDetail.Mapper. Each result class also has a marshaller that writes the same fields back in
 * the same order, and both directions index the class's static $responseFields array.
 */
package com.ralrerel.iocl.Trips;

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

public final class GetAllVehicleDetailsQuery implements Query<GetAllVehicleDetailsQuery.Data, GetAllVehicleDetailsQuery.Data, GetAllVehicleDetailsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the code treats it only as an opaque string.
   */
  public static final String OPERATION_ID = "fee572225ea757504251bd8b71e96f799daff972d71baff9cb6af356da7b82c3";
  
  /**
   * Minified once at class load. Only $loginId varies per call: the status argument is the literal
   * [1, 3], and the root field is aliased to vehicles, which is the response name Data reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getAllVehicleDetails($loginId: Int!) {\n  vehicles: getAllVehicleDetails(clientLoginId: $loginId, status: [1, 3]) {\n    entityId\n    vehicleNumber\n    vehicleType\n    deviceDetail {\n      uniqueDeviceId\n      __typename\n    }\n    __typename\n  }\n}");
  
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllVehicleDetails";
    }
  };
  
  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final GetAllVehicleDetailsQuery.Variables variables;
  
  public GetAllVehicleDetailsQuery(int loginId) {
    this.variables = new GetAllVehicleDetailsQuery.Variables(loginId);
  }
  
  @Override
  public String operationId() {
    return OPERATION_ID;
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  /**
   * The result and wrapped types are both Data, so no conversion is needed.
   */
  @Override
  public GetAllVehicleDetailsQuery.Data wrapData(GetAllVehicleDetailsQuery.Data data) {
    return data;
  }
  
  @Override
  public GetAllVehicleDetailsQuery.Variables variables() {
    return variables;
  }
  
  @Override
  public ResponseFieldMapper<GetAllVehicleDetailsQuery.Data> responseFieldMapper() {
    // A fresh mapper each call; it holds the nested Vehicle and DeviceDetail mappers that it
    // reuses for every list element.
    return new GetAllVehicleDetailsQuery.Data.Mapper();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  public Response<GetAllVehicleDetailsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  public Response<GetAllVehicleDetailsQuery.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload for callers without custom scalar adapters; it falls back to
    // ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * loginId is a primitive that starts at 0, so build() without a prior loginId(...) call yields a
   * query for login id 0 rather than failing.
   */
  public static final class Builder {
    private int loginId;
    
    Builder() {
    }
    
    public Builder loginId(int loginId) {
      this.loginId = loginId;
      return this;
    }
    
    public GetAllVehicleDetailsQuery build() {
      return new GetAllVehicleDetailsQuery(loginId);
    }
  }
  
  public static class Data implements Operation.Data {
    final List<Vehicle> vehicles;
    
    /**
     * Lazily filled caches, marked transient so Java serialization skips them and volatile so a
     * value written by one thread is seen by others.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Index 0 is read by Mapper.map and written by marshaller, so both must keep using it. The
     * argument map mirrors the query text: clientLoginId refers to the variable loginId, and
     * status is stored as the literal string "[1, 3]". The false flag marks the list as not
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("vehicles", "getAllVehicleDetails", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "loginId")
        .build())
      .put("status", "[1, 3]").build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    public Data(List<Vehicle> vehicles) {
      // Rejects a null list by throwing, so a response without vehicles fails here instead of
      // producing an empty Data.
      this.vehicles = Utils.checkNotNull(vehicles, "vehicles == null");
    }
    
    public List<Vehicle> vehicles() {
      return this.vehicles;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], vehicles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter hands over a raw List, hence the unchecked cast; each vehicle is
              // written as a nested object through its own marshaller.
              for (Vehicle $item : (List<Vehicle>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }
    
    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but the fields are final, so they build
      // equal strings and either result is kept.
      if ($toString == null) {
        $toString = "Data{"
          + "vehicles=" + vehicles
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
        // Equality depends only on the list, which compares element by element through
        // Vehicle.equals.
        return this.vehicles.equals(that.vehicles);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seed 1000003 XORed with the list hash. For an empty list (hash 1) the result is 1000003
        // ^ 1 = 1000002.
        int h = 1000003;
        h ^= vehicles.hashCode();
        $hashCode = h;
        // Set after $hashCode, so under volatile ordering any thread that sees the flag true also
        // sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Vehicle mapper is shared by all list elements; it keeps no per-element state.
       */
      final Vehicle.Mapper vehicleFieldMapper = new Vehicle.Mapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object and delegated to vehicleFieldMapper, so a
        // failure in any vehicle aborts the whole Data.
        final List<Vehicle> vehicles = reader.readList($responseFields[0], new ResponseReader.ListReader<Vehicle>() {
          @Override
          public Vehicle read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Vehicle>() {
              @Override
              public Vehicle read(ResponseReader reader) {
                return vehicleFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(vehicles);
      }
    }
  }
  
  public static class Vehicle {
    /**
     * A primitive int, so it needs no null check, unlike the four reference fields below.
     */
    final int entityId;
    
    final String vehicleNumber;
    
    final String vehicleType;
    
    final DeviceDetail deviceDetail;
    
    final String __typename;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Positions 0 to 4 are used by both Mapper.map and marshaller, so reordering this array means
     * updating both. Every field is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("entityId", "entityId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleType", "vehicleType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deviceDetail", "deviceDetail", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    public Vehicle(int entityId, String vehicleNumber, String vehicleType, DeviceDetail deviceDetail,
        String __typename) {
      // Throws if any of the four reference arguments is null, so a vehicle missing vehicleNumber,
      // vehicleType, deviceDetail or __typename fails to map.
      this.entityId = entityId;
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.vehicleType = Utils.checkNotNull(vehicleType, "vehicleType == null");
      this.deviceDetail = Utils.checkNotNull(deviceDetail, "deviceDetail == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }
    
    public int entityId() {
      return this.entityId;
    }
    
    public String vehicleNumber() {
      return this.vehicleNumber;
    }
    
    public String vehicleType() {
      return this.vehicleType;
    }
    
    public DeviceDetail deviceDetail() {
      return this.deviceDetail;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in descriptor order, so the output keeps the same field order as a
          // parsed response.
          writer.writeInt($responseFields[0], entityId);
          writer.writeString($responseFields[1], vehicleNumber);
          writer.writeString($responseFields[2], vehicleType);
          writer.writeObject($responseFields[3], deviceDetail.marshaller());
          writer.writeString($responseFields[4], __typename);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vehicle{"
          + "entityId=" + entityId + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "vehicleType=" + vehicleType + ", "
          + "deviceDetail=" + deviceDetail + ", "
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
      if (o instanceof Vehicle) {
        Vehicle that = (Vehicle) o;
        // All five fields must match; entityId is compared with == because it is a primitive.
        return this.entityId == that.entityId
         && this.vehicleNumber.equals(that.vehicleNumber)
         && this.vehicleType.equals(that.vehicleType)
         && this.deviceDetail.equals(that.deviceDetail)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step XORs one field's hash and then multiplies by 1000003, so field order affects
        // the result and overflow wraps in int arithmetic. For entityId 5 the first step gives
        // 1000003 ^ 5 = 1000006, which the next multiplication then wraps.
        int h = 1000003;
        h ^= entityId;
        h *= 1000003;
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= vehicleType.hashCode();
        h *= 1000003;
        h ^= deviceDetail.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Vehicle> {
      /**
       * Shared across every vehicle this mapper reads.
       */
      final DeviceDetail.Mapper deviceDetailFieldMapper = new DeviceDetail.Mapper();
      
      @Override
      public Vehicle map(ResponseReader reader) {
        // Reads the fields in descriptor order and passes them to the constructor, which applies
        // the null checks.
        final int entityId = reader.readInt($responseFields[0]);
        final String vehicleNumber = reader.readString($responseFields[1]);
        final String vehicleType = reader.readString($responseFields[2]);
        // The nested object is handed to deviceDetailFieldMapper through its own reader scoped to
        // that object.
        final DeviceDetail deviceDetail = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<DeviceDetail>() {
          @Override
          public DeviceDetail read(ResponseReader reader) {
            return deviceDetailFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[4]);
        return new Vehicle(entityId, vehicleNumber, vehicleType, deviceDetail, __typename);
      }
    }
  }
  
  public static class DeviceDetail {
    final String uniqueDeviceId;
    
    final String __typename;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Index 0 is uniqueDeviceId and index 1 is __typename, in both map and marshal; both fields
     * are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("uniqueDeviceId", "uniqueDeviceId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    public DeviceDetail(String uniqueDeviceId, String __typename) {
      // Throws on null, so a device without uniqueDeviceId makes the enclosing vehicle and the
      // whole Data fail to map.
      this.uniqueDeviceId = Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }
    
    public String uniqueDeviceId() {
      return this.uniqueDeviceId;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], uniqueDeviceId);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeviceDetail{"
          + "uniqueDeviceId=" + uniqueDeviceId + ", "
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
      if (o instanceof DeviceDetail) {
        DeviceDetail that = (DeviceDetail) o;
        return this.uniqueDeviceId.equals(that.uniqueDeviceId)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as Vehicle.hashCode, applied to two fields.
        int h = 1000003;
        h ^= uniqueDeviceId.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds no nested mappers, because DeviceDetail has only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<DeviceDetail> {
      @Override
      public DeviceDetail map(ResponseReader reader) {
        final String uniqueDeviceId = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new DeviceDetail(uniqueDeviceId, __typename);
      }
    }
  }
  
  public static final class Variables extends Operation.Variables {
    private final int loginId;
    
    /**
     * Insertion-ordered and filled once in the constructor. Its key must match $loginId in
     * QUERY_DOCUMENT and the variableName in Data.$responseFields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(int loginId) {
      this.loginId = loginId;
      this.valueMap.put("loginId", loginId);
    }
    
    public int loginId() {
      return loginId;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view, so callers cannot add or change variables behind the query.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same name and value that valueMap holds, keeping the map form and the
          // written form of the variables in step.
          writer.writeInt("loginId", loginId);
        }
      };
    }
  }
}
