/*
 * Hosts the telematics section as four tabs over a view pager: dashboard, list, trips and map
 * fragments, in that order. onCreate sets the layout, binds views and the title colour, and builds
 * the pager adapter before wiring the tab strip to it. It then sets up the toolbar title and the
 * back indicator. A static field exposes the live instance to other code, and it is cleared on
 * destroy only if no newer instance has replaced it. The home and custom home menu items both
 * finish the screen, and the custom one also opens MainActivity.
 */
package com.ralrerel.iocl.activities.telematics;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.adapter.AdvanceTabAdapter;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsDashboardGraphQLFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsMapGraphQlFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsTripsGraphQlFragment;
import com.ralrerel.iocl.utils.VUViewPager;

public class TelematicsTabsActivity extends AppCompatActivity  {
    private static final String TAG = TelematicsTabsActivity.class.getSimpleName();
    /**
     * Returns the most recently created instance, or null before the first onCreate. It is
     * cleared when that instance is destroyed.
     */
    public static TelematicsTabsActivity getInstance() {
        return instance;
    }

    /**
     * Static, so it outlives the activity until onDestroy clears it; getInstance() hands it to
     * callers.
     */
    private static TelematicsTabsActivity instance;
    private Context mContext;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    @BindView(R.id.viewpager)
    public VUViewPager viewPager;
    ActionBar actionBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_tracking_tabs_activity);
        ButterKnife.bind(this);

        // Kept so that later setup code can reach resources and colours through a field.
        mContext = this;
        // Overwritten by every new instance, which is why onDestroy compares before clearing.
        instance = this;


        viewPager.beginFakeDrag();

        if (viewPager != null) {
            // The adapter has to be in place before setTabs() runs, because the tab strip is
            // filled from the pager's adapter.
            setupViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
        setTabs();

        // The string resource is resolved here and passed through setupToolbar to
        // setTextOnTabChanged.
        setupToolbar(mContext.getResources().getString(R.string.telematics));
    }

    private void setupToolbar(final String title) {
        // getSupportActionBar() returns the toolbar only after this call, and the later actionBar
        // calls depend on that.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        try {
            TextView textview;
            int res_id=0;

            // Takes the toolbar's first child as its title TextView and restyles it to size 17.
            textview = (TextView) toolbar.getChildAt(res_id);
            textview.setTextSize(17);
            // Resources.getFont exists from API 26, so older devices get the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textview.setTypeface(mContext.getResources().getFont(R.font.opensans_regular));
            } else {
                textview.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException exception) {
        }
        // A missing resource while setting the title is swallowed, so the toolbar setup still
        // completes.
        try {
            setTextOnTabChanged(title);
        }catch (Resources.NotFoundException exception) {
        }
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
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
            case android.R.id.home:
                finishActivity();
                return true;

            // finish() only schedules the close, so MainActivity can still be started from here
            // afterwards.
            case R.id.home_icon:
                finishActivity();
                Intent splashScreen = new Intent(this, MainActivity.class);
                startActivity(splashScreen);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void finishActivity() {
        try {

            Runtime.getRuntime().gc();
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
        super.onBackPressed();

    }
    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created leaves the newer reference in
        // place; for example, with A then B created, A's onDestroy sees instance == B and skips
        // the clear.
        if (instance == this) {
            instance = null;
        }
        finishActivity();
        super.onDestroy();
    }
    /**
     * Public so that other code can retitle the bar; it also resets the back indicator each time.
     */
    public void setTextOnTabChanged(String title){
        try {
            // The int colour is concatenated into the font markup, and the HTML span is passed to
            // the action bar as its title.
            actionBar.setTitle(Html.fromHtml("<font color=" + (action_bar_title_color) + ">"
                    + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }catch(Resources.NotFoundException exception){

        }

    }
    private void setupViewPager(VUViewPager viewPager) {

        // disable scrolling .
        viewPager.setPagingEnabled(false);

        // Insertion order fixes the page positions 0 to 3, and setCurrentItem(0) in onCreate opens
        // the dashboard.
        AdvanceTabAdapter adapter = new AdvanceTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new TelematicsDashboardGraphQLFragment(), mContext.getResources().getString(R.string.dashboard));
        adapter.addFragment(new TelematicsListGraphQlFragment(), mContext.getResources().getString(R.string.list));
        adapter.addFragment(new TelematicsTripsGraphQlFragment(), mContext.getResources().getString(R.string.trips));
        adapter.addFragment(new TelematicsMapGraphQlFragment(), mContext.getResources().getString(R.string.map));

        viewPager.setAdapter(adapter);

    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // With four pages, a limit of 3 keeps every other page alive from any position. For
        // example, from page 0 the pages 1, 2 and 3 all fall within 3 of it, so no tab fragment is
        // torn down when switching.
        viewPager.setOffscreenPageLimit(3);
        // Builds one tab per adapter page and keeps the tab selection and the pager position in
        // sync.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.tab_indicator_color));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                 int position_ = viewPager.getCurrentItem();

            }

            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    // The super call is what hands the result on to a fragment that started the request.
    super.onActivityResult(requestCode, resultCode, data);

    }
}
