/*
 * Defines a GraphQL query for the Apollo runtime that asks for a paginated overspeed report for
 * one client login and unique id between two timestamps. A caller creates it through the
 * constructor or the Builder. Both null-check the three string arguments and store all four values
 * in a Variables object, which the runtime reads through valueMap or marshaller alongside
 * QUERY_DOCUMENT and OPERATION_ID. parse passes the response source and this operation to
 * SimpleOperationResponseParser, which uses responseFieldMapper: Data.Mapper reads the aliased
 * report object, Report.Mapper reads its row list and paging fields, and CategoryTwoField.Mapper
 * reads each row. The value classes have final fields, compare by value, and cache their string
 * form and hash, and their marshallers write fields back in the same index order as their
 * $responseFields arrays.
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

@SuppressWarnings("all")
public final class GetOverspeedReportQuery implements Query<GetOverspeedReportQuery.Data, GetOverspeedReportQuery.Data, GetOverspeedReportQuery.Variables> {
  /**
   * Returned unchanged by operationId(); keep it in step with QUERY_DOCUMENT if the query text is
   * ever changed.
   */
  public static final String OPERATION_ID = "b14203ca9085b467f82dc3f3fafaca75e55bb1b5058c9d91c0390b5c53d9062a";

  /**
   * Minified once when the class loads and shared by every instance. Only the four declared
   * variables change per call; customReportName, category, reportType and timezone are literals
   * fixed in the text. The alias "report" is the response key that Data.$responseFields reads, and
   * the selected fields must match the Report and CategoryTwoField field tables, or the mappers
   * will look for keys the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getOverspeedReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Overspeed Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"OsReport\", timezone: \"Asia/Calcutta\") {\n"
        + "    categoryTwoFields {\n"
        + "      startTime\n"
        + "      alertAddress\n"
        + "      endTime\n"
        + "      alertDur\n"
        + "      totalOsDist\n"
        + "      totalHaCount\n"
        + "      totalHbCount\n"
        + "      avgSpeed\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name matches the operation name written in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getOverspeedReport";
    }
  };

  private final GetOverspeedReportQuery.Variables variables;

  /**
   * clientLoginId is a primitive, so it cannot be null and any value including 0 is accepted; the
   * strings are null-checked here, but their timestamp format is not checked and is passed on as
   * given.
   */
  public GetOverspeedReportQuery(int clientLoginId, @NotNull String uniqueId,
      @NotNull String start_ts, @NotNull String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetOverspeedReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOverspeedReportQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is built per call; the mappers keep no state between map calls, so sharing
   * one would also work.
   */
  @Override
  public ResponseFieldMapper<GetOverspeedReportQuery.Data> responseFieldMapper() {
    return new GetOverspeedReportQuery.Data.Mapper();
  }

  @Override
  public GetOverspeedReportQuery.Data wrapData(GetOverspeedReportQuery.Data data) {
    return data;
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

  /**
   * The parser reads the JSON from source and builds Data through responseFieldMapper; the
   * adapters are only passed through, since every field in this query uses a built-in scalar type.
   */
  @Override
  public Response<GetOverspeedReportQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetOverspeedReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the four arguments in two forms: typed fields for the accessors and the marshaller, and
   * a name-keyed map for valueMap. Both are filled in one constructor, so they cannot drift apart
   * after creation.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists clientLoginId, uniqueId, start_ts,
     * end_ts in that order; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final String uniqueId;

    private final String start_ts;

    private final String end_ts;

    /**
     * Package-private, so outside code reaches it only through the query constructor, which has
     * already rejected null strings; clientLoginId is boxed to Integer when put in the map.
     */
    Variables(int clientLoginId, @NotNull String uniqueId, @NotNull String start_ts,
        @NotNull String end_ts) {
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
     * Returns a read-only view of the same map rather than a copy, so callers cannot change the
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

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
   * Value object for the aliased report field: a list of rows plus continue_flag and end_ts, which
   * are only carried to the caller; nothing in this class uses them to request another page.
   */
  public static class Report {
    /**
     * Index order is shared by the marshaller and the Mapper, which both address fields by
     * position, so reordering this array means changing both. The boolean argument marks a field
     * optional; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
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
     * Filled lazily by toString; if two threads race, both compute equal strings, so either write
     * is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a real hash of 0 could not otherwise be told apart from
     * "not yet computed"; hashCode writes $hashCode before setting this volatile flag, so a thread
     * that sees true also sees the hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Report(@Nullable List<CategoryTwoField> categoryTwoFields,
        @Nullable Boolean continue_flag, @Nullable String end_ts, @NotNull String __typename) {
      this.categoryTwoFields = categoryTwoFields;
      this.continue_flag = continue_flag;
      this.end_ts = end_ts;
      // Rejects a missing __typename with a NullPointerException carrying the given message; the
      // other fields may be null.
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
     * Writes the four fields by index. Each row supplies its own marshaller, so rows come out in
     * CategoryTwoField's field order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
      // Computed once from the final fields and then reused on every later call.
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
        // Nullable fields compare null-safely, with two nulls counted as equal; __typename is
        // never null, so it is compared directly.
        return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, using
      // 0 for null; int overflow simply wraps, which is harmless for a hash.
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
     * Rebuilds a Report from the reader in the same field order as the marshaller, using one
     * shared row mapper for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // Each list item is read as a nested object and handed to the row mapper; the list itself
        // is declared optional, so the result may be null.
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
        // __typename is required by the constructor, so a null read here makes the Report
        // constructor throw.
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  /**
   * Root of the response, holding the single report field.
   */
  public static class Data implements Operation.Data {
    /**
     * The field's response name is the alias "report" and its server field name is
     * getReportPagination. Each variable argument is described by a kind/variableName map naming
     * an entry of Variables.valueMap, while the fixed arguments carry their literal values. The
     * builder's capacity of 8 matches the eight arguments, and this table must mirror the query
     * text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
          .build())
        .put("customReportName", "Overspeed Report")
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
        .put("reportType", "OsReport")
        .put("timezone", "Asia/Calcutta")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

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
          // A null report is written as a null object instead of calling a marshaller on it.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Report.hashCode; for example, with report null, h becomes 1 * 1000003 =
      // 1000003, XOR 0 leaves 1000003, and that value is cached.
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
        // Delegates the nested object to the Report mapper; report is declared optional, so it may
        // come back null.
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

  /**
   * One row of the report. All data fields use boxed types, so a missing value stays null instead
   * of turning into 0 or 0.0, and only __typename is required.
   */
  public static class CategoryTwoField {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alertAddress", "alertAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("alertDur", "alertDur", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOsDist", "totalOsDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHaCount", "totalHaCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHbCount", "totalHbCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String startTime;

    final @Nullable String alertAddress;

    final @Nullable String endTime;

    final @Nullable Double alertDur;

    final @Nullable Double totalOsDist;

    final @Nullable Integer totalHaCount;

    final @Nullable Integer totalHbCount;

    final @Nullable Double avgSpeed;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CategoryTwoField(@Nullable String startTime, @Nullable String alertAddress,
        @Nullable String endTime, @Nullable Double alertDur, @Nullable Double totalOsDist,
        @Nullable Integer totalHaCount, @Nullable Integer totalHbCount, @Nullable Double avgSpeed,
        @NotNull String __typename) {
      this.startTime = startTime;
      this.alertAddress = alertAddress;
      this.endTime = endTime;
      this.alertDur = alertDur;
      this.totalOsDist = totalOsDist;
      this.totalHaCount = totalHaCount;
      this.totalHbCount = totalHbCount;
      this.avgSpeed = avgSpeed;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String alertAddress() {
      return this.alertAddress;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public @Nullable Double alertDur() {
      return this.alertDur;
    }

    public @Nullable Double totalOsDist() {
      return this.totalOsDist;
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

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes the nine fields by index, with each value's type matching how the Mapper reads it
     * back: strings, doubles, ints, then __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], startTime);
          writer.writeString($responseFields[1], alertAddress);
          writer.writeString($responseFields[2], endTime);
          writer.writeDouble($responseFields[3], alertDur);
          writer.writeDouble($responseFields[4], totalOsDist);
          writer.writeInt($responseFields[5], totalHaCount);
          writer.writeInt($responseFields[6], totalHbCount);
          writer.writeDouble($responseFields[7], avgSpeed);
          writer.writeString($responseFields[8], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryTwoField{"
          + "startTime=" + startTime + ", "
          + "alertAddress=" + alertAddress + ", "
          + "endTime=" + endTime + ", "
          + "alertDur=" + alertDur + ", "
          + "totalOsDist=" + totalOsDist + ", "
          + "totalHaCount=" + totalHaCount + ", "
          + "totalHbCount=" + totalHbCount + ", "
          + "avgSpeed=" + avgSpeed + ", "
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
        // Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0
        // do not; that matters for alertDur, totalOsDist and avgSpeed.
        return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.alertAddress == null) ? (that.alertAddress == null) : this.alertAddress.equals(that.alertAddress))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.alertDur == null) ? (that.alertDur == null) : this.alertDur.equals(that.alertDur))
         && ((this.totalOsDist == null) ? (that.totalOsDist == null) : this.totalOsDist.equals(that.totalOsDist))
         && ((this.totalHaCount == null) ? (that.totalHaCount == null) : this.totalHaCount.equals(that.totalHaCount))
         && ((this.totalHbCount == null) ? (that.totalHbCount == null) : this.totalHbCount.equals(that.totalHbCount))
         && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme over all nine fields, with 0 standing in for each
      // null; Double.hashCode follows the same bit-pattern rule as Double.equals, so equal rows
      // hash alike.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (alertAddress == null) ? 0 : alertAddress.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (alertDur == null) ? 0 : alertDur.hashCode();
        h *= 1000003;
        h ^= (totalOsDist == null) ? 0 : totalOsDist.hashCode();
        h *= 1000003;
        h ^= (totalHaCount == null) ? 0 : totalHaCount.hashCode();
        h *= 1000003;
        h ^= (totalHbCount == null) ? 0 : totalHbCount.hashCode();
        h *= 1000003;
        h ^= (avgSpeed == null) ? 0 : avgSpeed.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the nine fields in array order; absent optional fields stay null, and a null
     * __typename makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        final String startTime = reader.readString($responseFields[0]);
        final String alertAddress = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final Double alertDur = reader.readDouble($responseFields[3]);
        final Double totalOsDist = reader.readDouble($responseFields[4]);
        final Integer totalHaCount = reader.readInt($responseFields[5]);
        final Integer totalHbCount = reader.readInt($responseFields[6]);
        final Double avgSpeed = reader.readDouble($responseFields[7]);
        final String __typename = reader.readString($responseFields[8]);
        return new CategoryTwoField(startTime, alertAddress, endTime, alertDur, totalOsDist, totalHaCount, totalHbCount, avgSpeed, __typename);
      }
    }
  }

  /**
   * Mutable, step-by-step alternative to the constructor. The setters accept anything, and null
   * strings are caught only in build.
   */
  public static final class Builder {
    /**
     * Stays 0 if clientLoginId is never called, and build accepts that value.
     */
    private int clientLoginId;

    private String uniqueId;

    private String start_ts;

    private String end_ts;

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

    public Builder start_ts(@NotNull String start_ts) {
      this.start_ts = start_ts;
      return this;
    }

    public Builder end_ts(@NotNull String end_ts) {
      this.end_ts = end_ts;
      return this;
    }

    /**
     * Null-checks the three strings before creating the query, so a missing setter call fails here
     * with a named message. The builder is not reset afterwards, so calling build again gives
     * another query with the same values.
     */
    public GetOverspeedReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetOverspeedReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }
}
