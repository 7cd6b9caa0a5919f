/*
 * Defines a GraphQL query on the Apollo runtime that fetches one trip by integer id, with its
 * route, time range, vehicle and status, and turns the response into immutable value objects. A
 * caller creates the query through the constructor or the Builder. The id is kept in Variables,
 * whose marshaller writes it into the request next to QUERY_DOCUMENT. On a response, parse passes
 * the stream to SimpleOperationResponseParser, which runs Data.Mapper; that reads the nullable
 * getTrip object through GetTrip.Mapper, which calls Route.Mapper and Vehicle.Mapper for the
 * nested objects. Each value class has a static $responseFields array whose order is shared by its
 * Mapper when reading and its marshaller when writing, and each class caches its toString and
 * hashCode lazily.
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
import java.util.Map;

import okio.BufferedSource;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData returns its argument
 * unchanged.
 */
public final class GetTripRouteQuery implements Query<GetTripRouteQuery.Data, GetTripRouteQuery.Data, GetTripRouteQuery.Variables> {
  /**
   * Fixed string returned unchanged by operationId(), so every instance of this query reports the
   * same id.
   */
  public static final String OPERATION_ID = "f9c26ccaa0144d1b5999a3a2dd265e2a5ec536ebb711f9b219a3e51dc8e5245f";

  /**
   * Minified once when the class loads. The text asks for __typename on every object because each
   * value class below stores it and rejects null, so the selection must stay in step with the
   * field names in the $responseFields arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getTripRoute($tripId: Int!) {\n"
      + "  getTrip(tripId: $tripId) {\n"
      + "    tripId\n"
      + "    tripName\n"
      + "    route {\n"
      + "      routeDetail\n"
      + "      places\n"
      + "      placeCoordinates\n"
      + "      __typename\n"
      + "    }\n"
      + "    fromTimestamp\n"
      + "    toTimestamp\n"
      + "    vehicle {\n"
      + "      vehicleNumber\n"
      + "      uniqueDeviceId\n"
      + "      __typename\n"
      + "    }\n"
      + "    status\n"
      + "    __typename\n"
      + "  }\n"
      + "}"
  );

  /**
   * One anonymous OperationName shared by all instances; its name matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getTripRoute";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * lifetime of a query.
   */
  private final GetTripRouteQuery.Variables variables;

  /**
   * Accepts any int, including 0 and negative values; no range check happens here.
   */
  public GetTripRouteQuery(int tripId) {
    variables = new GetTripRouteQuery.Variables(tripId);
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
  public GetTripRouteQuery.Data wrapData(GetTripRouteQuery.Data data) {
    return data;
  }

  @Override
  public GetTripRouteQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. The mapper holds only child mappers and keeps no
   * state from one response to the next.
   */
  @Override
  public ResponseFieldMapper<GetTripRouteQuery.Data> responseFieldMapper() {
    return new GetTripRouteQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, which reads the response JSON and runs responseFieldMapper()
   * over its data. Scalars are read through the given adapters, although this query selects only
   * the built-in Int and String types.
   */
  @Override
  public Response<GetTripRouteQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the overload above but with the default adapters, which is enough because no custom
   * scalars are selected.
   */
  @Override
  public Response<GetTripRouteQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable helper whose tripId starts at 0. build() passes the last value that was set, so
   * calling build() without tripId(...) queries trip 0.
   */
  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private int tripId;

    /**
     * Package-private; code outside the package gets a builder through
     * GetTripRouteQuery.builder().
     */
    Builder() {
    }

    /**
     * Returns this so calls can be chained, for example builder().tripId(42).build().
     */
    public Builder tripId(int tripId) {
      this.tripId = tripId;
      return this;
    }

    public GetTripRouteQuery build() {
      return new GetTripRouteQuery(tripId);
    }
  }

  /**
   * Holds the single $tripId argument in two forms: valueMap for lookup by name, and the
   * marshaller for writing the request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and transient. It is filled once in the constructor and exposed only
     * through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int tripId;

    /**
     * The map key "tripId" must match the variable name declared in QUERY_DOCUMENT for the server
     * to bind the value.
     */
    Variables(int tripId) {
      this.tripId = tripId;
      this.valueMap.put("tripId", tripId);
    }

    public int tripId() {
      return tripId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Creates a new read-only view on each call, so callers cannot change the backing map, which
      // itself is not changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a GraphQL Int to match the non-null Int! type declared for $tripId.
          writer.writeInt("tripId", tripId);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Single top-level field. The argument map binds the tripId argument of getTrip to the
     * operation variable tripId rather than to a literal. The true flag marks the field as
     * optional, so getTrip may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getTrip", "getTrip", new UnmodifiableMapBuilder<String, Object>(1)
        .put("tripId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tripId")
        .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no trip for the id, so callers must check it before
     * dereferencing.
     */
    final GetTrip getTrip;

    /**
     * Used as the toString() cache. It is volatile so a string built on one thread is visible to
     * others; if two threads race, both build the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode is written before this flag is set to true, and both fields are volatile, so a
     * thread that sees the flag also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetTrip getTrip) {
      this.getTrip = getTrip;
    }

    public GetTrip getTrip() {
      return this.getTrip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling getTrip.marshaller() when there is no trip, which
          // writes a null for the optional field.
          writer.writeObject($responseFields[0], getTrip != null ? getTrip.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getTrip=" + getTrip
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
        // Two Data objects are equal when both getTrip values are null, or when getTrip.equals
        // reports them equal.
        return ((this.getTrip == null) ? (that.getTrip == null) : this.getTrip.equals(that.getTrip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: if getTrip is null, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. Because every field is final, the stored hash never needs recomputing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getTrip == null) ? 0 : getTrip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one GetTrip.Mapper and reuses it for every response this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetTrip.Mapper getTripFieldMapper = new GetTrip.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader maps the getTrip object with GetTrip.Mapper; when getTrip is null in
        // the response, the result here is null.
        final GetTrip getTrip = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetTrip>() {
          @Override
          public GetTrip read(ResponseReader reader) {
            return getTripFieldMapper.map(reader);
          }
        });
        return new Data(getTrip);
      }
    }
  }

  /**
   * Immutable trip record. Every entry in $responseFields is marked non-optional, and the
   * constructor enforces this for the reference fields.
   */
  public static class GetTrip {
    /**
     * The order is a contract: map() reads index i and marshaller() writes index i for the same
     * field, so reordering this array means updating both methods.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("tripId", "tripId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tripName", "tripName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("route", "route", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fromTimestamp", "fromTimestamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("toTimestamp", "toTimestamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("vehicle", "vehicle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * A primitive int, so a missing value cannot be stored as null; status works the same way.
     */
    final int tripId;

    final String tripName;

    final Route route;

    /**
     * Kept as the raw string from the response; this class does no date or time parsing.
     */
    final String fromTimestamp;

    final String toTimestamp;

    final Vehicle vehicle;

    final int status;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for every reference argument through Utils.checkNotNull, with a message that
     * names the field. tripId and status are primitives and need no check.
     */
    public GetTrip(int tripId, String tripName, Route route, String fromTimestamp,
        String toTimestamp, Vehicle vehicle, int status, String __typename) {
      this.tripId = tripId;
      this.tripName = Utils.checkNotNull(tripName, "tripName == null");
      this.route = Utils.checkNotNull(route, "route == null");
      this.fromTimestamp = Utils.checkNotNull(fromTimestamp, "fromTimestamp == null");
      this.toTimestamp = Utils.checkNotNull(toTimestamp, "toTimestamp == null");
      this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
      this.status = status;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public int tripId() {
      return this.tripId;
    }

    public String tripName() {
      return this.tripName;
    }

    public Route route() {
      return this.route;
    }

    public String fromTimestamp() {
      return this.fromTimestamp;
    }

    public String toTimestamp() {
      return this.toTimestamp;
    }

    public Vehicle vehicle() {
      return this.vehicle;
    }

    public int status() {
      return this.status;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], tripId);
          writer.writeString($responseFields[1], tripName);
          // route and vehicle are non-null because of the constructor checks, so their marshallers
          // are called without a null guard, unlike getTrip in Data.
          writer.writeObject($responseFields[2], route.marshaller());
          writer.writeString($responseFields[3], fromTimestamp);
          writer.writeString($responseFields[4], toTimestamp);
          writer.writeObject($responseFields[5], vehicle.marshaller());
          writer.writeInt($responseFields[6], status);
          writer.writeString($responseFields[7], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused afterwards; the fields are final, so the cached text stays
      // accurate.
      if ($toString == null) {
        $toString = "GetTrip{"
          + "tripId=" + tripId + ", "
          + "tripName=" + tripName + ", "
          + "route=" + route + ", "
          + "fromTimestamp=" + fromTimestamp + ", "
          + "toTimestamp=" + toTimestamp + ", "
          + "vehicle=" + vehicle + ", "
          + "status=" + status + ", "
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
      if (o instanceof GetTrip) {
        GetTrip that = (GetTrip) o;
        // Compares all eight fields by value, including __typename. Ints are compared with ==,
        // while strings and nested objects are compared with equals.
        return ((this.tripId == that.tripId) || (this.tripId != 0 && this.tripId == that.tripId))
         && ((this.tripName == that.tripName) || (this.tripName != null && this.tripName.equals(that.tripName)))
         && ((this.route == that.route) || (this.route != null && this.route.equals(that.route)))
         && ((this.fromTimestamp == that.fromTimestamp) || (this.fromTimestamp != null && this.fromTimestamp.equals(that.fromTimestamp)))
         && ((this.toTimestamp == that.toTimestamp) || (this.toTimestamp != null && this.toTimestamp.equals(that.toTimestamp)))
         && ((this.vehicle == that.vehicle) || (this.vehicle != null && this.vehicle.equals(that.vehicle)))
         && ((this.status == that.status) || (this.status != 0 && this.status == that.status))
         && ((this.__typename == that.__typename) || (this.__typename != null && this.__typename.equals(that.__typename)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each round multiplies by 1000003 and XORs in the next field's hash, with 0 standing in for
      // a zero int or a null reference. For example, tripId 7 hashes to 7, so after the first
      // multiply h is 1000003 ^ 7 = 1000004 before the next round.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (tripId != 0) ? Integer.valueOf(tripId).hashCode() : 0;
        h *= 1000003;
        h ^= (tripName == null) ? 0 : tripName.hashCode();
        h *= 1000003;
        h ^= (route == null) ? 0 : route.hashCode();
        h *= 1000003;
        h ^= (fromTimestamp == null) ? 0 : fromTimestamp.hashCode();
        h *= 1000003;
        h ^= (toTimestamp == null) ? 0 : toTimestamp.hashCode();
        h *= 1000003;
        h ^= (vehicle == null) ? 0 : vehicle.hashCode();
        h *= 1000003;
        h ^= (status != 0) ? Integer.valueOf(status).hashCode() : 0;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Route.Mapper and one Vehicle.Mapper and reuses them for every trip it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<GetTrip> {
      final Route.Mapper routeFieldMapper = new Route.Mapper();

      final Vehicle.Mapper vehicleFieldMapper = new Vehicle.Mapper();

      @Override
      public GetTrip map(ResponseReader reader) {
        // readInt returns a boxed value; a null here fails when it is unboxed into this int local,
        // before the constructor runs.
        final int tripId = reader.readInt($responseFields[0]);
        final String tripName = reader.readString($responseFields[1]);
        // The ObjectReader receives a reader scoped to the route object, from which Route.Mapper
        // reads its four fields.
        final Route route = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Route>() {
          @Override
          public Route read(ResponseReader reader) {
            return routeFieldMapper.map(reader);
          }
        });
        final String fromTimestamp = reader.readString($responseFields[3]);
        final String toTimestamp = reader.readString($responseFields[4]);
        final Vehicle vehicle = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Vehicle>() {
          @Override
          public Vehicle read(ResponseReader reader) {
            return vehicleFieldMapper.map(reader);
          }
        });
        final int status = reader.readInt($responseFields[6]);
        final String __typename = reader.readString($responseFields[7]);
        // Any null reference read above is caught here by the constructor's checkNotNull calls.
        return new GetTrip(tripId, tripName, route, fromTimestamp, toTimestamp, vehicle, status, __typename);
      }
    }
  }

  /**
   * Holds the route details as plain strings exactly as received; nothing here splits places or
   * parses placeCoordinates.
   */
  public static class Route {
    /**
     * Follows the same index contract as GetTrip: Route.Mapper reads these four fields and
     * marshaller() writes them in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("routeDetail", "routeDetail", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("places", "places", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("placeCoordinates", "placeCoordinates", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String routeDetail;

    final String places;

    final String placeCoordinates;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four arguments must be non-null, matching the non-optional flags in $responseFields.
     */
    public Route(String routeDetail, String places, String placeCoordinates, String __typename) {
      this.routeDetail = Utils.checkNotNull(routeDetail, "routeDetail == null");
      this.places = Utils.checkNotNull(places, "places == null");
      this.placeCoordinates = Utils.checkNotNull(placeCoordinates, "placeCoordinates == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String routeDetail() {
      return this.routeDetail;
    }

    public String places() {
      return this.places;
    }

    public String placeCoordinates() {
      return this.placeCoordinates;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], routeDetail);
          writer.writeString($responseFields[1], places);
          writer.writeString($responseFields[2], placeCoordinates);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Route{"
          + "routeDetail=" + routeDetail + ", "
          + "places=" + places + ", "
          + "placeCoordinates=" + placeCoordinates + ", "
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
      if (o instanceof Route) {
        Route that = (Route) o;
        // Equal only when all four strings match with equals, including __typename.
        return ((this.routeDetail == that.routeDetail) || (this.routeDetail != null && this.routeDetail.equals(that.routeDetail)))
         && ((this.places == that.places) || (this.places != null && this.places.equals(that.places)))
         && ((this.placeCoordinates == that.placeCoordinates) || (this.placeCoordinates != null && this.placeCoordinates.equals(that.placeCoordinates)))
         && ((this.__typename == that.__typename) || (this.__typename != null && this.__typename.equals(that.__typename)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs four multiply-and-XOR rounds, one per field in array order, then caches the result
      // for later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (routeDetail == null) ? 0 : routeDetail.hashCode();
        h *= 1000003;
        h ^= (places == null) ? 0 : places.hashCode();
        h *= 1000003;
        h ^= (placeCoordinates == null) ? 0 : placeCoordinates.hashCode();
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless and has no nested objects to delegate to; it reads four strings in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<Route> {
      @Override
      public Route map(ResponseReader reader) {
        final String routeDetail = reader.readString($responseFields[0]);
        final String places = reader.readString($responseFields[1]);
        final String placeCoordinates = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Route(routeDetail, places, placeCoordinates, __typename);
      }
    }
  }

  /**
   * Vehicle record with two identifying strings and __typename, all of which are required to be
   * non-null.
   */
  public static class Vehicle {
    /**
     * The index order 0 to 2 is shared by Vehicle.Mapper and marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uniqueDeviceId", "uniqueDeviceId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String vehicleNumber;

    final String uniqueDeviceId;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fails through checkNotNull if any argument is null.
     */
    public Vehicle(String vehicleNumber, String uniqueDeviceId, String __typename) {
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.uniqueDeviceId = Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String vehicleNumber() {
      return this.vehicleNumber;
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
          writer.writeString($responseFields[0], vehicleNumber);
          writer.writeString($responseFields[1], uniqueDeviceId);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vehicle{"
          + "vehicleNumber=" + vehicleNumber + ", "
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
      if (o instanceof Vehicle) {
        Vehicle that = (Vehicle) o;
        // Equal only when vehicleNumber, uniqueDeviceId and __typename all match with equals.
        return ((this.vehicleNumber == that.vehicleNumber) || (this.vehicleNumber != null && this.vehicleNumber.equals(that.vehicleNumber)))
         && ((this.uniqueDeviceId == that.uniqueDeviceId) || (this.uniqueDeviceId != null && this.uniqueDeviceId.equals(that.uniqueDeviceId)))
         && ((this.__typename == that.__typename) || (this.__typename != null && this.__typename.equals(that.__typename)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed at most once per instance; because the fields are final, the cached value stays
      // correct.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (uniqueDeviceId == null) ? 0 : uniqueDeviceId.hashCode();
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings in array order and builds the Vehicle; a value missing from the
     * response reaches the constructor as null and is rejected there.
     */
    public static final class Mapper implements ResponseFieldMapper<Vehicle> {
      @Override
      public Vehicle map(ResponseReader reader) {
        final String vehicleNumber = reader.readString($responseFields[0]);
        final String uniqueDeviceId = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Vehicle(vehicleNumber, uniqueDeviceId, __typename);
      }
    }
  }
}
