/*
 * Builds one GraphQL query for trip report rows over a time window and turns the JSON reply into
 * immutable value objects. A caller supplies a login id, a unique id and start and end timestamp
 * strings, either to the constructor or through Builder. These values go into Variables, which
 * exposes them as an ordered map and also writes them through an InputFieldMarshaller. The Apollo
 * runtime sends QUERY_DOCUMENT with those variables, and parse hands the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper, then Report.Mapper, then
 * CategoryTwoField.Mapper once per list element. Each value class has a static $responseFields
 * table whose indices must agree with its mapper, its marshaller and its constructor's parameter
 * order.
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
 * Implements Query with Data as both the parsed type and the wrapped type, and Variables as the
 * holder of the operation's inputs; an instance is immutable once constructed.
 */
public final class GetTripsReportQuery implements Query<GetTripsReportQuery.Data, GetTripsReportQuery.Data, GetTripsReportQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the document text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "c195afc0dabf44b05e7223013f0b20c572bdc8dd88a3d4a0dcfa8c0c1513fd09";

    /**
     * Only the four $-variables are supplied per call; the report name, category 2, report type
     * and timezone are literals in the text, so changing them means editing this string and the
     * argument map in Data.$responseFields together. The result is aliased as report, the response
     * name Data reads. Minification runs once, at class load.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getTripsReport($clientLoginId: Int!, $uniqueId: String!, $start_ts: String!, $end_ts: String!) {\n"
                    + "  report: getReportPagination(clientLoginId: $clientLoginId, customReportName: \"Trip Report\", uniqueId: $uniqueId, start_ts: $start_ts, end_ts: $end_ts, category: 2, reportType: \"tripReport\", timezone: \"Asia/Calcutta\") {\n"
                    + "    categoryTwoFields {\n"
                    + "      tripName\n"
                    + "      scheduledStartTimeAndLoc\n"
                    + "      actualStartTimeAndLoc\n"
                    + "      scheduledEndTimeAndLoc\n"
                    + "      actualEndTimeAndLoc\n"
                    + "      routeBreaches\n"
                    + "      wayPointInOuts\n"
                    + "      totalDist\n"
                    + "      totalRunningTime\n"
                    + "      totalHaltTime\n"
                    + "      totalHaCount\n"
                    + "      totalHbCount\n"
                    + "      avgSpeed\n"
                    + "      totalIdlingTime\n"
                    + "      totalOsDist\n"
                    + "      maxSpeed\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    continue_flag\n"
                    + "    end_ts\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single anonymous instance, so name() returns the same object on every call; its string
     * matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getTripsReport";
        }
    };

    /**
     * Built once by the constructor and never replaced, so variables() returns the same object for
     * the whole life of the query.
     */
    private final GetTripsReportQuery.Variables variables;

    /**
     * clientLoginId is a primitive and cannot be null; the three strings are rejected up front so
     * that a null never reaches Variables, whose marshaller writes them as the document's String!
     * arguments.
     */
    public GetTripsReportQuery(int clientLoginId, String uniqueId, String start_ts, String end_ts) {
        Utils.checkNotNull(uniqueId, "uniqueId == null");
        Utils.checkNotNull(start_ts, "start_ts == null");
        Utils.checkNotNull(end_ts, "end_ts == null");
        variables = new GetTripsReportQuery.Variables(clientLoginId, uniqueId, start_ts, end_ts);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetTripsReportQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetTripsReportQuery.Data> responseFieldMapper() {
        // Each call returns a new Data.Mapper, which creates its own Report.Mapper and, through
        // that, one CategoryTwoField.Mapper.
        return new GetTripsReportQuery.Data.Mapper();
    }

    /**
     * Lets a caller set the variables one at a time instead of through the constructor;
     * Builder.build applies the same null checks.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<GetTripsReportQuery.Data> parse(BufferedSource source,
                                                    ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Reads the JSON body from source and builds Data through responseFieldMapper(); the
        // scalar adapters are passed through, though every field in this query uses a built-in
        // scalar type.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetTripsReportQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the default adapters, which are enough because the query declares no custom scalar
        // types.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public GetTripsReportQuery.Data wrapData(GetTripsReportQuery.Data data) {
        // Data is both the raw type and the wrapped type in this query's generic parameters, so no
        // conversion is needed and the same object comes back.
        return data;
    }

    /**
     * Holds the four values bound to $clientLoginId, $uniqueId, $start_ts and $end_ts. The
     * constructor is package-private, so outside the package instances come only from
     * GetTripsReportQuery's constructor, which has already null-checked the strings.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps the insertion order used in the constructor, so valueMap() lists the
         * variables in declaration order. Transient keeps the map out of Java serialization; the
         * marshaller reads the typed fields below, not this map.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final int clientLoginId;
        private final String uniqueId;
        private final String start_ts;
        private final String end_ts;

        Variables(int clientLoginId, String uniqueId, String start_ts,
                  String end_ts) {
            this.clientLoginId = clientLoginId;
            this.uniqueId = uniqueId;
            this.start_ts = start_ts;
            this.end_ts = end_ts;
            // Keys must match the variable names in QUERY_DOCUMENT exactly; clientLoginId is
            // autoboxed to Integer here.
            this.valueMap.put("clientLoginId", clientLoginId);
            this.valueMap.put("uniqueId", uniqueId);
            this.valueMap.put("start_ts", start_ts);
            this.valueMap.put("end_ts", end_ts);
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

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the internal map, so callers cannot add or change
            // variables after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes from the typed fields rather than from valueMap: writeInt for the Int!
            // variable and writeString for the three String! variables. A new marshaller object is
            // returned on each call.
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
     * A mutable accumulator with no synchronization. Each setter returns this so that calls can be
     * chained, and nothing is validated until build().
     */
    public static final class Builder {
        /**
         * A primitive, so if clientLoginId(...) is never called, build() passes 0 instead of
         * failing.
         */
        private int clientLoginId;

        private String uniqueId;

        private String start_ts;

        private String end_ts;

        /**
         * Package-private, so code outside the package can get a Builder only through
         * GetTripsReportQuery.builder().
         */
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
         * Fails on the first null string, checked in the order uniqueId, start_ts, end_ts. For
         * example, a builder with only clientLoginId(5) set throws with the message "uniqueId ==
         * null". The constructor then repeats the same checks.
         */
        public GetTripsReportQuery build() {
            Utils.checkNotNull(uniqueId, "uniqueId == null");
            Utils.checkNotNull(start_ts, "start_ts == null");
            Utils.checkNotNull(end_ts, "end_ts == null");
            return new GetTripsReportQuery(clientLoginId, uniqueId, start_ts, end_ts);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the report field: response name report, server field getReportPagination, and
         * an argument map that mirrors the document. Entries of the form {kind: Variable,
         * variableName: ...} refer to operation variables, and plain values are literals. The
         * capacity 8 matches the eight arguments. The true flag marks the field nullable, and the
         * empty list means it has no conditions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("report", "getReportPagination", new UnmodifiableMapBuilder<String, Object>(8)
                        .put("clientLoginId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clientLoginId")
                                .build())
                        .put("customReportName", "Trip Report")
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
                        .put("reportType", "tripReport")
                        .put("timezone", "Asia/Calcutta")
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final Report report;

        /**
         * The toString result, built on first use. Volatile makes a value written by one thread
         * visible to other threads, and transient keeps it out of serialization.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is used rather than testing $hashCode against 0, so a computed hash that
         * happens to be 0 is still cached.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(Report report) {
            this.report = report;
        }

        public Report report() {
            return this.report;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null report is written as a null object; otherwise the Report's own
                    // marshaller writes its fields nested under the report key.
                    writer.writeObject($responseFields[0], report != null ? report.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Computed on the first call and reused afterwards; because report is final, the
            // cached text stays accurate only as long as the report's contents do not change.
            if ($toString == null) {
                $toString = "Data{"
                        + "report=" + report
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
                // Null-aware comparison: two Data objects with null reports are equal, and a null
                // report never equals a non-null one.
                return ((this.report == null) ? (that.report == null) : this.report.equals(that.report));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts from 1, multiplies by 1000003 and XORs in the report's hash. With a null
            // report the result is 1 × 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (report == null) ? 0 : report.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for the single report object it reads.
             */
            final Report.Mapper reportFieldMapper = new Report.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested reader passed to read(...) is scoped to the report object, so the
                // Report mapper's field lookups resolve inside it rather than at the top level.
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
     * One page of the report: a nullable list of row objects, the continue_flag and end_ts values
     * returned alongside it, and __typename, the only field required to be non-null.
     */
    public static class Report {
        /**
         * Indices 0 to 3 are used by position in both Report.Mapper and the marshaller, so
         * inserting a field means renumbering both. forList carries no element type; the element
         * mapping comes from the list reader in Report.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("categoryTwoFields", "categoryTwoFields", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("continue_flag", "continue_flag", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("end_ts", "end_ts", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Stored as passed and not copied. Because toString and hashCode cache their results on
         * first use, the list must not be modified after the Report is built.
         */
        final List<CategoryTwoField> categoryTwoFields;

        final Boolean continue_flag;

        final String end_ts;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Report(List<CategoryTwoField> categoryTwoFields,
                      Boolean continue_flag, String end_ts,
                      String __typename) {
            this.categoryTwoFields = categoryTwoFields;
            this.continue_flag = continue_flag;
            this.end_ts = end_ts;
            // Only __typename is enforced here: a reply without it fails with "__typename ==
            // null", while the other three fields may be null.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each row is written as a nested object through its own marshaller, in list
                    // order.
                    writer.writeList($responseFields[0], categoryTwoFields, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the callback is cast back to the element type; the
                            // unchecked cast holds because the list passed in is
                            // categoryTwoFields.
                            for (CategoryTwoField item : (List<CategoryTwoField>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // The remaining writes follow $responseFields indices 1 to 3, in the same
                    // order the mapper reads them.
                    writer.writeBoolean($responseFields[1], continue_flag);
                    writer.writeString($responseFields[2], end_ts);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Report{"
                        + "categoryTwoFields=" + categoryTwoFields + ", "
                        + "continue_flag=" + continue_flag + ", "
                        + "end_ts=" + end_ts + ", "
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
            if (o instanceof Report) {
                Report that = (Report) o;
                // Each nullable field gets a null-aware comparison; __typename is compared
                // directly because the constructor guarantees it is non-null. The list comparison
                // goes element by element through CategoryTwoField.equals.
                return ((this.categoryTwoFields == null) ? (that.categoryTwoFields == null) : this.categoryTwoFields.equals(that.categoryTwoFields))
                        && ((this.continue_flag == null) ? (that.continue_flag == null) : this.continue_flag.equals(that.continue_flag))
                        && ((this.end_ts == null) ? (that.end_ts == null) : this.end_ts.equals(that.end_ts))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the four fields in declaration order: multiply the running value by 1000003,
            // then XOR in the field's hash, using 0 for null. Products overflow and wrap as
            // ordinary int arithmetic. The first step, starting from 1, gives 1000003 before the
            // list hash is mixed in.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (categoryTwoFields == null) ? 0 : categoryTwoFields.hashCode();
                h *= 1000003;
                h ^= (continue_flag == null) ? 0 : continue_flag.hashCode();
                h *= 1000003;
                h ^= (end_ts == null) ? 0 : end_ts.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Report> {
            /**
             * One row mapper is shared by every element of the list; it holds no fields, so
             * reusing it carries no state from one row to the next.
             */
            final CategoryTwoField.Mapper categoryTwoFieldFieldMapper = new CategoryTwoField.Mapper();

            @Override
            public Report map(ResponseReader reader) {
                // readList calls this ListReader once per array element. Each element is read as a
                // nested object through readObject, and the shared row mapper extracts its fields.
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
                // Read as the boxed type, so a null flag stays null instead of defaulting to
                // false.
                final Boolean continue_flag = reader.readBoolean($responseFields[1]);
                final String end_ts = reader.readString($responseFields[2]);
                // No null check happens here; a null value is rejected by the Report constructor.
                final String __typename = reader.readString($responseFields[3]);
                return new Report(categoryTwoFields, continue_flag, end_ts, __typename);
            }
        }
    }

    /**
     * One trip row of the report: seventeen fields. The seven text fields come first, then a run
     * of Double and Integer measures, and __typename last. Every field except __typename may be
     * null.
     */
    public static class CategoryTwoField {
        /**
         * Positions 0 to 16 are used by number in the mapper and in the marshaller. The forDouble
         * entries are read as Double and the two forInt entries as Integer. Reordering this table
         * without updating both users would assign values to the wrong properties.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("tripName", "tripName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("scheduledStartTimeAndLoc", "scheduledStartTimeAndLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("actualStartTimeAndLoc", "actualStartTimeAndLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("scheduledEndTimeAndLoc", "scheduledEndTimeAndLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("actualEndTimeAndLoc", "actualEndTimeAndLoc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("routeBreaches", "routeBreaches", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("wayPointInOuts", "wayPointInOuts", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totalDist", "totalDist", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totalRunningTime", "totalRunningTime", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totalHaltTime", "totalHaltTime", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalHaCount", "totalHaCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalHbCount", "totalHbCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("avgSpeed", "avgSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totalIdlingTime", "totalIdlingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("totalOsDist", "totalOsDist", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("maxSpeed", "maxSpeed", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String tripName;

        final String scheduledStartTimeAndLoc;

        final String actualStartTimeAndLoc;

        final String scheduledEndTimeAndLoc;

        final String actualEndTimeAndLoc;

        final String routeBreaches;

        final String wayPointInOuts;

        /**
         * Numeric values are boxed, so an absent value is null rather than 0.0; callers must
         * null-check before unboxing.
         */
        final Double totalDist;

        final Double totalRunningTime;

        final Double totalHaltTime;

        /**
         * The two count fields are Integer rather than Double, matching the forInt entries at
         * indices 10 and 11.
         */
        final Integer totalHaCount;

        final Integer totalHbCount;

        final Double avgSpeed;

        final Double totalIdlingTime;

        final Double totalOsDist;

        final Double maxSpeed;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CategoryTwoField(String tripName,
                                String scheduledStartTimeAndLoc, String actualStartTimeAndLoc,
                                String scheduledEndTimeAndLoc, String actualEndTimeAndLoc,
                                String routeBreaches, String wayPointInOuts,
                                Double totalDist, Double totalRunningTime,
                                Double totalHaltTime, Integer totalHaCount,
                                Integer totalHbCount, Double avgSpeed,
                                Double totalIdlingTime, Double totalOsDist,
                                Double maxSpeed, String __typename) {
            this.tripName = tripName;
            this.scheduledStartTimeAndLoc = scheduledStartTimeAndLoc;
            this.actualStartTimeAndLoc = actualStartTimeAndLoc;
            this.scheduledEndTimeAndLoc = scheduledEndTimeAndLoc;
            this.actualEndTimeAndLoc = actualEndTimeAndLoc;
            this.routeBreaches = routeBreaches;
            this.wayPointInOuts = wayPointInOuts;
            this.totalDist = totalDist;
            this.totalRunningTime = totalRunningTime;
            this.totalHaltTime = totalHaltTime;
            this.totalHaCount = totalHaCount;
            this.totalHbCount = totalHbCount;
            this.avgSpeed = avgSpeed;
            this.totalIdlingTime = totalIdlingTime;
            this.totalOsDist = totalOsDist;
            this.maxSpeed = maxSpeed;
            // The only mandatory field: a row without __typename aborts construction of that row
            // with "__typename == null".
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String tripName() {
            return this.tripName;
        }

        public String scheduledStartTimeAndLoc() {
            return this.scheduledStartTimeAndLoc;
        }

        public String actualStartTimeAndLoc() {
            return this.actualStartTimeAndLoc;
        }

        public String scheduledEndTimeAndLoc() {
            return this.scheduledEndTimeAndLoc;
        }

        public String actualEndTimeAndLoc() {
            return this.actualEndTimeAndLoc;
        }

        public String routeBreaches() {
            return this.routeBreaches;
        }

        public String wayPointInOuts() {
            return this.wayPointInOuts;
        }

        public Double totalDist() {
            return this.totalDist;
        }

        public Double totalRunningTime() {
            return this.totalRunningTime;
        }

        public Double totalHaltTime() {
            return this.totalHaltTime;
        }

        public Integer totalHaCount() {
            return this.totalHaCount;
        }

        public Integer totalHbCount() {
            return this.totalHbCount;
        }

        public Double avgSpeed() {
            return this.avgSpeed;
        }

        public Double totalIdlingTime() {
            return this.totalIdlingTime;
        }

        public Double totalOsDist() {
            return this.totalOsDist;
        }

        public Double maxSpeed() {
            return this.maxSpeed;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same index order the mapper reads, using writeString,
                    // writeDouble or writeInt to match each entry's type in $responseFields; null
                    // values are passed on unchanged.
                    writer.writeString($responseFields[0], tripName);
                    writer.writeString($responseFields[1], scheduledStartTimeAndLoc);
                    writer.writeString($responseFields[2], actualStartTimeAndLoc);
                    writer.writeString($responseFields[3], scheduledEndTimeAndLoc);
                    writer.writeString($responseFields[4], actualEndTimeAndLoc);
                    writer.writeString($responseFields[5], routeBreaches);
                    writer.writeString($responseFields[6], wayPointInOuts);
                    writer.writeDouble($responseFields[7], totalDist);
                    writer.writeDouble($responseFields[8], totalRunningTime);
                    writer.writeDouble($responseFields[9], totalHaltTime);
                    writer.writeInt($responseFields[10], totalHaCount);
                    writer.writeInt($responseFields[11], totalHbCount);
                    writer.writeDouble($responseFields[12], avgSpeed);
                    writer.writeDouble($responseFields[13], totalIdlingTime);
                    writer.writeDouble($responseFields[14], totalOsDist);
                    writer.writeDouble($responseFields[15], maxSpeed);
                    writer.writeString($responseFields[16], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached. Every field is a String, Double or Integer, all of them
            // immutable, so the cached text cannot go stale.
            if ($toString == null) {
                $toString = "CategoryTwoField{"
                        + "tripName=" + tripName + ", "
                        + "scheduledStartTimeAndLoc=" + scheduledStartTimeAndLoc + ", "
                        + "actualStartTimeAndLoc=" + actualStartTimeAndLoc + ", "
                        + "scheduledEndTimeAndLoc=" + scheduledEndTimeAndLoc + ", "
                        + "actualEndTimeAndLoc=" + actualEndTimeAndLoc + ", "
                        + "routeBreaches=" + routeBreaches + ", "
                        + "wayPointInOuts=" + wayPointInOuts + ", "
                        + "totalDist=" + totalDist + ", "
                        + "totalRunningTime=" + totalRunningTime + ", "
                        + "totalHaltTime=" + totalHaltTime + ", "
                        + "totalHaCount=" + totalHaCount + ", "
                        + "totalHbCount=" + totalHbCount + ", "
                        + "avgSpeed=" + avgSpeed + ", "
                        + "totalIdlingTime=" + totalIdlingTime + ", "
                        + "totalOsDist=" + totalOsDist + ", "
                        + "maxSpeed=" + maxSpeed + ", "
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
            if (o instanceof CategoryTwoField) {
                CategoryTwoField that = (CategoryTwoField) o;
                // Compares field by field in declaration order with null-aware checks and stops at
                // the first mismatch. Double.equals compares bit patterns, so two NaN values count
                // as equal and 0.0 differs from -0.0, unlike ==.
                return ((this.tripName == null) ? (that.tripName == null) : this.tripName.equals(that.tripName))
                        && ((this.scheduledStartTimeAndLoc == null) ? (that.scheduledStartTimeAndLoc == null) : this.scheduledStartTimeAndLoc.equals(that.scheduledStartTimeAndLoc))
                        && ((this.actualStartTimeAndLoc == null) ? (that.actualStartTimeAndLoc == null) : this.actualStartTimeAndLoc.equals(that.actualStartTimeAndLoc))
                        && ((this.scheduledEndTimeAndLoc == null) ? (that.scheduledEndTimeAndLoc == null) : this.scheduledEndTimeAndLoc.equals(that.scheduledEndTimeAndLoc))
                        && ((this.actualEndTimeAndLoc == null) ? (that.actualEndTimeAndLoc == null) : this.actualEndTimeAndLoc.equals(that.actualEndTimeAndLoc))
                        && ((this.routeBreaches == null) ? (that.routeBreaches == null) : this.routeBreaches.equals(that.routeBreaches))
                        && ((this.wayPointInOuts == null) ? (that.wayPointInOuts == null) : this.wayPointInOuts.equals(that.wayPointInOuts))
                        && ((this.totalDist == null) ? (that.totalDist == null) : this.totalDist.equals(that.totalDist))
                        && ((this.totalRunningTime == null) ? (that.totalRunningTime == null) : this.totalRunningTime.equals(that.totalRunningTime))
                        && ((this.totalHaltTime == null) ? (that.totalHaltTime == null) : this.totalHaltTime.equals(that.totalHaltTime))
                        && ((this.totalHaCount == null) ? (that.totalHaCount == null) : this.totalHaCount.equals(that.totalHaCount))
                        && ((this.totalHbCount == null) ? (that.totalHbCount == null) : this.totalHbCount.equals(that.totalHbCount))
                        && ((this.avgSpeed == null) ? (that.avgSpeed == null) : this.avgSpeed.equals(that.avgSpeed))
                        && ((this.totalIdlingTime == null) ? (that.totalIdlingTime == null) : this.totalIdlingTime.equals(that.totalIdlingTime))
                        && ((this.totalOsDist == null) ? (that.totalOsDist == null) : this.totalOsDist.equals(that.totalOsDist))
                        && ((this.maxSpeed == null) ? (that.maxSpeed == null) : this.maxSpeed.equals(that.maxSpeed))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-1000003-then-XOR fold as Report across all seventeen
            // fields. Each null field contributes only the multiplication, so a row whose sixteen
            // nullable fields are all null still varies its hash through __typename.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (tripName == null) ? 0 : tripName.hashCode();
                h *= 1000003;
                h ^= (scheduledStartTimeAndLoc == null) ? 0 : scheduledStartTimeAndLoc.hashCode();
                h *= 1000003;
                h ^= (actualStartTimeAndLoc == null) ? 0 : actualStartTimeAndLoc.hashCode();
                h *= 1000003;
                h ^= (scheduledEndTimeAndLoc == null) ? 0 : scheduledEndTimeAndLoc.hashCode();
                h *= 1000003;
                h ^= (actualEndTimeAndLoc == null) ? 0 : actualEndTimeAndLoc.hashCode();
                h *= 1000003;
                h ^= (routeBreaches == null) ? 0 : routeBreaches.hashCode();
                h *= 1000003;
                h ^= (wayPointInOuts == null) ? 0 : wayPointInOuts.hashCode();
                h *= 1000003;
                h ^= (totalDist == null) ? 0 : totalDist.hashCode();
                h *= 1000003;
                h ^= (totalRunningTime == null) ? 0 : totalRunningTime.hashCode();
                h *= 1000003;
                h ^= (totalHaltTime == null) ? 0 : totalHaltTime.hashCode();
                h *= 1000003;
                h ^= (totalHaCount == null) ? 0 : totalHaCount.hashCode();
                h *= 1000003;
                h ^= (totalHbCount == null) ? 0 : totalHbCount.hashCode();
                h *= 1000003;
                h ^= (avgSpeed == null) ? 0 : avgSpeed.hashCode();
                h *= 1000003;
                h ^= (totalIdlingTime == null) ? 0 : totalIdlingTime.hashCode();
                h *= 1000003;
                h ^= (totalOsDist == null) ? 0 : totalOsDist.hashCode();
                h *= 1000003;
                h ^= (maxSpeed == null) ? 0 : maxSpeed.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state and only reads from the reader it is given, which is why one instance can
         * serve every list element.
         */
        public static final class Mapper implements ResponseFieldMapper<CategoryTwoField> {
            @Override
            public CategoryTwoField map(ResponseReader reader) {
                // Reads follow indices 0 to 16. A null value in the reply comes back as null, and
                // only a null __typename is rejected, by the constructor.
                final String tripName = reader.readString($responseFields[0]);
                final String scheduledStartTimeAndLoc = reader.readString($responseFields[1]);
                final String actualStartTimeAndLoc = reader.readString($responseFields[2]);
                final String scheduledEndTimeAndLoc = reader.readString($responseFields[3]);
                final String actualEndTimeAndLoc = reader.readString($responseFields[4]);
                final String routeBreaches = reader.readString($responseFields[5]);
                final String wayPointInOuts = reader.readString($responseFields[6]);
                final Double totalDist = reader.readDouble($responseFields[7]);
                final Double totalRunningTime = reader.readDouble($responseFields[8]);
                final Double totalHaltTime = reader.readDouble($responseFields[9]);
                final Integer totalHaCount = reader.readInt($responseFields[10]);
                final Integer totalHbCount = reader.readInt($responseFields[11]);
                final Double avgSpeed = reader.readDouble($responseFields[12]);
                final Double totalIdlingTime = reader.readDouble($responseFields[13]);
                final Double totalOsDist = reader.readDouble($responseFields[14]);
                final Double maxSpeed = reader.readDouble($responseFields[15]);
                final String __typename = reader.readString($responseFields[16]);
                // Argument order must match the constructor's parameter order exactly. Several
                // neighbouring parameters share a type, such as the seven Strings and the runs of
                // Doubles, so a swap would compile and silently put values in the wrong fields.
                return new CategoryTwoField(tripName, scheduledStartTimeAndLoc, actualStartTimeAndLoc, scheduledEndTimeAndLoc, actualEndTimeAndLoc, routeBreaches, wayPointInOuts, totalDist, totalRunningTime, totalHaltTime, totalHaCount, totalHbCount, avgSpeed, totalIdlingTime, totalOsDist, maxSpeed, __typename);
            }
        }
    }
}
