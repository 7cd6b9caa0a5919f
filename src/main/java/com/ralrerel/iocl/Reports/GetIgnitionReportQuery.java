/*
 * Describes one GraphQL query that fetches, under the alias report, the ignition report rows for
 * one unique ID over a time range, and turns the JSON reply into typed objects. Callers build it
 * with the constructor or Builder, which packs four values into Variables; the client then sends
 * QUERY_DOCUMENT, OPERATION_ID and the marshalled variables. On reply, parse hands the source to
 * Apollo's parser, which drives Data.Mapper, then Report.Mapper, then CategoryTwoField.Mapper once
 * per list item. Each of the three response classes is immutable, keeps a static $responseFields
 * table whose index order its Mapper and marshaller share, and caches its toString and hashCode.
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

public final class GetIgnitionReportQuery implements Query<GetIgnitionReportQuery.Data, GetIgnitionReportQuery.Data, GetIgnitionReportQuery.Variables> {
  /**
   * Constant identifier returned by operationId(); nothing in this class derives it or checks it
   * against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "2a9468973377f3c6a04a50897ea6ab7596227863b44eee7f20793de3142f5cc2";

  /**
   * Set once in the constructor and returned unchanged by variables(), so one query object always
   * sends the same four values.
   */
  private final GetIgnitionReportQuery.Variables variables;

  /**
   * Rejects a null uniqueId, start_ts or end_ts before building Variables; clientLoginId is a
   * primitive int and cannot be null. The timestamp strings are passed on as given, with no format
   * check here.
   */
  public GetIgnitionReportQuery(int clientLoginId,
      String uniqueId, String start_ts, String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    // Builder.build() also ends here, so this is the single place where Variables are created for
    // a query.
    variables = new GetIgnitionReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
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
  public GetIgnitionReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public Response<GetIgnitionReportQuery.Data> parse(BufferedSource source) throws IOException {
    // Delegates to the two-argument form with ScalarTypeAdapters.DEFAULT; the mappers below read
    // only strings, numbers and booleans, so no custom adapter is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetIgnitionReportQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the response envelope and calls responseFieldMapper() to turn the data
    // object into Data, returning it inside a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public GetIgnitionReportQuery.Data wrapData(GetIgnitionReportQuery.Data data) {
    // The raw data type and the returned type of this query are both Data, so the value is handed
    // back without wrapping.
    return data;
  }

  @Override
  public ResponseFieldMapper<GetIgnitionReportQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; each Data.Mapper builds its own Report.Mapper, which in turn holds
    // one CategoryTwoField.Mapper.
    return new GetIgnitionReportQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable alternative to the constructor. Setters may be called in any order or repeated, the
   * last value winning; clientLoginId stays 0 if never set, while an unset string makes build()
   * throw.
   */
  public static final class Builder {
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
     * Checks the three strings here so a missing setter fails with that field's name; the
     * constructor then repeats the same checks.
     */
    public GetIgnitionReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetIgnitionReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }

  /**
   * Immutable holder of the four query arguments. The typed fields feed the accessors and the
   * marshaller, while valueMap holds the same values keyed by the variable names declared in
   * QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final int clientLoginId;

    private final String uniqueId;

    private final String start_ts;

    private final String end_ts;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields clientLoginId, uniqueId, start_ts,
     * end_ts; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int clientLoginId, String uniqueId, String start_ts,
        String end_ts) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      // Keys must match the $-prefixed variable names in QUERY_DOCUMENT and the variableName
      // entries in Data.$responseFields; the int clientLoginId is boxed to Integer here.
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
      // Returns a read-only view of the backing map, so callers cannot add, remove or replace
      // arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in declaration order under the same names as valueMap; clientLoginId
      // goes out as an int and the rest as strings, matching the Int! and String! types declared
      // in the query.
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
   * Root of the reply: holds the single aliased field report.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the report field: response key report, server field getReportPagination, and an
     * argument map of eight entries. Four entries refer by variableName to the Variables values;
     * customReportName, category, reportType and timezone are fixed literals repeated from
     * QUERY_DOCUMENT, so the two must agree. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", "Ignition ON/OFF Report")
        .put("uniqueId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueId")
        .build())
        .put("start_ts", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "start_ts")
        .build())
        .put("end_ts", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "end_ts")
        .build())
        .put("category", 2)
        .put("reportType", "igOnOffReport")
        .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Report report;

    /**
     * Filled by the first toString() call; volatile so a string written by one thread is seen
     * whole by another. Every field is final, so a race only makes two threads build the same
     * text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written; since both are volatile, a reader that sees true also
     * sees the stored hash. A computed hash of 0 is still cached, which a test on $hashCode alone
     * could not do.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null report; equals, hashCode, toString and the marshaller each handle that case.
     */
    public Data(Report report) {
      this.report = report;
    }

    public Report report() {
      return this.report;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the report object under $responseFields[0], or an explicit null when there is
          // none.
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
        GetIgnitionReportQuery.Data that = (GetIgnitionReportQuery.Data) o;
        // Two Data values are equal when both reports are null or the reports are equal by
        // Report.equals.
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null report: h starts at 1, times 1000003 gives 1000003, XOR 0 leaves
      // 1000003, which is cached and returned from then on.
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
     * Reads the one report field; readObject opens the nested JSON object and the inner reader
     * passes it to the shared Report.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetIgnitionReportQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for the report object.
       */
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public GetIgnitionReportQuery.Data map(ResponseReader reader) {
        final Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Report>() {
          @Override
          public Report read(ResponseReader reader) {
            return reportFieldMapper.map(reader);
          }
        });
        return new GetIgnitionReportQuery.Data(report);
      }
    }
  }

  /**
   * One page of report rows plus continue_flag and end_ts; every field except __typename may be
   * null.
   */
  public static class Report {
    /**
     * Index order here is the contract used by marshaller() and Mapper: 0 the row list, 1
     * continue_flag, 2 end_ts, 3 __typename. __typename is the only field marked non-optional,
     * matching the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("categoryTwoFields", "categoryTwoFields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<CategoryTwoField> categoryTwoFields;

    final Boolean continue_flag;

    final String end_ts;

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Report(List<CategoryTwoField> categoryTwoFields,
        Boolean continue_flag, String end_ts, String __typename) {
      this.categoryTwoFields = categoryTwoFields;
      this.continue_flag = continue_flag;
      this.end_ts = end_ts;
      // Fails at construction if __typename is missing, so equals and hashCode can call it without
      // a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public List<CategoryTwoField> categoryTwoFields() {
      return this.categoryTwoFields;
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
          // The list writer walks the rows and writes each through its own marshaller, so nested
          // fields come out in CategoryTwoField's $responseFields order.
          writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (CategoryTwoField item : (List<CategoryTwoField>) list) {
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
        // Compares the three optional fields null-safely, then __typename directly, which the
        // constructor guarantees is non-null on both sides.
        return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
         && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
         && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in turn: multiply by 1000003, then XOR the field's hash, using 0 for
      // null. The multiply overflows int from the second step on, which only wraps and keeps the
      // result deterministic. It uses the same four fields as equals, so equal reports hash alike.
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

    public static final class Mapper implements ResponseFieldMapper<Report> {
      /**
       * Kept as a field so one row mapper serves every item of the list.
       */
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // For each list item, readObject opens the nested object and delegates to the row mapper;
        // the resulting list follows the order of the JSON array.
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
        // The scalar fields are read by table index after the list; the __typename read here is
        // then checked for null by the constructor.
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final String end_ts = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  /**
   * One row of the report: four strings for start and end time and address, seven Double values,
   * two Integer values and __typename. All are optional except __typename.
   */
  public static class CategoryTwoField {
    /**
     * Fourteen entries whose index positions marshaller() and Mapper use directly, so adding or
     * moving a field means renumbering both. Each entry's declared type decides whether
     * readString, readDouble or readInt is used for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAddress", "startAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAddress", "endAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("alertDur", "alertDur", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDist", "totalDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalRunningTime", "totalRunningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalHaltTime", "totalHaltTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHaCount", "totalHaCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalHbCount", "totalHbCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalIdlingTime", "totalIdlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOsDist", "totalOsDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String startTime;

    final String startAddress;

    final String endTime;

    final String endAddress;

    final Double alertDur;

    final Double totalDist;

    final Double totalRunningTime;

    final Double totalHaltTime;

    final Integer totalHaCount;

    final Integer totalHbCount;

    final Double avgSpeed;

    final Double totalIdlingTime;

    final Double totalOsDist;

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CategoryTwoField(String startTime, String startAddress,
        String endTime, String endAddress, Double alertDur,
        Double totalDist, Double totalRunningTime,
        Double totalHaltTime, Integer totalHaCount,
        Integer totalHbCount, Double avgSpeed,
        Double totalIdlingTime, Double totalOsDist, String __typename) {
      this.startTime = startTime;
      this.startAddress = startAddress;
      this.endTime = endTime;
      this.endAddress = endAddress;
      this.alertDur = alertDur;
      this.totalDist = totalDist;
      this.totalRunningTime = totalRunningTime;
      this.totalHaltTime = totalHaltTime;
      this.totalHaCount = totalHaCount;
      this.totalHbCount = totalHbCount;
      this.avgSpeed = avgSpeed;
      this.totalIdlingTime = totalIdlingTime;
      this.totalOsDist = totalOsDist;
      // The only required field; a row without it fails here rather than later in equals or
      // hashCode.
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

    public Double alertDur() {
      return this.alertDur;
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

    public Double avgSpeed() {
      return this.avgSpeed;
    }

    public Double totalIdlingTime() {
      return this.totalIdlingTime;
    }

    public Double totalOsDist() {
      return this.totalOsDist;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all fourteen fields by index in table order; optional values that are null are
          // passed to the writer as they are.
          writer.writeString($responseFields[0], startTime);
          writer.writeString($responseFields[1], startAddress);
          writer.writeString($responseFields[2], endTime);
          writer.writeString($responseFields[3], endAddress);
          writer.writeDouble($responseFields[4], alertDur);
          writer.writeDouble($responseFields[5], totalDist);
          writer.writeDouble($responseFields[6], totalRunningTime);
          writer.writeDouble($responseFields[7], totalHaltTime);
          writer.writeInt($responseFields[8], totalHaCount);
          writer.writeInt($responseFields[9], totalHbCount);
          writer.writeDouble($responseFields[10], avgSpeed);
          writer.writeDouble($responseFields[11], totalIdlingTime);
          writer.writeDouble($responseFields[12], totalOsDist);
          writer.writeString($responseFields[13], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; a null field prints as the word null.
        $toString = "CategoryTwoField{"
          + "startTime=" + startTime + ", "
          + "startAddress=" + startAddress + ", "
          + "endTime=" + endTime + ", "
          + "endAddress=" + endAddress + ", "
          + "alertDur=" + alertDur + ", "
          + "totalDist=" + totalDist + ", "
          + "totalRunningTime=" + totalRunningTime + ", "
          + "totalHaltTime=" + totalHaltTime + ", "
          + "totalHaCount=" + totalHaCount + ", "
          + "totalHbCount=" + totalHbCount + ", "
          + "avgSpeed=" + avgSpeed + ", "
          + "totalIdlingTime=" + totalIdlingTime + ", "
          + "totalOsDist=" + totalOsDist + ", "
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
        // Each optional field is compared null-safely; Double.equals compares bit patterns, so for
        // example 0.0 and -0.0 count as different while NaN equals NaN.
        return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.startAddress == null) ? (that.startAddress == null) : this.startAddress.equals(that.startAddress))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.endAddress == null) ? (that.endAddress == null) : this.endAddress.equals(that.endAddress))
         && ((this.alertDur == null) ? (that.alertDur == null) : this.alertDur.equals(that.alertDur))
         && ((this.totalDist == null) ? (that.totalDist == null) : this.totalDist.equals(that.totalDist))
         && ((this.totalRunningTime == null) ? (that.totalRunningTime == null) : this.totalRunningTime.equals(that.totalRunningTime))
         && ((this.totalHaltTime == null) ? (that.totalHaltTime == null) : this.totalHaltTime.equals(that.totalHaltTime))
         && ((this.totalHaCount == null) ? (that.totalHaCount == null) : this.totalHaCount.equals(that.totalHaCount))
         && ((this.totalHbCount == null) ? (that.totalHbCount == null) : this.totalHbCount.equals(that.totalHbCount))
         && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
         && ((this.totalIdlingTime == null) ? (that.totalIdlingTime == null) : this.totalIdlingTime.equals(that.totalIdlingTime))
         && ((this.totalOsDist == null) ? (that.totalOsDist == null) : this.totalOsDist.equals(that.totalOsDist))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as Report over fourteen fields. First step as an example: with startTime null, h
      // = 1 * 1000003 XOR 0 = 1000003 before startAddress is mixed in.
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
        h ^= (alertDur == null) ? 0 : alertDur.hashCode();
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
        h ^= (totalIdlingTime == null) ? 0 : totalIdlingTime.hashCode();
        h *= 1000003;
        h ^= (totalOsDist == null) ? 0 : totalOsDist.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so Report.Mapper keeps a single instance for all rows.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        // Reads each field by its table index; the boxed Integer and Double types let optional
        // numbers stay null.
        final String startTime = reader.readString($responseFields[0]);
        final String startAddress = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final String endAddress = reader.readString($responseFields[3]);
        final Double alertDur = reader.readDouble($responseFields[4]);
        final Double totalDist = reader.readDouble($responseFields[5]);
        final Double totalRunningTime = reader.readDouble($responseFields[6]);
        final Double totalHaltTime = reader.readDouble($responseFields[7]);
        final Integer totalHaCount = reader.readInt($responseFields[8]);
        final Integer totalHbCount = reader.readInt($responseFields[9]);
        final Double avgSpeed = reader.readDouble($responseFields[10]);
        final Double totalIdlingTime = reader.readDouble($responseFields[11]);
        final Double totalOsDist = reader.readDouble($responseFields[12]);
        final String __typename = reader.readString($responseFields[13]);
        return new CategoryTwoField(startTime, startAddress, endTime, endAddress, alertDur, totalDist, totalRunningTime, totalHaltTime, totalHaCount, totalHbCount, avgSpeed, totalIdlingTime, totalOsDist, __typename);
      }
    }
  }

  /**
   * Name reported to the client for this operation; it matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getIgnitionReport";
    }
  };

  /**
   * The full query text, minified once when the class loads. Its alias, literal arguments and
   * selected fields must agree with the $responseFields tables, since the mappers read by those
   * tables rather than by this text; Report and each row also select __typename, which their
   * constructors require.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getIgnitionReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Ignition ON/OFF Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"igOnOffReport\", timezone: \"Asia/Calcutta\") {\n"
        + "    categoryTwoFields {\n"
        + "      startTime\n"
        + "      startAddress\n"
        + "      endTime\n"
        + "      endAddress\n"
        + "      alertDur\n"
        + "      totalDist\n"
        + "      totalRunningTime\n"
        + "      totalHaltTime\n"
        + "      totalHaCount\n"
        + "      totalHbCount\n"
        + "      avgSpeed\n"
        + "      totalIdlingTime\n"
        + "      totalOsDist\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );
}
