/*
 * Hosts the SMS alert screen. On first creation it styles the toolbar, gives it a colored title
 * and a back arrow, and adds SMSAlertsInfoFragment into flContent on the back stack. The toolbar's
 * up arrow pops that stack, resets the title after a short delay and closes the screen once the
 * last entry is gone. The hardware back key closes the screen directly, and the home_icon item
 * also opens MainActivity. ButterKnife must bind before setupToolbar runs, because setupToolbar
 * reads the bound toolbar and title color.
 */
package com.ralrerel.iocl.activities.smsalert;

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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsInfoFragment;

public class SMSAlertActivity extends AppCompatActivity {

    ActionBar actionBar;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private Context mContext;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_alert_activity);
        mContext = this;
        mActivity = this;

        ButterKnife.bind(this);
        setupToolbar(mContext.getResources().getString(R.string.sms_alert));
        // Only runs on first creation: after a recreation the FragmentManager restores the
        // fragment itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addHomeContent(SMSAlertsInfoFragment.newInstance(mContext));
        }
    }

    /**
     * Adds the fragment under the tag and back-stack name "SMSAlertsInfoFragment", and does
     * nothing if it is already added. Because it goes on the back stack, the stack holds one entry
     * after onCreate, which is what lets the up arrow finish the screen on its first press.
     */
    public void addHomeContent(SMSAlertsInfoFragment fragment) {
        if (!fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.add(R.id.flContent, fragment, "SMSAlertsInfoFragment");
            transaction.addToBackStack("SMSAlertsInfoFragment");
            transaction.commit();
        }
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Assumes the toolbar's first child is its title TextView. Only a missing resource
            // such as the font is caught, which leaves the default styling.
            TextView barTitleView =
                    (TextView) toolbar.getChildAt(0);
            barTitleView.setTextSize(17);
            // Font resources through getFont need API 26 (O); older devices fall back to the
            // default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barTitleView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                barTitleView.setTypeface(Typeface.DEFAULT);
            }

        } catch (Resources.NotFoundException e) {

        }

        try {
            // The title is wrapped in an HTML font tag to color it, and the bound color int is
            // concatenated as its decimal value.
            actionBar.setTitle(Html
                    .fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {

        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * Sets the title 200 ms later through a Handler bound to the calling thread's looper, so it
     * must be called on a thread that has a looper, such as the main thread.
     */
    public void setActionBarTitle(final String title) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                actionBar.setTitle(Html.fromHtml(
                        "<font color=" + getResources().getColor(R.color.action_bar_title_color)
                                + ">" + title + "</font>"));
            }
        };

        handler.postDelayed(r, 200);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    if (mActivity != null) {
                        int count;
                        FragmentManager fm = getSupportFragmentManager();

                        // The count is read before the pop. Right after onCreate it is 1, so one
                        // press pops the fragment and then finishes; with two entries the first
                        // press only pops and retitles.
                        count = fm.getBackStackEntryCount();
                        if (count > 0) {
                            fm.popBackStackImmediate();
                            setActionBarTitle(mContext.getResources()
                                    .getString(R.string.sms_alert));
                            if (count == 1) {
                                finish();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Home is consumed even when the pop fails, since any exception is ignored.
                return true;
            // Finishes this screen before starting MainActivity, so it is not left underneath.
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly without popping fragments, unlike the toolbar up
        // arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
