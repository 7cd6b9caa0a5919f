/*
 * Sends transaction summary, transaction-type and card-transaction search requests through
 * Retrofit, and turns each asynchronous reply into a success or failure call on a listener. Each
 * public method builds an APIInterface from APIClient, enqueues one call and returns at once; the
 * result arrives later in an anonymous Callback. The four listener fields are shared state, but
 * each constructor fills only one of them, so an instance serves only the methods that report to
 * that listener. Every callback branches the same way: body status code "0" means success, a 401
 * reply gives an empty message, and any other outcome passes a message with false as the second
 * argument.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.SearchTransactionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.TransactionsDaySummaryNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.TransactionsMonthlySummaryNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.TransactionsTodaySummaryNetworkCallbackHandler;
import com.ralrerel.iocl.model.transactions.CCMSTransactionTypesResponse;
import com.ralrerel.iocl.model.transactions.TransactionsDaySummaryResponse;
import com.ralrerel.iocl.model.transactions.TransactionsMonthlySummaryResponse;
import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionsNetworkCallHandler {

    /**
     * Listeners that receive the outcomes. They are package-private and assigned only by the
     * constructors, one per instance.
     */
    TransactionsMonthlySummaryNetworkCallbackHandler transactionsMonthlySummaryNetworkCallbackHandler;
    TransactionsDaySummaryNetworkCallbackHandler transactionsDaySummaryNetworkCallbackHandler;
    TransactionsTodaySummaryNetworkCallbackHandler transactionsTodaySummaryNetworkCallbackHandler;
    /**
     * Receives results of both getCCMSTransactionTypes and
     * searchGetCardTransactionsByTransactionType, so one instance built with this listener can
     * issue either search request.
     */
    SearchTransactionNetworkCallbackHandler searchTransactionNetworkCallbackHandler;

    /**
     * Each constructor stores one listener and leaves the other three fields null. Build the
     * handler with the listener type whose fetch method will be called, for example the monthly
     * listener before calling fetchTransactionsMonthlySummary.
     */
    public TransactionsNetworkCallHandler(TransactionsMonthlySummaryNetworkCallbackHandler transactionsMonthlySummaryNetworkCallbackHandler) {
        this.transactionsMonthlySummaryNetworkCallbackHandler = transactionsMonthlySummaryNetworkCallbackHandler;
    }

    public TransactionsNetworkCallHandler(TransactionsDaySummaryNetworkCallbackHandler transactionsDaySummaryNetworkCallbackHandler) {
        this.transactionsDaySummaryNetworkCallbackHandler = transactionsDaySummaryNetworkCallbackHandler;
    }

    /**
     * Both today-summary methods, the "xtrapower" one and the UrbanPrepaid one, report to this
     * listener, so an instance built here can issue either request.
     */
    public TransactionsNetworkCallHandler(TransactionsTodaySummaryNetworkCallbackHandler transactionsTodaySummaryNetworkCallbackHandler) {
        this.transactionsTodaySummaryNetworkCallbackHandler = transactionsTodaySummaryNetworkCallbackHandler;
    }

    public TransactionsNetworkCallHandler(SearchTransactionNetworkCallbackHandler searchTransactionNetworkCallbackHandler) {
        this.searchTransactionNetworkCallbackHandler = searchTransactionNetworkCallbackHandler;
    }

    /**
     * Sends the map as the monthly-summary request on the "xtrapower" client. The method returns
     * before any reply, and the outcome reaches the monthly listener only from the callback below.
     */
    public void fetchTransactionsMonthlySummary(Map<String, String> requestMap) {
        // A new service proxy is created on every call. The string is passed to
        // APIClient.getClient to pick the client; most methods here use "xtrapower", and only the
        // UrbanPrepaid method uses another key.
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<TransactionsMonthlySummaryResponse> call = apiInterface.fetchTransactionsMonthlySummary(requestMap);
        // enqueue runs the request asynchronously, and Retrofit invokes exactly one of onResponse
        // or onFailure for it.
        call.enqueue(new Callback<TransactionsMonthlySummaryResponse>() {
            @Override
            public void onResponse(Call<TransactionsMonthlySummaryResponse> call, Response<TransactionsMonthlySummaryResponse> response) {
                try {
                    // isSuccessful is true only for HTTP codes 200 to 299. Only then is the body
                    // read as a server result; other codes fall through to the 401 branch or the
                    // generic branch.
                    if (response.isSuccessful()) {
                        // The body is logged before any null check, and String.valueOf turns a
                        // missing body into the text "null" instead of throwing.
                        Log.e("fetchTransactions", "fetchTransactionsMonthlySummary success " + String.valueOf(response.body()));
                        // Success needs a parsed body whose status code equals "0". For example,
                        // HTTP 200 with statusCode "0" hands the body to the success method. HTTP
                        // 200 with statusCode "5" and message "No records" calls the failure
                        // method with "No records" and false. A null status code throws here and
                        // is reported through the catch block's fixed message.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionsMonthlySummarySuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, false);
                            } else {
                                // A 2xx reply with no body falls back to the HTTP reason phrase
                                // from response.message().
                                String errorMessageString = response.message();
                                transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        String errorMessageString = "";
                        transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, true);
                    } else {
                        // Any other non-2xx code, such as 500, reports the HTTP reason phrase with
                        // false.
                        String errorMessageString = response.message();
                        transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    // Any exception raised while reading the reply, or thrown by the listener's
                    // success method, lands here and becomes this fixed message. A listener whose
                    // success method throws is therefore also called on its failure method for the
                    // same request.
                    String errorMessageString = "Failed to connect to server please try !";
                    transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<TransactionsMonthlySummaryResponse> call, Throwable t) {
                // onFailure covers transport errors, such as no connection or a timeout, and
                // errors converting the response body. The cause is only logged; the listener
                // always gets the fixed message with false.
                Log.e("fetchTransactions", "fetchTransactionsMonthlySummary failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                transactionsMonthlySummaryNetworkCallbackHandler.onFetchTransactionMonthlySummaryFailure(errorMessageString, false);
            }
        });
    }

    /**
     * Follows the same flow as the monthly request, aimed at the day-summary call and the day
     * listener. HTTP 200 with status "0" gives success, a 401 gives an empty message with true,
     * and everything else gives a message with false.
     */
    public void fetchTransactionsDaySummary(Map<String, String> requestMap) {
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<TransactionsDaySummaryResponse> call = apiInterface.fetchTransactionsDaySummary(requestMap);
        call.enqueue(new Callback<TransactionsDaySummaryResponse>() {
            @Override
            public void onResponse(Call<TransactionsDaySummaryResponse> call, Response<TransactionsDaySummaryResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is logged before the status check, as in the monthly request.
                        Log.e("fetchTransactions", "fetchTransactionsDaySummary success " + String.valueOf(response.body()));
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummarySuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, false);
                            } else {
                                String errorMessageString = response.message();
                                transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        String errorMessageString = "";
                        transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, true);
                    } else {
                        String errorMessageString = response.message();
                        transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    String errorMessageString = "Failed to connect to server please try !";
                    transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<TransactionsDaySummaryResponse> call, Throwable t) {
                Log.e("fetchTransactions", "fetchTransactionsDaySummary failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                transactionsDaySummaryNetworkCallbackHandler.onFetchTransactionsDaySummaryFailure(errorMessageString, false);
            }
        });
    }

    /**
     * Sends a JsonObject instead of a string map, on the "UrbanPrepaid" client. It parses the
     * reply into the same TransactionsTodaySummaryResponse and reports to the same today-summary
     * listener methods as fetchTransactionsTodaySummary.
     */
    public void fetchTransactionsTodaySummaryUrbanPrepaid(JsonObject requestMap) {
        // The whole request object is written to the log through its toString.
        Log.e("fetchTransactions", "fetchTransactionsTodaySummary " + requestMap);
        // This is the only method here that passes "UrbanPrepaid" to APIClient.getClient; every
        // other request uses "xtrapower".
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        Call<TransactionsTodaySummaryResponse> call = apiInterface.fetchTransactionsTodaySummaryUrbanPrepaid(requestMap);
        call.enqueue(new Callback<TransactionsTodaySummaryResponse>() {
            @Override
            public void onResponse(Call<TransactionsTodaySummaryResponse> call, Response<TransactionsTodaySummaryResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // No success log is written in this method, unlike the monthly and day
                        // requests. The status check and its outcomes are the same: "0" gives
                        // success, and anything else gives the body's message.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummarySuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                            } else {
                                String errorMessageString = response.message();
                                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        // In this method a 401 passes false, so the listener receives it as an
                        // ordinary failure with an empty message instead of the flagged case the
                        // other methods produce.
                        String errorMessageString = "";
                        transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                    } else {
                        String errorMessageString = response.message();
                        transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the reply, including a null status code,
                    // end here with the fixed message and false.
                    String errorMessageString = "Failed to connect to server please try !";
                    transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<TransactionsTodaySummaryResponse> call, Throwable t) {
                // A transport or conversion failure of the UrbanPrepaid request is logged under
                // the same text as the "xtrapower" today request.
                Log.e("fetchTransactions", "fetchTransactionsTodaySummary failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
            }
        });
    }

    /**
     * Requests the today summary on the "xtrapower" client with a string map. Both today variants
     * call the same listener methods with the same response type, so when both are issued on one
     * instance the listener can't tell which request a result came from.
     */
    public void fetchTransactionsTodaySummary(Map<String, String> requestMap) {
        Log.e("fetchTransactions", "fetchTransactionsTodaySummary " + requestMap);
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<TransactionsTodaySummaryResponse> call = apiInterface.fetchTransactionsTodaySummary(requestMap);
        call.enqueue(new Callback<TransactionsTodaySummaryResponse>() {
            @Override
            public void onResponse(Call<TransactionsTodaySummaryResponse> call, Response<TransactionsTodaySummaryResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummarySuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                            } else {
                                String errorMessageString = response.message();
                                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        String errorMessageString = "";
                        transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, true);
                    } else {
                        // Non-2xx codes other than 401 pass the HTTP reason phrase with false.
                        String errorMessageString = response.message();
                        transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    String errorMessageString = "Failed to connect to server please try !";
                    transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<TransactionsTodaySummaryResponse> call, Throwable t) {
                Log.e("fetchTransactions", "fetchTransactionsTodaySummary failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                transactionsTodaySummaryNetworkCallbackHandler.onFetchTransactionsTodaySummaryFailure(errorMessageString, false);
            }
        });
    }

    /**
     * Requests the CCMS transaction types and reports to the search listener's type methods. The
     * request map is logged before sending.
     */
    public void getCCMSTransactionTypes(Map<String, String> requestMap) {
        Log.e("getCCMSTransactionTypes", "getCCMSTransactionTypes " + requestMap);
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<CCMSTransactionTypesResponse> call = apiInterface.getCCMSTransactionTypes(requestMap);
        call.enqueue(new Callback<CCMSTransactionTypesResponse>() {
            @Override
            public void onResponse(Call<CCMSTransactionTypesResponse> call, Response<CCMSTransactionTypesResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCCMSTransactionTypes", "getCCMSTransactionTypes success " + String.valueOf(response.body()));
                        // The same status rule applies: only a body with status code "0" reaches
                        // onGetCCMSTransactionTypesSuccess; a non-zero code forwards the body's
                        // message with false.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesSuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, false);
                            } else {
                                String errorMessageString = response.message();
                                searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        String errorMessageString = "";
                        searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, true);
                    } else {
                        String errorMessageString = response.message();
                        searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    // This fixed text is also what onFailure sends, so the listener can't tell a
                    // handling exception from a transport failure.
                    String errorMessageString = "Failed to connect to server please try !";
                    searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<CCMSTransactionTypesResponse> call, Throwable t) {
                Log.e("getCCMSTransactionTypes", "getCCMSTransactionTypes failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                searchTransactionNetworkCallbackHandler.onGetCCMSTransactionTypesFailure(errorMessageString, false);
            }
        });
    }

    /**
     * Searches card transactions by type and reports to the search listener's card-transaction
     * methods. The reply is parsed into TransactionsTodaySummaryResponse, the same model the
     * today-summary requests use.
     */
    public void searchGetCardTransactionsByTransactionType(Map<String, String> requestMap) {
        Log.e("searchGetCardTransac", "searchGetCardTransactionsByTransactionType " + requestMap);
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        // The log tag on the line above is shorter than the method name; Android log tags are
        // commonly kept short.
        Call<TransactionsTodaySummaryResponse> call = apiInterface.searchGetCardTransactionsByTransactionType(requestMap);
        call.enqueue(new Callback<TransactionsTodaySummaryResponse>() {
            @Override
            public void onResponse(Call<TransactionsTodaySummaryResponse> call, Response<TransactionsTodaySummaryResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success of this search is logged under the getCCMSTransactionTypes tag,
                        // so filtering the log by that tag shows both search requests.
                        Log.e("getCCMSTransactionTypes", "searchGetCardTransactionsByTransactionType success " + String.valueOf(response.body()));
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeSuccess(response.body());
                        } else {
                            if (response.body() != null) {
                                String errorMessageString = response.body().getMessage();
                                searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, false);
                            } else {
                                String errorMessageString = response.message();
                                searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, false);
                            }
                        }
                    } else if (response != null && response.code() == 401) {
                        String errorMessageString = "";
                        searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, true);
                    } else {
                        String errorMessageString = response.message();
                        searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, false);

                    }
                } catch (Exception e) {
                    // Exceptions raised during handling, including those thrown by the listener's
                    // success method, become this fixed message with false.
                    String errorMessageString = "Failed to connect to server please try !";
                    searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, false);
                }
            }

            @Override
            public void onFailure(Call<TransactionsTodaySummaryResponse> call, Throwable t) {
                // Failures of this search are logged with the types request's tag and text. The
                // listener call still goes to the card-transaction failure method below.
                Log.e("getCCMSTransactionTypes", "getCCMSTransactionTypes failure " + t.getMessage());
                String errorMessageString = "Failed to connect to server please try !";
                searchTransactionNetworkCallbackHandler.onGetCardTransactionsByTransactionTypeFailure(errorMessageString, false);
            }
        });
    }
}
