/*
 * Defines an Apollo GraphQL query that fetches a list of tracking report rows for one client login
 * and unique id between a start and end timestamp, with an optional offset. Callers create it
 * through the constructor or through Builder, and both paths end in a Variables object that holds
 * the arguments and writes them out. A present offset is written and an absent one is left out.
 * When a response arrives, parse passes the source to Apollo's SimpleOperationResponseParser,
 * which calls Data.Mapper, which uses Report.Mapper for each list element. Both mappers read
 * fields through the $responseFields tables. Data and Report keep their values in final fields and
 * compute toString and hashCode lazily, caching the results.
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

public final class GetTrackingReportQuery implements Query<GetTrackingReportQuery.Data, GetTrackingReportQuery.Data, GetTrackingReportQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() alongside the query text.
   */
  public static final String OPERATION_ID =
      "a94d298d078323108fc7439d39266646dd9aff76dee41cf1ad63fbf44ca3b449";

  /**
   * The report name and timezone are literals inside the document, so only the five declared
   * variables change between calls. The selected fields must match the names in
   * Report.$responseFields, because the mappers read the response by those names. The alias
   * "report" is the key that Data reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getTrackingReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!, $offset: Int) {\n"
        + "  report: getCategoryOneReport(clientLoginId: $clientLoginId, customReportName: \"Tracking Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, offset: $offset, timezone: \"Asia/Calcutta\") {\n"
        + "    dateTime\n"
        + "    address\n"
        + "    cumDist\n"
        + "    speed\n"
        + "    batStatus\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared OperationName instance returned by name(); its value matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getTrackingReport";
    }
  };

  /**
   * Set once in the constructor; variables() and the serializer both read from this object.
   */
  private final GetTrackingReportQuery.Variables variables;

  /**
   * clientLoginId is a primitive, so it needs no check and defaults to whatever value the caller
   * passes, including 0. The other four references must be non-null.
   */
  public GetTrackingReportQuery(int clientLoginId, String uniqueId, String start_ts,
      String end_ts, Input<Integer> offset) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(start_ts, "start_ts == null");
    Utils.checkNotNull(end_ts, "end_ts == null");
    // offset itself must be an Input object even when the caller wants no offset; pass
    // Input.absent() to omit it. The value inside the Input may still be null.
    Utils.checkNotNull(offset, "offset == null");
    variables = new GetTrackingReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts, offset);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetTrackingReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetTrackingReportQuery.Data> responseFieldMapper() {
    return new GetTrackingReportQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON body and builds Data through responseFieldMapper(). Any custom
   * scalar would be converted by scalarTypeAdapters.
   */
  @Override
  public Response<GetTrackingReportQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetTrackingReportQuery.Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough here because the query only selects built-in String, Double
    // and Int scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Query is typed Query<Data, Data, Variables>, so the wrapped result is the parsed Data itself.
   */
  @Override
  public GetTrackingReportQuery.Data wrapData(GetTrackingReportQuery.Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so the map lists clientLoginId, uniqueId, start_ts
     * and end_ts, followed by offset when it is present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientLoginId;

    private final String uniqueId;

    private final String start_ts;

    private final String end_ts;

    private final Input<Integer> offset;

    Variables(int clientLoginId, String uniqueId, String start_ts,
        String end_ts, Input<Integer> offset) {
      this.clientLoginId = clientLoginId;
      this.uniqueId = uniqueId;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.offset = offset;
      this.valueMap.put("clientLoginId", clientLoginId);
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("start_ts", start_ts);
      this.valueMap.put("end_ts", end_ts);
      // An absent Input leaves the key out entirely. Input.fromNullable(null) counts as defined,
      // so that case stores "offset" with a null value instead.
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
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

    public Input<Integer> offset() {
      return offset;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot change the variables, and the view reflects the
      // backing map.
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
          // Follows the same rule as valueMap: an explicitly null offset is still passed to the
          // writer, while an absent one produces no field at all.
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single list field whose response key is "report", taken from getCategoryOneReport.
     * The arguments map mirrors the query text. Variable references are maps of kind and
     * variableName, and the two literals are plain strings, which accounts for the seven entries.
     * The true flag marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("report", "getCategoryOneReport", new UnmodifiableMapBuilder<String, Object>(7)
        .put("clientLoginId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("customReportName", "Tracking Report")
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
        .put("offset", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "offset")
        .build())
        .put("timezone", "Asia/Calcutta")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the field is declared optional; each element is built by Report.Mapper.
     */
    final List<Report> report;

    /**
     * Caches the first toString result; volatile lets other threads see the cached string once it
     * is written.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode is written before this flag is set, so any thread that sees the flag as true also
     * sees the finished value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Report> report) {
      this.report = report;
    }

    public List<Report> report() {
      return this.report;
    }

    /**
     * Writes the report list back through a ResponseWriter, delegating each element to that
     * Report's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], report, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items is the report list that was passed to writeList; the cast restores its
              // element type from the raw List parameter.
              for (Report item : (List<Report>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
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
      // Equality depends only on the report list, and two null lists count as equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null list, h is 1 * 1000003 = 1000003, XORed with 0, so the hash is
      // 1000003.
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
       * A single Report.Mapper serves every list element, since mapping one object keeps no state
       * between calls.
       */
      final Report.Mapper reportFieldMapper = new Report.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the JSON array stored under "report". Each element is read as a nested
        // object, and that object's reader is handed to reportFieldMapper.
        final List<Report> report = reader.readList($responseFields[0], new ResponseReader.ListReader<Report>() {
          @Override
          public Report read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Report>() {
              @Override
              public Report read(ResponseReader reader) {
                return reportFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(report);
      }
    }
  }

  public static class Report {
    /**
     * The marshaller and Mapper both index this array by position 0 to 5, so reordering the
     * entries changes which value goes with which field. Every field is optional except
     * __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("dateTime", "dateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("cumDist", "cumDist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("batStatus", "batStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String dateTime;

    final String address;

    final Double cumDist;

    final Double speed;

    final String batStatus;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Report(String dateTime, String address, Double cumDist,
        Double speed, String batStatus, String __typename) {
      this.dateTime = dateTime;
      this.address = address;
      this.cumDist = cumDist;
      this.speed = speed;
      this.batStatus = batStatus;
      // __typename is the only required field; a null value makes checkNotNull throw a
      // NullPointerException with the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String dateTime() {
      return this.dateTime;
    }

    public String address() {
      return this.address;
    }

    public Double cumDist() {
      return this.cumDist;
    }

    public Double speed() {
      return this.speed;
    }

    public String batStatus() {
      return this.batStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], dateTime);
          writer.writeString($responseFields[1], address);
          writer.writeDouble($responseFields[2], cumDist);
          writer.writeDouble($responseFields[3], speed);
          writer.writeString($responseFields[4], batStatus);
          writer.writeString($responseFields[5], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Report{"
          + "dateTime=" + dateTime + ", "
          + "address=" + address + ", "
          + "cumDist=" + cumDist + ", "
          + "speed=" + speed + ", "
          + "batStatus=" + batStatus + ", "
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
        // Each nullable field matches only when both sides are null or both are equal. __typename
        // is compared directly because the constructor guarantees it is non-null. Double.equals
        // treats NaN as equal to NaN and 0.0 as different from -0.0.
        return ((this.dateTime == null) ? (that.dateTime == null) : this.dateTime.equals(that.dateTime))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.cumDist == null) ? (that.cumDist == null) : this.cumDist.equals(that.cumDist))
         && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
         && ((this.batStatus == null) ? (that.batStatus == null) : this.batStatus.equals(that.batStatus))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds into h by multiplying by 1000003 (int overflow wraps) and then XORing in
      // the field's hash, or 0 for null. So with every nullable field null, h is 1000003 to the
      // sixth power, wrapped, XORed with __typename's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (dateTime == null) ? 0 : dateTime.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (cumDist == null) ? 0 : cumDist.hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= (batStatus == null) ? 0 : batStatus.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Report> {
      @Override
      public Report map(ResponseReader reader) {
        // Reads fields in the same order as $responseFields. A null __typename from the response
        // fails in the Report constructor rather than here.
        final String dateTime = reader.readString($responseFields[0]);
        final String address = reader.readString($responseFields[1]);
        final Double cumDist = reader.readDouble($responseFields[2]);
        final Double speed = reader.readDouble($responseFields[3]);
        final String batStatus = reader.readString($responseFields[4]);
        final String __typename = reader.readString($responseFields[5]);
        return new Report(dateTime, address, cumDist, speed, batStatus, __typename);
      }
    }
  }

  /**
   * Collects the variables before the query is built. offset starts as absent so it is omitted
   * unless set, and clientLoginId stays 0 if it is never assigned.
   */
  public static final class Builder {
    private int clientLoginId;

    private String uniqueId;

    private String start_ts;

    private String end_ts;

    private Input<Integer> offset = Input.absent();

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
     * Input.fromNullable wraps null as a defined Input, so passing null here sends an explicit
     * null offset instead of omitting it. Use offsetInput(Input.absent()) to omit the offset
     * again.
     */
    public Builder offset(Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    /**
     * Unlike offset(Integer), this rejects a null Input object, because Variables reads
     * offset.defined directly.
     */
    public Builder offsetInput(Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    /**
     * Checks the three required strings so a missing one fails with a named message. The
     * constructor then repeats these checks and also checks offset.
     */
    public GetTrackingReportQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(start_ts, "start_ts == null");
      Utils.checkNotNull(end_ts, "end_ts == null");
      return new GetTrackingReportQuery(clientLoginId, uniqueId, start_ts, end_ts, offset);
    }
  }
}
