/*
 * Shows a help panel with three actions: calling the toll-free help desk, calling roadside
 * assistance, and emailing the help desk. Each action reads its number or address from string
 * resources, hands it to a Utils helper, then closes the panel with a slide transition. onCreate
 * sets the layout, binds the view fields and then attaches the click handlers; the handlers rely
 * on both the bound fields and mContext. Tapping the outer layout or pressing back also closes the
 * panel with the same transition.
 */
package com.ralrerel.iocl.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.Utils;

public class HomeSnackBar extends Activity {
    private static final String TAG = "HomeSnackBar";
    @BindView(R.id.constraint_ll)
    public ConstraintLayout mConstraintLL;

    @BindView(R.id.phone_call_lay)
    public LinearLayout phone_call_lay;

    @BindView(R.id.phone_call_roadside_lay)
    public LinearLayout phone_call_roadside_lay;

    @BindView(R.id.send_mail_lay)
    public LinearLayout send_mail_lay;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out beyond the normal screen limits.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.home_snackbar);


        // Portrait is forced on every version except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must come after setContentView, because binding searches the window's views and throws
        // if the required ones are not there yet.
        ButterKnife.bind(this);

        // The action handlers read mContext when clicked to load resources and start the call or
        // mail.
        mContext = this;

        setClickListener();
    }

    private void setClickListener() {
        // Tapping the outer layout closes the panel and plays the slide-out transition.
        mConstraintLL.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        });

        phone_call_lay.setOnClickListener(view -> {
            performCallTollFreeHelpDeskAction();
        });

        phone_call_roadside_lay.setOnClickListener(view -> {
            performCallRoadSideAssistanceAction();
        });

        send_mail_lay.setOnClickListener(view -> {
            performEmailToDeskAction();
        });

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; backFinish then sets the slide-out
        // transition for that exit.
        super.onBackPressed();
        backFinish();
    }

    public void backFinish() {
        finish();
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);

    }


    public void performCallTollFreeHelpDeskAction() {
        // The help desk number comes from string resources, and the panel closes right after the
        // call is handed off.
        Utils.callDriver(mContext, mContext.getResources().getString(R.string.helpdesk_number));
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    public void performCallRoadSideAssistanceAction() {
        Utils.callDriver(mContext, mContext.getResources().getString(R.string.road_assistance_number));
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    public void performEmailToDeskAction() {
        Utils.sendMailToHelpDesk(mContext, mContext.getResources().getString(R.string.helpdesk_email));
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }


}
