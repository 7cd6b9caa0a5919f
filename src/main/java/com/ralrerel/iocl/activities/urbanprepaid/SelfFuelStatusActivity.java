/*
 * Shows the state of a self-fueling order. onCreate picks an initial image and message from the
 * "code" intent extra, then starts a loader whose worker thread sends a SOAP request for pump "2"
 * to a station service. extractDataFromXmlResponse reads TransactionData.Amount from the reply. On
 * the UI thread, that value chooses the status image and is shown as the amount text. The loader's
 * list result is not used by the callbacks; all view changes happen inside
 * extractDataFromXmlResponse. The preset button and the toolbar home button both return to
 * DashBoardUrbanPrePaidActivity with CLEAR_TOP.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.utils.TransactionStatusEnvelope;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;

public class SelfFuelStatusActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<String>> {

    @BindView(R.id.iv_status)
    AppCompatImageView statusImage;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_progress_msg)
    TextView  orderProgressMsg;
    @BindView(R.id.txtparkedOn)
    TextView  parkedOn;
    @BindView(R.id.txtproduct)
    TextView  product;
    @BindView(R.id.txtQuantiy)
    TextView  quantity;
    @BindView(R.id.txtRspValue)
    TextView  RspValue;
    @BindView(R.id.txtamount)
    TextView  txtAmount;
    @BindView(R.id.txtrequestes)
    TextView  txtRequested;
    @BindView(R.id.btnPreset)
    AppCompatButton btnPreset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Neither this class nor its binding sets this field, so it stays 0 and setupToolbar writes
     * color=0 into the title markup.
     */
    int action_bar_title_color;
    private String NAMESPACE = "http://orpak.com/SiteOmatServices";
    private String METHOD_NAME = "SOTPGetTransactionStatus";
    /**
     * Computed once from the two fields above when the object is constructed.
     */
    private String SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;
    /**
     * Passed through APIClient.serverUrl when the transport is built.
     */
    private String URL = "https://203.0.113.10/SiteOmatServices/SiteOmatServices.asmx";
    ActionBar actionBar;
    /**
     * Loader id used with initLoader.
     */
    private int LOADER_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_fuel_status);
        ButterKnife.bind(this);
        setupToolbar("COCO, Hitech City");
        // "1".equals(...) handles null: a missing extra takes the else branch and shows the
        // fueling state.
        if ("1".equals(getIntent().getStringExtra("code"))){
            statusImage.setImageDrawable(
                    getResources().getDrawable
                            (R.drawable.dispenser_use));
            orderStatus.setText("Dispenser is in use");
            orderProgressMsg.setText("Please wait for your turn");
        }
        else{
            statusImage.setImageDrawable(
                    getResources().getDrawable
                            (R.drawable.fueling));
            orderStatus.setText("Fueling");
            orderProgressMsg.setText("Fueling your tank do not move");
        }


        btnPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelfFuelStatusActivity.this, DashBoardUrbanPrePaidActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // forceLoad starts loadInBackground right away; the onStartLoading override only calls
        // super and would not start a load by itself. When the activity is recreated, initLoader
        // returns the existing loader and forceLoad runs the request again.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this).forceLoad();
    }


    @Override
    public Loader<List<String>> onCreateLoader(int id, Bundle args) {

        return  new AsyncTaskLoader<List<String>>(this) {
            @Override
            protected void onStartLoading() {
                super.onStartLoading();
            }
            @Override
            public List<String> loadInBackground() {
                // A trust manager that does not validate certificate chains; the SSL context below
                // does not use it.
                TrustManager[] trustAllCerts = new TrustManager[]{
                        new X509TrustManager() {
                            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                                return null;
                            }

                            public void checkClientTrusted(X509Certificate[] certs, String authType) {
                            }

                            public void checkServerTrusted(X509Certificate[] certs, String authType) {
                            }
                        }
                };


                // Sets the hostname verifier for every later HttpsURLConnection in the process. It
                // delegates to OkHttp's verifier, which matches the host against the names in the
                // certificate.
                HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {

                        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                    }
                });

                // With no trust managers given, the platform's default ones check the server's chain
                SSLContext sc = null;
                try {
                    sc = SSLContext.getInstance("SSL");
                    sc.init(null, null, new SecureRandom());
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    e.printStackTrace();
                }

                // Replaces the default socket factory for every later HttpsURLConnection in the
                // process. If creating the context failed above, sc is still null and this line
                // throws before any request is sent.
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

                // The request carries a single property, pump, fixed to "2".
                SoapObject request_Object = new SoapObject(NAMESPACE, METHOD_NAME);
                request_Object.addProperty("pump", "2");
                TransactionStatusEnvelope envelope = new TransactionStatusEnvelope(SoapEnvelope.VER12);
                // dotNet switches ksoap2 to the message style that .NET web services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request_Object);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(APIClient.serverUrl(URL));
                try {
                    // call blocks this worker thread until the reply arrives. Any exception,
                    // including one thrown while parsing the reply, is printed and logged with
                    // whatever bodyIn held, and the method returns null.
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    return extractDataFromXmlResponse(envelope);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.i("dsdsdsdsd",String.valueOf(envelope.bodyIn));
                }

                return null;
            }
        };
    }

    private List<String> extractDataFromXmlResponse(TransactionStatusEnvelope envelope) {
        List<String> list = new ArrayList<>();
        // A null bodyIn skips all view updates and returns the empty list. A reply of another type
        // makes the cast throw, which ends in the catch in loadInBackground.
        SoapObject response = (SoapObject) envelope.bodyIn;
        if (response != null) {
            // Expects the first child of the body to hold a TransactionData element with an Amount
            // property; a missing name makes getProperty throw.
            SoapObject smDetails = (SoapObject) response.getProperty(0);
            SoapObject transactionData = (SoapObject) smDetails.getProperty("TransactionData");
            Log.e("TAG", "extractDataFromXmlResponse:"+transactionData.getProperty("Amount").toString() );



            // Kept as an effectively final local so the lambda below can read it.
            String amount= transactionData.getProperty("Amount").toString();

            // Views are set on the main thread; this runs on the loader's worker thread.
            runOnUiThread(() -> {
            // "2" and "5" show the fueling image; "0", "1", "3", "4" and "7" show dispenser_use.
            // Any other value, for example "6", leaves the image onCreate set.
            if (amount.equals("0"))
            {
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.dispenser_use));
            }
            else if(amount.equals("1")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.dispenser_use));
            }
            else if(amount.equals("2")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.fueling));
            }
            else if(amount.equals("3")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.dispenser_use));

            }
            else if(amount.equals("4")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.dispenser_use));
            }
            else if(amount.equals("5")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.fueling));
            }
            else if(amount.equals("7")){
                statusImage.setImageDrawable(
                        getResources().getDrawable
                                (R.drawable.dispenser_use));
            }


            // Reads Amount again, so the amount text shows the same value that chose the image.
            String PTOOrderStatus= transactionData.getProperty("Amount").toString();
            txtAmount.setText(PTOOrderStatus);
            });



        }
        // Nothing is added to the list, so onLoadFinished receives either this empty list or null
        // after a failure.
        return list;
    }



    /**
     * Left empty because the views are already updated from the worker thread through
     * runOnUiThread.
     */
    @Override
    public void onLoadFinished(Loader<List<String>> loader, List<String> data) {

    }

    @Override
    public void onLoaderReset(Loader<List<String>> loader) {

    }


    private void setupToolbar(String data) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        try {
            // Requires the toolbar's first child to be its title TextView. The size is set before
            // the font lookup, so it still applies when a missing font resource is swallowed.
            TextView titleTextView = (TextView) toolbar.getChildAt(0);
            titleTextView.setTextSize(17);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                titleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }

        try {
            // data is inserted as markup, so characters such as < in the title are parsed rather
            // than shown.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + data + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onBackPressed() {
        // System back returns to the previous activity, while the home button clears back to the
        // dashboard.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {

        switch ( item.getItemId() ) {

            // Every item selection returns true, so no item reaches the superclass handler.
            case android.R.id.home:
                Intent intent = new Intent(this, DashBoardUrbanPrePaidActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

        }

        return true;
    }




}
