/*
 * Asks the server for the state of a Razorpay order through the GetCCMSRechargeDetails endpoint
 * and hands the result to the IFetchOrderStatus listener supplied at construction.
 * fetchOrderRazorPay only queues the request; the result arrives later in the Retrofit callback.
 * Status code "0" in the body means success; every other outcome is reported as a failure with a
 * message and a flag that is true only for HTTP 401.
 */
package com.ralrerel.iocl.networkcallhandler.recharge;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge.IFetchOrderStatus;
import com.ralrerel.iocl.model.razorpay.FetchOrderStatusResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchOrderNetowrkCallHandler {
    /**
     * Listener that receives each fetch result from this instance.
     */
    IFetchOrderStatus iFetchOrderStatus;
    public FetchOrderNetowrkCallHandler(IFetchOrderStatus iFetchOrderStatus)
    {
        this.iFetchOrderStatus=iFetchOrderStatus;
    }

    /**
     * Non-blocking: the JSON object is forwarded unchanged, and any number of calls may be in
     * flight at once, all reporting to the same listener.
     */
    public void fetchOrderRazorPay(JsonObject jsonObject)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<FetchOrderStatusResponse> mCall=apiInterface.GetCCMSRechargeDetails(jsonObject);
        mCall.enqueue(new Callback<FetchOrderStatusResponse>() {
            @Override
            public void onResponse(Call<FetchOrderStatusResponse> call, Response<FetchOrderStatusResponse> response) {

                try
                {
                    if (response.isSuccessful())
                    {
                        // The body must exist and carry status "0", ignoring case. For example,
                        // status "2" yields onFetchOrderFailure with the server's message, and a
                        // successful HTTP reply with no body uses the HTTP reason phrase instead.
                        if (response.body()!=null&&response.body().getStatusCode().equalsIgnoreCase("0"))
                            iFetchOrderStatus.onFetchOrderSuccess(response.body());
                        else
                        {
                            if (response.body()!=null)
                                iFetchOrderStatus.onFetchOrderFailure(response.body().getMessage(),false);
                            else
                                iFetchOrderStatus.onFetchOrderFailure(response.message(),false);
                        }
                    }
                    else
                    {
                        // HTTP 401 is reported with an empty message and a true flag, so the
                        // listener can single it out. Other codes, such as 404, carry the reason
                        // phrase.
                        if (response.code()==401)
                        {
                            iFetchOrderStatus.onFetchOrderFailure("",true);
                        }
                        else
                        {
                            iFetchOrderStatus.onFetchOrderFailure(response.message(),false);
                        }

                    }
                }
                catch (Exception ex)
                {
                    // Catches exceptions while reading the reply, including one thrown by a null
                    // status code or by the listener itself, and reports the generic text.
                    iFetchOrderStatus.onFetchOrderFailure("Failed to connect to server please try !",false);
                }

            }
            @Override
            public void onFailure(Call<FetchOrderStatusResponse> call, Throwable t) {
                // Covers failures where no HTTP response was produced; the throwable's message is
                // logged, then the generic failure text is sent.
                Log.e("login","login failure "+t.getMessage());
                iFetchOrderStatus.onFetchOrderFailure("Failed to connect to server please try !",false);
            }
        });

    }
}
