/*
 * Opens one telematics report chosen by the "reportname" intent extra. onCreate reads the vehicle,
 * date-range and offset extras. On a fresh start it matches the report name, ignoring case,
 * against a fixed set of labels and pushes the matching fragment into flContent through the
 * addContent overload for that type. Back presses pop the fragment stack: the activity finishes
 * when the first entry is popped, and the "reports" title is restored when one entry remains.
 * setTitle applies delayed title changes through the actionBar field that setupToolbar fills.
 */
package com.ralrerel.iocl.activities.telematics.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.AoiAndPanicReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ConsolidatedAndCurrentSummaryReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.DayWiseReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.HaltAndIdleReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.IgnitionOnOffReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.OverSpeedReportFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.TrackingReportsFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.TripsReportsFragment;

public class TelematicsAllReportsActivity extends AppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled in setupToolbar; setTitle dereferences it 200 ms after being called.
     */
    ActionBar actionBar;
    private Context mContext;
    private Activity mActivity;
    /**
     * Copied from intent extras in onCreate and passed unchanged to whichever report fragment is
     * created; any absent extra stays null.
     */
    private String vehicleId,vehicleNumber, endDate,startDate, reportType;
    /**
     * Read from the "timeoffset" extra and defaults to 0 when the extra is absent. Only the
     * Tracking report receives it.
     */
    private int getTimeRangeOffset;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_action);
        mActivity = this;
        mContext = this;
        // Binding must precede setupToolbar, which uses the toolbar field.
        ButterKnife.bind(this);

        // The toolbar is set up before the extras are read, so the reports title shows even when
        // no fragment is added.
        setupToolbar();
        Intent intent = getIntent();
        // If reading fails partway, fields read before the failure keep their values and later
        // ones stay null or 0.
        try {
            vehicleId = intent.getStringExtra("uniqueId");
            vehicleNumber = intent.getStringExtra("vehiclenumber");
            startDate = intent.getStringExtra("startDate");
            endDate = intent.getStringExtra("endDate");
            reportType = intent.getStringExtra("reportname");
            getTimeRangeOffset = intent.getIntExtra("timeoffset", 0);
        }catch (Exception e)
        {

        }
        // A null report name adds nothing. Skipping when savedInstanceState is non-null leaves
        // recreation to the FragmentManager, which restores the fragment already on the back stack
        // instead of adding a second copy.
        if (reportType!= null && savedInstanceState == null) {
            // equalsIgnoreCase makes "panic" or "PANIC" pick the same fragment as "Panic". Several
            // label pairs share one fragment class, which also receives reportType. A name that
            // matches no branch adds no fragment.
            if (reportType.equalsIgnoreCase("AOI IN/OUT")||reportType.equalsIgnoreCase("Panic"))
            {
                AoiAndPanicReportFragment aoiandPanicReport = AoiAndPanicReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(aoiandPanicReport);
            }
            else if(reportType.equalsIgnoreCase("Consolidated")||reportType.equalsIgnoreCase("Current Summary"))
            {
                ConsolidatedAndCurrentSummaryReportFragment consolidatedAndCurrentSummaryReportFragment = ConsolidatedAndCurrentSummaryReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(consolidatedAndCurrentSummaryReportFragment);
            }
            else if(reportType.equalsIgnoreCase("Halt")||reportType.equalsIgnoreCase("Idling"))
            {
                HaltAndIdleReportFragment haltAndIdleReportFragment = HaltAndIdleReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(haltAndIdleReportFragment);
            }
            else if(reportType.equalsIgnoreCase("Ignition ON/OFF"))
            {
                IgnitionOnOffReportFragment ignitionOnOffReportFragment = IgnitionOnOffReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(ignitionOnOffReportFragment);
            }
            else if(reportType.equalsIgnoreCase("Overspeed"))
            {
                OverSpeedReportFragment overSpeedReportFragment = OverSpeedReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(overSpeedReportFragment);
            }
            else if(reportType.equalsIgnoreCase("Tracking"))
            {
                // This is the only branch that forwards getTimeRangeOffset.
                TrackingReportsFragment trackingReportsFragment = TrackingReportsFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType,getTimeRangeOffset);
                addContent(trackingReportsFragment);
            }
            else if(reportType.equalsIgnoreCase("Trip"))
            {
                TripsReportsFragment tripsReportsFragment = TripsReportsFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(tripsReportsFragment);
            }
            else if(reportType.equalsIgnoreCase("Day Wise"))
            {
                DayWiseReportFragment dayWiseReportFragment = DayWiseReportFragment.newInstance(vehicleNumber, vehicleId, startDate, endDate, reportType);
                addContent(dayWiseReportFragment);
            }
        }
    }


    /**
     * Installs the bound toolbar as the action bar and styles its first child as the title: 17sp,
     * with Open Sans on API 26 and up (where getFont exists), else the default typeface.
     */
    private void setupToolbar()
    {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            TextView v = (TextView) toolbar.getChildAt(0);
            v.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface text_type = getResources().getFont(R.font.opensans_regular);
                v.setTypeface(text_type);
            } else {
                v.setTypeface(Typeface.DEFAULT);
            }
        } catch(Resources.NotFoundException e){
        }
        // A missing color, string or drawable skips the title and icon, but the up-button flags
        // below still apply.
        try {
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">"+ mContext.getResources().getString(R.string.reports)+"</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }catch (Resources.NotFoundException e){
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.home_icon:
                // finish only schedules closing, so MainActivity can still be started from here.
                finish();
                Intent intentMain = new Intent(TelematicsAllReportsActivity.this, MainActivity.class);
                startActivity(intentMain);
                return true;
            // The up arrow shares the hardware back path.
            case android.R.id.home:
                handleBackPress();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void handleBackPress()
    {
        try {
            if (mActivity != null) {
                final FragmentManager fragmentManager = getSupportFragmentManager();

                // The count is read before popping. With 1, the only report entry goes and the
                // activity finishes. With 2, one entry remains and the title is reset to the
                // reports string after 200 ms. Example: report at entry 1 plus another fragment
                // pushed as entry 2; back pops entry 2 and the title shows reports. Counts of 3 or
                // more pop without touching the title.
                final int numFragmentsInBackStack = fragmentManager.getBackStackEntryCount();

                if (numFragmentsInBackStack > 0) {
                    fragmentManager.popBackStackImmediate();

                    if (numFragmentsInBackStack == 1) {
                        finish();
                    } else if (numFragmentsInBackStack == 2) {
                        setTitle(mContext.getResources().getString(R.string.reports));
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that only handleBackPress decides between popping and
        // finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * There is one overload per report fragment type. They are identical except for the class
     * whose TAG labels the transaction, and the call in onCreate picks the overload by the
     * argument's static type.
     */
    public void addContent(ConsolidatedAndCurrentSummaryReportFragment fragment)
    {
        // Skips an attached instance; otherwise it replaces flContent's content and adds a
        // back-stack entry, which handleBackPress counts. commit is asynchronous.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, ConsolidatedAndCurrentSummaryReportFragment.TAG);
            fragmentTransaction.addToBackStack(ConsolidatedAndCurrentSummaryReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void addContent(AoiAndPanicReportFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, AoiAndPanicReportFragment.TAG);
            fragmentTransaction.addToBackStack(AoiAndPanicReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void addContent(HaltAndIdleReportFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, HaltAndIdleReportFragment.TAG);
            fragmentTransaction.addToBackStack(HaltAndIdleReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void addContent(IgnitionOnOffReportFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, IgnitionOnOffReportFragment.TAG);
            fragmentTransaction.addToBackStack(IgnitionOnOffReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void addContent(OverSpeedReportFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, OverSpeedReportFragment.TAG);
            fragmentTransaction.addToBackStack(OverSpeedReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void addContent(TrackingReportsFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, TrackingReportsFragment.TAG);
            fragmentTransaction.addToBackStack(TrackingReportsFragment.TAG);
            fragmentTransaction.commit();
        }
    }
    public void addContent(TripsReportsFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, TripsReportsFragment.TAG);
            fragmentTransaction.addToBackStack(TripsReportsFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    /**
     * Like the other overloads, this one needs a matching branch in onCreate for
     * DayWiseReportFragment to be shown.
     */
    public void addContent(DayWiseReportFragment fragment)
    {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, DayWiseReportFragment.TAG);
            fragmentTransaction.addToBackStack(DayWiseReportFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    /**
     * Redraws the title with the same colored font markup as setupToolbar. The change lands 200 ms
     * later on the calling thread's looper, so reading the title right after the call still gives
     * the old one.
     */
    public void setTitle(String title)
    {
        new Handler().postDelayed(() -> {
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">"+title+"</font>"));
        }, 200);
    }
}
