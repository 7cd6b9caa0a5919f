/*
 * Shows one redeemable gift product, passed in as a serialized argument, and runs its two-step
 * redemption. The first step is a request call whose reply message opens a dialog for an OTP. The
 * second step is a process call that carries that OTP. The fragment is the callback target for
 * both the redemption handler and the login handler. When either step fails for a login reason,
 * the from field records which step to repeat and onLoginSuccess replays it, reusing the stored
 * otp for the second step. A local points check gates the first call, and a successful second step
 * lowers the stored points total by the product's points.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.GiftItemProductInfoRedemption;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryItem;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.RedeemPointsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class GiftCategorytemsDescriptionFragment extends Fragment implements GiftItemProductInfoRedemption,
        LoginNetworkCallbackHandler {
    public static final String TAG = GiftCategorytemsDescriptionFragment.class.getSimpleName();
    private WPProgressDialog wpProgressDialog;
    /**
     * Starts empty and is set from the product's id in readBundle; onResume appends it to the
     * tracked screen name.
     */
    private String productId = "";
    /**
     * Names the redemption step to replay after a re-login; onLoginSuccess matches it against
     * exact strings, so the values set in the two failure callbacks must stay identical to those
     * cases.
     */
    private String from = "";
    /**
     * Read from the arguments in readBundle; the click handlers and both parameter builders
     * dereference it.
     */
    ProductCategoryItem productCategoryItem;
    private RedeemPointsNetworkCallHandler redeemPointsNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    @BindView(R.id.gift_image)
    ImageView mGiftImage;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.descriptionLL)
    LinearLayout mDescriptionLL;
    @BindView(R.id.description_txt)
    TextView mDescriptionText;
    @BindView(R.id.plusIV)
    public ImageView mPlusIV;
    PreferenceManager preferenceManager;
    /**
     * Last OTP entered in the two-button dialog, kept so a re-login can resend the process step
     * with the same code.
     */
    String otp = "";
    /**
     * Set to the host activity in onCreateView and cast to Activity for toasts and logout.
     */
    Context mContext;

    /**
     * Stores the item under the same key that readBundle reads back, so the two keys must match.
     */
    public static GiftCategorytemsDescriptionFragment newInstance(ProductCategoryItem categoryItem) {
        Bundle argument = new Bundle();
        argument.putSerializable("productCategoryItem", categoryItem);
        GiftCategorytemsDescriptionFragment fragment = new GiftCategorytemsDescriptionFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so mContext is set; if readBundle failed, productId is still
        // empty and only the base string plus a space is tracked.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.redeem_gift_product) + " " + productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gift_item_product_info_fragment, container, false);
        // Binding fills the @BindView fields that readBundle writes to, so it must come before
        // readBundle.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        redeemPointsNetworkCallHandler = new RedeemPointsNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        wpProgressDialog = new WPProgressDialog(mContext);
        // The cast requires the host to be RedeemOptionsActivity; any other host throws
        // ClassCastException here.
        RedeemOptionsActivity redeemActivity = (RedeemOptionsActivity) getActivity();
        redeemActivity.setTitle(mContext.getResources().getString(R.string.product_info));

        Bundle bundle = getArguments();
        readBundle(bundle);

        return rootView;
    }

    /**
     * Fills the image, name and points label from the argument item. A null bundle leaves the
     * views as inflated, and any exception inside, such as from a null item, ends the method with
     * the later views and productId left unset.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                productCategoryItem = (ProductCategoryItem) bundle.getSerializable("productCategoryItem");
                if (productCategoryItem.getProductImagePath() != null) {
                    // Glide loads the path asynchronously into mGiftImage with a fade-in; a null
                    // path skips loading and leaves whatever the layout shows.
                    Glide.with(mContext)
                            .load(productCategoryItem.getProductImagePath())
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(mGiftImage);
                }

                // A null name and an empty name both end as an empty label.
                if (productCategoryItem.getProductName() != null && !productCategoryItem.getProductName().equalsIgnoreCase("")) {
                    mProductName.setText(productCategoryItem.getProductName());
                } else {
                    mProductName.setText("");
                }

                // For a 500-point product the label reads the Points string, then ": 500".
                mProductPrice.setText(mContext.getResources().getString(R.string.Points) + ": " + productCategoryItem.getProductPoints());
                // For example, an id of 42 becomes "42".
                productId = String.valueOf(productCategoryItem.getProductId());
            } catch (Exception e) {

            }

        }
    }

    @OnClick(R.id.descriptionViewlayout)
    public void clickDescriptionLL() {
        // Opening fills the text and switches the icon to close; closing clears the text and
        // restores the add icon, so the text is set only while the panel is visible.
        if (mDescriptionLL.getVisibility() == View.GONE) {
            mDescriptionLL.setVisibility(View.VISIBLE);
            mDescriptionText.setText(productCategoryItem.getProductDescription());
            mPlusIV.setImageResource(R.drawable.ic_close);
        } else {
            mDescriptionLL.setVisibility(View.GONE);
            mDescriptionText.setText("");
            mPlusIV.setImageResource(R.drawable.ic_add);
        }
    }

    @OnClick(R.id.redeemBtn)
    public void clickRedeemButton() {
        // The stored total is "" until the dashboard's balance has loaded; a total that doesn't
        // parse counts as 0 points.
        int pointstoRedeem = 0;
        try {
            pointstoRedeem = Integer.parseInt(preferenceManager.getTotalPointsToRedeem());
        } catch (NumberFormatException e) {
            //Nothing to do
        }

        // When offline, the click does nothing and shows no message.
        if (Utils.isOnline(mContext)) {
            // Example: a 500-point product with a stored total of "800" passes and starts the
            // request step; a total of "" parses as 0, so the not-enough-points toast shows.
            if (productCategoryItem.getProductPoints() <= pointstoRedeem) {
                // The progress dialog opened here stays up until stopDialog runs in a success or
                // failure callback.
                showDialog();
                redeemPointsNetworkCallHandler.requestProductRedemption(getRequestProductRedemptionParams());
            } else {
                ToastUtils.showShortToast((Activity) mContext, mContext.getResources().getString(R.string.you_dont_have_enough_points_to_redeem_this_porduct));
            }
        }
    }

    /**
     * getProcessProductRedemptionParams sends the same three keys plus OTP, so a change to these
     * keys must be made in both builders.
     */
    private Map<String, String> getRequestProductRedemptionParams() {
        Map<String, String> requestPaymentParams = new HashMap<>();
        requestPaymentParams.put("UserKey", preferenceManager.getUserKey());
        requestPaymentParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestPaymentParams.put("ProductCode", productCategoryItem.getProductCode());

        return requestPaymentParams;
    }

    private Map<String, String> getProcessProductRedemptionParams(String otp) {
        Map<String, String> requestPaymentParams = new HashMap<>();
        requestPaymentParams.put("UserKey", preferenceManager.getUserKey());
        requestPaymentParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestPaymentParams.put("ProductCode", productCategoryItem.getProductCode());
        requestPaymentParams.put("OTP", otp);

        return requestPaymentParams;
    }

    /**
     * The unlock and OTP callbacks of the login callback interface have no work on this screen and
     * are left empty.
     */
    @Override
    public void onUnlockUSerSuccess(CommonResponseModel unlockUserResponse) {

    }

    @Override
    public void onUnlockUserFailure(String failureMessage) {
    }

    @Override
    public void onRequestProductRedemptionSuccess(GenericResponse unlockResponse) {
        // Closes the progress dialog, then opens the OTP dialog only when the server sent a
        // message; with a null message no dialog follows.
        stopDialog();
        if (unlockResponse.getMessage() != null) {
            showDialogTwoButton(unlockResponse.getMessage());
        }
    }

    @Override
    public void onRequestProductRedemptionFailure(String failureMessage, boolean errorFromLogin) {
        // A login-related failure triggers a silent re-login and a retry. The progress dialog
        // stays up until the retry's own callback or a failed re-login stops it.
        if (errorFromLogin) {
            // This exact string selects the request branch in onLoginSuccess.
            from = "On Request Product Redemption";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            stopDialog();
            // Null or empty server text falls back to a fixed connection message.
            if (failureMessage != null && !failureMessage.equals("")) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), failureMessage);
            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), "Failed to connect to server please try !");
            }
        }
    }

    @Override
    public void onProcessProductRedemptionSuccess(GenericResponse unlockResponse) {
        stopDialog();
        if (unlockResponse.getMessage() != null) {
            // Subtracts locally instead of refetching: a stored total of "800" and a 500-point
            // product leave "300". This runs only when the response message is non-null.
            int remaingPoints = Integer.parseInt(preferenceManager.getTotalPointsToRedeem()) - productCategoryItem.getProductPoints();
            preferenceManager.setTotalPointsToRedeem(String.valueOf(remaingPoints));
            showDialogSingleButton(mContext.getResources().getString(R.string.status), unlockResponse.getMessage());
        }
    }

    @Override
    public void onProcessProductRedemptionFailure(String failureMessage, boolean errorFromLogin) {
        // Same retry path as the request step; the replay in onLoginSuccess resends the stored
        // otp.
        if (errorFromLogin) {
            from = "On Process Product Redemption";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            stopDialog();
            if (failureMessage != null && !failureMessage.equals("")) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), failureMessage);
            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), "Failed to connect to server please try !");
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Saves the login response to preferences first, so the replayed parameters are built
        // after the save.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            // A from value that matches neither case replays nothing.
            switch (from) {
                case "On Request Product Redemption":
                    redeemPointsNetworkCallHandler.requestProductRedemption(getRequestProductRedemptionParams());
                    break;
                case "On Process Product Redemption":
                    redeemPointsNetworkCallHandler.processProductRedemption(getProcessProductRedemptionParams(otp));
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String failureMessage) {
        // Only this exact message logs the user out. Other login failures show an error.
        stopDialog();
        if (failureMessage != null && failureMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else if (failureMessage != null && !failureMessage.equals("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), failureMessage);
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), "Failed to connect to server please try !");
        }
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel responseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel responseModel) {

    }

    /**
     * Both helpers check for null, so they can be called before the dialog is built.
     */
    private void showDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.stop();
        }
    }

    /**
     * The title parameter becomes the message text. OK sends the trimmed input as the OTP for the
     * process step and closes the dialog, and Cancel only closes it.
     */
    public void showDialogTwoButton(String title) {
        try {
            MaterialDialog addBankDetails = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_with_text_two_buttons, false).show();

            final View dialogView = addBankDetails.getCustomView();
            addBankDetails.setCanceledOnTouchOutside(false);

            TextView mTextTitle = dialogView.findViewById(R.id.dialog_title);
            TextView mTextMessage = dialogView.findViewById(R.id.text_message);
            TextInputEditText otpET = dialogView.findViewById(R.id.input_field_edt);
            AppCompatButton mActionButtoncancel = dialogView.findViewById(R.id.cancel_action);
            AppCompatButton mActionButton = dialogView.findViewById(R.id.submit_button);
            mActionButton.setText(mContext.getResources().getString(R.string.ok));

            mTextMessage.setText(title);
            mActionButtoncancel.setOnClickListener(view -> {
                addBankDetails.dismiss();
            });
            mActionButton.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(mContext)) {
                    if (otpET.getText().toString().length() > 0) {
                        showDialog();
                        // Stores the OTP in the field before sending, so a login-triggered replay
                        // in onLoginSuccess reuses it.
                        otp = otpET.getText().toString().trim();
                        redeemPointsNetworkCallHandler.processProductRedemption(getProcessProductRedemptionParams(otp));
                        addBankDetails.dismiss();
                    } else {
                        ToastUtils.showShortToast((Activity) mContext, mContext.getResources().getString(R.string.otp_is_required));
                    }
                } else {
                    ToastUtils.showShortToast((Activity) mContext, mContext.getResources().getString(R.string.no_internet_connection));
                }
            });

            // Returning true consumes every key event and only Back dismisses; with outside
            // touches disabled, the dialog closes only by Back or its buttons.
            addBankDetails.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            });
        } catch (Exception e) {

        }
    }

    /**
     * Method to display single button dialog
     *
     * @param title
     * @param message
     */
    private void showDialogSingleButton(String title, String message) {
        try {
            // Skips the dialog and logs instead when there is no context or the fragment is
            // detached, so a late network callback doesn't build a dialog for a screen no longer
            // shown.
            if (mContext != null && isAdded()) {
                MaterialDialog addBankDetails = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false).show();
                // A transparent window background lets the custom layout's own shape show.
                addBankDetails.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final View dialogView = addBankDetails.getCustomView();
                addBankDetails.setCanceledOnTouchOutside(false);

                TextView mTextTitle = dialogView.findViewById(R.id.dialog_title);
                TextView mTextMessage = dialogView.findViewById(R.id.dialog_message);
                AppCompatButton mActionButton = dialogView.findViewById(R.id.action_btn);

                mTextTitle.setText(title);
                mTextMessage.setText(message);
                mActionButton.setOnClickListener(view -> {
                    addBankDetails.dismiss();
                });

                // As in the two-button dialog, every key is consumed and only Back dismisses.
                addBankDetails.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                });
            } else {
                LogUtils.errorLog("Error ", " null occurred.....  ");
            }
        } catch (Exception ignored) {
        }
    }
}
