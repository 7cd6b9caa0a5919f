/*
 * Groups six card operations that share one callback handler: reading and setting a card's form
 * factor, changing the PIN, delinking, and generating and validating a critical key. Each method
 * queues its own Retrofit call and, on reply, calls a matching pair of success and failure methods
 * on the handler. Because every method owns its own pair of callbacks, several requests can be in
 * flight at once without sharing results. The only shared state is the handler field. The rules
 * for success differ by method: four check a body status of "0", setFormFactor checks only HTTP
 * 200, and the two critical-key calls accept any 2xx.
 */
package com.ralrerel.iocl.networkcallhandler.cards;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.FormFactorCallbackHandler;
import com.ralrerel.iocl.model.Cards.FormFactor;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormFactorNetworkCallHandler {
    /**
     * Shared by all six operations; each one calls only its own pair of methods, such as
     * onChangePINSuccess and onChangePINFailure.
     */
    FormFactorCallbackHandler formFactorCallbackHandler;

    public FormFactorNetworkCallHandler(FormFactorCallbackHandler formFactorCallbackHandler) {
        this.formFactorCallbackHandler = formFactorCallbackHandler;
    }


    public void getFormFactorByCardPan(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<FormFactor> call = apiInterface.getFormFactor(map);
        call.enqueue(new Callback<FormFactor>() {
            @Override
            public void onResponse(Call<FormFactor> call, Response<FormFactor> response) {
                try {
                    // This logs before the success check, so even failed replies are logged, with
                    // a null body for non-2xx replies.
                    Log.e("API hit", "get customer all cards success " + response.body());
                    if (response.isSuccessful()) {
                        // Success needs status "0" in the body. A 200 reply with any other status
                        // goes to failure with the body's message, and a null status code throws
                        // into the catch.
                        if(response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            formFactorCallbackHandler.onGetFormFactorByCardPanSuccess(response.body());

                        } else if(response.body() != null) {
                            formFactorCallbackHandler.onGetFormFactorByCardPanFailure(response.body().getMessage(), false);
                        } else {
                            formFactorCallbackHandler.onGetFormFactorByCardPanFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onGetFormFactorByCardPanFailure("", true);
                    } else {
                        formFactorCallbackHandler.onGetFormFactorByCardPanFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    formFactorCallbackHandler.onGetFormFactorByCardPanFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<FormFactor> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                formFactorCallbackHandler.onGetFormFactorByCardPanFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Sends the PIN-change map and applies the same rules as the form-factor lookup: body status
     * "0" means success, 401 sets the flag, and anything else is a failure with a message.
     */
    public void changePIN(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = apiInterface.changePIN(map);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // If this is 2xx but the status is not "0", for example 200 with status
                        // "1", the handler gets onChangePINFailure with the server's message.
                        if(response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            formFactorCallbackHandler.onChangePINSuccess(response.body());

                        } else if(response.body() != null) {
                            formFactorCallbackHandler.onChangePINFailure(response.body().getMessage(), false);
                        } else {
                            formFactorCallbackHandler.onChangePINFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onChangePINFailure("", true);
                    } else {
                        formFactorCallbackHandler.onChangePINFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    formFactorCallbackHandler.onChangePINFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                formFactorCallbackHandler.onChangePINFailure("Failed to connect to server please try !", false);
            }
        });
    }


    /**
     * Takes a JSON body rather than a map, and judges the result by HTTP code instead of by a
     * status inside the body.
     */
    public void setFormFactor(JsonObject jsonObject){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = apiInterface.setFormFactorApi(jsonObject);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only exactly 200 counts as success here, and the body's status code is
                        // never read. So a 201 with a body goes to failure with the body's
                        // message, and a 204 with no body goes to failure with the HTTP reason
                        // phrase.
                        if(response.body() != null && response.body() != null && response.code() == 200){
                            formFactorCallbackHandler.onSetFormFactorSuccess(response.body());

                        } else if(response.body() != null) {
                            formFactorCallbackHandler.onSetFormFactorFailure(response.body().getMessage(), false);
                        } else {
                            formFactorCallbackHandler.onSetFormFactorFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onSetFormFactorFailure("", true);
                    } else {
                        formFactorCallbackHandler.onSetFormFactorFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    formFactorCallbackHandler.onSetFormFactorFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("login", "onSetFormFactorFailure failure " + t.getMessage());
                formFactorCallbackHandler.onSetFormFactorFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Sends the delink request map; unlike the other map calls here, it tests for a null body only
     * once before reading the status code.
     */
    public void delinkApi(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = apiInterface.delinkApi(map);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Status "0" means delinked. A null status code throws, and the catch
                        // below reports the fixed connection text.
                        if(response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            formFactorCallbackHandler.onDelinkSuccess(response.body());

                        } else if(response.body() != null) {
                            formFactorCallbackHandler.onDelinkFailure(response.body().getMessage(), false);
                        } else {
                            formFactorCallbackHandler.onDelinkFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onDelinkFailure("", true);
                    } else {
                        formFactorCallbackHandler.onDelinkFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    formFactorCallbackHandler.onDelinkFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("login", "delinkApi failure " + t.getMessage());
                formFactorCallbackHandler.onDelinkFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Sends the JSON body to the critical-key generation endpoint; any 2xx reply counts as
     * success.
     */
    public void generateCricicalKey(JsonObject jsonObject){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<ResponseGenerateCriticalKey> call = apiInterface.generateCriticalKey(jsonObject);
        call.enqueue(new Callback<ResponseGenerateCriticalKey>() {
            @Override
            public void onResponse(Call<ResponseGenerateCriticalKey> call, Response<ResponseGenerateCriticalKey> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is passed on without a null check or a status check, so a 2xx
                        // with an empty body reaches the success callback as null.
                        formFactorCallbackHandler.onGenerateCriticalKeySuccess(response.body());
                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onGenerateCriticalKeyFailure("", true);
                    } else {
                        // Non-2xx replies other than 401 send the fixed word "Failed" instead of
                        // the server's reason phrase.
                        formFactorCallbackHandler.onGenerateCriticalKeyFailure("Failed", false);

                    }
                } catch (Exception e) {
                    // This is the only path here that prints a stack trace; the handler still gets
                    // a fixed text.
                    e.printStackTrace();
                    formFactorCallbackHandler.onGenerateCriticalKeyFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<ResponseGenerateCriticalKey> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                formFactorCallbackHandler.onGenerateCriticalKeyFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Mirrors generateCricicalKey for the validation endpoint: any 2xx is success, 401 sets the
     * flag, and other codes give "Failed".
     */
    public void validateCricicalKey(JsonObject jsonObject){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<ResponseValidateCriticalKey> call = apiInterface.validateOTPCriticalKey(jsonObject);
        call.enqueue(new Callback<ResponseValidateCriticalKey>() {
            @Override
            public void onResponse(Call<ResponseValidateCriticalKey> call, Response<ResponseValidateCriticalKey> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body can reach the handler here too, so
                        // onValidateCriticalKeySuccess must cope with null.
                        formFactorCallbackHandler.onValidateCriticalKeySuccess(response.body());
                    } else if(response != null && response.code() == 401) {
                        formFactorCallbackHandler.onValidateCriticalKeyFailure("", true);
                    } else {
                        formFactorCallbackHandler.onValidateCriticalKeyFailure("Failed", false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formFactorCallbackHandler.onValidateCriticalKeyFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<ResponseValidateCriticalKey> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                formFactorCallbackHandler.onValidateCriticalKeyFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
