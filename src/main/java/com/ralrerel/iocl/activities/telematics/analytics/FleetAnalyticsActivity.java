/*
 * Hosts the fleet analytics screen. onCreate inflates the shared layout, binds and styles the
 * toolbar, then pushes one FleetAnalyticsFragment into the flContent container as a back-stack
 * entry. The hardware back key and the up arrow both go through handleBackPress, which pops that
 * stack and closes the activity when the popped entry was the last one. setTitle lets hosted code
 * change the toolbar title after a short delay, using the actionBar field that setupToolbar fills.
 */
package com.ralrerel.iocl.activities.telematics.analytics;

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
import com.ralrerel.iocl.fragments.telematics.graphQL.analytics.FleetAnalyticsFragment;

public class FleetAnalyticsActivity extends AppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled in setupToolbar and read later by setTitle, so setupToolbar must run before any title
     * change.
     */
    ActionBar actionBar;
    private Context mContext;
    private Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_action);
        // mActivity is only checked for null in handleBackPress, and mContext supplies resources
        // for the title string.
        mActivity = this;
        mContext = this;
        // Must come before setupToolbar, because the toolbar field stays null until the binding
        // fills it.
        ButterKnife.bind(this);

        setupToolbar();

        // This first fragment becomes back-stack entry number one, which handleBackPress relies on
        // to know when to finish.
        FleetAnalyticsFragment fleetAnalyticsFragment = FleetAnalyticsFragment.newInstance();
        addContent(fleetAnalyticsFragment);
    }

    /**
     * Installs the bound toolbar as the action bar, then styles its first child as the title text:
     * 17sp, with Open Sans on API 26 and up (where Resources.getFont exists), else the default
     * typeface.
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
        // The title is wrapped in a font tag whose color comes from action_bar_title_color; a
        // missing resource skips the title and back icon, but the up-button flags below are still
        // applied.
        try {
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">"+ mContext.getResources().getString(R.string.analytics)+"</font>"));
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
                // finish only schedules closing, so starting MainActivity right after still works
                // from this activity.
                finish();
                Intent intentMain = new Intent(FleetAnalyticsActivity.this, MainActivity.class);
                startActivity(intentMain);
                return true;
            case android.R.id.home:
                // android.R.id.home is the up arrow, handled the same way as the hardware back
                // key.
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

                // The count is read before popping. A value of 1 means the popped entry was the
                // analytics fragment itself, so the activity finishes rather than showing an empty
                // container.
                final int numFragmentsInBackStack = fragmentManager.getBackStackEntryCount();

                if (numFragmentsInBackStack > 0) {
                    fragmentManager.popBackStackImmediate();

                    if (numFragmentsInBackStack == 1) {
                        finish();
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the key, so the default back handling does not also pop or
        // finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addContent(FleetAnalyticsFragment fragment)
    {
        // Skips an instance that is already attached. Otherwise it replaces whatever is in
        // flContent and records the step under the fragment's TAG so back can undo it; commit runs
        // asynchronously.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, FleetAnalyticsFragment.TAG);
            fragmentTransaction.addToBackStack(FleetAnalyticsFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    /**
     * Sets the action bar title 200 ms later on the calling thread's looper, using the same
     * colored font markup as setupToolbar.
     */
    public void setTitle(String title)
    {
        new Handler().postDelayed(() -> {
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">"+title+"</font>"));
        }, 200);
    }
}
