/*
 * Shows the urban prepaid home screen. onCreate sets the toolbar logo, commits the dashboard
 * fragment into flContent, wires the drawer toggle, fills the drawer list from the side-menu items
 * and shows the stored customer name and code, and then it requests the balance. The network
 * handler answers through the DashboardNetworkCallbackHandler methods, which pass results or
 * errors to the fragment instance held in fragment. closeNavigationDrawer and
 * showConfirmDialogToLogoutUser are public so that callers outside the activity can reach them.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.LeftNavItemAdapterUrbanPrepaid;
import com.ralrerel.iocl.fragments.urbanprepaid.DashboardFragmentUrbanPrepaid;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.DashboardNetworkCallbackHandler;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.CustomerAccountsNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Home of an urban prepaid (self-fuelling) customer, the urban twin of MainActivity: hosts
 * DashboardFragmentUrbanPrepaid in flContent and the side drawer (LeftNavItemAdapterUrbanPrepaid
 * over the SideMenu items), and loads the balance through GetCustomerAccounts into the fragment.
 * The urban service has no logout call, so logout ends the session on the device.
 */
public class DashBoardUrbanPrePaidActivity extends AppCompatActivity implements DashboardNetworkCallbackHandler {

    @BindView(R.id.customerNameTV)
    TextView mCustomerNameTV;
    @BindView(R.id.customerIDTV)
    TextView mCustomerIDTV;
    @BindView(R.id.app_version_txt)
    TextView mAppVersionNameTxt;
    @BindView(R.id.navItemsRV)
    RecyclerView mNavItemsRV;
    /**
     * Always the DashboardFragmentUrbanPrepaid placed in flContent. The callbacks and
     * hitNetworkCall cast it back to that type.
     */
    Fragment fragment;
    LeftNavItemAdapterUrbanPrepaid leftNavItemAdapter;
    /**
     * Filled once in onCreate, and the drawer adapter is built over this same list.
     */
    ArrayList<MenuList> leftNavItemsList = new ArrayList<>();
    private DrawerLayout drawer;
    private DashBoardUrbanPrePaidActivity mContext;
    private PreferenceManager preferenceManager;
    private CustomerAccountsNetworkCallHandlerUrbanPrepaid customerAccountsNetworkCallHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_urban_prepaid);
        ButterKnife.bind(this);

        preferenceManager = PreferenceManager.getInstance();
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so a missing action bar fails here rather than in the
        // logo calls below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_xtrapower_logo);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        // The fragment commit is asynchronous, so its views may not exist yet when the first
        // balance request is queued. That is why hitNetworkCall waits before calling into the
        // fragment.
        addHomeContent();
        customerAccountsNetworkCallHandler = new CustomerAccountsNetworkCallHandlerUrbanPrepaid(this);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Items are added before setUpRecycleView creates the adapter, so the first layout of the
        // drawer already lists them.
        leftNavItemsList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "SideMenu"));
        setUpRecycleView();

        mCustomerNameTV.setText(preferenceManager.getCustomerName());
        // Produces, for example, "Customer ID: 1234" from the stored customer code.
        mCustomerIDTV.setText(getString(R.string.customer_id) + ": " + preferenceManager.getCustomerCode());

        // false: this first load shows the fragment's progress bar.
        hitNetworkCall(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Urban Prepaid Home");
    }

    private void addHomeContent() {
        fragment = new DashboardFragmentUrbanPrepaid();
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    /**
     * Loads the balance. As in MainActivity the request waits 100 ms for the fragment's views, and
     * only a load that did not come from pull-to-refresh shows the fragment's progress bar.
     */
    public void hitNetworkCall(Boolean isFromRefreshLayout) {
        // The no-argument Handler uses the looper of the calling thread. Called from onCreate,
        // that is the main thread, so the delayed block touches the fragment's views on the UI
        // thread.
        new Handler().postDelayed(() -> {
            if (!isFromRefreshLayout)
                ((DashboardFragmentUrbanPrepaid) fragment).showProgress();
            customerAccountsNetworkCallHandler.getCustomerAccounts(getRequestParamsCustomerAccounts());
        }, 100);
    }

    /**
     * Sends fixed service credentials together with the session key and customer id stored at
     * sign-in.
     */
    private JsonObject getRequestParamsCustomerAccounts() {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", "UrbanPrepaidWebAdmin");
        params.addProperty("Password", "<PASSWORD>");
        params.addProperty("UserKey", preferenceManager.getUserKey());
        params.addProperty("CustomerId", preferenceManager.getCustomerID());
        return params;
    }

    private void setUpRecycleView() {
        // Also fills the drawer's version label, for example "App Version : 2.1".
        mAppVersionNameTxt.setText(getString(R.string.app_version) + " : " + Utils.getAppVersionName(mContext));
        leftNavItemAdapter = new LeftNavItemAdapterUrbanPrepaid(mContext, leftNavItemsList, preferenceManager);
        mNavItemsRV.setLayoutManager(new LinearLayoutManager(mContext));
        mNavItemsRV.setItemAnimator(new DefaultItemAnimator());
        mNavItemsRV.setAdapter(leftNavItemAdapter);
    }

    public void closeNavigationDrawer() {
        try {
            // isDrawerVisible is also true while the drawer slides in or out, so a drawer that is
            // still moving gets closed too. A call made before onCreate has looked up the drawer
            // throws, and the catch ignores it.
            if (drawer.isDrawerVisible(GravityCompat.START)) {
                drawer.closeDrawers();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does back leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetCustomerBalanceInfoSuccess(GetCustomerBalanceInfoResponse data) {
        // Any exception, such as a failed cast or fragment views that are gone, is swallowed, and
        // the update is then skipped.
        try {
            ((DashboardFragmentUrbanPrepaid) fragment).populateCustomerBalanceInfo(data);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onGetCustomerBalanceInfoFailure(String message, boolean fromOverView) {
        try {
            ((DashboardFragmentUrbanPrepaid) fragment).handleError();
        } catch (Exception ignored) {
        }
        // A null or empty message shows "Failure" instead.
        Toast.makeText(mContext, message == null || message.equalsIgnoreCase("") ? "Failure" : message, Toast.LENGTH_LONG).show();
    }

    /**
     * The session ends only when the user taps Yes. No just dismisses the dialog.
     */
    public void showConfirmDialogToLogoutUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.logout_user_confirmation_message));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), (arg0, arg1) -> {
            arg0.dismiss();
            Utils.logoutUserAndNavigateToLoginScreen(mContext);
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }
}
