/*
 * Shows a dialog-styled screen where the user picks or types a card or vehicle number, with
 * suggestions taken from the application's cached customer card list. On submit, performSubmit
 * trims the text and isValidateCardOrVehicleNumber checks it, setting the status, errorMessage and
 * actionTag fields as a side effect. A non-empty entry also opens ViewModifyLimitActivity with the
 * entry as "card_pan". In both cases the three fields are then returned to the caller as the
 * activity result and the screen finishes. The view fields exist only after ButterKnife.bind in
 * onCreate, so setAutoCompleteAdapter must run after it.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.adapter.AutoCompleteAdapter;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ResetPinActivity extends AppCompatActivity {

    @BindView(R.id.submit_button)
    AppCompatButton submitButton;
    @BindView(R.id.cancel_action)
    AppCompatButton cancelButton;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;

    @BindView(R.id.autoComplete_field_edt)
    AutoCompleteTextView autoComplete_field_edt;

    private Context mContext;
    private Activity mActivity;
    private String dialogTitleTxt = "";

    /**
     * Written by isValidateCardOrVehicleNumber and read by performSubmit when it builds the result
     * intent: error text after an empty entry, empty strings after a non-empty one.
     */
    String status = "", errorMessage = "", actionTag = "";
    String cardVehicleNumber = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reports it again under the name "Reset
        // PIN".
        IOCLXtraPowerApplication.getInstance().trackScreen("Reset PIN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autocomplete_dialog_with_two_button);
        mContext = this;
        mActivity = this;

        ButterKnife.bind(this);
        // A transparent window background means only the dialog layout's own content is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Portrait is requested on every API level except 26 (O), where the orientation is left
        // unset.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so dialogTitleTxt can become null
        // here; the empty catch only covers exceptions from the lookup. That value is later copied
        // into actionTag on an empty submit.
        try {
            dialogTitleTxt = intent.getStringExtra("title");
        } catch (Exception ex) {
        }
        dialogTitle.setText(dialogTitleTxt);

        setAutoCompleteAdapter();
    }

    private void setAutoCompleteAdapter() {

        // Each card adds two suggestions, its card number and then its vehicle number, so 3 cards
        // give 6 entries. The for-each needs the application's list to be non-null.
        List<CustCardInfoList> completeList = IOCLXtraPowerApplication.customerCardInfoCompleteList;
        List<String> dataList = new ArrayList<>();
        for (CustCardInfoList data : completeList) {
            dataList.add(data.getCardNumber());
            dataList.add(data.getVehicleNumber());
        }

// prepare adapter
        AutoCompleteAdapter arrayAdapter =
                new AutoCompleteAdapter(
                        mContext,
                        R.layout.listview_item_term_search,
                        R.id.textViewItem,
                        dataList);

        // A threshold of 1 shows suggestions as soon as one character is typed.
        autoComplete_field_edt.setThreshold(1);
        autoComplete_field_edt.setAdapter(arrayAdapter);

        // Picking a suggestion only hides the keyboard. The chosen text stays in the field for
        // performSubmit to read.
        autoComplete_field_edt.setOnItemClickListener((parent, view, position, id) -> {
            KeyboardUtils.close(mActivity);
        });
    }

    @OnClick(R.id.cancel_action)
    public void performCancel() {
        mActivity.finish();
    }

    @OnClick(R.id.submit_button)
    public void performSubmit() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and fails
        // validation.
        String cardVehicleNumber = autoComplete_field_edt.getText().toString().trim();
        boolean isValid = isValidateCardOrVehicleNumber(cardVehicleNumber);
        // A valid entry goes to the modify-limits fragment as card_pan with an empty
        // vehiclenumber, whether the user picked a card or a vehicle suggestion.
        if (isValid) {
            Intent intent = new Intent(mContext, ViewModifyLimitActivity.class);
            intent.putExtra("fragment_name", mContext.getResources().getString(R.string.modify_limits));
            intent.putExtra("vehiclenumber", "");
            intent.putExtra("card_pan", cardVehicleNumber);
            mContext.startActivity(intent);
        }

        // The result is RESULT_OK for both valid and empty input. The caller tells the cases apart
        // by the status and errorMessage extras, and receives the trimmed entry as cardPanVehicle.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", status);
        returnIntent.putExtra("errorMessage", errorMessage);
        returnIntent.putExtra("actionTag", actionTag);
        returnIntent.putExtra("cardPanVehicle", cardVehicleNumber);
        mActivity.setResult(Activity.RESULT_OK, returnIntent);
        mActivity.finish();
    }

    private boolean isValidateCardOrVehicleNumber(String cardVehicleNumber) {
        // Empty input sets the error status, the empty_pin message and the dialog title as the
        // tag. Any other input clears all three, so an earlier error can't carry over into this
        // result.
        if (cardVehicleNumber.equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.empty_pin);
            actionTag = dialogTitleTxt;
            return false;
        } else {
            status = "";
            errorMessage = "";
            actionTag = "";
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes without calling setResult, so the caller gets the default canceled result
        // with no status extras.
        finish();
    }
}
