/*
 * Apollo GraphQL query that fetches one area by id, with its nested area type, creation time and
 * two raw geo strings. Constructing the query stores the id in Variables, which exposes it both as
 * a map and through a marshaller that writes "id". On a response, parse hands the source to
 * SimpleOperationResponseParser, which uses Data.Mapper. Data.Mapper reads the optional
 * getAreaDetails object through GetAreaDetails.Mapper, and that mapper reads the nested areaType
 * through AreaType.Mapper before the scalar fields. The marshallers go the other way with the same
 * $responseFields indices, and each value class lazily caches its toString and hashCode.
 */
package com.ralrerel.iocl.AOI;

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

/**
 * Query for one area of interest (AOI) by id. The result may be absent, so
 * Data.getAreaDetails() can return null.
 */
public final class GetAreaDetailsQuery implements Query<GetAreaDetailsQuery.Data, GetAreaDetailsQuery.Data, GetAreaDetailsQuery.Variables> {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT. It is not recomputed, so editing the document does
     * not change it.
     */
    public static final String OPERATION_ID = "473c4b0fb5e03c5559f223d9dcfa713b0480261dbcf179844996198a0023160a";

    /**
     * The selected fields must keep the same names and order as GetAreaDetails.$responseFields and
     * AreaType.$responseFields, because only those entries are read back.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getAreaDetails($id: Int!) {\n"
                    + "  getAreaDetails(id: $id) {\n"
                    + "    areaType {\n"
                    + "      areaTypeName\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    createdAt\n"
                    + "    geoPosition\n"
                    + "    geoJson\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Returns the same name as the operation written in QUERY_DOCUMENT, "getAreaDetails".
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getAreaDetails";
        }
    };

    /**
     * Set once in the constructor; fetching a different area needs a new query object.
     */
    private final GetAreaDetailsQuery.Variables variables;

    /**
     * No range check is made, so 0 or a negative id is sent as given.
     */
    public GetAreaDetailsQuery(int id) {
        this.variables = new GetAreaDetailsQuery.Variables(id);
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
    public GetAreaDetailsQuery.Variables variables() {
        return variables;
    }

    @Override
    public GetAreaDetailsQuery.Data wrapData(GetAreaDetailsQuery.Data data) {
        return data;
    }

    /**
     * Each call builds a new Data.Mapper, which in turn creates its own GetAreaDetails.Mapper and
     * AreaType.Mapper chain.
     */
    @Override
    public ResponseFieldMapper<GetAreaDetailsQuery.Data> responseFieldMapper() {
        return new GetAreaDetailsQuery.Data.Mapper();
    }

    public static final class Builder {
        /**
         * If id(int) is never called, this stays 0, and build() sends 0 as the area id.
         */
        private int id;

        /**
         * Package-private, so code outside this package obtains a Builder from builder().
         */
        Builder() {
        }

        /**
         * Returns this so calls chain; builder().id(42).build() yields a query whose variables
         * hold id 42.
         */
        public GetAreaDetailsQuery.Builder id(int id) {
            this.id = id;
            return this;
        }

        public GetAreaDetailsQuery build() {
            return new GetAreaDetailsQuery(id);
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
    public Response<GetAreaDetailsQuery.Data> parse(BufferedSource source,
                                              ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // The parser calls responseFieldMapper() on this query to turn the response data into
        // Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetAreaDetailsQuery.Data> parse(BufferedSource source)
            throws IOException {
        // Every scalar field is a String, so the default scalar adapters cover the whole response.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public static final class Variables extends Operation.Variables {
        private final int id;

        /**
         * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order
         * for the single entry.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(
                int id) {
            this.id = id;
            // The key must match the $id variable in QUERY_DOCUMENT; the int is boxed to Integer.
            valueMap.put("id", id);
        }

        public int id() {
            return id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map, so callers cannot change the variables through
            // it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same name and value as valueMap, so both forms of the variables
                    // agree.
                    writer.writeInt("id", id);
                }
            };
        }
    }

    /**
     * One area. geoPosition and geoJson are kept as the raw Strings from the response; this class
     * does not parse them. Either may be null, for example when the area has no point position.
     */
    public static class GetAreaDetails {
        /**
         * The marshaller and the Mapper share these indices: areaType 0, createdAt 1,
         * geoPosition 2, geoJson 3, __typename 4. geoPosition and geoJson are optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("areaType", "areaType", null, false, Collections.emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, false, Collections.emptyList()),
                ResponseField.forString("geoPosition", "geoPosition", null, true, Collections.emptyList()),
                ResponseField.forString("geoJson", "geoJson", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        /**
         * Never null after construction, so methods below call into it without a check.
         */
        final AreaType areaType;

        final String createdAt;

        final String geoPosition;

        final String geoJson;

        final String __typename;

        /**
         * Built on the first toString call and reused; the fields are final, so the cached text
         * stays correct, and racing threads only store the same string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Kept apart from $hashCode because a real hash of 0 must still count as computed.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * areaType, createdAt and __typename are null-checked. geoPosition and geoJson are not.
         */
        public GetAreaDetails(AreaType areaType, String createdAt, String geoPosition,
                              String geoJson, String __typename) {
            // The checks run in field order, so when both areaType and createdAt are null the
            // exception names areaType.
            this.areaType = Utils.checkNotNull(areaType, "areaType == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            this.geoPosition = geoPosition;
            this.geoJson = geoJson;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public AreaType areaType() {
            return this.areaType;
        }

        /**
         * Epoch seconds as text.
         */
        public String createdAt() {
            return this.createdAt;
        }

        public String geoPosition() {
            return this.geoPosition;
        }

        public String geoJson() {
            return this.geoJson;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // areaType needs no null check, because the constructor rejects null.
                    writer.writeObject($responseFields[0], areaType.marshaller());
                    // Indices 1 to 4 match the Mapper's reads, so marshalled output parses back
                    // into an equal object.
                    writer.writeString($responseFields[1], createdAt);
                    writer.writeString($responseFields[2], geoPosition);
                    writer.writeString($responseFields[3], geoJson);
                    writer.writeString($responseFields[4], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // areaType is rendered through AreaType.toString, which caches its own text; a null
            // geoPosition or geoJson prints as "null".
            if ($toString == null) {
                $toString = "GetAreaDetails{"
                        + "areaType=" + areaType + ", "
                        + "createdAt=" + createdAt + ", "
                        + "geoPosition=" + geoPosition + ", "
                        + "geoJson=" + geoJson + ", "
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
            if (o instanceof GetAreaDetails) {
                GetAreaDetails that = (GetAreaDetails) o;
                // areaType is compared through AreaType.equals on areaTypeName and __typename;
                // only geoPosition and geoJson get null guards, because the constructor lets only
                // those two be null.
                return (this.areaType.equals(that.areaType))
                        && (this.createdAt.equals(that.createdAt))
                        && ((this.geoPosition == null) ? (that.geoPosition == null) : this.geoPosition.equals(that.geoPosition))
                        && ((this.geoJson == null) ? (that.geoJson == null) : this.geoJson.equals(that.geoJson))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Uses AreaType's memoized hash, so the nested hash is computed at most once per
                // AreaType.
                h ^= areaType.hashCode();
                h *= 1000003;
                h ^= createdAt.hashCode();
                h *= 1000003;
                // A null geoPosition or geoJson contributes 0, so an object with both null hashes
                // the same as one whose strings happen to hash to 0.
                h ^= (geoPosition == null) ? 0 : geoPosition.hashCode();
                h *= 1000003;
                h ^= (geoJson == null) ? 0 : geoJson.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAreaDetails> {
            /**
             * Holds no state, so one instance serves every area this mapper reads.
             */
            final AreaType.Mapper areaTypeFieldMapper = new AreaType.Mapper();

            @Override
            public GetAreaDetails map(ResponseReader reader) {
                // readObject hands the nested areaType object to this ObjectReader, which maps it
                // with the shared AreaType.Mapper; a null areaType in the response reaches the
                // GetAreaDetails constructor and makes it throw.
                final AreaType areaType = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AreaType>() {
                    @Override
                    public AreaType read(ResponseReader reader) {
                        return areaTypeFieldMapper.map(reader);
                    }
                });
                // createdAt is non-optional in $responseFields; a null value here makes the
                // constructor below throw.
                final String createdAt = reader.readString($responseFields[1]);
                final String geoPosition = reader.readString($responseFields[2]);
                final String geoJson = reader.readString($responseFields[3]);
                final String __typename = reader.readString($responseFields[4]);
                // geoPosition and geoJson are both Strings, so swapping them here would compile
                // and silently exchange the values.
                return new GetAreaDetails(areaType, createdAt, geoPosition, geoJson, __typename);
            }
        }
    }

    public static class AreaType {
        /**
         * Indices are shared with the marshaller and the Mapper: areaTypeName 0, __typename 1, and
         * neither field is optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("areaTypeName", "areaTypeName", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String areaTypeName;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AreaType(String areaTypeName, String __typename) {
            // Both fields are required, so a response missing either one fails when the AreaType
            // is built.
            this.areaTypeName = Utils.checkNotNull(areaTypeName, "areaTypeName == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String areaTypeName() {
            return this.areaTypeName;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Same indices as the Mapper, so a written AreaType reads back equal.
                    writer.writeString($responseFields[0], areaTypeName);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AreaType{"
                        + "areaTypeName=" + areaTypeName + ", "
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
            if (o instanceof AreaType) {
                AreaType that = (AreaType) o;
                // Both fields are non-null after construction, so equals is called on them
                // directly with no null guard.
                return (this.areaTypeName.equals(that.areaTypeName))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same multiply-then-xor scheme as the other classes, over areaTypeName then
                // __typename.
                h ^= areaTypeName.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AreaType> {
            @Override
            public AreaType map(ResponseReader reader) {
                // Reads both strings by index and passes them to the constructor, which rejects a
                // null in either.
                final String areaTypeName = reader.readString($responseFields[0]);
                final String __typename = reader.readString($responseFields[1]);
                return new AreaType(areaTypeName, __typename);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Unlike the list query, this field is optional, so a null getAreaDetails in the response
         * is accepted rather than failing the parse.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getAreaDetails", "getAreaDetails", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build()).build()
                        , true, Collections.emptyList())
        };

        /**
         * May be null, unlike every field of GetAreaDetails; callers must check before using it.
         */
        final GetAreaDetails getAreaDetails;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * There is no null check here, unlike in GetAreaDetails's constructor. Null means the
         * response carried no area for the requested id.
         */
        public Data(GetAreaDetails getAreaDetails) {
            // Stored as given, with no copy made.
            this.getAreaDetails = getAreaDetails;
        }

        public GetAreaDetails getAreaDetails() {
            return this.getAreaDetails;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null area is written as an explicit null instead of calling marshaller()
                    // on it.
                    writer.writeObject($responseFields[0], getAreaDetails != null ? getAreaDetails.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getAreaDetails=" + getAreaDetails
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetAreaDetailsQuery.Data) {
                GetAreaDetailsQuery.Data that = (GetAreaDetailsQuery.Data) o;
                // Two Data objects that both hold null areas compare equal.
                return ((this.getAreaDetails == null) ? (that.getAreaDetails == null) : this.getAreaDetails.equals(that.getAreaDetails));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null area contributes 0, so the hash of Data(null) is 1 * 1000003 ^ 0 =
                // 1000003.
                h ^= (getAreaDetails == null) ? 0 : getAreaDetails.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAreaDetailsQuery.Data> {
            /**
             * A single area mapper is created per Data.Mapper and reused on each call to map.
             */
            final GetAreaDetailsQuery.GetAreaDetails.Mapper getAreaDetailsFieldMapper = new GetAreaDetailsQuery.GetAreaDetails.Mapper();

            @Override
            public GetAreaDetailsQuery.Data map(ResponseReader reader) {
                // When getAreaDetails is null in the response, the reader yields null here and Data is
                // built holding null.
                final GetAreaDetailsQuery.GetAreaDetails getAreaDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAreaDetailsQuery.GetAreaDetails>() {
                    @Override
                    public GetAreaDetailsQuery.GetAreaDetails read(ResponseReader reader) {
                        return getAreaDetailsFieldMapper.map(reader);
                    }
                });
                // The result is never null itself, even when the area inside it is.
                return new GetAreaDetailsQuery.Data(getAreaDetails);
            }
        }
    }
}
