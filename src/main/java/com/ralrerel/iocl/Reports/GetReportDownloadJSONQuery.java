/*
 * Defines a GraphQL query operation for the Apollo client that asks for a report download payload
 * and turns the JSON reply into immutable value objects. Callers supply the variables through the
 * constructor or through Builder, and both paths check the required references for null. Variables
 * holds those values, exposes them as an ordered name-to-value map and writes the same values to
 * the request writer. Parsing hands the response source to SimpleOperationResponseParser, which
 * calls Data.Mapper, which in turn calls GetReportDownloadJSON.Mapper to read one nested object
 * with two string fields. The optional reportType and timezone travel as Input values and are sent
 * only when marked defined.
 */
package com.ralrerel.iocl.Reports;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class GetReportDownloadJSONQuery implements Query<GetReportDownloadJSONQuery.Data, GetReportDownloadJSONQuery.Data, GetReportDownloadJSONQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed literal and is not computed from
   * QUERY_DOCUMENT, so editing the query text leaves this value as it was.
   */
  public static final String OPERATION_ID = "a1ee6b6262106905783444a5bb9a1d8cf2b63a5f20049d0437f0fb3117683b37";

  /**
   * Minified once at class load. The variable names declared here must match the keys that
   * Variables puts in its map and passes to the marshaller. The selected fields (__typename, DATA)
   * must match GetReportDownloadJSON.$responseFields in the same order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getReportDownloadJSON($clientLoginId: Int!, $customReportName: String!, $uniqueIds: [String!]!, $start_ts: String!, $end_ts: String!, $category: Int!, $reportType: String, $timezone: String) {\n"
        + "  getReportDownloadJSON(clientLoginId: $clientLoginId, customReportName: $customReportName, uniqueIds: $uniqueIds, start_ts: $start_ts, end_ts: $end_ts, category: $category, reportType: $reportType, timezone: $timezone) {\n"
        + "    __typename\n"
        + "    DATA\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getReportDownloadJSON";
    }
  };

  private final Variables variables;

  /**
   * The two int variables are primitives and default to 0, so they are never null. reportType and
   * timezone must be Input objects, with Input.absent() for an omitted value rather than null, or
   * checkNotNull throws.
   */
  public GetReportDownloadJSONQuery(int clientLoginId, String customReportName,
      List<String> uniqueIds, String start_ts, String end_ts,
      int category, Input<String> reportType, Input<String> timezone) {
    Utils.checkNotNull(customReportName, "customReportName == null");
    Utils.checkNotNull(uniqueIds, "uniqueIds == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    Utils.checkNotNull(reportType, "reportType == null");
    Utils.checkNotNull(timezone, "timezone == null");
    variables = new Variables(clientLoginId, customReportName, uniqueIds, start_ts, end_ts, category, reportType, timezone);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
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

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The parser reads the JSON from the source, then uses responseFieldMapper() to build Data,
    // with the given adapters handling scalar values.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // This query uses only Int and String scalars, so the default adapters are passed.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Collects variables through chained setters. The ints stay 0 unless set, and build() checks
   * only the four required reference fields.
   */
  public static final class Builder {
    private int clientLoginId;

    private String customReportName;

    private List<String> uniqueIds;

    private String start_ts;

    private String end_ts;

    private int category;

    /**
     * Starts as absent, so a builder that never sets it leaves reportType out of the variables
     * entirely. Absent is different from a defined null.
     */
    private Input<String> reportType = Input.absent();

    private Input<String> timezone = Input.absent();

    Builder() {
    }

    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder customReportName(String customReportName) {
      this.customReportName = customReportName;
      return this;
    }

    public Builder uniqueIds(List<String> uniqueIds) {
      this.uniqueIds = uniqueIds;
      return this;
    }

    public Builder start_ts(String start_ts) {
      this.start_ts = start_ts;
      return this;
    }

    public Builder end_ts(String end_ts) {
      this.end_ts = end_ts;
      return this;
    }

    public Builder category(int category) {
      this.category = category;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when reportType is null, so an explicit
     * null is sent. To omit the variable, pass Input.absent() to reportTypeInput.
     */
    public Builder reportType(String reportType) {
      this.reportType = Input.fromNullable(reportType);
      return this;
    }

    public Builder timezone(String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    /**
     * Lets the caller choose between absent and defined directly. A null Input is rejected here,
     * when it is set, rather than later in build().
     */
    public Builder reportTypeInput(Input<String> reportType) {
      this.reportType = Utils.checkNotNull(reportType, "reportType == null");
      return this;
    }

    public Builder timezoneInput(Input<String> timezone) {
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
      return this;
    }

    /**
     * These checks repeat the constructor's checks so a missing required value fails in build().
     * reportType and timezone cannot be null here because they start absent and their setters
     * never store null.
     */
    public GetReportDownloadJSONQuery build() {
      Utils.checkNotNull(customReportName, "customReportName == null");
      Utils.checkNotNull(uniqueIds, "uniqueIds == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetReportDownloadJSONQuery(clientLoginId, customReportName, uniqueIds, start_ts, end_ts, category, reportType, timezone);
    }
  }

  /**
   * Immutable holder of the request variables. The map returned by valueMap() and the marshaller
   * must stay consistent with each other.
   */
  public static final class Variables extends Operation.Variables {
    private final int clientLoginId;

    private final String customReportName;

    private final List<String> uniqueIds;

    private final String start_ts;

    private final String end_ts;

    private final int category;

    private final Input<String> reportType;

    private final Input<String> timezone;

    /**
     * LinkedHashMap keeps insertion order, so the map lists entries in the order the query
     * declares its variables. It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int clientLoginId, String customReportName, List<String> uniqueIds,
        String start_ts, String end_ts, int category,
        Input<String> reportType, Input<String> timezone) {
      this.clientLoginId = clientLoginId;
      this.customReportName = customReportName;
      this.uniqueIds = uniqueIds;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.category = category;
      this.reportType = reportType;
      this.timezone = timezone;
      // The ints are autoboxed into the map. The uniqueIds list is stored by reference, so later
      // changes to the caller's list show through in both the map and the marshaller.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("customReportName", customReportName);
      this.valueMap.put("uniqueIds", uniqueIds);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
      this.valueMap.put("category", category);
      // Only defined inputs get a key. For example, with only the six required values set the map
      // has 6 entries, and with a defined timezone it has 7.
      if (reportType.defined) {
        this.valueMap.put("reportType", reportType.value);
      }
      if (timezone.defined) {
        this.valueMap.put("timezone", timezone.value);
      }
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public String customReportName() {
      return customReportName;
    }

    public List<String> uniqueIds() {
      return uniqueIds;
    }

    public String start_ts() {
      return start_ts;
    }

    public String end_ts() {
      return end_ts;
    }

    public int category() {
      return category;
    }

    public Input<String> reportType() {
      return reportType;
    }

    public Input<String> timezone() {
      return timezone;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map cannot be changed through this accessor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same values as valueMap, in the same order and with the same defined checks. A
      // change to one of the two must be made to the other.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("customReportName", customReportName);
          // The list writer is called back by the request writer, and the callback emits the items
          // in the list's iteration order.
          writer.writeList("uniqueIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each item is written as a string. An empty list writes an array with no items.
              for (String $item : uniqueIds) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString("start_ts", start_ts);
          writer.writeString("end_ts", end_ts);
          writer.writeInt("category", category);
          if (reportType.defined) {
            writer.writeString("reportType", reportType.value);
          }
          if (timezone.defined) {
            writer.writeString("timezone", timezone.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds exactly one field, the root object. Each argument refers to a query variable by name,
     * so the arguments must match the variable keys. The final true marks the field as nullable,
     * so getReportDownloadJSON may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getReportDownloadJSON", "getReportDownloadJSON", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "customReportName")
        .build())
        .put("uniqueIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueIds")
        .build())
        .put("start_ts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "start_ts")
        .build())
        .put("end_ts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "end_ts")
        .build())
        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "category")
        .build())
        .put("reportType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "reportType")
        .build())
        .put("timezone", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "timezone")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetReportDownloadJSON getReportDownloadJSON;

    /**
     * The three memo fields are filled lazily on first use. Two threads may both compute a value,
     * but both get the same result because the fields it is built from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetReportDownloadJSON getReportDownloadJSON) {
      this.getReportDownloadJSON = getReportDownloadJSON;
    }

    public GetReportDownloadJSON getReportDownloadJSON() {
      return this.getReportDownloadJSON;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getReportDownloadJSON != null ? getReportDownloadJSON.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getReportDownloadJSON=" + getReportDownloadJSON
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
        return ((this.getReportDownloadJSON == null) ? (that.getReportDownloadJSON == null) : this.getReportDownloadJSON.equals(that.getReportDownloadJSON));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed from the single field: h = 1 * 1000003 ^ fieldHash, with fieldHash 0
      // when the field is null. After the first call, the memoized flag makes later calls return
      // the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getReportDownloadJSON == null) ? 0 : getReportDownloadJSON.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created with this mapper and reused for each map call.
       */
      final GetReportDownloadJSON.Mapper getReportDownloadJSONFieldMapper = new GetReportDownloadJSON.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject reads the root field described by $responseFields[0] and passes a nested
        // reader to this callback. The callback hands off to the nested mapper.
        final GetReportDownloadJSON getReportDownloadJSON = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetReportDownloadJSON>() {
          @Override
          public GetReportDownloadJSON read(ResponseReader reader) {
            return getReportDownloadJSONFieldMapper.map(reader);
          }
        });
        return new Data(getReportDownloadJSON);
      }
    }
  }

  public static class GetReportDownloadJSON {
    /**
     * Index 0 (__typename) is non-nullable and index 1 (DATA) is nullable. The marshaller and the
     * Mapper both use these indices, so their order matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("DATA", "DATA", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String DATA;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetReportDownloadJSON(String __typename, String DATA) {
      // __typename is required, so a reply without it makes checkNotNull throw. DATA may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.DATA = DATA;
    }

    public String __typename() {
      return this.__typename;
    }

    public String DATA() {
      return this.DATA;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], DATA);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetReportDownloadJSON{"
          + "__typename=" + __typename + ", "
          + "DATA=" + DATA
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetReportDownloadJSON) {
        GetReportDownloadJSON that = (GetReportDownloadJSON) o;
        // __typename is never null after the constructor, so it is compared directly. DATA needs
        // the null-aware comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.DATA == null) ? (that.DATA == null) : this.DATA.equals(that.DATA));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Combines the two fields in order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // dataHash, with dataHash 0 when DATA is null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (DATA == null) ? 0 : DATA.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetReportDownloadJSON> {
      @Override
      public GetReportDownloadJSON map(ResponseReader reader) {
        // Reads fields by the same indices the marshaller writes. A null __typename from the
        // reader reaches the constructor and throws there.
        final String __typename = reader.readString($responseFields[0]);
        final String DATA = reader.readString($responseFields[1]);
        return new GetReportDownloadJSON(__typename, DATA);
      }
    }
  }
}
