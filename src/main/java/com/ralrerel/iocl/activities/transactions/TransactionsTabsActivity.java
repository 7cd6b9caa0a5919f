/*
 * Opens a three-page transactions screen. onCreate reads the starting page and a card number from
 * the launching intent, then builds the pager, links the tab strip to it and styles the toolbar.
 * The card number reaches the search page only through the static cardPanNumber, so that field
 * holds whatever the most recent launch set. The options menu offers a home item that closes this
 * screen and starts MainActivity, and an up arrow that only closes this screen.
 */
package com.ralrerel.iocl.activities.transactions;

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
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.adapter.TabAdapter;
import com.ralrerel.iocl.fragments.transactions.MonthlyTransactionFragment;
import com.ralrerel.iocl.fragments.transactions.SearchTransactionFragment;
import com.ralrerel.iocl.fragments.transactions.TodaysTransactionFragment;
import com.ralrerel.iocl.utils.VUViewPager;

/**
 * Transactions screen with three tabs: today's transactions, search by type (index 1) and the
 * monthly summary. Extras: "Tab_Position" (starting tab, default 0) and "card_pan" (card number
 * the search tab prefills; read by SearchTransactionFragment from the static cardPanNumber, which
 * is reset to "" when the extra is absent).
 */
public class TransactionsTabsActivity extends AppCompatActivity {

    /** Card number handed to the search tab; "" when the screen was opened without one. */
    public static String cardPanNumber = "";

    /**
     * Assigned in setupToolbar and null before it runs.
     */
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
     * Index of the page shown first, taken from the Tab_Position extra.
     */
    int selectedTabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_tabs_activity);
        // Must run right after setContentView, because it fills toolbar, viewPager, tabLayout and
        // the title colour, which every later step reads.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        selectedTabPosition = intent.getIntExtra("Tab_Position", 0);
        String cardPan = intent.getStringExtra("card_pan");
        // Trimming means a padded extra such as " 1234 " reaches the search page as "1234".
        cardPanNumber = cardPan == null ? "" : cardPan.trim();

        // All three tabs stay alive, so switching back to a tab keeps its state.
        viewPager.setOffscreenPageLimit(2);
        // The pages must be in the pager before setCurrentItem, or there is no page for the
        // starting index to select.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(selectedTabPosition);
        // Runs after the adapter is set, because setupWithViewPager builds one tab for each
        // adapter page and takes its label from the page title.
        setTabs();
        setupToolbar(getString(R.string.title_transactions));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking errors are swallowed so that analytics cannot break the screen while it
        // resumes.
        try {
            IOCLXtraPowerApplication.getInstance().trackScreen(getString(R.string.title_transactions));
        } catch (Exception ignored) {
        }
    }

    private void setupViewPager(VUViewPager viewPager) {
        // Each onCreate adds new fragment instances to a new adapter.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        // The order fixes the indexes that Tab_Position refers to: search must stay at 1.
        adapter.addFragment(new TodaysTransactionFragment(), getString(R.string.tab_todays_transactions));
        adapter.addFragment(new SearchTransactionFragment(), getString(R.string.tab_search_transactions));
        adapter.addFragment(new MonthlyTransactionFragment(), getString(R.string.tab_monthly_summary));
        viewPager.setAdapter(adapter);
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.tab_indicator_color));
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Assumes the title TextView is the toolbar's first child. A different child type or
            // no child is caught, and the default title style then stays.
            TextView titleView = (TextView) toolbar.getChildAt(0);
            titleView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                titleView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException | ClassCastException | NullPointerException ignored) {
        }
        try {
            // The bound colour goes into the font tag as the decimal text of its int value.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
        }
        // These calls sit outside both try blocks, so the up arrow is enabled even when the
        // indicator drawable cannot be found.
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
            // Closes this screen and starts MainActivity instead of returning to whatever opened
            // the transactions screen.
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            // The toolbar up arrow only finishes this screen, which returns to the previous one in
            // the task.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
