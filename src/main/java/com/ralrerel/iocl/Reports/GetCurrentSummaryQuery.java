/*
 * Defines an Apollo GraphQL query that fetches the "Current Summary Report" for one client login,
 * unique id and time window, and turns the JSON reply into immutable value objects. A caller
 * builds the query either through the constructor or through Builder. Variables keeps the four
 * inputs and writes them as the GraphQL variables of the request. To read a reply, parse hands the
 * response to SimpleOperationResponseParser, which walks Data.Mapper, then Report.Mapper, then
 * CategoryThreeFields.Mapper. In each value class, the order of $responseFields has to match the
 * indices its marshaller and Mapper use, and toString and hashCode are cached after their first
 * call.
 */
package com.ralrerel.iocl.Reports;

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

public final class GetCurrentSummaryQuery implements Query<GetCurrentSummaryQuery.Data, GetCurrentSummaryQuery.Data, GetCurrentSummaryQuery.Variables> {
  /**
   * Constant returned unchanged by operationId(); the class never derives it from QUERY_DOCUMENT,
   * so the two can drift apart if only one is edited.
   */
  public static final String OPERATION_ID = "ea3bbd2c1892eb2c477a0fc9acec054c833508deec75c36f17e83376a574c062";

  /**
   * Only the four $-variables change per call; the report name, category 3, reportType null and
   * the timezone are fixed in the text. The alias "report" makes the reply key "report" rather
   * than "getReportPagination", which is the response name Data.$responseFields[0] reads.
   * Minifying runs once, at class load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getCurrentSummary($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Current Summary Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 3, reportType: null, timezone: \"Asia/Calcutta\") {\n"
        + "    categoryThreeFields {\n"
        + "      dayStartTime\n"
        + "      dayStartAddress\n"
        + "      currAddress\n"
        + "      batStatus\n"
        + "      currSpeed\n"
        + "      lastTrackTime\n"
        + "      distCoverToday\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * The same name appears after "query" in QUERY_DOCUMENT; the object is shared by every instance
   * and returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCurrentSummary";
    }
  };

  private final GetCurrentSummaryQuery.Variables variables;

  /**
   * Only the three String inputs are checked for null; clientLoginId is a primitive, so any int,
   * including 0, is accepted. A null string fails here, before Variables is built.
   */
  public GetCurrentSummaryQuery(int clientLoginId, String uniqueId, String start_ts,
      String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetCurrentSummaryQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCurrentSummaryQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is made on each call; SimpleOperationResponseParser uses it to turn the
   * reply's data object into Data.
   */
  @Override
  public ResponseFieldMapper<GetCurrentSummaryQuery.Data> responseFieldMapper() {
    return new GetCurrentSummaryQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands parsing to the library, which reads the reply through responseFieldMapper() and decodes
   * scalars with the given adapters.
   */
  @Override
  public Response<GetCurrentSummaryQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCurrentSummaryQuery.Data> parse(BufferedSource source) throws IOException {
    // All fields are Int, String, Boolean or Double, so the default adapters are enough and no
    // custom scalar mapping is needed.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed object is returned unchanged.
   */
  @Override
  public GetCurrentSummaryQuery.Data wrapData(GetCurrentSummaryQuery.Data data) {
    return data;
  }

  /**
   * Mutable and not checked until build(); a clientLoginId that was never set stays 0 and passes,
   * while a missing string fails in build().
   */
  public static final class Builder {
    private int clientLoginId;

    private String uniqueId;

    private String start_ts;

    private String end_ts;

    /**
     * Package-private, so code outside the package gets a Builder through
     * GetCurrentSummaryQuery.builder().
     */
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

    public Builder start_ts(String start_ts) {
      this.start_ts = start_ts;
      return this;
    }

    public Builder end_ts(String end_ts) {
      this.end_ts = end_ts;
      return this;
    }

    /**
     * Repeats the constructor's null checks so a failure points at the builder call; each build()
     * makes a new query from the current field values.
     */
    public GetCurrentSummaryQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetCurrentSummaryQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }

  /**
   * Keeps each input twice: in typed fields for the accessors and the marshaller, and in valueMap
   * for the generic Operation.Variables view. The two are filled once in the constructor and never
   * change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final int clientLoginId;

    private final String uniqueId;

    private final String start_ts;

    private final String end_ts;

    /**
     * The LinkedHashMap keeps insertion order, so valueMap() lists clientLoginId, uniqueId,
     * start_ts, end_ts in the order the query declares them. Being transient, it is skipped by
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int clientLoginId, String uniqueId, String start_ts,
        String end_ts) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      // The int is autoboxed to Integer before it goes into the Object-valued map.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public String uniqueId() {
      return uniqueId;
    }

    public String start_ts() {
      return start_ts;
    }

    public String end_ts() {
      return end_ts;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, not a copy; callers cannot change it through the
      // view.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The names written here have to match the $-variable names in QUERY_DOCUMENT exactly, or
      // the server will see those variables as missing.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("uniqueId", uniqueId);
          writer.writeString("start_ts", start_ts);
          writer.writeString("end_ts", end_ts);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: response key "report", server field
     * "getReportPagination", plus its arguments. Each entry with kind "Variable" refers by name to
     * a value in Variables; the other entries repeat the literals in the query text. The true flag
     * marks the field as optional, so a null report is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", "Current Summary Report")
        .put("uniqueId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueId")
        .build())
        .put("start_ts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "start_ts")
        .build())
        .put("end_ts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "end_ts")
        .build())
        .put("category", 3)
        .put("reportType", "null")
        .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Can be null when the server returns null for the report; the marshaller, toString, equals
     * and hashCode all allow for that.
     */
    final Report report;

    /**
     * Caches toString. It is volatile so a cached value is visible across threads; two threads may
     * both compute it, but they get the same string because every field is final.
     */
    private transient volatile String $toString;

    /**
     * The separate $hashCodeMemoized flag is needed because 0 is a valid hash and so cannot mean
     * "not yet computed".
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Report report) {
      this.report = report;
    }

    public Report report() {
      return this.report;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the report is missing instead of calling marshaller() on
          // a null object.
          writer.writeObject($responseFields[0], report != null ? report.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, which is valid only because Data and the nested objects it prints
      // are immutable.
      if ($toString == null) {
        $toString = "Data{"
          + "report=" + report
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
        // Two nulls count as equal; otherwise the nested Report.equals decides.
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003 and XORs in the field hash, so with a null report the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and reused for every read, which works because Report.Mapper
       * keeps no per-read state.
       */
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader sends the sub-object's reader to Report.Mapper, so each level of
        // the reply is parsed by its own class's mapper.
        final Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Report>() {
          @Override
          public Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new Data(report);
      }
    }
  }

  public static class Report {
    /**
     * Indices 0 to 3 are shared with the marshaller and the Mapper, so reordering this array means
     * changing both. Only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("categoryThreeFields", "categoryThreeFields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; it is then written as null and compared as null.
     */
    final CategoryThreeFields categoryThreeFields;

    final Boolean continue_flag;

    final String end_ts;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Report(CategoryThreeFields categoryThreeFields, Boolean continue_flag,
        String end_ts, String __typename) {
      this.categoryThreeFields = categoryThreeFields;
      this.continue_flag = continue_flag;
      this.end_ts = end_ts;
      // __typename is the one required field; a reply without it fails here, because the Mapper
      // passes it straight through.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public CategoryThreeFields categoryThreeFields() {
      return this.categoryThreeFields;
    }

    public Boolean continue_flag() {
      return this.continue_flag;
    }

    public String end_ts() {
      return this.end_ts;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object is written through its own marshaller, or as null when it is
          // missing.
          writer.writeObject($responseFields[0], categoryThreeFields != null ? categoryThreeFields.marshaller() : null);
          // The Boolean and the String are written as they are, including null.
          writer.writeBoolean($responseFields[1], continue_flag);
          writer.writeString($responseFields[2], end_ts);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Report{"
          + "categoryThreeFields=" + categoryThreeFields + ", "
          + "continue_flag=" + continue_flag + ", "
          + "end_ts=" + end_ts + ", "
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
      if (o instanceof Report) {
        Report that = (Report) o;
        // The optional fields use null-aware checks; __typename is compared directly because the
        // constructor guarantees it is not null.
        return ((this.categoryThreeFields == null) ? (that.categoryThreeFields == null) : this.categoryThreeFields.equals(that.categoryThreeFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in the same order as the constructor arguments, as h = (h *
        // 1000003) ^ fieldHash; swapping two fields would change the result even when the values
        // are the same.
        h *= 1000003;
        h ^= (categoryThreeFields == null) ? 0 : categoryThreeFields.hashCode();
        h *= 1000003;
        h ^= (continue_flag == null) ? 0 : continue_flag.hashCode();
        h *= 1000003;
        h ^= (end_ts == null) ? 0 : end_ts.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryThreeFields.Mapper categoryThreeFieldsFieldMapper = new CategoryThreeFields.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // The nested object is read first, to match index 0, and its parsing is handed to the
        // reused CategoryThreeFields mapper.
        final CategoryThreeFields categoryThreeFields = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CategoryThreeFields>() {
          @Override
          public CategoryThreeFields read(ResponseReader reader) {
            return categoryThreeFieldsFieldMapper.map(reader);
          }
        });
        // The remaining reads use indices 1 to 3 in array order; a missing optional value comes
        // back as null.
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final String end_ts = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryThreeFields, continue_flag, end_ts, __typename);
      }
    }
  }

  public static class CategoryThreeFields {
    /**
     * Eight fields, all optional except __typename. currSpeed and distCoverToday are read as
     * Double and the rest as String; indices 0 to 7 are shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("dayStartTime", "dayStartTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dayStartAddress", "dayStartAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currAddress", "currAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("batStatus", "batStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("currSpeed", "currSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastTrackTime", "lastTrackTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("distCoverToday", "distCoverToday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String dayStartTime;

    final String dayStartAddress;

    final String currAddress;

    final String batStatus;

    /**
     * Boxed Double, so a missing value stays null instead of turning into 0.0.
     */
    final Double currSpeed;

    final String lastTrackTime;

    /**
     * Boxed for the same reason as currSpeed: null marks a value the reply did not give.
     */
    final Double distCoverToday;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CategoryThreeFields(String dayStartTime, String dayStartAddress,
        String currAddress, String batStatus, Double currSpeed,
        String lastTrackTime, Double distCoverToday, String __typename) {
      this.dayStartTime = dayStartTime;
      this.dayStartAddress = dayStartAddress;
      this.currAddress = currAddress;
      this.batStatus = batStatus;
      this.currSpeed = currSpeed;
      this.lastTrackTime = lastTrackTime;
      this.distCoverToday = distCoverToday;
      // The only field checked in the constructor; the seven others accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String dayStartTime() {
      return this.dayStartTime;
    }

    public String dayStartAddress() {
      return this.dayStartAddress;
    }

    public String currAddress() {
      return this.currAddress;
    }

    public String batStatus() {
      return this.batStatus;
    }

    public Double currSpeed() {
      return this.currSpeed;
    }

    public String lastTrackTime() {
      return this.lastTrackTime;
    }

    public Double distCoverToday() {
      return this.distCoverToday;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order, 0 to 7, using writeDouble for the two numeric fields at indices
          // 4 and 6.
          writer.writeString($responseFields[0], dayStartTime);
          writer.writeString($responseFields[1], dayStartAddress);
          writer.writeString($responseFields[2], currAddress);
          writer.writeString($responseFields[3], batStatus);
          writer.writeDouble($responseFields[4], currSpeed);
          writer.writeString($responseFields[5], lastTrackTime);
          writer.writeDouble($responseFields[6], distCoverToday);
          writer.writeString($responseFields[7], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryThreeFields{"
          + "dayStartTime=" + dayStartTime + ", "
          + "dayStartAddress=" + dayStartAddress + ", "
          + "currAddress=" + currAddress + ", "
          + "batStatus=" + batStatus + ", "
          + "currSpeed=" + currSpeed + ", "
          + "lastTrackTime=" + lastTrackTime + ", "
          + "distCoverToday=" + distCoverToday + ", "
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
      if (o instanceof CategoryThreeFields) {
        CategoryThreeFields that = (CategoryThreeFields) o;
        // The Double fields are compared with Double.equals, which compares bit patterns: NaN
        // equals NaN, while 0.0 and -0.0 are not equal, unlike with ==.
        return ((this.dayStartTime == null) ? (that.dayStartTime == null) : this.dayStartTime.equals(that.dayStartTime))
         && ((this.dayStartAddress == null) ? (that.dayStartAddress == null) : this.dayStartAddress.equals(that.dayStartAddress))
         && ((this.currAddress == null) ? (that.currAddress == null) : this.currAddress.equals(that.currAddress))
         && ((this.batStatus == null) ? (that.batStatus == null) : this.batStatus.equals(that.batStatus))
         && ((this.currSpeed == null) ? (that.currSpeed == null) : this.currSpeed.equals(that.currSpeed))
         && ((this.lastTrackTime == null) ? (that.lastTrackTime == null) : this.lastTrackTime.equals(that.lastTrackTime))
         && ((this.distCoverToday == null) ? (that.distCoverToday == null) : this.distCoverToday.equals(that.distCoverToday))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same fold as Report.hashCode, applied over eight fields; null fields add 0 after the
        // multiply.
        h *= 1000003;
        h ^= (dayStartTime == null) ? 0 : dayStartTime.hashCode();
        h *= 1000003;
        h ^= (dayStartAddress == null) ? 0 : dayStartAddress.hashCode();
        h *= 1000003;
        h ^= (currAddress == null) ? 0 : currAddress.hashCode();
        h *= 1000003;
        h ^= (batStatus == null) ? 0 : batStatus.hashCode();
        h *= 1000003;
        // Double.hashCode comes from the value's bit pattern, so it agrees with the Double.equals
        // used in equals.
        h ^= (currSpeed == null) ? 0 : currSpeed.hashCode();
        h *= 1000003;
        h ^= (lastTrackTime == null) ? 0 : lastTrackTime.hashCode();
        h *= 1000003;
        h ^= (distCoverToday == null) ? 0 : distCoverToday.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CategoryThreeFields> {
      @Override
      public CategoryThreeFields map(ResponseReader reader) {
        // Reads each field by its index in $responseFields, 0 through 7, and passes all eight
        // values to the constructor, which rejects a null __typename.
        final String dayStartTime = reader.readString($responseFields[0]);
        final String dayStartAddress = reader.readString($responseFields[1]);
        final String currAddress = reader.readString($responseFields[2]);
        final String batStatus = reader.readString($responseFields[3]);
        final Double currSpeed = reader.readDouble($responseFields[4]);
        final String lastTrackTime = reader.readString($responseFields[5]);
        final Double distCoverToday = reader.readDouble($responseFields[6]);
        final String __typename = reader.readString($responseFields[7]);
        return new CategoryThreeFields(dayStartTime, dayStartAddress, currAddress, batStatus, currSpeed, lastTrackTime, distCoverToday, __typename);
      }
    }
  }
}
