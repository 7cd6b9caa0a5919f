/*
 * Hosts a PreLoginRecoveryActionsFragment below a toolbar. The toolbar's title comes from the
 * intent's "title" extra, and the same title is passed to the fragment in its arguments. onCreate
 * reads the title before setupToolbar and addContent because both use it. The up arrow closes the
 * keyboard and then behaves like back.
 */
package com.ralrerel.iocl.activities.login;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.PreLoginRecoveryActionsFragment;
import com.ralrerel.iocl.utils.KeyboardUtils;

public class PreLoginRecoveryActionsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Starts empty, but becomes null if the intent lacks the "title" extra.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_action);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Any exception while reading or logging the title is ignored. The assignment, having
            // happened first, still holds.
            try {
                title = intent.getStringExtra("title");
                Log.i("titleString", title);
            } catch (Exception ignore) {
            }
        }

        setupToolbar();
        addContent();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();

        try {

            // Treats the toolbar's first child as the title text. The font needs API 26; a missing
            // resource keeps the default styling.
            TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
            mTitleTextView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException ignore) {
        }
        try {
            // The color is read from resources here, and the title is wrapped in a font tag so
            // Html.fromHtml colors it.
            ab.setTitle(
                    Html.fromHtml("<font color=" + getResources().getColor(R.color.action_bar_title_color)
                            + ">" +
                            title + "</font>"));
            ab.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignore) {
        }
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the keyboard first so it does not stay open after the screen goes back.
                KeyboardUtils.close(this);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    /**
     * Creates the fragment by reflection and puts it into flContent. replace removes any fragment
     * already there. The title goes in as the "title" argument for the fragment to read.
     */
    public void addContent() {

        Fragment fragment = null;
        try {
            fragment = PreLoginRecoveryActionsFragment.class.newInstance();
        } catch (Exception ignored) {
        }

        Bundle args = new Bundle();
        args.putString("title",title);
        fragment.setArguments(args);

        // commit schedules the transaction, so the fragment is attached after this method returns,
        // not during it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContent, fragment)
                .commit();
    }
}
