/*
 * Shows the card-limit screen, hosting either a view-limit or a modify-limit fragment in
 * R.id.flContent. onCreate reads the card, vehicle, fragment-name and tab extras from the
 * launching intent and sets up the toolbar. On a fresh start it adds one fragment whose arguments
 * carry those same values. setupToolbar must run before the static updateToolbarTitle, because it
 * stores the action bar in the shared static field that method writes to.
 */
package com.ralrerel.iocl.activities.viewmodifylimit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.viewmodifylimit.ModifyLimitFragment;
import com.ralrerel.iocl.fragments.viewmodifylimit.ViewLimitFragment;

public class ViewModifyLimitActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Both colors are filled in when ButterKnife.bind runs, so they stay zero until then.
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    private Context mContext;
    private Activity mActivity;
    /**
     * Used when the intent has no fragment_name extra. onCreate opens the view fragment only if
     * this equals the view_limits string, ignoring case; any other value opens the modify
     * fragment.
     */
    private String selectedFragmentName = "View Limit";
    /**
     * These three start empty but become null when the intent lacks the matching extra, since
     * getStringExtra returns null for a missing key. They are passed on to each fragment's
     * arguments as they are.
     */
    private String cardPanNumber = "";
    private String vehicleNumber = "";
    private String tabName = "";
    /**
     * Static so updateToolbarTitle can reach it without an instance. It holds the action bar of
     * the instance that last ran setupToolbar and is null before the first call.
     */
    static ActionBar actionBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to the application's tracker on every resume, including on
        // return from other screens.
        IOCLXtraPowerApplication.getInstance().trackScreen("Card Limits");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_alert_activity);
        mContext = this;
        mActivity = this;
        // Binding must come before setupToolbar, which reads toolbar and action_bar_title_color.
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // An exception while reading extras is swallowed, so fields read before it keep their new
        // values and the rest keep their defaults.
        try {
            vehicleNumber = intent.getStringExtra("vehiclenumber");
            cardPanNumber = intent.getStringExtra("card_pan");
            String fragmentName = intent.getStringExtra("fragment_name");
            if (fragmentName != null) {
                selectedFragmentName = fragmentName;
            }
            tabName = intent.getStringExtra("tabname");
        } catch (Exception e) {

        }
        setupToolbar(selectedFragmentName);
        if (savedInstanceState != null) {
            // A recreated screen gets its fragment back from the saved state.
        } else if(selectedFragmentName.equalsIgnoreCase(mContext.getResources().getString(R.string.view_limits))) {
            ViewLimitFragment fragment = ViewLimitFragment.newInstance(mContext);
            addViewLimitFragmentContent(fragment);
        }else{
            ModifyLimitFragment fragment = ModifyLimitFragment.newInstance(mContext);
            addModifyFragmentContent(fragment);
        }
    }
    /**
     * Adds the view fragment with the intent values as arguments and records it on the back stack.
     * With this single entry, the first Up press pops it and then finishes the screen. The isAdded
     * check skips an instance that is already attached.
     */
    public void addViewLimitFragmentContent(ViewLimitFragment fragment){
        if (!fragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("fragment_name", selectedFragmentName);
            arguments.putString("card_pan", cardPanNumber);
            arguments.putString("vehiclenumber", vehicleNumber);
            arguments.putString("tabname", tabName);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContent, fragment,
                    "ViewLimitFragment");
            transaction.addToBackStack("ViewLimitFragment");
            transaction.commit();
        }
    }

    /**
     * Does the same as addViewLimitFragmentContent for the modify fragment, under the tag
     * ModifyLimitFragment.
     */
    public void addModifyFragmentContent(ModifyLimitFragment fragment){
        if (!fragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("fragment_name", selectedFragmentName);
            arguments.putString("card_pan", cardPanNumber);
            arguments.putString("vehiclenumber", vehicleNumber);
            arguments.putString("tabname", tabName);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContent, fragment,
                    "ModifyLimitFragment");
            transaction.addToBackStack("ModifyLimitFragment");
            transaction.commit();
        }

    }
    private void goToModifyLimitFragment(String fragmentName) {
        ModifyLimitFragment fragment = ModifyLimitFragment.newInstance(mContext);
        if (!fragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("fragment_name", fragmentName);
            arguments.putString("card_pan", cardPanNumber);
            arguments.putString("vehiclenumber", vehicleNumber);
            arguments.putSerializable("customer_cards_limit_object", null);

            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContent, fragment,
                    "ModifyLimitFragment");
            transaction.addToBackStack("ModifyLimitFragment");
            transaction.commit();
        }
    }
    public void setupToolbar(String tabname) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // The toolbar's first child is treated as the title view. On API 26 and above its font
            // comes from a resource; if that resource is missing, the size change stays and the
            // font is skipped.
            TextView textViewTitle = (TextView) toolbar.getChildAt(0);
            textViewTitle.setTextSize(17);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface typeface = getResources().getFont(R.font.opensans_regular);
                textViewTitle.setTypeface(typeface);
            } else {
                Typeface typeface = Typeface.DEFAULT;
                textViewTitle.setTypeface(typeface);
            }
        }catch (Resources.NotFoundException e){

        }

        try {
            // The title text is wrapped in a font tag carrying the bound title color value and
            // rendered through Html.fromHtml.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">"+tabname+"</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }catch (Resources.NotFoundException e){
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }
    /**
     * Static so that other code can retitle the screen. It needs setupToolbar to have run first,
     * or actionBar is null. It uses a fixed white font color, not the bound color.
     */
    public static void updateToolbarTitle(String tabname) {

        try {

            actionBar.setTitle(Html.fromHtml("<font color=#FFFFFF>" + tabname + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }catch (Resources.NotFoundException e){

        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(Html.fromHtml("<font color=" + white + ">"+title+"</font>"));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    if (mActivity != null) {

                        FragmentManager fm = getSupportFragmentManager();
                        int backStackEntryCount = fm.getBackStackEntryCount();
                        // The count is read before popping. With 2 entries the pop leaves the
                        // first fragment, so the title goes back to selectedFragmentName. With 1
                        // entry the stack empties and the screen closes. With more than 2, only
                        // the pop happens.
                        if (backStackEntryCount > 0) {
                            fm.popBackStackImmediate();
                            if (backStackEntryCount == 2) {
                                updateToolbarTitle(selectedFragmentName);
                            } else if (backStackEntryCount == 1) {
                                finish();
                            }
                        }
                    }
                } catch (final Exception e) {
                }
                return true;
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this,MainActivity.class));

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back closes the whole screen however many fragments are stacked, unlike Up, which pops
        // one at a time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
