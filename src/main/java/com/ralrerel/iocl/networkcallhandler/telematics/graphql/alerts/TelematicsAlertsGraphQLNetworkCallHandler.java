/*
 * Requests a client's alerts of one type within a from/to window over GraphQL and reports the
 * outcome to the callback object given at construction. getAlertsList enqueues the query on the
 * client from ApolloConnector.setupApollo(false) and returns before any reply. The anonymous
 * callback then sends a non-empty alert list, as the whole Data object, to onAlertsGraphQLSuccess.
 * Every other case goes to onAlertsGraphQLFailure, always with false as the second argument.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.alerts;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Alerts.GetAllAlertsByAlertTypeQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.alerts.TelematicsAlertsGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class TelematicsAlertsGraphQLNetworkCallHandler {

    /**
     * Target of all success and failure reports. It is assigned only in the constructor, and every
     * response path dereferences it.
     */
    TelematicsAlertsGraphQLNetworkCallbackHandler telematicsAlertsGraphQLNetworkCallbackHandler;

    public TelematicsAlertsGraphQLNetworkCallHandler(TelematicsAlertsGraphQLNetworkCallbackHandler telematicsAlertsGraphQLNetworkCallbackHandler) {

        this.telematicsAlertsGraphQLNetworkCallbackHandler = telematicsAlertsGraphQLNetworkCallbackHandler;

    }


    /**
     * clientId, alertType, from and to are copied into the query builder as given; nothing here
     * validates them. The method returns before any reply.
     */
    public void getAlertsList(int clientId, String alertType, String from, String to) {

        ApolloConnector.setupApollo(false)
                .query(GetAllAlertsByAlertTypeQuery.builder().clientId(clientId).alertType(alertType).from(from).to(to).build())
                .enqueue(new ApolloCall.Callback<GetAllAlertsByAlertTypeQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetAllAlertsByAlertTypeQuery.Data> response) {
                        // Exceptions raised while reading the response, or thrown by
                        // onAlertsGraphQLSuccess itself, are caught below and reported as the
                        // generic connection failure.
                        try {
                            if (response.data() != null) {
                                if (response.data().getAllAlertsByAlertType() != null && response.data().getAllAlertsByAlertType().size() > 0) {
                                    telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLSuccess(response.data());
                                } else {
                                    // An empty list with no server errors is reported as a
                                    // failure with a no-alerts message. When there are errors,
                                    // only the first is forwarded, as text.
                                    if (!response.errors().isEmpty()) {
                                        telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLFailure(response.errors().get(0).toString(), false);

                                    } else {
                                        telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLFailure("No alerts found", false);
                                    }
                                }
                            } else {
                                // A response without data is treated like a lost connection, with
                                // the same fixed text used by the catch and by onFailure.
                                telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Apollo reports transport or parsing problems here. Only the fixed
                        // message is forwarded, never the exception's details.
                        telematicsAlertsGraphQLNetworkCallbackHandler.onAlertsGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });

    }

}
