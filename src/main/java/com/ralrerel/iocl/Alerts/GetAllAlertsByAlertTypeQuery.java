/*
 * Builds a GraphQL query that fetches the alerts of one alert type for a client login, optionally
 * limited by from and to strings, and turns the JSON reply into typed objects. A caller makes the
 * query with the Builder or the constructor, which wraps the arguments in Variables; Variables
 * exposes them both as a map and through a marshaller that writes the same keys. The reply goes
 * through parse, whose parser uses Data.Mapper; that mapper reads the top-level list and hands
 * each element to GetAllAlertsByAlertType.Mapper. Data and each alert are immutable values that
 * cache toString and hashCode, and their marshallers write fields back in $responseFields order.
 */
package com.ralrerel.iocl.Alerts;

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

public final class GetAllAlertsByAlertTypeQuery implements Query<GetAllAlertsByAlertTypeQuery.Data, GetAllAlertsByAlertTypeQuery.Data, GetAllAlertsByAlertTypeQuery.Variables> {
  public static final String OPERATION_ID = "d0232348d1a1438bb4d484a1c3011b136a6086d32c2bdab02032eb48c99f16a6";

  /**
   * Minified once when the class loads; the $clientId, $alertType, $from and $to names here must
   * match the keys written by Variables, and the selected fields must stay in step with
   * GetAllAlertsByAlertType.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAllAlertsByAlertType($clientId: Int!, $alertType: String!, $from: String, $to: String) {\n"
        + "  getAllAlertsByAlertType(clientLogin: $clientId, alertType: $alertType, from: $from, to: $to) {\n"
        + "    uniqueid\n"
        + "    alerttype\n"
        + "    alertvalue\n"
        + "    from_ts\n"
        + "    to_ts\n"
        + "    address\n"
        + "    view_status\n"
        + "    lat\n"
        + "    lng\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllAlertsByAlertType";
    }
  };

  private final GetAllAlertsByAlertTypeQuery.Variables variables;

  /**
   * clientId is a primitive and needs no check, but from and to must be Input objects rather than
   * null; pass Input.absent() to leave a bound out of the request.
   */
  public GetAllAlertsByAlertTypeQuery(int clientId, String alertType, Input<String> from,
      Input<String> to) {
    Utils.checkNotNull(alertType, "alertType == null");
    Utils.checkNotNull(from, "from == null");
    Utils.checkNotNull(to, "to == null");
    variables = new GetAllAlertsByAlertTypeQuery.Variables(clientId, alertType, from, to);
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
  public GetAllAlertsByAlertTypeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAllAlertsByAlertTypeQuery.Data> responseFieldMapper() {
    return new GetAllAlertsByAlertTypeQuery.Data.Mapper();
  }

  @Override
  public GetAllAlertsByAlertTypeQuery.Data wrapData(GetAllAlertsByAlertTypeQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation to the parser so that it can reach responseFieldMapper and read the
   * reply into Data.
   */
  @Override
  public Response<GetAllAlertsByAlertTypeQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAllAlertsByAlertTypeQuery.Data> parse(
      BufferedSource source) throws IOException {
    // Uses the default adapters, which is enough because every field here is a built-in String,
    // Boolean or Float-as-double scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the keys in insertion order: clientId, alertType, then from and to
     * only when present. It is transient, so it is not part of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int clientId;

    private final String alertType;

    private final Input<String> from;

    private final Input<String> to;

    Variables(int clientId, String alertType, Input<String> from, Input<String> to) {
      this.clientId = clientId;
      this.alertType = alertType;
      this.from = from;
      this.to = to;
      this.valueMap.put("clientId", clientId);
      this.valueMap.put("alertType", alertType);
      // An absent Input leaves the key out entirely. An Input that is defined but holds null still
      // adds the key, with a null value.
      if (from.defined) {
        this.valueMap.put("from", from.value);
      }
      if (to.defined) {
        this.valueMap.put("to", to.value);
      }
    }

    public int clientId() {
      return clientId;
    }

    public String alertType() {
      return alertType;
    }

    public Input<String> from() {
      return from;
    }

    public Input<String> to() {
      return to;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Must mirror the constructor's valueMap, with the same keys and the same defined checks;
      // changing one without the other would make the sent variables differ from valueMap().
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("clientId", clientId);
          writer.writeString("alertType", alertType);
          if (from.defined) {
            writer.writeString("from", from.value);
          }
          if (to.defined) {
            writer.writeString("to", to.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field is a list. Its arguments map each server argument to a variable
     * by name, so the server's clientLogin argument takes the value of the clientId variable. The
     * false flag marks the list as non-null, matching the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getAllAlertsByAlertType", "getAllAlertsByAlertType", new UnmodifiableMapBuilder<String, Object>(4)
        .put("clientLogin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientId")
        .build())
        .put("alertType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "alertType")
        .build())
        .put("from", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "from")
        .build())
        .put("to", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "to")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetAllAlertsByAlertType> getAllAlertsByAlertType;

    /**
     * The cached string is built on first use. Two threads may both compute it, but they get the
     * same text because every field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The flag, not a zero $hashCode, records that the hash was computed, since zero is a valid
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetAllAlertsByAlertType> getAllAlertsByAlertType) {
      this.getAllAlertsByAlertType = Utils.checkNotNull(getAllAlertsByAlertType, "getAllAlertsByAlertType == null");
    }

    public List<GetAllAlertsByAlertType> getAllAlertsByAlertType() {
      return this.getAllAlertsByAlertType;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], getAllAlertsByAlertType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast holds because the list passed at writeList is getAllAlertsByAlertType
              // itself. Each element writes itself through its own marshaller.
              for (GetAllAlertsByAlertType $item : (List<GetAllAlertsByAlertType>) items) {
                listItemWriter.writeObject($item.marshaller());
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
          + "getAllAlertsByAlertType=" + getAllAlertsByAlertType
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
        return this.getAllAlertsByAlertType.equals(that.getAllAlertsByAlertType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an empty list has hashCode 1, so h = 1 * 1000003 ^ 1 = 1000002. This value is
      // stored once and returned on later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getAllAlertsByAlertType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One element mapper is reused for every list item; it holds no state, so sharing it across
       * items is harmless.
       */
      final GetAllAlertsByAlertType.Mapper getAllAlertsByAlertTypeFieldMapper = new GetAllAlertsByAlertType.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per JSON array item, and each item is read as an
        // object by the shared element mapper. The result keeps the reply's order.
        final List<GetAllAlertsByAlertType> getAllAlertsByAlertType = reader.readList($responseFields[0], new ResponseReader.ListReader<GetAllAlertsByAlertType>() {
          @Override
          public GetAllAlertsByAlertType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllAlertsByAlertType>() {
              @Override
              public GetAllAlertsByAlertType read(ResponseReader reader) {
                return getAllAlertsByAlertTypeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getAllAlertsByAlertType);
      }
    }
  }

  public static class GetAllAlertsByAlertType {
    /**
     * Indices 0 to 9 are used directly by the marshaller and the Mapper, so reordering this array
     * means updating both. Only alertvalue is marked optional (true); every other field is
     * declared non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("uniqueid", "uniqueid", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alerttype", "alerttype", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alertvalue", "alertvalue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("from_ts", "from_ts", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("to_ts", "to_ts", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("view_status", "view_status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String uniqueid;

    final String alerttype;

    final String alertvalue;

    final String from_ts;

    final String to_ts;

    final String address;

    final boolean view_status;

    final double lat;

    final double lng;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetAllAlertsByAlertType(String uniqueid, String alerttype, String alertvalue,
        String from_ts, String to_ts, String address, boolean view_status, double lat, double lng,
        String __typename) {
      // Every String field except alertvalue is rejected when null, matching the optional flags in
      // $responseFields. view_status, lat and lng are primitives and cannot be null.
      this.uniqueid = Utils.checkNotNull(uniqueid, "uniqueid == null");
      this.alerttype = Utils.checkNotNull(alerttype, "alerttype == null");
      this.alertvalue = alertvalue;
      this.from_ts = Utils.checkNotNull(from_ts, "from_ts == null");
      this.to_ts = Utils.checkNotNull(to_ts, "to_ts == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.view_status = view_status;
      this.lat = lat;
      this.lng = lng;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String uniqueid() {
      return this.uniqueid;
    }

    public String alerttype() {
      return this.alerttype;
    }

    public String alertvalue() {
      return this.alertvalue;
    }

    public String from_ts() {
      return this.from_ts;
    }

    public String to_ts() {
      return this.to_ts;
    }

    public String address() {
      return this.address;
    }

    public boolean view_status() {
      return this.view_status;
    }

    public double lat() {
      return this.lat;
    }

    public double lng() {
      return this.lng;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes the ten fields in the same index order the Mapper reads them, so a written object can
     * be read back into an equal one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], uniqueid);
          writer.writeString($responseFields[1], alerttype);
          writer.writeString($responseFields[2], alertvalue);
          writer.writeString($responseFields[3], from_ts);
          writer.writeString($responseFields[4], to_ts);
          writer.writeString($responseFields[5], address);
          writer.writeBoolean($responseFields[6], view_status);
          writer.writeDouble($responseFields[7], lat);
          writer.writeDouble($responseFields[8], lng);
          writer.writeString($responseFields[9], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAllAlertsByAlertType{"
          + "uniqueid=" + uniqueid + ", "
          + "alerttype=" + alerttype + ", "
          + "alertvalue=" + alertvalue + ", "
          + "from_ts=" + from_ts + ", "
          + "to_ts=" + to_ts + ", "
          + "address=" + address + ", "
          + "view_status=" + view_status + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng + ", "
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
      if (o instanceof GetAllAlertsByAlertType) {
        GetAllAlertsByAlertType that = (GetAllAlertsByAlertType) o;
        // alertvalue is compared null-safely because it is the only nullable field.
        // doubleToLongBits makes NaN equal to NaN and keeps 0.0 apart from -0.0, which agrees with
        // Double.hashCode used in hashCode.
        return this.uniqueid.equals(that.uniqueid)
         && this.alerttype.equals(that.alerttype)
         && ((this.alertvalue == null) ? (that.alertvalue == null) : this.alertvalue.equals(that.alertvalue))
         && this.from_ts.equals(that.from_ts)
         && this.to_ts.equals(that.to_ts)
         && this.address.equals(that.address)
         && this.view_status == that.view_status
         && Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat)
         && Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, in declaration order. A
      // null alertvalue contributes 0, so two alerts that differ only in a null versus a non-null
      // alertvalue usually hash apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= uniqueid.hashCode();
        h *= 1000003;
        h ^= alerttype.hashCode();
        h *= 1000003;
        h ^= (alertvalue == null) ? 0 : alertvalue.hashCode();
        h *= 1000003;
        h ^= from_ts.hashCode();
        h *= 1000003;
        h ^= to_ts.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(view_status).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lat).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lng).hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllAlertsByAlertType> {
      @Override
      public GetAllAlertsByAlertType map(ResponseReader reader) {
        // Reads follow the $responseFields indices, one call per field, and the constructor then
        // applies the null checks.
        final String uniqueid = reader.readString($responseFields[0]);
        final String alerttype = reader.readString($responseFields[1]);
        final String alertvalue = reader.readString($responseFields[2]);
        final String from_ts = reader.readString($responseFields[3]);
        final String to_ts = reader.readString($responseFields[4]);
        final String address = reader.readString($responseFields[5]);
        final boolean view_status = reader.readBoolean($responseFields[6]);
        final double lat = reader.readDouble($responseFields[7]);
        final double lng = reader.readDouble($responseFields[8]);
        final String __typename = reader.readString($responseFields[9]);
        return new GetAllAlertsByAlertType(uniqueid, alerttype, alertvalue, from_ts, to_ts, address, view_status, lat, lng, __typename);
      }
    }
  }

  /**
   * Defaults: clientId is 0 until set, alertType is null until set, and from and to start absent,
   * so they are left out of the request unless a setter is called.
   */
  public static final class Builder {
    private int clientId;

    private String alertType;

    private Input<String> from = Input.absent();

    private Input<String> to = Input.absent();

    Builder() {
    }

    public Builder clientId(int clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder alertType(String alertType) {
      this.alertType = alertType;
      return this;
    }

    /**
     * Wraps the plain string as an Input, replacing the absent default. Use fromInput to pass a
     * prepared Input, including Input.absent() to drop the bound again.
     */
    public Builder from(String from) {
      this.from = Input.fromNullable(from);
      return this;
    }

    public Builder to(String to) {
      this.to = Input.fromNullable(to);
      return this;
    }

    /**
     * Unlike from(String), this rejects a null Input object itself.
     */
    public Builder fromInput(Input<String> from) {
      this.from = Utils.checkNotNull(from, "from == null");
      return this;
    }

    public Builder toInput(Input<String> to) {
      this.to = Utils.checkNotNull(to, "to == null");
      return this;
    }

    /**
     * Only alertType is checked here. from and to cannot be null at this point because they start
     * absent and fromInput and toInput reject null, while clientId falls back to 0 if never set.
     */
    public GetAllAlertsByAlertTypeQuery build() {
      Utils.checkNotNull(alertType, "alertType == null");
      return new GetAllAlertsByAlertTypeQuery(clientId, alertType, from, to);
    }
  }
}
