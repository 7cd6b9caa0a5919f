/*
 * Defines one GraphQL query that asks the server for a paginated idling report for a client login
 * id, a unique id and a start/end time window, and turns the JSON reply into immutable objects.
 * Callers create it through the constructor or the Builder, and the four arguments end up in
 * Variables. Variables hands them to the request, through its value map and its marshaller, under
 * the names that the $-variables of QUERY_DOCUMENT use. On the reply, parse passes the stream to
 * the library parser, which calls Data.Mapper; that calls Report.Mapper, which calls
 * CategoryTwoField.Mapper once per list element. Each response class keeps a static
 * $responseFields array whose index order its mapper and marshaller share, and caches its toString
 * and hashCode in volatile fields.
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

/**
 * Implements the library Query contract with Data as both the parsed type and the wrapped result
 * type, so wrapData has nothing to convert.
 */
public final class GetIdlingReportQuery
        implements Query<GetIdlingReportQuery.Data, GetIdlingReportQuery.Data, GetIdlingReportQuery.Variables> {
    /**
     * Identifies QUERY_DOCUMENT to servers that accept operations by id, so it has to change
     * whenever the document text changes; the string is used exactly as given.
     */
    public static final String OPERATION_ID =
            "144cc16ae9c4e24c6e039bee1bf53615e8b804db3d440f57594e2fffb3768640";

    /**
     * Minified once when the class loads. The report name, category 2, report type and timezone
     * are fixed literals, and only the four $-variables come from Variables, so the argument map
     * in Data.$responseFields has to list the same names and values.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getIdlingReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
                    + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Idling Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"idleReport\", timezone: \"Asia/Calcutta\") {\n"
                    + "    categoryTwoFields {\n" + "      startTime\n" + "      endTime\n" + "      alertDur\n"
                    + "      alertAddress\n" + "      alertLoc\n" + "      __typename\n" + "    }\n"
                    + "    continue_flag\n" + "    end_ts\n" + "    __typename\n" + "  }\n" + "}");

    /**
     * Anonymous OperationName whose name matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getIdlingReport";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(); the query holds no
     * other per-call state.
     */
    private final Variables variables;

    /**
     * clientLoginId is a primitive and needs no check. Each String must be non-null because the
     * document declares the matching variables as String!, so Utils.checkNotNull rejects a null
     * before Variables is built.
     */
    public GetIdlingReportQuery(int clientLoginId, String uniqueId, String start_ts,
            String end_ts) {
        Utils.checkNotNull(uniqueId, "uniqueId == null");
        Utils.checkNotNull(start_ts, "start_ts == null");
        Utils.checkNotNull(end_ts, "end_ts == null");
        variables = new Variables(clientLoginId, uniqueId, start_ts, end_ts);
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

    /**
     * Returns its argument unchanged, since the query's data type and its wrapped type are the
     * same class.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Returns an empty Builder; Builder.build enforces which values must be set before a query
     * exists.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Delegates to the library parser, which reads the JSON envelope and maps its data object
     * through responseFieldMapper, that is, through a fresh Data.Mapper.
     */
    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, which are enough because every field read here is a
     * built-in scalar and no custom scalar type appears.
     */
    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Carries the four variable values both as typed fields for callers and as a name-keyed map
     * for the library; the package-private constructor means only code in this package, such as
     * this query, creates it.
     */
    public static final class Variables extends Operation.Variables {
        private final int clientLoginId;

        private final String uniqueId;

        private final String start_ts;

        private final String end_ts;

        /**
         * LinkedHashMap keeps insertion order, so the map lists clientLoginId, uniqueId, start_ts
         * and end_ts in the order the constructor puts them; the field is marked transient.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The keys written here must equal the $-variable names in QUERY_DOCUMENT, because the
         * server binds values by those names; clientLoginId is autoboxed to Integer when it is
         * stored.
         */
        Variables(int clientLoginId, String uniqueId, String start_ts, String end_ts) {
            this.clientLoginId = clientLoginId;
            this.uniqueId = uniqueId;
            this.start_ts = start_ts;
            this.end_ts = end_ts;
            valueMap.put("clientLoginId", clientLoginId);
            valueMap.put("uniqueId", uniqueId);
            valueMap.put("start_ts", start_ts);
            valueMap.put("end_ts", end_ts);
        }

        public int clientLoginId() {
            return clientLoginId;
        }

        public String uniqueId() {
            return uniqueId;
        }

        public String start_ts() {
            return start_ts;
        }

        public String end_ts() {
            return end_ts;
        }

        /**
         * Returns a read-only view, so callers cannot add, replace or drop entries in the map the
         * query holds.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the same four values through the library writer, using writeInt for the Int!
         * variable and writeString for the three String! ones; the names have to match valueMap
         * and the document.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeInt("clientLoginId", clientLoginId);
                    writer.writeString("uniqueId", uniqueId);
                    writer.writeString("start_ts", start_ts);
                    writer.writeString("end_ts", end_ts);
                }
            };
        }
    }

    /**
     * One page of the idling report: a nullable list of rows, the continue_flag and end_ts values
     * the server returns alongside them, and the GraphQL type name.
     */
    public static class Report {
        /**
         * Field order is a contract, because the mapper reads and the marshaller writes by index:
         * 0 is the list, 1 the flag, 2 end_ts and 3 __typename. Only __typename is declared
         * non-optional (the false argument), matching the constructor check.
         */
        static final ResponseField[] $responseFields = { ResponseField.forList("categoryTwoFields",
                "categoryTwoFields", null, true, Collections.emptyList()),
                ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.emptyList()),
                ResponseField.forString("end_ts", "end_ts", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

        final List<CategoryTwoField> categoryTwoFields;

        final Boolean continue_flag;

        final String end_ts;

        final String __typename;

        /**
         * $toString, $hashCode and $hashCodeMemoized cache results computed from the final fields
         * on first use; volatile makes a cached value written by one thread visible to other
         * threads.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Report(List<CategoryTwoField> categoryTwoFields, Boolean continue_flag, String end_ts,
                String __typename) {
            this.categoryTwoFields = categoryTwoFields;
            this.continue_flag = continue_flag;
            this.end_ts = end_ts;
            // __typename is the one field required to be non-null, and equals and hashCode rely on
            // that by calling it without a null test.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public List<CategoryTwoField> categoryTwoFields() {
            return this.categoryTwoFields;
        }

        public Boolean continue_flag() {
            return this.continue_flag;
        }

        public String end_ts() {
            return this.end_ts;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes the four fields back in $responseFields order; the list writer turns each row
         * into a nested object by delegating to that row's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the library is cast to rows; the items passed in
                            // here come from categoryTwoFields, which holds CategoryTwoField
                            // elements.
                            for (CategoryTwoField item : (List<CategoryTwoField>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeBoolean($responseFields[1], continue_flag);
                    writer.writeString($responseFields[2], end_ts);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        /**
         * Built lazily from all four fields on the first call and reused afterwards; if two
         * threads race, each builds the text from the same fields and the last write is kept.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Report{"
                        + "categoryTwoFields=" + categoryTwoFields + ", "
                        + "continue_flag=" + continue_flag + ", "
                        + "end_ts=" + end_ts + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Compares field by field with null awareness: two nulls count as equal, and a null never
         * equals a non-null. __typename is compared directly because the constructor forbids null.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Report) {
                Report that = (Report) o;
                return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
                        && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
                        && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Folds in each field by multiplying the running value by 1000003 and XOR-ing the field's
         * hash, using 0 for a null field, and int overflow simply wraps. The hash is stored before
         * the volatile flag is set, so a thread that sees the flag true also sees the stored hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.categoryTwoFields == null) ? 0 : this.categoryTwoFields.hashCode());
                h *= 1000003;
                h ^= ((this.continue_flag == null) ? 0 : this.continue_flag.hashCode());
                h *= 1000003;
                h ^= ((this.end_ts == null) ? 0 : this.end_ts.hashCode());
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Builds a Report from a reader positioned on the report object; one
         * CategoryTwoField.Mapper is created per Report.Mapper and reused for every row it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<Report> {
            final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

            @Override
            public Report map(ResponseReader reader) {
                // For each list element, readObject opens that element and passes the nested
                // reader to the row mapper, giving one CategoryTwoField per element in response
                // order.
                final List<CategoryTwoField> categoryTwoFields = reader.readList($responseFields[0], new ResponseReader.ListReader<CategoryTwoField>() {
                    @Override
                    public CategoryTwoField read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<CategoryTwoField>() {
                            @Override
                            public CategoryTwoField read(ResponseReader reader) {
                                return categoryTwoFieldFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final Boolean continue_flag = reader.readBoolean($responseFields[1]);
                final String end_ts = reader.readString($responseFields[2]);
                // Values are read in $responseFields index order and then passed by position to
                // the constructor, so the argument order here must follow the constructor's
                // parameter order.
                final String __typename = reader.readString($responseFields[3]);
                return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
            }
        }
    }

    /**
     * Root of the response, holding the single field the query selects under its alias report.
     */
    public static class Data implements Operation.Data {
        /**
         * Response name report and field name getReportPagination mirror the alias in
         * QUERY_DOCUMENT. The map gives each $-variable as a kind/variableName pair and each
         * literal as its value, so it must list the same eight arguments as the document. The true
         * argument makes report optional, so a null report still yields a Data.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
                        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clientLoginId")
                                .build())
                        .put("customReportName", "Idling Report")
                        .put("uniqueId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "uniqueId")
                                .build())
                        .put("start_ts", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "start_ts")
                                .build())
                        .put("end_ts", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "end_ts")
                                .build())
                        .put("category", 2)
                        .put("reportType", "idleReport")
                        .put("timezone", "Asia/Calcutta")
                        .build(), true, Collections.emptyList()) };

        final Report report;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts a null report, which is what the mapper passes when the response has no report
         * object.
         */
        public Data(Report report) {
            this.report = report;
        }

        public Report report() {
            return this.report;
        }

        /**
         * Passes null for a missing report instead of calling its marshaller, so a Data without a
         * report writes back as a null field.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], report != null ? report.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "report=" + report
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both reports are null or when the reports compare equal
         * under Report.equals.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
            }
            return false;
        }

        /**
         * Uses the same scheme as Report.hashCode with one field. Example: with report null, h
         * starts at 1, becomes 1000003 after the multiply, and XOR with 0 leaves 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.report == null) ? 0 : this.report.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Used by responseFieldMapper: reads the report object, if present, through a single
         * reused Report.Mapper and wraps the result in Data.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Report.Mapper reportFieldMapper = new Report.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                final Report report = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Report>() {
                    @Override
                    public Report read(ResponseReader reader) {
                        return reportFieldMapper.map(reader);
                    }
                });
                return new Data(report);
            }
        }
    }

    /**
     * One row of the report's categoryTwoFields list: two time strings, an alertDur read as a
     * double, two location strings and the type name. Every field except __typename may be null.
     */
    public static class CategoryTwoField {
        /**
         * Indexes 0 to 5 are shared by the mapper, the marshaller and this declaration, so
         * inserting or reordering an entry has to be done in all three places.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("startTime", "startTime", null, true,
                Collections.emptyList()),
                ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
                ResponseField.forDouble("alertDur", "alertDur", null, true, Collections.emptyList()),
                ResponseField.forString("alertAddress", "alertAddress", null, true, Collections.emptyList()),
                ResponseField.forString("alertLoc", "alertLoc", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

        final String startTime;

        final String endTime;

        final Double alertDur;

        final String alertAddress;

        final String alertLoc;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CategoryTwoField(String startTime, String endTime, Double alertDur, String alertAddress, String alertLoc,
                String __typename) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.alertDur = alertDur;
            this.alertAddress = alertAddress;
            this.alertLoc = alertLoc;
            // Like Report, a row cannot be created without a type name; all other values are
            // stored as given, nulls included.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String startTime() {
            return this.startTime;
        }

        public String endTime() {
            return this.endTime;
        }

        public Double alertDur() {
            return this.alertDur;
        }

        public String alertAddress() {
            return this.alertAddress;
        }

        public String alertLoc() {
            return this.alertLoc;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], startTime);
                    writer.writeString($responseFields[1], endTime);
                    // alertDur goes through writeDouble so that it matches the forDouble
                    // declaration at index 2.
                    writer.writeDouble($responseFields[2], alertDur);
                    writer.writeString($responseFields[3], alertAddress);
                    writer.writeString($responseFields[4], alertLoc);
                    writer.writeString($responseFields[5], __typename);
                }
            };
        }

        /**
         * Cached after the first call like Report.toString; a nested Report's toString includes
         * this text for each row through the list's own toString.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CategoryTwoField{"
                        + "startTime=" + startTime + ", "
                        + "endTime=" + endTime + ", "
                        + "alertDur=" + alertDur + ", "
                        + "alertAddress=" + alertAddress + ", "
                        + "alertLoc=" + alertLoc + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Compares every field with null awareness, so two rows built from the same values compare
         * equal; __typename needs no null test because the constructor forbids null.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CategoryTwoField) {
                CategoryTwoField that = (CategoryTwoField) o;
                return ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
                        && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
                        && ((this.alertDur == null) ? (that.alertDur == null) : this.alertDur.equals(that.alertDur))
                        && ((this.alertAddress == null) ? (that.alertAddress == null) : this.alertAddress.equals(that.alertAddress))
                        && ((this.alertLoc == null) ? (that.alertLoc == null) : this.alertLoc.equals(that.alertLoc))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Six rounds of multiplying by 1000003 and then XOR-ing, one per field in declaration
         * order, with 0 used for a null field; the result is cached the same way as in Report.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.startTime == null) ? 0 : this.startTime.hashCode());
                h *= 1000003;
                h ^= ((this.endTime == null) ? 0 : this.endTime.hashCode());
                h *= 1000003;
                h ^= ((this.alertDur == null) ? 0 : this.alertDur.hashCode());
                h *= 1000003;
                h ^= ((this.alertAddress == null) ? 0 : this.alertAddress.hashCode());
                h *= 1000003;
                h ^= ((this.alertLoc == null) ? 0 : this.alertLoc.hashCode());
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds no state, so Report.Mapper keeps one instance and reuses it for every row.
         */
        public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
            @Override
            public CategoryTwoField map(ResponseReader reader) {
                final String startTime = reader.readString($responseFields[0]);
                final String endTime = reader.readString($responseFields[1]);
                final Double alertDur = reader.readDouble($responseFields[2]);
                final String alertAddress = reader.readString($responseFields[3]);
                final String alertLoc = reader.readString($responseFields[4]);
                final String __typename = reader.readString($responseFields[5]);
                return new CategoryTwoField(startTime, endTime, alertDur, alertAddress, alertLoc, __typename);
            }
        }
    }

    /**
     * Collects the variables in any order before build. Fields start at Java defaults, so an unset
     * clientLoginId is sent as 0, while an unset String fails in build.
     */
    public static final class Builder {
        private int clientLoginId;

        private String uniqueId;

        private String start_ts;

        private String end_ts;

        Builder() {
        }

        public Builder clientLoginId(int clientLoginId) {
            this.clientLoginId = clientLoginId;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder start_ts(String start_ts) {
            this.start_ts = start_ts;
            return this;
        }

        public Builder end_ts(String end_ts) {
            this.end_ts = end_ts;
            return this;
        }

        /**
         * Applies the same non-null checks as the constructor before creating the query, which
         * runs them again on the same values.
         */
        public GetIdlingReportQuery build() {
            Utils.checkNotNull(uniqueId, "uniqueId == null");
            Utils.checkNotNull(start_ts, "start_ts == null");
            Utils.checkNotNull(end_ts, "end_ts == null");
            return new GetIdlingReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
        }
    }
}
