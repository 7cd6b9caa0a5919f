/*
 * Sends a token to the telematics validation endpoint asynchronously and reports the result to the
 * listener given at construction. validateToken builds the request and enqueues it. The Retrofit
 * callback then maps the reply onto onValidateTokenSuccess or onValidateTokenFailure. A body with
 * no code counts as success. Selected error codes reach the listener as text, and everything else
 * becomes "Failed".
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.Constant;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateTokenNetworkCallbackHandler {

    /**
     * Every outcome goes to this listener. It is set once in the constructor and read inside the
     * Retrofit callbacks, so a null listener makes each callback throw.
     */
    private ValidateTokenCallbackHandler listner;

    public ValidateTokenNetworkCallbackHandler(ValidateTokenCallbackHandler listner) {
        this.listner = listner;
    }

    public void validateToken(String token) {

        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);

        // The token travels as the only map entry, under the key "token". A null token is still
        // put into the map.
        HashMap<String, String> ss = new HashMap<>();
        ss.put("token", token);

        Call<InvalidateTokenModel> call = apiInterface.validateTelematicsToken((ss));
        call.enqueue(new Callback<InvalidateTokenModel>() {
            @Override
            public void onResponse(Call<InvalidateTokenModel> call, Response<InvalidateTokenModel> response) {

                try {

                    if (response.isSuccessful()) {

                        // The body is dereferenced here, before the null check below. A null body
                        // therefore throws and ends in the catch, which reports "Failed".
                        Log.e("login","InvalidateTokenModel success "+response.body().toString());

                        // Success means a body whose code is null. Any non-null code marks an
                        // error, even when the HTTP status is 2xx.
                        if (response.body()!=null&&response.body().getCode()==null){

                            listner.onValidateTokenSuccess(response.body());

                        }else {

                            if (response.body().getCode()==502){

                                // A body code of 502 maps to the same constant as an HTTP 502
                                // status further down.
                                listner.onValidateTokenFailure(Constant.BAD_REQUEST_ERROR);

                            }else if (response.body().getCode()==715||response.body().getCode()==304){

                                // Codes 715 and 304 are passed on as their decimal text, for
                                // example "715", so the listener can tell them apart.
                                listner.onValidateTokenFailure(String.valueOf(response.body().getCode()));

                            }else {

                                listner.onValidateTokenFailure("Failed");

                            }

                        }



                    } else {

                        // For a non-2xx HTTP status, only 502 gets its own result. Any error body
                        // is ignored.
                        if (response.code()==502){

                            listner.onValidateTokenFailure(Constant.BAD_REQUEST_ERROR);

                        }else {

                            listner.onValidateTokenFailure("Failed");

                        }

                    }

                }catch (Exception e){

                    // Any exception raised while reading the body, including one thrown by the
                    // listener call itself, is reported as "Failed".
                    listner.onValidateTokenFailure("Failed");
                }

            }

            @Override
            public void onFailure(Call<InvalidateTokenModel> call, Throwable t) {

                // Network errors and requests that could not be made give the same "Failed" text
                // as the other errors.
                listner.onValidateTokenFailure("Failed");


            }
        });



    }
}
