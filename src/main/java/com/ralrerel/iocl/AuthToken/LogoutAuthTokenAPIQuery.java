/*
 * Builds a GraphQL query named logoutAuthTokenAPI for the Apollo client that sends a string token
 * and an integer loginId and reads back an object holding __typename and token. Callers create it
 * through the constructor or Builder; both wrap the two values in Variables, which exposes them as
 * a map and writes them through a marshaller. Parsing goes from parse to Apollo's response parser,
 * which uses responseFieldMapper, so Data.Mapper reads the top-level object and hands its fields
 * to LogoutAuthTokenAPI.Mapper. Data and LogoutAuthTokenAPI are immutable value objects whose
 * toString and hashCode are computed once and cached.
 */
package com.ralrerel.iocl.AuthToken;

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

import org.jetbrains.annotations.NotNull;

public final class LogoutAuthTokenAPIQuery implements Query<LogoutAuthTokenAPIQuery.Data, LogoutAuthTokenAPIQuery.Data, LogoutAuthTokenAPIQuery.Variables> {
  /**
   * Returned unchanged by operationId(), alongside the query text, as a fixed identifier for this
   * operation.
   */
  public static final String OPERATION_ID = "07570bf0846e685b08a89ff3de99061d4499c7829eed49c3f920aa7f7b4880bf";

  /**
   * Minified once when the class loads. The variable names token and loginId here must match the
   * keys written by Variables.valueMap and Variables.marshaller, so renaming one means renaming
   * all three.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query logoutAuthTokenAPI($token: String!, $loginId: Int!) {\n"
        + "  logoutAuthTokenAPI(token: $token, loginId:$loginId) {\n"
        + "    __typename\n"
        + "    token\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "logoutAuthTokenAPI";
    }
  };

  private final LogoutAuthTokenAPIQuery.Variables variables;

  /**
   * Only token needs a null check, since loginId is a primitive int and cannot be null.
   */
  public LogoutAuthTokenAPIQuery(@NotNull String token, int loginId) {
    Utils.checkNotNull(token, "token == null");
    variables = new LogoutAuthTokenAPIQuery.Variables(token, loginId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public LogoutAuthTokenAPIQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LogoutAuthTokenAPIQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is built on each call, and it creates its own nested
    // LogoutAuthTokenAPI.Mapper.
    return new LogoutAuthTokenAPIQuery.Data.Mapper();
  }

  public static LogoutAuthTokenAPIQuery.Builder builder() {
    return new LogoutAuthTokenAPIQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this query so the parser can reach responseFieldMapper, plus the adapters used for any
   * custom scalars.
   */
  @Override
  public Response<LogoutAuthTokenAPIQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LogoutAuthTokenAPIQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public LogoutAuthTokenAPIQuery.Data wrapData(LogoutAuthTokenAPIQuery.Data data) {
    return data;
  }

  /**
   * Holds the immutable values for one query instance. The LinkedHashMap keeps insertion order, so
   * valueMap always lists token before loginId.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String token;

    private final int loginId;

    Variables(@NotNull String token, int loginId) {
      this.token = token;
      this.loginId = loginId;
      this.valueMap.put("token", token);
      this.valueMap.put("loginId", loginId);
    }

    public @NotNull String token() {
      return token;
    }

    public int loginId() {
      return loginId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two names as valueMap, with loginId as an Int to match the Int! type
      // declared in the query text.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeInt("loginId", loginId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level object field. Its arguments map each argument name to a
     * variable reference, the false marks it non-optional, and it has no conditions. Both the
     * marshaller and Mapper read index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("logoutAuthTokenAPI", "logoutAuthTokenAPI", new UnmodifiableMapBuilder<String, Object>(2)
      .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
      .build())
      .put("loginId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "loginId")
      .build())
      .build(), false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()) 
    };

    final @NotNull LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI logoutAuthTokenAPI;

    /**
     * The cache fields are safe to fill lazily because the only data field is final. Threads that
     * race may each compute a value, but they compute the same one.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI logoutAuthTokenAPI) {
      this.logoutAuthTokenAPI = Utils.checkNotNull(logoutAuthTokenAPI, "logoutAuthTokenAPI == null");
    }

    public @NotNull LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI logoutAuthTokenAPI() {
      return this.logoutAuthTokenAPI;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], logoutAuthTokenAPI.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "logoutAuthTokenAPI=" + logoutAuthTokenAPI
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LogoutAuthTokenAPIQuery.Data) {
        LogoutAuthTokenAPIQuery.Data that = (LogoutAuthTokenAPIQuery.Data) o;
        return this.logoutAuthTokenAPI.equals(that.logoutAuthTokenAPI);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses a separate flag so a hash of 0 is still cached. For example, if the nested object
      // hashes to 5, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= logoutAuthTokenAPI.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LogoutAuthTokenAPIQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI.Mapper logoutAuthTokenAPIFieldMapper = new LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI.Mapper();

      @Override
      public LogoutAuthTokenAPIQuery.Data map(ResponseReader reader) {
        // If the response holds null for this object, the Data constructor's null check rejects it
        // instead of building a partial result.
        final LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI logoutAuthTokenAPI = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI>() {
          @Override
          public LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI read(ResponseReader reader) {
            return logoutAuthTokenAPIFieldMapper.map(reader);
          }
        });
        return new LogoutAuthTokenAPIQuery.Data(logoutAuthTokenAPI);
      }
    }
  }

  public static class LogoutAuthTokenAPI {
    /**
     * The order matters, because the marshaller and Mapper use index 0 for __typename and index 1
     * for token. Both fields are marked non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LogoutAuthTokenAPI(@NotNull String __typename, @NotNull String token) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = Utils.checkNotNull(token, "token == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String token() {
      return this.token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LogoutAuthTokenAPI{"
          + "__typename=" + __typename + ", "
          + "token=" + token
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI) {
        LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI that = (LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI) o;
        return this.__typename.equals(that.__typename)
         && this.token.equals(that.token);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field repeats the multiply-then-xor step, so swapping __typename and token usually
        // changes the hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI> {
      @Override
      public LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. A null for either field is
        // rejected by the constructor's checks.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        return new LogoutAuthTokenAPIQuery.LogoutAuthTokenAPI(__typename, token);
      }
    }
  }

  /**
   * A new Builder starts with token null and loginId 0, so a build that never calls loginId sends
   * 0.
   */
  public static final class Builder {
    private @NotNull String token;

    private int loginId;

    Builder() {
    }

    public LogoutAuthTokenAPIQuery.Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    public LogoutAuthTokenAPIQuery.Builder loginId(int loginId) {
      this.loginId = loginId;
      return this;
    }

    public LogoutAuthTokenAPIQuery build() {
      // Fails before construction when token() was never called or was given null; the constructor
      // repeats the same check.
      Utils.checkNotNull(token, "token == null");
      return new LogoutAuthTokenAPIQuery(token, loginId);
    }
  }
}
