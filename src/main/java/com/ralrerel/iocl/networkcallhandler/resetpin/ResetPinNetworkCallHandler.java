/*
 * Runs four asynchronous server calls that all report to one ResetPinNetworkCallbackHandler given
 * at construction. resetPIN and resetPINVirtualCard each send only a string map, use identical
 * response handling, and differ just in the endpoint; both report through onResetPinSuccess or
 * onResetPinFailure. generateCricicalKey and validateCricicalKey send JSON and treat any
 * successful HTTP status as success, passing the body on without checking its status code. Nothing
 * in this class orders the calls; any sequence between them is left to the caller.
 */
package com.ralrerel.iocl.networkcallhandler.resetpin;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.resetpin.ResetPinNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPinNetworkCallHandler {
    /**
     * Shared listener for all four operations; each operation uses its own pair of success and
     * failure methods on it.
     */
    ResetPinNetworkCallbackHandler resetPinNetworkCallbackHandler;

    public ResetPinNetworkCallHandler(ResetPinNetworkCallbackHandler resetPinNetworkCallbackHandler) {
        this.resetPinNetworkCallbackHandler=resetPinNetworkCallbackHandler;
    }

    /**
     * The map is the only request input and is passed unchanged to APIInterface.resetPIN. The
     * method returns before the server answers.
     */
    public void resetPIN(Map<String,String> headers)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> mcall=apiInterface.resetPIN(headers);
        mcall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try
                {
                    if (response.isSuccessful())
                    {
                        // Success requires a body whose status code equals "0", ignoring case. For
                        // example, status "5" becomes onResetPinFailure with the body's message,
                        // and an empty body falls back to the HTTP reason phrase.
                        if (response.body()!=null&&response.body()!=null&&
                                response.body().getStatusCode().equalsIgnoreCase("0"))
                        {
                            resetPinNetworkCallbackHandler.onResetPinSuccess(response.body());
                        }
                        else
                        {
                            if (response.body()!=null)
                                resetPinNetworkCallbackHandler.onResetPinFailure(response.body().getMessage(),false);
                            else
                                resetPinNetworkCallbackHandler.onResetPinFailure(response.message(),false);

                        }
                    } else {

                        // HTTP 401 alone produces an empty message with the flag set to true.
                        // Every other non-2xx code sends the reason phrase with false.
                        if(response!=null&&response.code()==401){
                            resetPinNetworkCallbackHandler.onResetPinFailure("",true);
                        }else{

                            resetPinNetworkCallbackHandler.onResetPinFailure(response.message(),false);

                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any exception while handling the reply, including one raised by the
                    // listener's success method, is reported as the generic connection failure.
                    resetPinNetworkCallbackHandler.onResetPinFailure("Failed to connect to server please try !",false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // No HTTP response exists here, so the throwable's message is logged and the same
                // generic failure text is sent with a false flag.
                Log.e("login","unblockCard"+t.getMessage());
                resetPinNetworkCallbackHandler.onResetPinFailure("Failed to connect to server please try !",false);

            }
        });
    }

    /**
     * Same flow and outcome mapping as resetPIN, against the resetPINVirtualCard endpoint. A
     * change to response handling has to be made in both methods to keep them consistent.
     */
    public void resetPINVirtualCard(Map<String,String> headers)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> mcall=apiInterface.resetPINVirtualCard(headers);
        mcall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try
                {
                    if (response.isSuccessful())
                    {
                        if (response.body()!=null&&response.body()!=null&&
                                response.body().getStatusCode().equalsIgnoreCase("0"))
                        {
                            resetPinNetworkCallbackHandler.onResetPinSuccess(response.body());
                        }
                        else
                        {
                            if (response.body()!=null)
                                resetPinNetworkCallbackHandler.onResetPinFailure(response.body().getMessage(),false);
                            else
                                resetPinNetworkCallbackHandler.onResetPinFailure(response.message(),false);

                        }
                    } else {

                        if(response!=null&&response.code()==401){
                            resetPinNetworkCallbackHandler.onResetPinFailure("",true);
                        }else{

                            resetPinNetworkCallbackHandler.onResetPinFailure(response.message(),false);

                        }
                    }
                }
                catch (Exception ex)
                {
                    resetPinNetworkCallbackHandler.onResetPinFailure("Failed to connect to server please try !",false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("login","unblockCard"+t.getMessage());
                resetPinNetworkCallbackHandler.onResetPinFailure("Failed to connect to server please try !",false);

            }
        });
    }


    /**
     * Sends the JSON to the generateCriticalKey endpoint; results go to
     * onGenerateCriticalKeySuccess or onGenerateCriticalKeyFailure.
     */
    public void generateCricicalKey(JsonObject jsonObject)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<ResponseGenerateCriticalKey> mCall=apiInterface.generateCriticalKey(jsonObject);
        mCall.enqueue(new Callback<ResponseGenerateCriticalKey>() {
            @Override
            public void onResponse(Call<ResponseGenerateCriticalKey> call, Response<ResponseGenerateCriticalKey> response) {
                try
                {
                    // Unlike the PIN reset methods, any 2xx status counts as success. The body is
                    // forwarded whatever its contents, and it can be null for an empty reply, so
                    // the listener must inspect it.
                    if (response.isSuccessful())
                    {

                            resetPinNetworkCallbackHandler.onGenerateCriticalKeySuccess(response.body());
                    }
                    else
                    {
                        if (response!=null&&response.code()==401)
                        {
                            resetPinNetworkCallbackHandler.onGenerateCriticalKeyFailure("",true);
                        }
                        else
                        {
                            // Non-401 HTTP errors report the fixed text "Failed" rather than the
                            // server's reason phrase. For example, a 500 reply yields "Failed"
                            // with a false flag.
                            resetPinNetworkCallbackHandler.onGenerateCriticalKeyFailure("Failed",false);
                        }
                    }
                }
                catch (Exception ex)
                {
                    // The stack trace is printed before the generic message is sent, so the
                    // exception detail stays visible in the log.
                    ex.printStackTrace();
                    resetPinNetworkCallbackHandler.onGenerateCriticalKeyFailure("Failed to connect to server please try !",false);
                }

            }

            @Override
            public void onFailure(Call<ResponseGenerateCriticalKey> call, Throwable t) {
                Log.e("login","login failure "+t.getMessage());
                resetPinNetworkCallbackHandler.onGenerateCriticalKeyFailure("Failed to connect to server please try !",false);
            }
        });

    }


    /**
     * Sends the JSON to validateOTPCriticalKey and reports through the validate pair of listener
     * methods, using the same mapping as generateCricicalKey.
     */
    public void validateCricicalKey(JsonObject jsonObject)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<ResponseValidateCriticalKey> mCall=apiInterface.validateOTPCriticalKey(jsonObject);
        mCall.enqueue(new Callback<ResponseValidateCriticalKey>() {
            @Override
            public void onResponse(Call<ResponseValidateCriticalKey> call, Response<ResponseValidateCriticalKey> response) {
                try
                {
                    // Every 2xx reply goes straight to the success callback with the raw body; any
                    // status code inside it is left for the listener to judge.
                    if (response.isSuccessful())
                    {

                        resetPinNetworkCallbackHandler.onValidateCriticalKeySuccess(response.body());
                    }
                    else
                    {
                        // A 401 yields an empty message with the flag true; other HTTP errors
                        // yield "Failed" with the flag false.
                        if (response!=null&&response.code()==401)
                        {
                            resetPinNetworkCallbackHandler.onValidateCriticalKeyFailure("",true);
                        }
                        else
                        {
                            resetPinNetworkCallbackHandler.onValidateCriticalKeyFailure("Failed",false);
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    resetPinNetworkCallbackHandler.onValidateCriticalKeyFailure("Failed to connect to server please try !",false);
                }

            }

            @Override
            public void onFailure(Call<ResponseValidateCriticalKey> call, Throwable t) {
                // Network-level failures are logged and then reported as the generic connection
                // failure with the flag false.
                Log.e("login","login failure "+t.getMessage());
                resetPinNetworkCallbackHandler.onValidateCriticalKeyFailure("Failed to connect to server please try !",false);
            }
        });

    }
}
