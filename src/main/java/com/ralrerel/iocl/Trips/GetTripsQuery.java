/*
 * Builds the getTrips GraphQL query for one client login and turns its response into nested
 * immutable value objects. A caller fills a Builder, and build() passes the values to the
 * constructor, which wraps them in Variables. Variables exposes them to the library through
 * valueMap() and marshaller(), next to QUERY_DOCUMENT and OPERATION_ID. On the way back, parse()
 * hands the stream to the library parser, which uses responseFieldMapper(); Data.Mapper then
 * descends through the GetAllTrips, Edge, Node, Vehicle and Route mappers, each reading from a
 * reader scoped to its own object. Each value class keeps a static $responseFields array that its
 * Mapper and its marshaller both index by position, and each caches its toString and hashCode
 * after the first call.
 */
package com.ralrerel.iocl.Trips;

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

/**
 * Paged list of trips for one client login. Only clientLoginId is required; status, limit, cursor
 * and uniqueDeviceId are optional and are sent only when set on the builder. The response is
 * parsed into Data, which wrapData returns unchanged.
 */
public final class GetTripsQuery implements Query<GetTripsQuery.Data, GetTripsQuery.Data, GetTripsQuery.Variables> {
  /**
   * Returned as is by operationId(). It is a fixed literal, and nothing in this class derives it
   * from QUERY_DOCUMENT, so editing the document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "a92a1193cc34c1bb82d546814ca8ceffc14ce3cfc024be9aeb459d9582495706";

  /**
   * Every field name in this text must match a name in the $responseFields arrays below, because
   * the mappers read and write the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getTrips($clientLoginId: Int!, $status: Int, $limit: Int, $cursor: String, $uniqueDeviceId: String) {\n"
      + "  getAllTrips(clientLoginId: $clientLoginId, status: $status, limit: $limit, cursor: $cursor, uniqueDeviceId: $uniqueDeviceId) {\n"
      + "    edges {\n"
      + "      node {\n"
      + "        tripId\n"
      + "        tripName\n"
      + "        status\n"
      + "        fromTimestamp\n"
      + "        toTimestamp\n"
      + "        vehicle {\n"
      + "          vehicleNumber\n"
      + "          uniqueDeviceId\n"
      + "          __typename\n"
      + "        }\n"
      + "        route {\n"
      + "          places\n"
      + "          areaName\n"
      + "          placeCoordinates\n"
      + "          __typename\n"
      + "        }\n"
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
      return "getTrips";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final GetTripsQuery.Variables variables;

  /**
   * clientLoginId is a primitive, so it is always present and needs no check. The Input wrappers
   * are checked before Variables is built, which lets the Variables constructor and its marshaller
   * read .defined without guarding against a null wrapper.
   */
  public GetTripsQuery(int clientLoginId, Input<Integer> status, Input<Integer> limit,
      Input<String> cursor, Input<String> uniqueDeviceId) {
    // The Input wrappers themselves must be non-null. Use Input.absent() to leave a variable out.
    Utils.checkNotNull(status, "status == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(cursor, "cursor == null");
    Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
    variables = new GetTripsQuery.Variables(clientLoginId, status, limit, cursor, uniqueDeviceId);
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
   * The raw and the wrapped data types are both Data, so the parsed object is passed through
   * untouched.
   */
  @Override
  public GetTripsQuery.Data wrapData(GetTripsQuery.Data data) {
    return data;
  }

  @Override
  public GetTripsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetTripsQuery.Data> responseFieldMapper() {
    // A new mapper tree is built on each call. Each mapper creates its child mappers once and
    // reuses them for every object it reads.
    return new GetTripsQuery.Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so outside this package this method is the way to
   * obtain a Builder.
   */
  public static GetTripsQuery.Builder builder() {
    return new GetTripsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetTripsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The stream, this operation and the adapters go to the library parser, which builds the Data
    // through responseFieldMapper(). An IOException from reading the source propagates to the
    // caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetTripsQuery.Data> parse(BufferedSource source) throws IOException {
    // Only Int and String appear in this query, so the default adapters are enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the request variables in two forms, the Input fields read by marshaller() and the
   * valueMap built from them. Both are fixed in the constructor, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order follows the variable declarations in QUERY_DOCUMENT. Absent inputs are left
     * out of the map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Kept as a primitive, not an Input, because the query declares it Int!. It therefore has no
     * absent state.
     */
    private final int clientLoginId;

    /**
     * Request filter sent to the server; unrelated to Node.status, which is read back from each
     * trip.
     */
    private final Input<Integer> status;

    private final Input<Integer> limit;

    private final Input<String> cursor;

    private final Input<String> uniqueDeviceId;

    /**
     * Package-private, so instances come only through the GetTripsQuery constructor, which has
     * already rejected null wrappers.
     */
    Variables(int clientLoginId, Input<Integer> status, Input<Integer> limit,
        Input<String> cursor, Input<String> uniqueDeviceId) {
      this.clientLoginId = clientLoginId;
      this.status = status;
      this.limit = limit;
      this.cursor = cursor;
      this.uniqueDeviceId = uniqueDeviceId;
      // Put first and unconditionally. For example, a builder given clientLoginId 7 and limit 20
      // yields a map of {clientLoginId=7, limit=20}, with no keys for status, cursor or
      // uniqueDeviceId.
      this.valueMap.put("clientLoginId", clientLoginId);
      // A defined Input holding null is put with a null value and is sent as an explicit null.
      if (status.defined) {
        this.valueMap.put("status", status.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
      if (uniqueDeviceId.defined) {
        this.valueMap.put("uniqueDeviceId", uniqueDeviceId.value);
      }
    }

    public int clientLoginId() {
      return clientLoginId;
    }

    public Input<Integer> status() {
      return status;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<String> cursor() {
      return cursor;
    }

    public Input<String> uniqueDeviceId() {
      return uniqueDeviceId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map rather than a copy. Nothing changes the map after the
      // constructor, so the view stays stable.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields of this Variables. It
      // writes in the same order as valueMap is filled.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clientLoginId is Int! and always written. The others are written only when defined.
          writer.writeInt("clientLoginId", clientLoginId);
          if (status.defined) {
            // When status was set through status(null), it is defined with a null value, and the
            // writer receives that null as is.
            writer.writeInt("status", status.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (cursor.defined) {
            writer.writeString("cursor", cursor.value);
          }
          if (uniqueDeviceId.defined) {
            writer.writeString("uniqueDeviceId", uniqueDeviceId.value);
          }
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is bound to the operation variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAllTrips", "getAllTrips", new UnmodifiableMapBuilder<String, Object>(5)
        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientLoginId")
        .build())
        .put("status", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "status")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("cursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cursor")
        .build())
        .put("uniqueDeviceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueDeviceId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor rejects null, and the Data.Mapper passes whatever it read
     * straight into that constructor.
     */
    final GetAllTrips getAllTrips;

    /**
     * Null until the first toString(). It is volatile, so a thread that reads a non-null value
     * sees the whole string. Two threads that race both build equal strings, and the last write
     * wins.
     */
    private transient volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true. A separate flag is used because a computed hash
     * can itself be 0, so 0 cannot mean "not computed".
     */
    private transient volatile int $hashCode;

    /**
     * hashCode() writes $hashCode before setting this flag. Both fields are volatile, so a thread
     * that sees true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetAllTrips getAllTrips) {
      // Callers read getAllTrips().edges() without a null check, so the field is required.
      this.getAllTrips = Utils.checkNotNull(getAllTrips, "getAllTrips == null");
    }

    public GetAllTrips getAllTrips() {
      return this.getAllTrips;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // $responseFields[0] carries the five argument bindings, so the written object is keyed
          // to the same field the mapper read it from.
          writer.writeObject($responseFields[0], getAllTrips.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getAllTrips=" + getAllTrips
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
        // No null guard is needed, because the constructor guarantees getAllTrips is non-null on
        // both sides.
        return this.getAllTrips.equals(that.getAllTrips);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003, giving 1000003, then XORs in the child hash. For
        // a child hash of 0 the result stays 1000003.
        int h = 1;
        h *= 1000003;
        h ^= getAllTrips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response that this mapper reads.
       */
      final GetAllTrips.Mapper getAllTripsFieldMapper = new GetAllTrips.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The library passes a reader scoped to the getAllTrips object into this callback. If the
        // object comes back null, the Data constructor's check rejects it.
        final GetAllTrips getAllTrips = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAllTrips>() {
          @Override
          public GetAllTrips read(ResponseReader reader) {
            return getAllTripsFieldMapper.map(reader);
          }
        });
        return new Data(getAllTrips);
      }
    }
  }

  /**
   * Wraps one page of results: an optional list of edges plus the required __typename.
   */
  public static class GetAllTrips {
    /**
     * edges is optional, so edges() may return null. Callers check for that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as the given reference with no copy and no null check. Null means the response had no
     * edges list.
     */
    final List<Edge> edges;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, because edges is declared optional in $responseFields and may
     * legitimately be null.
     */
    public GetAllTrips(List<Edge> edges, String __typename) {
      this.edges = edges;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The suppression covers the cast of the raw items list to List<Edge> in the list writer
     * below. The items are this object's own edges list, so the cast holds.
     */
    @SuppressWarnings({"unchecked"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // edges is passed here as is, including when it is null.
          writer.writeList($responseFields[0], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each edge is written as a nested object through its own marshaller, in list order,
              // so a round trip keeps the page order.
              for (Edge $item : (List<Edge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Written after edges to match index 1, the same order the Mapper reads in.
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAllTrips{"
          + "edges=" + edges + ", "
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
      if (o instanceof GetAllTrips) {
        GetAllTrips that = (GetAllTrips) o;
        // Two lists that are both null compare equal.
        return ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null edges list contributes 0. This keeps hashCode consistent with equals, which
        // treats two null lists as equal.
        h ^= (edges == null) ? 0 : edges.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllTrips> {
      /**
       * One Edge.Mapper serves every item of the list instead of being created per edge.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public GetAllTrips map(ResponseReader reader) {
        // The ListReader runs once per array element, and each element is read as an object
        // through the shared Edge.Mapper, so the list keeps response order.
        final List<Edge> edges = reader.readList($responseFields[0], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after edges by index 1, in the same order the marshaller writes.
        final String __typename = reader.readString($responseFields[1]);
        return new GetAllTrips(edges, __typename);
      }
    }
  }

  /**
   * Pairs one required trip Node with the edge's __typename; neither may be null.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("node", "node", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Node node;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(Node node, String __typename) {
      // A null node fails here, so every Edge reached through edges() carries a trip.
      this.node = Utils.checkNotNull(node, "node == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public Node node() {
      return this.node;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The node is written first to match index 0, then __typename at index 1.
          writer.writeObject($responseFields[0], node.marshaller());
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "node=" + node + ", "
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
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // Both fields are guaranteed non-null by the constructor, so equals can call them
        // directly.
        return this.node.equals(that.node)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same scheme as the other classes: multiply by 1000003, then XOR each field in
        // declaration order, so swapping the order of fields changes the hash.
        h ^= node.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        // The reader scoped to the node object is handed to the shared Node.Mapper.
        final Node node = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        // Read after node, at index 1, matching the marshaller.
        final String __typename = reader.readString($responseFields[1]);
        return new Edge(node, __typename);
      }
    }
  }

  /**
   * One trip: its id, name, status, two timestamps as strings, and the nested vehicle and route,
   * all required.
   */
  public static class Node {
    /**
     * The marshaller and the Mapper address these by index, so inserting a field shifts every
     * later index in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("tripId", "tripId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tripName", "tripName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fromTimestamp", "fromTimestamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("toTimestamp", "toTimestamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("vehicle", "vehicle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("route", "route", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Primitive int, so a missing value cannot be represented; the reader has to produce a number
     * for it.
     */
    final int tripId;

    final String tripName;

    /**
     * Per-trip value from the response; separate from the status variable sent with the request.
     */
    final int status;

    /**
     * Kept exactly as received; no parsing or conversion happens in this class.
     */
    final String fromTimestamp;

    final String toTimestamp;

    final Vehicle vehicle;

    final Route route;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null object or string argument fails at construction. tripId and status are ints and
     * are not checked.
     */
    public Node(int tripId, String tripName, int status, String fromTimestamp,
        String toTimestamp, Vehicle vehicle, Route route, String __typename) {
      // tripId and status are ints and are assigned directly; each reference field after them
      // fails construction if it is null.
      this.tripId = tripId;
      this.tripName = Utils.checkNotNull(tripName, "tripName == null");
      this.status = status;
      this.fromTimestamp = Utils.checkNotNull(fromTimestamp, "fromTimestamp == null");
      this.toTimestamp = Utils.checkNotNull(toTimestamp, "toTimestamp == null");
      this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
      this.route = Utils.checkNotNull(route, "route == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public int tripId() {
      return this.tripId;
    }

    public String tripName() {
      return this.tripName;
    }

    public int status() {
      return this.status;
    }

    /**
     * Epoch seconds as text.
     */
    public String fromTimestamp() {
      return this.fromTimestamp;
    }

    /**
     * Epoch seconds as text.
     */
    public String toTimestamp() {
      return this.toTimestamp;
    }

    public Vehicle vehicle() {
      return this.vehicle;
    }

    public Route route() {
      return this.route;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The writes follow indices 0 to 7 of $responseFields in order, mirroring Mapper.map.
          // Nested objects are delegated to their own marshallers.
          writer.writeInt($responseFields[0], tripId);
          writer.writeString($responseFields[1], tripName);
          writer.writeInt($responseFields[2], status);
          writer.writeString($responseFields[3], fromTimestamp);
          writer.writeString($responseFields[4], toTimestamp);
          writer.writeObject($responseFields[5], vehicle.marshaller());
          writer.writeObject($responseFields[6], route.marshaller());
          writer.writeString($responseFields[7], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "tripId=" + tripId + ", "
          + "tripName=" + tripName + ", "
          + "status=" + status + ", "
          + "fromTimestamp=" + fromTimestamp + ", "
          + "toTimestamp=" + toTimestamp + ", "
          + "vehicle=" + vehicle + ", "
          + "route=" + route + ", "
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
      if (o instanceof Node) {
        Node that = (Node) o;
        // The ints are compared with ==, and the references with equals without null guards, which
        // the constructor checks make sound.
        return this.tripId == that.tripId
         && this.tripName.equals(that.tripName)
         && this.status == that.status
         && this.fromTimestamp.equals(that.fromTimestamp)
         && this.toTimestamp.equals(that.toTimestamp)
         && this.vehicle.equals(that.vehicle)
         && this.route.equals(that.route)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Ints are XORed in directly. With tripId 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 =
        // 1000006. The next multiply by 1000003 overflows int and wraps, which is acceptable for a
        // hash.
        h ^= tripId;
        h *= 1000003;
        h ^= tripName.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= fromTimestamp.hashCode();
        h *= 1000003;
        h ^= toTimestamp.hashCode();
        h *= 1000003;
        h ^= vehicle.hashCode();
        h *= 1000003;
        h ^= route.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Child mappers are created once per Node.Mapper and reused for every trip in the page.
       */
      final Vehicle.Mapper vehicleFieldMapper = new Vehicle.Mapper();

      final Route.Mapper routeFieldMapper = new Route.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        // The reads follow the $responseFields indices.
        final int tripId = reader.readInt($responseFields[0]);
        final String tripName = reader.readString($responseFields[1]);
        final int status = reader.readInt($responseFields[2]);
        final String fromTimestamp = reader.readString($responseFields[3]);
        final String toTimestamp = reader.readString($responseFields[4]);
        // The vehicle object is read through a nested reader and built by the shared
        // Vehicle.Mapper. A null result fails in the Node constructor.
        final Vehicle vehicle = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Vehicle>() {
          @Override
          public Vehicle read(ResponseReader reader) {
            return vehicleFieldMapper.map(reader);
          }
        });
        final Route route = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Route>() {
          @Override
          public Route read(ResponseReader reader) {
            return routeFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[7]);
        // Arguments follow the constructor's parameter order, which here matches the field
        // indices.
        return new Node(tripId, tripName, status, fromTimestamp, toTimestamp, vehicle, route, __typename);
      }
    }
  }

  /**
   * The vehicle attached to a trip: two required strings plus __typename.
   */
  public static class Vehicle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uniqueDeviceId", "uniqueDeviceId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String vehicleNumber;

    /**
     * Value read from the response for this vehicle; distinct from the uniqueDeviceId request
     * variable.
     */
    final String uniqueDeviceId;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Vehicle(String vehicleNumber, String uniqueDeviceId, String __typename) {
      // Every field is required, so a response missing any of them fails here rather than later in
      // equals or hashCode.
      this.vehicleNumber = Utils.checkNotNull(vehicleNumber, "vehicleNumber == null");
      this.uniqueDeviceId = Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    public String uniqueDeviceId() {
      return this.uniqueDeviceId;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in index order 0 to 2, matching the reads in Vehicle.Mapper.
          writer.writeString($responseFields[0], vehicleNumber);
          writer.writeString($responseFields[1], uniqueDeviceId);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vehicle{"
          + "vehicleNumber=" + vehicleNumber + ", "
          + "uniqueDeviceId=" + uniqueDeviceId + ", "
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
      if (o instanceof Vehicle) {
        Vehicle that = (Vehicle) o;
        // All three strings are non-null by construction, so they are compared directly.
        return this.vehicleNumber.equals(that.vehicleNumber)
         && this.uniqueDeviceId.equals(that.uniqueDeviceId)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each string's hash is folded in after multiplying by 1000003, in declaration order.
        h ^= vehicleNumber.hashCode();
        h *= 1000003;
        h ^= uniqueDeviceId.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Vehicle> {
      @Override
      public Vehicle map(ResponseReader reader) {
        // Reads indices 0 to 2 in the order the marshaller writes them.
        final String vehicleNumber = reader.readString($responseFields[0]);
        final String uniqueDeviceId = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Vehicle(vehicleNumber, uniqueDeviceId, __typename);
      }
    }
  }

  /**
   * The route attached to a trip. places, areaName and placeCoordinates are plain strings kept as
   * received; none of them is split or parsed here.
   */
  public static class Route {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("places", "places", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("areaName", "areaName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("placeCoordinates", "placeCoordinates", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String places;

    final String areaName;

    final String placeCoordinates;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Route(String places, String areaName, String placeCoordinates, String __typename) {
      // Every route field is required, so a null from the response fails construction.
      this.places = Utils.checkNotNull(places, "places == null");
      this.areaName = Utils.checkNotNull(areaName, "areaName == null");
      this.placeCoordinates = Utils.checkNotNull(placeCoordinates, "placeCoordinates == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String places() {
      return this.places;
    }

    public String areaName() {
      return this.areaName;
    }

    public String placeCoordinates() {
      return this.placeCoordinates;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in index order 0 to 3, matching the reads in Route.Mapper.
          writer.writeString($responseFields[0], places);
          writer.writeString($responseFields[1], areaName);
          writer.writeString($responseFields[2], placeCoordinates);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Route{"
          + "places=" + places + ", "
          + "areaName=" + areaName + ", "
          + "placeCoordinates=" + placeCoordinates + ", "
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
      if (o instanceof Route) {
        Route that = (Route) o;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        return this.places.equals(that.places)
         && this.areaName.equals(that.areaName)
         && this.placeCoordinates.equals(that.placeCoordinates)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The same multiply-then-XOR scheme over the four strings in declaration order.
        h ^= places.hashCode();
        h *= 1000003;
        h ^= areaName.hashCode();
        h *= 1000003;
        h ^= placeCoordinates.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Route> {
      @Override
      public Route map(ResponseReader reader) {
        // Reads indices 0 to 3 in the same order the marshaller writes them.
        final String places = reader.readString($responseFields[0]);
        final String areaName = reader.readString($responseFields[1]);
        final String placeCoordinates = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Route(places, areaName, placeCoordinates, __typename);
      }
    }
  }

  /**
   * Builder to create an instance of {@link GetTripsQuery}.
   */
  public static final class Builder {
    /**
     * There is no check that clientLoginId was set. If it is never set, build() sends 0.
     */
    private int clientLoginId;

    /**
     * Inputs start absent, so any variable that is never set is not sent.
     */
    private Input<Integer> status = Input.absent();

    /**
     * Starts absent, like status, so limit is not sent unless a setter is called.
     */
    private Input<Integer> limit = Input.absent();

    private Input<String> cursor = Input.absent();

    /**
     * Starts absent; once set, it becomes the uniqueDeviceId request variable.
     */
    private Input<String> uniqueDeviceId = Input.absent();

    /**
     * Package-private; code outside the package obtains a Builder through GetTripsQuery.builder().
     */
    Builder() {
    }

    /**
     * Overwrites any earlier value, so the last call wins.
     */
    public Builder clientLoginId(int clientLoginId) {
      this.clientLoginId = clientLoginId;
      return this;
    }

    public Builder status(Integer status) {
      // fromNullable makes the Input defined even for null, so status(null) sends an explicit
      // null.
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder limit(Integer limit) {
      // Replaces any earlier limit, so the last call wins. To remove a limit that was already set,
      // pass Input.absent() to limitInput.
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder cursor(String cursor) {
      // cursor(null) differs from never calling cursor: the first sends an explicit null, while
      // the second leaves the variable out.
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    public Builder uniqueDeviceId(String uniqueDeviceId) {
      // Same replacement rule: a later call replaces the earlier Input, and null still makes the
      // variable defined.
      this.uniqueDeviceId = Input.fromNullable(uniqueDeviceId);
      return this;
    }

    /**
     * Sets {@link Input} field for {@code status}.
     */
    public Builder statusInput(Input<Integer> status) {
      // The check rejects a null wrapper, not a null value. Input.absent() is accepted and leaves
      // status out of the request.
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    /**
     * Sets {@link Input} field for {@code limit}.
     */
    public Builder limitInput(Input<Integer> limit) {
      // Accepts any non-null Input, including an absent one.
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * Sets {@link Input} field for {@code cursor}.
     */
    public Builder cursorInput(Input<String> cursor) {
      // Lets a caller pass a prepared Input, for example an absent one, to undo an earlier
      // cursor() call.
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      return this;
    }

    /**
     * Sets {@link Input} field for {@code uniqueDeviceId}.
     */
    public Builder uniqueDeviceIdInput(Input<String> uniqueDeviceId) {
      // A null wrapper fails here, so build() never passes a null Input to the constructor.
      this.uniqueDeviceId = Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
      return this;
    }

    public GetTripsQuery build() {
      // Each call creates a new query from the current settings. The setters replace the builder's
      // fields rather than changing the Inputs already handed out, so reusing the builder after
      // build() does not alter queries built earlier.
      return new GetTripsQuery(clientLoginId, status, limit, cursor, uniqueDeviceId);
    }
  }
}
