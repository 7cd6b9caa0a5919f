/*
 * Fetches a client's activity list over GraphQL and hands the result to the callback object passed
 * to the constructor. getActivityList builds the query from its four arguments and enqueues it on
 * the client returned by ApolloConnector.setupApollo(false). It returns at once, and the outcome
 * arrives later through the anonymous callback. Only a non-null, non-empty activity list reaches
 * onActivityGraphQLSuccess, which gets the whole Data object. Every other outcome calls
 * onActivityGraphQLFailure with a message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.activity;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Activity.GetAllActivitiesByClientLoginIdQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.activity.TelematicsActivityGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;
import com.ralrerel.iocl.type.Period;

public class TelematicsActivityGraphQLNetworkCallHandler {

    /**
     * Receives every result of this class. It is set once in the constructor and never checked, so
     * every response path assumes it is non-null.
     */
    TelematicsActivityGraphQLNetworkCallbackHandler telematicsActivityGraphQLNetworkCallbackHandler;

    public TelematicsActivityGraphQLNetworkCallHandler(TelematicsActivityGraphQLNetworkCallbackHandler telematicsActivityGraphQLNetworkCallbackHandler) {

        this.telematicsActivityGraphQLNetworkCallbackHandler = telematicsActivityGraphQLNetworkCallbackHandler;

    }


    /**
     * The arguments go into the query unchanged; fromTs and toTs are plain strings whose format is
     * not checked here. Each call enqueues its own query and callback, so overlapping calls report
     * back separately.
     */
    public void getActivityList(int clientLoginId, Period period, String fromTs, String toTs) {

        ApolloConnector.setupApollo(false)
                .query(GetAllActivitiesByClientLoginIdQuery.builder().clientLoginId(clientLoginId).period(period).fromTs(fromTs).toTs(toTs).build())
                .enqueue(new ApolloCall.Callback<GetAllActivitiesByClientLoginIdQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetAllActivitiesByClientLoginIdQuery.Data> response) {
                        // The catch below turns any exception into the generic failure, whether it
                        // comes from reading the response or from inside onActivityGraphQLSuccess.
                        // A success callback that throws is therefore followed by a failure call.
                        try {
                            if (response.data() != null) {
                                if (response.data().getAllActivitiesByClientLoginId() != null && response.data().getAllActivitiesByClientLoginId().size() > 0) {
                                    telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLSuccess(response.data());
                                } else {
                                    // A null or empty list is reported with the first server error
                                    // when there is one, otherwise with a fixed message.
                                    if (!response.errors().isEmpty()) {
                                        telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLFailure(response.errors().get(0).toString(), false);

                                    } else {
                                        telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLFailure("No activity found", false);
                                    }
                                }
                            } else {
                                // Missing data gets the same text as a transport failure, so the
                                // message alone does not tell the two cases apart.
                                telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network and parsing errors from Apollo arrive here; the exception itself
                        // is dropped and only the fixed message is passed on.
                        telematicsActivityGraphQLNetworkCallbackHandler.onActivityGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });

    }
}
