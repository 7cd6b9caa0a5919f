/*
 * Describes one GraphQL query operation, getCategoryThreeReport, for the Apollo Android client: it
 * holds the query text, the typed input variables and the classes the JSON response is mapped
 * into. A caller creates an instance through the constructor or through Builder, which check the
 * required arguments and pack them into an immutable Variables object. The client sends
 * queryDocument() together with variables(), then calls parse, which hands the body to
 * SimpleOperationResponseParser along with this query. That parser reads through
 * responseFieldMapper(): Data.Mapper reads the single root field and passes its object to
 * GetCategoryThreeReport.Mapper. The marshallers on each class walk the same $responseFields
 * tables in the other direction to write values back out.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both the raw and the wrapped result type are Data, which is why wrapData can hand back its
 * argument unchanged; the third type parameter ties the operation to its own Variables class.
 */
public final class GetCategoryThreeReportQuery implements Query<GetCategoryThreeReportQuery.Data, GetCategoryThreeReportQuery.Data, GetCategoryThreeReportQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); nothing computes it from QUERY_DOCUMENT at
   * runtime, so editing the query text leaves this constant as it is.
   */
  public static final String OPERATION_ID = "19f761823b5971fa2729dac18cee082c7b8acf187256b72753943d4ffe5faf1e";

  /**
   * Minified once, when the class loads. $timezone is the only variable without "!", which matches
   * its Input<String> wrapper in Variables. Each field selected here is read only through a
   * matching entry in GetCategoryThreeReport.$responseFields, so a field added here without an
   * entry there is never mapped.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getCategoryThreeReport($clientLoginId: Int!, $customReportName: String!, $uniqueId: String!, $start_ts: String!, $end_ts: String!, $timezone: String) {\n"
        + "  getCategoryThreeReport(clientLoginId: $clientLoginId, customReportName: $customReportName, uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, timezone: $timezone) {\n"
        + "    __typename\n"
        + "    startTime\n"
        + "    startAddress\n"
        + "    currAddress\n"
        + "    endTime\n"
        + "    endAddress\n"
        + "    endLoc\n"
        + "    totalDist\n"
        + "    totalRunningTime\n"
        + "    totalHaltTime\n"
        + "    totalHaCount\n"
        + "    totalHbCount\n"
        + "    avgSpeed\n"
        + "    maxSpeed\n"
        + "    totalIdlingTime\n"
        + "    totalOsDist\n"
        + "    totalDayDriveTime\n"
        + "    totalNightDriveTime\n"
        + "    totalMachineHours\n"
        + "    totalScore\n"
        + "    Overspeed_count\n"
        + "    Number_of_halts\n"
        + "    haltLoc\n"
        + "    haltAddresss\n"
        + "    haltedTime\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name(), so every call yields the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCategoryThreeReport";
    }
  };

  /**
   * Built once in the constructor and never replaced; Builder.build() ends up here as well.
   */
  private final GetCategoryThreeReportQuery.Variables variables;

  /**
   * Each reference argument must be non-null, or checkNotNull throws. clientLoginId is a primitive
   * int, so it cannot be null; when it comes from a Builder whose setter was never called, it
   * arrives as 0. To leave timezone out, pass Input.absent(), never null.
   */
  public GetCategoryThreeReportQuery(int clientLoginId, @NotNull String customReportName,
      @NotNull String uniqueId, @NotNull String start_ts, @NotNull String end_ts,
      @NotNull Input<String> timezone) {
    Utils.checkNotNull(customReportName, "customReportName == null");
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    // The wrapper is checked, not its value: an Input holding a null value passes this check.
    Utils.checkNotNull(timezone, "timezone == null");
    variables = new GetCategoryThreeReportQuery.Variables(clientLoginId, customReportName, uniqueId, start_ts, end_ts, timezone);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCategoryThreeReportQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper on each call; that mapper creates and keeps its own nested report mapper.
   */
  @Override
  public ResponseFieldMapper<GetCategoryThreeReportQuery.Data> responseFieldMapper() {
    return new GetCategoryThreeReportQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The shared parser calls back into this query, through responseFieldMapper(), to turn the
   * parsed JSON into a Data object, and wraps the result in a Response.
   */
  @Override
  public Response<Data> parse(@NotNull BufferedSource source, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Override
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * The identity is enough here because the operation's data type and its result type are the same
   * class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Mutable holder for the arguments until build(). Its string fields start as null and
   * clientLoginId starts as 0, so build() must check the strings. No setter enforces an order of
   * calls, and a setter called twice keeps only its last value.
   */
  public static final class Builder {
    private int clientLoginId;

    private @NotNull String customReportName;

    private @NotNull String uniqueId;

    private @NotNull String start_ts;

    private @NotNull String end_ts;

    /**
     * Starts as absent, so a builder whose timezone setters are never called produces Variables
     * with five keys and no "timezone" entry.
     */
    private @NotNull Input<String> timezone = Input.absent();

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

    /**
     * Input.fromNullable marks the value as defined even when it is null. Calling timezone(null)
     * therefore sends an explicit "timezone": null, whereas never calling it leaves the key out
     * entirely.
     */
    public Builder timezone(@Nullable String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    /**
     * Lets the caller pass Input.absent() explicitly. A null wrapper is rejected here at once, not
     * later in build().
     */
    public Builder timezoneInput(@NotNull Input<String> timezone) {
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
      return this;
    }

    /**
     * The timezone field needs no check here: it starts as absent, and both of its setters store a
     * non-null Input.
     */
    public GetCategoryThreeReportQuery build() {
      Utils.checkNotNull(customReportName, "customReportName == null");
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      // The constructor repeats these checks and also checks timezone.
      return new GetCategoryThreeReportQuery(clientLoginId, customReportName, uniqueId, start_ts, end_ts, timezone);
    }
  }

  /**
   * Immutable snapshot of the arguments, exposed two ways: valueMap() for code that wants a map,
   * and marshaller() for writing the request. The same absent-timezone rule applies to both, so a
   * change to one should be mirrored in the other.
   */
  public static final class Variables extends Operation.Variables {
    private final int clientLoginId;

    private final @NotNull String customReportName;

    private final @NotNull String uniqueId;

    private final @NotNull String start_ts;

    private final @NotNull String end_ts;

    private final @NotNull Input<String> timezone;

    /**
     * A LinkedHashMap keeps keys in insertion order, so they come out in declaration order. Being
     * transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int clientLoginId, @NotNull String customReportName, @NotNull String uniqueId,
        @NotNull String start_ts, @NotNull String end_ts, @NotNull Input<String> timezone) {
      this.clientLoginId = clientLoginId;
      this.customReportName = customReportName;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.timezone = timezone;
      // The int is boxed to Integer on its way into the map.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("customReportName", customReportName);
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
      // Only a defined Input adds a key. Input.absent() leaves "timezone" out, while
      // Input.fromNullable(null) adds "timezone" mapped to null.
      if (timezone.defined) {
        this.valueMap.put("timezone", timezone.value);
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

    public @NotNull Input<String> timezone() {
      return timezone;
    }

    /**
     * Returns a read-only view, not a copy. Callers cannot change it, and the backing map is only
     * filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that writes the final fields in the same order as
     * valueMap. clientLoginId goes through writeInt and the rest through writeString.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientLoginId", clientLoginId);
          writer.writeString("customReportName", customReportName);
          writer.writeString("uniqueId", uniqueId);
          writer.writeString("start_ts", start_ts);
          writer.writeString("end_ts", end_ts);
          // Same defined test as in the constructor, so the written variables and valueMap()
          // always agree on whether timezone is present.
          if (timezone.defined) {
            writer.writeString("timezone", timezone.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: a single, possibly null, report object under the field
   * getCategoryThreeReport.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the root field. Its argument map links each of the six argument names to a
     * {"kind": "Variable", "variableName": ...} reference, so the values come from the operation's
     * variables rather than from literals. The true flag marks the field as nullable, and the
     * empty list means it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCategoryThreeReport", "getCategoryThreeReport", new UnmodifiableMapBuilder<String, Object>(6)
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
        .put("timezone", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "timezone")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has null for the root field, or when the reader finds no value.
     */
    final @Nullable GetCategoryThreeReport getCategoryThreeReport;

    /**
     * The volatile fields let a cached value computed on one thread be seen by others. Two threads
     * may race and both compute, but they store equal results, since the field they derive from is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCategoryThreeReport getCategoryThreeReport) {
      this.getCategoryThreeReport = getCategoryThreeReport;
    }

    public @Nullable GetCategoryThreeReport getCategoryThreeReport() {
      return this.getCategoryThreeReport;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // With no report, null is passed in place of a marshaller, so the field is written as
          // null.
          writer.writeObject($responseFields[0], getCategoryThreeReport != null ? getCategoryThreeReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "getCategoryThreeReport=" + getCategoryThreeReport
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when both reports are null or when the reports are equal by
      // GetCategoryThreeReport.equals.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getCategoryThreeReport == null) ? (that.getCategoryThreeReport == null) : this.getCategoryThreeReport.equals(that.getCategoryThreeReport));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-xor scheme as the report class. With a null report, h = 1 *
     * 1000003 ^ 0 = 1000003; otherwise h = 1000003 ^ report.hashCode().
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCategoryThreeReport == null) ? 0 : getCategoryThreeReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper, created with this Mapper and reused for every read it performs.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetCategoryThreeReport.Mapper getCategoryThreeReportFieldMapper = new GetCategoryThreeReport.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback receives a reader positioned inside the root object and
        // delegates all field reads to the nested mapper. When the root value is null, the result
        // is a Data holding null.
        final GetCategoryThreeReport getCategoryThreeReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCategoryThreeReport>() {
          @Override
          public GetCategoryThreeReport read(ResponseReader reader) {
            return getCategoryThreeReportFieldMapper.map(reader);
          }
        });
        return new Data(getCategoryThreeReport);
      }
    }
  }

  /**
   * One report object made of strings, doubles, integers and three string lists. Its
   * $responseFields table, marshaller and Mapper all address fields by the same array index.
   */
  public static class GetCategoryThreeReport {
    /**
     * Indices 0 to 24, in the order the query selects its fields. __typename alone is marked
     * non-nullable (false); every other entry is nullable (true). Inserting or removing an entry
     * shifts each later index, and both marshaller() and Mapper.map would then need updating.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAddress", "startAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currAddress", "currAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAddress", "endAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endLoc", "endLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDist", "totalDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalRunningTime", "totalRunningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalHaltTime", "totalHaltTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHaCount", "totalHaCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHbCount", "totalHbCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("maxSpeed", "maxSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalIdlingTime", "totalIdlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOsDist", "totalOsDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDayDriveTime", "totalDayDriveTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalNightDriveTime", "totalNightDriveTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalMachineHours", "totalMachineHours", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalScore", "totalScore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Overspeed_count", "Overspeed_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Number_of_halts", "Number_of_halts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("haltLoc", "haltLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("haltAddresss", "haltAddresss", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("haltedTime", "haltedTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field that must be present: the constructor rejects null here through checkNotNull.
     */
    final @NotNull String __typename;

    /**
     * The remaining fields are nullable wrappers rather than primitives, so a missing or null JSON
     * value stays null instead of becoming 0.
     */
    final @Nullable String startTime;

    final @Nullable String startAddress;

    final @Nullable String currAddress;

    final @Nullable String endTime;

    final @Nullable String endAddress;

    final @Nullable String endLoc;

    final @Nullable Double totalDist;

    final @Nullable Double totalRunningTime;

    final @Nullable Double totalHaltTime;

    final @Nullable Integer totalHaCount;

    final @Nullable Integer totalHbCount;

    final @Nullable Double avgSpeed;

    final @Nullable Double maxSpeed;

    final @Nullable Double totalIdlingTime;

    final @Nullable Double totalOsDist;

    final @Nullable Double totalDayDriveTime;

    final @Nullable Double totalNightDriveTime;

    final @Nullable Integer totalMachineHours;

    final @Nullable Integer totalScore;

    final @Nullable Integer Overspeed_count;

    final @Nullable Integer Number_of_halts;

    /**
     * Each list field holds whatever list reference was passed to the constructor; the constructor
     * does not wrap or copy it.
     */
    final @Nullable List<String> haltLoc;

    final @Nullable List<String> haltAddresss;

    final @Nullable List<String> haltedTime;

    /**
     * Caches for toString and hashCode; they follow the same rules as the fields of the same name
     * in Data.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetCategoryThreeReport(@NotNull String __typename, @Nullable String startTime,
        @Nullable String startAddress, @Nullable String currAddress, @Nullable String endTime,
        @Nullable String endAddress, @Nullable String endLoc, @Nullable Double totalDist,
        @Nullable Double totalRunningTime, @Nullable Double totalHaltTime,
        @Nullable Integer totalHaCount, @Nullable Integer totalHbCount, @Nullable Double avgSpeed,
        @Nullable Double maxSpeed, @Nullable Double totalIdlingTime, @Nullable Double totalOsDist,
        @Nullable Double totalDayDriveTime, @Nullable Double totalNightDriveTime,
        @Nullable Integer totalMachineHours, @Nullable Integer totalScore,
        @Nullable Integer Overspeed_count, @Nullable Integer Number_of_halts,
        @Nullable List<String> haltLoc, @Nullable List<String> haltAddresss,
        @Nullable List<String> haltedTime) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startTime = startTime;
      this.startAddress = startAddress;
      this.currAddress = currAddress;
      this.endTime = endTime;
      this.endAddress = endAddress;
      this.endLoc = endLoc;
      this.totalDist = totalDist;
      this.totalRunningTime = totalRunningTime;
      this.totalHaltTime = totalHaltTime;
      this.totalHaCount = totalHaCount;
      this.totalHbCount = totalHbCount;
      this.avgSpeed = avgSpeed;
      this.maxSpeed = maxSpeed;
      this.totalIdlingTime = totalIdlingTime;
      this.totalOsDist = totalOsDist;
      this.totalDayDriveTime = totalDayDriveTime;
      this.totalNightDriveTime = totalNightDriveTime;
      this.totalMachineHours = totalMachineHours;
      this.totalScore = totalScore;
      this.Overspeed_count = Overspeed_count;
      this.Number_of_halts = Number_of_halts;
      this.haltLoc = haltLoc;
      this.haltAddresss = haltAddresss;
      this.haltedTime = haltedTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String startAddress() {
      return this.startAddress;
    }

    public @Nullable String currAddress() {
      return this.currAddress;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public @Nullable String endAddress() {
      return this.endAddress;
    }

    public @Nullable String endLoc() {
      return this.endLoc;
    }

    public @Nullable Double totalDist() {
      return this.totalDist;
    }

    public @Nullable Double totalRunningTime() {
      return this.totalRunningTime;
    }

    public @Nullable Double totalHaltTime() {
      return this.totalHaltTime;
    }

    public @Nullable Integer totalHaCount() {
      return this.totalHaCount;
    }

    public @Nullable Integer totalHbCount() {
      return this.totalHbCount;
    }

    public @Nullable Double avgSpeed() {
      return this.avgSpeed;
    }

    public @Nullable Double maxSpeed() {
      return this.maxSpeed;
    }

    public @Nullable Double totalIdlingTime() {
      return this.totalIdlingTime;
    }

    public @Nullable Double totalOsDist() {
      return this.totalOsDist;
    }

    public @Nullable Double totalDayDriveTime() {
      return this.totalDayDriveTime;
    }

    public @Nullable Double totalNightDriveTime() {
      return this.totalNightDriveTime;
    }

    public @Nullable Integer totalMachineHours() {
      return this.totalMachineHours;
    }

    public @Nullable Integer totalScore() {
      return this.totalScore;
    }

    public @Nullable Integer Overspeed_count() {
      return this.Overspeed_count;
    }

    public @Nullable Integer Number_of_halts() {
      return this.Number_of_halts;
    }

    public @Nullable List<String> haltLoc() {
      return this.haltLoc;
    }

    public @Nullable List<String> haltAddresss() {
      return this.haltAddresss;
    }

    public @Nullable List<String> haltedTime() {
      return this.haltedTime;
    }

    /**
     * Each call returns a new marshaller that writes all 25 fields by their table index, passing
     * null values straight to the writer. Strings, doubles and ints go through their matching
     * writer methods; the three lists use list writers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], startTime);
          writer.writeString($responseFields[2], startAddress);
          writer.writeString($responseFields[3], currAddress);
          writer.writeString($responseFields[4], endTime);
          writer.writeString($responseFields[5], endAddress);
          writer.writeString($responseFields[6], endLoc);
          writer.writeDouble($responseFields[7], totalDist);
          writer.writeDouble($responseFields[8], totalRunningTime);
          writer.writeDouble($responseFields[9], totalHaltTime);
          writer.writeInt($responseFields[10], totalHaCount);
          writer.writeInt($responseFields[11], totalHbCount);
          writer.writeDouble($responseFields[12], avgSpeed);
          writer.writeDouble($responseFields[13], maxSpeed);
          writer.writeDouble($responseFields[14], totalIdlingTime);
          writer.writeDouble($responseFields[15], totalOsDist);
          writer.writeDouble($responseFields[16], totalDayDriveTime);
          writer.writeDouble($responseFields[17], totalNightDriveTime);
          writer.writeInt($responseFields[18], totalMachineHours);
          writer.writeInt($responseFields[19], totalScore);
          writer.writeInt($responseFields[20], Overspeed_count);
          writer.writeInt($responseFields[21], Number_of_halts);
          // The writer receives the list as a raw List, so it is cast back to List<String>, and
          // each item is written as a string in iteration order. The next two blocks repeat this
          // for haltAddresss and haltedTime.
          writer.writeList($responseFields[22], haltLoc, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) list) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[23], haltAddresss, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) list) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[24], haltedTime, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) list) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    /**
     * Built once, on the first call, listing all 25 fields in declaration order; later calls
     * return the cached string.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetCategoryThreeReport{"
          + "__typename=" + __typename + ", "
          + "startTime=" + startTime + ", "
          + "startAddress=" + startAddress + ", "
          + "currAddress=" + currAddress + ", "
          + "endTime=" + endTime + ", "
          + "endAddress=" + endAddress + ", "
          + "endLoc=" + endLoc + ", "
          + "totalDist=" + totalDist + ", "
          + "totalRunningTime=" + totalRunningTime + ", "
          + "totalHaltTime=" + totalHaltTime + ", "
          + "totalHaCount=" + totalHaCount + ", "
          + "totalHbCount=" + totalHbCount + ", "
          + "avgSpeed=" + avgSpeed + ", "
          + "maxSpeed=" + maxSpeed + ", "
          + "totalIdlingTime=" + totalIdlingTime + ", "
          + "totalOsDist=" + totalOsDist + ", "
          + "totalDayDriveTime=" + totalDayDriveTime + ", "
          + "totalNightDriveTime=" + totalNightDriveTime + ", "
          + "totalMachineHours=" + totalMachineHours + ", "
          + "totalScore=" + totalScore + ", "
          + "Overspeed_count=" + Overspeed_count + ", "
          + "Number_of_halts=" + Number_of_halts + ", "
          + "haltLoc=" + haltLoc + ", "
          + "haltAddresss=" + haltAddresss + ", "
          + "haltedTime=" + haltedTime
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field with null-safe equality. __typename is compared directly because it is
     * never null. The Double fields use Double.equals, so NaN equals NaN while 0.0 and -0.0 are
     * not equal; the list fields use List.equals, which compares elements in order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCategoryThreeReport) {
        GetCategoryThreeReport that = (GetCategoryThreeReport) o;
        return this.__typename.equals(that.__typename)
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.startAddress == null) ? (that.startAddress == null) : this.startAddress.equals(that.startAddress))
         && ((this.currAddress == null) ? (that.currAddress == null) : this.currAddress.equals(that.currAddress))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.endAddress == null) ? (that.endAddress == null) : this.endAddress.equals(that.endAddress))
         && ((this.endLoc == null) ? (that.endLoc == null) : this.endLoc.equals(that.endLoc))
         && ((this.totalDist == null) ? (that.totalDist == null) : this.totalDist.equals(that.totalDist))
         && ((this.totalRunningTime == null) ? (that.totalRunningTime == null) : this.totalRunningTime.equals(that.totalRunningTime))
         && ((this.totalHaltTime == null) ? (that.totalHaltTime == null) : this.totalHaltTime.equals(that.totalHaltTime))
         && ((this.totalHaCount == null) ? (that.totalHaCount == null) : this.totalHaCount.equals(that.totalHaCount))
         && ((this.totalHbCount == null) ? (that.totalHbCount == null) : this.totalHbCount.equals(that.totalHbCount))
         && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
         && ((this.maxSpeed == null) ? (that.maxSpeed == null) : this.maxSpeed.equals(that.maxSpeed))
         && ((this.totalIdlingTime == null) ? (that.totalIdlingTime == null) : this.totalIdlingTime.equals(that.totalIdlingTime))
         && ((this.totalOsDist == null) ? (that.totalOsDist == null) : this.totalOsDist.equals(that.totalOsDist))
         && ((this.totalDayDriveTime == null) ? (that.totalDayDriveTime == null) : this.totalDayDriveTime.equals(that.totalDayDriveTime))
         && ((this.totalNightDriveTime == null) ? (that.totalNightDriveTime == null) : this.totalNightDriveTime.equals(that.totalNightDriveTime))
         && ((this.totalMachineHours == null) ? (that.totalMachineHours == null) : this.totalMachineHours.equals(that.totalMachineHours))
         && ((this.totalScore == null) ? (that.totalScore == null) : this.totalScore.equals(that.totalScore))
         && ((this.Overspeed_count == null) ? (that.Overspeed_count == null) : this.Overspeed_count.equals(that.Overspeed_count))
         && ((this.Number_of_halts == null) ? (that.Number_of_halts == null) : this.Number_of_halts.equals(that.Number_of_halts))
         && ((this.haltLoc == null) ? (that.haltLoc == null) : this.haltLoc.equals(that.haltLoc))
         && ((this.haltAddresss == null) ? (that.haltAddresss == null) : this.haltAddresss.equals(that.haltAddresss))
         && ((this.haltedTime == null) ? (that.haltedTime == null) : this.haltedTime.equals(that.haltedTime));
      }
      return false;
    }

    /**
     * Folds the 25 field hashes, in declaration order, into h. Each step multiplies by 1000003 and
     * then xors in the next hash, with null counting as 0, and int overflow simply wraps. Example:
     * if only __typename is set, the first two steps give (1000003 ^ __typename.hashCode()), and
     * each later null field only multiplies by 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (startAddress == null) ? 0 : startAddress.hashCode();
        h *= 1000003;
        h ^= (currAddress == null) ? 0 : currAddress.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (endAddress == null) ? 0 : endAddress.hashCode();
        h *= 1000003;
        h ^= (endLoc == null) ? 0 : endLoc.hashCode();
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
        h ^= (avgSpeed == null) ? 0 : avgSpeed.hashCode();
        h *= 1000003;
        h ^= (maxSpeed == null) ? 0 : maxSpeed.hashCode();
        h *= 1000003;
        h ^= (totalIdlingTime == null) ? 0 : totalIdlingTime.hashCode();
        h *= 1000003;
        h ^= (totalOsDist == null) ? 0 : totalOsDist.hashCode();
        h *= 1000003;
        h ^= (totalDayDriveTime == null) ? 0 : totalDayDriveTime.hashCode();
        h *= 1000003;
        h ^= (totalNightDriveTime == null) ? 0 : totalNightDriveTime.hashCode();
        h *= 1000003;
        h ^= (totalMachineHours == null) ? 0 : totalMachineHours.hashCode();
        h *= 1000003;
        h ^= (totalScore == null) ? 0 : totalScore.hashCode();
        h *= 1000003;
        h ^= (Overspeed_count == null) ? 0 : Overspeed_count.hashCode();
        h *= 1000003;
        h ^= (Number_of_halts == null) ? 0 : Number_of_halts.hashCode();
        h *= 1000003;
        h ^= (haltLoc == null) ? 0 : haltLoc.hashCode();
        h *= 1000003;
        h ^= (haltAddresss == null) ? 0 : haltAddresss.hashCode();
        h *= 1000003;
        h ^= (haltedTime == null) ? 0 : haltedTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads every field in table order and builds the report in a single constructor call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetCategoryThreeReport> {
      @Override
      public GetCategoryThreeReport map(ResponseReader reader) {
        // A missing __typename is read as null and makes the constructor's checkNotNull throw, so
        // mapping fails instead of producing a report without a type name.
        final String __typename = reader.readString($responseFields[0]);
        final String startTime = reader.readString($responseFields[1]);
        final String startAddress = reader.readString($responseFields[2]);
        final String currAddress = reader.readString($responseFields[3]);
        final String endTime = reader.readString($responseFields[4]);
        final String endAddress = reader.readString($responseFields[5]);
        final String endLoc = reader.readString($responseFields[6]);
        // The Double and Integer reads return null for an absent or null value, and that null is
        // stored unchanged.
        final Double totalDist = reader.readDouble($responseFields[7]);
        final Double totalRunningTime = reader.readDouble($responseFields[8]);
        final Double totalHaltTime = reader.readDouble($responseFields[9]);
        final Integer totalHaCount = reader.readInt($responseFields[10]);
        final Integer totalHbCount = reader.readInt($responseFields[11]);
        final Double avgSpeed = reader.readDouble($responseFields[12]);
        final Double maxSpeed = reader.readDouble($responseFields[13]);
        final Double totalIdlingTime = reader.readDouble($responseFields[14]);
        final Double totalOsDist = reader.readDouble($responseFields[15]);
        final Double totalDayDriveTime = reader.readDouble($responseFields[16]);
        final Double totalNightDriveTime = reader.readDouble($responseFields[17]);
        final Integer totalMachineHours = reader.readInt($responseFields[18]);
        final Integer totalScore = reader.readInt($responseFields[19]);
        final Integer Overspeed_count = reader.readInt($responseFields[20]);
        final Integer Number_of_halts = reader.readInt($responseFields[21]);
        // readList calls this ListReader once per element and collects the strings into a list.
        // The two lists below are read the same way.
        final List<String> haltLoc = reader.readList($responseFields[22], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
          }
        });
        final List<String> haltAddresss = reader.readList($responseFields[23], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
          }
        });
        final List<String> haltedTime = reader.readList($responseFields[24], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
          }
        });
        // Arguments follow the constructor's parameter order, which matches the table order: 0 to
        // 6 are strings, 7 to 21 numbers, 22 to 24 lists.
        return new GetCategoryThreeReport(__typename, startTime, startAddress, currAddress, endTime, endAddress, endLoc, totalDist, totalRunningTime, totalHaltTime, totalHaCount, totalHbCount, avgSpeed, maxSpeed, totalIdlingTime, totalOsDist, totalDayDriveTime, totalNightDriveTime, totalMachineHours, totalScore, Overspeed_count, Number_of_halts, haltLoc, haltAddresss, haltedTime);
      }
    }
  }
}
