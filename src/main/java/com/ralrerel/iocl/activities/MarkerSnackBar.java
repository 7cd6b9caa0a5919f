/*
 * Shows a full-window card for one vehicle, built from the serializable "lastObjectItem" intent
 * extra. The card holds the vehicle number, the location, and a status line whose colour and text
 * depend on the status. Tapping the card or pressing back closes the screen with a slide-out
 * animation.
 */
package com.ralrerel.iocl.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.utils.Utils;

public class MarkerSnackBar extends Activity {

    @BindView(R.id.vehicle_no_txt)
    public TextView vehicleNotxt;

    @BindView(R.id.location_tv)
    public TextView locationTv;

    @BindView(R.id.vehicle_status)
    public TextView mVehicleStatusAndTimeText;

    @BindView(R.id.constraint_ll)
    public ConstraintLayout mConstraintLL;

    @BindView(R.id.phone_call)
    public ImageView phone_call_lay;

    @BindView(R.id.menu_iv)
    public ImageView menu_iv;

    private static final String TAG = "MarkerSnackBar";

    private RealTimeDetailsResponce realTimeDetailsResponce;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen's normal limits,
        // such as under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.marker_snackbar);
        mContext = this;
        // Binding happens after setContentView and before setBundleData, which writes to the bound
        // views.
        ButterKnife.bind(this);
        setBundleData();

        setClickListener();


    }

    /**
     * Leaves the views unset when there is no intent or no extra. Status matching ignores case.
     * "offline" and "overspeed" show the capitalised status in their own colours, "running" shows
     * the speed, and any other value is treated as idle and gets its idle hours appended. A null
     * status throws inside the try, and the exception is swallowed, leaving the status line empty.
     */
    private void setBundleData() {
        try {
            Intent mIntent = getIntent();
            if (mIntent != null) {
                realTimeDetailsResponce = (RealTimeDetailsResponce) mIntent.getSerializableExtra("lastObjectItem");
                if (realTimeDetailsResponce != null) {
                    // Concatenating with "" passes text to setText, so a numeric vehicle number is
                    // shown as digits rather than used as a resource id.
                    vehicleNotxt.setText("" + realTimeDetailsResponce.getVehicleNo());
                    locationTv.setText(realTimeDetailsResponce.getLocation());

                    if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("offline")) {
                        mVehicleStatusAndTimeText.setTextColor(mContext.getResources().getColor(R.color.txt_label_color));
                        mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()));
                    } else if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("running")) {
                        mVehicleStatusAndTimeText.setTextColor(mContext.getResources().getColor(R.color.green_color));
                        // The int cast truncates the speed, so 42.7 is shown as "42 kmph".
                        mVehicleStatusAndTimeText.setText((int) realTimeDetailsResponce.getSpeed() + " kmph");
                    } else if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("overspeed")) {
                        mVehicleStatusAndTimeText.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_color));
                        mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()));
                    } else { // idle status
                        mVehicleStatusAndTimeText.setTextColor(mContext.getResources().getColor(R.color.red_idle));
                        mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()) + ", " + realTimeDetailsResponce.getIdlehrs() + " hrs");
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void setClickListener() {
        // Tapping the card closes the screen, with the stay/slide-out pair animating it away while
        // the screen below stays still.
        mConstraintLL.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        });

        phone_call_lay.setOnClickListener(v -> {
            performCallTollFreeHelpDeskAction();
        });

        menu_iv.setOnClickListener(v -> {
            performMenuDeskAction();
        });
    }

    public void performCallTollFreeHelpDeskAction() {
    }

    public void performMenuDeskAction() {
    }


    @Override
    public void onBackPressed() {
        // super already finishes the activity; backFinish then applies the slide-out transition.
        super.onBackPressed();
        backFinish();
    }

    public void backFinish() {
        finish();
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
    }
}
