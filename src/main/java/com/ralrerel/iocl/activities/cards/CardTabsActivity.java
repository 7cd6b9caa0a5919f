/*
 * Opens the cards screen with three tab pages in a VUViewPager and a TabLayout tied to it,
 * starting on the page the caller chose. onCreate reads the starting tab and the title from the
 * intent, builds the pager's adapter, selects the page, turns paging off, attaches the tabs and
 * styles the toolbar, in that order. The options menu either closes this screen or closes it and
 * opens MainActivity.
 */
package com.ralrerel.iocl.activities.cards;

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
import com.ralrerel.iocl.fragments.cards.FavouritesFragment;
import com.ralrerel.iocl.fragments.cards.ManageCardsFragment;
import com.ralrerel.iocl.fragments.cards.VirtualCardsFragment;
import com.ralrerel.iocl.utils.VUViewPager;

/**
 * The cards screen: three tabs, the customer's cards (0), the favourite cards (1) and the virtual
 * cards (2). "Tab_Position" picks the starting tab and "tabname" is the toolbar title.
 */
public class CardTabsActivity extends AppCompatActivity {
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
     * This is an index into the adapter's page order, taken from the intent extra, and it is 0
     * when the extra is absent.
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
        tabName = intent.getStringExtra("tabname");
        // Callers that pass no title get the generic cards label.
        if (tabName == null) {
            tabName = getResources().getString(R.string.cards);
        }
        // The adapter has to exist before setCurrentItem and setTabs, because both act on the
        // pager's pages; for example, Tab_Position 2 can select the virtual cards page only after
        // all three pages are added.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(selectedTabPosition);
        viewPager.setPagingEnabled(false);
        // setupWithViewPager builds its tabs from the pager's adapter, so this call has to follow
        // setupViewPager.
        setTabs();
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // This relies on the first toolbar child being the title TextView; any failure here
            // falls into the empty catch and leaves the default look.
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
            // The color int is written as decimal text into the font tag, and a missing resource
            // ends this block without failing the screen.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + tabName + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        // These calls sit outside the try blocks, so they run even when the title or icon setup
        // threw.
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
        switch (item.getItemId()) {
            // finish only marks this screen to close, and the method still goes on to start
            // MainActivity.
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            // The up arrow just closes the screen and returns to whatever opened it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The page order is the one "Tab_Position" refers to.
     */
    private void setupViewPager(VUViewPager viewPager) {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new ManageCardsFragment(), getResources().getString(R.string.manage_cards));
        adapter.addFragment(new FavouritesFragment(), getResources().getString(R.string.favorites));
        adapter.addFragment(new VirtualCardsFragment(), getResources().getString(R.string.virtual_cards));
        viewPager.setAdapter(adapter);
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // The white background and the indicator color are applied after the tabs are attached to
        // the pager.
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.tab_indicator_color));
    }
}
