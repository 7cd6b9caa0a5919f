/*
 * Collects a recharge amount, checks it, and then either hands it to PaymentActivity or, when the
 * argument isnavigateFromDashboard is true, creates an order on the server and opens Razorpay
 * Checkout with the options the server returns. The network call handler reports the order result
 * back through the ICreateRazorPayOrder callbacks, and checkout reports the payment result through
 * PaymentResultWithDataListener; both land on this fragment. Between sending the order and getting
 * its result, the progress bar is shown and the continue button is disabled. onCreateOrderSuccess
 * stores IoclOrderId, which onPaymentSuccess later sends to the success screen, so the order has
 * to succeed before payment. The three quick-amount views add their value to whatever is already
 * typed.
 */
package com.ralrerel.iocl.fragments.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.recharge.OrderSuccessActivity;
import com.ralrerel.iocl.activities.recharge.PaymentActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge.ICreateRazorPayOrder;
import com.ralrerel.iocl.model.razorpay.CreateOrderRazorpayResponse;
import com.ralrerel.iocl.networkcallhandler.recharge.CreateRazorPauOrderNetowrkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DecimalDigitsInputFilter;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

public class RechargeFragment extends Fragment    implements ICreateRazorPayOrder,
        PaymentResultWithDataListener
{

    /**
     * Set to the hosting activity in onCreateView; it is cast to Activity for toasts, checkout and
     * logout, so it must not be used before onCreateView runs.
     */
    Context mContext;
    @BindView(R.id.firstAmount)
    TextView mFirstAmount;

    @BindView(R.id.secondAmount)
    TextView mSecondAmount;

    @BindView(R.id.thirdAmount)
    TextView mThirdAmount;

    @BindView(R.id.currentBalanceTV)
    TextView mCurrentBalanceTV;

    @BindView(R.id.amountET)
    AppCompatEditText mAmountET;

    @BindView(R.id.amounTextInput)
    TextInputLayout mAmounTextInput;

    @BindView(R.id.cat_progressBar)
    ProgressBar cat_progressBar;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    CreateRazorPauOrderNetowrkCallHandler createRazorPauOrderNetowrkCallHandler;
    /**
     * Read from the fragment arguments and false if none are given; it picks between the in-place
     * server order path and the PaymentActivity hand-off.
     */
    private Boolean isnavigateFromDashboard = false;
    /**
     * Empty until an order succeeds; it is then passed to OrderSuccessActivity.
     */
    private String IoclOrderId = "";
    PreferenceManager preferenceManager;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.recharge_fragment , container, false);
        // All @BindView fields stay null until this bind, so every view access below must come
        // after it.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // The handler receives this fragment as its callback, so order results arrive at
        // onCreateOrderSuccess or onCreateOrderFailure.
        createRazorPauOrderNetowrkCallHandler = new CreateRazorPauOrderNetowrkCallHandler(RechargeFragment.this);
        mCurrentBalanceTV.setText(mContext.getResources().getString(R.string.Rs)+ " "+preferenceManager.getCCMSBalance());
        mAmounTextInput.setHint(mContext.getResources().getString(R.string.enter_amount)+" ( "+mContext.getResources().getString(R.string.Rs)+" )");
        // Replaces any filters from the layout with the project's DecimalDigitsInputFilter, built
        // with these limits.
        mAmountET.setFilters( new InputFilter[] { new DecimalDigitsInputFilter(10,2,9999999.00) });

        if (getArguments() != null) {
            isnavigateFromDashboard = getArguments().getBoolean("isnavigateFromDashboard");
        }
        return view;
    }


    @OnClick(R.id.continueBtn)
    public void proceedToRecharge(){
        try {
            // Empty text, "0" and "." are rejected before parsing. Other zero forms such as "00"
            // pass this check, parse to 0.0 and fall into the below-1 branch; text that cannot be
            // parsed throws NumberFormatException, which is caught at the end.
            if (mAmountET.getText().toString().trim().length() >= 1  && !mAmountET.getText().toString().trim().equalsIgnoreCase("0") && !mAmountET.getText().toString().trim().equalsIgnoreCase(".")) {

                // Accepted range is 1 to 1,000,000 inclusive: 0.5 shows the error dialog, 1000000
                // continues, 1000000.01 shows the limit toast.
                if (Double.parseDouble(mAmountET.getText().toString().trim())<1){
                    showStatusMessage(mContext.getResources().getString(R.string.error),mContext.getResources().getString(R.string.invalid_amount));
                }else  if(Double.parseDouble(mAmountET.getText().toString().trim()) > 1000000) {
                    ToastUtils.showLongToast((Activity) mContext , mContext.getResources().getString(R.string.reached_max_recharge_limit));
                }else {
                    if (Utils.isOnline(mContext)){
                        KeyboardUtils.close(getActivity());
                        if(isnavigateFromDashboard){
                            // Shows progress and blocks further taps until one of the order
                            // callbacks re-enables the button, so a single tap cannot send
                            // duplicate orders.
                            cat_progressBar.setVisibility(View.VISIBLE);
                            continueBtn.setEnabled(false);
                            createOrderOnServer();
                        }else {
                            Intent intent = new Intent(getActivity(), PaymentActivity.class);
                            // The regex strips leading zeros but leaves a lone "0": "00120.5"
                            // becomes "120.5".
                            intent.putExtra("amount", mAmountET.getText().toString().replaceFirst("^0+(?!$)","").trim());
                            startActivity(intent);
                            // Finishing here means Back from PaymentActivity does not return to
                            // this screen.
                            requireActivity().finish();
                        }
                    }
                }

            } else {
                showStatusMessage(mContext.getResources().getString(R.string.error),mContext.getResources().getString(R.string.invalid_amount));
            }
        }catch (Resources.NotFoundException ex){

        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the order request from the stored customer id, the user key, the agent constant and
     * the amount, with leading zeros stripped the same way as in the PaymentActivity path; the
     * result comes back asynchronously through the callbacks.
     */
    private void createOrderOnServer() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId",preferenceManager.getCustomerID());
        jsonObject.addProperty("UserKey",preferenceManager.getUserKey());
        jsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        jsonObject.addProperty("Amount",mAmountET.getText().toString().replaceFirst("^0+(?!$)","").trim());
        createRazorPauOrderNetowrkCallHandler.createOrderRazorPay(jsonObject);

    }

    // Simple One Button Dialog
    private void showStatusMessage(String message_title, String message) {
        try {

            // Skipped when the fragment is detached, because the dialog and the resources need a
            // live context.
            if (mContext != null && isAdded()) {
                String description = message;
                // A null or empty message is replaced by the generic failure string, so the dialog
                // never shows a blank body.
                if (description == null || description.equalsIgnoreCase("")) {
                    description = mContext.getResources().getString(R.string.failure);
                }


                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                // A transparent window background lets the custom layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View view = dialog.getCustomView();
                dialog.setCanceledOnTouchOutside(false);
                TextView dialog_title = view.findViewById(R.id.dialog_title);
                TextView dialog_message = view.findViewById(R.id.dialog_message);
                AppCompatButton action_btn = view.findViewById(R.id.action_btn);

                dialog_title.setText(message_title);
                dialog_message.setText(description);

                action_btn.setOnClickListener(v -> dialog.dismiss());
                // The listener returns true for every key, so all keys are consumed; only Back
                // also dismisses the dialog.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog1.dismiss();
                    }
                    return true;
                });
            }

        } catch (Exception ex) {
        }
    }

    @OnClick(R.id.firstAmount)
    public void addFirstAmount(){
        handleInput(mFirstAmount);
    }

    @OnClick(R.id.secondAmount)
    public void addSecondAmount(){
        handleInput(mSecondAmount);
    }

    @OnClick(R.id.thirdAmount)
    public void addThirdAmount(){
        handleInput(mThirdAmount);
    }

    /**
     * Removes "+" and "," from the chip label and adds the result to the typed amount. For
     * example, a field holding "250" and the label "+1,000" give 1250.0, which is written as
     * "1250.0". A sum above 1,000,000 shows a toast and leaves the field unchanged. Unparseable
     * text is logged and also leaves the field unchanged.
     */
    private void handleInput(TextView value) {
        try {
            double s = 0.0;
            s = Double.parseDouble(value.getText().toString().replaceAll("[+,]",""));
            if (mAmountET.getText().toString().trim().length()>0)
                s += Double.parseDouble(mAmountET.getText().toString().trim());
            if(s>1000000) {
                ToastUtils.showLongToast((Activity) mContext , mContext.getResources().getString(R.string.reached_max_recharge_limit));
            }else{
                mAmountET.setText(String.valueOf(s));
                // Moves the cursor to the end of the new text so further typing appends.
                mAmountET.setSelection(mAmountET.getText().toString().trim().length());
            }

        } catch (NumberFormatException ex) {
            Log.e("handleInput", "handleInput 4 catch");
        }

    }

    @Override
    public void onCreateOrderSuccess(CreateOrderRazorpayResponse createOrderRazorpayResponse) {
        // Restores the UI that proceedToRecharge locked, and keeps the order id for
        // onPaymentSuccess before checkout opens.
        cat_progressBar.setVisibility(View.GONE);
        continueBtn.setEnabled(true);
        IoclOrderId = createOrderRazorpayResponse.getIOCLOrderId();
        startPayment(createOrderRazorpayResponse);
    }

    private void startPayment(CreateOrderRazorpayResponse response) {
        final Checkout checkout = new Checkout();

        // Set your Razorpay Key ID
        checkout.setKeyID(response.getPayload().getKey());

        try {
            JSONObject options = new JSONObject();
            options.put("name",response.getPayload().getName());
            options.put("description", "Test Payment");
            // Order id and amount come from the server response; the amount field is not read
            // again here.
            options.put("order_id", response.getPGOrderId());
            options.put("currency", "INR");
            options.put("amount", response.getAmount());
            options.put("theme.color",response.getPayload().getTheme().getColor());

            // Prefill payer details using the Payload's prefill object
            JSONObject prefill = new JSONObject();
            prefill.put("email", response.getPayload().getPrefill().getEmail());
            prefill.put("contact", response.getPayload().getPrefill().getContact());
            prefill.put("name", response.getPayload().getPrefill().getName());
            options.put("prefill", prefill);

            // Add retry configuration
            JSONObject retry = new JSONObject();
            // Lets checkout retry a failed attempt up to 3 times within the same order.
            retry.put("enabled", true);
            retry.put("max_count", 3);
            options.put("retry", retry);

            // Open Razorpay Checkout
            checkout.open((Activity) mContext, options);

        } catch (Exception e) {
            Toast.makeText(mContext, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOrderFailure(String message, boolean unauthorizedAccess) {
        cat_progressBar.setVisibility(View.GONE);
        continueBtn.setEnabled(true);
        // An unauthorized result logs the user out; any other failure shows the server's message.
        if (unauthorizedAccess) {
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            Utils.showErrorDialogSingleButton(mContext.getResources().getString(R.string.error),message, mContext);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
            Intent mIntenet = new Intent(mContext,OrderSuccessActivity.class);
            mIntenet.putExtra("IoclOrderId", IoclOrderId);
            // Clearing the task makes the success screen the only one left, so Back cannot return
            // to the payment flow.
            mIntenet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mIntenet);
            requireActivity().finish();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

        // Handle payment error scenarios
        switch (i) {
            // Codes other than these three produce no message.
            case Checkout.PAYMENT_CANCELED:
                Toast.makeText(mContext, "Payment was canceled by the user.", Toast.LENGTH_SHORT).show();
                break;
            case Checkout.NETWORK_ERROR:
                Toast.makeText(mContext, "A network error occurred.", Toast.LENGTH_SHORT).show();
                break;
            case Checkout.INVALID_OPTIONS:
                Toast.makeText(mContext, "Invalid options were provided to the payment gateway.", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
