/*
 * Requests vehicle and driver performance figures from a REST backend through Retrofit and reports
 * each result to a callback handler. Every public method builds an APIInterface from
 * APIClient.getClient("asl"), queues one call asynchronously and returns at once. The reply is
 * then judged in onResponse by the HTTP status, the body's own code field, and a 304 body code
 * that carries a server message. singleVehicleDetailsApi reports to the single-vehicle handler and
 * every other method to the common performance-summary handler, so the constructor used decides
 * which requests can report their results.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.performancesummary;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary.PerformanceSummaryCommonCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.singlevehicledetails.SingleVehicleDetailsCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryMonthsResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTodayResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryYesterdayResponse;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerformanceSummaryNetworkCallhandler {

   /**
    * Target for every result except the single-vehicle details; left null by the constructor that
    * takes only the single-vehicle handler.
    */
   private PerformanceSummaryCommonCallbackHandler performanceSummaryCommonCallbackHandler;
    /**
     * Target for singleVehicleDetailsApi results only; left null by the constructor that takes
     * only the common handler.
     */
    private SingleVehicleDetailsCallbackHandler singleVehicleDetailsCallbackHandler;

    /**
     * Use when only the today, yesterday, months, trip and driving-statistics requests will be
     * made.
     */
    public PerformanceSummaryNetworkCallhandler(PerformanceSummaryCommonCallbackHandler performanceSummaryCommonCallbackHandler) {
        this.performanceSummaryCommonCallbackHandler = performanceSummaryCommonCallbackHandler;
    }

    /**
     * Sets both handlers, so every request method of this class has somewhere to report its
     * result.
     */
    public PerformanceSummaryNetworkCallhandler(SingleVehicleDetailsCallbackHandler singleVehicleDetailsCallbackHandler, PerformanceSummaryCommonCallbackHandler performanceSummaryCommonCallbackHandler) {
        this.singleVehicleDetailsCallbackHandler = singleVehicleDetailsCallbackHandler;
        this.performanceSummaryCommonCallbackHandler = performanceSummaryCommonCallbackHandler;
    }



    /**
     * Use when only singleVehicleDetailsApi will be called.
     */
    public PerformanceSummaryNetworkCallhandler(SingleVehicleDetailsCallbackHandler singleVehicleDetailsCallbackHandler) {
        this.singleVehicleDetailsCallbackHandler = singleVehicleDetailsCallbackHandler;
    }



    /**
     * Asks for today's summary for the given vehicle and driver between startTime and endTime,
     * with Token as the last argument; success hands over only the today part of the body.
     */
    public  void  todayApi(String vehicleId, String driverId, String startTime,String endTime,String Token){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<PerformanceSummaryTodayResponse> call = apiInterface.todayApi(vehicleId , driverId , startTime,endTime,Token);
        call.enqueue(new Callback<PerformanceSummaryTodayResponse>() {
            @Override
            public void onResponse(Call<PerformanceSummaryTodayResponse> call, Response<PerformanceSummaryTodayResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success needs all three: a body, HTTP 200 and no code inside the body,
                        // so a body code counts as an error even on HTTP 200. Example: HTTP 200
                        // with body code 304 fails this test and takes the next branch, while HTTP
                        // 200 with body code 500 reaches the final else and reports "Failed".
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {

                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummmarySuccessToday(response.body().getToday());
                        } else if (response.body().getCode() == 304) {

                            // Code 304 is the only case that forwards the server's own message,
                            // and the only one flagged true.
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure(response.body().getMsg(), true);
                        } else {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);
                        }
                    } else {
                        // Any HTTP status outside the 2xx range ends here with the plain "Failed"
                        // message.
                        performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);


                    }
                } catch (Exception e) {
                    // Any exception while reading the reply lands here. This includes a null body,
                    // because the 304 test then calls getCode on it. The handler then gets the
                    // connection message instead of "Failed".
                    performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<PerformanceSummaryTodayResponse> call, Throwable t) {
                // Reached when no usable HTTP reply came back, such as on a network error; the
                // throwable's message is logged and then dropped.
                LogUtils.errorLog("todayApi failure ", t.getMessage());
                performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);

            }
        });

    }


    /**
     * Same flow as todayApi through apiInterface.yesterdayApi; success passes only the yesterday
     * part of the body.
     */
    public  void  yesterdayApi(String vehicleId, String driverId, String startTime,String endTime,String Token){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<PerformanceSummaryYesterdayResponse> call = apiInterface.yesterdayApi(vehicleId , driverId , startTime,endTime,Token);
        call.enqueue(new Callback<PerformanceSummaryYesterdayResponse>() {
            @Override
            public void onResponse(Call<PerformanceSummaryYesterdayResponse> call, Response<PerformanceSummaryYesterdayResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummmarySuccessYesterday(response.body().getYesterday());
                        } else if (response.body().getCode() == 304) {

                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure(response.body().getMsg(), true);
                        } else {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);
                        }
                    } else {
                        performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);


                    }
                } catch (Exception e) {
                    performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<PerformanceSummaryYesterdayResponse> call, Throwable t) {
                LogUtils.errorLog("yesterdayApi failure ", t.getMessage());
                performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);

            }
        });

    }



    /**
     * Same flow through apiInterface.monthApi; success passes the body's getMonth result to the
     * months callback.
     */
    public  void  monthsApi(String vehicleId, String driverId, String startTime,String endTime,String Token){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<PerformanceSummaryMonthsResponse> call = apiInterface.monthApi(vehicleId , driverId , startTime,endTime,Token);
        call.enqueue(new Callback<PerformanceSummaryMonthsResponse>() {
            @Override
            public void onResponse(Call<PerformanceSummaryMonthsResponse> call, Response<PerformanceSummaryMonthsResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummmarySuccessMonths(response.body().getMonth());
                        } else if (response.body().getCode() == 304) {

                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure(response.body().getMsg(), true);
                        } else {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);
                        }
                    } else {
                        performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);


                    }
                } catch (Exception e) {
                    performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<PerformanceSummaryMonthsResponse> call, Throwable t) {
                LogUtils.errorLog("monthsApi failure ", t.getMessage());
                performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);

            }
        });

    }


    /**
     * Takes no time range or token. op is turned into its decimal string before being sent, so 3
     * goes out as "3".
     */
    public  void  tripApi(String vehicleId, String driverId, int op){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<PerformanceSummaryTripResponse> call = apiInterface.tripApi(vehicleId , driverId ,String.valueOf(op));
        call.enqueue(new Callback<PerformanceSummaryTripResponse>() {
            @Override
            public void onResponse(Call<PerformanceSummaryTripResponse> call, Response<PerformanceSummaryTripResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {
                            // Unlike the dated summaries, the whole trip body is passed on rather
                            // than one part of it.
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummmarySuccessTrip(response.body());
                        } else if (response.body().getCode() == 304) {

                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure(response.body().getMsg(), true);
                        } else {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);
                        }
                    } else {
                        performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed", false);


                    }
                } catch (Exception e) {
                    performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<PerformanceSummaryTripResponse> call, Throwable t) {
                LogUtils.errorLog("tripApi failure ", t.getMessage());
                performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);

            }
        });

    }


    /**
     * Fetches one vehicle's details with a token and reports to the single-vehicle handler. Every
     * failure, including 304, goes to onSingleGetMonthFailure.
     */
    public  void  singleVehicleDetailsApi(String vehicleId, String Token){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<SingleVehicleDetailsResponse> call = apiInterface.singleVehicleDetailsApi(vehicleId ,Token);
        call.enqueue(new Callback<SingleVehicleDetailsResponse>() {
            @Override
            public void onResponse(Call<SingleVehicleDetailsResponse> call, Response<SingleVehicleDetailsResponse> response) {
                try {

                    if (response.isSuccessful()) {
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {

                            // The whole response body is passed on, not a part of it.
                            singleVehicleDetailsCallbackHandler.onSingleVehicleDetailsSuccess(response.body());
                        } else if (response.body().getCode() == 304) {
                            singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure(response.body().getMsg(), true);
                        } else if (response.body().getCode() == 301) {
                            // Code 301 gets exactly the same result as any other unlisted code;
                            // only 304 differs.
                            singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure("Failed",false);
                        } else {
                            singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure("Failed",false);
                        }
                    } else {
                        singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure("Failed",false);
                    }
                }
               catch (Exception e) {
                // Same catch rule as the other requests: a null body or any thrown error yields
                // the connection message with false.
                singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure("Failed to connect to server please try !", false);
               }
               }

            @Override
            public void onFailure(Call<SingleVehicleDetailsResponse> call, Throwable t) {
                LogUtils.errorLog("singleVehicleDetailsApi failure ", t.getMessage());
                singleVehicleDetailsCallbackHandler.onSingleGetMonthFailure("Failed to connect to server please try !", false);

            }
        });

    }


    /**
     * Takes start and end dates but no token, unlike the other dated requests; the whole body goes
     * to the driving-statistics success callback.
     */
    public  void  drivingStatisticsApi(String vehicle_id, String driver_id, String start_date,String end_date){
        APIInterface apiInterface = APIClient.getClient("asl").create(APIInterface.class);
        Call<PerformanceSummaryDrivingStatistics> call = apiInterface.drivingStatisticsAPI(vehicle_id , driver_id , start_date,end_date);
        call.enqueue(new Callback<PerformanceSummaryDrivingStatistics>() {
            @Override
            public void onResponse(Call<PerformanceSummaryDrivingStatistics> call, Response<PerformanceSummaryDrivingStatistics> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.code() == 200 && response.body().getCode() ==null) {

                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummmaryDrivingStatisticsSuccess(response.body());
                        } else if (response.body().getCode() == 304) {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure(response.body().getMsg(), true);
                        } else if (response.body().getCode() == 303) {
                            // Code 303 ends the same way as the final else, with "Failed" and
                            // false.
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed",false);
                        } else {
                            performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed",false);
                        }
                    } else {
                        performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed",false);
                    }
                }
                catch (Exception e) {
                    performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
                }
                }

            @Override
            public void onFailure(Call<PerformanceSummaryDrivingStatistics> call, Throwable t) {
                // Logs under this request's own label before reporting the generic failure to the
                // common handler.
                LogUtils.errorLog("drivingStatisticsApi failure ", t.getMessage());
                performanceSummaryCommonCallbackHandler.onGetPerformanceSummaryFailure("Failed to connect to server please try !", false);
            }
        });

    }

}
