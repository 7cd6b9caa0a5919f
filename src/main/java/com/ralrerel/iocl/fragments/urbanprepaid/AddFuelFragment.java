/*
 * Drives the self-fuelling preset screen: it loads the outlet's pumps and product prices, lets the
 * user pick a product and enter an amount or quantity, and then asks for an MPIN. onViewCreated
 * sends the merchant-info request, and onGetMerchantInfoSuccess fills two index-aligned lists that
 * back the product RecyclerView and onSelect. After the MPIN dialog returns "ok", a loader queries
 * the selected pump's transaction status over SOAP on a worker thread. Depending on that status,
 * it either opens the status screen or sends the CCMS authorisation request built from totalAmount
 * and the selected pump, nozzle and product.
 */
package com.ralrerel.iocl.fragments.urbanprepaid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.dialog.MPinDialogActivity;
import com.ralrerel.iocl.activities.urbanprepaid.SelfFuelStatusActivity;
import com.ralrerel.iocl.activities.urbanprepaid.SelfFuelingActivity;
import com.ralrerel.iocl.adapter.urbanprepaid.ProductListUrbanPrepaidAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.CCMSAuthRequestCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.GetMerchantInfoCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseCCMSAuthTransaction;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.ProductNozzleDetailsItem;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.PumpDetailsItem;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.ResponseGetMerchantInfoUrbanPrepaidResponse;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.RspDetailsItem;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.CCMSAuthNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.GetMerchantInfotNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.TransactionStatusEnvelope;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.SAXException;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * A single fragment receives every result of the flow: merchant-info and CCMS-auth network
 * callbacks, product-row selection from the adapter, the MPIN activity result and the SOAP status
 * loader, so most state moves between steps through instance fields.
 */
public class AddFuelFragment extends Fragment implements GetMerchantInfoCallbackHandler, CCMSAuthRequestCallbackHandler, ProductListUrbanPrepaidAdapter.OnViewClickListener, LoaderManager.LoaderCallbacks<List<String>> {

    @BindView(R.id.btnPreset)
    Button btnPreset;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    @BindView(R.id.rgPresetBy)
    RadioGroup rgPresetBy;

    @BindView(R.id.rgParkingOpt)
    RadioGroup rgParkingOpt;

    @BindView(R.id.txtInputAmount)
    TextInputLayout txtInputAmount;

    @BindView(R.id.txtAmount)
    AppCompatEditText txtAmount;
    @BindView(R.id.txtQty)
    AppCompatEditText txtQty;
    @BindView(R.id.linearLayoutAmount)
    LinearLayout linearLayoutAmount;
    @BindView(R.id.TILQty)
    TextInputLayout TILQtyl;
    @BindView(R.id.txtQuantiy)
    TextView txtQuantiy;
    @BindView(R.id.txtRspValue)
    TextView txtRspValue;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;

    @BindView(R.id.rb_amount)
    RadioButton rb_amount;

    @BindView(R.id.lineQty)
    View lineLQty;
    @BindView(R.id.linLQty)
    LinearLayout linLQty;

    /**
     * These hold the currently checked button of each radio group; the group listeners set up in
     * onViewCreated keep the first two in step with the user's choice.
     */
    RadioButton checkedRadioButtonParkingSide;
    RadioButton checkedRadioButtonPresetBy;
    RadioButton checkedRadioButtonProductType;

    /**
     * RoCode, MerchantCode and MerchantLocation are filled from the merchant-info response, while
     * nozzleNumber, pumpNumer and productCode are set only in onSelect and then read by both the
     * SOAP status query and the auth request.
     */
    String RoCode, MerchantCode, MerchantLocation, nozzleNumber, pumpNumer, productCode;
    private boolean isBusy = false;
    private boolean stop = false;
    private Handler handler = new Handler();

    Context mContext;
    PreferenceManager preferenceManager;
    WPProgressDialog mProgressDialog;
    CCMSAuthNetworkCallHandlerUrbanPrepaid ccmsAuthNetworkCallHandlerUrbanPrepaid;
    GetMerchantInfotNetworkCallHandlerUrbanPrepaid getMerchantInfotNetworkCallHandlerUrbanPrepaid;
    ProductListUrbanPrepaidAdapter productListUrbanPrepaidAdapter;
    /**
     * A tag for logging.
     */
    public static final String TAG = "CCMSRecharge";
    /**
     * Input string
     */
    private String inputString = "";
    /**
     * Request code passed to startActivityForResult for the MPIN dialog; onActivityResult acts
     * only when the returned code matches it.
     */
    private final int CODE_RESET_PIN = 603;
    private String encryptedText;
    String formattedString = "XXXXX.YY";
    private String from = "";
    /**
     * Decides whether the OK button in showStatusMessage also finishes the host activity.
     */
    private boolean loyaltyRedeemptionSuccess = false;
    final int delay = 1000; // 1000 milliseconds
    /**
     * The two lists below are filled together in onGetMerchantInfoSuccess, so index i of one
     * always pairs with index i of the other; onSelect relies on this to turn an adapter position
     * into pump and nozzle ids.
     */
    ArrayList<RspDetailsItem> rspDetailsItemArrayList = new ArrayList<>();
    ArrayList<ProductNozzleDetailsItem> productNozzleDetailsItems = new ArrayList<>();

    private String NAMESPACE = "http://orpak.com/SiteOmatServices";
    private String METHOD_NAME = "SOTPGetTransactionStatus";
    private String SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;
    private String URL = "https://203.0.113.10/SiteOmatServices/SiteOmatServices.asmx";
    private int LOADER_ID=1;
    /**
     * Unit price taken from the first RSP entry of the merchant response; it stays 0 until that
     * response arrives, and both text watchers divide or multiply by it.
     */
    private double rspPrice ;

    public static AddFuelFragment newInstance(Context context) {
        return new AddFuelFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the application's analytics each time the fragment becomes
        // visible.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.redeem_ccms_recharge));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.add_fuel_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // The activity is kept as the context for dialogs and resources, and both network handlers
        // are given this fragment as their callback target, so their results arrive in the
        // on...Success/on...Failure methods below.
        mContext = getActivity();
        mProgressDialog = new WPProgressDialog(mContext);
        preferenceManager = PreferenceManager.getInstance();
        getMerchantInfotNetworkCallHandlerUrbanPrepaid = new GetMerchantInfotNetworkCallHandlerUrbanPrepaid(this);
        ccmsAuthNetworkCallHandlerUrbanPrepaid = new CCMSAuthNetworkCallHandlerUrbanPrepaid(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        byte[] arr = Base64.encode("1111".getBytes(), Base64.DEFAULT);
        encryptedText = new String(arr);

        // Reads the buttons the layout checks by default, so the fields are set even if the user
        // never touches the groups.
        int selectedParkingId = rgParkingOpt.getCheckedRadioButtonId();
        int selectedPresetById = rgPresetBy.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        checkedRadioButtonParkingSide = view.findViewById(selectedParkingId);
        checkedRadioButtonPresetBy = view.findViewById(selectedPresetById);

        rgParkingOpt.setOnCheckedChangeListener((group, checkedId) -> {
            checkedRadioButtonParkingSide = group.findViewById(checkedId);

        });

        // Switches between the two input modes; doCCMSAuthRequest later decides which field to
        // validate by checking which of these layouts is visible.
        rgPresetBy.setOnCheckedChangeListener((group, checkedId) -> {
            checkedRadioButtonPresetBy = group.findViewById(checkedId);
            if (checkedRadioButtonPresetBy.isChecked()) {

                Log.i("sadfasdfasdfasf", checkedRadioButtonPresetBy.getText().toString());
                // The mode is chosen by comparing the button's visible label, ignoring case, so
                // any change to that label text switches the screen into quantity mode.
                if (checkedRadioButtonPresetBy.getText().toString().equalsIgnoreCase("Amount (Rs.)")) {
                    txtInputAmount.setVisibility(View.VISIBLE);
                    linearLayoutAmount.setVisibility(View.GONE);

                    TILQtyl.setVisibility(View.GONE);
                    linLQty.setVisibility(View.VISIBLE);
                    lineLQty.setVisibility(View.VISIBLE);
                } else {
                    txtInputAmount.setVisibility(View.GONE);
                    linearLayoutAmount.setVisibility(View.VISIBLE);

                    TILQtyl.setVisibility(View.VISIBLE);
                    linLQty.setVisibility(View.GONE);
                    lineLQty.setVisibility(View.GONE);
                }

            }
        });


        // In amount mode the typed rupee amount becomes totalAmount directly, and the quantity
        // shown is amount divided by rspPrice, e.g. 250 at a price of 100.00 shows " 2.50".
        txtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, String.valueOf(s.length()));
                // A lone "." is skipped because Double.parseDouble cannot parse it, while "5."
                // parses as 5.0; an empty field shows 0.00 and leaves totalAmount at its last
                // value.
                if (s.length() > 0 && !".".equals(s.toString())) {

                    totalAmount = Double.parseDouble(s.toString());
                    // If rspPrice is still 0, this double division gives Infinity or NaN rather
                    // than throwing, and that text is what gets displayed.
                    double  roub = Double.parseDouble(s.toString()) / rspPrice;

                    txtQuantiy.setText(String.format(" %.2f", roub));
                } else {
                    txtQuantiy.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });


        // In quantity mode totalAmount is quantity times rspPrice, e.g. 3 litres at 100.00 gives
        // "Rs 300.00" (with the R.string.Rs prefix), and this is the value sent as
        // transactionAmount.
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, String.valueOf(s.length()));
                if (s.length() > 0 && !".".equals(s.toString())) {
                    totalAmount = Double.parseDouble(s.toString()) *  rspPrice;
                    txtTotalAmount.setText(mContext.getResources().getString(R.string.Rs) + String.format(" %.2f", totalAmount));
                } else {
                    txtTotalAmount.setText(mContext.getResources().getString(R.string.Rs) + "0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });


        // The adapter is given the same list object that onGetMerchantInfoSuccess appends to,
        // which is why a notifyDataSetChanged there is enough to show the products.
        productListUrbanPrepaidAdapter = new ProductListUrbanPrepaidAdapter(requireContext(), rspDetailsItemArrayList, this);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        rvProduct.setAdapter(productListUrbanPrepaidAdapter);

        // Starts the flow: the merchant-info result arrives asynchronously in
        // onGetMerchantInfoSuccess or onGetMerchantInfoFailure.
        getMerchantInfotNetworkCallHandlerUrbanPrepaid.loginJson(getReqParamLimit());
    }

    /**
     * Builds the merchant-info request body; only UserKey comes from stored preferences, and the
     * other three values are fixed.
     */
    private JsonObject getReqParamLimit() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", "UrbanPrepaidWebAdmin");
        jsonObject.addProperty("Password", "<PASSWORD>");
        jsonObject.addProperty("UserKey", preferenceManager.getUserKey());
        jsonObject.addProperty("RoCode", "310216");

        return jsonObject;
    }


    /**
     * Shows a one-button dialog and falls back to the R.string.failure text when the message is
     * null or empty; it returns early when the fragment is detached, so no dialog is built without
     * a context.
     */
    private void showStatusMessage(final String title, String message) {
        try {
            if (mContext == null || !isAdded()) {
                return;
            }
            String message1 = message;
            if (message1 == null || message.equalsIgnoreCase("")) {
                message1 = mContext.getResources().getString(R.string.failure);

            }

            MaterialDialog mdialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View view = mdialog.getCustomView();
            mdialog.setCanceledOnTouchOutside(false);
            final MaterialDialog dialog = mdialog;
            TextView text = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton b_ok = view.findViewById(R.id.action_btn);
            text.setText(title);
            dialog_message.setText(message1);
            b_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host activity is finished only when loyaltyRedeemptionSuccess is set;
                    // otherwise OK just closes the dialog.
                    if (loyaltyRedeemptionSuccess) {
                        getActivity().finish();
                    }
                    dialog.dismiss();

                }
            });

            // Returning true consumes every key event, so the only key with an effect is Back,
            // which dismisses the dialog.
            mdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Shows the blocking "processing" dialog; each path that calls it relies on a later stopDialog
     * from a callback or from onLoadFinished.
     */
    private void showDialog() {
        if (mProgressDialog != null)
            mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
    }

    private void stopDialog() {
        if (mProgressDialog != null)
            mProgressDialog.stop();
    }

    /**
     * Status "0" fills the product list and price, "1" shows an error dialog whose OK finishes the
     * activity, and any other code changes nothing on screen.
     */
    @Override
    public void onGetMerchantInfoSuccess(ResponseGetMerchantInfoUrbanPrepaidResponse responseGetMerchantInfo) {
        if (responseGetMerchantInfo.getStatusCode().equalsIgnoreCase("0")) {
            if (responseGetMerchantInfo != null) {

                List<PumpDetailsItem> pumpDetailsItemList = responseGetMerchantInfo.getPumpDetails();
                // The response must contain at least one pump, and each pump used must have at
                // least one nozzle, because element 0 is read without a size check.
                PumpDetailsItem pumpDetailsItem = pumpDetailsItemList.get(0);
                // With only one pump, the second slot reuses the first, so both product codes
                // compare equal and the loop below still matches only that pump's product.
                PumpDetailsItem pumpDetailsItem2 = pumpDetailsItemList.size() > 1 ? pumpDetailsItemList.get(1) : pumpDetailsItem;
                String pumpId = String.valueOf(pumpDetailsItem.getPumpId());
                String nozzleId = String.valueOf(pumpDetailsItem.getNozzles().get(0).getNozzleId());
                String productCode = String.valueOf(pumpDetailsItem.getNozzles().get(0).getProductCode());

                String pumpId2 = String.valueOf(pumpDetailsItem2.getPumpId());
                String nozzleId2 = String.valueOf(pumpDetailsItem2.getNozzles().get(0).getNozzleId());
                String productCode2 = String.valueOf(pumpDetailsItem2.getNozzles().get(0).getProductCode());


                MerchantCode = String.valueOf(responseGetMerchantInfo.getMerchantCode());
                MerchantLocation = String.valueOf(responseGetMerchantInfo.getLocation());

                SelfFuelingActivity.updateToolbarTitle("Welcome to " + responseGetMerchantInfo.getRetailOutletName() + ", " + MerchantLocation);

                RoCode = responseGetMerchantInfo.getROCode();

                // The displayed price and the value used for amount-to-quantity conversion both
                // come from the first RSP entry, whichever product the user later selects.
                if (responseGetMerchantInfo.getRspDetails().size() > 0) {
                    rspPrice = responseGetMerchantInfo.getRspDetails().get(0).getPrice();
                }

                txtRspValue.setText(mContext.getResources().getString(R.string.Rs) + String.format(" %.2f", rspPrice));
                if (responseGetMerchantInfo.getRspDetails().size() > 0) {
                    // Keep only the products served by the first nozzle of up to two pumps
                    for (int i = 0; i < responseGetMerchantInfo.getRspDetails().size(); i++) {
                        RspDetailsItem rspDetailsItem = responseGetMerchantInfo.getRspDetails().get(i);
                        ProductNozzleDetailsItem productNozzleDetailsItem = new ProductNozzleDetailsItem();

                        // Only RSP entries whose product is served by the first nozzle of the
                        // first or second pump are kept; e.g. pump products "A" and "B" with RSP
                        // entries A, C, B keep A and B in that order.
                        if (String.valueOf(rspDetailsItem.getProductCode()).equals(productCode2) || String.valueOf(rspDetailsItem.getProductCode()).equals(productCode)) {

                            // The first pump is checked first, so if both pumps serve the same
                            // product the entry gets the first pump's pump and nozzle ids.
                            if (String.valueOf(rspDetailsItem.getProductCode()).equals(productCode)) {
                                productNozzleDetailsItem.setProductCode(productCode);
                                productNozzleDetailsItem.setPumpId(pumpId);
                                productNozzleDetailsItem.setNozzleId(nozzleId);
                            } else if (String.valueOf(rspDetailsItem.getProductCode()).equals(productCode2)) {
                                productNozzleDetailsItem.setProductCode(productCode2);
                                productNozzleDetailsItem.setPumpId(pumpId2);
                                productNozzleDetailsItem.setNozzleId(nozzleId2);
                            }

                            // Both adds happen together, which keeps the two lists index-aligned
                            // for onSelect.
                            productNozzleDetailsItems.add(productNozzleDetailsItem);
                            rspDetailsItemArrayList.add(rspDetailsItem);
                        }
                    }
                    productListUrbanPrepaidAdapter.notifyDataSetChanged();
                }
            }
        }


        if (responseGetMerchantInfo.getStatusCode().equalsIgnoreCase("1")) {
            showErrorDialog("Error !", responseGetMerchantInfo.getMessage(), "");
        }

    }

    /**
     * The error string is parsed as JSON and its "Message" is shown; if it is not JSON or has no
     * such key, the JSONException is only printed and the user sees nothing.
     */
    @Override
    public void onGetMerchantInfoFailure(String error) {

        try {
            JSONObject jsonObject = new JSONObject(error);
            showErrorDialog("Error !", jsonObject.getString("Message"), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts an adapter position into the pump, nozzle and product used by later requests, by
     * reading the same index from both aligned lists.
     */
    @Override
    public void onSelect(int position, RspDetailsItem rspDetailsItem) {
        productCode = String.valueOf(rspDetailsItemArrayList.get(position).getProductCode());
        nozzleNumber = productNozzleDetailsItems.get(position).getNozzleId();
        pumpNumer = productNozzleDetailsItems.get(position).getPumpId();

    }

    /**
     * Bound to the preset button: it only checks that the visible input field is not empty, then
     * asks for the MPIN; the actual request waits for onActivityResult.
     */
    @OnClick(R.id.btnPreset)
    void doCCMSAuthRequest() {
        // If neither input layout is visible, the click does nothing.
        if (txtInputAmount.getVisibility() == View.VISIBLE) {
            if (txtAmount.getText().toString().length() < 1) {
                ToastUtils.showShortToast(requireActivity(), "Amount is Required *");
            } else {
                performInputPin();
            }

        } else if (TILQtyl.getVisibility() == View.VISIBLE) {
            if (txtQty.getText().toString().length() < 1) {
                ToastUtils.showShortToast(requireActivity(), "Quantity is Required *");
            } else {
                performInputPin();
            }

        }

    }

    /**
     * Perform input pin.
     * <p>
     * This method is used to Input the PIN
     */
    public void performInputPin() {

        // The result comes back in onActivityResult under CODE_RESET_PIN.
        final Intent intent = new Intent(mContext, MPinDialogActivity.class);
        intent.putExtra("title", mContext.getResources().getString(R.string.mpin));
        startActivityForResult(intent, CODE_RESET_PIN);
    }

    /**
     * Acts only on RESULT_OK for the MPIN request; any other result code, such as a cancelled
     * dialog, is ignored without feedback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Results from MPin Dialog Activity.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_RESET_PIN) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionButtonTag = data.getStringExtra("actionTag");
                // The entered PIN is kept in inputString and later sent as the MPIN field of the
                // auth request.
                inputString = data.getStringExtra("cardPIN");
                // The "status" extra must be present, since it is compared without a null check.
                if (status.equalsIgnoreCase("ok")) {
                    showDialog();
                    // restartLoader discards any earlier status query and builds a fresh loader
                    // through onCreateLoader; forceLoad is needed to start loadInBackground right
                    // away.
                    getLoaderManager().restartLoader(LOADER_ID, null, this).forceLoad();
                } else {
                    // The status text becomes the dialog title and the error message its body.
                    showDialogSingleButton(status, errorMessage, actionButtonTag);
                }

            }
        }
    }

    /**
     * Like the other dialog helpers, but OK always finishes the host activity, so it is used for
     * failures after which the screen cannot continue.
     */
    private void showErrorDialog(String stringTitle, String message, String status) {
        try {
            MaterialDialog mdialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View view = mdialog.getCustomView();
            mdialog.setCanceledOnTouchOutside(false);
            final MaterialDialog dialog = mdialog;
            TextView text = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton b_ok = view.findViewById(R.id.action_btn);
            text.setText(stringTitle);
            dialog_message.setText(message);
            b_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });

            mdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Shows a title and message with an OK button that only dismisses; any exception while
     * building the dialog is swallowed.
     */
    private void showDialogSingleButton(final String actionButtonTag, String
            actionButtonTitle, final String status) {

        try {
            MaterialDialog mdialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View view = mdialog.getCustomView();
            mdialog.setCanceledOnTouchOutside(false);
            final MaterialDialog dialog = mdialog;
            TextView text = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton b_ok = view.findViewById(R.id.action_btn);
            text.setText(actionButtonTag);
            dialog_message.setText(actionButtonTitle);
            b_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            mdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Collects every value needed to authorise the fuel transaction: stored customer and card
     * details, the selected pump, nozzle and product from onSelect, totalAmount from the text
     * watchers, and the PIN from onActivityResult.
     */
    private JsonObject getReqParamCCMSAuthReq() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", "UrbanPrepaidWebAdmin");
        jsonObject.addProperty("Password", "<PASSWORD>");
        jsonObject.addProperty("UserKey", preferenceManager.getUserKey());
        jsonObject.addProperty("CustomerId", preferenceManager.getCustomerID());
        jsonObject.addProperty("transactionAmount", totalAmount);
        jsonObject.addProperty("CardNubmer", preferenceManager.getCardNumber());
        jsonObject.addProperty("MerchantCode", MerchantCode);
        jsonObject.addProperty("NozzleNumber", nozzleNumber);
        jsonObject.addProperty("ProductCode", productCode);
        jsonObject.addProperty("PumpNumber", pumpNumer);
        jsonObject.addProperty("RoCode", "310216");
        jsonObject.addProperty("MPIN", inputString);
        return jsonObject;
    }


    /**
     * Written by whichever text watcher last handled a non-empty edit, and read only when the auth
     * request is built.
     */
    private double totalAmount = 0;

    /**
     * When the title equals the R.string.success text, OK also sets RESULT_OK on the host activity
     * and finishes it; any other title only closes the dialog.
     */
    private void showDialogSingleButton(String actionButtonTag, String actionButtonTitle) {
        try {
            if (mContext == null)
                return;
            MaterialDialog mdialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View view = mdialog.getCustomView();
            mdialog.setCanceledOnTouchOutside(false);
            final MaterialDialog dialog = mdialog;
            TextView text = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton b_ok = view.findViewById(R.id.action_btn);
            text.setText(actionButtonTag);
            dialog_message.setText(actionButtonTitle);
            b_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionButtonTag.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                        dialog.dismiss();
                        requireActivity().setResult(Activity.RESULT_OK, new Intent());
                        requireActivity().finish();
                    } else {
                        dialog.dismiss();
                    }

                }
            });

            mdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Stops the progress dialog first, because it was left open by onLoadFinished when the status
     * query triggered this request.
     */
    @Override
    public void onAuthRequestSuccess(ResponseCCMSAuthTransaction responseCCMSAuthTransaction) {
        stopDialog();
        if (responseCCMSAuthTransaction != null) {
            // Code "0" opens the status screen with code "0"; any other code shows the server
            // message in an error dialog.
            if (responseCCMSAuthTransaction.getStatusCode().equalsIgnoreCase("0")) {

                ToastUtils.showShortToast(requireActivity(), responseCCMSAuthTransaction.getMessage());
                Intent intent = new Intent(requireActivity(), SelfFuelStatusActivity.class);
                intent.putExtra("code", "0");
                startActivity(intent);
            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), responseCCMSAuthTransaction.getMessage());
            }

        }
    }

    /**
     * The raw error string is shown as the dialog message; if it is null or empty, the dialog body
     * is left blank.
     */
    @Override
    public void onAuthRequestFailure(String error) {
        stopDialog();
        showDialogSingleButton(mContext.getResources().getString(R.string.error), error);
    }



       /**
        * Builds the loader that runs the pump-status query; LoaderManager calls this from
        * restartLoader in onActivityResult.
        */
       @NonNull
       @Override
       public Loader<List<String>> onCreateLoader(int id, @Nullable Bundle args) {
              return new AsyncTaskLoader<List<String>>(getContext()) {
                     @Override
                     protected void onStartLoading() {
                            super.onStartLoading();

                     }

                     // Queries the transaction status of the selected pump over SOAP
                     @Nullable
                     @Override
                     public List<String> loadInBackground() {

                            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                                   @Override
                                   public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                                          return null;
                                   }

                                   @Override
                                   public void checkClientTrusted(X509Certificate[] certs, String authType) {
                                   }

                                   @Override
                                   public void checkServerTrusted(X509Certificate[] certs, String authType) {
                                   }
                            }};

                            // setDefaultHostnameVerifier and setDefaultSSLSocketFactory are
                            // static, so they apply to every later HttpsURLConnection in the
                            // process that uses the defaults, not only to this call.
                            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

                                   @Override
                                   public boolean verify(String arg0, SSLSession arg1) {
                                          return OkHostnameVerifier.INSTANCE.verify(arg0, arg1);
                                   }
                            });
                            SSLContext sc = null;

                            try {
                                   sc = SSLContext.getInstance("SSL");
                                   // No trust managers: the platform's default ones check the server's chain.
                                   sc.init(null, null, new java.security.SecureRandom());
                            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                                   e.printStackTrace();
                            }
                            // The factory from the context initialised above becomes the default
                            // for HTTPS connections opened after this point.
                            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

                            // The SOAP request carries one parameter, the pump number chosen in
                            // onSelect.
                            SoapObject Requests = new SoapObject(NAMESPACE, METHOD_NAME);
                            Requests.addProperty("pump", pumpNumer);

                            //Declare the version of the SOAP request
                            TransactionStatusEnvelope envelope = new TransactionStatusEnvelope(SoapEnvelope.VER12);
                            // Asks ksoap2 to encode the request in the form ASP.NET web services
                            // expect.
                            envelope.dotNet = true;

                            envelope.setOutputSoapObject(Requests);
                            HttpTransportSE httpTransportSE = new HttpTransportSE(APIClient.serverUrl(URL));
                            try {
                                   // Any exception from the call or from parsing, including a
                                   // ClassCastException on an unexpected body, ends up returning
                                   // null, which onLoadFinished treats as a failure.
                                   httpTransportSE.call(SOAP_ACTION, envelope);
                                   return extractDataFromXmlResponse(envelope);
                            } catch (Exception e) {
                                   e.printStackTrace();
                            }
                            return null;
                     }
              };
       }

       /**
        * Returns a list holding just the transaction status string, or an empty list when the
        * envelope has no body, and starts the follow-up action for that status itself.
        */
       private List<String> extractDataFromXmlResponse(SoapSerializationEnvelope envelope) throws ParserConfigurationException, IOException, SAXException {
              List<String> list = new ArrayList<>();
              // The expected shape is body, then result object at index 0, then TransactionData
              // with Amount and Status children; a different shape throws and is caught by the
              // caller.
              SoapObject response2 = (SoapObject) envelope.bodyIn;
              if (response2 != null) {

                     SoapObject soapObject0 = (SoapObject) response2.getProperty(0);

                     SoapObject soapObject = (SoapObject) soapObject0.getProperty("TransactionData");

                     Log.e(TAG, "extractDataFromXmlResponse:" + soapObject.getProperty("Amount").toString());
                     String status = soapObject.getProperty("Status").toString();
                     list.add(status);
                     // Status "0" takes no action here; onLoadFinished only closes the progress
                     // dialog for it.
                     if("0".equals(status)) {

                     }else if("3".equals(status)){
                            // Status "3" opens the status screen with code "1" instead of sending
                            // an auth request.
                            Intent intent = new Intent(requireActivity(), SelfFuelStatusActivity.class);
                            intent.putExtra("code", "1");
                            startActivity(intent);
                     }else{

                            // Any other status sends the CCMS auth request; without a network
                            // nothing is sent, and the progress dialog from onActivityResult stays
                            // open.
                            if (Utils.isNetworkAvailable(mContext)) {
                                   showDialog();
                                   ccmsAuthNetworkCallHandlerUrbanPrepaid.loginJson(getReqParamCCMSAuthReq());
                            }
                     }

              }

              return list;
       }

       /**
        * Runs with the list from loadInBackground: null or empty shows a generic error, while "0"
        * or "3" only close the progress dialog.
        */
       @Override
       public void onLoadFinished(@NonNull Loader<List<String>> loader, List<String> data) {
              if (data == null || data.isEmpty()) {
                     stopDialog();
                     showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.failure));
              } else if ("0".equals(data.get(0)) || "3".equals(data.get(0))) {
                     // For other statuses the dialog is left open on purpose, because the auth
                     // request is in flight and its callbacks call stopDialog.
                     stopDialog();
              }
       }

       /**
        * Nothing is cached from the loader's data, so there is nothing to release on reset.
        */
       @Override
       public void onLoaderReset(@NonNull Loader<List<String>> loader) {

       }


}
