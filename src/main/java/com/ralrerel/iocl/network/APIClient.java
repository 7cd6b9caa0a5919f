package com.ralrerel.iocl.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrerel.iocl.preference.PreferenceManager;

import com.google.maps.OkHttpRequestHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {


    /**
     * This static value is overwritten by every getClient call. It holds the most recent group's
     * URL and is shared by all threads.
     */
    public static String API_BASE_URL = "";
    static PreferenceManager preferenceManager;


    public APIClient(){
        preferenceManager = PreferenceManager.getInstance();
    }

    // Picks the base URL for the given API group and builds a Retrofit instance for it.
    public static Retrofit getClient(String configs) {

        // A null configs throws NullPointerException. Matching ignores case, and any unrecognised
        // value falls through to the last branch.
        if (configs.equalsIgnoreCase("xtrapower")) {

            API_BASE_URL = "https://beta.fuelrewards.example/RewardsAPINew/api/";
            API_BASE_URL = "https://beta.fuelrewards.example/RewardsAPINew1/api/";

        } else if (configs.equalsIgnoreCase("searchoutlet")) {

            API_BASE_URL = "https://www.fuelrewards.example/";


        } else if (configs.equalsIgnoreCase("asl")) {
            API_BASE_URL = "https://asl.t.fuelrewards.example";
        } else if (configs.equalsIgnoreCase("UrbanPrepaid")) {

            API_BASE_URL = "https://uat.prepaidfuel.example/";


        } else {
            API_BASE_URL = "https://psl.t.fuelrewards.example";


        }

        // Lenient parsing accepts loosely formed JSON that strict mode would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit rejects a base URL whose path does not end in "/". Host-only URLs pass because
        // their path is "/".
        return new Retrofit.Builder()
                .baseUrl(serverUrl(API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOKhttp())
                .build();
    }


    /**
     * With the system property iocl.server set (for example http://127.0.0.1:8089/), a URL
     * https://host/path becomes &lt;iocl.server&gt;host/path, and a bare https://host becomes
     * &lt;iocl.server&gt;host/; unset, the URL stays as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("iocl.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        String hostAndPath = url.replaceFirst("^https?://", "");
        return server + (hostAndPath.contains("/") ? hostAndPath : hostAndPath + "/");
    }

    /**
     * Request handler for the Google web services (google-maps-services: Directions, Distance
     * Matrix, Roads), whose URLs the library builds itself: each request URL goes through
     * serverUrl. Use as new GeoApiContext.Builder(APIClient.googleWebServices()).
     */
    public static OkHttpRequestHandler.Builder googleWebServices() {
        OkHttpRequestHandler.Builder builder = new OkHttpRequestHandler.Builder();
        builder.okHttpClientBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(HttpUrl.get(serverUrl(chain.request().url().toString()))).build()));
        return builder;
    }

    /* Build the OkHttp client*/
    private static OkHttpClient getOKhttp() {
        // With no level set, this interceptor uses Level.NONE and logs nothing.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // callTimeout bounds the whole call at 60 seconds, even when the connect and read limits
        // add up to more.
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)

                .addInterceptor(interceptor)
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()))

                .build();
    }


}
