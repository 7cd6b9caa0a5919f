/*
 * Defines an Apollo GraphQL query that asks the server for the field getReportPagination, aliased
 * as report, together with its nested categoryThreeFields object and four top-level scalars. A
 * caller fills in nine arguments through the constructor or the Builder, and these are frozen into
 * a Variables object. Variables exposes the arguments both as an ordered map and as a marshaller
 * that writes them into the request. A response is parsed by parse, which runs Data.Mapper, then
 * Report.Mapper, then CategoryThreeFields.Mapper, each reading fields by index from its own
 * $responseFields array. The marshallers write back through the same arrays in the same index
 * order, and the result objects are immutable and cache their toString and hashCode.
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
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetConsolidatedReportQuery implements Query<GetConsolidatedReportQuery.Data, GetConsolidatedReportQuery.Data, GetConsolidatedReportQuery.Variables> {
  /**
   * Opaque identifier handed to Apollo through operationId(); it is a literal constant and is not
   * computed from QUERY_DOCUMENT at runtime, so editing the document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "b0c5fa17a82f97aebb25b920d60ee56398920b83f7b4a5ff2e45bcbd7fd80055";

  /**
   * Minified once at class load; the document declares nine variables, and only reportType and
   * previousDist lack the "!" that makes a variable required, which is why they are the only
   * Input-wrapped arguments below; the root field is aliased as report, the response key
   * Data.$responseFields reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getConsolidatedReport($clientLoginId: Int!, $customReportName: String!, $uniqueId: String!, $start_ts: String!, $end_ts: String!, $category: Int!, $reportType: String, $timezone: String!, $previousDist: Float) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: $customReportName, uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: $category, reportType: $reportType, timezone: $timezone, previousDist: $previousDist) {\n"
        + "    categoryThreeFields {\n"
        + "      startTime\n"
        + "      startAddress\n"
        + "      endTime\n"
        + "      endAddress\n"
        + "      totalDist\n"
        + "      totalRunningTime\n"
        + "      totalHaltTime\n"
        + "      totalHaCount\n"
        + "      totalHbCount\n"
        + "      totalIdlingTime\n"
        + "      avgSpeed\n"
        + "      maxSpeed\n"
        + "      totalIdlingTime\n"
        + "      totalOsDist\n"
        + "      Number_of_halts\n"
        + "      totalScore\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    previousDist\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared anonymous instance returned by name(); its string matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getConsolidatedReport";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so every request made
   * with this query instance carries the same arguments.
   */
  private final GetConsolidatedReportQuery.Variables variables;

  /**
   * The two int arguments cannot be null and are not checked; the two Input wrappers must
   * themselves be non-null even when they carry no value, so pass Input.absent() to leave an
   * optional variable out; any null throws NullPointerException with the quoted message before
   * Variables is created.
   */
  public GetConsolidatedReportQuery(final int clientLoginId, final @NotNull String customReportName,
      final @NotNull String uniqueId, final @NotNull String start_ts, final @NotNull String end_ts,
      final int category, final @NotNull Input<String> reportType, final @NotNull String timezone,
      final @NotNull Input<Double> previousDist) {
    Utils.checkNotNull(customReportName, "customReportName == null");
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    Utils.checkNotNull(reportType, "reportType == null");
    Utils.checkNotNull(timezone, "timezone == null");
    Utils.checkNotNull(previousDist, "previousDist == null");
    variables = new GetConsolidatedReportQuery.Variables(clientLoginId, customReportName, uniqueId, start_ts, end_ts, category, reportType, timezone, previousDist);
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
  public GetConsolidatedReportQuery.Data wrapData(GetConsolidatedReportQuery.Data data) {
    return data;
  }

  @Override
  public GetConsolidatedReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetConsolidatedReportQuery.Data> responseFieldMapper() {
    return new GetConsolidatedReportQuery.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so code in other packages obtains a Builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetConsolidatedReportQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<GetConsolidatedReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable collector of arguments; each setter returns this so calls chain, and build() may be
   * called more than once, each time creating a new query from the current values.
   */
  public static final class Builder {
    /**
     * Defaults to 0 when the setter is never called, and build() does not check it, so an unset
     * clientLoginId is sent as 0; category behaves the same way.
     */
    private int clientLoginId;

    private @NotNull String customReportName;

    private @NotNull String uniqueId;

    private @NotNull String start_ts;

    private @NotNull String end_ts;

    private int category;

    /**
     * Starts absent: if neither reportType setter is called, the variable is left out of valueMap
     * and of the marshalled request instead of being sent as null.
     */
    private @NotNull Input<String> reportType = Input.absent();

    private @NotNull String timezone;

    /**
     * Starts absent for the same reason as reportType, so an unset previousDist is not sent at
     * all.
     */
    private @NotNull Input<Double> previousDist = Input.absent();

    Builder() {
    }

    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder customReportName(@NotNull String customReportName) {
      this.customReportName = customReportName;
      return this;
    }

    public Builder uniqueId(@NotNull String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Builder start_ts(@NotNull String start_ts) {
      this.start_ts = start_ts;
      return this;
    }

    public Builder end_ts(@NotNull String end_ts) {
      this.end_ts = end_ts;
      return this;
    }

    public Builder category(int category) {
      this.category = category;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so reportType(null)
     * sends an explicit null, whereas never calling this setter omits the variable.
     */
    public Builder reportType(@Nullable String reportType) {
      this.reportType = Input.fromNullable(reportType);
      return this;
    }

    public Builder timezone(@NotNull String timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * Same rule as reportType: previousDist(null) yields a defined Input holding null, and the
     * variable is then sent as null instead of being omitted.
     */
    public Builder previousDist(@Nullable Double previousDist) {
      this.previousDist = Input.fromNullable(previousDist);
      return this;
    }

    /**
     * Takes an Input directly so a caller can set Input.absent() again after a value was given; a
     * null Input is rejected at once rather than at build time.
     */
    public Builder reportTypeInput(@NotNull Input<String> reportType) {
      this.reportType = Utils.checkNotNull(reportType, "reportType == null");
      return this;
    }

    public Builder previousDistInput(@NotNull Input<Double> previousDist) {
      this.previousDist = Utils.checkNotNull(previousDist, "previousDist == null");
      return this;
    }

    /**
     * Only the five String fields need a check here, because the Input fields start as absent and
     * their setters never store null; the query constructor then runs its own null checks again.
     */
    public GetConsolidatedReportQuery build() {
      Utils.checkNotNull(customReportName, "customReportName == null");
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      Utils.checkNotNull(timezone, "timezone == null");
      return new GetConsolidatedReportQuery(clientLoginId, customReportName, uniqueId, start_ts, end_ts, category, reportType, timezone, previousDist);
    }
  }

  /**
   * Immutable holder of the arguments; valueMap and the marshaller must list the same names and
   * apply the same rule for optional values, or the map and the serialized request will disagree.
   */
  public static final class Variables extends Operation.Variables {
    private final int clientLoginId;

    private final @NotNull String customReportName;

    private final @NotNull String uniqueId;

    private final @NotNull String start_ts;

    private final @NotNull String end_ts;

    private final int category;

    private final @NotNull Input<String> reportType;

    private final @NotNull String timezone;

    private final @NotNull Input<Double> previousDist;

    /**
     * A LinkedHashMap keeps insertion order, so iterating valueMap yields the variables in the
     * order they are declared in QUERY_DOCUMENT; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(final int clientLoginId, final @NotNull String customReportName,
        final @NotNull String uniqueId, final @NotNull String start_ts, final @NotNull String end_ts,
        final int category, final @NotNull Input<String> reportType, final @NotNull String timezone,
        final @NotNull Input<Double> previousDist) {
      this.clientLoginId = clientLoginId;
      this.customReportName = customReportName;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.category = category;
      this.reportType = reportType;
      this.timezone = timezone;
      this.previousDist = previousDist;
      // The int arguments are autoboxed to Integer when stored in the map.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("customReportName", customReportName);
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
      this.valueMap.put("category", category);
      // Only a defined Input enters the map: Input.absent() leaves the key out entirely, while
      // Input.fromNullable(null) adds the key "reportType" with a null value.
      if (reportType.defined) {
        this.valueMap.put("reportType", reportType.value);
      }
      this.valueMap.put("timezone", timezone);
      // Same defined check as reportType: for example previousDist built from 12.5 stores 12.5
      // under "previousDist", and an absent Input adds no key.
      if (previousDist.defined) {
        this.valueMap.put("previousDist", previousDist.value);
      }
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public @NotNull String customReportName() {
      return customReportName;
    }

    public @NotNull String uniqueId() {
      return uniqueId;
    }

    public @NotNull String start_ts() {
      return start_ts;
    }

    public @NotNull String end_ts() {
      return end_ts;
    }

    public int category() {
      return category;
    }

    public @NotNull Input<String> reportType() {
      return reportType;
    }

    public @NotNull String timezone() {
      return timezone;
    }

    public @NotNull Input<Double> previousDist() {
      return previousDist;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map rather than a copy, so attempts to modify it
      // throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The anonymous marshaller reads this Variables object's fields each time marshal runs and
      // writes them in the same order and under the same optional rule as valueMap; previousDist
      // is written with writeDouble because the query declares it as Float.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("customReportName", customReportName);
          writer.writeString("uniqueId", uniqueId);
          writer.writeString("start_ts", start_ts);
          writer.writeString("end_ts", end_ts);
          writer.writeInt("category", category);
          if (reportType.defined) {
            writer.writeString("reportType", reportType.value);
          }
          writer.writeString("timezone", timezone);
          if (previousDist.defined) {
            writer.writeDouble("previousDist", previousDist.value);
          }
        }
      };
    }
  }

  /**
   * Root of a parsed response; it holds a single report field, which is null when the server
   * returns no report.
   */
  public static class Data implements Operation.Data {
    /**
     * The only entry describes the response key report for the server field getReportPagination;
     * each of its nine arguments is recorded as a Variable reference by name, so Apollo fills in
     * the values from Variables at runtime, and true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(9)
          .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clientLoginId")
          .build())
          .put("customReportName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "customReportName")
          .build())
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
          .put("previousDist", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "previousDist")
          .build())
        .build()
      , true, Collections.<ResponseField.Condition>emptyList())
    };

    final Report report;

    /**
     * The three memo fields cache toString and hashCode; since every data field is final the
     * cached values cannot go stale, and two threads racing on the first call simply compute the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(final Report report) {
      this.report = report;
    }

    public Report report() {
      return this.report;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes report back under the same ResponseField it was read from, delegating to Report's
      // own marshaller, or writing null when report is null.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], report != null ? report.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      // Two Data objects are equal when both report fields are null or when the reports are equal
      // by Report.equals.
      if (o instanceof GetConsolidatedReportQuery.Data) {
        GetConsolidatedReportQuery.Data that = (GetConsolidatedReportQuery.Data) o;
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null report the result is 1 * 1000003 = 1000003 XOR 0 = 1000003; $hashCode is
      // written before the volatile flag, so a thread that sees the flag set also sees the stored
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Report.Mapper for its whole life and reuses it for each response it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<GetConsolidatedReportQuery.Data> {
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public GetConsolidatedReportQuery.Data map(ResponseReader reader) {
        // readObject passes the nested object's reader to this callback, which builds the Report
        // through the shared Report.Mapper.
        final Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Report>() {
          @Override
          public Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new GetConsolidatedReportQuery.Data(report);
      }
    }
  }

  /**
   * Maps the report object: the nested categoryThreeFields plus continue_flag, previousDist,
   * end_ts and __typename.
   */
  public static class Report {
    /**
     * The mapper reads and the marshaller writes by index 0 to 4, so inserting or reordering an
     * entry requires changing both; __typename alone is marked non-nullable with false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("categoryThreeFields", "categoryThreeFields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("previousDist", "previousDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Every field except __typename may be null, because each is declared optional in
     * $responseFields and uses a boxed or reference type.
     */
    final CategoryThreeFields categoryThreeFields;

    final Boolean continue_flag;

    final Double previousDist;

    final String end_ts;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is validated: a response without it makes checkNotNull throw
     * NullPointerException while the Report is being built.
     */
    public Report(final CategoryThreeFields categoryThreeFields, final Boolean continue_flag,
        final Double previousDist, final String end_ts, final @NotNull String __typename) {
      this.categoryThreeFields = categoryThreeFields;
      this.continue_flag = continue_flag;
      this.previousDist = previousDist;
      this.end_ts = end_ts;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public CategoryThreeFields categoryThreeFields() {
      return this.categoryThreeFields;
    }

    public Boolean continue_flag() {
      return this.continue_flag;
    }

    public Double previousDist() {
      return this.previousDist;
    }

    public String end_ts() {
      return this.end_ts;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the five fields in the same index order the mapper reads them, delegating the
      // nested object to its own marshaller or writing null.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], categoryThreeFields != null ? categoryThreeFields.marshaller() : null);
          writer.writeBoolean($responseFields[1], continue_flag);
          writer.writeDouble($responseFields[2], previousDist);
          writer.writeString($responseFields[3], end_ts);
          writer.writeString($responseFields[4], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built once, on first call; the nested object contributes its own cached toString output.
      if ($toString == null) {
        $toString = "Report{"
          + "categoryThreeFields=" + categoryThreeFields + ", "
          + "continue_flag=" + continue_flag + ", "
          + "previousDist=" + previousDist + ", "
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
      // Each nullable field is compared null-safely; Double.equals compares bit patterns, so NaN
      // equals NaN and 0.0 is not equal to -0.0; __typename needs no null check since the
      // constructor forbids null.
      if (o instanceof Report) {
        Report that = (Report) o;
        return ((this.categoryThreeFields == null) ? (that.categoryThreeFields == null) : this.categoryThreeFields.equals(that.categoryThreeFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.previousDist == null) ? (that.previousDist == null) : this.previousDist.equals(that.previousDist))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003, letting int overflow wrap, then XORs in the next field's
      // hash, so field order matters and swapping two fields' values usually changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (categoryThreeFields == null) ? 0 : categoryThreeFields.hashCode();
        h *= 1000003;
        h ^= (continue_flag == null) ? 0 : continue_flag.hashCode();
        h *= 1000003;
        h ^= (previousDist == null) ? 0 : previousDist.hashCode();
        h *= 1000003;
        h ^= (end_ts == null) ? 0 : end_ts.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single CategoryThreeFields.Mapper that is reused for every report it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryThreeFields.Mapper categoryThreeFieldsFieldMapper = new CategoryThreeFields.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // The nested object is read first because it sits at index 0; its reader is handed to the
        // CategoryThreeFields mapper through the callback.
        final CategoryThreeFields categoryThreeFields = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CategoryThreeFields>() {
          @Override
          public CategoryThreeFields read(ResponseReader reader) {
            return categoryThreeFieldsFieldMapper.map(reader);
          }
        });
        // Boxed return types let a JSON null come through as a Java null instead of a default
        // value.
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final Double previousDist = reader.readDouble($responseFields[2]);
        final String end_ts = reader.readString($responseFields[3]);
        // If __typename is missing, the read yields null and the constructor below throws.
        final String __typename = reader.readString($responseFields[4]);
        return new Report(categoryThreeFields, continue_flag, previousDist, end_ts, __typename);
      }
    }
  }

  /**
   * Flat object of sixteen scalar fields: four strings, seven doubles, four integers and
   * __typename, all read and written by index.
   */
  public static class CategoryThreeFields {
    /**
     * Indexes 0 to 3 are strings, 4 to 6 and 9 to 12 are doubles, 7, 8, 13 and 14 are integers,
     * and 15 is the non-nullable __typename; the mapper and marshaller both depend on this exact
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAddress", "startAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAddress", "endAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDist", "totalDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalRunningTime", "totalRunningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalHaltTime", "totalHaltTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHaCount", "totalHaCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHbCount", "totalHbCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalIdlingTime", "totalIdlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("maxSpeed", "maxSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOsDist", "totalOsDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Number_of_halts", "Number_of_halts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalScore", "totalScore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The time and address values are kept as the raw strings received, with no parsing or
     * conversion done here.
     */
    final String startTime;

    final String startAddress;

    final String endTime;

    final String endAddress;

    final Double totalDist;

    final Double totalRunningTime;

    final Double totalHaltTime;

    final Integer totalHaCount;

    final Integer totalHbCount;

    final Double totalIdlingTime;

    final Double avgSpeed;

    final Double maxSpeed;

    final Double totalOsDist;

    final Integer Number_of_halts;

    final Integer totalScore;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters are positional, and only __typename is checked for null; every other value is
     * stored as given.
     */
    public CategoryThreeFields(final String startTime, final String startAddress,
        final String endTime, final String endAddress, final Double totalDist,
        final Double totalRunningTime, final Double totalHaltTime, final Integer totalHaCount,
        final Integer totalHbCount, final Double totalIdlingTime, final Double avgSpeed,
        final Double maxSpeed, final Double totalOsDist, final Integer Number_of_halts,
        final Integer totalScore, final @NotNull String __typename) {
      this.startTime = startTime;
      this.startAddress = startAddress;
      this.endTime = endTime;
      this.endAddress = endAddress;
      this.totalDist = totalDist;
      this.totalRunningTime = totalRunningTime;
      this.totalHaltTime = totalHaltTime;
      this.totalHaCount = totalHaCount;
      this.totalHbCount = totalHbCount;
      this.totalIdlingTime = totalIdlingTime;
      this.avgSpeed = avgSpeed;
      this.maxSpeed = maxSpeed;
      this.totalOsDist = totalOsDist;
      this.Number_of_halts = Number_of_halts;
      this.totalScore = totalScore;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String startTime() {
      return this.startTime;
    }

    public String startAddress() {
      return this.startAddress;
    }

    public String endTime() {
      return this.endTime;
    }

    public String endAddress() {
      return this.endAddress;
    }

    public Double totalDist() {
      return this.totalDist;
    }

    public Double totalRunningTime() {
      return this.totalRunningTime;
    }

    public Double totalHaltTime() {
      return this.totalHaltTime;
    }

    public Integer totalHaCount() {
      return this.totalHaCount;
    }

    public Integer totalHbCount() {
      return this.totalHbCount;
    }

    public Double totalIdlingTime() {
      return this.totalIdlingTime;
    }

    public Double avgSpeed() {
      return this.avgSpeed;
    }

    public Double maxSpeed() {
      return this.maxSpeed;
    }

    public Double totalOsDist() {
      return this.totalOsDist;
    }

    public Integer Number_of_halts() {
      return this.Number_of_halts;
    }

    public Integer totalScore() {
      return this.totalScore;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes all sixteen fields in index order, using the writer method that matches each
      // field's declared type.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], startTime);
          writer.writeString($responseFields[1], startAddress);
          writer.writeString($responseFields[2], endTime);
          writer.writeString($responseFields[3], endAddress);
          writer.writeDouble($responseFields[4], totalDist);
          writer.writeDouble($responseFields[5], totalRunningTime);
          writer.writeDouble($responseFields[6], totalHaltTime);
          writer.writeInt($responseFields[7], totalHaCount);
          writer.writeInt($responseFields[8], totalHbCount);
          writer.writeDouble($responseFields[9], totalIdlingTime);
          writer.writeDouble($responseFields[10], avgSpeed);
          writer.writeDouble($responseFields[11], maxSpeed);
          writer.writeDouble($responseFields[12], totalOsDist);
          writer.writeInt($responseFields[13], Number_of_halts);
          writer.writeInt($responseFields[14], totalScore);
          writer.writeString($responseFields[15], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryThreeFields{"
          + "startTime=" + startTime + ", "
          + "startAddress=" + startAddress + ", "
          + "endTime=" + endTime + ", "
          + "endAddress=" + endAddress + ", "
          + "totalDist=" + totalDist + ", "
          + "totalRunningTime=" + totalRunningTime + ", "
          + "totalHaltTime=" + totalHaltTime + ", "
          + "totalHaCount=" + totalHaCount + ", "
          + "totalHbCount=" + totalHbCount + ", "
          + "totalIdlingTime=" + totalIdlingTime + ", "
          + "avgSpeed=" + avgSpeed + ", "
          + "maxSpeed=" + maxSpeed + ", "
          + "totalOsDist=" + totalOsDist + ", "
          + "Number_of_halts=" + Number_of_halts + ", "
          + "totalScore=" + totalScore + ", "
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
      // Compares all sixteen fields null-safely; as in Report, Double.equals treats NaN as equal
      // to itself and 0.0 as different from -0.0.
      if (o instanceof CategoryThreeFields) {
        CategoryThreeFields that = (CategoryThreeFields) o;
        return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.startAddress == null) ? (that.startAddress == null) : this.startAddress.equals(that.startAddress))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.endAddress == null) ? (that.endAddress == null) : this.endAddress.equals(that.endAddress))
         && ((this.totalDist == null) ? (that.totalDist == null) : this.totalDist.equals(that.totalDist))
         && ((this.totalRunningTime == null) ? (that.totalRunningTime == null) : this.totalRunningTime.equals(that.totalRunningTime))
         && ((this.totalHaltTime == null) ? (that.totalHaltTime == null) : this.totalHaltTime.equals(that.totalHaltTime))
         && ((this.totalHaCount == null) ? (that.totalHaCount == null) : this.totalHaCount.equals(that.totalHaCount))
         && ((this.totalHbCount == null) ? (that.totalHbCount == null) : this.totalHbCount.equals(that.totalHbCount))
         && ((this.totalIdlingTime == null) ? (that.totalIdlingTime == null) : this.totalIdlingTime.equals(that.totalIdlingTime))
         && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
         && ((this.maxSpeed == null) ? (that.maxSpeed == null) : this.maxSpeed.equals(that.maxSpeed))
         && ((this.totalOsDist == null) ? (that.totalOsDist == null) : this.totalOsDist.equals(that.totalOsDist))
         && ((this.Number_of_halts == null) ? (that.Number_of_halts == null) : this.Number_of_halts.equals(that.Number_of_halts))
         && ((this.totalScore == null) ? (that.totalScore == null) : this.totalScore.equals(that.totalScore))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme as Report, applied to sixteen fields in
      // declaration order and cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (startAddress == null) ? 0 : startAddress.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (endAddress == null) ? 0 : endAddress.hashCode();
        h *= 1000003;
        h ^= (totalDist == null) ? 0 : totalDist.hashCode();
        h *= 1000003;
        h ^= (totalRunningTime == null) ? 0 : totalRunningTime.hashCode();
        h *= 1000003;
        h ^= (totalHaltTime == null) ? 0 : totalHaltTime.hashCode();
        h *= 1000003;
        h ^= (totalHaCount == null) ? 0 : totalHaCount.hashCode();
        h *= 1000003;
        h ^= (totalHbCount == null) ? 0 : totalHbCount.hashCode();
        h *= 1000003;
        h ^= (totalIdlingTime == null) ? 0 : totalIdlingTime.hashCode();
        h *= 1000003;
        h ^= (avgSpeed == null) ? 0 : avgSpeed.hashCode();
        h *= 1000003;
        h ^= (maxSpeed == null) ? 0 : maxSpeed.hashCode();
        h *= 1000003;
        h ^= (totalOsDist == null) ? 0 : totalOsDist.hashCode();
        h *= 1000003;
        h ^= (Number_of_halts == null) ? 0 : Number_of_halts.hashCode();
        h *= 1000003;
        h ^= (totalScore == null) ? 0 : totalScore.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state because every field is scalar, so unlike the other mappers it needs no nested
     * mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryThreeFields> {
      @Override
      public CategoryThreeFields map(ResponseReader reader) {
        // Reads proceed strictly in index order 0 to 15, using the reader method that matches each
        // field's type.
        final String startTime = reader.readString($responseFields[0]);
        final String startAddress = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final String endAddress = reader.readString($responseFields[3]);
        final Double totalDist = reader.readDouble($responseFields[4]);
        final Double totalRunningTime = reader.readDouble($responseFields[5]);
        final Double totalHaltTime = reader.readDouble($responseFields[6]);
        final Integer totalHaCount = reader.readInt($responseFields[7]);
        final Integer totalHbCount = reader.readInt($responseFields[8]);
        final Double totalIdlingTime = reader.readDouble($responseFields[9]);
        final Double avgSpeed = reader.readDouble($responseFields[10]);
        final Double maxSpeed = reader.readDouble($responseFields[11]);
        final Double totalOsDist = reader.readDouble($responseFields[12]);
        final Integer Number_of_halts = reader.readInt($responseFields[13]);
        final Integer totalScore = reader.readInt($responseFields[14]);
        final String __typename = reader.readString($responseFields[15]);
        // Arguments are positional, so swapping two values of the same type, such as startTime and
        // endTime, still compiles but silently exchanges the fields.
        return new CategoryThreeFields(startTime, startAddress, endTime, endAddress, totalDist, totalRunningTime, totalHaltTime, totalHaCount, totalHbCount, totalIdlingTime, avgSpeed, maxSpeed, totalOsDist, Number_of_halts, totalScore, __typename);
      }
    }
  }
}
