/*
 * Builds the fleet-wide analytics query for the Apollo runtime and maps its response into typed
 * tiles. One TimeRange, given to the constructor or through Builder, is null-checked and stored in
 * Variables as period, which the marshaller writes as its raw string. parse hands the response
 * source to SimpleOperationResponseParser, which runs Data.Mapper; FleetAnalytics.Mapper then
 * reads eighteen optional tiles and __typename by index, delegating each tile to its own mapper.
 * Four tiles go one level deeper into Change, Change1, Change2 or Change3. Constructors below Data
 * reject a null __typename, and result classes cache toString and hashCode in volatile fields.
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
import com.ralrerel.iocl.type.TimeRange;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Fleet-wide analytics for one time range. Every tile field of FleetAnalytics is optional and
 * holds its value as display text; the four time and distance tiles also carry a percentage
 * change. The response is parsed into Data, which wrapData returns unchanged.
 */
public final class GetFleetAnalyticsQuery implements Query<GetFleetAnalyticsQuery.Data, GetFleetAnalyticsQuery.Data, GetFleetAnalyticsQuery.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "21c6917fd33b039ca148bd30278362572576dd52565aba76fb670e2781eb305f";

  /**
   * Every field name in this text must match a name in the $responseFields arrays below, because
   * the mappers read and write the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getFleetAnalytics($period: TimeRange!) {\n"
      + "  fleetAnalytics(period: $period) {\n"
      + "    fleetDistance {\n"
      + "      value\n"
      + "      change {\n"
      + "        percentage\n"
      + "        __typename\n"
      + "      }\n"
      + "      __typename\n"
      + "    }\n"
      + "    runningTime {\n"
      + "      value\n"
      + "      change {\n"
      + "        percentage\n"
      + "        __typename\n"
      + "      }\n"
      + "      __typename\n"
      + "    }\n"
      + "    idlingTime {\n"
      + "      value\n"
      + "      change {\n"
      + "        percentage\n"
      + "        __typename\n"
      + "      }\n"
      + "      __typename\n"
      + "    }\n"
      + "    haltTime {\n"
      + "      value\n"
      + "      change {\n"
      + "        percentage\n"
      + "        __typename\n"
      + "      }\n"
      + "      __typename\n"
      + "    }\n"
      + "    idleToRunRatio {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    haltToRunRatio {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    fleetUtilization {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    averageFleetScore {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    penalties {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostNoGPSVehicle {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostOfflineVehicle {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostRunningVehicle {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostIdleVehicle {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostHaltedVehicle {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostRunningTime {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostIdlingTime {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    mostHaltedTime {\n"
      + "      value\n"
      + "      __typename\n"
      + "    }\n"
      + "    totalNumberOfGroups {\n"
      + "      value\n"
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
      // Matches the name after the query keyword in QUERY_DOCUMENT; every instance reports it
      // through the one static OPERATION_NAME.
      return "getFleetAnalytics";
    }
  };

  /**
   * Set once in the constructor; variables() returns this same object on each call.
   */
  private final GetFleetAnalyticsQuery.Variables variables;

  /**
   * A null period throws with "period == null" before Variables is created, which is why
   * Variables.marshaller() can call period.rawValue() without a guard.
   */
  public GetFleetAnalyticsQuery(TimeRange period) {
    // Every variable is required in QUERY_DOCUMENT, so null is rejected here.
    Utils.checkNotNull(period, "period == null");
    variables = new GetFleetAnalyticsQuery.Variables(period);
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
  public GetFleetAnalyticsQuery.Data wrapData(GetFleetAnalyticsQuery.Data data) {
    // Identity mapping: callers receive the very Data object the parser built.
    return data;
  }

  @Override
  public GetFleetAnalyticsQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, which in turn creates a FleetAnalytics.Mapper holding
   * eighteen child mappers, so nothing is shared between parses.
   */
  @Override
  public ResponseFieldMapper<GetFleetAnalyticsQuery.Data> responseFieldMapper() {
    return new GetFleetAnalyticsQuery.Data.Mapper();
  }

  public static GetFleetAnalyticsQuery.Builder builder() {
    // Returns a Builder with period unset; build() throws unless period(...) received a non-null
    // value.
    return new GetFleetAnalyticsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetFleetAnalyticsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the body from source and uses responseFieldMapper() to
    // build Data, returning it wrapped in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetFleetAnalyticsQuery.Data> parse(BufferedSource source) throws IOException {
    // No custom scalars appear in this query, so the default adapters are enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the one period variable both as a typed field and as the single entry of valueMap.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * An insertion-ordered map that only ever holds the key period, written once in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final TimeRange period;

    Variables(TimeRange period) {
      this.period = period;
      // The key must equal $period in QUERY_DOCUMENT and the variableName under fleetAnalytics in
      // Data.$responseFields.
      this.valueMap.put("period", period);
    }

    public TimeRange period() {
      return period;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map, not a copy; a put through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        // Writes the single variable on every call, taken from the final period field.
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Enums are sent as their rawValue strings.
          writer.writeString("period", period.rawValue());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * fleetAnalytics is optional, so Data.fleetAnalytics() may be null. Its period argument is
     * bound to the operation variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("fleetAnalytics", "fleetAnalytics", new UnmodifiableMapBuilder<String, Object>(1)
        .put("period", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "period")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no fleetAnalytics object; every read of a tile has to start with
     * a null check here.
     */
    final FleetAnalytics fleetAnalytics;

    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only after $hashCodeMemoized is true, since 0 can also be a real
     * hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(FleetAnalytics fleetAnalytics) {
      this.fleetAnalytics = fleetAnalytics;
    }

    public FleetAnalytics fleetAnalytics() {
      return this.fleetAnalytics;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing object; otherwise the FleetAnalytics marshaller writes all
          // nineteen of its entries under this field.
          writer.writeObject($responseFields[0], fleetAnalytics != null ? fleetAnalytics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds the whole nested text, since FleetAnalytics.toString embeds each
      // tile's text; later calls reuse the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "fleetAnalytics=" + fleetAnalytics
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
        // Null-aware: two Data objects that both lack fleetAnalytics compare equal.
        return ((this.fleetAnalytics == null) ? (that.fleetAnalytics == null) : this.fleetAnalytics.equals(that.fleetAnalytics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With fleetAnalytics null the hash is (1 * 1000003) ^ 0 = 1000003. The hash is stored
      // before the flag is set, so a reader that sees the flag also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (fleetAnalytics == null) ? 0 : fleetAnalytics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this mapper and reused on each map call.
       */
      final FleetAnalytics.Mapper fleetAnalyticsFieldMapper = new FleetAnalytics.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads index 0 and passes the nested reader to fleetAnalyticsFieldMapper; whatever
        // readObject returns, null included, goes straight into Data.
        final FleetAnalytics fleetAnalytics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FleetAnalytics>() {
          @Override
          public FleetAnalytics read(ResponseReader reader) {
            return fleetAnalyticsFieldMapper.map(reader);
          }
        });
        return new Data(fleetAnalytics);
      }
    }
  }

  /**
   * Eighteen optional tile objects and the required __typename; each tile has its own nested type,
   * even where two tiles have the same shape.
   */
  public static class FleetAnalytics {
    /**
     * Every tile is optional. The marshaller and the Mapper address these by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("fleetDistance", "fleetDistance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("runningTime", "runningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("idlingTime", "idlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("haltTime", "haltTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("idleToRunRatio", "idleToRunRatio", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("haltToRunRatio", "haltToRunRatio", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fleetUtilization", "fleetUtilization", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("averageFleetScore", "averageFleetScore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("penalties", "penalties", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostNoGPSVehicle", "mostNoGPSVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostOfflineVehicle", "mostOfflineVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostRunningVehicle", "mostRunningVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostIdleVehicle", "mostIdleVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostHaltedVehicle", "mostHaltedVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostRunningTime", "mostRunningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostIdlingTime", "mostIdlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mostHaltedTime", "mostHaltedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("totalNumberOfGroups", "totalNumberOfGroups", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Index 0. The tiles at indexes 0 to 3, fleetDistance, runningTime, idlingTime and haltTime,
     * carry a change object typed Change, Change1, Change2 and Change3 in that order.
     */
    final FleetDistance fleetDistance;

    final RunningTime runningTime;

    final IdlingTime idlingTime;

    final HaltTime haltTime;

    /**
     * Index 4; from here to index 17 each tile holds only a value string and __typename.
     */
    final IdleToRunRatio idleToRunRatio;

    final HaltToRunRatio haltToRunRatio;

    final FleetUtilization fleetUtilization;

    final AverageFleetScore averageFleetScore;

    final Penalties penalties;

    final MostNoGPSVehicle mostNoGPSVehicle;

    final MostOfflineVehicle mostOfflineVehicle;

    final MostRunningVehicle mostRunningVehicle;

    final MostIdleVehicle mostIdleVehicle;

    final MostHaltedVehicle mostHaltedVehicle;

    final MostRunningTime mostRunningTime;

    final MostIdlingTime mostIdlingTime;

    final MostHaltedTime mostHaltedTime;

    /**
     * Index 17, the last tile before __typename at index 18.
     */
    final TotalNumberOfGroups totalNumberOfGroups;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every parameter has a distinct type, so passing the tiles in the wrong order fails to
     * compile.
     */
    public FleetAnalytics(FleetDistance fleetDistance, RunningTime runningTime,
        IdlingTime idlingTime, HaltTime haltTime, IdleToRunRatio idleToRunRatio,
        HaltToRunRatio haltToRunRatio, FleetUtilization fleetUtilization,
        AverageFleetScore averageFleetScore, Penalties penalties, MostNoGPSVehicle mostNoGPSVehicle,
        MostOfflineVehicle mostOfflineVehicle, MostRunningVehicle mostRunningVehicle,
        MostIdleVehicle mostIdleVehicle, MostHaltedVehicle mostHaltedVehicle,
        MostRunningTime mostRunningTime, MostIdlingTime mostIdlingTime,
        MostHaltedTime mostHaltedTime, TotalNumberOfGroups totalNumberOfGroups, String __typename) {
      this.fleetDistance = fleetDistance;
      this.runningTime = runningTime;
      this.idlingTime = idlingTime;
      this.haltTime = haltTime;
      this.idleToRunRatio = idleToRunRatio;
      this.haltToRunRatio = haltToRunRatio;
      this.fleetUtilization = fleetUtilization;
      this.averageFleetScore = averageFleetScore;
      this.penalties = penalties;
      this.mostNoGPSVehicle = mostNoGPSVehicle;
      this.mostOfflineVehicle = mostOfflineVehicle;
      this.mostRunningVehicle = mostRunningVehicle;
      this.mostIdleVehicle = mostIdleVehicle;
      this.mostHaltedVehicle = mostHaltedVehicle;
      this.mostRunningTime = mostRunningTime;
      this.mostIdlingTime = mostIdlingTime;
      this.mostHaltedTime = mostHaltedTime;
      this.totalNumberOfGroups = totalNumberOfGroups;
      // Only __typename is checked; a response without it throws here, so neither this
      // FleetAnalytics nor the Data above it is built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public FleetDistance fleetDistance() {
      return this.fleetDistance;
    }

    public RunningTime runningTime() {
      return this.runningTime;
    }

    public IdlingTime idlingTime() {
      return this.idlingTime;
    }

    public HaltTime haltTime() {
      return this.haltTime;
    }

    public IdleToRunRatio idleToRunRatio() {
      return this.idleToRunRatio;
    }

    public HaltToRunRatio haltToRunRatio() {
      return this.haltToRunRatio;
    }

    public FleetUtilization fleetUtilization() {
      return this.fleetUtilization;
    }

    public AverageFleetScore averageFleetScore() {
      return this.averageFleetScore;
    }

    public Penalties penalties() {
      return this.penalties;
    }

    public MostNoGPSVehicle mostNoGPSVehicle() {
      return this.mostNoGPSVehicle;
    }

    public MostOfflineVehicle mostOfflineVehicle() {
      return this.mostOfflineVehicle;
    }

    public MostRunningVehicle mostRunningVehicle() {
      return this.mostRunningVehicle;
    }

    public MostIdleVehicle mostIdleVehicle() {
      return this.mostIdleVehicle;
    }

    public MostHaltedVehicle mostHaltedVehicle() {
      return this.mostHaltedVehicle;
    }

    public MostRunningTime mostRunningTime() {
      return this.mostRunningTime;
    }

    public MostIdlingTime mostIdlingTime() {
      return this.mostIdlingTime;
    }

    public MostHaltedTime mostHaltedTime() {
      return this.mostHaltedTime;
    }

    public TotalNumberOfGroups totalNumberOfGroups() {
      return this.totalNumberOfGroups;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes all nineteen entries in array order, indexes 0 to 18; a null tile is written as null
     * rather than skipped.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], fleetDistance != null ? fleetDistance.marshaller() : null);
          writer.writeObject($responseFields[1], runningTime != null ? runningTime.marshaller() : null);
          writer.writeObject($responseFields[2], idlingTime != null ? idlingTime.marshaller() : null);
          writer.writeObject($responseFields[3], haltTime != null ? haltTime.marshaller() : null);
          writer.writeObject($responseFields[4], idleToRunRatio != null ? idleToRunRatio.marshaller() : null);
          writer.writeObject($responseFields[5], haltToRunRatio != null ? haltToRunRatio.marshaller() : null);
          writer.writeObject($responseFields[6], fleetUtilization != null ? fleetUtilization.marshaller() : null);
          writer.writeObject($responseFields[7], averageFleetScore != null ? averageFleetScore.marshaller() : null);
          writer.writeObject($responseFields[8], penalties != null ? penalties.marshaller() : null);
          writer.writeObject($responseFields[9], mostNoGPSVehicle != null ? mostNoGPSVehicle.marshaller() : null);
          writer.writeObject($responseFields[10], mostOfflineVehicle != null ? mostOfflineVehicle.marshaller() : null);
          writer.writeObject($responseFields[11], mostRunningVehicle != null ? mostRunningVehicle.marshaller() : null);
          writer.writeObject($responseFields[12], mostIdleVehicle != null ? mostIdleVehicle.marshaller() : null);
          writer.writeObject($responseFields[13], mostHaltedVehicle != null ? mostHaltedVehicle.marshaller() : null);
          writer.writeObject($responseFields[14], mostRunningTime != null ? mostRunningTime.marshaller() : null);
          writer.writeObject($responseFields[15], mostIdlingTime != null ? mostIdlingTime.marshaller() : null);
          writer.writeObject($responseFields[16], mostHaltedTime != null ? mostHaltedTime.marshaller() : null);
          // Indexes 17 and 18 close the list; adding a tile means inserting it at the same
          // position in the array, the constructor, this method, equals, hashCode, toString and
          // the Mapper.
          writer.writeObject($responseFields[17], totalNumberOfGroups != null ? totalNumberOfGroups.marshaller() : null);
          writer.writeString($responseFields[18], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Concatenates each tile's own toString in array order; a null tile appears as its name
      // followed by =null, e.g. penalties=null.
      if ($toString == null) {
        $toString = "FleetAnalytics{"
          + "fleetDistance=" + fleetDistance + ", "
          + "runningTime=" + runningTime + ", "
          + "idlingTime=" + idlingTime + ", "
          + "haltTime=" + haltTime + ", "
          + "idleToRunRatio=" + idleToRunRatio + ", "
          + "haltToRunRatio=" + haltToRunRatio + ", "
          + "fleetUtilization=" + fleetUtilization + ", "
          + "averageFleetScore=" + averageFleetScore + ", "
          + "penalties=" + penalties + ", "
          + "mostNoGPSVehicle=" + mostNoGPSVehicle + ", "
          + "mostOfflineVehicle=" + mostOfflineVehicle + ", "
          + "mostRunningVehicle=" + mostRunningVehicle + ", "
          + "mostIdleVehicle=" + mostIdleVehicle + ", "
          + "mostHaltedVehicle=" + mostHaltedVehicle + ", "
          + "mostRunningTime=" + mostRunningTime + ", "
          + "mostIdlingTime=" + mostIdlingTime + ", "
          + "mostHaltedTime=" + mostHaltedTime + ", "
          + "totalNumberOfGroups=" + totalNumberOfGroups + ", "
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
      if (o instanceof FleetAnalytics) {
        FleetAnalytics that = (FleetAnalytics) o;
        // Compares all nineteen fields with null-aware checks and stops at the first difference;
        // __typename comes last and is compared unguarded because the constructor rejects null.
        return ((this.fleetDistance == null) ? (that.fleetDistance == null) : this.fleetDistance.equals(that.fleetDistance))
         && ((this.runningTime == null) ? (that.runningTime == null) : this.runningTime.equals(that.runningTime))
         && ((this.idlingTime == null) ? (that.idlingTime == null) : this.idlingTime.equals(that.idlingTime))
         && ((this.haltTime == null) ? (that.haltTime == null) : this.haltTime.equals(that.haltTime))
         && ((this.idleToRunRatio == null) ? (that.idleToRunRatio == null) : this.idleToRunRatio.equals(that.idleToRunRatio))
         && ((this.haltToRunRatio == null) ? (that.haltToRunRatio == null) : this.haltToRunRatio.equals(that.haltToRunRatio))
         && ((this.fleetUtilization == null) ? (that.fleetUtilization == null) : this.fleetUtilization.equals(that.fleetUtilization))
         && ((this.averageFleetScore == null) ? (that.averageFleetScore == null) : this.averageFleetScore.equals(that.averageFleetScore))
         && ((this.penalties == null) ? (that.penalties == null) : this.penalties.equals(that.penalties))
         && ((this.mostNoGPSVehicle == null) ? (that.mostNoGPSVehicle == null) : this.mostNoGPSVehicle.equals(that.mostNoGPSVehicle))
         && ((this.mostOfflineVehicle == null) ? (that.mostOfflineVehicle == null) : this.mostOfflineVehicle.equals(that.mostOfflineVehicle))
         && ((this.mostRunningVehicle == null) ? (that.mostRunningVehicle == null) : this.mostRunningVehicle.equals(that.mostRunningVehicle))
         && ((this.mostIdleVehicle == null) ? (that.mostIdleVehicle == null) : this.mostIdleVehicle.equals(that.mostIdleVehicle))
         && ((this.mostHaltedVehicle == null) ? (that.mostHaltedVehicle == null) : this.mostHaltedVehicle.equals(that.mostHaltedVehicle))
         && ((this.mostRunningTime == null) ? (that.mostRunningTime == null) : this.mostRunningTime.equals(that.mostRunningTime))
         && ((this.mostIdlingTime == null) ? (that.mostIdlingTime == null) : this.mostIdlingTime.equals(that.mostIdlingTime))
         && ((this.mostHaltedTime == null) ? (that.mostHaltedTime == null) : this.mostHaltedTime.equals(that.mostHaltedTime))
         && ((this.totalNumberOfGroups == null) ? (that.totalNumberOfGroups == null) : this.totalNumberOfGroups.equals(that.totalNumberOfGroups))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the nineteen fields in array order: multiply by 1000003 with int wrap-around, then
      // XOR in the field's hash, 0 for a null tile. With fleetDistance null the first step gives
      // 1000003, and the second multiply wraps 1000006000009 to -721379959 before runningTime is
      // mixed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (fleetDistance == null) ? 0 : fleetDistance.hashCode();
        h *= 1000003;
        h ^= (runningTime == null) ? 0 : runningTime.hashCode();
        h *= 1000003;
        h ^= (idlingTime == null) ? 0 : idlingTime.hashCode();
        h *= 1000003;
        h ^= (haltTime == null) ? 0 : haltTime.hashCode();
        h *= 1000003;
        h ^= (idleToRunRatio == null) ? 0 : idleToRunRatio.hashCode();
        h *= 1000003;
        h ^= (haltToRunRatio == null) ? 0 : haltToRunRatio.hashCode();
        h *= 1000003;
        h ^= (fleetUtilization == null) ? 0 : fleetUtilization.hashCode();
        h *= 1000003;
        h ^= (averageFleetScore == null) ? 0 : averageFleetScore.hashCode();
        h *= 1000003;
        h ^= (penalties == null) ? 0 : penalties.hashCode();
        h *= 1000003;
        h ^= (mostNoGPSVehicle == null) ? 0 : mostNoGPSVehicle.hashCode();
        h *= 1000003;
        h ^= (mostOfflineVehicle == null) ? 0 : mostOfflineVehicle.hashCode();
        h *= 1000003;
        h ^= (mostRunningVehicle == null) ? 0 : mostRunningVehicle.hashCode();
        h *= 1000003;
        h ^= (mostIdleVehicle == null) ? 0 : mostIdleVehicle.hashCode();
        h *= 1000003;
        h ^= (mostHaltedVehicle == null) ? 0 : mostHaltedVehicle.hashCode();
        h *= 1000003;
        h ^= (mostRunningTime == null) ? 0 : mostRunningTime.hashCode();
        h *= 1000003;
        h ^= (mostIdlingTime == null) ? 0 : mostIdlingTime.hashCode();
        h *= 1000003;
        h ^= (mostHaltedTime == null) ? 0 : mostHaltedTime.hashCode();
        h *= 1000003;
        h ^= (totalNumberOfGroups == null) ? 0 : totalNumberOfGroups.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per tile, eighteen in all, created once with this mapper and reused
     * on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<FleetAnalytics> {
      final FleetDistance.Mapper fleetDistanceFieldMapper = new FleetDistance.Mapper();

      final RunningTime.Mapper runningTimeFieldMapper = new RunningTime.Mapper();

      final IdlingTime.Mapper idlingTimeFieldMapper = new IdlingTime.Mapper();

      final HaltTime.Mapper haltTimeFieldMapper = new HaltTime.Mapper();

      final IdleToRunRatio.Mapper idleToRunRatioFieldMapper = new IdleToRunRatio.Mapper();

      final HaltToRunRatio.Mapper haltToRunRatioFieldMapper = new HaltToRunRatio.Mapper();

      final FleetUtilization.Mapper fleetUtilizationFieldMapper = new FleetUtilization.Mapper();

      final AverageFleetScore.Mapper averageFleetScoreFieldMapper = new AverageFleetScore.Mapper();

      final Penalties.Mapper penaltiesFieldMapper = new Penalties.Mapper();

      final MostNoGPSVehicle.Mapper mostNoGPSVehicleFieldMapper = new MostNoGPSVehicle.Mapper();

      final MostOfflineVehicle.Mapper mostOfflineVehicleFieldMapper = new MostOfflineVehicle.Mapper();

      final MostRunningVehicle.Mapper mostRunningVehicleFieldMapper = new MostRunningVehicle.Mapper();

      final MostIdleVehicle.Mapper mostIdleVehicleFieldMapper = new MostIdleVehicle.Mapper();

      final MostHaltedVehicle.Mapper mostHaltedVehicleFieldMapper = new MostHaltedVehicle.Mapper();

      final MostRunningTime.Mapper mostRunningTimeFieldMapper = new MostRunningTime.Mapper();

      final MostIdlingTime.Mapper mostIdlingTimeFieldMapper = new MostIdlingTime.Mapper();

      final MostHaltedTime.Mapper mostHaltedTimeFieldMapper = new MostHaltedTime.Mapper();

      final TotalNumberOfGroups.Mapper totalNumberOfGroupsFieldMapper = new TotalNumberOfGroups.Mapper();

      /**
       * Reads indexes 0 to 18 in the order the marshaller writes them, then passes the values to
       * the constructor in that same order.
       */
      @Override
      public FleetAnalytics map(ResponseReader reader) {
        // Each tile follows this pattern: readObject on its index with an ObjectReader that
        // forwards the nested reader to that tile's own mapper.
        final FleetDistance fleetDistance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FleetDistance>() {
          @Override
          public FleetDistance read(ResponseReader reader) {
            return fleetDistanceFieldMapper.map(reader);
          }
        });
        final RunningTime runningTime = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RunningTime>() {
          @Override
          public RunningTime read(ResponseReader reader) {
            return runningTimeFieldMapper.map(reader);
          }
        });
        final IdlingTime idlingTime = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<IdlingTime>() {
          @Override
          public IdlingTime read(ResponseReader reader) {
            return idlingTimeFieldMapper.map(reader);
          }
        });
        final HaltTime haltTime = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<HaltTime>() {
          @Override
          public HaltTime read(ResponseReader reader) {
            return haltTimeFieldMapper.map(reader);
          }
        });
        final IdleToRunRatio idleToRunRatio = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<IdleToRunRatio>() {
          @Override
          public IdleToRunRatio read(ResponseReader reader) {
            return idleToRunRatioFieldMapper.map(reader);
          }
        });
        final HaltToRunRatio haltToRunRatio = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<HaltToRunRatio>() {
          @Override
          public HaltToRunRatio read(ResponseReader reader) {
            return haltToRunRatioFieldMapper.map(reader);
          }
        });
        final FleetUtilization fleetUtilization = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<FleetUtilization>() {
          @Override
          public FleetUtilization read(ResponseReader reader) {
            return fleetUtilizationFieldMapper.map(reader);
          }
        });
        final AverageFleetScore averageFleetScore = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<AverageFleetScore>() {
          @Override
          public AverageFleetScore read(ResponseReader reader) {
            return averageFleetScoreFieldMapper.map(reader);
          }
        });
        final Penalties penalties = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Penalties>() {
          @Override
          public Penalties read(ResponseReader reader) {
            return penaltiesFieldMapper.map(reader);
          }
        });
        // From index 9 on, the tiles hold only a value string, so their mappers read two scalars
        // and nothing nested.
        final MostNoGPSVehicle mostNoGPSVehicle = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<MostNoGPSVehicle>() {
          @Override
          public MostNoGPSVehicle read(ResponseReader reader) {
            return mostNoGPSVehicleFieldMapper.map(reader);
          }
        });
        final MostOfflineVehicle mostOfflineVehicle = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<MostOfflineVehicle>() {
          @Override
          public MostOfflineVehicle read(ResponseReader reader) {
            return mostOfflineVehicleFieldMapper.map(reader);
          }
        });
        final MostRunningVehicle mostRunningVehicle = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<MostRunningVehicle>() {
          @Override
          public MostRunningVehicle read(ResponseReader reader) {
            return mostRunningVehicleFieldMapper.map(reader);
          }
        });
        final MostIdleVehicle mostIdleVehicle = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<MostIdleVehicle>() {
          @Override
          public MostIdleVehicle read(ResponseReader reader) {
            return mostIdleVehicleFieldMapper.map(reader);
          }
        });
        final MostHaltedVehicle mostHaltedVehicle = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<MostHaltedVehicle>() {
          @Override
          public MostHaltedVehicle read(ResponseReader reader) {
            return mostHaltedVehicleFieldMapper.map(reader);
          }
        });
        final MostRunningTime mostRunningTime = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<MostRunningTime>() {
          @Override
          public MostRunningTime read(ResponseReader reader) {
            return mostRunningTimeFieldMapper.map(reader);
          }
        });
        final MostIdlingTime mostIdlingTime = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<MostIdlingTime>() {
          @Override
          public MostIdlingTime read(ResponseReader reader) {
            return mostIdlingTimeFieldMapper.map(reader);
          }
        });
        final MostHaltedTime mostHaltedTime = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<MostHaltedTime>() {
          @Override
          public MostHaltedTime read(ResponseReader reader) {
            return mostHaltedTimeFieldMapper.map(reader);
          }
        });
        final TotalNumberOfGroups totalNumberOfGroups = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<TotalNumberOfGroups>() {
          @Override
          public TotalNumberOfGroups read(ResponseReader reader) {
            return totalNumberOfGroupsFieldMapper.map(reader);
          }
        });
        // Index 18; a missing __typename makes the constructor below throw.
        final String __typename = reader.readString($responseFields[18]);
        return new FleetAnalytics(fleetDistance, runningTime, idlingTime, haltTime,
            idleToRunRatio, haltToRunRatio, fleetUtilization, averageFleetScore, penalties,
            mostNoGPSVehicle, mostOfflineVehicle, mostRunningVehicle, mostIdleVehicle,
            mostHaltedVehicle, mostRunningTime, mostIdlingTime, mostHaltedTime,
            totalNumberOfGroups, __typename);
      }
    }
  }

  /**
   * Tile at FleetAnalytics index 0: an optional value string, an optional Change and the required
   * __typename.
   */
  public static class FleetDistance {
    /**
     * value is declared with forString, so Mapper reads it with readString and no number parsing
     * happens here; change is an object read through Change.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("change", "change", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    /**
     * Typed as Change; the other three tiles with a change use Change1, Change2 and Change3, so
     * these objects are not interchangeable.
     */
    final Change change;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * value and change may be null; only __typename is checked.
     */
    public FleetDistance(String value, Change change, String __typename) {
      this.value = value;
      this.change = change;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text.
     */
    public String value() {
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
          writer.writeString($responseFields[0], value);
          // A null change is written as null; otherwise Change's marshaller writes percentage and
          // __typename beneath it.
          writer.writeObject($responseFields[1], change != null ? change.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // With value X, no change and __typename T the text is FleetDistance{value=X, change=null,
        // __typename=T}.
        $toString = "FleetDistance{"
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
      if (o instanceof FleetDistance) {
        FleetDistance that = (FleetDistance) o;
        // The instanceof check means a RunningTime holding the same values never equals a
        // FleetDistance.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.change == null) ? (that.change == null) : this.change.equals(that.change))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields folded in array order; change contributes Change.hashCode, which is itself
      // cached on the Change object.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<FleetDistance> {
      /**
       * Created once per FleetDistance.Mapper and reused across calls.
       */
      final Change.Mapper changeFieldMapper = new Change.Mapper();

      @Override
      public FleetDistance map(ResponseReader reader) {
        // Reads indexes 0, 1 and 2 in order: value, then change through changeFieldMapper, then
        // __typename.
        final String value = reader.readString($responseFields[0]);
        final Change change = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Change>() {
          @Override
          public Change read(ResponseReader reader) {
            return changeFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new FleetDistance(value, change, __typename);
      }
    }
  }

  /**
   * Tile at index 1: the same three fields as FleetDistance, but its change is a Change1.
   */
  public static class RunningTime {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("change", "change", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    /**
     * Change1, not Change, so a RunningTime cannot hold the change object of another tile.
     */
    final Change1 change;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a response with no value and no change still builds a
     * RunningTime.
     */
    public RunningTime(String value, Change1 change, String __typename) {
      this.value = value;
      this.change = change;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text.
     */
    public String value() {
      return this.value;
    }

    public Change1 change() {
      return this.change;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], value);
          // Passes null or Change1's marshaller, which writes percentage and __typename.
          writer.writeObject($responseFields[1], change != null ? change.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A nested change prints through Change1.toString, so the text reads like
        // RunningTime{value=X, change=Change1{percentage=2.0, __typename=T}, __typename=T}.
        $toString = "RunningTime{"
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
      if (o instanceof RunningTime) {
        RunningTime that = (RunningTime) o;
        // Null-aware for value and change; change equality is Change1.equals, so the nested
        // __typename must match too.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.change == null) ? (that.change == null) : this.change.equals(that.change))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null value and a null change each contribute 0, leaving __typename as the only varying
      // input for such objects.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<RunningTime> {
      /**
       * Change1's mapper, created once per RunningTime.Mapper.
       */
      final Change1.Mapper change1FieldMapper = new Change1.Mapper();

      @Override
      public RunningTime map(ResponseReader reader) {
        // Index order 0, 1, 2; change1FieldMapper maps the nested change object.
        final String value = reader.readString($responseFields[0]);
        final Change1 change = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Change1>() {
          @Override
          public Change1 read(ResponseReader reader) {
            return change1FieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new RunningTime(value, change, __typename);
      }
    }
  }

  /**
   * Tile at index 2: value, an optional Change2 and the required __typename.
   */
  public static class IdlingTime {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("change", "change", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    /**
     * Change2 is used only by this tile.
     */
    final Change2 change;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * value and change pass through unchecked; a null __typename throws.
     */
    public IdlingTime(String value, Change2 change, String __typename) {
      this.value = value;
      this.change = change;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text.
     */
    public String value() {
      return this.value;
    }

    public Change2 change() {
      return this.change;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], value);
          // Writes null for a missing change; otherwise Change2 writes its own two fields.
          writer.writeObject($responseFields[1], change != null ? change.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A missing value prints as value=null; the text is cached after the first call.
        $toString = "IdlingTime{"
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
      if (o instanceof IdlingTime) {
        IdlingTime that = (IdlingTime) o;
        // An IdlingTime never equals a HaltTime with the same values, since the instanceof check
        // fails.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.change == null) ? (that.change == null) : this.change.equals(that.change))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same three-step fold as the other change tiles, using Change2.hashCode for the nested
      // object.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<IdlingTime> {
      /**
       * Reused for each IdlingTime this mapper reads.
       */
      final Change2.Mapper change2FieldMapper = new Change2.Mapper();

      @Override
      public IdlingTime map(ResponseReader reader) {
        // value, change and __typename are read at indexes 0, 1 and 2; change goes through
        // change2FieldMapper.
        final String value = reader.readString($responseFields[0]);
        final Change2 change = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Change2>() {
          @Override
          public Change2 read(ResponseReader reader) {
            return change2FieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new IdlingTime(value, change, __typename);
      }
    }
  }

  /**
   * Tile at index 3: value, an optional Change3 and the required __typename.
   */
  public static class HaltTime {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("change", "change", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    /**
     * Change3 is used only by this tile.
     */
    final Change3 change;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, matching the one non-optional entry in $responseFields.
     */
    public HaltTime(String value, Change3 change, String __typename) {
      this.value = value;
      this.change = change;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text.
     */
    public String value() {
      return this.value;
    }

    public Change3 change() {
      return this.change;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], value);
          // The nested Change3 marshaller writes under index 1, between value and __typename.
          writer.writeObject($responseFields[1], change != null ? change.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Text is built once and kept in $toString; HaltTime's fields are final, so later calls
        // return the same string.
        $toString = "HaltTime{"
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
      if (o instanceof HaltTime) {
        HaltTime that = (HaltTime) o;
        // Null-aware for value and change; Change3.equals decides the nested comparison.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.change == null) ? (that.change == null) : this.change.equals(that.change))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With value null the first two steps give 1000003 and then -721379959 after int
      // wrap-around, before change is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<HaltTime> {
      /**
       * Change3's mapper, created once per HaltTime.Mapper.
       */
      final Change3.Mapper change3FieldMapper = new Change3.Mapper();

      @Override
      public HaltTime map(ResponseReader reader) {
        // Reads value, the Change3 object and __typename in index order.
        final String value = reader.readString($responseFields[0]);
        final Change3 change = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Change3>() {
          @Override
          public Change3 read(ResponseReader reader) {
            return change3FieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new HaltTime(value, change, __typename);
      }
    }
  }

  /**
   * Change object of FleetDistance; a different type from GetFleetAnalyticsDetailQuery.Change and
   * from Change1 to Change3, although all have the same two fields.
   */
  public static class Change {
    /**
     * percentage is declared with forDouble; __typename is the one required entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Double, so an absent percentage stays null rather than turning into 0.0.
     */
    final Double percentage;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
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
          // writeDouble takes the boxed Double, so a null percentage is written as null.
          writer.writeDouble($responseFields[0], percentage);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // With percentage -3.5 and __typename T the text is Change{percentage=-3.5, __typename=T}.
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
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal and NaN equals NaN.
        return ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // percentage contributes Double.hashCode, built from its bits: 0.0 gives 0 while -0.0
        // gives -2147483648, consistent with the equals rule above.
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
        // Reads percentage then __typename, indexes 0 and 1.
        final Double percentage = reader.readDouble($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Change(percentage, __typename);
      }
    }
  }

  /**
   * Change object of RunningTime, with the same fields as Change but a type of its own.
   */
  public static class Change1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response gives no percentage.
     */
    final Double percentage;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename throws; percentage may be null.
     */
    public Change1(Double percentage, String __typename) {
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
          // Writes percentage then __typename; a null percentage is passed on unchanged.
          writer.writeDouble($responseFields[0], percentage);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The Change1{ prefix tells it apart from the other change types in printed text.
        $toString = "Change1{"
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
      if (o instanceof Change1) {
        Change1 that = (Change1) o;
        // A Change1 never equals a Change with the same percentage, because the instanceof check
        // fails.
        return ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With percentage null the first step leaves 1000003, and the second multiply wraps it to
        // -721379959 before __typename is XORed in.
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

    public static final class Mapper implements ResponseFieldMapper<Change1> {
      @Override
      public Change1 map(ResponseReader reader) {
        // Reads percentage with readDouble, then __typename, in index order.
        final Double percentage = reader.readDouble($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Change1(percentage, __typename);
      }
    }
  }

  /**
   * Change object of IdlingTime; same two fields as Change, separate type.
   */
  public static class Change2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed, so a missing percentage stays null.
     */
    final Double percentage;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename with "__typename == null".
     */
    public Change2(Double percentage, String __typename) {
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
          // Indexes 0 and 1, the order of $responseFields.
          writer.writeDouble($responseFields[0], percentage);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; percentage prints through Double.toString, e.g. 7.25 prints
        // as 7.25.
        $toString = "Change2{"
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
      if (o instanceof Change2) {
        Change2 that = (Change2) o;
        // Bitwise Double comparison, so -0.0 and 0.0 count as different percentages here.
        return ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // percentage adds 0 when null; otherwise Double.hashCode of its bits.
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

    public static final class Mapper implements ResponseFieldMapper<Change2> {
      @Override
      public Change2 map(ResponseReader reader) {
        // Reads percentage first, then __typename.
        final Double percentage = reader.readDouble($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Change2(percentage, __typename);
      }
    }
  }

  /**
   * Change object of HaltTime; same two fields as Change, separate type.
   */
  public static class Change3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server sends no percentage.
     */
    final Double percentage;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required.
     */
    public Change3(Double percentage, String __typename) {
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
          // Writes the boxed percentage, null included, then __typename.
          writer.writeDouble($responseFields[0], percentage);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A null percentage prints as percentage=null.
        $toString = "Change3{"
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
      if (o instanceof Change3) {
        Change3 that = (Change3) o;
        // Equal only to another Change3 with the same percentage bits and __typename.
        return ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-step fold; the hash is stored before $hashCodeMemoized is set, so other threads
        // never see the flag without the value.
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

    public static final class Mapper implements ResponseFieldMapper<Change3> {
      @Override
      public Change3 map(ResponseReader reader) {
        // Reads indexes 0 and 1 in order.
        final Double percentage = reader.readDouble($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Change3(percentage, __typename);
      }
    }
  }

  /**
   * Tile at FleetAnalytics index 4: one optional value string and the required __typename, with no
   * change object.
   */
  public static class IdleToRunRatio {
    /**
     * Both entries are strings, so no child mapper is needed; value is optional, __typename is
     * not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null value is kept as is.
     */
    public IdleToRunRatio(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename, indexes 0 and 1.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // With value X and __typename T the text is IdleToRunRatio{value=X, __typename=T}.
        $toString = "IdleToRunRatio{"
          + "value=" + value + ", "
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
      if (o instanceof IdleToRunRatio) {
        IdleToRunRatio that = (IdleToRunRatio) o;
        // Null-aware on value, so a null value equals only another null value.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With value null the hash is -721379959 XOR the __typename hash: 1000003 after the first
        // step, wrapped to -721379959 by the second multiply.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IdleToRunRatio> {
      @Override
      public IdleToRunRatio map(ResponseReader reader) {
        // Two scalar reads in index order; nothing nested.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new IdleToRunRatio(value, __typename);
      }
    }
  }

  /**
   * Tile at index 5: a value string and __typename.
   */
  public static class HaltToRunRatio {
    /**
     * Same two-string layout as IdleToRunRatio, yet a separate type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; value may be null.
     */
    public HaltToRunRatio(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two strings in array order.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached text; both fields are final Strings, so the cached result matches the current
        // state.
        $toString = "HaltToRunRatio{"
          + "value=" + value + ", "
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
      if (o instanceof HaltToRunRatio) {
        HaltToRunRatio that = (HaltToRunRatio) o;
        // A HaltToRunRatio never equals an IdleToRunRatio holding the same strings, since the
        // instanceof check fails.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds value, 0 if null, then __typename.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HaltToRunRatio> {
      @Override
      public HaltToRunRatio map(ResponseReader reader) {
        // Reads value, then __typename.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new HaltToRunRatio(value, __typename);
      }
    }
  }

  /**
   * Tile at index 6: a value string and __typename.
   */
  public static class FleetUtilization {
    /**
     * value is optional and read with readString; __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename throws here, which stops the whole FleetAnalytics read.
     */
    public FleetUtilization(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null value is written through as null.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Missing value prints as value=null.
        $toString = "FleetUtilization{"
          + "value=" + value + ", "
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
      if (o instanceof FleetUtilization) {
        FleetUtilization that = (FleetUtilization) o;
        // Compares value null-aware, then __typename directly.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // equals and hashCode use the same two fields, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FleetUtilization> {
      @Override
      public FleetUtilization map(ResponseReader reader) {
        // Index 0 then index 1.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new FleetUtilization(value, __typename);
      }
    }
  }

  /**
   * Tile at index 7: a value string and __typename.
   */
  public static class AverageFleetScore {
    /**
     * The value is read as a string; the Mapper does no parsing of it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public AverageFleetScore(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and reused on later calls.
        $toString = "AverageFleetScore{"
          + "value=" + value + ", "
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
      if (o instanceof AverageFleetScore) {
        AverageFleetScore that = (AverageFleetScore) o;
        // Null-aware on value; __typename is never null after construction.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null value contributes 0 before the multiply that precedes __typename.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AverageFleetScore> {
      @Override
      public AverageFleetScore map(ResponseReader reader) {
        // Reads the two entries in index order.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new AverageFleetScore(value, __typename);
      }
    }
  }

  /**
   * Tile at index 8: a value string and __typename.
   */
  public static class Penalties {
    /**
     * Two scalar entries; value optional, __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores value unchecked; __typename must be non-null.
     */
    public Penalties(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Indexes 0 and 1, matching $responseFields.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // e.g. Penalties{value=X, __typename=T}; a null value prints as null.
        $toString = "Penalties{"
          + "value=" + value + ", "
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
      if (o instanceof Penalties) {
        Penalties that = (Penalties) o;
        // Equal only to another Penalties with matching value and __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Stored before the flag is set, so a reader seeing $hashCodeMemoized true gets the
        // finished hash.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Penalties> {
      @Override
      public Penalties map(ResponseReader reader) {
        // Reads value, then __typename.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Penalties(value, __typename);
      }
    }
  }

  /**
   * Tile at index 9: a value string and __typename.
   */
  public static class MostNoGPSVehicle {
    /**
     * Both read with readString; value optional, __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public MostNoGPSVehicle(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two strings in array order.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Text is cached after the first call.
        $toString = "MostNoGPSVehicle{"
          + "value=" + value + ", "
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
      if (o instanceof MostNoGPSVehicle) {
        MostNoGPSVehicle that = (MostNoGPSVehicle) o;
        // Null-aware on value, direct on __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds value, 0 if null, then __typename.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostNoGPSVehicle> {
      @Override
      public MostNoGPSVehicle map(ResponseReader reader) {
        // Two reads in index order, no nested objects.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostNoGPSVehicle(value, __typename);
      }
    }
  }

  /**
   * Tile at index 10: a value string and __typename.
   */
  public static class MostOfflineVehicle {
    /**
     * Same layout as the other single-value tiles, kept as its own type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; value may be null.
     */
    public MostOfflineVehicle(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached; both fields are final Strings.
        $toString = "MostOfflineVehicle{"
          + "value=" + value + ", "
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
      if (o instanceof MostOfflineVehicle) {
        MostOfflineVehicle that = (MostOfflineVehicle) o;
        // A MostOfflineVehicle never equals a MostNoGPSVehicle with the same strings.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With value null: 1000003, then -721379959 after the wrapping multiply, then XOR with the
        // __typename hash.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostOfflineVehicle> {
      @Override
      public MostOfflineVehicle map(ResponseReader reader) {
        // Reads index 0 then index 1.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostOfflineVehicle(value, __typename);
      }
    }
  }

  /**
   * Tile at index 11: a value string and __typename.
   */
  public static class MostRunningVehicle {
    /**
     * value optional, __typename required; both strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public MostRunningVehicle(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null value written through unchanged.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Missing value prints as value=null.
        $toString = "MostRunningVehicle{"
          + "value=" + value + ", "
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
      if (o instanceof MostRunningVehicle) {
        MostRunningVehicle that = (MostRunningVehicle) o;
        // Compares value null-aware, then __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same fields as equals, so equal objects share a hash.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostRunningVehicle> {
      @Override
      public MostRunningVehicle map(ResponseReader reader) {
        // Reads value, then __typename.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostRunningVehicle(value, __typename);
      }
    }
  }

  /**
   * Tile at index 12: a value string and __typename.
   */
  public static class MostIdleVehicle {
    /**
     * Two scalar entries read with readString.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename throws here and aborts the FleetAnalytics read.
     */
    public MostIdleVehicle(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once, then returned from $toString.
        $toString = "MostIdleVehicle{"
          + "value=" + value + ", "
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
      if (o instanceof MostIdleVehicle) {
        MostIdleVehicle that = (MostIdleVehicle) o;
        // Equal only to another MostIdleVehicle with the same two fields.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null value contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostIdleVehicle> {
      @Override
      public MostIdleVehicle map(ResponseReader reader) {
        // Index 0 then index 1.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostIdleVehicle(value, __typename);
      }
    }
  }

  /**
   * Tile at index 13: a value string and __typename.
   */
  public static class MostHaltedVehicle {
    /**
     * value optional, __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public MostHaltedVehicle(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // e.g. MostHaltedVehicle{value=X, __typename=T}.
        $toString = "MostHaltedVehicle{"
          + "value=" + value + ", "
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
      if (o instanceof MostHaltedVehicle) {
        MostHaltedVehicle that = (MostHaltedVehicle) o;
        // Null-aware on value; direct on __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash stored before the flag, as in the other tiles.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostHaltedVehicle> {
      @Override
      public MostHaltedVehicle map(ResponseReader reader) {
        // Reads the two strings in index order.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostHaltedVehicle(value, __typename);
      }
    }
  }

  /**
   * Tile at index 14: a value string and __typename.
   */
  public static class MostRunningTime {
    /**
     * Both entries are strings; value is not parsed as a duration or number here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; value may be null.
     */
    public MostRunningTime(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two strings in array order.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached text, built on the first call.
        $toString = "MostRunningTime{"
          + "value=" + value + ", "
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
      if (o instanceof MostRunningTime) {
        MostRunningTime that = (MostRunningTime) o;
        // A MostRunningTime never equals a MostRunningVehicle holding the same strings.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds value, 0 if null, then __typename.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostRunningTime> {
      @Override
      public MostRunningTime map(ResponseReader reader) {
        // Reads value, then __typename.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostRunningTime(value, __typename);
      }
    }
  }

  /**
   * Tile at index 15: a value string and __typename.
   */
  public static class MostIdlingTime {
    /**
     * value optional, __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public MostIdlingTime(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null value written as null.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Missing value prints as value=null.
        $toString = "MostIdlingTime{"
          + "value=" + value + ", "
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
      if (o instanceof MostIdlingTime) {
        MostIdlingTime that = (MostIdlingTime) o;
        // Null-aware on value, direct on __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With value null the running hash is -721379959 before __typename is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostIdlingTime> {
      @Override
      public MostIdlingTime map(ResponseReader reader) {
        // Two reads in index order.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostIdlingTime(value, __typename);
      }
    }
  }

  /**
   * Tile at index 16: a value string and __typename.
   */
  public static class MostHaltedTime {
    /**
     * Two string entries, one optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename throws with "__typename == null".
     */
    public MostHaltedTime(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached.
        $toString = "MostHaltedTime{"
          + "value=" + value + ", "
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
      if (o instanceof MostHaltedTime) {
        MostHaltedTime that = (MostHaltedTime) o;
        // Equal only to another MostHaltedTime with the same two fields.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same two fields as equals, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MostHaltedTime> {
      @Override
      public MostHaltedTime map(ResponseReader reader) {
        // Index 0 then index 1.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new MostHaltedTime(value, __typename);
      }
    }
  }

  /**
   * Tile at index 17, the last tile: a value string and __typename.
   */
  public static class TotalNumberOfGroups {
    /**
     * Held as a string; the Mapper never converts it to a number.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String value;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public TotalNumberOfGroups(String value, String __typename) {
      this.value = value;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The value as display text. May be null, e.g. when no vehicle qualifies.
     */
    public String value() {
      return this.value;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes value then __typename.
          writer.writeString($responseFields[0], value);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // e.g. TotalNumberOfGroups{value=X, __typename=T}.
        $toString = "TotalNumberOfGroups{"
          + "value=" + value + ", "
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
      if (o instanceof TotalNumberOfGroups) {
        TotalNumberOfGroups that = (TotalNumberOfGroups) o;
        // Null-aware on value; direct on __typename.
        return ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null value contributes 0 to the fold.
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TotalNumberOfGroups> {
      @Override
      public TotalNumberOfGroups map(ResponseReader reader) {
        // Reads value, then __typename.
        final String value = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new TotalNumberOfGroups(value, __typename);
      }
    }
  }

  /**
   * Builder to create an instance of {@link GetFleetAnalyticsQuery}.
   */
  public static final class Builder {
    /**
     * Starts null; passing null to period(...) also leaves it null for build() to reject.
     */
    private TimeRange period;

    Builder() {
    }

    /**
     * Returns this for chaining; a later call replaces an earlier value.
     */
    public Builder period(TimeRange period) {
      this.period = period;
      return this;
    }

    /**
     * Throws if a required variable was never set.
     */
    public GetFleetAnalyticsQuery build() {
      // With period(...) never called this throws with "period == null".
      Utils.checkNotNull(period, "period == null");
      // The constructor checks period again before it creates Variables.
      return new GetFleetAnalyticsQuery(period);
    }
  }
}
