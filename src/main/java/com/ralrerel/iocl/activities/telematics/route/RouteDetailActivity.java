/*
 * Shows one route's details from a GetAllRoute passed in the launching intent under the "route"
 * extra: its area name, its creation time and a list of its way points. onCreate binds the views
 * with ButterKnife and calls setBundleData, which reads the extra and hands it to setData. setData
 * fills the text views and calls setUpRecycleView to attach a WayPointAdapter. Each of these three
 * stages catches exceptions and switches to the same error state, which hides the content,
 * progress, label and list and shows the no-internet view. The retry button runs setData again on
 * the route already held in getAllRoute.
 */
package com.ralrerel.iocl.activities.telematics.route;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.telematics.routes.WayPointAdapter;
import com.ralrerel.iocl.model.telematicsmodel.routes.GetAllRoute;
import com.ralrerel.iocl.utils.DateUtils;

public class RouteDetailActivity extends AppCompatActivity {
    private static final String TAG = "RouteDetailActivity";
    @BindView(R.id.created_on_tv)
    public TextView mCreatedOnTv;
    @BindView(R.id.waypoints_recycler_view)
    public RecyclerView mWaypointsRecyclerView;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBarLay;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.route_name)
    public TextView mRouteName;
    @BindView(R.id.textView4)
    public TextView mWaypointTxt;
    @BindView(R.id.error_details_text)
    public TextView error_details_text;
    private Context mContext;
    private GetAllRoute getAllRoute;

    @Override
    protected void onResume() {
        super.onResume();
        // mContext is set in onCreate, which runs before onResume, so it is available here. The
        // screen is reported under the route_details string.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.route_details));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor();
        setContentView(R.layout.activity_route_detail);
        mContext = this;
        // Binding must follow setContentView, because the required views are looked up in the
        // window's view tree, which is empty before the layout is set.
        ButterKnife.bind(this);
        setBundleData();
    }

    private void setStatusbarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * The progress layout is shown first and only setData hides it, so a null intent leaves the
     * spinner visible. An extra of another type fails the cast and lands in the catch.
     */
    private void setBundleData() {
        try {
            contentLayout.setVisibility(View.VISIBLE);
            mNoInternetView.setVisibility(View.GONE);
            progressBarLay.setVisibility(View.VISIBLE);
            mWaypointTxt.setVisibility(View.VISIBLE);
            Intent intent = getIntent();
            if (intent != null) {
                getAllRoute = (GetAllRoute) intent.getSerializableExtra("route");
                setData();
            }
        } catch (Exception e) {
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            progressBarLay.setVisibility(View.GONE);
            mWaypointTxt.setVisibility(View.GONE);
            mWaypointsRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.close_iv)
    public void clickCloseIv() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is applied after finish: the screen being returned to uses
        // activity_slide_stay and this one leaves with activity_slide_out.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
    }

    @OnClick(R.id.retry_button)
    public void clickRetry() {
        // Retry does not read the intent again; it reuses the route that setBundleData stored.
        contentLayout.setVisibility(View.VISIBLE);
        mNoInternetView.setVisibility(View.GONE);
        setData();
    }

    private void setData() {
        progressBarLay.setVisibility(View.GONE);
        try {
            // A null route fills nothing and shows no error, so the screen stays with the spinner
            // hidden and the fields empty.
            if (getAllRoute != null) {
                mWaypointTxt.setVisibility(View.VISIBLE);
                mRouteName.setText(getAllRoute.getAreaName());
                // createdAt holds seconds as text and is multiplied by 1000 for milliseconds, e.g.
                // "1600000000" becomes 1600000000000. A null value or "N/A" in any letter case
                // shows "N/A". Non-numeric text throws NumberFormatException, which moves the
                // screen to the error state.
                if (getAllRoute.getCreatedAt() != null && !getAllRoute.getCreatedAt().equalsIgnoreCase("N/A")) {
                    long millis = Long.parseLong(getAllRoute.getCreatedAt()) * 1L * 1000L;
                    mCreatedOnTv.setText(DateUtils.convertTimeStampToReadableDate(millis));
                } else {
                    mCreatedOnTv.setText("N/A");
                }
                setUpRecycleView();
            }
        } catch (Exception e) {
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            progressBarLay.setVisibility(View.GONE);
            mWaypointTxt.setVisibility(View.GONE);
            mWaypointsRecyclerView.setVisibility(View.GONE);
        }
    }


    private void setUpRecycleView() {
        try {
            // The list is made visible only after the vertical layout manager and the adapter are
            // attached. An exception here hides the whole content, not just the list.
            WayPointAdapter adapter = new WayPointAdapter(getAllRoute.getWayPoints());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mWaypointsRecyclerView.setLayoutManager(layoutManager);
            mWaypointsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mWaypointsRecyclerView.setAdapter(adapter);
            mWaypointsRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            progressBarLay.setVisibility(View.GONE);
            mWaypointTxt.setVisibility(View.GONE);
            mWaypointsRecyclerView.setVisibility(View.GONE);
        }

    }
}
