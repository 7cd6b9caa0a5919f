/*
 * Hosts AlertsListingFragment in an activity, passing it a report type, a report name and a date
 * range taken from the launching Intent. onCreate binds the toolbar, styles it and then puts the
 * fragment into flContent on the back stack. The toolbar up arrow and the hardware back key both
 * go through handleBackPress, which pops the back stack and finishes the activity when its last
 * entry is popped. The home menu item closes this screen and any open CommonGraphQLTabsActivity,
 * then opens MainActivity.
 */
package com.ralrerel.iocl.activities.telematics.alert;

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
import android.view.MenuInflater;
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
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGraphQLTabsActivity;
import com.ralrerel.iocl.fragments.telematics.graphQL.alerts.AlertsListingFragment;

public class AlertListingActivity extends AppCompatActivity {
    private Activity mActivity;
    private Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The empty defaults survive only when there is no Intent; getStringExtra returns null for a
     * missing extra, so these can become null.
     */
    private String type="";
    private String title="";
    private String fromDate="";
    private String toDate="";
    ActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_action);
        mActivity = this;
        mContext = this;
        // Binding must follow setContentView so the toolbar can be found; setupToolbar below
        // depends on it.
        ButterKnife.bind(this);
        // Any failure while reading the extras is swallowed, leaving whatever values were already
        // assigned.
        try{
            Intent i = getIntent();
            if (i != null) {
                type = i.getStringExtra("reportType");
                title = i.getStringExtra("reportname");
                fromDate = i.getStringExtra("startDate");
                toDate = i.getStringExtra("endDate");
            }
        }catch(Exception e){}
        setupToolbar();
        addContent(AlertsListingFragment.newInstance(type,title,fromDate,toDate));
    }
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        try {
                // The toolbar's first child is taken as its title text; only a missing font
                // resource is caught here.
                TextView textView = (TextView) toolbar.getChildAt(0);
                textView.setTextSize(17f);
                // Resources.getFont(int) exists only from API 26 (Android O), so older devices get
                // the default typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setTypeface(getResources().getFont(R.font.opensans_regular));
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                }
        } catch (Resources.NotFoundException e) {}
        try {
            // The title is wrapped in an HTML font tag, with the color int written into it as a
            // decimal number.
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">" +mContext.getResources().getString(R.string.alerts) + "</font>"));

            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
            //ignore
        }
        // These calls sit outside the try, so the up arrow is shown even if the title or indicator
        // could not be set.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_card_tabs, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPress();
                return true;
            case R.id.home_icon:
                // The tabs screen is reached through a static accessor; finishing it as well keeps
                // that screen from remaining under MainActivity.
                if(CommonGraphQLTabsActivity.getInstance()!=null){
                    CommonGraphQLTabsActivity.getInstance().finish();
                }
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * With a back stack count of 2, one entry is popped and the activity stays. With 1, the only
     * fragment is popped and the activity finishes. With 0, nothing happens. Exceptions are
     * swallowed.
     */
    public void handleBackPress() {
        try {
            if (mActivity != null) {
                FragmentManager manager = getSupportFragmentManager();
                int count = manager.getBackStackEntryCount();
                if (count > 0) {
                    manager.popBackStackImmediate();
                    if (count == 1) {
                        finish();
                    }
                }
            }
        } catch (Exception e) {}
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it follows the same path as the toolbar up arrow
        // instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Replaces the current fragment with AlertsListingFragment
     */
    public void addContent(AlertsListingFragment fragment) {
        // The isAdded check skips an instance that is already attached; otherwise each call
        // replaces flContent and pushes an entry named AlertsListingFragment, which
        // handleBackPress counts.
        if (!fragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.flContent, fragment, "AlertsListingFragment");
            ft.addToBackStack("AlertsListingFragment");
            ft.commit();
        }
    }
    public void setTitle(final String title) {
               // The title is applied 200 ms later on the thread that created the Handler; it
               // relies on actionBar having been set by setupToolbar.
               new Handler().postDelayed(
            () -> {
                actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">" +title + "</font>"));
            }, 200);
    }
}
