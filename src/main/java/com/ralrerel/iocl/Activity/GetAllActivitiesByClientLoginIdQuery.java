/*
 * Builds and parses one GraphQL query that fetches a client's activities by login id, with an
 * optional period and optional time bounds, for the Apollo client runtime. Callers fill a Builder
 * (or call the constructor), which creates an immutable Variables object; Variables provides both
 * a map view and a marshaller that writes the request arguments. parse hands the response bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper(). Data.Mapper then reads the
 * result array and delegates each element to GetAllActivitiesByClientLoginId.Mapper. Every
 * response object is immutable and caches its toString and hashCode after first use.
 */
package com.ralrerel.iocl.Activity;

import com.apollographql.apollo.api.Input;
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
import com.ralrerel.iocl.type.Period;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class GetAllActivitiesByClientLoginIdQuery implements Query<GetAllActivitiesByClientLoginIdQuery.Data, GetAllActivitiesByClientLoginIdQuery.Data, GetAllActivitiesByClientLoginIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this query reports the same
   * identifier.
   */
  public static final String OPERATION_ID = "01b6459b95e9b76e800a40bad799b6b051b29c9f58364fce97ad90b6dc57115d";

  /**
   * Minified once when the class loads. The selected field names must match the $responseFields
   * tables in Data and GetAllActivitiesByClientLoginId, because the mappers read the response by
   * those names. __typename is requested because the item constructor rejects a null value for it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAllActivitiesByClientLoginId($clientLoginId: Int!, $period: period, $fromTs: String, $toTs: String) {\n"
        + "  getAllActivitiesByClientLoginId(clientLoginId: $clientLoginId, period: $period, fromTs: $fromTs, toTs: $toTs) {\n"
        + "    uniqueId\n"
        + "    vehicleNumber\n"
        + "    fromTs\n"
        + "    toTs\n"
        + "    activity_completed\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllActivitiesByClientLoginId";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object.
   */
  private final GetAllActivitiesByClientLoginIdQuery.Variables variables;

  /**
   * clientLoginId is a primitive, so it is always sent. Each optional argument arrives wrapped in
   * an Input, and the wrappers themselves must be non-null.
   */
  public GetAllActivitiesByClientLoginIdQuery(int clientLoginId, Input<Period> period,
      Input<String> fromTs, Input<String> toTs) {
    Utils.checkNotNull(period, "period == null");
    Utils.checkNotNull(fromTs, "fromTs == null");
    Utils.checkNotNull(toTs, "toTs == null");
    // Built only after the three null checks pass, so Variables can read .defined on every wrapper
    // without further checks.
    variables = new GetAllActivitiesByClientLoginIdQuery.Variables(clientLoginId, period, fromTs, toTs);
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
  public GetAllActivitiesByClientLoginIdQuery.Data wrapData(GetAllActivitiesByClientLoginIdQuery.Data data) {
    return data;
  }

  @Override
  public GetAllActivitiesByClientLoginIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAllActivitiesByClientLoginIdQuery.Data> responseFieldMapper() {
    // Each call returns a fresh mapper. That mapper creates one item mapper and reuses it for
    // every element of the list.
    return new GetAllActivitiesByClientLoginIdQuery.Data.Mapper();
  }

  public static GetAllActivitiesByClientLoginIdQuery.Builder builder() {
    return new GetAllActivitiesByClientLoginIdQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The parser reads the JSON from source and maps the data section through
    // responseFieldMapper(), using the given adapters for scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // The default adapters are used because the response holds only String and Boolean fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the four arguments and exposes them in two forms: valueMap() as plain values and
   * marshaller() for writing the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is fixed by the constructor as clientLoginId, period, fromTs, toTs. The map
     * holds only arguments whose Input is defined. transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final Input<Period> period;

    private final Input<String> fromTs;

    private final Input<String> toTs;

    Variables(int clientLoginId, Input<Period> period, Input<String> fromTs,
        Input<String> toTs) {
      this.clientLoginId = clientLoginId;
      this.period = period;
      this.fromTs = fromTs;
      this.toTs = toTs;
      // Always present, since an int cannot be absent. The value is autoboxed to Integer.
      this.valueMap.put("clientLoginId", clientLoginId);
      // An absent Input leaves the key out of the map. A defined Input whose value is null stores
      // the key with a null value. In this map, period keeps the Period object itself rather than
      // its raw string.
      if (period.defined) {
        this.valueMap.put("period", period.value);
      }
      if (fromTs.defined) {
        this.valueMap.put("fromTs", fromTs.value);
      }
      if (toTs.defined) {
        this.valueMap.put("toTs", toTs.value);
      }
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public Input<Period> period() {
      return period;
    }

    public Input<String> fromTs() {
      return fromTs;
    }

    public Input<String> toTs() {
      return toTs;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the same map, so callers cannot add or remove arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys, in the same order and under the same defined checks, as the
      // constructor uses to fill valueMap. The difference is that period is sent as its raw string
      // value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientLoginId", clientLoginId);
          if (period.defined) {
            // The null test avoids calling rawValue() on a defined but null period; that case is
            // written as an explicit null.
            writer.writeString("period", period.value != null ? period.value.rawValue() : null);
          }
          if (fromTs.defined) {
            writer.writeString("fromTs", fromTs.value);
          }
          if (toTs.defined) {
            writer.writeString("toTs", toTs.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: a single non-null list field holding the activity records.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map binds each field argument to the Variables key of the same name. These
     * names must stay in step with Variables and QUERY_DOCUMENT. The false flag marks the list as
     * non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getAllActivitiesByClientLoginId", "getAllActivitiesByClientLoginId", new UnmodifiableMapBuilder<String, Object>(4)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("period", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "period")
        .build())
        .put("fromTs", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fromTs")
        .build())
        .put("toTs", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toTs")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored without copying, so the cached toString and hashCode assume the list is not changed
     * after construction.
     */
    final List<GetAllActivitiesByClientLoginId> getAllActivitiesByClientLoginId;

    /**
     * Built lazily by toString(). volatile lets other threads see the cached string. Two threads
     * may both build it, but they produce equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode because 0 is a legitimate hash value and cannot serve as a "not
     * yet computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null list throws at once. An empty list is accepted and means no activities.
     */
    public Data(List<GetAllActivitiesByClientLoginId> getAllActivitiesByClientLoginId) {
      this.getAllActivitiesByClientLoginId = Utils.checkNotNull(getAllActivitiesByClientLoginId, "getAllActivitiesByClientLoginId == null");
    }

    public List<GetAllActivitiesByClientLoginId> getAllActivitiesByClientLoginId() {
      return this.getAllActivitiesByClientLoginId;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under field 0 and delegates each element to that element's own
          // marshaller.
          writer.writeList($responseFields[0], getAllActivitiesByClientLoginId, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetAllActivitiesByClientLoginId $item : (List<GetAllActivitiesByClientLoginId>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "getAllActivitiesByClientLoginId=" + getAllActivitiesByClientLoginId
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
        // Two Data objects are equal when their lists are equal. List.equals compares elements in
        // order using the item equals below.
        return this.getAllActivitiesByClientLoginId.equals(that.getAllActivitiesByClientLoginId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes with the same multiply-then-xor step as the item class. Example: h = (1 * 1000003)
        // ^ list.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= getAllActivitiesByClientLoginId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Stateless, so a single instance serves every element of the array.
       */
      final GetAllActivitiesByClientLoginId.Mapper getAllActivitiesByClientLoginIdFieldMapper = new GetAllActivitiesByClientLoginId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the JSON array. Each element is read as an object and converted by the
        // shared item mapper.
        final List<GetAllActivitiesByClientLoginId> getAllActivitiesByClientLoginId = reader.readList($responseFields[0], new ResponseReader.ListReader<GetAllActivitiesByClientLoginId>() {
          @Override
          public GetAllActivitiesByClientLoginId read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllActivitiesByClientLoginId>() {
              @Override
              public GetAllActivitiesByClientLoginId read(ResponseReader reader) {
                return getAllActivitiesByClientLoginIdFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getAllActivitiesByClientLoginId);
      }
    }
  }

  /**
   * One activity record, whose fields mirror the selection set in QUERY_DOCUMENT.
   */
  public static class GetAllActivitiesByClientLoginId {
    /**
     * Positions 0 to 5 are used directly by both marshaller() and Mapper, so reordering this array
     * without updating them would pair values with the wrong field. Every entry is declared
     * non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("uniqueId", "uniqueId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fromTs", "fromTs", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("toTs", "toTs", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("activity_completed", "activity_completed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String uniqueId;

    final String vehicleNumber;

    final String fromTs;

    final String toTs;

    final boolean activity_completed;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each String argument is null-checked, so a response missing any of these fields fails here.
     * activity_completed is a primitive and needs no check.
     */
    public GetAllActivitiesByClientLoginId(String uniqueId, String vehicleNumber,
        String fromTs, String toTs, boolean activity_completed,
        String __typename) {
      this.uniqueId = Utils.checkNotNull(uniqueId, "uniqueId == null");
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.fromTs = Utils.checkNotNull(fromTs, "fromTs == null");
      this.toTs = Utils.checkNotNull(toTs, "toTs == null");
      this.activity_completed = activity_completed;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String uniqueId() {
      return this.uniqueId;
    }

    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    public String fromTs() {
      return this.fromTs;
    }

    public String toTs() {
      return this.toTs;
    }

    public boolean activity_completed() {
      return this.activity_completed;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order as $responseFields.
          writer.writeString($responseFields[0], uniqueId);
          writer.writeString($responseFields[1], vehicleNumber);
          writer.writeString($responseFields[2], fromTs);
          writer.writeString($responseFields[3], toTs);
          writer.writeBoolean($responseFields[4], activity_completed);
          writer.writeString($responseFields[5], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. Since all fields are final, the cached string stays
      // accurate.
      if ($toString == null) {
        $toString = "GetAllActivitiesByClientLoginId{"
          + "uniqueId=" + uniqueId + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "fromTs=" + fromTs + ", "
          + "toTs=" + toTs + ", "
          + "activity_completed=" + activity_completed + ", "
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
      if (o instanceof GetAllActivitiesByClientLoginId) {
        GetAllActivitiesByClientLoginId that = (GetAllActivitiesByClientLoginId) o;
        // Compares every field. activity_completed uses == because it is a primitive.
        return this.uniqueId.equals(that.uniqueId)
         && this.vehicleNumber.equals(that.vehicleNumber)
         && this.fromTs.equals(that.fromTs)
         && this.toTs.equals(that.toTs)
         && this.activity_completed == that.activity_completed
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field in declaration order: multiply by 1000003, then xor in that field's hash.
        // Boolean.valueOf contributes 1231 for true and 1237 for false. Equal field values
        // therefore always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= uniqueId.hashCode();
        h *= 1000003;
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= fromTs.hashCode();
        h *= 1000003;
        h ^= toTs.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(activity_completed).hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        // The value is stored before the flag is set, so a thread that sees the flag set reads the
        // finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllActivitiesByClientLoginId> {
      @Override
      public GetAllActivitiesByClientLoginId map(ResponseReader reader) {
        // Each field is read by its index in $responseFields. The name stored at that index
        // selects the JSON key.
        final String uniqueId = reader.readString($responseFields[0]);
        final String vehicleNumber = reader.readString($responseFields[1]);
        final String fromTs = reader.readString($responseFields[2]);
        final String toTs = reader.readString($responseFields[3]);
        final boolean activity_completed = reader.readBoolean($responseFields[4]);
        final String __typename = reader.readString($responseFields[5]);
        // The constructor rejects any null string, so a missing field aborts mapping of the whole
        // response.
        return new GetAllActivitiesByClientLoginId(uniqueId, vehicleNumber, fromTs, toTs, activity_completed, __typename);
      }
    }
  }

  /**
   * Builder to create an instance of {@link GetAllActivitiesByClientLoginIdQuery}.
   */
  public static final class Builder {
    /**
     * Defaults to 0 when clientLoginId(...) is never called. build() does not check whether it was
     * set.
     */
    private int clientLoginId;

    /**
     * Starts absent, so the argument is left out of the request unless a setter replaces it.
     */
    private Input<Period> period = Input.absent();

    private Input<String> fromTs = Input.absent();

    private Input<String> toTs = Input.absent();

    Builder() {
    }

    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder period(Period period) {
      // Wraps the plain value with Input.fromNullable. Use periodInput to pass a prepared Input,
      // including Input.absent().
      this.period = Input.fromNullable(period);
      return this;
    }

    public Builder fromTs(String fromTs) {
      this.fromTs = Input.fromNullable(fromTs);
      return this;
    }

    public Builder toTs(String toTs) {
      this.toTs = Input.fromNullable(toTs);
      return this;
    }

    /**
     * Sets {@link Input} field for {@code period}.
     */
    public Builder periodInput(Input<Period> period) {
      // A null wrapper is rejected here, when it is set, rather than later in build().
      this.period = Utils.checkNotNull(period, "period == null");
      return this;
    }

    /**
     * Sets {@link Input} field for {@code fromTs}.
     */
    public Builder fromTsInput(Input<String> fromTs) {
      this.fromTs = Utils.checkNotNull(fromTs, "fromTs == null");
      return this;
    }

    /**
     * Sets {@link Input} field for {@code toTs}.
     */
    public Builder toTsInput(Input<String> toTs) {
      this.toTs = Utils.checkNotNull(toTs, "toTs == null");
      return this;
    }

    public GetAllActivitiesByClientLoginIdQuery build() {
      // Passes the builder's current values. The query constructor repeats the null checks on the
      // wrappers.
      return new GetAllActivitiesByClientLoginIdQuery(clientLoginId, period, fromTs, toTs);
    }
  }
}
