/*
 * Describes one GraphQL query, getAOIReport, for the Apollo client library. It holds the query
 * text, its four input variables and the typed model that the JSON reply is read into. A caller
 * makes the query with the constructor or the Builder, either of which fixes one Variables
 * instance; queryDocument() and variables() supply what goes out. parse passes the reply to
 * Data.Mapper, which reads the report object with Report.Mapper, which in turn reads each list
 * item with CategoryTwoField.Mapper. Each model class reads and writes its fields by position in
 * its own static $responseFields table, so mapper, marshaller and table must stay in step.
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
 * The result type and the wrapped type are both Data, which is why wrapData can hand back its
 * argument unchanged.
 */
public final class GetAOIReportQuery implements Query<GetAOIReportQuery.Data, GetAOIReportQuery.Data, GetAOIReportQuery.Variables> {
  /**
   * Handed out as is by operationId(); nothing in this class computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "1de673a7ed2a8eb436f3fac4842a4da020df125b046e289dc99dc1a10dd17abe";

  /**
   * Minified once when the class loads. The four variables are declared non-null (the ! marks),
   * which matches the null checks in the constructor and Builder.build. The literal arguments here
   * (category 2, reportType, timezone, customReportName) are repeated in Data.$responseFields, so
   * a change to one must be made in the other.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAOIReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
        + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"AOI IN/OUT Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"aoiReport\", timezone: \"Asia/Calcutta\") {\n"
        + "    categoryTwoFields {\n"
        + "      AoiName\n"
        + "      AoiInTime\n"
        + "      AoiOutTime\n"
        + "      __typename\n"
        + "    }\n"
        + "    continue_flag\n"
        + "    end_ts\n"
        + "    __typename\n"
        + "  }\n"
        + "}");

  /**
   * The name returned must match the operation name written after "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAOIReport";
    }
  };

  private final GetAOIReportQuery.Variables variables;

  /**
   * Rejects a null for any of the three strings before building Variables; clientLoginId is a
   * primitive int, so it cannot be null and needs no check.
   */
  public GetAOIReportQuery(int clientLoginId, @NotNull String uniqueId,
      @NotNull String start_ts, @NotNull String end_ts) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    variables = new GetAOIReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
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
  public GetAOIReportQuery.Data wrapData(GetAOIReportQuery.Data data) {
    return data;
  }

  @Override
  public GetAOIReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAOIReportQuery.Data> responseFieldMapper() {
    return new GetAOIReportQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * SimpleOperationResponseParser reads the reply with the mapper from responseFieldMapper(), so
   * the result is shaped by Data.Mapper.
   */
  @Override
  public Response<GetAOIReportQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  /**
   * The default adapters are enough, because every field in this query uses a built-in scalar type
   * (Int, String or Boolean).
   */
  @Override
  public Response<GetAOIReportQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds each value twice: in final fields for the marshaller and getters, and in valueMap for
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the insertion order set in the constructor. Being transient, it is
     * left out of Java serialization.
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
      // The keys must equal the $-variable names in QUERY_DOCUMENT, without the dollar sign.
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
     * Callers get a read-only view, so they cannot add or change variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes from the fields, not from valueMap, in the same order as the map. clientLoginId goes
     * through writeInt to match its Int! declaration.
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
   * Top-level result of the query. It holds the single aliased report field and caches its string
   * and hash, since every field is final.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: the alias "report" for the server field getReportPagination. In the argument map,
     * entries of kind Variable are filled from the operation's Variables by name, and the rest are
     * literals. The size hint 8 equals the eight arguments. The true flag marks the field
     * optional, so report may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", "AOI IN/OUT Report")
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
        .put("reportType", "aoiReport")
        .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Report report;

    /**
     * Built on the first call to toString() and reused afterwards.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0, so $hashCode alone cannot
     * show whether it was computed yet.
     */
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
          // Writes null for the field when report is null instead of calling a marshaller.
          writer.writeObject($responseFields[0], report != null ? report.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; both build the same text, so whichever
      // write lands last is kept.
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
        // Null-safe: two Data objects with null reports are equal.
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null report, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        // $hashCode is written before the volatile flag, so any thread that sees the flag true
        // also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Report.Mapper is created per Data.Mapper and reused on every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public Data map(ResponseReader reader) {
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
   * The paginated report object: a list of rows plus continue_flag and end_ts from the reply.
   */
  public static class Report {
    /**
     * Index order matters: the marshaller and the Mapper refer to entries 0 to 3 by position. Only
     * __typename is marked required (false); the other three may be null.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Report(@Nullable List<CategoryTwoField> categoryTwoFields,
        @Nullable Boolean continue_flag, @Nullable String end_ts, @NotNull String __typename) {
      this.categoryTwoFields = categoryTwoFields;
      this.continue_flag = continue_flag;
      this.end_ts = end_ts;
      // Only __typename is checked, matching the one required entry in $responseFields.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter receives a raw List and casts it back to CategoryTwoField; each item
          // writes itself through its own marshaller.
          writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CategoryTwoField $item : (List<CategoryTwoField>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Written in the same positional order that Mapper reads.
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
      // __typename is compared without a null check because the constructor never lets it be null.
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
      // Each step multiplies by 1000003 and then XORs in the next field's hash, and int arithmetic
      // wraps silently. Example: with categoryTwoFields and continue_flag both null, h is 1000003
      // after the first step, and 1000003 * 1000003 = 1000006000009 wraps to -721379959 after the
      // second multiply.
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
        // Same ordering as in Data: the hash is stored before the flag is set.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one CategoryTwoField.Mapper that is shared by every list item it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Report> {
      final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

      @Override
      public Report map(ResponseReader reader) {
        // For each element of the JSON list, readObject opens the item, and the shared mapper
        // builds the CategoryTwoField from its fields.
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
        // Read in the same index order as $responseFields; __typename is read last and checked by
        // the Report constructor.
        final Boolean continue_flag = reader.readBoolean($responseFields[1]);
        final String end_ts = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
      }
    }
  }

  /**
   * One row of the list. All three named strings are optional, and only __typename is required.
   */
  public static class CategoryTwoField {
    /**
     * Positions 0 to 3 are used by both the marshaller and the Mapper, so entries must not be
     * reordered on their own.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("AoiName", "AoiName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("AoiInTime", "AoiInTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("AoiOutTime", "AoiOutTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String AoiName;

    final @Nullable String AoiInTime;

    final @Nullable String AoiOutTime;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CategoryTwoField(@Nullable String AoiName, @Nullable String AoiInTime,
        @Nullable String AoiOutTime, @NotNull String __typename) {
      this.AoiName = AoiName;
      this.AoiInTime = AoiInTime;
      this.AoiOutTime = AoiOutTime;
      // Rejects a null __typename even when the row is built by hand rather than by Mapper.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String AoiName() {
      return this.AoiName;
    }

    public @Nullable String AoiInTime() {
      return this.AoiInTime;
    }

    public @Nullable String AoiOutTime() {
      return this.AoiOutTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes the four strings in table order, passing nulls through as written.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AoiName);
          writer.writeString($responseFields[1], AoiInTime);
          writer.writeString($responseFields[2], AoiOutTime);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryTwoField{"
          + "AoiName=" + AoiName + ", "
          + "AoiInTime=" + AoiInTime + ", "
          + "AoiOutTime=" + AoiOutTime + ", "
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
        return ((this.AoiName == null) ? (that.AoiName == null) : this.AoiName.equals(that.AoiName))
         && ((this.AoiInTime == null) ? (that.AoiInTime == null) : this.AoiInTime.equals(that.AoiInTime))
         && ((this.AoiOutTime == null) ? (that.AoiOutTime == null) : this.AoiOutTime.equals(that.AoiOutTime))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Report.hashCode: multiply by 1000003, XOR in the next field, with nulls
      // counted as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (AoiName == null) ? 0 : AoiName.hashCode();
        h *= 1000003;
        h ^= (AoiInTime == null) ? 0 : AoiInTime.hashCode();
        h *= 1000003;
        h ^= (AoiOutTime == null) ? 0 : AoiOutTime.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        // The hash is stored before the volatile flag so that readers who see the flag also see
        // the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state, so one instance can map any number of rows.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
      @Override
      public CategoryTwoField map(ResponseReader reader) {
        final String AoiName = reader.readString($responseFields[0]);
        final String AoiInTime = reader.readString($responseFields[1]);
        final String AoiOutTime = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new CategoryTwoField(AoiName, AoiInTime, AoiOutTime, __typename);
      }
    }
  }

  /**
   * The setters can be called in any order. clientLoginId stays 0 if never set, because that is
   * the int default, while unset strings stay null until build rejects them.
   */
  public static final class Builder {
    private int clientLoginId;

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
     * Checks the three strings here, and the constructor checks them again; a missing value fails
     * with the message naming that variable.
     */
    public GetAOIReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetAOIReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
    }
  }
}
