/*
 * Sends one recharge request on a background thread. The key and amount given to the constructor
 * become the JSON properties UserKey and amount, which are posted to a fixed endpoint. Each
 * response line is written to the log, nothing is returned to the caller, and failures only print
 * their stack trace. The connection is disconnected in the finally block whatever the outcome.
 */
package com.ralrerel.iocl.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPReqTask extends AsyncTask<Void, Void, Void> {

    /**
     * The constructor replaces these empty defaults; a null argument goes out as JSON null through
     * Gson's addProperty.
     */
    String userkey = "",amount = "";



    public HTTPReqTask(String userkey, String amount){
        this.userkey = userkey;
        this.amount = amount;

    }

    // Posts the recharge request as JSON and logs each line of the response
    @Override
    protected Void doInBackground(Void... params) {
        HttpURLConnection urlConnection = null;
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("UserKey", userkey);
            jsonObject.addProperty("amount", amount);
            URL url = new URL("https://uat.recharge.example/OnlinePayment/RechargeAccount.aspx");

            urlConnection = (HttpURLConnection) url.openConnection();

            try {
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                // A length of 0 lets HttpURLConnection pick its default chunk size, so the body
                // streams without a Content-Length header.
                urlConnection.setChunkedStreamingMode(0);
                BufferedOutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                writer.write(jsonObject.toString());
                writer.flush();

                // The status is read but discarded; for an error status, getInputStream below
                // throws and the inner catch prints it.
                urlConnection.getResponseCode();

                BufferedReader in = new BufferedReader(

                        new InputStreamReader(
                                urlConnection.getInputStream()));

                String line;
                while ((line = in.readLine()) != null) {
                    Log.i("data", line);
                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        } catch (Exception e) {
            // This outer catch covers building the URL and opening the connection; errors during
            // the exchange stop at the inner catch.
            e.printStackTrace();
        } finally {
            if (urlConnection!= null) {
                urlConnection.disconnect();
            }
        }

        return null;
    }
}
