/*
 * Describes one GraphQL query that fetches a panic report for a client login, unique id and time
 * window, and turns the JSON response into immutable value objects. The constructor or Builder
 * checks the three string arguments and packs them with the login id into Variables. Variables
 * exposes the arguments as a map and also writes them out through an InputFieldMarshaller. When a
 * response arrives, parse hands the source to Apollo's SimpleOperationResponseParser, which uses
 * the mapper from responseFieldMapper to build Data, then Report, then a list of CategoryTwoField.
 * Each value class keeps a responseFields array whose index order its mapper and its marshaller
 * share.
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

public final class GetPanicReportQuery implements Query<GetPanicReportQuery.Data, GetPanicReportQuery.Data, GetPanicReportQuery.Variables> {
  /**
   * Returned by operationId(). The code treats it as an opaque constant and computes nothing from
   * it.
   */
  public static final String OPERATION_ID = "1176a22b05fa90976f05fa07e6496b42b241ab0e3d6e329f97ed19eae9571648";

  /**
   * Minified once at class load. The report name, category 2, report type and timezone are
   * literals in the text, so only the four declared variables vary between calls. The selected
   * fields must match the responseFields arrays below, because the mappers read only those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getPanicReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Panic Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"panicReport\", timezone: \"Asia/Calcutta\") {\n"
        + "    categoryTwoFields {\n"
        + "      startTime\n"
        + "      endTime\n"
        + "      alertAddress\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName that returns the same name the query text declares, "getPanicReport".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getPanicReport";
    }
  };

  /**
   * Set once in the constructor and the only per-instance state of the query.
   */
  private final GetPanicReportQuery.Variables variables;

  /**
   * Rejects null strings before building Variables, and Utils.checkNotNull fails with the given
   * message. clientLoginId is a primitive int, so it can never be null and needs no check.
   */
  public GetPanicReportQuery(int clientLoginId, @NotNull String uniqueId, @NotNull String start_ts,
      @NotNull String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetPanicReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPanicReportQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper holds the Report.Mapper, which holds the
   * CategoryTwoField.Mapper, so the whole parse chain starts here.
   */
  @Override
  public ResponseFieldMapper<GetPanicReportQuery.Data> responseFieldMapper() {
    return new GetPanicReportQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor for callers that prefer to set arguments by name.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates JSON parsing to SimpleOperationResponseParser, which reads the response through this
   * operation's mapper with the given scalar adapters.
   */
  @Override
  public Response<GetPanicReportQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, because the query only selects built-in Int, String and
   * Boolean types.
   */
  @Override
  public Response<GetPanicReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves as both the raw and the wrapped type in the Query signature, so wrapping returns
   * its argument unchanged.
   */
  @Override
  public GetPanicReportQuery.Data wrapData(GetPanicReportQuery.Data data) {
    return data;
  }

  /**
   * Holds the four arguments in two forms: as plain fields used by marshaller, and as an
   * insertion-ordered map returned read-only by valueMap. The map is transient, so only the plain
   * fields take part in Java serialization.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;
    private final String uniqueId;
    private final String start_ts;
    private final String end_ts;

    /**
     * Package-private, so only the outer constructor creates it, after its null checks. The puts
     * follow the order in which the query declares its variables, and LinkedHashMap keeps that
     * order when iterated; clientLoginId is autoboxed to Integer.
     */
    Variables(int clientLoginId, String uniqueId, String start_ts, String end_ts) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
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

    /**
     * Returns a read-only view rather than a copy, so callers cannot change the variables that get
     * sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under the name the query document declares: writeInt for the Int!
      // argument and writeString for the three String! arguments. Renaming a key here without also
      // changing the query text would send a variable the query does not declare.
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
   * Value object for the report object in the response, holding its rows plus the continue_flag
   * and end_ts values returned next to them.
   */
  public static class Report {
    static final ResponseField[] responseFields = {
      ResponseField.forList("categoryTwoFields", "categoryTwoFields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<CategoryTwoField> categoryTwoFields;

    final @Nullable Boolean continue_flag;

    final @Nullable String end_ts;

    final @NotNull String __typename;

    /**
     * Caches for toString and hashCode. They are volatile so a value stored by one thread is
     * visible to others, and a race between threads only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Report(@Nullable List<CategoryTwoField> categoryTwoFields, @Nullable Boolean continue_flag,
        @Nullable String end_ts, @NotNull String __typename) {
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

    public @Nullable String end_ts() {
      return this.end_ts;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes the four fields at the same responseFields positions the Mapper reads, so a parsed
     * Report can be written back in the same shape.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer receives a raw List, casts it back to CategoryTwoField, and hands each
          // element to that element's own marshaller.
          writer.writeList(responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (CategoryTwoField $item : (List<CategoryTwoField>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeBoolean(responseFields[1], continue_flag);
          writer.writeString(responseFields[2], end_ts);
          writer.writeString(responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The rows are rendered with the list's own
      // toString.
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
        // A nullable field counts as equal when both sides are null. __typename is compared
        // directly because the constructor refused null.
        return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in one field's hash, using 0 for null, so field
      // order affects the result. The int multiplication wraps on overflow. The flag is set after
      // $hashCode, so a thread that reads true also sees the stored hash.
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
     * Creates one CategoryTwoField.Mapper per Report.Mapper and reuses it for every row.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // readList calls the list reader once per array element. Each element is read as a nested
        // object and mapped by categoryTwoFieldFieldMapper.
        final List<CategoryTwoField> categoryTwoFields = reader.readList(responseFields[0], new ResponseReader.ListReader<CategoryTwoField>() {
          @Override
          public CategoryTwoField read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CategoryTwoField>() {
              @Override
              public CategoryTwoField read(ResponseReader reader) {
                return categoryTwoFieldFieldMapper.map(reader);
              }
            });
          }
        });
        final Boolean continue_flag = reader.readBoolean(responseFields[1]);
        final String end_ts = reader.readString(responseFields[2]);
        // __typename goes straight to the constructor, which fails if the response left it out.
        final String __typename = reader.readString(responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field is aliased "report" over getReportPagination, and the argument map mirrors
     * the query text. Each variable argument is stored as a map with kind "Variable" and its
     * variableName, while the literal arguments are stored as plain values. 8 is the builder's
     * initial size, one slot per argument.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
      .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clientLoginId")
      .build())
      .put("customReportName", "Panic Report")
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
      .put("reportType", "panicReport")
      .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no report object, which responseFields permits by marking the
     * field optional.
     */
    final @Nullable Report report;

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
          // A null report is written as a null object instead of calling its marshaller.
          writer.writeObject(responseFields[0], report != null ? report.marshaller() : null);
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null report, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. With a report present, the result is 1000003 XOR the Report hash.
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
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a nested reader to Report.Mapper, which reads the row list in turn, so
        // the whole tree is built bottom-up before Data is constructed.
        final Report report = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<Report>() {
          @Override
          public Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new Data(report);
      }
    }
  }

  /**
   * One row of the report, with start time, end time and alert address kept as the raw strings
   * from the response.
   */
  public static class CategoryTwoField {
    /**
     * Follows the same positional contract as Report.responseFields: indices 0 to 3 are shared by
     * marshaller and Mapper.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alertAddress", "alertAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String startTime;

    final @Nullable String endTime;

    final @Nullable String alertAddress;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CategoryTwoField(@Nullable String startTime, @Nullable String endTime,
        @Nullable String alertAddress, @NotNull String __typename) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.alertAddress = alertAddress;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public @Nullable String alertAddress() {
      return this.alertAddress;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Mirror of Mapper that writes the four strings at the same positions they are read from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], startTime);
          writer.writeString(responseFields[1], endTime);
          writer.writeString(responseFields[2], alertAddress);
          writer.writeString(responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryTwoField{"
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "alertAddress=" + alertAddress + ", "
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
        return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.alertAddress == null) ? (that.alertAddress == null) : this.alertAddress.equals(that.alertAddress))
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
        h ^= (alertAddress == null) ? 0 : alertAddress.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in array order. The three optional strings may be null; only __typename is
     * checked, by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        final String startTime = reader.readString(responseFields[0]);
        final String endTime = reader.readString(responseFields[1]);
        final String alertAddress = reader.readString(responseFields[2]);
        final String __typename = reader.readString(responseFields[3]);
        return new CategoryTwoField(startTime, endTime, alertAddress, __typename);
      }
    }
  }

  /**
   * Mutable builder whose fields start as null and 0 until their setters are called.
   */
  public static final class Builder {
    private int clientLoginId;

    private @NotNull String uniqueId;

    private @NotNull String start_ts;

    private @NotNull String end_ts;

    Builder() {
    }

    /**
     * Each setter returns this, so calls can be chained before build().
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
     * Repeats the constructor's null checks, so a skipped string setter fails here with the
     * field's name. An unset clientLoginId is not detected and is sent as 0.
     */
    public GetPanicReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetPanicReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }
}
