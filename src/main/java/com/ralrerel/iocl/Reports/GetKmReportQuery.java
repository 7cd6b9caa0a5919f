/*
 * Builds a GraphQL query operation that asks for the getKmSummary list between two timestamp
 * strings and turns the response into immutable value objects. A caller creates it through the
 * constructor or the Builder, and both reject null timestamps. Variables holds the two values and
 * writes them out for the request. parse hands the response to SimpleOperationResponseParser,
 * which calls responseFieldMapper; Data.Mapper then reads the list and passes each element to
 * GetKmSummary.Mapper. Data and GetKmSummary can also be written back through their marshallers,
 * which use the same $responseFields arrays as the mappers, so reading and writing agree on field
 * names and order.
 */
package com.ralrerel.iocl.Reports;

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

public final class GetKmReportQuery implements Query<GetKmReportQuery.Data, GetKmReportQuery.Data, GetKmReportQuery.Variables> {
    /**
     * Returned unchanged by operationId() so the client can identify this operation by an id as
     * well as by the document text.
     */
    public static final String OPERATION_ID = "018ca99c77f7a0bfb25a5faeffe1441de31bf0a6e9b6aeab92fd151af745ae47";

    /**
     * The fields selected here must match the $responseFields entries in Data and GetKmSummary,
     * because the mappers read responses by those entries.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getKmReport($from_ts: String!, $to_ts: String!) {\n"
                    + "  getKmSummary(from_ts: $from_ts, to_ts:$to_ts) {\n"
                    + "    __typename\n"
                    + "    uniqueId\n"
                    + "    totaldist\n"
                    + "    date\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * The name returned here is the same as the query name in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getKmReport";
        }
    };

    /**
     * Set once in the constructor and returned as is by variables(), so every request built from
     * this query sends the same values.
     */
    private final Variables variables;

    /**
     * The null checks run before Variables is built because the Variables constructor checks
     * nothing itself.
     */
    public GetKmReportQuery(String from_ts, String to_ts) {
        Utils.checkNotNull(from_ts, "from_ts == null");
        Utils.checkNotNull(to_ts, "to_ts == null");
        variables = new Variables(from_ts, to_ts);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The parser reads JSON from source and builds Data through responseFieldMapper(), using
     * scalarTypeAdapters to convert scalar values.
     */
    @Override
    public Response<Data> parse(BufferedSource source,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses the default adapters, which is enough here because the response holds only String
        // and Double fields.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped result type, so it is returned unchanged.
        return data;
    }

    public static final class Variables extends Operation.Variables {
        private final String from_ts;

        private final String to_ts;

        /**
         * A LinkedHashMap keeps from_ts ahead of to_ts, and the map is filled only in the
         * constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String from_ts, String to_ts) {
            this.from_ts = from_ts;
            this.to_ts = to_ts;
            this.valueMap.put("from_ts", from_ts);
            this.valueMap.put("to_ts", to_ts);
        }

        public  String from_ts() {
            return from_ts;
        }

        public  String to_ts() {
            return to_ts;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot change the values this operation sends.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same two values as valueMap, both as strings, in the same order.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("from_ts", from_ts);
                    writer.writeString("to_ts", to_ts);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single list field, marked optional by the true flag, whose two arguments refer to the
         * operation variables of the same names rather than to literal values.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getKmSummary", "getKmSummary", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("from_ts", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "from_ts")
                                .build())
                        .put("to_ts", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "to_ts")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null because the field is optional. The list is stored without copying, so the
         * cached toString and hashCode assume the caller does not change it later.
         */
        final List<GetKmSummary> getKmSummary;

        /**
         * Filled on first use. If two threads race, each builds the same string, so the result
         * stays consistent.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(List<GetKmSummary> getKmSummary) {
            this.getKmSummary = getKmSummary;
        }

        public  List<GetKmSummary> getKmSummary() {
            return this.getKmSummary;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each element writes itself through its own marshaller, so the element layout
                    // is defined only in GetKmSummary.
                    writer.writeList($responseFields[0], getKmSummary, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                            // This cast is sound because items is the getKmSummary list passed
                            // just above.
                            for (GetKmSummary item : (List<GetKmSummary>) items) {
                                itemWriter.writeObject(item.marshaller());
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
                        + "getKmSummary=" + getKmSummary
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
                // A null-safe comparison that falls back to List.equals, which compares
                // GetKmSummary elements in order.
                return ((this.getKmSummary == null) ? (that.getKmSummary == null) : this.getKmSummary.equals(that.getKmSummary));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A separate flag is used because 0 can be a real hash value. For a null list, h = 1 *
            // 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getKmSummary == null) ? 0 : getKmSummary.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag as true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper serves every list element, which works because GetKmSummary.Mapper
             * keeps no state.
             */
            final GetKmSummary.Mapper getKmSummaryFieldMapper = new GetKmSummary.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                final List<GetKmSummary> getKmSummary = reader.readList($responseFields[0], new ResponseReader.ListReader<GetKmSummary>() {
                    @Override
                    public GetKmSummary read(ResponseReader.ListItemReader reader) {
                        // Each list item is read as an object and mapped by the shared child
                        // mapper.
                        return reader.readObject(new ResponseReader.ObjectReader<GetKmSummary>() {
                            @Override
                            public GetKmSummary read(ResponseReader reader) {
                                return getKmSummaryFieldMapper.map(reader);
                            }
                        });
                    }
                });

                return new Data(getKmSummary);
            }
        }
    }

    public static class GetKmSummary {
        /**
         * The order of these entries is the order the marshaller writes and the mapper reads. The
         * false flag makes __typename required, and the true flags make the other three fields
         * optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("uniqueId", "uniqueId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totaldist", "totaldist", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String uniqueId;

        /**
         * A boxed Double, so a missing distance stays null instead of becoming 0.0.
         */
        final Double totaldist;

        final String date;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public GetKmSummary(String __typename, String uniqueId, Double totaldist,
                            String date) {
            // __typename is required, so a response item without it fails here with the given
            // message.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.uniqueId = uniqueId;
            this.totaldist = totaldist;
            this.date = date;
        }

        public String __typename() {
            return this.__typename;
        }

        public  String uniqueId() {
            return this.uniqueId;
        }

        public  Double totaldist() {
            return this.totaldist;
        }


        public  String date() {
            return this.date;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], uniqueId);
                    // Passes the boxed value directly, so a null distance is written as null.
                    writer.writeDouble($responseFields[2], totaldist);
                    writer.writeString($responseFields[3], date);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetKmSummary{"
                        + "__typename=" + __typename + ", "
                        + "uniqueId=" + uniqueId + ", "
                        + "totaldist=" + totaldist + ", "
                        + "date=" + date
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetKmSummary) {
                GetKmSummary that = (GetKmSummary) o;
                // __typename is never null after construction, so it is compared directly, while
                // the optional fields are compared with null checks.
                return this.__typename.equals(that.__typename) &&
                        ((this.uniqueId == null) ? (that.uniqueId == null) : this.uniqueId.equals(that.uniqueId)) &&
                        ((this.totaldist == null) ? (that.totaldist == null) : this.totaldist.equals(that.totaldist)) &&
                        ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field in turn multiplies h by 1000003 and then XORs in that field's hash,
                // with a null field adding 0. For all-null optional fields this gives ((1000003 ^
                // t) * 1000003) * 1000003 * 1000003, where t is the hash of __typename.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.uniqueId == null) ? 0 : this.uniqueId.hashCode();
                h *= 1000003;
                h ^= (this.totaldist == null) ? 0 : this.totaldist.hashCode();
                h *= 1000003;
                h ^= (this.date == null) ? 0 : this.date.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetKmSummary> {
            @Override
            public GetKmSummary map(ResponseReader reader) {
                // Reads in the same order as $responseFields, and the constructor then rejects a
                // null __typename.
                final String __typename = reader.readString($responseFields[0]);
                final String uniqueId = reader.readString($responseFields[1]);
                final Double totaldist = reader.readDouble($responseFields[2]);
                final String date = reader.readString($responseFields[3]);
                return new GetKmSummary(__typename, uniqueId, totaldist, date);
            }
        }
    }

    /**
     * Holds values that can be changed and are not checked until build(), so setters may be called
     * in any order.
     */
    public static final class Builder {
        private String from_ts;

        private String to_ts;

        Builder() {
        }

        public Builder from_ts(String from_ts) {
            this.from_ts = from_ts;
            return this;
        }

        public Builder to_ts(String to_ts) {
            this.to_ts = to_ts;
            return this;
        }

        /**
         * Repeats the constructor's checks, so a missing value fails with the same message
         * whichever way the query is created. Each call returns a new query.
         */
        public GetKmReportQuery build() {
            Utils.checkNotNull(from_ts, "from_ts == null");
            Utils.checkNotNull(to_ts, "to_ts == null");
            return new GetKmReportQuery(from_ts, to_ts);
        }
    }
}
