/*
 * Describes one GraphQL query that asks getReportPagination for a day-wise report, built on
 * Apollo's runtime types. A caller builds the query either through the constructor or through
 * Builder, passing a client login id, a unique id and start and end timestamp strings. Those four
 * values become Variables, which can expose them as a name-to-value map or write them to an
 * InputFieldWriter. To read a response, parse hands the source to SimpleOperationResponseParser.
 * That parser uses Data.Mapper, which calls Report.Mapper, which calls CategoryTwoField.Mapper
 * once for each list item. Each value class writes itself back through a marshaller that indexes
 * the same $responseFields array its Mapper reads.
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

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public final class GetDayWiseReportQuery implements Query<GetDayWiseReportQuery.Data, GetDayWiseReportQuery.Data, GetDayWiseReportQuery.Variables> {
  // Opaque identifier that operationId() returns for this operation.
  public static final String OPERATION_ID = "3bd23f6117db10d8512e6d59d2d2a67ce19238e3d5bff6c4f6022f111cbdbd6a";

  // The string is minified once, when the class loads. Only the four $-variables change between
  // requests; the report name, category, report type and timezone are literals. Changing any of
  // those literals means editing both this text and the argument map in Data.$responseFields. Both
  // levels request __typename because the Report and CategoryTwoField constructors reject a null
  // __typename.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getDayWiseReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Day Wise Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"dayWiseReport\", timezone: \"Asia/Calcutta\") {\n"
        + "    categoryTwoFields {\n"
        + "      date\n"
        + "      startTime\n"
        + "      endTime\n"
        + "      startAddress\n"
        + "      endAddress\n"
        + "      totalDist\n"
        + "      travelledAreas\n"
        + "      speedMinMax\n"
        + "      avgSpeed\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  // name() returns this shared instance; the name matches the operation name written in
  // QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getDayWiseReport";
    }
  };

  // Set once in the constructor, so a query object keeps the same variables for its whole life.
  private final GetDayWiseReportQuery.Variables variables;

  // A primitive int cannot be null, so only the three strings are checked. The timestamp strings
  // are not parsed or validated here; they are sent exactly as given.
  public GetDayWiseReportQuery(int clientLoginId, @NotNull String uniqueId, @NotNull String start_ts, @NotNull String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetDayWiseReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDayWiseReportQuery.Variables variables() {
    return variables;
  }

  // Each call returns a new Data.Mapper, and that mapper creates its own nested Report and
  // CategoryTwoField mappers.
  @Override
  public ResponseFieldMapper<GetDayWiseReportQuery.Data> responseFieldMapper() {
    return new GetDayWiseReportQuery.Data.Mapper();
  }

  // Alternative to the constructor. Builder.build() repeats the same null checks before it calls
  // the constructor.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // SimpleOperationResponseParser reads the response from the source and maps it to Data through
  // this query's responseFieldMapper. The adapters convert any custom scalar types.
  @Override
  @NotNull
  public Response<Data> parse(BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this,
        scalarTypeAdapters);
  }

  // Uses the default adapters. Every field here is a built-in scalar (Int, String, Boolean or
  // Double), so no custom adapter is needed.
  @Override
  @NotNull
  public Response<GetDayWiseReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  // The query's data type and its wrapped type are the same class, so the data is returned
  // unchanged.
  @Override
  public GetDayWiseReportQuery.Data wrapData(GetDayWiseReportQuery.Data data) {
    return data;
  }

  // Holds the four values twice: as fields, which feed the typed getters and the marshaller, and
  // as entries in valueMap. The constructor fills both, so the two copies match.
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields clientLoginId, uniqueId, start_ts
     * and end_ts in that order. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final @NotNull String uniqueId;

    private final @NotNull String start_ts;

    private final @NotNull String end_ts;

    /**
     * This constructor does not check for null. The outer query constructor has already rejected
     * null strings before it gets here.
     */
    Variables(int clientLoginId, @NotNull String uniqueId, @NotNull String start_ts,
        @NotNull String end_ts) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      // clientLoginId is autoboxed into an Integer when it is stored in the map.
      valueMap.put("clientLoginId", clientLoginId);
      valueMap.put("uniqueId", uniqueId);
      valueMap.put("start_ts", start_ts);
      valueMap.put("end_ts", end_ts);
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
     * Returns a read-only view, so callers cannot add or remove variables. The view is backed by a
     * map that is only written to in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The names written here must match the $-variable names in QUERY_DOCUMENT. clientLoginId is
      // written as an int to match its Int! declaration.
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

  // Holds the object the query returns under the alias report. Each field's position in
  // $responseFields is the index that both marshaller() and Mapper.map() use, so reordering the
  // array means reordering both.
  public static class Report {
    /**
     * For each entry, the first name is the key in the response, the second is the schema field
     * name, and the boolean marks the field as optional. Only __typename is required.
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
     * Lazily filled caches. Because they are volatile, a value written by one thread is visible to
     * the others. Two threads may both compute a value, but they get the same result because every
     * data field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a real hash can be 0. The flag is written after $hashCode,
     * so a thread that sees it as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; the other three values mirror optional response fields and may
     * be null. The list is stored as the reference given, not copied.
     */
    public Report(@Nullable List<CategoryTwoField> categoryTwoFields, @Nullable Boolean continue_flag, @Nullable String end_ts,
        @NotNull String __typename) {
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
     * Writes the four fields in the order of $responseFields, so serialization follows the same
     * layout the Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, which is called directly on the
          // item, so every element must be non-null.
          writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter receives a raw List, so the items are cast back to CategoryTwoField
              // before they are written.
              for (CategoryTwoField $item : (List<CategoryTwoField>) items) {
                listItemWriter.writeObject($item.marshaller());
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
      // Built on the first call and reused afterwards. This works because every field is final,
      // but later changes made through the stored list reference would not show in a cached
      // string.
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
      // Nullable fields compare equal when both are null or when equals() holds. __typename is
      // compared directly because the constructor guarantees it is not null.
      if (o instanceof Report) {
        Report that = (Report) o;
        return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // using 0 for null. Int overflow wraps silently, and the field order changes the result.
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
     * One CategoryTwoField mapper is created with this Mapper and reused for every list element it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as a nested object
        // and handed to the shared CategoryTwoField mapper.
        final List<CategoryTwoField> categoryTwoFields = reader.readList($responseFields[0], new ResponseReader.ListReader<CategoryTwoField>() {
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
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final String end_ts = reader.readString($responseFields[2]);
        // Read as a plain string; if the response lacks it, the Report constructor rejects the
        // resulting null.
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  // Root of the response. Its single field, report, is read from the server field
  // getReportPagination.
  public static class Data implements Operation.Data {
    /**
     * Mirrors the arguments in QUERY_DOCUMENT. Entries of kind Variable name one of the four
     * variables rather than holding a value, and the rest are the same literals as in the query
     * text. The outer builder is sized for the 8 arguments, and each inner map holds 2 entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", "Day Wise Report")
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
        .put("reportType", "dayWiseReport")
        .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no report; the field is declared optional.
     */
    final @Nullable GetDayWiseReportQuery.Report report;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because an absent report is a valid result.
     */
    public Data(@Nullable GetDayWiseReportQuery.Report report) {
      this.report = report;
    }

    public @Nullable GetDayWiseReportQuery.Report report() {
      return this.report;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null report is written as null; otherwise the report's own marshaller writes its
          // fields.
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
      if (o instanceof GetDayWiseReportQuery.Data) {
        GetDayWiseReportQuery.Data that = (Data) o;
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With report null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 stays 1000003. A non-null
        // report XORs in Report.hashCode() instead.
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Report mapper for its lifetime. Nested reading goes Data, then Report, then each
     * CategoryTwoField.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDayWiseReportQuery.Data> {
      final GetDayWiseReportQuery.Report.Mapper reportFieldMapper = new GetDayWiseReportQuery.Report.Mapper();

      @Override
      public GetDayWiseReportQuery.Data map(ResponseReader reader) {
        // readObject passes a reader positioned on the nested report object to this ObjectReader,
        // which delegates to the Report mapper.
        final GetDayWiseReportQuery.Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDayWiseReportQuery.Report>() {
          @Override
          public GetDayWiseReportQuery.Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new GetDayWiseReportQuery.Data(report);
      }
    }
  }

  // One row of the day-wise report. There are nine optional values plus the required __typename.
  // totalDist and avgSpeed are Doubles; the other values, including speedMinMax and
  // travelledAreas, are kept as the strings the server sends and are not parsed.
  public static class CategoryTwoField {
    /**
     * Indexes 0 through 9 are used by both marshaller() and Mapper.map(), so adding or moving a
     * field means updating this array, the constructor, the marshaller and the Mapper together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAddress", "startAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAddress", "endAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDist", "totalDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("travelledAreas", "travelledAreas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("speedMinMax", "speedMinMax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String date;

    final @Nullable String startTime;

    final @Nullable String endTime;

    final @Nullable String startAddress;

    final @Nullable String endAddress;

    final @Nullable Double totalDist;

    final @Nullable String travelledAreas;

    final @Nullable String speedMinMax;

    final @Nullable Double avgSpeed;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument may be null, because the response fields it
     * reads are optional.
     */
    public CategoryTwoField(@Nullable String date, @Nullable String startTime,
        @Nullable String endTime, @Nullable String startAddress, @Nullable String endAddress,
        @Nullable Double totalDist, @Nullable String travelledAreas, @Nullable String speedMinMax,
        @Nullable Double avgSpeed, @NotNull String __typename) {
      this.date = date;
      this.startTime = startTime;
      this.endTime = endTime;
      this.startAddress = startAddress;
      this.endAddress = endAddress;
      this.totalDist = totalDist;
      this.travelledAreas = travelledAreas;
      this.speedMinMax = speedMinMax;
      this.avgSpeed = avgSpeed;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String date() {
      return this.date;
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public @Nullable String startAddress() {
      return this.startAddress;
    }

    public @Nullable String endAddress() {
      return this.endAddress;
    }

    public @Nullable Double totalDist() {
      return this.totalDist;
    }

    public @Nullable String travelledAreas() {
      return this.travelledAreas;
    }

    public @Nullable String speedMinMax() {
      return this.speedMinMax;
    }

    public @Nullable Double avgSpeed() {
      return this.avgSpeed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes all ten fields in array order; the two Doubles go through writeDouble and the rest
     * are written as strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], date);
          writer.writeString($responseFields[1], startTime);
          writer.writeString($responseFields[2], endTime);
          writer.writeString($responseFields[3], startAddress);
          writer.writeString($responseFields[4], endAddress);
          writer.writeDouble($responseFields[5], totalDist);
          writer.writeString($responseFields[6], travelledAreas);
          writer.writeString($responseFields[7], speedMinMax);
          writer.writeDouble($responseFields[8], avgSpeed);
          writer.writeString($responseFields[9], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call, like Report.toString(). A null value prints as the text
        // null.
        $toString = "CategoryTwoField{"
          + "date=" + date + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "startAddress=" + startAddress + ", "
          + "endAddress=" + endAddress + ", "
          + "totalDist=" + totalDist + ", "
          + "travelledAreas=" + travelledAreas + ", "
          + "speedMinMax=" + speedMinMax + ", "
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
        // Compares the nine nullable fields one by one. Double values are compared with
        // Double.equals, so, for example, 0.0 and -0.0 are unequal.
        return ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.startAddress == null) ? (that.startAddress == null) : this.startAddress.equals(that.startAddress))
         && ((this.endAddress == null) ? (that.endAddress == null) : this.endAddress.equals(that.endAddress))
         && ((this.totalDist == null) ? (that.totalDist == null) : this.totalDist.equals(that.totalDist))
         && ((this.travelledAreas == null) ? (that.travelledAreas == null) : this.travelledAreas.equals(that.travelledAreas))
         && ((this.speedMinMax == null) ? (that.speedMinMax == null) : this.speedMinMax.equals(that.speedMinMax))
         && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as Report, applied to all ten fields; a null field
        // contributes 0 at its step.
        int h = 1;
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (startAddress == null) ? 0 : startAddress.hashCode();
        h *= 1000003;
        h ^= (endAddress == null) ? 0 : endAddress.hashCode();
        h *= 1000003;
        h ^= (totalDist == null) ? 0 : totalDist.hashCode();
        h *= 1000003;
        h ^= (travelledAreas == null) ? 0 : travelledAreas.hashCode();
        h *= 1000003;
        h ^= (speedMinMax == null) ? 0 : speedMinMax.hashCode();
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
     * Holds no state, so one instance can serve every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields and passes them to the constructor in
        // the same order.
        final String date = reader.readString($responseFields[0]);
        final String startTime = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final String startAddress = reader.readString($responseFields[3]);
        final String endAddress = reader.readString($responseFields[4]);
        final Double totalDist = reader.readDouble($responseFields[5]);
        final String travelledAreas = reader.readString($responseFields[6]);
        final String speedMinMax = reader.readString($responseFields[7]);
        final Double avgSpeed = reader.readDouble($responseFields[8]);
        final String __typename = reader.readString($responseFields[9]);
        return new CategoryTwoField(date, startTime, endTime, startAddress, endAddress, totalDist, travelledAreas, speedMinMax, avgSpeed, __typename);
      }
    }
  }

  // Mutable builder. A setter called more than once keeps the last value given.
  public static final class Builder {
    /**
     * Left at 0 if clientLoginId(...) is never called, because an int field cannot be checked for
     * null.
     */
    private int clientLoginId;

    /**
     * Stays null until it is set, despite the annotation; build() rejects it if it is still null.
     */
    private @NotNull String uniqueId;

    private @NotNull String start_ts;

    private @NotNull String end_ts;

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
     * The three strings are checked here so a missing setter call fails with a named message. The
     * constructor then runs the same checks again.
     */
    public GetDayWiseReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetDayWiseReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }
}
