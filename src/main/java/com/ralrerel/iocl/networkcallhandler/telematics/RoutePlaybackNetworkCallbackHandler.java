/*
 * Requests route playback data for four caller-supplied strings from the client keyed "psl" and
 * reports the result asynchronously to the listener given in the constructor. A 200 reply whose
 * body has no code is treated as playback data. A body code of 304, and every other outcome,
 * becomes a failure report.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.RoutePlaybackCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.Routeplayback;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoutePlaybackNetworkCallbackHandler {

    private RoutePlaybackCallbackHandler listner;

    public RoutePlaybackNetworkCallbackHandler(RoutePlaybackCallbackHandler listner) {
        this.listner = listner;
    }

    public void routePlayBackAPi(String first,String second,String third, String fourth) {
        APIInterface apiService = APIClient.getClient("psl").create(APIInterface.class);
        Call<Routeplayback> call = apiService.hitRouteReplay(first,second,third,fourth);
        call.enqueue(new Callback<Routeplayback>() {
            @Override
            public void onResponse(Call<Routeplayback> call, Response<Routeplayback> response) {
                try {
                    if (response.isSuccessful()) {
                        // isSuccessful already guarantees a 2xx code, and this narrows it to
                        // exactly 200. A 2xx reply with a null body throws on getCode here and is
                        // reported by the catch as a connection failure.
                        if (response != null && response.code() == 200 && response.body().getCode() == null) {
                            listner.onRoutePlaybackSuccess(response.body());
                        } else if (response.body() != null && response.body().getCode() == 304) {
                            // 304 is the one failure sent with an empty message and the flag true;
                            // every other failure passes false.
                            listner.onRoutePlaybackFailure("", true);
                        } else {
                            listner.onRoutePlaybackFailure("Failed", false);
                        }
                    } else {
                        listner.onRoutePlaybackFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onRoutePlaybackFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<Routeplayback> call, Throwable t) {
                LogUtils.errorLog("route playback failure ", t.getMessage());
                listner.onRoutePlaybackFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
