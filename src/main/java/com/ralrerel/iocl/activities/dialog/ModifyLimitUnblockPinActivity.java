/*
 * Collects a card number or vehicle number through an autocomplete field seeded from the
 * application's stored card list, then finishes returning status, errorMessage, actionTag and the
 * entered text. Validation writes its outcome into shared status fields, and performSubmit copies
 * those fields into the result. For that reason isValidateCardOrVehicleNumber must run before the
 * result intent is built.
 */
package com.ralrerel.iocl.activities.dialog;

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
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog asking for a card number or vehicle number. When the dialog title is "modify limits" and the entry is valid,
 * ViewModifyLimitActivity is started with the card PAN (16 digit number) or the vehicle number; the validation
 * result is passed back to the caller in any case.
 */
public class ModifyLimitUnblockPinActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;

    @BindView(R.id.cancel_action)
    AppCompatButton cancelButton;

    @BindView(R.id.submit_button)
    AppCompatButton submitButton;

    @BindView(R.id.autoComplete_field_edt)
    AutoCompleteTextView autoComplete_field_edt;

    private Context mContext;
    private Activity mActivity;
    private String dialogTitleTxt = "";
    /**
     * isValidateCardOrVehicleNumber sets these on each submit and they are returned in the result.
     * Empty strings mean no error.
     */
    String status = "";
    String errorMessage = "";
    String actionTag = "";
    String cardVehicleNumber = "";

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Reset PIN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autocomplete_dialog_with_two_button);
        mContext = this;
        mActivity = this;
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        try {
            dialogTitleTxt = intent.getStringExtra("title");
        } catch (Exception ex) {
        }
        dialogTitle.setText(dialogTitleTxt);
        setAutoCompleteAdapter();

    }

    private void setAutoCompleteAdapter() {

        // Reads the static list held on the application object, which must already be populated
        // when this dialog opens.
        List<CustCardInfoList> customerCardInfoCompleteList = IOCLXtraPowerApplication.customerCardInfoCompleteList;
        List<String> normalTextList = new ArrayList<>();

        // Each card adds two suggestions, its card number then its vehicle number, so n cards give
        // 2n entries.
        for (CustCardInfoList cardInfo : customerCardInfoCompleteList) {
            normalTextList.add(cardInfo.getCardNumber());
            normalTextList.add(cardInfo.getVehicleNumber());
        }

        AutoCompleteAdapter adapter = new AutoCompleteAdapter(mContext, R.layout.listview_item_term_search, R.id.textViewItem,
                normalTextList);
        // A threshold of 1 starts suggesting after the first typed character.
        autoComplete_field_edt.setThreshold(1);
        autoComplete_field_edt.setAdapter(adapter);

        // Picking a suggestion only calls KeyboardUtils.close; submitting still needs the submit
        // button.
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
        String cardVehicle = autoComplete_field_edt.getText().toString().trim();
        // Validation runs first and short-circuits. An invalid entry never reaches the title
        // comparison, which ignores case, and its error fields are what gets returned.
        if (isValidateCardOrVehicleNumber(cardVehicle) && dialogTitleTxt.equalsIgnoreCase(mContext.getResources().getString(R.string.modify_limits))) {
            // A 16-character entry that Utils.isNumeric accepts goes as card_pan with an empty
            // vehiclenumber. Any other valid entry, such as a 10-character plate or short text
            // like "AB12", goes as vehiclenumber with an empty card_pan.
            if (Utils.isNumeric(cardVehicle) && cardVehicle.length() == 16) {
                Intent intent = new Intent(mContext, ViewModifyLimitActivity.class);
                intent.putExtra("fragment_name", mContext.getResources().getString(R.string.modify_limits));
                intent.putExtra("vehiclenumber", "");
                intent.putExtra("card_pan", cardVehicle);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.manage_cards));
                // The new screen is started from this activity, which finishes right afterwards.
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ViewModifyLimitActivity.class);
                intent.putExtra("fragment_name", mContext.getResources().getString(R.string.modify_limits));
                intent.putExtra("vehiclenumber", cardVehicle);
                intent.putExtra("card_pan", "");
                intent.putExtra("tabname", mContext.getResources().getString(R.string.manage_cards));
                mContext.startActivity(intent);
            }

        }
        // This result is built whether or not a screen was launched, always with RESULT_OK.
        // cardPanVehicle carries the trimmed entry.
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("actionTag", actionTag);
        intent.putExtra("cardPanVehicle", cardVehicle);
        mActivity.setResult(RESULT_OK, intent);
        mActivity.finish();

    }

    /**
     * Returns false only for an empty entry (card_details_required) or an entry Utils.isNumeric
     * accepts whose length is not 16 (card_should_be_16_digit_number). Both failures set actionTag
     * to the dialog title. Every other entry returns true with the fields cleared. For an accepted
     * numeric entry, length 5 fails and length 16 passes; non-numeric text of any length passes.
     */
    private boolean isValidateCardOrVehicleNumber(String cardVehicle) {
        if (cardVehicle.equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.card_details_required);
            actionTag = dialogTitleTxt;
            return false;
        } else if (cardVehicle.length() == 10 && !Utils.isNumeric(cardVehicle)) {
            status = "";
            errorMessage = "";
            actionTag = "";
        } else if (Utils.isNumeric(cardVehicle) && cardVehicle.length() != 16) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.card_should_be_16_digit_number);
            actionTag = dialogTitleTxt;
            return false;
        }
        status = "";
        errorMessage = "";
        actionTag = "";
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
