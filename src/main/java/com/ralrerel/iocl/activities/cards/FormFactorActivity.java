/*
 * onCreate inflates the layout, binds views and colours, sets up the toolbar, and adds the
 * fragment only on a fresh start. After a recreation the fragment manager restores the fragment it
 * already holds, so adding it again would stack a second copy in flContent. The options menu
 * offers Up, which finishes, and a home icon that finishes and opens MainActivity.
 */
package com.ralrerel.iocl.activities.cards;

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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.cards.FormFactorFragment;

/**
 * "Set transaction mode" screen of a card: hosts FormFactorFragment in flContent under a toolbar.
 * The launching intent's extras (card_pan, vehiclenumber, tabname, customer_cards_limit_object)
 * become the fragment's arguments unchanged.
 */
public class FormFactorActivity extends AppCompatActivity {

    /**
     * Taken from getSupportActionBar in setupToolbar and used only there.
     */
    ActionBar actionBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, including a return from a screen started from here.
        IOCLXtraPowerApplication.getInstance().trackScreen("Set Transaction Mode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_alert_activity);
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.set_transaction_mode));
        // A non-null Bundle means the activity is being recreated, and the existing fragment is
        // kept.
        if (savedInstanceState == null) {
            FormFactorFragment fragment = FormFactorFragment.newInstance(this);
            // Copies the extras into a new Bundle so the fragment's arguments are separate from
            // the intent's own bundle; with no extras the fragment gets an empty Bundle rather
            // than null.
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContent, fragment, "FormFactorFragment");
            transaction.commit();
        }
    }

    /**
     * Must run after ButterKnife.bind, since toolbar and action_bar_title_color are injected
     * there.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Assumes the toolbar's first child is the title TextView; if it is missing or of
            // another type, the catch leaves the default styling.
            TextView barTitleView = (TextView) toolbar.getChildAt(0);
            barTitleView.setTextSize(17);
            // Resources.getFont exists only from API 26 (O), so older devices fall back to the
            // default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barTitleView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                barTitleView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception e) {
        }
        try {
            // The title is wrapped in a font tag that carries the bound colour int; a missing back
            // drawable is ignored by the catch.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        // These calls sit outside both try blocks, so actionBar must be non-null;
        // setSupportActionBar with a toolbar provides that.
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
        // android.R.id.home is the Up arrow; R.id.home_icon comes from menu_card_tabs.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
