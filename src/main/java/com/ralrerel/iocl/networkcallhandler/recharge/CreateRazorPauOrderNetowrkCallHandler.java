/*
 * Sends a Razorpay order-creation request built from the caller's JSON and reports the outcome to
 * the ICreateRazorPayOrder listener given at construction. createOrderRazorPay queues the call
 * asynchronously and returns at once. The Retrofit callback then turns the reply into success or
 * failure notifications. Only a body with status code "0" counts as success; other bodies, HTTP
 * errors, exceptions and transport failures become failure calls carrying a message and a flag.
 */
package com.ralrerel.iocl.networkcallhandler.recharge;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge.ICreateRazorPayOrder;
import com.ralrerel.iocl.model.razorpay.CreateOrderRazorpayResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateRazorPauOrderNetowrkCallHandler {
    /**
     * Listener that receives the outcome of every request started through this instance.
     */
    ICreateRazorPayOrder iCreateRazorPayOrder;
    public CreateRazorPauOrderNetowrkCallHandler(ICreateRazorPayOrder iCreateRazorPayOrder)
    {
        this.iCreateRazorPayOrder=iCreateRazorPayOrder;
    }

    /**
     * Returns before any reply arrives. Each call builds a fresh APIInterface from APIClient and
     * passes the JSON unchanged to CreateRazorPayOrder.
     */
    public void createOrderRazorPay(JsonObject jsonObject)
    {
        APIInterface apiInterface= APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<CreateOrderRazorpayResponse> mCall=apiInterface.CreateRazorPayOrder(jsonObject);
        mCall.enqueue(new Callback<CreateOrderRazorpayResponse>() {
            @Override
            public void onResponse(Call<CreateOrderRazorpayResponse> call, Response<CreateOrderRazorpayResponse> response) {

                try
                {
                    if (response.isSuccessful())
                    {
                        // Success needs both a non-null body and status code "0", compared
                        // ignoring case. For example, a body with status "1" fails with the body's
                        // own message, while a null status code throws and is reported through the
                        // catch.
                        if (response.body()!=null&&response.body().getStatusCode().equalsIgnoreCase("0"))
                            iCreateRazorPayOrder.onCreateOrderSuccess(response.body());
                        else
                        {
                            if (response.body()!=null)
                                iCreateRazorPayOrder.onCreateOrderFailure(response.body().getMessage(),false);
                            else
                                iCreateRazorPayOrder.onCreateOrderFailure(response.message(),false);
                        }
                    }
                    else
                    {
                        // Only HTTP 401 sets the flag to true, with an empty message; any other
                        // error code, such as 500, passes the HTTP reason phrase with a false
                        // flag.
                        if (response!=null&&response.code()==401)
                        {
                            iCreateRazorPayOrder.onCreateOrderFailure("",true);
                        }
                        else
                        {
                            iCreateRazorPayOrder.onCreateOrderFailure(response.message(),false);
                        }

                    }
                }
                catch (Exception ex)
                {
                    // Reached when reading the response or a listener callback throws, so the
                    // listener gets the same generic text as a network failure.
                    iCreateRazorPayOrder.onCreateOrderFailure("Failed to connect to server please try !",false);
                }

            }
            @Override
            public void onFailure(Call<CreateOrderRazorpayResponse> call, Throwable t) {
                // Transport failures such as no connection, a timeout or an unparseable reply are
                // logged and reported with the generic message and a false flag.
                Log.e("login","login failure "+t.getMessage());
                iCreateRazorPayOrder.onCreateOrderFailure("Failed to connect to server please try !",false);
            }
        });

    }
}
