/*
 * Hosts a four-page tabbed report screen with one fragment per time range: last day, last week,
 * last month and a custom range. Each fragment is created with the reportType string from the
 * intent, which also becomes the toolbar title, and the Tab_Position extra picks the starting
 * page. onCreate binds the views, builds the pager, links the TabLayout with setTabs and then sets
 * up the toolbar. A static field exposes the latest instance through getInstance until it is
 * destroyed.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.app.Activity;
import android.content.Context;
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
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericCustomRangeFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastDayFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastMonthFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastWeekFragment;
import com.ralrerel.iocl.utils.VUViewPager;

public class CommonGraphQLTabsActivity extends AppCompatActivity {
    ActionBar actionBar;
    /**
     * Holds the most recently created instance, returned by getInstance. It is cleared when that
     * instance is destroyed.
     */
    public static CommonGraphQLTabsActivity instance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    VUViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    /**
     * The starting page index from "Tab_Position", or 0 when that extra is absent.
     */
    int selectedTabPosition = 0;
    /**
     * It is read from the intent before setupViewPager runs, so each fragment receives the
     * intent's value rather than this initial empty string.
     */
    public String type = "";
    private Activity activity;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_tabs_activity);
        ButterKnife.bind(this);
        instance = this;
        activity = this;
        context = this;
        Intent intent = getIntent();
        try {
            selectedTabPosition = intent.getIntExtra("Tab_Position",0);
            type = intent.getStringExtra("reportType");
        }catch (Exception e){}
        // With four pages, a limit of 3 keeps every fragment created: from page 0, pages 1 to 3
        // all lie within 3 of it.
        viewPager.setOffscreenPageLimit(3);
        if (viewPager != null) {
            setupViewPager(viewPager);
            viewPager.setCurrentItem(selectedTabPosition);
            viewPager.setPagingEnabled(false);
        }
        setTabs();
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Treats the toolbar's first child as its title view and sets it to 17sp. The bundled
            // font is used only on API 26 and above, where Resources.getFont exists.
            TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
            mTitleTextView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }
        try {
            // No page listener is added here, so this title stays the same for every tab. The
            // colour int is joined in as a signed decimal.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + type + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white); // set a custom icon for the default home button
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // home_icon closes this screen and opens MainActivity; the up arrow only closes it.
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

    private void setupViewPager(VUViewPager viewPager) {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        // The order fixes indices 0 to 3, which is the range Tab_Position selects from.
        adapter.addFragment(GenericLastDayFragment.newInstance(type), context.getResources().getString(R.string.last_day));
        adapter.addFragment(GenericLastWeekFragment.newInstance(type), context.getResources().getString(R.string.last_week));
        adapter.addFragment(GenericLastMonthFragment.newInstance(type), context.getResources().getString(R.string.last_month));
        adapter.addFragment(GenericCustomRangeFragment.newInstance(type), context.getResources().getString(R.string.custom_range));
        viewPager.setAdapter(adapter);
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // This creates one tab per adapter page, titled with the strings given to addFragment, so
        // it must follow setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_indicator_color));
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance, created before this one is destroyed, from being
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static CommonGraphQLTabsActivity getInstance(){
        return instance;
    }
}
