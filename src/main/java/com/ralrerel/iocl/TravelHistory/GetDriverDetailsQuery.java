/*
 * Defines one GraphQL query that sends a required device identifier string and reads back a single
 * driver record of name, contact number, license and vehicle number. A caller creates it through
 * builder() or the public constructor; both reject a null identifier and wrap it in Variables,
 * whose marshaller writes it into the request. When a response arrives, responseFieldMapper
 * supplies Data.Mapper, which reads the top-level object and hands it to GetDriverDetails.Mapper
 * for the five string fields. Reading and writing both walk the static $responseFields arrays by
 * index, so array order, mapper argument order and constructor parameter order must stay aligned.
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

public final class GetDriverDetailsQuery implements Query<GetDriverDetailsQuery.Data, GetDriverDetailsQuery.Data, GetDriverDetailsQuery.Variables> {
    /**
     * operationId() returns this same literal instead of reading the field, so any edit here has
     * to be repeated there to keep the two identical.
     */
    public static final String OPERATION_ID = "b8f7c145ae9a58cea9109b54753a74283a7b15b8063d886bec2978ef7998cbeb";
    /**
     * Minified once when the class loads, and queryDocument() returns the stored result. The
     * variable is declared String! (non-null), which is why every construction path rejects a null
     * identifier.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getDriverDetails($uniqueDeviceId: String!) {\n  getDriverDetails(uniqueDeviceId: $uniqueDeviceId) {\n    __typename\n    driverName\n    contactNumber\n    license\n    vehicleNumber\n  }\n}");
    /**
     * A single shared instance that name() returns for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getDriverDetails";
        }
    };
    private final Variables variables;

    /**
     * uniqueDeviceId is the only input and it is required; calling build() before setting it fails
     * in checkNotNull rather than producing a query.
     */
    public static final class Builder {
        private String uniqueDeviceId;

        /**
         * Package-private, so code outside this package reaches the builder only through the
         * static builder() method.
         */
        Builder() {
        }

        public Builder uniqueDeviceId(String uniqueDeviceId) {
            this.uniqueDeviceId = uniqueDeviceId;
            return this;
        }

        public GetDriverDetailsQuery build() {
            // The constructor repeats this check, so the rule holds whether callers use the
            // builder or construct the query directly.
            Utils.checkNotNull(this.uniqueDeviceId, "uniqueDeviceId == null");
            return new GetDriverDetailsQuery(this.uniqueDeviceId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String uniqueDeviceId;
        /**
         * Transient and filled once in the constructor with a single entry. valueMap() hands out
         * only an unmodifiable view, so callers cannot add or replace variables.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String uniqueDeviceId) {
            this.uniqueDeviceId = uniqueDeviceId;
            // The key must match the $uniqueDeviceId name in QUERY_DOCUMENT and the variableName
            // in Data's field arguments; a mismatch would leave the server-side variable unbound.
            this.valueMap.put("uniqueDeviceId", uniqueDeviceId);
        }

        public String uniqueDeviceId() {
            return this.uniqueDeviceId;
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the value as a GraphQL String under the declared variable name; this
                    // is the path by which the identifier reaches the request body.
                    writer.writeString("uniqueDeviceId", Variables.this.uniqueDeviceId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One entry describing the getDriverDetails field and its argument; Mapper uses it to read
         * and marshaller uses it to write, so both agree on name and nullability.
         */
        static final ResponseField[] $responseFields;
        /**
         * These three fields memoize hashCode and toString. They are volatile so other threads see
         * a finished value; a race only recomputes the same result, because the underlying field
         * is final.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final GetDriverDetails getDriverDetails;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every map call instead of being allocated per
             * read.
             */
            final GetDriverDetails.Mapper getDriverDetailsFieldMapper = new GetDriverDetails.Mapper();

            public Data map(ResponseReader responseReader) {
                // The nested object is read through the child mapper. Data accepts a null
                // getDriverDetails, and marshaller, equals and hashCode all check for it.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<GetDriverDetails>() {
                    public GetDriverDetails read(ResponseReader reader) {
                        return Mapper.this.getDriverDetailsFieldMapper.map(reader);
                    }
                }));
            }
        }

        static {
            ResponseField[] fields = new ResponseField[1];
            // Arguments map uniqueDeviceId to {kind: Variable, variableName: uniqueDeviceId},
            // meaning the argument's value comes from the operation variable rather than a
            // literal. The true flag marks the field nullable and the list of conditions is empty.
            fields[0] = ResponseField.forObject("getDriverDetails", "getDriverDetails", new UnmodifiableMapBuilder(1).put("uniqueDeviceId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "uniqueDeviceId").build()).build(), true, Collections.emptyList());
            $responseFields = fields;
        }

        public Data(GetDriverDetails getDriverDetails) {
            this.getDriverDetails = getDriverDetails;
        }

        public GetDriverDetails getDriverDetails() {
            return this.getDriverDetails;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    ResponseField responseField = Data.$responseFields[0];
                    ResponseWriter responseWriter = writer;
                    ResponseField responseField2 = responseField;
                    // Passes a null marshaller when the nested object is absent so the field is
                    // written as null instead of throwing.
                    responseWriter.writeObject(responseField2, Data.this.getDriverDetails != null ? Data.this.getDriverDetails.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and cached; for a null child the result is
         * "Data{getDriverDetails=null}".
         */
        public String toString() {
            String str = "Data{getDriverDetails=";
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append(str).append(this.getDriverDetails);
                append.append("}");
                this.$toString = append.toString();
            }
            return this.$toString;
        }

        /**
         * Equality depends only on the nested object: two Data instances with null children are
         * equal, and a null child never equals a non-null one.
         */
        public boolean equals(Object o) {
            boolean z = true;
            boolean z2 = false;
            if (o == this) {
                return z;
            }
            if (o instanceof Data) {
                Data data = (Data) o;
                GetDriverDetails getDriverDetails = this.getDriverDetails;
                GetDriverDetails getDriverDetails2 = data.getDriverDetails;
                if (getDriverDetails != null) {
                    return getDriverDetails.equals(getDriverDetails2);
                }
                if (getDriverDetails2 == null) {
                    z2 = z;
                }
                return z2;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null child contributes 0, so such a Data hashes to 0 ^ 1000003 = 1000003.
                int i = (this.getDriverDetails == null ? 0 : this.getDriverDetails.hashCode()) ^ 1000003;
                this.$hashCode = i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class GetDriverDetails {
        static final ResponseField[] $responseFields;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        /**
         * Only __typename is guaranteed non-null; the other four string fields may each be null.
         */
        final String __typename;
        final String contactNumber;
        final String driverName;
        final String license;
        final String vehicleNumber;

        public static final class Mapper implements ResponseFieldMapper<GetDriverDetails> {
            public GetDriverDetails map(ResponseReader responseReader) {
                // Arguments are read at indices 0 to 4 and passed in constructor order:
                // __typename, driverName, contactNumber, license, vehicleNumber. Reordering either
                // the array or this call would swap values between fields.
                return new GetDriverDetails(responseReader.readString(GetDriverDetails.$responseFields[0]), responseReader.readString(GetDriverDetails.$responseFields[1]), responseReader.readString(GetDriverDetails.$responseFields[2]), responseReader.readString(GetDriverDetails.$responseFields[3]), responseReader.readString(GetDriverDetails.$responseFields[4]));
            }
        }

        static {
            ResponseField[] fields = new ResponseField[5];
            // The false flag marks __typename non-nullable; the constructor also checks it, so a
            // response lacking it fails when the object is built.
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // This field and the three after it are marked nullable (true), matching the unchecked
            // assignments in the constructor.
            fields[1] = ResponseField.forString("driverName", "driverName", null, true, Collections.emptyList());
            fields[2] = ResponseField.forString("contactNumber", "contactNumber", null, true, Collections.emptyList());
            fields[3] = ResponseField.forString("license", "license", null, true, Collections.emptyList());
            fields[4] = ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.emptyList());
            $responseFields = fields;
        }

        public GetDriverDetails(String __typename, String driverName, String contactNumber, String license, String vehicleNumber) {
            // The only checked argument; equals and hashCode call methods on __typename directly
            // on the strength of this check.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.driverName = driverName;
            this.contactNumber = contactNumber;
            this.license = license;
            this.vehicleNumber = vehicleNumber;
        }

        public String __typename() {
            return this.__typename;
        }

        public String driverName() {
            return this.driverName;
        }

        public String contactNumber() {
            return this.contactNumber;
        }

        public String license() {
            return this.license;
        }

        public String vehicleNumber() {
            return this.vehicleNumber;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the five fields in the same index order the Mapper reads them, so a
                    // written response can be read back to an equal object.
                    writer.writeString(GetDriverDetails.$responseFields[0], GetDriverDetails.this.__typename);
                    writer.writeString(GetDriverDetails.$responseFields[1], GetDriverDetails.this.driverName);
                    writer.writeString(GetDriverDetails.$responseFields[2], GetDriverDetails.this.contactNumber);
                    writer.writeString(GetDriverDetails.$responseFields[3], GetDriverDetails.this.license);
                    writer.writeString(GetDriverDetails.$responseFields[4], GetDriverDetails.this.vehicleNumber);
                }
            };
        }

        public String toString() {
            String str = "GetDriverDetails{__typename=";
            if (this.$toString == null) {
                // Cached after the first call like Data.toString; null fields print as "null".
                StringBuilder append = new StringBuilder().append(str).append(this.__typename).append(", driverName=");
                StringBuilder append2 = append.append(this.driverName).append(", contactNumber=").append(this.contactNumber).append(", license=");
                append2.append(this.license).append(", vehicleNumber=").append(this.vehicleNumber);
                append2.append("}");
                this.$toString = append2.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            boolean z2 = false;
            if (o == this) {
                return z;
            }
            if (o instanceof GetDriverDetails) {
                GetDriverDetails getDriverDetails = (GetDriverDetails) o;
                // __typename is compared without a null check because the constructor guarantees
                // it; the four remaining fields are compared null-safely, with null equal only to
                // null.
                if (this.__typename.equals(getDriverDetails.__typename)) {
                    if (this.driverName == null) {
                        if (getDriverDetails.driverName != null) {
                            return false;
                        }
                    } else if (!this.driverName.equals(getDriverDetails.driverName)) {
                        return false;
                    }
                    if (this.contactNumber == null) {
                        if (getDriverDetails.contactNumber != null) {
                            return false;
                        }
                    } else if (!this.contactNumber.equals(getDriverDetails.contactNumber)) {
                        return false;
                    }
                    if (this.license == null) {
                        if (getDriverDetails.license != null) {
                            return false;
                        }
                    } else if (!this.license.equals(getDriverDetails.license)) {
                        return false;
                    }
                    if (this.vehicleNumber == null) {
                        if (getDriverDetails.vehicleNumber == null) {
                            z2 = z;
                        }
                    } else if (this.vehicleNumber.equals(getDriverDetails.vehicleNumber)) {
                        z2 = z;
                    }
                    return z2;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each step multiplies the running value by 1000003 and XORs in the next field's
                // hash, with 0 for a null field; int overflow simply wraps. With all four optional
                // fields null the result is (h ^ 1000003) multiplied by 1000003 four times, where
                // h is the __typename hash.
                int hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.driverName == null ? 0 : this.driverName.hashCode());
                hashCode = (hashCode * 1000003) ^ (this.contactNumber == null ? 0 : this.contactNumber.hashCode());
                hashCode = (hashCode * 1000003) ^ (this.license == null ? 0 : this.license.hashCode());
                this.$hashCode = (hashCode * 1000003) ^ (this.vehicleNumber == null ? 0 : this.vehicleNumber.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Public alongside the builder; the null check here keeps both creation paths to the same
     * rule.
     */
    public GetDriverDetailsQuery(String uniqueDeviceId) {
        Utils.checkNotNull(uniqueDeviceId, "uniqueDeviceId == null");
        this.variables = new Variables(uniqueDeviceId);
    }

    public String operationId() {
        return "b8f7c145ae9a58cea9109b54753a74283a7b15b8063d886bec2978ef7998cbeb";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new Data.Mapper on each call; each mapper keeps its own child mapper.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to SimpleOperationResponseParser, which reads the response through this query's
     * responseFieldMapper. The adapters apply only to custom scalars, and every field here is a
     * plain string.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Convenience form that uses the default scalar adapters, enough for this query's string
     * fields.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }
}
