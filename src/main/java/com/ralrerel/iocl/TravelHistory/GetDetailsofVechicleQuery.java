/*
 * Builds an Apollo GraphQL query that sends two variables, a client login id and a unique id, and
 * reads back one nullable object of trip details: an integer ETA and three string fields. Callers
 * create it with the constructor or through Builder, and both reject a null uniqueId. The Apollo
 * runtime reads queryDocument, variables and operationId to send the request, and calls parse,
 * which passes the response through Data.Mapper and then GetDetailsofTrips.Mapper. Each response
 * class keeps a static $responseFields array, and its mapper and marshaller index that array by
 * position. Response objects hold only final fields and build their toString and hashCode lazily,
 * once.
 */
package com.ralrerel.iocl.TravelHistory;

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

public final class GetDetailsofVechicleQuery implements Query<GetDetailsofVechicleQuery.Data, GetDetailsofVechicleQuery.Data, GetDetailsofVechicleQuery.Variables> {
  /**
   * Fixed identifier handed to the runtime through operationId(); nothing here derives it from
   * QUERY_DOCUMENT, so editing the query text does not change it.
   */
  public static final String OPERATION_ID =
      "ed77fc41b94911d84668176a30d61bbf20e8f1964d23f321164a60e775d0bbcb";

  /**
   * Minified once at class load. It selects the same five fields that
   * GetDetailsofTrips.$responseFields lists, so a new field must also be added there, in that
   * mapper and in that marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getDetailsofVechicle($clientLoginId: Int!, $uniqueId: String!) {\n"
        + "  getDetailsofTrips(clientLoginId: $clientLoginId, uniqueId: $uniqueId) {\n"
        + "    __typename\n"
        + "    ETA\n"
        + "    idle_since\n"
        + "    halt_since\n"
        + "    Driver_Phone_number\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); note it differs from getDetailsofTrips, the root field that the response
   * data is keyed by.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getDetailsofVechicle";
    }
  };

  private final GetDetailsofVechicleQuery.Variables variables;

  /**
   * The query declares uniqueId as String!, so a null is rejected here before any request is
   * built; clientLoginId is a primitive int and so always meets Int!.
   */
  public GetDetailsofVechicleQuery(int clientLoginId, String uniqueId) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    variables = new GetDetailsofVechicleQuery.Variables(clientLoginId, uniqueId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDetailsofVechicleQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to SimpleOperationResponseParser, which uses responseFieldMapper() to turn the
   * response into Data.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Falls back to the default scalar adapters; this query uses only built-in Int and String.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped type here, so there is nothing to convert.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Holds each value twice: in fields read by marshaller() and in valueMap for valueMap(). Being
   * transient keeps the map out of Java serialization.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final String uniqueId;

    Variables(int clientLoginId, String uniqueId) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      // LinkedHashMap keeps insertion order, so valueMap() lists clientLoginId before uniqueId.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("uniqueId", uniqueId);
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public String uniqueId() {
      return uniqueId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot modify it, but it is not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys must equal the $-variable names declared in QUERY_DOCUMENT, or the server
          // will not bind them.
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("uniqueId", uniqueId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable root field. Its argument map marks both arguments as kind Variable, so the
     * values come from Variables by name instead of being written into the field.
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

    final GetDetailsofTrips getDetailsofTrips;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetDetailsofTrips getDetailsofTrips) {
      this.getDetailsofTrips = getDetailsofTrips;
    }

    public GetDetailsofTrips getDetailsofTrips() {
      return this.getDetailsofTrips;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null getDetailsofTrips is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[0], getDetailsofTrips != null ? getDetailsofTrips.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built at most once per instance; volatile makes the cached string visible across threads.
      // A race only builds the same string twice.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getDetailsofTrips == null) ? (that.getDetailsofTrips == null) : this.getDetailsofTrips.equals(that.getDetailsofTrips));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash. For a null getDetailsofTrips the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDetailsofTrips == null) ? 0 : getDetailsofTrips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetDetailsofTrips.Mapper getDetailsofTripsFieldMapper = new GetDetailsofTrips.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is declared nullable, so a JSON null produces a Data holding null, and callers
        // must null-check getDetailsofTrips().
        final GetDetailsofTrips getDetailsofTrips = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDetailsofTrips>() {
          @Override
          public GetDetailsofTrips read(ResponseReader reader) {
            return getDetailsofTripsFieldMapper.map(reader);
          }
        });
        return new Data(getDetailsofTrips);
      }
    }
  }

  public static class GetDetailsofTrips {
    /**
     * Order matters: marshaller() and Mapper read positions 0 to 4. Only __typename (index 0) is
     * declared non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ETA", "ETA", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idle_since", "idle_since", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("halt_since", "halt_since", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Driver_Phone_number", "Driver_Phone_number", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer ETA;

    final String idle_since;

    final String halt_since;

    final String Driver_Phone_number;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetDetailsofTrips(String __typename, Integer ETA, String idle_since,
        String halt_since, String Driver_Phone_number) {
      // __typename is the only required field, and it is rejected if null. equals and hashCode
      // depend on this and call it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ETA = ETA;
      this.idle_since = idle_since;
      this.halt_since = halt_since;
      this.Driver_Phone_number = Driver_Phone_number;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer ETA() {
      return this.ETA;
    }

    public String idle_since() {
      return this.idle_since;
    }

    public String halt_since() {
      return this.halt_since;
    }

    public String Driver_Phone_number() {
      return this.Driver_Phone_number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // ETA is a boxed Integer, so an absent value is written as null.
          writer.writeInt($responseFields[1], ETA);
          writer.writeString($responseFields[2], idle_since);
          writer.writeString($responseFields[3], halt_since);
          writer.writeString($responseFields[4], Driver_Phone_number);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetDetailsofTrips{"
          + "__typename=" + __typename + ", "
          + "ETA=" + ETA + ", "
          + "idle_since=" + idle_since + ", "
          + "halt_since=" + halt_since + ", "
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
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other four fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.ETA == null) ? (that.ETA == null) : this.ETA.equals(that.ETA))
         && ((this.idle_since == null) ? (that.idle_since == null) : this.idle_since.equals(that.idle_since))
         && ((this.halt_since == null) ? (that.halt_since == null) : this.halt_since.equals(that.halt_since))
         && ((this.Driver_Phone_number == null) ? (that.Driver_Phone_number == null) : this.Driver_Phone_number.equals(that.Driver_Phone_number));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; int
        // overflow simply wraps. With all four optional fields null, h is 1000003, then (h ^
        // typenameHash) multiplied by 1000003 four more times.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ETA == null) ? 0 : ETA.hashCode();
        h *= 1000003;
        h ^= (idle_since == null) ? 0 : idle_since.hashCode();
        h *= 1000003;
        h ^= (halt_since == null) ? 0 : halt_since.hashCode();
        h *= 1000003;
        h ^= (Driver_Phone_number == null) ? 0 : Driver_Phone_number.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetDetailsofTrips> {
      @Override
      public GetDetailsofTrips map(ResponseReader reader) {
        // Reads follow the $responseFields indices. A missing __typename makes the constructor
        // below throw.
        final String __typename = reader.readString($responseFields[0]);
        final Integer ETA = reader.readInt($responseFields[1]);
        final String idle_since = reader.readString($responseFields[2]);
        final String halt_since = reader.readString($responseFields[3]);
        final String Driver_Phone_number = reader.readString($responseFields[4]);
        return new GetDetailsofTrips(__typename, ETA, idle_since, halt_since, Driver_Phone_number);
      }
    }
  }

  /**
   * The int field defaults to 0, so build() sends clientLoginId 0 if it was never set. Only
   * uniqueId is checked.
   */
  public static final class Builder {
    private int clientLoginId;

    private String uniqueId;

    Builder() {
    }

    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public GetDetailsofVechicleQuery build() {
      // Rejects a missing uniqueId before constructing; the constructor repeats the same check.
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      return new GetDetailsofVechicleQuery(clientLoginId, uniqueId);
    }
  }
}
