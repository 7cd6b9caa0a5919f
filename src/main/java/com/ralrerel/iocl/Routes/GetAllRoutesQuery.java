/*
 * Describes one GraphQL query that fetches every route for a client login id and turns the JSON
 * reply into immutable Java objects. A caller builds the query through the constructor or Builder,
 * and the Apollo client takes its document, operation id and Variables to send the request. On
 * reply, parse hands the body to SimpleOperationResponseParser, which runs the mapper from
 * responseFieldMapper(): Data.Mapper reads the getAllRoutes list and passes each element to
 * GetAllRoute.Mapper. Each nested class keeps one $responseFields array that its reader and writer
 * both address by position, so the two must agree on field order.
 */
package com.ralrerel.iocl.Routes;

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

public final class GetAllRoutesQuery implements Query<GetAllRoutesQuery.Data, GetAllRoutesQuery.Data, GetAllRoutesQuery.Variables> {
    public static final String OPERATION_ID = "9931da2b6c35d9b2edf8e93c58a592a27384b38f1b6ab425201708e038652819";

    /**
     * Minified once at class load; the selection set must stay in step with
     * GetAllRoute.$responseFields, since the mapper reads exactly those four names from the reply
     * and requires each of them, __typename included, to be present.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getAllRoutes($clientLoginId: Int!) {\n"
                    + "  getAllRoutes(clientLoginId: $clientLoginId) {\n"
                    + "    id\n"
                    + "    areaName\n"
                    + "    createdAt\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * One shared instance whose name matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getAllRoutes";
        }
    };

    private final GetAllRoutesQuery.Variables variables;

    /**
     * The id is wrapped in Variables at once and never changes, so one query object always sends
     * the same variable.
     */
    public GetAllRoutesQuery(int clientLoginId) {
        this.variables = new GetAllRoutesQuery.Variables(clientLoginId);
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
    public GetAllRoutesQuery.Variables variables() {
        return variables;
    }

    @Override
    public GetAllRoutesQuery.Data wrapData(GetAllRoutesQuery.Data data) {
        // Data serves as both the raw and the wrapped result type, so the parsed data passes
        // through unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<GetAllRoutesQuery.Data> responseFieldMapper() {
        // A fresh mapper per call; that mapper owns one GetAllRoute.Mapper and reuses it for every
        // list element.
        return new GetAllRoutesQuery.Data.Mapper();
    }

    public static final class Builder {
        /**
         * Starts at 0, so build() without a call to clientLoginId(...) produces a query for id 0.
         */
        private int clientLoginId;

        Builder() {
        }

        public GetAllRoutesQuery.Builder clientLoginId(int clientLoginId) {
            this.clientLoginId = clientLoginId;
            return this;
        }

        public GetAllRoutesQuery build() {
            return new GetAllRoutesQuery(clientLoginId);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<GetAllRoutesQuery.Data> parse(BufferedSource source,
                                                  ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // The parser walks the JSON body with the mapper from responseFieldMapper(), converting
        // scalars through the given adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetAllRoutesQuery.Data> parse(BufferedSource source)
            throws IOException {
        // Falls back to the library's default adapters, which cover the built-in Int and String
        // scalars used here.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public static final class Variables extends Operation.Variables {
        private final int clientLoginId;

        /**
         * Insertion-ordered map of variable name to value, filled once in the constructor;
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(
                int clientLoginId) {
            this.clientLoginId = clientLoginId;
            // This key must equal the $clientLoginId variable in QUERY_DOCUMENT and the
            // variableName recorded in Data.$responseFields.
            valueMap.put("clientLoginId", clientLoginId);
        }

        public int clientLoginId() {
            return clientLoginId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the variables sent with the query cannot be altered
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same single variable as valueMap(), as a GraphQL Int under the
                    // same name.
                    writer.writeInt("clientLoginId", clientLoginId);
                }
            };
        }
    }

    public static class GetAllRoute {
        /**
         * Index 0 is id, 1 areaName, 2 createdAt, 3 __typename; marshaller() and Mapper use these
         * indices directly, so reordering the array means updating both. The false argument marks
         * every field as required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
                ResponseField.forString("areaName", "areaName", null, false, Collections.emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final int id;

        final String areaName;

        final String createdAt;

        final String __typename;

        /**
         * Lazy caches for toString() and hashCode(); they cannot go stale because every field they
         * read is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public GetAllRoute(int id, String areaName, String createdAt,
                           String __typename) {
            this.id = id;
            // Rejecting null strings here is what lets equals() and hashCode() call methods on
            // these fields without null checks.
            this.areaName = Utils.checkNotNull(areaName, "areaName == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public int id() {
            return this.id;
        }

        public String areaName() {
            return this.areaName;
        }

        public String createdAt() {
            return this.createdAt;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeInt($responseFields[0], id);
                    writer.writeString($responseFields[1], areaName);
                    writer.writeString($responseFields[2], createdAt);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first call and reused; two threads racing here each build the same text, so
            // either result is correct.
            if ($toString == null) {
                $toString = "GetAllRoute{"
                        + "id=" + id + ", "
                        + "areaName=" + areaName + ", "
                        + "createdAt=" + createdAt + ", "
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
            if (o instanceof GetAllRoute) {
                GetAllRoute that = (GetAllRoute) o;
                return (this.id == that.id)
                        && (this.areaName.equals(that.areaName))
                        && (this.createdAt.equals(that.createdAt))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The flag is written after $hashCode and both are volatile, so a thread that sees the
            // flag true also sees the stored hash.
            if (!$hashCodeMemoized) {
                // Multiply-then-xor per field in declaration order, starting from 1; with id 5 the
                // first step gives 1 * 1000003 ^ 5 = 1000006 before the three strings are mixed
                // in.
                int h = 1;
                h *= 1000003;
                h ^= id;
                h *= 1000003;
                h ^= areaName.hashCode();
                h *= 1000003;
                h ^= createdAt.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAllRoute> {
            @Override
            public GetAllRoute map(ResponseReader reader) {
                // Reads fields in $responseFields order; the constructor then throws with the
                // field's name if the reply carried null for any string.
                final int id = reader.readInt($responseFields[0]);
                final String areaName = reader.readString($responseFields[1]);
                final String createdAt = reader.readString($responseFields[2]);
                final String __typename = reader.readString($responseFields[3]);
                return new GetAllRoute(id, areaName, createdAt, __typename);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single getAllRoutes field takes one argument, clientLoginId, recorded as a reference
         * to the operation variable of that name rather than a literal, so its value is looked up
         * from Variables when the field is resolved. The false argument marks the list as
         * required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getAllRoutes", "getAllRoutes", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clientLoginId")
                                .build()).build()
                        , false, Collections.emptyList())
        };

        final List<GetAllRoute> getAllRoutes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(List<GetAllRoute> getAllRoutes) {
            // A null list is rejected, while an empty list is accepted and means the client has no
            // routes.
            this.getAllRoutes = Utils.checkNotNull(getAllRoutes, "getAllRoutes == null");
        }

        public List<GetAllRoute> getAllRoutes() {
            return this.getAllRoutes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], getAllRoutes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            // The writer hands the list back untyped, so it is cast to GetAllRoute
                            // elements; each item writes its own four fields through its
                            // marshaller.
                            for (GetAllRoute $item : (List<GetAllRoute>) value) {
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
                // Embeds the list's own toString, which in turn uses each element's cached
                // GetAllRoute string.
                $toString = "Data{"
                        + "getAllRoutes=" + this.getAllRoutes
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetAllRoutesQuery.Data) {
                GetAllRoutesQuery.Data that = (GetAllRoutesQuery.Data) o;
                // List equality means the element order and all four fields of every element must
                // match.
                return (this.getAllRoutes.equals(that.getAllRoutes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For an empty list, whose List hash is 1, this gives 1 * 1000003 ^ 1 = 1000002.
                int h = 1;
                h *= 1000003;
                h ^= getAllRoutes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAllRoutesQuery.Data> {
            /**
             * Created once per Data.Mapper and shared by every list element that mapper reads.
             */
            final GetAllRoutesQuery.GetAllRoute.Mapper getAllRouteFieldMapper = new GetAllRoutesQuery.GetAllRoute.Mapper();

            @Override
            public GetAllRoutesQuery.Data map(ResponseReader reader) {
                // Each element is read as a nested object and mapped by getAllRouteFieldMapper, so
                // the resulting list keeps the reply's element order.
                final List<GetAllRoutesQuery.GetAllRoute> getAllRoutes = reader.readList($responseFields[0], new ResponseReader.ListReader<GetAllRoutesQuery.GetAllRoute>() {
                    @Override
                    public GetAllRoutesQuery.GetAllRoute read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllRoutesQuery.GetAllRoute>() {
                            @Override
                            public GetAllRoutesQuery.GetAllRoute read(ResponseReader reader) {
                                return getAllRouteFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetAllRoutesQuery.Data(getAllRoutes);
            }
        }
    }
}
