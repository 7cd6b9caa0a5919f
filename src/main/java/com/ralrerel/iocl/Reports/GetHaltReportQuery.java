/*
 * Builds one GraphQL query for a halt report page and turns the server's JSON reply into immutable
 * Java objects. A caller supplies a client login id, a unique id and two timestamp strings, either
 * through the constructor or through Builder. Both paths reject null strings and store the values
 * in Variables, which hands them to the transport as an ordered map or through a marshaller.
 * Parsing runs through SimpleOperationResponseParser into Data.Mapper, then Report.Mapper, then
 * CategoryTwoField.Mapper for each list item, all keyed by each class's $responseFields table,
 * which their marshallers also use to write the objects back out.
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
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * query to get the halt report
 */
public final class GetHaltReportQuery implements Query<GetHaltReportQuery.Data, GetHaltReportQuery.Data, GetHaltReportQuery.Variables> {
  /**
   * The GraphQL query document to send to the server for execution.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier
      .minify("query getHaltReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
          + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Halt Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"haltReport\", timezone: \"Asia/Calcutta\") {\n"
          + "    categoryTwoFields {\n"
          + "      startTime\n"
          + "      endTime\n"
          + "      alertDur\n"
          + "      alertAddress\n"
          + "      alertLoc\n"
          + "      __typename\n"
          + "    }\n"
          + "    continue_flag\n"
          + "    end_ts\n"
          + "    __typename\n"
          + "  }\n"
          + "}");

  /**
   * Identifier of this operation.
   */
  public static final String OPERATION_ID = "75b413b269a84d98becdae516e81b175e184ea4e92d693a370bd3bf9c8b8849c";

  /**
   * One shared instance backs name() for every query object, so all instances report the same
   * operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getHaltReport";
    }
  };

  /**
   * Set once by the constructor and never replaced, so variables() always returns the same object
   * for a given query.
   */
  private final GetHaltReportQuery.Variables variables;

  /**
   * Only the three strings are checked for null; clientLoginId is a primitive int, so every value,
   * including zero or a negative number, is accepted unchanged.
   */
  public GetHaltReportQuery(int clientLoginId, @NotNull String uniqueId,
      @NotNull String start_ts, @NotNull String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetHaltReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
  }

  /**
   * The minified text must keep the selection set in step with the $responseFields tables below,
   * because the mappers read fields by those names.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetHaltReportQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is built on each call, and each mapper creates the nested mappers it needs once,
   * at construction.
   */
  @Override
  public ResponseFieldMapper<GetHaltReportQuery.Data> responseFieldMapper() {
    return new GetHaltReportQuery.Data.Mapper();
  }

  /**
   * The builder starts empty; build() must be called only after all three string setters, or its
   * null checks fail.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The library parser reads the JSON from source, uses responseFieldMapper() to build Data and
   * uses the adapters for custom scalar types; read errors surface as IOException.
   */
  @Override
  public Response<GetHaltReportQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Every field in this query uses a built-in type (Int, String, Boolean, Float as Double), so the
   * default adapters are enough here.
   */
  @Override
  public Response<GetHaltReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns the fixed OPERATION_ID constant rather than computing anything from the current
   * variables, so every instance gives the same id.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped type in this query's generic signature, so no conversion
   * is needed.
   */
  @Override
  public GetHaltReportQuery.Data wrapData(GetHaltReportQuery.Data data) {
    return data;
  }

  /**
   * Fields hold whatever the setters last received; clientLoginId stays 0 if its setter is never
   * called, since no check covers the int.
   */
  public static final class Builder {
    private int clientLoginId;

    private @NotNull String uniqueId;

    private @NotNull String start_ts;

    private @NotNull String end_ts;

    Builder() {
    }

    /**
     * Each setter returns this so calls can be chained; none of them validates, so a null passed
     * here is only caught in build().
     */
    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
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
     * These checks duplicate the constructor's, so a missing string fails here with the same
     * message before any query object exists.
     */
    public GetHaltReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetHaltReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }

  /**
   * Holds the four argument values in two forms, named fields for typed access and a map for the
   * transport, both filled in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the variables in the same order as
     * the query declares them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final @NotNull String uniqueId;

    private final @NotNull String start_ts;

    private final @NotNull String end_ts;

    Variables(int clientLoginId, @NotNull String uniqueId, @NotNull String start_ts,
        @NotNull String end_ts) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      // Keys must match the $-variable names in QUERY_DOCUMENT exactly; the int is autoboxed to
      // Integer when stored.
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
    }

    public int clientLoginId() {
      return clientLoginId;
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

    /**
     * Callers get a read-only view of the shared map, so attempts to put or remove entries through
     * it throw instead of changing the variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same four names as valueMap(); clientLoginId goes through writeInt to match the
     * Int! type declared in the query.
     */
    @Override
    public InputFieldMarshaller marshaller() {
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

  /**
   * Root of the parsed reply; it holds only the aliased report object.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry: the response key "report" aliases the server field getReportPagination.
     * Entries of kind Variable refer by name to the values in Variables, while customReportName,
     * category, reportType and timezone are fixed literals matching the query text. The true flag
     * marks the field as optional, so a null report is allowed.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
          .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clientLoginId")
          .build())
          .put("customReportName", "Halt Report")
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
          .put("category", 2)
          .put("reportType", "haltReport")
          .put("timezone", "Asia/Calcutta")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the aliased field.
     */
    final @Nullable Report report;

    /**
     * The cached string and hash are transient, so they are not serialized, and volatile, so
     * another thread sees a value once it is written; two threads racing on first use just compute
     * the same result, because every field they depend on is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Report report) {
      this.report = report;
    }

    public @Nullable Report report() {
      return this.report;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null report is written as an explicit null; otherwise writing is delegated to the
          // report's own marshaller.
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
      if (o instanceof GetHaltReportQuery.Data) {
        GetHaltReportQuery.Data that = (GetHaltReportQuery.Data) o;
        // Null-safe: two Data objects with null reports are equal, and one null and one non-null
        // report are not.
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: with report null, h = 1 * 1000003 ^ 0 = 1000003, which is cached and
      // returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        // The hash is stored before the flag is set, so a thread that reads the flag as true also
        // sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetHaltReportQuery.Data> {
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public GetHaltReportQuery.Data map(ResponseReader reader) {
        // Reads the object under $responseFields[0] and builds a Report from its fields through
        // the shared nested mapper.
        final Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Report>() {
          @Override
          public Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new GetHaltReportQuery.Data(report);
      }
    }
  }

  /**
   * One page of report rows plus the continue_flag and end_ts values that came with it.
   */
  public static class Report {
    /**
     * The array order fixes the index that the marshaller and the Mapper use for each field; only
     * __typename is marked non-nullable (false).
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("categoryTwoFields", "categoryTwoFields", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<CategoryTwoField> categoryTwoFields;

    final @Nullable Boolean continue_flag;

    /**
     * This is a timestamp value so we can continue fetching it next time
     */
    final @Nullable String end_ts;

    /**
     * Required: the constructor rejects null, so a reply without __typename fails while being
     * mapped.
     */
    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Report(@Nullable List<CategoryTwoField> categoryTwoFields,
        @Nullable Boolean continue_flag, @Nullable String end_ts, @NotNull String __typename) {
      this.categoryTwoFields = categoryTwoFields;
      this.continue_flag = continue_flag;
      this.end_ts = end_ts;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable List<CategoryTwoField> categoryTwoFields() {
      return this.categoryTwoFields;
    }

    public @Nullable Boolean continue_flag() {
      return this.continue_flag;
    }

    /**
     * This is a timestamp value so we can continue fetching it next time
     */
    public @Nullable String end_ts() {
      return this.end_ts;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // ListWriter receives a raw List, hence the unchecked cast back to CategoryTwoField;
          // each element writes itself through its own marshaller, in list order.
          writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CategoryTwoField item : (List<CategoryTwoField>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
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
          + "categoryTwoFields=" + categoryTwoFields + ", "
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
        // The list comparison uses List.equals, so the same rows in a different order are not
        // equal.
        return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0; int
      // overflow wraps as Java defines, so the result is the same on every call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (categoryTwoFields == null) ? 0 : categoryTwoFields.hashCode();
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

    /**
     * One CategoryTwoField mapper is created per Report mapper and reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // Each list item is read as an object and mapped field by field, so the resulting list has
        // one CategoryTwoField per JSON element, in the server's order.
        final List<CategoryTwoField> categoryTwoFields = reader.readList($responseFields[0], new ResponseReader.ListReader<CategoryTwoField>() {
          @Override
          public CategoryTwoField read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CategoryTwoField>() {
              @Override
              public CategoryTwoField read(ResponseReader reader) {
                return categoryTwoFieldFieldMapper.map(reader);
              }
            });
          }
        });
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final String end_ts = reader.readString($responseFields[2]);
        // If the reply has no __typename here, the null reaches the Report constructor and its
        // check fails.
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  /**
   * A single halt-report row: start and end time strings, alertDur as a Double, and the
   * alertAddress and alertLoc strings.
   */
  public static class CategoryTwoField {
    /**
     * Six fields, with only __typename non-nullable; alertDur is read and written as a double, all
     * the others as strings.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("alertDur", "alertDur", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("alertAddress", "alertAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("alertLoc", "alertLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String startTime;

    final @Nullable String endTime;

    final @Nullable Double alertDur;

    final @Nullable String alertAddress;

    final @Nullable String alertLoc;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CategoryTwoField(@Nullable String startTime, @Nullable String endTime,
        @Nullable Double alertDur, @Nullable String alertAddress, @Nullable String alertLoc,
        @NotNull String __typename) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.alertDur = alertDur;
      this.alertAddress = alertAddress;
      this.alertLoc = alertLoc;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public @Nullable Double alertDur() {
      return this.alertDur;
    }

    public @Nullable String alertAddress() {
      return this.alertAddress;
    }

    public @Nullable String alertLoc() {
      return this.alertLoc;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], startTime);
          writer.writeString($responseFields[1], endTime);
          // Written with writeDouble to match forDouble in $responseFields[2]; a null alertDur is
          // passed through as null.
          writer.writeDouble($responseFields[2], alertDur);
          writer.writeString($responseFields[3], alertAddress);
          writer.writeString($responseFields[4], alertLoc);
          writer.writeString($responseFields[5], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryTwoField{"
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "alertDur=" + alertDur + ", "
          + "alertAddress=" + alertAddress + ", "
          + "alertLoc=" + alertLoc + ", "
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
      if (o instanceof CategoryTwoField) {
        CategoryTwoField that = (CategoryTwoField) o;
        // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 are not
        // equal.
        return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.alertDur == null) ? (that.alertDur == null) : this.alertDur.equals(that.alertDur))
         && ((this.alertAddress == null) ? (that.alertAddress == null) : this.alertAddress.equals(that.alertAddress))
         && ((this.alertLoc == null) ? (that.alertLoc == null) : this.alertLoc.equals(that.alertLoc))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        // Double.hashCode is also derived from the bit pattern, which keeps it consistent with the
        // equals rule above.
        h ^= (alertDur == null) ? 0 : alertDur.hashCode();
        h *= 1000003;
        h ^= (alertAddress == null) ? 0 : alertAddress.hashCode();
        h *= 1000003;
        h ^= (alertLoc == null) ? 0 : alertLoc.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        // Fields are read by index in the same order as $responseFields, so changing that array's
        // order means updating both this mapper and the marshaller.
        final String startTime = reader.readString($responseFields[0]);
        final String endTime = reader.readString($responseFields[1]);
        final Double alertDur = reader.readDouble($responseFields[2]);
        final String alertAddress = reader.readString($responseFields[3]);
        final String alertLoc = reader.readString($responseFields[4]);
        final String __typename = reader.readString($responseFields[5]);
        // All five data fields may be null; only a missing __typename makes this constructor fail.
        return new CategoryTwoField(startTime, endTime, alertDur, alertAddress, alertLoc, __typename);
      }
    }
  }
}
