/*
 * Sets up the styled toolbar, adds RechargeFragment under a fixed tag on first creation, and finds
 * it again by that tag whenever Razorpay Checkout delivers a payment result. A recreated activity
 * relies on the fragment manager to restore the fragment, so results still reach it after
 * recreation. The menu's home icon leaves for MainActivity, while the up arrow only closes this
 * screen.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.recharge.RechargeFragment;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

/**
 * Recharge screen: hosts RechargeFragment in flContent. The caller's boolean extra
 * "navigateFromDashboard" reaches the fragment as its "isnavigateFromDashboard" argument (true:
 * the fragment creates the order and opens Razorpay Checkout itself; false: it hands the amount
 * to PaymentActivity). Razorpay Checkout reports its result to the activity passed to open(),
 * i.e. this one, which relays it to the fragment.
 */
public class RechargeActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * Used both when adding and when looking up the fragment; the two must match for payment
     * results to be relayed.
     */
    private static final String FRAGMENT_TAG = "RechargeFragment";

    ActionBar actionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.title_recharge));
        // After recreation the fragment manager restores the fragment with its arguments; adding
        // another would put two in flContent.
        if (savedInstanceState == null) {
            RechargeFragment fragment = new RechargeFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isnavigateFromDashboard",
                    getIntent().getBooleanExtra("navigateFromDashboard", false));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, fragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IOCLXtraPowerApplication.getInstance().trackScreen(getString(R.string.title_recharge));
        } catch (Exception ignored) {
        }
    }

    /**
     * Null if no fragment is attached yet or another class sits under the tag.
     */
    private RechargeFragment rechargeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return fragment instanceof RechargeFragment ? (RechargeFragment) fragment : null;
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // With no fragment the result is dropped silently.
        RechargeFragment fragment = rechargeFragment();
        if (fragment != null) {
            fragment.onPaymentSuccess(razorpayPaymentId, paymentData);
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        RechargeFragment fragment = rechargeFragment();
        if (fragment != null) {
            fragment.onPaymentError(code, response, paymentData);
        }
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Assumes the toolbar's first child is its title TextView; if not, the cast or the
            // null access fails and the text size and font are skipped.
            TextView titleView = (TextView) toolbar.getChildAt(0);
            titleView.setTextSize(17);
            // Resources.getFont exists only from API 26; older devices get the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                titleView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException | ClassCastException | NullPointerException ignored) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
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
        switch (item.getItemId()) {
            // The home icon closes this screen and opens MainActivity; the up arrow below only
            // closes it.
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
}
