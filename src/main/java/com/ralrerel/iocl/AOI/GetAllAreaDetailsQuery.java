/*
 * Apollo GraphQL query that fetches every area for one client login id and turns the response into
 * immutable Java objects. The caller builds the query directly or through Builder. Its Variables
 * object holds the single Int argument in two forms: as a map, and through a marshaller that
 * writes it as "clientLoginId". On a response, parse passes the source and this query to
 * SimpleOperationResponseParser, which uses responseFieldMapper: Data.Mapper reads the list field
 * and hands each element to GetAllAreaDetail.Mapper. The marshallers go the other way and write
 * objects out through the same $responseFields arrays, and each value class caches its toString
 * and hashCode after the first call.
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
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Query for all areas of interest (AOI) of one client login. The parsed type and the wrapped
 * type are both Data, so wrapData hands the parsed value back unchanged.
 */
public final class GetAllAreaDetailsQuery implements Query<GetAllAreaDetailsQuery.Data, GetAllAreaDetailsQuery.Data, GetAllAreaDetailsQuery.Variables> {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT. It is not recomputed, so editing the document does
     * not change it.
     */
    public static final String OPERATION_ID = "fd64d3bab817bef886dc534292956d974ad6654b6983e6f844db0bacd0ff2744";

    /**
     * The names and order of the selected fields must match GetAllAreaDetail.$responseFields and
     * Data.$responseFields, because parsing reads only the fields listed in those arrays.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getAllAreaDetails($clientLoginId: Int!) {\n"
                    + "  getAllAreaDetails(clientLoginId: $clientLoginId) {\n"
                    + "    id\n"
                    + "    areaName\n"
                    + "    createdAt\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT,
     * "getAllAreaDetails".
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getAllAreaDetails";
        }
    };

    /**
     * Set once in the constructor and never replaced, so a query instance always sends the same
     * clientLoginId; asking for another login needs a new query object.
     */
    private final GetAllAreaDetailsQuery.Variables variables;

    /**
     * Any int is accepted without a range check, so 0 or a negative id is sent as given.
     */
    public GetAllAreaDetailsQuery(int clientLoginId) {
        this.variables = new GetAllAreaDetailsQuery.Variables(clientLoginId);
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
    public GetAllAreaDetailsQuery.Variables variables() {
        return variables;
    }

    @Override
    public GetAllAreaDetailsQuery.Data wrapData(GetAllAreaDetailsQuery.Data data) {
        return data;
    }

    /**
     * Returns a fresh Data.Mapper on each call; that mapper creates one GetAllAreaDetail.Mapper
     * and reuses it for every list item.
     */
    @Override
    public ResponseFieldMapper<GetAllAreaDetailsQuery.Data> responseFieldMapper() {
        return new GetAllAreaDetailsQuery.Data.Mapper();
    }

    public static final class Builder {
        /**
         * Stays 0 if clientLoginId(int) is never called before build(), and 0 is then sent as the
         * login id.
         */
        private int clientLoginId;

        /**
         * Package-private, so code outside this package has to start from builder().
         */
        Builder() {
        }

        /**
         * Returns this so calls chain, for example builder().clientLoginId(7).build() yields a
         * query whose variables hold clientLoginId 7.
         */
        public GetAllAreaDetailsQuery.Builder clientLoginId(int clientLoginId) {
            this.clientLoginId = clientLoginId;
            return this;
        }

        public GetAllAreaDetailsQuery build() {
            return new GetAllAreaDetailsQuery(clientLoginId);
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
    public Response<GetAllAreaDetailsQuery.Data> parse(BufferedSource source,
                                                  ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // The parser calls responseFieldMapper() on this query to turn the response data into
        // Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetAllAreaDetailsQuery.Data> parse(BufferedSource source)
            throws IOException {
        // Every field in this query is a built-in Int or String, so the default adapters are
        // enough.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public static final class Variables extends Operation.Variables {
        private final int clientLoginId;

        /**
         * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order,
         * though only one key is ever put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(
                int clientLoginId) {
            this.clientLoginId = clientLoginId;
            // The key must match the $clientLoginId variable in QUERY_DOCUMENT; the int is boxed
            // to Integer in the map.
            valueMap.put("clientLoginId", clientLoginId);
        }

        public int clientLoginId() {
            return clientLoginId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map, so callers cannot add or change variables
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same name and value that valueMap holds, so both ways of reading
                    // the variables agree.
                    writer.writeInt("clientLoginId", clientLoginId);
                }
            };
        }
    }

    public static class GetAllAreaDetail {
        /**
         * The marshaller and the Mapper share these indices: id 0, areaName 1, createdAt 2,
         * __typename 3. Reordering the array without updating both swaps field values. All four
         * fields except createdAt are non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
                ResponseField.forString("areaName", "areaName", null, false, Collections.emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final int id;

        final String areaName;

        final String createdAt;

        final String __typename;

        /**
         * Filled on the first toString call and reused afterwards; since every field is final the
         * cached text never goes stale, and two threads racing only store the same string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash can itself be 0, which could not be
         * told apart from "not computed yet".
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null areaName or __typename is rejected here. createdAt may be null; the listing
         * adapter checks it before parsing.
         */
        public GetAllAreaDetail(int id, String areaName, String createdAt,
                           String __typename) {
            this.id = id;
            this.areaName = Utils.checkNotNull(areaName, "areaName == null");
            this.createdAt = createdAt;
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
                    // Each write uses the same array index the Mapper reads, so output from this
                    // marshaller can be read back by the Mapper.
                    writer.writeInt($responseFields[0], id);
                    writer.writeString($responseFields[1], areaName);
                    writer.writeString($responseFields[2], createdAt);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetAllAreaDetail{"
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
            if (o instanceof GetAllAreaDetail) {
                GetAllAreaDetail that = (GetAllAreaDetail) o;
                // createdAt is the only field compared through a null guard, because the
                // constructor lets only createdAt be null.
                return (this.id == that.id)
                        && (this.areaName.equals(that.areaName))
                        && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field step multiplies by 1000003 and then xors in the field's hash; with id
                // 5 the first step gives 1 * 1000003 ^ 5 = 1000006. Overflow wraps around as int
                // arithmetic does.
                int h = 1;
                h *= 1000003;
                h ^= id;
                h *= 1000003;
                h ^= areaName.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : createdAt.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAllAreaDetail> {
            @Override
            public GetAllAreaDetail map(ResponseReader reader) {
                final int id = reader.readInt($responseFields[0]);
                final String areaName = reader.readString($responseFields[1]);
                final String createdAt = reader.readString($responseFields[2]);
                final String __typename = reader.readString($responseFields[3]);
                // If the response gives a null areaName or __typename, this constructor throws and
                // the item cannot be mapped.
                return new GetAllAreaDetail(id, areaName, createdAt, __typename);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map marks clientLoginId as a Variable reference, taken from the query
         * variables rather than a literal; the false flag makes the list itself non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getAllAreaDetails", "getAllAreaDetails", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clientLoginId")
                                .build()).build()
                        , false, Collections.emptyList())
        };

        final List<GetAllAreaDetail> getAllAreaDetails;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null list is rejected, so "no areas" has to arrive as an empty list.
         */
        public Data(List<GetAllAreaDetail> getAllAreaDetails) {
            // The list is stored as given and not copied here, so later changes to the caller's
            // list show through this object.
            this.getAllAreaDetails = Utils.checkNotNull(getAllAreaDetails, "getAllAreaDetails == null");
        }

        public List<GetAllAreaDetail> getAllAreaDetails() {
            return this.getAllAreaDetails;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // writeList passes the list to the ListWriter below, which marshals each area
                    // as a nested object using that area's own marshaller.
                    writer.writeList($responseFields[0], getAllAreaDetails, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast holds because value is the getAllAreaDetails list that was
                            // handed to writeList just above.
                            for (GetAllAreaDetail $item : (List<GetAllAreaDetail>) value) {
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
                        + "getAllAreaDetails=" + this.getAllAreaDetails
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetAllAreaDetailsQuery.Data) {
                GetAllAreaDetailsQuery.Data that = (GetAllAreaDetailsQuery.Data) o;
                // List.equals compares element by element in order, using GetAllAreaDetail.equals,
                // so the same areas in a different order are not equal.
                return (this.getAllAreaDetails.equals(that.getAllAreaDetails));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // For an empty list, List.hashCode is 1, so h = 1000003 ^ 1 = 1000002.
                h ^= getAllAreaDetails.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetAllAreaDetailsQuery.Data> {
            /**
             * Holds no state, so one instance is shared by every element this Data.Mapper reads.
             */
            final GetAllAreaDetailsQuery.GetAllAreaDetail.Mapper getAllAreaDetailFieldMapper = new GetAllAreaDetailsQuery.GetAllAreaDetail.Mapper();

            @Override
            public GetAllAreaDetailsQuery.Data map(ResponseReader reader) {
                // readList calls the ListReader once per array element in response order, and each
                // element is read as a nested object and mapped to a GetAllAreaDetail.
                final List<GetAllAreaDetailsQuery.GetAllAreaDetail> getAllAreaDetails = reader.readList($responseFields[0], new ResponseReader.ListReader<GetAllAreaDetailsQuery.GetAllAreaDetail>() {
                    @Override
                    public GetAllAreaDetailsQuery.GetAllAreaDetail read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllAreaDetailsQuery.GetAllAreaDetail>() {
                            @Override
                            public GetAllAreaDetailsQuery.GetAllAreaDetail read(ResponseReader reader) {
                                return getAllAreaDetailFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // A null list from the reader makes the Data constructor throw, so a parse never
                // yields Data with a null list.
                return new GetAllAreaDetailsQuery.Data(getAllAreaDetails);
            }
        }
    }
}
