/*
 * Loads areas over GraphQL: all areas for a client login, or the details of one area by id. Both
 * methods enqueue their query on the client from ApolloConnector.setupApollo(false) and report to
 * the callback object given at construction. Results are delivered later, each through its own
 * success and failure methods. Transport errors, missing data and exceptions all produce the same
 * fixed failure text with false. Server errors pass on only the first error's text.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.aoi;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.AOI.GetAllAreaDetailsQuery;
import com.ralrerel.iocl.AOI.GetAreaDetailsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.aoi.TelematicsAOIGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class TelematicsAOIGraphQLNetworkCallHandler {

    /**
     * Receiver for both queries' results. It is assigned once in the constructor and dereferenced
     * on every response path.
     */
    TelematicsAOIGraphQLNetworkCallbackHandler telematicsAOIGraphQLNetworkCallbackHandler;

    public TelematicsAOIGraphQLNetworkCallHandler(TelematicsAOIGraphQLNetworkCallbackHandler telematicsAOIGraphQLNetworkCallbackHandler) {

        this.telematicsAOIGraphQLNetworkCallbackHandler = telematicsAOIGraphQLNetworkCallbackHandler;

    }


    /**
     * Worked cases for the list query: two areas and no errors give success; an empty list with
     * one server error gives failure with that error's text; an empty list with no errors gives
     * success; a null list with no errors gives "No area details found".
     */
    public void getAllAreaDetailsList(int clientLoginId) {

        ApolloConnector.setupApollo(false)
                .query(GetAllAreaDetailsQuery.builder().clientLoginId(clientLoginId).build())
                .enqueue(new ApolloCall.Callback<GetAllAreaDetailsQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetAllAreaDetailsQuery.Data> response) {
                        try {
                            if (response.data() != null) {
                                // A non-empty area list is success. The whole Data object is
                                // forwarded.
                                if (response.data().getAllAreaDetails() != null && response.data().getAllAreaDetails().size() > 0) {
                                    telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLSuccess(response.data());
                                } else {
                                    // Only the first server error is reported. With no errors, an
                                    // empty list goes to the success callback, which shows the
                                    // screen's no-data text; a null list is reported as a failure.
                                    if (!response.errors().isEmpty()) {
                                        telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLFailure(response.errors().get(0).toString(), false);

                                    } else if (response.data().getAllAreaDetails() != null) {
                                        // The list here is non-null and empty, so the receiver
                                        // must handle a successful Data with zero areas.
                                        telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLSuccess(response.data());
                                    } else {
                                        telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLFailure("No area details found", false);
                                    }
                                }
                            } else {
                                // A response without data gets the generic connection message, the
                                // same one used by the catch and by onFailure.
                                telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            // This also catches exceptions thrown by either success call above,
                            // which then lead to a failure report as well.
                            telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        telematicsAOIGraphQLNetworkCallbackHandler.onAllAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });

    }


    /**
     * Only id is sent in the query. areaName never reaches the server; the callback captures it
     * and hands it back unchanged with a successful result so the caller can match the reply to an
     * area. The failure calls do not receive it.
     */
    public void getAreaDetailsList(int id, String areaName) {

        ApolloConnector.setupApollo(false)
                .query(GetAreaDetailsQuery.builder().id(id).build())
                .enqueue(new ApolloCall.Callback<GetAreaDetailsQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetAreaDetailsQuery.Data> response) {
                        try {
                            if (response.data() != null) {
                                // Any non-null getAreaDetails counts as success; its contents are
                                // not inspected here.
                                if (response.data().getAreaDetails() != null) {
                                    telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLSuccess(response.data(), areaName);
                                } else {
                                    if (!response.errors().isEmpty()) {
                                        telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLFailure(response.errors().get(0).toString(), false);

                                    } else {
                                        // A null result with no server errors is reported with the
                                        // generic connection text rather than a not-found message.
                                        telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);
                                    }
                                }
                            } else {
                                telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Transport or parsing failure of the single-area query. The exception is
                        // dropped, and areaName is not passed back.
                        telematicsAOIGraphQLNetworkCallbackHandler.onAreaDetailsGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });

    }


}
