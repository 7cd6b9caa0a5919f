/*
 * Hosts the self-fueling flow under a toolbar. onCreate sets the title and, on first creation
 * only, adds an AddFuelFragment to flContent and records it on the back stack. The ActionBar is
 * kept in a static field so that the static updateToolbarTitle can change the title without an
 * activity reference. onDestroy clears that field only if it still holds this instance's bar. The
 * home button pops one back-stack entry and finishes once the last one is gone; the home_icon item
 * and the back key finish directly.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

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
import com.ralrerel.iocl.fragments.urbanprepaid.AddFuelFragment;

public class SelfFuelingActivity extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    /**
     * Shared by all instances. setupToolbar points it at the most recently created activity's bar.
     */
    static ActionBar actionBar;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindColor(R.color.white)
    int white;
    /**
     * ButterKnife resolves this before setupToolbar runs. The ARGB int is written in decimal form
     * into the font tag.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_alert_activity);
        mContext = this;
        mActivity = this;

        ButterKnife.bind(this);
        setupToolbar(mContext.getResources().getString(R.string.title_self_fueling));
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would give two copies.
        if (savedInstanceState == null) {
            addHomeContent(AddFuelFragment.newInstance(mContext));
        }



    }


    public void addHomeContent(AddFuelFragment fragment) {
        // Skips a fragment already attached, so passing the same instance twice doesn't add it
        // twice.
        if (!fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.flContent, fragment, "CCMSRecharge");
            // Recording the first fragment as a back-stack entry makes the count 1, which the home
            // handler uses to decide when to finish.
            fragmentTransaction.addToBackStack("SMSAlertsInfoFragment");
            fragmentTransaction.commit();
        }
    }


    private void setupToolbar(String data) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        try {
            TextView titleTextView = (TextView) toolbar.getChildAt(0);
            titleTextView.setTextSize(17);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                titleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }

        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + data + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setActionBarTitle(final String text) {
        // new Handler() uses the calling thread's looper, so call this from a thread that has one,
        // such as the main thread. The title changes 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked inside the delayed run because onDestroy may clear the field during the
                // 200 ms wait.
                if (actionBar == null) {
                    return;
                }
                actionBar.setTitle(Html.fromHtml("<font color=" + getResources().getColor(R.color.action_bar_title_color) + ">" + text + "</font>"));
            }
        }, 200);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }


    /**
     * Static, so it updates whichever bar the static field holds and does nothing if none. It uses
     * a fixed white title color, unlike the resource color used elsewhere.
     */
    public static void updateToolbarTitle(String data) {
        if (actionBar == null) {
            return;
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=#FFFFFF>" + data + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    if (mActivity != null) {
                        FragmentManager fm = getSupportFragmentManager();
                        // With only AddFuelFragment stacked, count is 1: the pop empties the
                        // container and the activity finishes. With 2 entries, the pop returns to
                        // the first fragment and the title is reset. Any exception here is
                        // swallowed and the press still returns true.
                        int count = fm.getBackStackEntryCount();

                        if (count > 0) {
                            fm.popBackStackImmediate();
                            setActionBarTitle(mContext.getResources().getString(R.string.title_self_fueling));
                            if (count == 1) {
                                finish();
                            }

                        }
                    }
                } catch (Exception e) {
                }
                return true;
            case R.id.home_icon:
                // Opens the dashboard as a new activity without CLEAR_TOP, after finishing this
                // screen.
                finish();
                startActivity(new Intent(this, DashBoardUrbanPrePaidActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static bar since this one set it. Clearing only
        // this activity's own bar leaves the newer one in place.
        if (actionBar == getSupportActionBar()) {
            actionBar = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes at once and skips the fragment back stack that the home button
        // pops.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
