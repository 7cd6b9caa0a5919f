/*
 * Builds the per-vehicle fleet analytics query for the Apollo runtime and turns its response back
 * into typed objects. A TimeRange and a Metric, given directly or through Builder, are
 * null-checked and kept in Variables, whose marshaller writes each enum's raw string. parse passes
 * the response source to SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper
 * reads fields by index from its own $responseFields array and calls child mappers for nested
 * objects, down through FleetAnalyticsDetail, Highlights, Detail and Change. Result classes with
 * required fields check them in their constructors, and all of them cache toString and hashCode in
 * volatile fields.
 */
package com.ralrerel.iocl.Analytics;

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
import com.ralrerel.iocl.type.Metric;
import com.ralrerel.iocl.type.TimeRange;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Per-vehicle breakdown of one fleet analytics metric for one time range. The response is
 * parsed into Data, which wrapData returns unchanged.
 */
public final class GetFleetAnalyticsDetailQuery implements Query<GetFleetAnalyticsDetailQuery.Data, GetFleetAnalyticsDetailQuery.Data, GetFleetAnalyticsDetailQuery.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "f096823129139eaf8d9c62ef3f758351c2cbb77f685ce515701e4ac49a0085f8";

  /**
   * Every field name in this text must match a name in the $responseFields arrays below, because
   * the mappers read and write the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getFleetAnalyticsDetail($timeRange: TimeRange!, $metric: Metric!) {\n"
      + "  fleetAnalyticsDetail(timeRange: $timeRange, metric: $metric) {\n"
      + "    highlights {\n"
      + "      best\n"
      + "      worst\n"
      + "      __typename\n"
      + "    }\n"
      + "    details {\n"
      + "      vehicleNumber\n"
      + "      value\n"
      + "      change {\n"
      + "        percentage\n"
      + "        __typename\n"
      + "      }\n"
      + "      __typename\n"
      + "    }\n"
      + "    __typename\n"
      + "  }\n"
      + "}"
  );

  /**
   * This must equal the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // A fixed string, so every query object reports the same name through the single static
      // OPERATION_NAME instance.
      return "getFleetAnalyticsDetail";
    }
  };

  /**
   * Set once by the constructor and handed out unchanged by variables(), so every call sees the
   * same object.
   */
  private final GetFleetAnalyticsDetailQuery.Variables variables;

  /**
   * The null checks run in argument order, so with both arguments null the failure message is
   * "timeRange == null". Builder.build() also ends up here.
   */
  public GetFleetAnalyticsDetailQuery(TimeRange timeRange, Metric metric) {
    // Every variable is required in QUERY_DOCUMENT, so null is rejected here.
    Utils.checkNotNull(timeRange, "timeRange == null");
    Utils.checkNotNull(metric, "metric == null");
    // Reached only after both checks pass, which is what lets Variables.marshaller() call
    // rawValue() on each field without a guard of its own.
    variables = new GetFleetAnalyticsDetailQuery.Variables(timeRange, metric);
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
  public GetFleetAnalyticsDetailQuery.Data wrapData(GetFleetAnalyticsDetailQuery.Data data) {
    return data;
  }

  @Override
  public GetFleetAnalyticsDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper, and with it a new chain of child mappers, on every call, so no
   * mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<GetFleetAnalyticsDetailQuery.Data> responseFieldMapper() {
    return new GetFleetAnalyticsDetailQuery.Data.Mapper();
  }

  /**
   * Returns an empty Builder whose two fields start null; build() throws unless both setters were
   * given non-null values.
   */
  public static GetFleetAnalyticsDetailQuery.Builder builder() {
    return new GetFleetAnalyticsDetailQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to SimpleOperationResponseParser, which uses this query's
   * responseFieldMapper() to turn the body read from source into Data inside a Response.
   */
  @Override
  public Response<GetFleetAnalyticsDetailQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetFleetAnalyticsDetailQuery.Data> parse(BufferedSource source) throws IOException {
    // No custom scalars appear in this query, so the default adapters are enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Keeps the two enum variables twice: as typed fields for the accessors and the marshaller, and
   * as a name-keyed map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists timeRange before metric; the map is
     * written only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final TimeRange timeRange;

    private final Metric metric;

    /**
     * Package-private, so code outside this package obtains Variables only through the query
     * constructor, after its null checks.
     */
    Variables(TimeRange timeRange, Metric metric) {
      this.timeRange = timeRange;
      this.metric = metric;
      // These keys must equal the variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields, or the field arguments would not line up with the variables.
      this.valueMap.put("timeRange", timeRange);
      this.valueMap.put("metric", metric);
    }

    public TimeRange timeRange() {
      return timeRange;
    }

    public Metric metric() {
      return metric;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, not a copy; a caller that tries to put into it gets
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        // Each call writes both variables afresh from the final fields, timeRange then metric, the
        // same order as valueMap.
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Enums are sent as their rawValue strings.
          writer.writeString("timeRange", timeRange.rawValue());
          writer.writeString("metric", metric.rawValue());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * fleetAnalyticsDetail is optional, so Data.fleetAnalyticsDetail() may be null. Its
     * arguments are bound to the operation variables of the same names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("fleetAnalyticsDetail", "fleetAnalyticsDetail", new UnmodifiableMapBuilder<String, Object>(2)
        .put("timeRange", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "timeRange")
        .build())
        .put("metric", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "metric")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no fleetAnalyticsDetail object, since the field is declared
     * optional; callers must check it before reading highlights or details.
     */
    final FleetAnalyticsDetail fleetAnalyticsDetail;

    /**
     * Cached toString result; null means not built yet, and volatile lets text built by one thread
     * be read by another.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true, because 0 can also be a genuine hash
     * value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(FleetAnalyticsDetail fleetAnalyticsDetail) {
      this.fleetAnalyticsDetail = fleetAnalyticsDetail;
    }

    public FleetAnalyticsDetail fleetAnalyticsDetail() {
      return this.fleetAnalyticsDetail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing child; otherwise it hands over the child's marshaller, which
          // writes its own fields beneath this one.
          writer.writeObject($responseFields[0], fleetAnalyticsDetail != null ? fleetAnalyticsDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call; two threads may race and both build it, but from the same final
      // field they produce equal text.
      if ($toString == null) {
        $toString = "Data{"
          + "fleetAnalyticsDetail=" + fleetAnalyticsDetail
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
        // Null-aware, so two Data objects that both lack fleetAnalyticsDetail are equal.
        return ((this.fleetAnalyticsDetail == null) ? (that.fleetAnalyticsDetail == null) : this.fleetAnalyticsDetail.equals(that.fleetAnalyticsDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With fleetAnalyticsDetail null the result is (1 * 1000003) ^ 0 = 1000003. $hashCode is
      // stored before $hashCodeMemoized is set, so a thread that sees the flag true also sees the
      // stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (fleetAnalyticsDetail == null) ? 0 : fleetAnalyticsDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this Data.Mapper and reused for the single nested object it reads.
       */
      final FleetAnalyticsDetail.Mapper fleetAnalyticsDetailFieldMapper = new FleetAnalyticsDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the field at index 0, passing the nested reader to
        // fleetAnalyticsDetailFieldMapper; whatever readObject returns, null included, goes
        // straight into Data.
        final FleetAnalyticsDetail fleetAnalyticsDetail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FleetAnalyticsDetail>() {
          @Override
          public FleetAnalyticsDetail read(ResponseReader reader) {
            return fleetAnalyticsDetailFieldMapper.map(reader);
          }
        });
        return new Data(fleetAnalyticsDetail);
      }
    }
  }

  /**
   * One fleetAnalyticsDetail object: an optional Highlights pair, an optional list of Detail rows
   * and the required __typename.
   */
  public static class FleetAnalyticsDetail {
    /**
     * highlights and details are both optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("highlights", "highlights", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("details", "details", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Highlights highlights;

    /**
     * Holds the list reference exactly as the constructor received it; the Mapper passes in the
     * list built by readList.
     */
    final List<Detail> details;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; highlights and details may be null, matching the optional
     * flag set on both in $responseFields.
     */
    public FleetAnalyticsDetail(Highlights highlights, List<Detail> details, String __typename) {
      this.highlights = highlights;
      this.details = details;
      // checkNotNull returns its argument, so a missing __typename throws here instead of later in
      // equals or hashCode, which call methods on it without a guard.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public Highlights highlights() {
      return this.highlights;
    }

    /**
     * One entry per vehicle, in the order the server returns them. May be null.
     */
    public List<Detail> details() {
      return this.details;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The suppression covers the cast of the raw List handed to ListWriter.write back to
     * List<Detail>.
     */
    @SuppressWarnings({"unchecked"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], highlights != null ? highlights.marshaller() : null);
          // details is passed through unchanged; the ListWriter below is what turns each element
          // into nested output.
          writer.writeList($responseFields[1], details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each Detail writes itself through its own marshaller, in list order, so writing
              // the object back keeps the server's row order.
              for (Detail $item : (List<Detail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Index 2 is __typename; the indexes used in this method must follow the order of
          // $responseFields.
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // details prints through List.toString, which uses each Detail's own text, e.g.
      // details=[Detail{...}, Detail{...}], or details=null when absent.
      if ($toString == null) {
        $toString = "FleetAnalyticsDetail{"
          + "highlights=" + highlights + ", "
          + "details=" + details + ", "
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
      if (o instanceof FleetAnalyticsDetail) {
        FleetAnalyticsDetail that = (FleetAnalyticsDetail) o;
        // details uses List.equals, so the same rows in a different order make two objects
        // unequal.
        return ((this.highlights == null) ? (that.highlights == null) : this.highlights.equals(that.highlights))
         && ((this.details == null) ? (that.details == null) : this.details.equals(that.details))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds highlights, details and __typename in array order; details contributes
      // List.hashCode, which also depends on element order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (highlights == null) ? 0 : highlights.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FleetAnalyticsDetail> {
      final Highlights.Mapper highlightsFieldMapper = new Highlights.Mapper();

      /**
       * Reused for every element of the details list rather than created once per row.
       */
      final Detail.Mapper detailFieldMapper = new Detail.Mapper();

      @Override
      public FleetAnalyticsDetail map(ResponseReader reader) {
        final Highlights highlights = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Highlights>() {
          @Override
          public Highlights read(ResponseReader reader) {
            return highlightsFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once per element; each element is read as an object and
        // mapped by the shared detailFieldMapper, so three rows in the response give three Detail
        // objects in the same order.
        final List<Detail> details = reader.readList($responseFields[1], new ResponseReader.ListReader<Detail>() {
          @Override
          public Detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Detail>() {
              @Override
              public Detail read(ResponseReader reader) {
                return detailFieldMapper.map(reader);
              }
            });
          }
        });
        // Read last, at index 2; if it is absent the constructor below throws and no
        // FleetAnalyticsDetail is built.
        final String __typename = reader.readString($responseFields[2]);
        return new FleetAnalyticsDetail(highlights, details, __typename);
      }
    }
  }

  /**
   * The highlights pair: two optional strings, best and worst, plus the required __typename.
   */
  public static class Highlights {
    /**
     * All three entries are scalars, so Highlights.Mapper needs no child mappers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("best", "best", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("worst", "worst", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String best;

    final String worst;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Highlights(String best, String worst, String __typename) {
      this.best = best;
      this.worst = worst;
      // Only __typename is required; best and worst pass through unchecked, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The best vehicle for the metric. May be null.
     */
    public String best() {
      return this.best;
    }

    /**
     * The worst vehicle for the metric. May be null.
     */
    public String worst() {
      return this.worst;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order; a null best or worst is handed to writeString unchanged.
          writer.writeString($responseFields[0], best);
          writer.writeString($responseFields[1], worst);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Highlights{"
          + "best=" + best + ", "
          + "worst=" + worst + ", "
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
      if (o instanceof Highlights) {
        Highlights that = (Highlights) o;
        // Null-aware comparison for best and worst; __typename is compared directly because the
        // constructor rejects null.
        return ((this.best == null) ? (that.best == null) : this.best.equals(that.best))
         && ((this.worst == null) ? (that.worst == null) : this.worst.equals(that.worst))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With best and worst both null: the first step gives 1000003, the second multiplies that to
      // 1000006000009, which wraps in int arithmetic to -721379959 and XORs with 0; __typename is
      // mixed in after one more multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (best == null) ? 0 : best.hashCode();
        h *= 1000003;
        h ^= (worst == null) ? 0 : worst.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Highlights> {
      @Override
      public Highlights map(ResponseReader reader) {
        // Reads best, worst and __typename at indexes 0, 1 and 2, in that order.
        final String best = reader.readString($responseFields[0]);
        final String worst = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Highlights(best, worst, __typename);
      }
    }
  }

  /**
   * One vehicle row: a required vehicleNumber, an optional integer value, an optional Change and
   * the required __typename.
   */
  public static class Detail {
    /**
     * vehicleNumber is required; value and change are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("change", "change", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String vehicleNumber;

    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    final Integer value;

    /**
     * Null when the row has no change object.
     */
    final Change change;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The two checks run in order, vehicleNumber first, so a row missing both fails with
     * "vehicleNumber == null".
     */
    public Detail(String vehicleNumber, Integer value, Change change, String __typename) {
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.value = value;
      this.change = change;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    /**
     * The metric value for this vehicle, e.g. a duration in seconds. May be null.
     */
    public Integer value() {
      return this.value;
    }

    public Change change() {
      return this.change;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], vehicleNumber);
          // writeInt takes the boxed Integer, so a null value is written as null.
          writer.writeInt($responseFields[1], value);
          writer.writeObject($responseFields[2], change != null ? change.marshaller() : null);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail{"
          + "vehicleNumber=" + vehicleNumber + ", "
          + "value=" + value + ", "
          + "change=" + change + ", "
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
      if (o instanceof Detail) {
        Detail that = (Detail) o;
        // vehicleNumber and __typename are compared without null guards, which the constructor's
        // checks allow; value uses Integer.equals, which compares the int values.
        return this.vehicleNumber.equals(that.vehicleNumber)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.change == null) ? (that.change == null) : this.change.equals(that.change))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // vehicleNumber is hashed without a guard for the same reason; value adds
        // Integer.hashCode, which is the int itself, so a value of 42 contributes 42.
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (change == null) ? 0 : change.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Detail> {
      /**
       * One Change mapper per Detail mapper, reused for every row of a details list.
       */
      final Change.Mapper changeFieldMapper = new Change.Mapper();

      @Override
      public Detail map(ResponseReader reader) {
        final String vehicleNumber = reader.readString($responseFields[0]);
        // Boxed read, so a missing number reaches the constructor as null.
        final Integer value = reader.readInt($responseFields[1]);
        final Change change = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Change>() {
          @Override
          public Change read(ResponseReader reader) {
            return changeFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[3]);
        return new Detail(vehicleNumber, value, change, __typename);
      }
    }
  }

  /**
   * Percentage change for one Detail row; a separate type from GetFleetAnalyticsQuery.Change even
   * though the fields match.
   */
  public static class Change {
    static final ResponseField[] $responseFields = {
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Double, so an absent percentage stays null rather than becoming 0.0.
     */
    final Double percentage;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Change(Double percentage, String __typename) {
      this.percentage = percentage;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * Change against the previous period, in percent. May be null.
     */
    public Double percentage() {
      return this.percentage;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeDouble receives the boxed value, so a null percentage is written as null.
          writer.writeDouble($responseFields[0], percentage);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // With percentage 12.5 and __typename T the text is Change{percentage=12.5, __typename=T};
        // a null percentage prints as percentage=null.
        $toString = "Change{"
          + "percentage=" + percentage + ", "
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
      if (o instanceof Change) {
        Change that = (Change) o;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while two NaN values
        // are equal.
        return ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Change> {
      @Override
      public Change map(ResponseReader reader) {
        // Reads percentage and then __typename, indexes 0 and 1.
        final Double percentage = reader.readDouble($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Change(percentage, __typename);
      }
    }
  }

  /**
   * Builder to create an instance of {@link GetFleetAnalyticsDetailQuery}.
   */
  public static final class Builder {
    /**
     * Starts null; timeRange(...) sets it, and passing null simply leaves it null for build() to
     * reject.
     */
    private TimeRange timeRange;

    private Metric metric;

    Builder() {
    }

    /**
     * Returns this for chaining; a later call overwrites an earlier value.
     */
    public Builder timeRange(TimeRange timeRange) {
      this.timeRange = timeRange;
      return this;
    }

    public Builder metric(Metric metric) {
      this.metric = metric;
      return this;
    }

    /**
     * Throws if a required variable was never set.
     */
    public GetFleetAnalyticsDetailQuery build() {
      // Checked in order, so with neither setter called the message is "timeRange == null".
      Utils.checkNotNull(timeRange, "timeRange == null");
      Utils.checkNotNull(metric, "metric == null");
      // The constructor repeats both checks before it creates Variables.
      return new GetFleetAnalyticsDetailQuery(timeRange, metric);
    }
  }
}
