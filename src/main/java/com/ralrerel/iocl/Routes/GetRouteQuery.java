/*
 * Describes one GraphQL query that fetches a single route by its numeric id and turns the JSON
 * reply into immutable Java objects. The constructor or Builder stores the id in Variables, which
 * supplies both the variable map and the writer for the request. On reply, parse hands the body to
 * SimpleOperationResponseParser, which runs Data.Mapper; that mapper reads the getRoute object and
 * delegates its seven string fields to GetRoute.Mapper. Unlike the list query, the top-level
 * result is optional, so Data, its marshaller, equals and hashCode all allow a null getRoute.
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
import java.util.Map;

import okio.BufferedSource;

public final class GetRouteQuery implements Query<GetRouteQuery.Data, GetRouteQuery.Data, GetRouteQuery.Variables> {
    public static final String OPERATION_ID = "19210be6bbe81199b5ce04dfb1b200d92f66686478ca22fcd0ab28a2dfd0b39e";

    /**
     * Minified once at class load; the seven selected names, __typename included, must stay in
     * step with GetRoute.$responseFields, since the mapper reads each one as a required string.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getRoute($id: Int!) {\n"
                    + "  getRoute(id: $id) {\n"
                    + "    routeDetail\n"
                    + "    placeCoordinates\n"
                    + "    places\n"
                    + "    areaTypeBuffer\n"
                    + "    aoiFenceBuffer\n"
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
            return "getRoute";
        }
    };

    private final GetRouteQuery.Variables variables;

    public GetRouteQuery(int id) {
        // The id is wrapped in Variables at once and never changes, so one query object always
        // asks for the same route.
        this.variables = new GetRouteQuery.Variables(id);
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
    public GetRouteQuery.Variables variables() {
        return variables;
    }

    @Override
    public GetRouteQuery.Data wrapData(GetRouteQuery.Data data) {
        // Data serves as both the raw and the wrapped result type, so the parsed data passes
        // through unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<GetRouteQuery.Data> responseFieldMapper() {
        // A fresh mapper per call; it owns one GetRoute.Mapper that it uses for the nested object.
        return new GetRouteQuery.Data.Mapper();
    }

    public static final class Builder {
        /**
         * Starts at 0, so build() without a call to id(...) produces a query for route id 0.
         */
        private int id;

        Builder() {
        }

        public GetRouteQuery.Builder id(int id) {
            this.id = id;
            return this;
        }

        public GetRouteQuery build() {
            return new GetRouteQuery(id);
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
    public Response<GetRouteQuery.Data> parse(BufferedSource source,
                                              ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // The parser walks the JSON body with the mapper from responseFieldMapper(), converting
        // scalars through the given adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetRouteQuery.Data> parse(BufferedSource source)
            throws IOException {
        // Falls back to the library's default adapters, which cover the built-in Int and String
        // scalars used here.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public static final class Variables extends Operation.Variables {
        private final int id;

        /**
         * Insertion-ordered map of variable name to value, filled once in the constructor;
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(
                int id) {
            this.id = id;
            // This key must equal the $id variable in QUERY_DOCUMENT and the variableName recorded
            // in Data.$responseFields.
            valueMap.put("id", id);
        }

        public int id() {
            return id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the variable sent with the query cannot be altered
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
                    writer.writeInt("id", id);
                }
            };
        }
    }

    public static class GetRoute {
        /**
         * Index 0 is routeDetail through 6 for __typename, in the order of the query's selection
         * set; marshaller() and Mapper use these indices directly, so reordering the array means
         * updating both. The false argument marks every field as required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("routeDetail", "routeDetail", null, false, Collections.emptyList()),
                ResponseField.forString("placeCoordinates", "placeCoordinates", null, false, Collections.emptyList()),
                ResponseField.forString("places", "places", null, false, Collections.emptyList()),
                ResponseField.forString("areaTypeBuffer", "areaTypeBuffer", null, false, Collections.emptyList()),
                ResponseField.forString("aoiFenceBuffer", "aoiFenceBuffer", null, false, Collections.emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String routeDetail;

        final String placeCoordinates;

        final String places;

        final String areaTypeBuffer;

        final String aoiFenceBuffer;

        final String createdAt;

        final String __typename;

        /**
         * Lazy caches for toString() and hashCode(); they cannot go stale because every field they
         * read is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public GetRoute(String routeDetail, String placeCoordinates,
                        String places, String areaTypeBuffer,
                        String aoiFenceBuffer, String createdAt,
                        String __typename) {
            // Each string is checked in parameter order, so the exception message names the first
            // null field, such as "routeDetail == null".
            this.routeDetail = Utils.checkNotNull(routeDetail, "routeDetail == null");
            this.placeCoordinates = Utils.checkNotNull(placeCoordinates, "placeCoordinates == null");
            this.places = Utils.checkNotNull(places, "places == null");
            this.areaTypeBuffer = Utils.checkNotNull(areaTypeBuffer, "areaTypeBuffer == null");
            this.aoiFenceBuffer = Utils.checkNotNull(aoiFenceBuffer, "aoiFenceBuffer == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String routeDetail() {
            return this.routeDetail;
        }

        public String placeCoordinates() {
            return this.placeCoordinates;
        }

        public String places() {
            return this.places;
        }

        public String areaTypeBuffer() {
            return this.areaTypeBuffer;
        }

        public String aoiFenceBuffer() {
            return this.aoiFenceBuffer;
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
                    // Writes the seven fields in the same index order the mapper reads them, so a
                    // written object reads back into an equal one.
                    writer.writeString($responseFields[0], routeDetail);
                    writer.writeString($responseFields[1], placeCoordinates);
                    writer.writeString($responseFields[2], places);
                    writer.writeString($responseFields[3], areaTypeBuffer);
                    writer.writeString($responseFields[4], aoiFenceBuffer);
                    writer.writeString($responseFields[5], createdAt);
                    writer.writeString($responseFields[6], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Built on first call and reused; two threads racing here each build the same
                // text, so either result is correct.
                $toString = "GetRoute{"
                        + "routeDetail=" + routeDetail + ", "
                        + "placeCoordinates=" + placeCoordinates + ", "
                        + "places=" + places + ", "
                        + "areaTypeBuffer=" + areaTypeBuffer + ", "
                        + "aoiFenceBuffer=" + aoiFenceBuffer + ", "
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
            if (o instanceof GetRoute) {
                GetRoute that = (GetRoute) o;
                // No null checks are needed because the constructor refused nulls; all seven
                // strings must match for two routes to be equal.
                return (this.routeDetail.equals(that.routeDetail))
                        && (this.placeCoordinates.equals(that.placeCoordinates))
                        && (this.places.equals(that.places))
                        && (this.areaTypeBuffer.equals(that.areaTypeBuffer))
                        && (this.aoiFenceBuffer.equals(that.aoiFenceBuffer))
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
                // Multiply-then-xor runs once per field in declaration order; with routeDetail "a"
                // (hash 97) the first step gives 1 * 1000003 ^ 97 = 999970 before the other six
                // strings are mixed in.
                int h = 1;
                h *= 1000003;
                h ^= routeDetail.hashCode();
                h *= 1000003;
                h ^= placeCoordinates.hashCode();
                h *= 1000003;
                h ^= places.hashCode();
                h *= 1000003;
                h ^= areaTypeBuffer.hashCode();
                h *= 1000003;
                h ^= aoiFenceBuffer.hashCode();
                h *= 1000003;
                h ^= createdAt.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetRoute> {
            @Override
            public GetRoute map(ResponseReader reader) {
                // Reads the seven strings in $responseFields order; the constructor then throws
                // with the field's name if the reply carried null for any of them.
                final String routeDetail = reader.readString($responseFields[0]);
                final String placeCoordinates = reader.readString($responseFields[1]);
                final String places = reader.readString($responseFields[2]);
                final String areaTypeBuffer = reader.readString($responseFields[3]);
                final String aoiFenceBuffer = reader.readString($responseFields[4]);
                final String createdAt = reader.readString($responseFields[5]);
                final String __typename = reader.readString($responseFields[6]);
                return new GetRoute(routeDetail, placeCoordinates, places, areaTypeBuffer, aoiFenceBuffer, createdAt, __typename);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Unlike the fields inside GetRoute, this one is marked optional by the true argument, so
         * the reply may carry null for getRoute; its id argument is a reference to the operation
         * variable id, looked up from Variables when the field is resolved.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getRoute", "getRoute", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build()).build()
                        , true, Collections.emptyList())
        };

        final GetRoute getRoute;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(GetRoute getRoute) {
            // No null check here: a null getRoute stands for a reply where the route field was
            // null.
            this.getRoute = getRoute;
        }

        public GetRoute getRoute() {
            return this.getRoute;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When there is no route, null is written for the field instead of calling a
                    // marshaller.
                    writer.writeObject($responseFields[0], getRoute != null ? getRoute.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getRoute=" + getRoute
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetRouteQuery.Data) {
                GetRouteQuery.Data that = (GetRouteQuery.Data) o;
                // Two Data objects that both hold no route are equal; otherwise GetRoute.equals
                // decides.
                return ((this.getRoute == null) ? (that.getRoute == null) : this.getRoute.equals(that.getRoute));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A missing route counts as 0, so such a Data hashes to 1 * 1000003 ^ 0 = 1000003.
                h ^= (getRoute == null) ? 0 : getRoute.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetRouteQuery.Data> {
            /**
             * Created once per Data.Mapper and used for the one nested route object.
             */
            final GetRouteQuery.GetRoute.Mapper getRouteFieldMapper = new GetRouteQuery.GetRoute.Mapper();

            @Override
            public GetRouteQuery.Data map(ResponseReader reader) {
                // The nested reader is handed to getRouteFieldMapper; since the field is optional,
                // whatever null the reader yields is stored in Data as is.
                final GetRouteQuery.GetRoute getRoute = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRouteQuery.GetRoute>() {
                    @Override
                    public GetRouteQuery.GetRoute read(ResponseReader reader) {
                        return getRouteFieldMapper.map(reader);
                    }
                });
                return new GetRouteQuery.Data(getRoute);
            }
        }
    }
}
