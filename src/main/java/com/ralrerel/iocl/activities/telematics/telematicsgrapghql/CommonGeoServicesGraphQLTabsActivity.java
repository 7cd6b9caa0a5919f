/*
 * Hosts a two-page tabbed screen with an AOI listing and a routes listing, each a fragment held by
 * a TabAdapter in a VUViewPager. onCreate reads the starting tab index and a title string from the
 * intent and builds the pager. setTabs then links the TabLayout to the pager and gives each tab a
 * custom icon view, and setupToolbar installs the toolbar with that string as its title. Selecting
 * a page afterwards replaces the title with that page's label. A static field exposes the latest
 * instance through getInstance until it is destroyed.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.adapter.TabAdapter;
import com.ralrerel.iocl.fragments.telematics.graphQL.aoi.AOIListingFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.routes.RoutesListingFragment;
import com.ralrerel.iocl.utils.VUViewPager;

import java.util.Objects;

public class CommonGeoServicesGraphQLTabsActivity extends AppCompatActivity {
    /**
     * Assigned only in setupToolbar, which runs after setTabs registers the page listener. The
     * listener reads it only when the page changes later.
     */
    ActionBar actionBar;
    /**
     * Holds the most recently created instance, returned by getInstance. Cleared when that instance is destroyed.
     */
    public static CommonGeoServicesGraphQLTabsActivity instance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    VUViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    /**
     * The starting page index, taken from the "Tab_Position" extra, or 0 when that extra is
     * absent.
     */
    int selectedTabPosition = 0;
    /**
     * Replaced by the "reportType" extra, which getStringExtra returns as null when it is absent.
     * It is used as the first toolbar title.
     */
    public String type = "";
    private Activity activity;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telematics_geo_services);
        ButterKnife.bind(this);
        instance = this;
        activity = this;
        context = this;
        Intent intent = getIntent();
        // The empty catch keeps the default position and title if reading the extras throws.
        try {
            selectedTabPosition = intent.getIntExtra("Tab_Position",0);
            type = intent.getStringExtra("reportType");
        }catch (Exception e){}
        // With two pages, a limit of 2 keeps both fragments created whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        if (viewPager != null) {
            setupViewPager(viewPager);
            // The page is set before setTabs adds the page listener, so the first title stays as
            // type rather than a tab label.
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
            // Treats the toolbar's first child as its title view and sets it to 17sp.
            // Resources.getFont needs API 26, so older devices get the default typeface.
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
            // The colour int is joined in as a signed decimal, so opaque white, 0xFFFFFFFF, would
            // appear as color=-1 in the markup.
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
            // home_icon closes this screen and opens MainActivity; the up arrow,
            // android.R.id.home, only closes it.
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
        // The order here fixes the tab indices, 0 for AOI and 1 for routes, and setupTabIcons and
        // onPageSelected both rely on it.
        adapter.addFragment(AOIListingFragment.newInstance(), context.getResources().getString(R.string.aoi));
        adapter.addFragment(RoutesListingFragment.newInstance(), context.getResources().getString(R.string.route));
        viewPager.setAdapter(adapter);
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // setupWithViewPager creates one tab per adapter page, titled from addFragment. It must
        // therefore follow setupViewPager and come before setupTabIcons replaces those tabs'
        // views.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_indicator_color));

        this.setupTabIcons();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected index to a title string wrapped in the same font markup as the
                // first title; indices 0 and 1 match the two pages added.
                switch (position) {
                    case 0:
                        actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + context.getResources().getString(R.string.aoi) + "</font>"));
                        break;
                    case 1:
                        actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + context.getResources().getString(R.string.route) + "</font>"));
                        break;
                    case 2:
                        actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + context.getResources().getString(R.string.trip) + "</font>"));
                        break;
                    case 3:
                        actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + context.getResources().getString(R.string.activity) + "</font>"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setupTabIcons() {
        // Each tab gets an inflated TextView with its label and an icon in the top drawable slot,
        // so the icon sits above the text. requireNonNull throws if the pager supplied fewer tabs.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.telematics_custom_tab, null);
        textView.setText(context.getResources().getString(R.string.aoi));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_aoi, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(textView);

        TextView textView2 = (TextView) LayoutInflater.from(this).inflate(R.layout.telematics_custom_tab, null);
        textView2.setText(context.getResources().getString(R.string.route));
        textView2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_route, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(textView2);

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

    public static CommonGeoServicesGraphQLTabsActivity getInstance(){
        return instance;
    }
}
