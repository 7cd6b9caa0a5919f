/*
 * Defines an Apollo GraphQL query that asks the server, for one device id, for a speed-limit
 * object carrying a configured limit, phone, email and vehicle number. A caller builds it through
 * the constructor or the Builder; both reject a null id and store it in Variables. Variables
 * exposes that id as a read-only map and also through a marshaller that writes it as the
 * uniqueDeviceId input. When a response arrives, parse hands the source to the library parser
 * together with this query, and Data.Mapper reads the nested object by delegating to
 * GetConfiguredSpeedLimit.Mapper. Both response classes can be written back through their
 * marshallers, and each caches its toString and hashCode results.
 */
package com.ralrerel.iocl.TravelHistory;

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
import java.util.Map;

import okio.BufferedSource;

public final class GetDriverNumberAndSpeedLimitQuery implements Query<GetDriverNumberAndSpeedLimitQuery.Data, GetDriverNumberAndSpeedLimitQuery.Data, GetDriverNumberAndSpeedLimitQuery.Variables> {
  /**
   * Returned unchanged by operationId(); as a static constant it is the same for every instance of
   * this query.
   */
  public static final String OPERATION_ID = "b9a2358fe63b3c48e2faa0adc67f23c8662b43b1a6aec20abab2766be93ebaed";

  /**
   * Minified once, when the class loads, and returned by queryDocument(). The selected fields line
   * up with the five entries of GetConfiguredSpeedLimit.$responseFields in the same order, so
   * adding or removing a field here also means editing that table, the constructor, the marshaller
   * and the mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getDriverNumberAndSpeedLimit($uniqueDeviceId: String!) {\n"
        + "  getConfiguredSpeedLimit(uniqueDeviceId:$uniqueDeviceId) {\n"
        + "    __typename\n"
        + "    Configured_Speed_Limit\n"
        + "    Phone\n"
        + "    email\n"
        + "    Vehicle_Number\n"
        + "  }\n"
        + "}"
  );
  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName()  {
    @Override
    public String name() {
      return "getDriverNumberAndSpeedLimit";
    }
  };

  private final GetDriverNumberAndSpeedLimitQuery.Variables variables;

  /**
   * The null check runs before Variables is built, so a Variables instance never holds a null id,
   * which the String! type in the document requires.
   */
  public GetDriverNumberAndSpeedLimitQuery(String uniqueDeviceId) {
    Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
    this.variables = new GetDriverNumberAndSpeedLimitQuery.Variables(uniqueDeviceId);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public GetDriverNumberAndSpeedLimitQuery.Variables variables() {
    return variables;
  }

  public ResponseFieldMapper<GetDriverNumberAndSpeedLimitQuery.Data> responseFieldMapper() {
    return new GetDriverNumberAndSpeedLimitQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The source and adapters go to the library parser along with this query, whose
   * responseFieldMapper supplies the Data.Mapper that builds the result.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument parse, using ScalarTypeAdapters.DEFAULT because the response uses
   * only built-in String and Int scalars.
   */
  @Override
  public Response<GetDriverNumberAndSpeedLimitQuery.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is returned as is, because this query's raw data type and wrapped type are the same
   * class.
   */
  public GetDriverNumberAndSpeedLimitQuery.Data wrapData(GetDriverNumberAndSpeedLimitQuery.Data data) {
    return data;
  }

  /**
   * The setter accepts anything, including null; the id is checked only in build(), which throws
   * if it was never set.
   */
  public static final class Builder {
    private String uniqueDeviceId;

    Builder() {
    }

    public GetDriverNumberAndSpeedLimitQuery.Builder uniqueDeviceId(String uniqueDeviceId) {
      this.uniqueDeviceId = uniqueDeviceId;
      return this;
    }

    public GetDriverNumberAndSpeedLimitQuery build() {
      Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
      return new GetDriverNumberAndSpeedLimitQuery(uniqueDeviceId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String uniqueDeviceId;

    /**
     * Keyed by the GraphQL variable name, with insertion order kept; being transient, it is left
     * out of Java serialization while the plain field is not.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String uniqueDeviceId) {
      this.uniqueDeviceId = uniqueDeviceId;
      this.valueMap.put("uniqueDeviceId", uniqueDeviceId);
    }

    public String uniqueDeviceId() {
      return uniqueDeviceId;
    }

    /**
     * Wrapped as an unmodifiable view, so callers can read the variables but cannot change the
     * stored entry.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the $uniqueDeviceId variable in QUERY_DOCUMENT, or the server will
          // not bind the value.
          writer.writeString("uniqueDeviceId", uniqueDeviceId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional (true) object field whose uniqueDeviceId argument is described as a variable
     * reference, kind "Variable" with variableName "uniqueDeviceId", so it is taken from Variables
     * rather than written literally.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getConfiguredSpeedLimit", "getConfiguredSpeedLimit", new UnmodifiableMapBuilder<String, Object>(1)
        .put("uniqueDeviceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uniqueDeviceId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetConfiguredSpeedLimit getConfiguredSpeedLimit;

    public Data(GetConfiguredSpeedLimit getConfiguredSpeedLimit) {
      this.getConfiguredSpeedLimit = getConfiguredSpeedLimit;
    }

    public GetConfiguredSpeedLimit getConfiguredSpeedLimit() {
      return getConfiguredSpeedLimit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent object is written as null instead of calling marshaller() on it, since the
          // field is optional and may be null.
          writer.writeObject($responseFields[0], getConfiguredSpeedLimit != null ? getConfiguredSpeedLimit.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused; the fields it reads are final, so if two threads both build
      // it they produce the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "getConfiguredSpeedLimit=" + getConfiguredSpeedLimit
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
        // Null-aware comparison: two Data objects are equal when both nested objects are null or
        // when the nested objects are equal.
        return ((this.getConfiguredSpeedLimit == null) ? (that.getConfiguredSpeedLimit == null) : this.getConfiguredSpeedLimit.equals(that.getConfiguredSpeedLimit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and memoized. With a null nested object, h becomes 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getConfiguredSpeedLimit == null) ? 0 : getConfiguredSpeedLimit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused for every read.
       */
      final GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit.Mapper getConfiguredSpeedLimitFieldMapper = new GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader positioned on the nested object; the result, which may be
        // null, goes into Data.
        final GetConfiguredSpeedLimit getConfiguredSpeedLimit = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetConfiguredSpeedLimit>() {
          @Override
          public GetConfiguredSpeedLimit read(ResponseReader reader) {
            return getConfiguredSpeedLimitFieldMapper.map(reader);
          }
        });
        return new Data(getConfiguredSpeedLimit);
      }
    }
  }

  /**
   * Holds the five selected fields; only __typename is required, and the other four may be null.
   */
  public static class GetConfiguredSpeedLimit {
    /**
     * Position matters: the marshaller and the mapper both index this table from 0 to 4. Only
     * __typename is marked non-optional (false); Configured_Speed_Limit is read and written as an
     * Int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Configured_Speed_Limit", "Configured_Speed_Limit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Phone", "Phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Vehicle_Number", "Vehicle_Number", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer Configured_Speed_Limit;

    final String Phone;

    final String email;

    final String Vehicle_Number;

    public GetConfiguredSpeedLimit(String __typename, Integer Configured_Speed_Limit,
        String Phone, String email, String Vehicle_Number) {
      // Enforces the non-optional flag on __typename; the mapper passes whatever it read, so a
      // missing __typename fails here with "__typename == null".
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Configured_Speed_Limit = Configured_Speed_Limit;
      this.Phone = Phone;
      this.email = email;
      this.Vehicle_Number = Vehicle_Number;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer Configured_Speed_Limit() {
      return this.Configured_Speed_Limit;
    }

    public String Phone() {
      return this.Phone;
    }

    public String email() {
      return this.email;
    }

    public String Vehicle_Number() {
      return this.Vehicle_Number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], Configured_Speed_Limit);
          writer.writeString($responseFields[2], Phone);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], Vehicle_Number);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetConfiguredSpeedLimit{"
          + "__typename=" + __typename + ", "
          + "Configured_Speed_Limit=" + Configured_Speed_Limit + ", "
          + "Phone=" + Phone + ", "
          + "email=" + email + ", "
          + "Vehicle_Number=" + Vehicle_Number
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetConfiguredSpeedLimit) {
        GetConfiguredSpeedLimit that = (GetConfiguredSpeedLimit) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.Configured_Speed_Limit == null) ? (that.Configured_Speed_Limit == null) : this.Configured_Speed_Limit.equals(that.Configured_Speed_Limit))
         && ((this.Phone == null) ? (that.Phone == null) : this.Phone.equals(that.Phone))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.Vehicle_Number == null) ? (that.Vehicle_Number == null) : this.Vehicle_Number.equals(that.Vehicle_Number));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with 0 for a
        // null field. For example, with __typename "A" (hash 65), the second step gives 1000003 ^
        // 65 = 999938; later multiplications may overflow and wrap as ordinary int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (Configured_Speed_Limit == null) ? 0 : Configured_Speed_Limit.hashCode();
        h *= 1000003;
        h ^= (Phone == null) ? 0 : Phone.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (Vehicle_Number == null) ? 0 : Vehicle_Number.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetConfiguredSpeedLimit> {
      @Override
      public GetConfiguredSpeedLimit map(ResponseReader reader) {
        // Reads follow the table order; a missing __typename yields null, which the constructor
        // then rejects.
        final String __typename = reader.readString($responseFields[0]);
        // Returned as an Integer so that an absent limit stays null instead of becoming 0.
        final Integer Configured_Speed_Limit = reader.readInt($responseFields[1]);
        final String Phone = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String Vehicle_Number = reader.readString($responseFields[4]);
        return new GetConfiguredSpeedLimit(__typename, Configured_Speed_Limit, Phone, email, Vehicle_Number);
      }
    }
  }
}
