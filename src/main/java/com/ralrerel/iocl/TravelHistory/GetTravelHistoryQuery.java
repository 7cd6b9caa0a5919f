/*
 * Describes one GraphQL query that fetches travel history for a uniqueId over a from/to range,
 * with an optional snapToRoad flag, and maps its response into immutable value objects. A caller
 * builds the query through the constructor or Builder; the resulting Variables exposes the
 * arguments both as a map and as a marshaller that writes them out. When a response arrives, parse
 * hands it to SimpleOperationResponseParser, which calls responseFieldMapper; Data.Mapper then
 * calls GetTravelHistory.Mapper, which calls Point.Mapper for each list element. Each value class
 * reads and writes its fields through its own $responseFields array, so that array's index order
 * ties the mapper and the marshaller together. Every value class caches its toString text and hash
 * code after first use.
 */
package com.ralrerel.iocl.TravelHistory;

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

public final class GetTravelHistoryQuery implements Query<GetTravelHistoryQuery.Data, GetTravelHistoryQuery.Data, GetTravelHistoryQuery.Variables> {
  /**
   * Opaque constant returned unchanged by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT or checks it against that text.
   */
  public static final String OPERATION_ID = "854eab502e9774109b06348e12d010ff056629ea0909c7f1e14f13d62c333637";

  /**
   * Minified once, at class load, into the text that queryDocument() returns. Every field the
   * Mapper classes read must appear in this selection set, because the readers look values up by
   * response name. __typename is requested on both object levels because the GetTravelHistory and
   * Point constructors reject a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getTravelHistory($uniqueId: String!, $from: String!, $to: String!, $snapToRoad: Boolean) {\n"
        + "  getTravelHistory(uniqueId: $uniqueId, from: $from, to: $to, snapToRoad: $snapToRoad) {\n"
        + "    distanceTravelledKms\n"
        + "    Stop_Count\n"
        + "    Stoppage_Locations\n"
        + "    Stoppage_Times\n"
        + "    points {\n"
        + "      ts\n"
        + "      lat\n"
        + "      lng\n"
        + "      speed\n"
        + "      isHA\n"
        + "      isHB\n"
        + "      address\n"
        + "      satellites\n"
        + "      __typename\n"
        + "    }\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same name that the operation carries in QUERY_DOCUMENT; one shared instance serves
   * every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getTravelHistory";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated calls to variables() return the
   * same object.
   */
  private final GetTravelHistoryQuery.Variables variables;

  /**
   * Unlike Builder, this constructor needs an explicit Input for snapToRoad: pass Input.absent()
   * to leave the argument out. A null in any of the four parameters fails the matching check
   * before Variables is built.
   */
  public GetTravelHistoryQuery(String uniqueId, String from, String to,
      Input<Boolean> snapToRoad) {
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    Utils.checkNotNull(from, "from == null");
    Utils.checkNotNull(to, "to == null");
    Utils.checkNotNull(snapToRoad, "snapToRoad == null");
    variables = new GetTravelHistoryQuery.Variables(uniqueId, from, to, snapToRoad);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
   * argument is returned as is.
   */
  @Override
  public GetTravelHistoryQuery.Data wrapData(GetTravelHistoryQuery.Data data) {
    return data;
  }

  @Override
  public GetTravelHistoryQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call, and that mapper builds its own nested
   * GetTravelHistory.Mapper.
   */
  @Override
  public ResponseFieldMapper<GetTravelHistoryQuery.Data> responseFieldMapper() {
    return new GetTravelHistoryQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the response JSON from source, then builds Data through
   * responseFieldMapper(); scalarTypeAdapters converts scalar values during that read.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the library's default adapters, which is enough here because the query selects only
   * built-in scalar types.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Unlike the constructor, this builder lets snapToRoad stay unset; uniqueId, from and to are
   * still checked, but only when build() runs.
   */
  public static final class Builder {
    private String uniqueId;

    private String from;

    private String to;

    /**
     * Starts absent, so a query built without either snapToRoad setter leaves that argument out of
     * the request.
     */
    private Input<Boolean> snapToRoad = Input.absent();

    Builder() {
    }

    public Builder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Builder from(String from) {
      this.from = from;
      return this;
    }

    public Builder to(String to) {
      this.to = to;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so snapToRoad(null)
     * sends an explicit null, while never calling this method omits the argument.
     */
    public Builder snapToRoad(Boolean snapToRoad) {
      this.snapToRoad = Input.fromNullable(snapToRoad);
      return this;
    }

    /**
     * Takes an Input directly, for example Input.absent() to undo an earlier snapToRoad call; a
     * null Input is rejected.
     */
    public Builder snapToRoadInput(Input<Boolean> snapToRoad) {
      this.snapToRoad = Utils.checkNotNull(snapToRoad, "snapToRoad == null");
      return this;
    }

    /**
     * snapToRoad is not rechecked here, since it starts absent and neither setter can store null.
     */
    public GetTravelHistoryQuery build() {
      Utils.checkNotNull(uniqueId, "uniqueId == null");
      Utils.checkNotNull(from, "from == null");
      Utils.checkNotNull(to, "to == null");
      return new GetTravelHistoryQuery(uniqueId, from, to, snapToRoad);
    }
  }

  /**
   * Holds the four arguments in two forms that must stay in step: the valueMap and the marshaller
   * both emit the same keys in the same order, and both skip snapToRoad when it is absent.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so keys come out as uniqueId, from, to, then snapToRoad
     * when present; transient keeps this map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String uniqueId;

    private final String from;

    private final String to;

    private final Input<Boolean> snapToRoad;

    Variables(String uniqueId, String from, String to,
        Input<Boolean> snapToRoad) {
      this.uniqueId = uniqueId;
      this.from = from;
      this.to = to;
      this.snapToRoad = snapToRoad;
      this.valueMap.put("uniqueId", uniqueId);
      this.valueMap.put("from", from);
      this.valueMap.put("to", to);
      // For a query built without snapToRoad the map holds three entries; after snapToRoad(false)
      // it holds four; after snapToRoad(null) the fourth entry exists with a null value.
      if (snapToRoad.defined) {
        this.valueMap.put("snapToRoad", snapToRoad.value);
      }
    }

    public String uniqueId() {
      return uniqueId;
    }

    public String from() {
      return from;
    }

    public String to() {
      return to;
    }

    public Input<Boolean> snapToRoad() {
      return snapToRoad;
    }

    /**
     * Callers get a read-only view, so they cannot add or remove entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("uniqueId", uniqueId);
          writer.writeString("from", from);
          writer.writeString("to", to);
          // A defined Input whose value is null still reaches writeBoolean, which sends an
          // explicit null rather than leaving the field out.
          if (snapToRoad.defined) {
            writer.writeBoolean("snapToRoad", snapToRoad.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response. It wraps exactly one non-null getTravelHistory object, read from and
   * written to the single entry of its field array.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument of getTravelHistory is described as a reference to the operation variable of
     * the same name rather than as a literal. The variableName values must therefore match the
     * keys that Variables puts in its valueMap.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forObject("getTravelHistory", "getTravelHistory", new UnmodifiableMapBuilder<String, Object>(4)
        .put("uniqueId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "uniqueId")
        .build())
        .put("from", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "from")
        .build())
        .put("to", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "to")
        .build())
        .put("snapToRoad", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "snapToRoad")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetTravelHistoryQuery.GetTravelHistory getTravelHistory;

    /**
     * Cached text from the first toString call; volatile makes a cached value written by one
     * thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and cannot double as a "not
     * yet computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetTravelHistoryQuery.GetTravelHistory getTravelHistory) {
      this.getTravelHistory = Utils.checkNotNull(getTravelHistory, "getTravelHistory == null");
    }

    public GetTravelHistoryQuery.GetTravelHistory getTravelHistory() {
      return this.getTravelHistory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry in this class's field array; the nested object writes itself
          // through its own marshaller.
          writer.writeObject($responseFields[0], getTravelHistory.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once, so it reflects the nested object's contents as they were at the
      // first call.
      if ($toString == null) {
        $toString = "Data{"
          + "getTravelHistory=" + getTravelHistory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Data is not final, so instances of a subclass also pass this check and are compared by
      // their getTravelHistory field.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.getTravelHistory.equals(that.getTravelHistory);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1 and multiplies by 1000003 before the XOR; if getTravelHistory.hashCode()
      // were 5, the result would be 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getTravelHistory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call; it keeps no per-response state.
       */
      final GetTravelHistoryQuery.GetTravelHistory.Mapper getTravelHistoryFieldMapper = new GetTravelHistoryQuery.GetTravelHistory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject finds the getTravelHistory object in the response and hands a reader
        // positioned on it to this callback.
        final GetTravelHistoryQuery.GetTravelHistory getTravelHistory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetTravelHistoryQuery.GetTravelHistory>() {
          @Override
          public GetTravelHistoryQuery.GetTravelHistory read(ResponseReader reader) {
            return getTravelHistoryFieldMapper.map(reader);
          }
        });
        return new Data(getTravelHistory);
      }
    }
  }

  /**
   * Payload of the getTravelHistory field: a total distance, optional stop data, and a required
   * list of Point entries.
   */
  public static class GetTravelHistory {
    /**
     * The fourth argument of each entry is the nullable flag: distanceTravelledKms, points and
     * __typename are required, while Stop_Count and both Stoppage lists may be null. The mapper
     * and the marshaller both use these indices, 0 through 5, so reordering this array changes
     * what both of them read and write.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forDouble("distanceTravelledKms", "distanceTravelledKms", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Stop_Count", "Stop_Count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("Stoppage_Locations", "Stoppage_Locations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("Stoppage_Times", "Stoppage_Times", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("points", "points", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as a primitive to match the non-null field above, so it can never be null.
     */
    final double distanceTravelledKms;

    final Integer Stop_Count;

    final List<String> Stoppage_Locations;

    final List<String> Stoppage_Times;

    final List<Point> points;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetTravelHistory(double distanceTravelledKms, Integer Stop_Count,
        List<String> Stoppage_Locations, List<String> Stoppage_Times,
        List<Point> points, String __typename) {
      this.distanceTravelledKms = distanceTravelledKms;
      this.Stop_Count = Stop_Count;
      this.Stoppage_Locations = Stoppage_Locations;
      this.Stoppage_Times = Stoppage_Times;
      // Only points and __typename are checked, matching the two required reference fields; the
      // other object fields may legitimately be null.
      this.points = Utils.checkNotNull(points, "points == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public double distanceTravelledKms() {
      return this.distanceTravelledKms;
    }

    public Integer Stop_Count() {
      return this.Stop_Count;
    }

    public List<String> Stoppage_Locations() {
      return this.Stoppage_Locations;
    }

    public List<String> Stoppage_Times() {
      return this.Stoppage_Times;
    }

    public List<Point> points() {
      return this.points;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The primitive is boxed for writeDouble; the outer-class prefix reaches the enclosing
          // instance from inside the anonymous marshaller.
          writer.writeDouble($responseFields[0], GetTravelHistory.this.distanceTravelledKms);
          writer.writeInt($responseFields[1], GetTravelHistory.this.Stop_Count);
          // The ListWriter casts the raw list back to strings and writes each item in list order.
          writer.writeList($responseFields[2], GetTravelHistory.this.Stoppage_Locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[3], GetTravelHistory.this.Stoppage_Times, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          // Each Point is written as a nested object through its own marshaller, so Point's field
          // order governs its part of the output.
          writer.writeList($responseFields[4], GetTravelHistory.this.points, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Point $item : (List<Point>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[5], GetTravelHistory.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetTravelHistory{"
          + "distanceTravelledKms=" + distanceTravelledKms + ", "
          + "Stop_Count=" + Stop_Count + ", "
          + "Stoppage_Locations=" + Stoppage_Locations + ", "
          + "Stoppage_Times=" + Stoppage_Times + ", "
          + "points=" + points + ", "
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
      if (o instanceof GetTravelHistory) {
        GetTravelHistory that = (GetTravelHistory) o;
        // Comparing doubleToLongBits makes two NaN distances equal but 0.0 and -0.0 unequal, which
        // matches Double.hashCode as used in hashCode below.
        return Double.doubleToLongBits(this.distanceTravelledKms) == Double.doubleToLongBits(that.distanceTravelledKms)
         && (this.Stop_Count == null ? that.Stop_Count == null : this.Stop_Count.equals(that.Stop_Count))
         && (this.Stoppage_Locations == null ? that.Stoppage_Locations == null : this.Stoppage_Locations.equals(that.Stoppage_Locations))
         && (this.Stoppage_Times == null ? that.Stoppage_Times == null : this.Stoppage_Times.equals(that.Stoppage_Times))
         && this.points.equals(that.points)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003 ^ fieldHash, and a null field counts as 0;
      // because of the multiplier, swapping two field values usually changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Double.valueOf(distanceTravelledKms).hashCode();
        h *= 1000003;
        h ^= (Stop_Count == null) ? 0 : Stop_Count.hashCode();
        h *= 1000003;
        h ^= (Stoppage_Locations == null) ? 0 : Stoppage_Locations.hashCode();
        h *= 1000003;
        h ^= (Stoppage_Times == null) ? 0 : Stoppage_Times.hashCode();
        h *= 1000003;
        h ^= points.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTravelHistory> {
      /**
       * One Point.Mapper is shared across every element of the points list in every map call.
       */
      final GetTravelHistoryQuery.Point.Mapper pointFieldMapper = new GetTravelHistoryQuery.Point.Mapper();

      @Override
      public GetTravelHistory map(ResponseReader reader) {
        // Each read uses the same index as the matching entry in $responseFields, so the fields
        // are taken in declaration order.
        final double distanceTravelledKms = reader.readDouble($responseFields[0]);
        final Integer Stop_Count = reader.readInt($responseFields[1]);
        final List<String> Stoppage_Locations = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> Stoppage_Times = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Each list element is an object, so the item reader opens it with readObject and hands
        // the nested reader to pointFieldMapper.
        final List<Point> points = reader.readList($responseFields[4], new ResponseReader.ListReader<Point>() {
          @Override
          public Point read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Point>() {
              @Override
              public Point read(ResponseReader reader) {
                return pointFieldMapper.map(reader);
              }
            });
          }
        });
        // __typename is read last; a missing value makes the constructor's null check fail.
        final String __typename = reader.readString($responseFields[5]);
        return new GetTravelHistory(distanceTravelledKms, Stop_Count, Stoppage_Locations, Stoppage_Times, points, __typename);
      }
    }
  }

  /**
   * One entry of the points list: a position (lat, lng) plus optional extra values, each mapped
   * directly from the response field of the same name.
   */
  public static class Point {
    /**
     * Only lat, lng and __typename are marked non-null here; the mapper and the marshaller rely on
     * these nine indices, 0 through 8.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("ts", "ts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHA", "isHA", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHB", "isHB", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("satellites", "satellites", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String ts;

    /**
     * lat and lng are primitive doubles, matching their non-null fields; speed uses the boxed
     * Double because it may be null.
     */
    final double lat;

    final double lng;

    final Double speed;

    final Boolean isHA;

    final Boolean isHB;

    final String address;

    final Integer satellites;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Point(String ts, double lat, double lng, Double speed,
        Boolean isHA, Boolean isHB, String address,
        Integer satellites, String __typename) {
      this.ts = ts;
      this.lat = lat;
      this.lng = lng;
      this.speed = speed;
      this.isHA = isHA;
      this.isHB = isHB;
      this.address = address;
      this.satellites = satellites;
      // __typename is the only field checked for null, because it is the only required reference
      // field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String ts() {
      return this.ts;
    }

    public double lat() {
      return this.lat;
    }

    public double lng() {
      return this.lng;
    }

    public Double speed() {
      return this.speed;
    }

    public Boolean isHA() {
      return this.isHA;
    }

    public Boolean isHB() {
      return this.isHB;
    }

    public String address() {
      return this.address;
    }

    public Integer satellites() {
      return this.satellites;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes all nine fields in $responseFields order; the nullable boxed values go to the writer
     * even when they are null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Point.this.ts);
          writer.writeDouble($responseFields[1], Point.this.lat);
          writer.writeDouble($responseFields[2], Point.this.lng);
          writer.writeDouble($responseFields[3], Point.this.speed);
          writer.writeBoolean($responseFields[4], Point.this.isHA);
          writer.writeBoolean($responseFields[5], Point.this.isHB);
          writer.writeString($responseFields[6], Point.this.address);
          writer.writeInt($responseFields[7], Point.this.satellites);
          writer.writeString($responseFields[8], Point.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Point{"
          + "ts=" + ts + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng + ", "
          + "speed=" + speed + ", "
          + "isHA=" + isHA + ", "
          + "isHB=" + isHB + ", "
          + "address=" + address + ", "
          + "satellites=" + satellites + ", "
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
      if (o instanceof Point) {
        Point that = (Point) o;
        // Each nullable field compares equal when both sides are null; lat and lng use bit
        // comparison, so NaN equals NaN and 0.0 differs from -0.0.
        return (this.ts == null ? that.ts == null : this.ts.equals(that.ts))
         && Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat)
         && Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng)
         && (this.speed == null ? that.speed == null : this.speed.equals(that.speed))
         && (this.isHA == null ? that.isHA == null : this.isHA.equals(that.isHA))
         && (this.isHB == null ? that.isHB == null : this.isHB.equals(that.isHB))
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.satellites == null ? that.satellites == null : this.satellites.equals(that.satellites))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With ts null, the first step gives h = 1 * 1000003 ^ 0 = 1000003; each later field
      // multiplies that running value and XORs in its own hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (ts == null) ? 0 : ts.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lat).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lng).hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= (isHA == null) ? 0 : isHA.hashCode();
        h *= 1000003;
        h ^= (isHB == null) ? 0 : isHB.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (satellites == null) ? 0 : satellites.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested object fields, so it keeps no state and builds a Point from nine flat reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Point> {
      @Override
      public Point map(ResponseReader reader) {
        // Reads follow the index order of $responseFields, and the constructor receives the values
        // in that same order.
        final String ts = reader.readString($responseFields[0]);
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        final Double speed = reader.readDouble($responseFields[3]);
        final Boolean isHA = reader.readBoolean($responseFields[4]);
        final Boolean isHB = reader.readBoolean($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final Integer satellites = reader.readInt($responseFields[7]);
        final String __typename = reader.readString($responseFields[8]);
        return new Point(ts, lat, lng, speed, isHA, isHB, address, satellites, __typename);
      }
    }
  }
}
