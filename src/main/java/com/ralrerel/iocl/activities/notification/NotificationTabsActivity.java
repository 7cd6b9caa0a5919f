/*
 * onCreate reads the extras, fills the pager with the two fragments, selects the requested tab,
 * disables paging, links the tab strip, and finally sets the toolbar title from tabName. The order
 * matters: the adapter must exist before a page can be selected or tabs built from it, and tabName
 * must be resolved before setupToolbar reads it. The options menu matches the card screens: Up
 * finishes, and the home icon finishes and opens MainActivity.
 */
package com.ralrerel.iocl.activities.notification;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.adapter.TabAdapter;
import com.ralrerel.iocl.fragments.notifications.TelematicsNotificationFragment;
import com.ralrerel.iocl.fragments.notifications.XtrapowerNotificationFragment;
import com.ralrerel.iocl.utils.VUViewPager;

/**
 * The notifications screen: an XtraPower tab (0) and a Telematics tab (1). "Tab_Position" picks
 * the starting tab and "Tab_Name" is the toolbar title.
 */
public class NotificationTabsActivity extends AppCompatActivity {
    ActionBar actionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    VUViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    /**
     * Overwritten in onCreate from "Tab_Position", defaulting to 0, the XtraPower tab.
     */
    int selectedTabPosition = 0;
    String tabName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_tabs_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        selectedTabPosition = intent.getIntExtra("Tab_Position", 0);
        // getStringExtra gives null when the extra is absent, and the notifications string is used
        // in its place.
        tabName = intent.getStringExtra("Tab_Name");
        if (tabName == null) {
            tabName = getResources().getString(R.string.notifications);
        }
        setupViewPager(viewPager);
        // Comes after setupViewPager so the adapter's pages exist to be selected; the value is
        // passed on unchecked.
        viewPager.setCurrentItem(selectedTabPosition);
        // setPagingEnabled is VUViewPager's own switch; tab taps still change pages through the
        // link made in setTabs.
        viewPager.setPagingEnabled(false);
        setTabs();
        setupToolbar();
    }

    /**
     * Reads tabName, so it has to run after the extras are read in onCreate.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // The cast and font work are wrapped so that a toolbar whose first child is not a
            // TextView keeps its default title style.
            TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
            mTitleTextView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception e) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + tabName + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same handling as FormFactorActivity: the home icon leaves for MainActivity, and Up
        // just closes this screen.
        switch (item.getItemId()) {
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The order of addFragment calls is the index order that Tab_Position counts in; inserting a
     * fragment here shifts the index of every later tab for all callers.
     */
    private void setupViewPager(VUViewPager viewPager) {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new XtrapowerNotificationFragment(), getResources().getString(R.string.xtrapower));
        adapter.addFragment(new TelematicsNotificationFragment(), getResources().getString(R.string.telematics));
        viewPager.setAdapter(adapter);
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step,
        // so the page chosen earlier shows as the selected tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.tab_indicator_color));
    }
}
