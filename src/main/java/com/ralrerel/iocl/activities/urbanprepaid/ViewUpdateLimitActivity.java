/*
 * Shows and edits a prepaid card's limit settings. onCreate binds views, sets up the toolbar and
 * the limit-type spinner, reads the vehicle number from the launching intent, and at once requests
 * the current limits. onGetCardLimitSuccess fills the fields and selects the matching spinner
 * entry. The save button builds an update request from the amount field and the spinner's label,
 * shows the progress bar and sends the request. The callbacks hide the bar and report by toast or
 * dialog. Both requests take the user key and card number from PreferenceManager.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.GetCardLimitCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponsUpdateCardLimit;
import com.ralrerel.iocl.model.urbanprepaid.ResponseGetCardLimitUrbanPrepaidResponseNew;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.GetCardLimitNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself as the callback to the network handler, so results for both fetch and
 * update come back through the overridden handler methods below.
 */
public class ViewUpdateLimitActivity extends AppCompatActivity implements GetCardLimitCallbackHandler {


    /**
     * Marked optional, so binding leaves it null rather than failing when the layout has no
     * toolbar.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These three limit fields are only written from the fetch response; the update request does
     * not read them.
     */
    @BindView(R.id.daily_limit_edt)
    EditText dailyLimit_EditText;
    @BindView(R.id.monthly_limit_edt)
    EditText monthlyLimitEditText;
    @BindView(R.id.transaction_limit_edt)
    EditText trnascationLimitEditText;



    @BindView(R.id.spinnerLimitType)
    Spinner spinnerLimitType;
    @BindView(R.id.txt_card_id)
    TextView card_id;
    @BindView(R.id.txt_card_status)
    TextView txt_card_status;



    @BindView(R.id.txtCurrentLimitType)
    TextView txtCurrentLimitType;
    /**
     * The only amount read on save: it becomes CCMSLimitAmount, and it is the field
     * isValidCredentials checks.
     */
    @BindView(R.id.ccms_limit_edt)
    EditText ccms_limit_edt;

    @Nullable
    @BindView(R.id.error_message_ET)
    EditText errorMessageET;

    @Nullable
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    /**
     * The resolved color int, inserted as its decimal number into the HTML font tag of the toolbar
     * title.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    ActionBar actionBar;
    private Activity mActivity;
    private Context mContext;


    private PreferenceManager preferenceManager;
    private GetCardLimitNetworkCallHandlerUrbanPrepaid loginNetworkCallHandler;
    /**
     * Shared between the validation and no-network paths, which set it, and setErrorMessageIfAny,
     * which displays it. It keeps the last message until overwritten.
     */
    private String errorMessage = "";
    private String UserKey = "";
    private String mobileNo = "";


    ArrayAdapter<String> arrayAdapter;
    /**
     * These labels are compared in the selection listener, in updateLimit and against the server's
     * CCMSLimitType, and are sent verbatim as CCMSLimitType. Renaming one affects all four uses.
     */
    String[] ArraryLimitType = {"Daily Limit", "Unlimited","One Time Limit"};

    /**
     * Label-to-id mapping kept by the spinner listener: 1 for Daily Limit, -1 for Unlimited, -2
     * for One Time Limit. It starts at 1 to match the first entry.
     */
    int selectedLimitId = 1;

    /**
     * Filled from the "vehiclenumber" extra in onCreate and sent as VehicleNumber in the fetch
     * request. getStringExtra returns null when the extra is absent.
     */
    private String vehicleNumber = "";
    private String cardPanNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // decor view for the annotated ids.
        setContentView(R.layout.activity_viewupdate_limit);
        ButterKnife.bind(this);

        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new GetCardLimitNetworkCallHandlerUrbanPrepaid(this, this);

        // Runs after bind because setupToolbar uses both the bound toolbar and
        // action_bar_title_color.
        setupToolbar(mContext.getResources().getString(R.string.manage_limits));


        arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, ArraryLimitType);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching adapter to spinner
        spinnerLimitType.setAdapter(arrayAdapter);


        // Maps the chosen label to selectedLimitId by text rather than position. For example,
        // picking "Unlimited" sets -1 whatever its index.
        spinnerLimitType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinnerLimitType.getSelectedItem().toString().equalsIgnoreCase("Daily Limit")) {
                    selectedLimitId = 1;
                } else if (spinnerLimitType.getSelectedItem().toString().equalsIgnoreCase("Unlimited")) {
                    selectedLimitId = -1; // Unlimited type
                } else if (spinnerLimitType.getSelectedItem().toString().equalsIgnoreCase("One Time Limit")) {
                    selectedLimitId = -2;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Intent intent = getIntent();
        try {
            cardPanNumber = intent.getStringExtra("CardPan");
            vehicleNumber = intent.getStringExtra("vehiclenumber");

        } catch (Exception e) {
        }


        // The fetch starts without showing the progress bar. Its result arrives in
        // onGetCardLimitSuccess or onGetCardLimitFailure.
        loginNetworkCallHandler.loginJson(getReqParamLimit());

    }

    /**
     * Built at click time, so it carries the current amount text and the spinner label. For
     * example, CCMSLimitType is "One Time Limit", not selectedLimitId's -2.
     */
    private JsonObject getUpdateLimitParam() {
        JsonObject object = new JsonObject();
        object.addProperty("UserName", "UrbanPrepaidWebAdmin");
        object.addProperty("Password", "PASSWORD_PLACEHOLDER");
        object.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        object.addProperty("UserKey", preferenceManager.getUserKey());
        object.addProperty("MobileNumber", preferenceManager.getMobileNo());
        // On the Unlimited path validation is skipped, so this may be sent as an empty string.
        object.addProperty("CCMSLimitAmount", ccms_limit_edt.getText().toString());
        object.addProperty("CCMSLimitType", spinnerLimitType.getSelectedItem().toString());
        object.addProperty("CardNumber", preferenceManager.getCardNumber());
        return object;
    }


    /**
     * Request for the current limits. CardPan is the card number stored in preferences.
     */
    private JsonObject getReqParamLimit() {

        JsonObject object = new JsonObject();
        object.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        object.addProperty("UserName","UrbanPrepaidWebAdmin");
        object.addProperty("Password", "PASSWORD_PLACEHOLDER");
        object.addProperty("UserKey", preferenceManager.getUserKey());
        object.addProperty("CardPan", preferenceManager.getCardNumber());
        object.addProperty("VehicleNumber", vehicleNumber);

        return object;
    }


    /**
     * Only checks for a non-empty amount, so "0" or non-numeric text passes. On failure it sets
     * errorMessage and shows a toast but does not fill errorMessageET.
     */
    private boolean isValidCredentials() {
        if (ccms_limit_edt.getText().toString().length() < 1) {
            errorMessage = mContext.getResources().getString(R.string.ccms_limit_amount_required);
            Toast.makeText(mContext, getString(R.string.ccms_limit_amount_required), Toast.LENGTH_LONG).show();
            return false;
        }




        return true;
    }

    /**
     * Daily Limit and One Time Limit require an amount. Any other label, here Unlimited, skips
     * validation. Network availability is checked before the progress bar is shown and the
     * keyboard closed.
     */
    @OnClick({R.id.save_btn})
    void updateLimit() {

        if (spinnerLimitType.getSelectedItem().toString().equalsIgnoreCase("Daily Limit") || spinnerLimitType.getSelectedItem().toString().equalsIgnoreCase("One Time Limit")) {

            if (isValidCredentials()) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    KeyboardUtils.close(this);
                    loginNetworkCallHandler.updateCardLimit(getUpdateLimitParam());
                } else {
                    // Without a connection nothing is sent. The message goes to errorMessageET,
                    // which also hides the progress bar.
                    errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                    setErrorMessageIfAny();
                }
            }

        } else {
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                KeyboardUtils.close(this);
                loginNetworkCallHandler.updateCardLimit(getUpdateLimitParam());
            } else {
                errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                setErrorMessageIfAny();
            }
        }


    }

    /**
     * Installs the bound toolbar as the action bar. The toolbar's first child is cast to TextView
     * and given 17 sp text. On API 26 and later Resources.getFont is used for Open Sans; earlier
     * versions get the default typeface.
     */
    private void setupToolbar(String label) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();


        try {
            TextView tv = (TextView) toolbar.getChildAt(0);
            tv.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }
        try {
            // The label is placed inside the font tag unescaped, so any HTML in it is interpreted.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + label + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }

        // These calls sit outside the try blocks and need getSupportActionBar to have returned an
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The up arrow only finishes, returning to the previous screen. home_icon finishes and
        // then starts MainActivity.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Posts the title change 200 ms later on a Handler bound to the calling thread's Looper. It
     * uses actionBar, so it needs setupToolbar to have run. The color is read from resources here
     * rather than from the bound field.
     */
    public void setTitle(String label) {
        Handler handler = new Handler();

        handler.postDelayed(() -> {
            actionBar.setTitle(Html.fromHtml("<font color=" + getResources().getColor(R.color.action_bar_title_color) + ">" + label + "</font>"));

        }, 200);


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // findItem returns null when the inflated menu lacks home_icon, so this depends on
        // menu_card_tabs containing it.
        MenuItem item = menu.findItem(R.id.home_icon);

        item.setVisible(false);


        return true;
    }

    /**
     * Opens the urban prepaid dashboard with NEW_TASK and CLEAR_TOP set, so activities above an
     * existing dashboard instance are cleared, then finishes this screen.
     */
    public void openActivity() {
        Intent intent = new Intent(this, DashBoardUrbanPrePaidActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The progress bar stands in for a dialog. INVISIBLE in stopDialog keeps its layout space.
     */
    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The action button dismisses the dialog. When the title equals the success string, ignoring
     * case, it also sets RESULT_OK and finishes the activity. Any exception while building the
     * dialog is swallowed, so nothing is shown.
     */
    private void showDialogSingleButton(String title, String subtitle) {
        try {
            if (mContext != null) {
                MaterialDialog mDialogSingleButton = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false).show();
                mDialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View mDisputeRegisteredDialogSingleButton = mDialogSingleButton.getCustomView();
                mDialogSingleButton.setCanceledOnTouchOutside(false);
                TextView dialogTitleTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_title);
                TextView dialogMessageTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_message);
                AppCompatButton actionButton = mDisputeRegisteredDialogSingleButton.findViewById(R.id.action_btn);
                dialogTitleTV.setText(title);
                dialogMessageTV.setText(subtitle);
                actionButton.setOnClickListener(view -> {
                    if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                        mDialogSingleButton.dismiss();
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    } else {
                        mDialogSingleButton.dismiss();
                    }
                });
                // Returning true consumes every key event: back dismisses the dialog and all other
                // keys are ignored.
                mDialogSingleButton.setOnKeyListener((arg0, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        arg0.dismiss();
                    }
                    return true;
                });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows errorMessage in the field and hides the progress bar; an empty message hides the
     * field. Exceptions from views absent in the layout are swallowed.
     */
    private void setErrorMessageIfAny() {
        try {
            if (!errorMessage.equalsIgnoreCase("")) {
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Field-level variant: it sets the error on the given edit text and focuses it. It keeps
     * errorMessageET invisible even when there is a message.
     */
    private void setErrorMessageIfAny(AppCompatEditText editText) {
        try {
            if (!errorMessage.equalsIgnoreCase("")) {
                editText.setError(errorMessage);
                editText.requestFocus();
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fields are filled only when the status code is "0". Any other code just hides the progress
     * bar with no message.
     */
    @Override
    public void onGetCardLimitSuccess(ResponseGetCardLimitUrbanPrepaidResponseNew getCardLimitUrbanPrepaidResponse) {
        stopDialog();
        if (getCardLimitUrbanPrepaidResponse.getStatusCode().equals("0") && getCardLimitUrbanPrepaidResponse != null) {
            ToastUtils.showShortToast(this, "Card Limit Get Successfully ");
            // Concatenation with an empty string turns the value into text, so a null PAN displays
            // as "null".
            card_id.setText("" + getCardLimitUrbanPrepaidResponse.getCardPAN());


            dailyLimit_EditText.setText(getCardLimitUrbanPrepaidResponse.getDailyLimit());
            monthlyLimitEditText.setText(getCardLimitUrbanPrepaidResponse.getMonthlyLimit());
            trnascationLimitEditText.setText(getCardLimitUrbanPrepaidResponse.getTranscationLimit());
            ccms_limit_edt.setText("" + getCardLimitUrbanPrepaidResponse.getCCMSLimitAmount());


            // Case-insensitive match against the labels. For example, "unlimited" from the server
            // selects index 1. With no match the spinner keeps its current entry.
            for (int i = 0; i < ArraryLimitType.length; i++) {

                if (ArraryLimitType[i].equalsIgnoreCase(getCardLimitUrbanPrepaidResponse.getCCMSLimitType())) {
                    spinnerLimitType.setSelection(i);
                }
            }

        }
    }

    /**
     * The button dismisses and then finishes the activity, so the user leaves this screen after
     * any error shown here.
     */
    private void showErrorDialog(String title, String subtitle, String directTo) {
        try {
            MaterialDialog mDialogSingleButton = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false).show();
            mDialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View mDisputeRegisteredDialogSingleButton = mDialogSingleButton.getCustomView();
            mDialogSingleButton.setCanceledOnTouchOutside(false);
            TextView dialogTitleTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_title);
            TextView dialogMessageTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_message);
            AppCompatButton actionButton = mDisputeRegisteredDialogSingleButton.findViewById(R.id.action_btn);
            dialogTitleTV.setText(title);
            dialogMessageTV.setText(subtitle);
            actionButton.setOnClickListener(view -> {
                mDialogSingleButton.dismiss();
                finish();
            });
            mDialogSingleButton.setOnKeyListener((arg0, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return true;
            });


        } catch (Exception e) {
        }
    }

    /**
     * Unlike showErrorDialog, the button only dismisses and the activity stays open.
     */
    private void showDialogSingleButton(String title, String subtitle, String directTo) {
        try {
            MaterialDialog mDialogSingleButton = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false).show();
            mDialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View mDisputeRegisteredDialogSingleButton = mDialogSingleButton.getCustomView();
            mDialogSingleButton.setCanceledOnTouchOutside(false);
            TextView dialogTitleTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_title);
            TextView dialogMessageTV = mDisputeRegisteredDialogSingleButton.findViewById(R.id.dialog_message);
            AppCompatButton actionButton = mDisputeRegisteredDialogSingleButton.findViewById(R.id.action_btn);
            dialogTitleTV.setText(title);
            dialogMessageTV.setText(subtitle);
            actionButton.setOnClickListener(view -> {
                mDialogSingleButton.dismiss();
            });
            mDialogSingleButton.setOnKeyListener((arg0, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return true;
            });


        } catch (Exception e) {
        }
    }


    @Override
    public void onGetCardLimitFailure(String errorCode) {
        stopDialog();

        try {
            // errorCode is the server's JSON error body with a Message field, or the handler's
            // own plain text, which is shown as it is.
            JSONObject object = new JSONObject(errorCode);
            // If the body is valid JSON without a Message field, getString throws JSONException
            // and the raw body is shown instead. Either way, OK closes the activity.
            showErrorDialog("Error !"
                    , object.getString("Message"), "");
        } catch (JSONException e) {
            showErrorDialog("Error !", errorCode, "");
        }
    }

    /**
     * "0" shows a toast and keeps the screen open. "1" shows the server message in a dialog that
     * finishes the activity. Any other code only hides the progress bar.
     */
    @Override
    public void onUpdateCardSuccess(ResponsUpdateCardLimit ccUrbanPrepaidResponse) {
        stopDialog();

        if (ccUrbanPrepaidResponse.getStatusCode().equalsIgnoreCase("0")) {
            ToastUtils.showShortToast(this, "Card Limit Update Successfully");
        } else if (ccUrbanPrepaidResponse.getStatusCode().equalsIgnoreCase("1")) {
            showErrorDialog("Error !"
                    , ccUrbanPrepaidResponse.getMessage(), "");

        }


    }



}
