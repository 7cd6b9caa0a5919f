/*
 * Builds a GraphQL query that sends an integer client login id and a string unique id, then reads
 * back one nullable object holding ETA, idle and halt times, trip status and a driver phone
 * number. Callers create the query through the constructor or the Builder, which puts both values
 * into a Variables instance that writes them out as named inputs. Responses are parsed by
 * SimpleOperationResponseParser through Data.Mapper, which passes the nested object to
 * GetDetailsofTrips.Mapper. Data and GetDetailsofTrips are immutable holders that cache their
 * toString and hashCode results after the first call.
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
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetDetailsofTripsQuery implements Query<GetDetailsofTripsQuery.Data, GetDetailsofTripsQuery.Data, GetDetailsofTripsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a constant and is not computed from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "d1a33b061242d2e7c867d569ccc7a6514ee271ff476ef53845ad3984470540b9";

  /**
   * Minified once when the class loads. The field names selected here must match the names in
   * GetDetailsofTrips.$responseFields, because the mapper reads the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getDetailsofTrips($clientLoginId: Int!, $uniqueId: String!) {\n"
        + "  getDetailsofTrips(clientLoginId:$clientLoginId, uniqueId: $uniqueId) {\n"
        + "    __typename\n"
        + "    ETA\n"
        + "    idle_since\n"
        + "    halt_since\n"
        + "    tripstatus\n"
        + "    Driver_Phone_number\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getDetailsofTrips";
    }
  };

  private final GetDetailsofTripsQuery.Variables variables;

  /**
   * Rejects a null uniqueId here, so every Variables instance holds a non-null id; clientLoginId
   * is a primitive and cannot be null.
   */
  public GetDetailsofTripsQuery(int clientLoginId, @NotNull String uniqueId) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    variables = new GetDetailsofTripsQuery.Variables(clientLoginId, uniqueId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDetailsofTripsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetDetailsofTripsQuery.Data> responseFieldMapper() {
    // A new mapper is returned on each call; it holds only a child mapper and no per-response
    // state.
    return new GetDetailsofTripsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetDetailsofTripsQuery.Data> parse(
      @NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the Apollo parser, which reads the JSON from source and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetDetailsofTripsQuery.Data> parse(
      @NotNull BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so only the built-in scalar types are available when no
    // adapters are supplied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetDetailsofTripsQuery.Data wrapData(GetDetailsofTripsQuery.Data data) {
    // The raw and wrapped data types are both Data, so the parsed value is returned unchanged.
    return data;
  }

  /**
   * Fluent builder: setters return the same instance, and build() creates a new query from the
   * current values.
   */
  public static final class Builder {
    /**
     * Left unset, this stays at Java's default of 0, and build() accepts that.
     */
    private int clientLoginId;

    private @NotNull String uniqueId;

    Builder() {
    }

    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder uniqueId(@NotNull String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public GetDetailsofTripsQuery build() {
      // Fails when uniqueId() was never called or was given null, before the constructor repeats
      // the same check.
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      return new GetDetailsofTripsQuery(clientLoginId, uniqueId);
    }
  }

  /**
   * Holds the two operation inputs both as typed fields and as a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists clientLoginId before uniqueId.
     * Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final @NotNull String uniqueId;

    Variables(int clientLoginId, @NotNull String uniqueId) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      // These keys must match the $clientLoginId and $uniqueId variable names declared in
      // QUERY_DOCUMENT.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("uniqueId", uniqueId);
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public @NotNull String uniqueId() {
      return uniqueId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the int and string variables under the same names used in valueMap, in the same
          // order.
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("uniqueId", uniqueId);
        }
      };
    }
  }

  /**
   * Root of the response: one optional getDetailsofTrips object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links each field argument to a query variable by name ("kind" is
     * "Variable"). The true flag marks the object as optional, so a response may leave it null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDetailsofTrips", "getDetailsofTrips", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("uniqueId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetDetailsofTrips getDetailsofTrips;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDetailsofTrips getDetailsofTrips) {
      this.getDetailsofTrips = getDetailsofTrips;
    }

    public @Nullable GetDetailsofTrips getDetailsofTrips() {
      return this.getDetailsofTrips;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a child marshaller when the object is absent, so the field is
          // written as null.
          writer.writeObject($responseFields[0], getDetailsofTrips != null ? getDetailsofTrips.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and cached. Two threads may build it at once, but both get the same
      // string because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getDetailsofTrips=" + getDetailsofTrips
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetDetailsofTripsQuery.Data) {
        GetDetailsofTripsQuery.Data that = (GetDetailsofTripsQuery.Data) o;
        // Two Data values are equal when both nested objects are null, or when they are equal
        // field by field.
        return ((this.getDetailsofTrips == null) ? (that.getDetailsofTrips == null) : this.getDetailsofTrips.equals(that.getDetailsofTrips));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null nested object the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getDetailsofTrips == null) ? 0 : getDetailsofTrips.hashCode();
        // The value is stored before the volatile flag, so a thread that sees the flag as true
        // also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetDetailsofTripsQuery.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for each read of the nested object.
       */
      final GetDetailsofTrips.Mapper getDetailsofTripsFieldMapper = new GetDetailsofTrips.Mapper();

      @Override
      public GetDetailsofTripsQuery.Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the object is present; otherwise
        // getDetailsofTrips is null.
        final GetDetailsofTrips getDetailsofTrips = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDetailsofTrips>() {
          @Override
          public GetDetailsofTrips read(ResponseReader reader) {
            return getDetailsofTripsFieldMapper.map(reader);
          }
        });
        return new GetDetailsofTripsQuery.Data(getDetailsofTrips);
      }
    }
  }

  public static class GetDetailsofTrips {
    /**
     * Index positions in this array are shared by the marshaller and the Mapper, so changing the
     * order here means changing both. Only __typename is required (optional flag false); the other
     * five may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ETA", "ETA", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idle_since", "idle_since", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("halt_since", "halt_since", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("tripstatus", "tripstatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Driver_Phone_number", "Driver_Phone_number", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer ETA;

    final @Nullable String idle_since;

    final @Nullable String halt_since;

    final @Nullable Integer tripstatus;

    final @Nullable String Driver_Phone_number;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The nullable Integer and String parameters pass absent response values through as null.
     */
    public GetDetailsofTrips(@NotNull String __typename, @Nullable Integer ETA,
        @Nullable String idle_since, @Nullable String halt_since, @Nullable Integer tripstatus,
        @Nullable String Driver_Phone_number) {
      // Throws when __typename is missing, so a response without it fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ETA = ETA;
      this.idle_since = idle_since;
      this.halt_since = halt_since;
      this.tripstatus = tripstatus;
      this.Driver_Phone_number = Driver_Phone_number;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer ETA() {
      return this.ETA;
    }

    public @Nullable String idle_since() {
      return this.idle_since;
    }

    public @Nullable String halt_since() {
      return this.halt_since;
    }

    public @Nullable Integer tripstatus() {
      return this.tripstatus;
    }

    public @Nullable String Driver_Phone_number() {
      return this.Driver_Phone_number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order that Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], ETA);
          writer.writeString($responseFields[2], idle_since);
          writer.writeString($responseFields[3], halt_since);
          writer.writeInt($responseFields[4], tripstatus);
          writer.writeString($responseFields[5], Driver_Phone_number);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached in the same way as Data.toString; null fields appear as the text "null".
        $toString = "GetDetailsofTrips{"
          + "__typename=" + __typename + ", "
          + "ETA=" + ETA + ", "
          + "idle_since=" + idle_since + ", "
          + "halt_since=" + halt_since + ", "
          + "tripstatus=" + tripstatus + ", "
          + "Driver_Phone_number=" + Driver_Phone_number
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetDetailsofTrips) {
        GetDetailsofTrips that = (GetDetailsofTrips) o;
        // __typename is compared directly because the constructor guarantees it is not null; each
        // other field is compared in a null-safe way.
        return this.__typename.equals(that.__typename)
         && ((this.ETA == null) ? (that.ETA == null) : this.ETA.equals(that.ETA))
         && ((this.idle_since == null) ? (that.idle_since == null) : this.idle_since.equals(that.idle_since))
         && ((this.halt_since == null) ? (that.halt_since == null) : this.halt_since.equals(that.halt_since))
         && ((this.tripstatus == null) ? (that.tripstatus == null) : this.tripstatus.equals(that.tripstatus))
         && ((this.Driver_Phone_number == null) ? (that.Driver_Phone_number == null) : this.Driver_Phone_number.equals(that.Driver_Phone_number));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as
        // 0, so equal objects hash equally. Field order affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ETA == null) ? 0 : ETA.hashCode();
        h *= 1000003;
        h ^= (idle_since == null) ? 0 : idle_since.hashCode();
        h *= 1000003;
        h ^= (halt_since == null) ? 0 : halt_since.hashCode();
        h *= 1000003;
        h ^= (tripstatus == null) ? 0 : tripstatus.hashCode();
        h *= 1000003;
        h ^= (Driver_Phone_number == null) ? 0 : Driver_Phone_number.hashCode();
        // The hash is stored before the flag, for the same reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetDetailsofTrips> {
      @Override
      public GetDetailsofTrips map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, which is null when ETA is absent or null in the
        // response.
        final Integer ETA = reader.readInt($responseFields[1]);
        final String idle_since = reader.readString($responseFields[2]);
        final String halt_since = reader.readString($responseFields[3]);
        final Integer tripstatus = reader.readInt($responseFields[4]);
        final String Driver_Phone_number = reader.readString($responseFields[5]);
        // Builds the immutable value; a null __typename is rejected by the constructor.
        return new GetDetailsofTrips(__typename, ETA, idle_since, halt_since, tripstatus, Driver_Phone_number);
      }
    }
  }
}
