package com.ralrerel.iocl.network.apollo;

import com.apollographql.apollo.ApolloClient;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.preference.PreferenceManager;

import okhttp3.OkHttpClient;

/**
 * Builds the Apollo clients of the telematics GraphQL server. They send the telematics key as
 * Authorization through the Application's OkHttp client; all variants reach the same server.
 */
public class ApolloConnector {
    private static final String BASE_URL = "https://graphql.telematics.example/";

    public static ApolloClient setupApollo(boolean longRunning) {
        return build();
    }

    public static ApolloClient setupApolloForMap() {
        return build();
    }

    public static ApolloClient setupApolloForTrips() {
        return build();
    }

    private static ApolloClient build() {
        OkHttpClient client = IOCLXtraPowerApplication.okHttpInstance;
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request()
                            .newBuilder()
                            .addHeader("Authorization", PreferenceManager.getInstance().getTelematicsGraphQLKey())
                            .build())).build();
        }
        return ApolloClient.builder()
                .serverUrl(APIClient.serverUrl(BASE_URL))
                .okHttpClient(client)
                .build();
    }
}
