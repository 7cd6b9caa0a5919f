/*
 * Hosts the reports list screen. onCreate inflates the shared layout, binds and styles the
 * toolbar, then pushes a ReportsListingFragment into flContent as the first back-stack entry. The
 * back key and the up arrow both call handleBackPress: popping the first entry closes the
 * activity, and popping down to one entry restores the reports title. setTitle changes the toolbar
 * title after a 200 ms delay through the actionBar field that setupToolbar fills.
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
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportsListingFragment;

public class TelematicsReportsActivity extends AppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Must be set by setupToolbar before setTitle's delayed action runs.
     */
    ActionBar actionBar;
    private Context mContext;
    private Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_action);
        mActivity = this;
        mContext = this;
        // Binding fills the toolbar field, so it must precede setupToolbar.
        ButterKnife.bind(this);

        setupToolbar();

        ReportsListingFragment reportsListingFragment = ReportsListingFragment.newInstance();
        // The listing becomes back-stack entry one, and handleBackPress finishes when that entry
        // is popped.
        addContent(reportsListingFragment);
    }

    /**
     * Makes the toolbar the action bar and sets its first child to 17sp, using Open Sans from API
     * 26 (where getFont exists) and the default typeface below that.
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
        // A missing resource skips the colored title and the back icon, but the display flags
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
                // finish only schedules closing, so starting MainActivity afterward still works.
                finish();
                Intent intentMain = new Intent(TelematicsReportsActivity.this, MainActivity.class);
                startActivity(intentMain);
                return true;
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

                // The count is read before popping: 1 means the listing itself was popped, so the
                // activity finishes. 2 means the listing is showing again, so the title reverts to
                // the reports string after 200 ms.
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
        // Returning true stops the default back handling from running after handleBackPress.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addContent(ReportsListingFragment fragment)
    {
        // Skips an already attached instance; otherwise it swaps flContent's content and records a
        // back-stack entry under ReportsListingFragment.TAG.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, fragment, ReportsListingFragment.TAG);
            fragmentTransaction.addToBackStack(ReportsListingFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    /**
     * The new title, wrapped in the colored font markup, appears 200 ms later on the calling
     * thread's looper.
     */
    public void setTitle(String title)
    {
        new Handler().postDelayed(() -> {
            actionBar.setTitle(Html.fromHtml("<font color="+getResources().getColor(R.color.action_bar_title_color)+">"+title+"</font>"));
        }, 200);
    }
}
