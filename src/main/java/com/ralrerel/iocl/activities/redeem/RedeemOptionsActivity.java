package com.ralrerel.iocl.activities.redeem;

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
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.redeem.RedeemOptionsFragment;

/**
 * Redeem screen: RedeemOptionsFragment sits at the bottom of flContent and the chosen redeem flow
 * (CCMS recharge, gift categories, items, product) is stacked above it with back-stack entries.
 * The fragments set the toolbar title through setTitle.
 */
public class RedeemOptionsActivity extends AppCompatActivity {

    ActionBar actionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_options_activity);
        ButterKnife.bind(this);
        setupToolbar();
        setTitle(getString(R.string.redeem));
        if (savedInstanceState == null) {
            // Not on the back stack: popping the last stacked flow returns to this menu, and one
            // more back closes the screen.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, RedeemOptionsFragment.newInstance(), RedeemOptionsFragment.TAG)
                    .commit();
        }
        // Back to the menu: its title again (the stacked flows set their own).
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setTitle(getString(R.string.redeem));
            }
        });
    }

    /** Shows the title in the toolbar in the app's title colour. */
    public void setTitle(String title) {
        super.setTitle(title);
        if (actionBar != null) {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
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
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case android.R.id.home:
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
