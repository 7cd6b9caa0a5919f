/*
 * Hosts the home screen: a toolbar with a drawer toggle, a side menu list, and a dashboard
 * fragment placed in the content frame. The side menu items depend on whether the user is
 * telematics-only. For other users it requests the customer balance after a short delay and passes
 * the result or error to the dashboard fragment. When the balance or logout call reports an
 * expired token, the activity records which call failed in `from` and logs in again, and
 * onLoginSuccess repeats that call. Logout goes through a confirmation dialog and a progress
 * dialog. A biometric prompt callback shows an unlock dialog when the prompt is cancelled.
 */
package com.ralrerel.iocl.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.PreLoginRecoveryActionsActivity;
import com.ralrerel.iocl.activities.notification.NotificationTabsActivity;
import com.ralrerel.iocl.adapter.LeftNavItemAdapter;
import com.ralrerel.iocl.fragments.DashboardFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.DashboardNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LogoutUserCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.network.NetworkConstant;
import com.ralrerel.iocl.networkcallhandler.DashboardNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.LogoutUserCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Implements three callback interfaces so that the network call handlers created in onCreate and
 * hitNetworkCall report straight back to this activity.
 */
public class MainActivity extends AppCompatActivity implements DashboardNetworkCallbackHandler, LoginNetworkCallbackHandler, LogoutUserCallbackHandler {

    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate through the generated
     * binding class, and set back to null by its unbind.
     */
    @BindView(R.id.customerNameTV)
    TextView mCustomerNameTV;
    @BindView(R.id.customerIDTV)
    TextView mCustomerIDTV;
    @BindView(R.id.app_version_txt)
    TextView mAppVersionNameTxt;
    @BindView(R.id.navItemsRV)
    RecyclerView mNavItemsRV;
    @BindView(R.id.fab)
    FloatingActionButton fabCall;
    /**
     * The fragment currently placed in flContent. The network callbacks cast it to
     * DashboardFragment, so they rely on addHomeContent having last been called with that class.
     */
    Fragment fragment;
    LeftNavItemAdapter leftNavItemAdapter;
    /**
     * Filled once in onCreate before setUpRecycleView hands this same list to the adapter.
     */
    ArrayList<MenuList> leftNavItemsList = new ArrayList<>();
    private DrawerLayout drawer;
    private MainActivity mContext;
    private PreferenceManager preferenceManager;
    WPProgressDialog mProgressDialog;
    private DashboardNetworkCallHandler dashboardNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private LogoutUserCallHandler logoutUserCallHandler;
    /**
     * Keeps the flag from the last hitNetworkCall, so a balance call repeated after re-login keeps
     * the same progress behaviour.
     */
    Boolean isFromRefreshLayout = false;

    private BiometricPrompt biometricPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so the bound views exist, and before the code
        // below uses mCustomerNameTV and mNavItemsRV.
        ButterKnife.bind(this);

        preferenceManager = PreferenceManager.getInstance();
        mContext = this;
        mProgressDialog = new WPProgressDialog(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar exists after setSupportActionBar; the next two
        // calls then reuse it without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_xtrapower_logo);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        // The dashboard fragment is created here, before hitNetworkCall, so fragment is not null
        // when hitNetworkCall checks it.
        addHomeContent(DashboardFragment.class);
        // The login handler is used only to refresh an expired token. The logout handler is used
        // by the drawer's confirmation dialog and by replays after re-login.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        logoutUserCallHandler = new LogoutUserCallHandler(this);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        // Regular users get the "SideMenu" item set. Telematics-only users get the "Telematics"
        // set plus a Logout entry built here from a name and an icon prefix.
        if (!preferenceManager.getIsOnlyTelematicsUser()) {
            leftNavItemsList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "SideMenu"));
        } else {

            leftNavItemsList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics"));

            MenuList menuList = new MenuList();
            menuList.setMenuName("Logout");
            menuList.setIconPrefix("ic_logout");

            leftNavItemsList.add(menuList);
        }

        setUpRecycleView();

        mCustomerNameTV.setText(preferenceManager.getCustomerName());
        mCustomerIDTV.setText(getString(R.string.customer_id) + ": " + preferenceManager.getCustomerCode().toString());

        // The first load passes false, so the dashboard fragment shows its own progress indicator
        // before the request.
        hitNetworkCall(false);

        BiometricManager biometricManager = BiometricManager.from(this);
        biometricManager.canAuthenticate();

        // The main-thread executor makes the prompt's callbacks run on the UI thread, where they
        // can show dialogs and toasts.
        Executor executor = ContextCompat.getMainExecutor(this);

        // The prompt is tied to this activity. Its callback reacts only to a cancel error, by
        // showing the unlock dialog, and to a failed match, by showing a toast; success needs no
        // further action.
        biometricPrompt = new BiometricPrompt(MainActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // 10 = the user cancelled the prompt
                if (errorCode == 10) {
                    showUnlockAppDialog();
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The notification item opens the notifications screen on its first tab (position 0) with the
     * notifications title. Any other item falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_notification) {
            Intent notificationIntent = new Intent(MainActivity.this, NotificationTabsActivity.class);
            notificationIntent.putExtra("Tab_Position", 0);
            notificationIntent.putExtra("Tab_Name", mContext.getResources().getString(R.string.notifications));
            startActivity(notificationIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing for telematics-only users, or when no fragment has been added yet. Otherwise it
     * stores the flag, creates a fresh call handler, and posts the balance request 100 ms later.
     * When the flag is true, the fragment's showProgress call is skipped.
     */
    public void hitNetworkCall(Boolean isFromRefreshLayout) {
        if (!preferenceManager.getIsOnlyTelematicsUser()) {
            this.isFromRefreshLayout = isFromRefreshLayout;
            dashboardNetworkCallHandler = new DashboardNetworkCallHandler(this);
            if (fragment != null) {
                // Handler() with no looper binds to the looper of the calling thread, so this
                // method must be called from a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    if (!isFromRefreshLayout)
                        ((DashboardFragment) fragment).showProgress();
                    dashboardNetworkCallHandler.GetCustomerBalanceInfo();
                }, 100);
            }
        }
    }

    /**
     * Creates the given class through its no-argument constructor and replaces whatever is in
     * flContent. An instantiation exception is caught, which leaves fragment holding its previous
     * value for the transaction.
     */
    public void addHomeContent(Class fragmentClass) {
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    /**
     * Also writes the app version label. The adapter receives the same list instance that onCreate
     * filled.
     */
    private void setUpRecycleView() {
        mAppVersionNameTxt.setText(mContext.getResources().getString(R.string.app_version) + " : " + Utils.getAppVersionName(mContext));
        leftNavItemAdapter = new LeftNavItemAdapter(mContext, leftNavItemsList, preferenceManager);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mNavItemsRV.setLayoutManager(layoutManager);
        mNavItemsRV.setItemAnimator(new DefaultItemAnimator());
        mNavItemsRV.setAdapter(leftNavItemAdapter);
    }

    /**
     * Closes all drawers only when the drawer is visible. Any exception, such as drawer still
     * being null before onCreate has run, is ignored.
     */
    public void closeNavigationDrawer() {
        try {
            if (drawer.isDrawerVisible(3)) {
                drawer.closeDrawers();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer first. Only when the drawer is already closed does the
        // activity handle back normally.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetCustomerBalanceInfoSuccess(GetCustomerBalanceInfoResponse getCustomerBalanceInfoResponse) {
        // The cast and the call are wrapped, so a missing fragment or one of another type is
        // silently ignored.
        try {
            ((DashboardFragment) fragment).populateCustomerBalanceInfo(getCustomerBalanceInfoResponse);
        } catch (Exception ignored) {
        }
    }

    /**
     * Names the request that is waiting for a token refresh; onLoginSuccess switches on it. It
     * starts empty, so a login success with no recorded request only saves the response.
     */
    private String from = "";

    @Override
    public void onGetCustomerBalanceInfoFailure(String message, boolean isTokenExpiredFailure) {
        // An expired token records the call and starts a re-login, and the balance call is
        // repeated from onLoginSuccess. Any other failure ends the fragment's loading state and
        // shows the message.
        if (isTokenExpiredFailure) {
            from = "Get Customer BalanceInfo";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            ((DashboardFragment) fragment).handleError();
            displayErrorMessage(message);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login response is saved before the switch, so the repeated request runs with the
        // refreshed login data.
        Utils.saveLoginResponse(preferenceManager, loginResponse);
        try {
            // `from` is not reset here; it keeps its value until the next expired-token failure
            // overwrites it.
            switch (from) {
                case "Get Customer BalanceInfo":
                    hitNetworkCall(isFromRefreshLayout);
                    break;
                case "Logout User":
                    logoutUserCallHandler.logoutUser(getRequestParamsLogoutUser());
                    break;
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * A failed re-login ends the session. The fragment's error state is set, the user is sent to
     * the login screen, and the failure is tracked with its message.
     */
    @Override
    public void onLoginFailure(String message) {
        ((DashboardFragment) fragment).handleError();
        Utils.logoutAndNavigateToLoginScreen(MainActivity.this);
        IOCLXtraPowerApplication.getInstance().trackEvent("Login In", "Failed", "message :" + message);
    }

    /**
     * A null or empty message shows a generic "Failure" toast. The invalid user/password message
     * logs out; the password-expired message shows a dialog; any other text is shown as a long
     * toast. All matching ignores case.
     */
    private void displayErrorMessage(String message) {
        try {
            if (message != null && !message.equalsIgnoreCase("")) {
                if (message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                    Utils.logoutAndNavigateToLoginScreen(MainActivity.this);
                } else if (message.equalsIgnoreCase(Constant.PASSWORD_EXPIRED)) {
                    MaterialDialog materialDialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
                    // The transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    View view = materialDialog.getCustomView();
                    // Outside touches do not dismiss the dialog, so the user has to press the
                    // reset button, which opens the recovery screen titled "Reset Password".
                    materialDialog.setCanceledOnTouchOutside(false);
                    TextView tvTitle = view.findViewById(R.id.dialog_title);
                    TextView tvSubTitle = view.findViewById(R.id.dialog_message);
                    AppCompatButton butOk = view.findViewById(R.id.action_btn);
                    butOk.setText(getResources().getString(R.string.reset_password));
                    tvTitle.setText(getResources().getString(R.string.password_expired_info));
                    tvSubTitle.setText("your password has expired, please change your password to proceed");
                    butOk.setOnClickListener(v1 -> {
                        materialDialog.dismiss();

                        Intent intent = new Intent(MainActivity.this, PreLoginRecoveryActionsActivity.class);
                        intent.putExtra("title", "Reset Password");
                        startActivity(intent);

                    });
                } else
                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, "Failure", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Opens HomeSnackBar with a slide-in animation while this screen stays in place. The generated
     * binding routes the fab's debounced clicks here.
     */
    @OnClick(R.id.fab)
    public void performFABCall() {
        Intent mIntent = new Intent(MainActivity.this, HomeSnackBar.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
    }

    /**
     * The logout request body holds the stored user key and the fixed agent info value. The same
     * map is built again when a logout is replayed after re-login.
     */
    private Map<String, String> getRequestParamsLogoutUser() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    /**
     * On Yes, regular users get a server logout with a progress dialog, which is closed in the
     * logout callbacks. Telematics-only users are logged out locally with no network call. Either
     * way the confirmation dialog is dismissed; No only dismisses it.
     */
    public void showConfirmDialogToLogoutUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(mContext.getResources().getString(R.string.logout_user_confirmation_message));
        alertDialogBuilder.setPositiveButton(mContext.getResources().getString(R.string.yes), (arg0, arg1) -> {
            if (!preferenceManager.getIsOnlyTelematicsUser()) {
                logoutUserCallHandler.logoutUser(getRequestParamsLogoutUser());
                showDialog();
            } else {
                Utils.logoutUserAndNavigateToLoginScreen(mContext);
            }
            arg0.dismiss();
        });

        alertDialogBuilder.setNegativeButton(mContext.getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss());

        alertDialogBuilder.show();
    }

    /**
     * Does nothing when the progress dialog is null. Otherwise it shows the "please wait" text.
     */
    private void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show(mContext.getResources().getString(R.string.dialog_please_wait), false);
        }
    }

    private void stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.stop();
        }
    }

    /**
     * Clears the XP_PLUS flag, moves to the login screen, then shows and tracks the server's
     * message and stops the progress dialog.
     */
    @Override
    public void onLogoutUserSuccess(GenericResponse genericResponse) {
        NetworkConstant.XP_PLUS = false;
        Utils.logoutUserAndNavigateToLoginScreen(mContext);
        Toast.makeText(mContext, genericResponse.getMessage(), Toast.LENGTH_LONG).show();
        IOCLXtraPowerApplication.getInstance().trackEvent("Login Out", "Success", "message :" + genericResponse.getMessage());
        stopDialog();
    }

    @Override
    public void onLogoutUserFailure(String message, boolean isTokenExpiredFailure) {
        // On an expired token the progress dialog stays up while re-login runs and onLoginSuccess
        // retries the logout. Other failures close the dialog, show the message and track it.
        if (isTokenExpiredFailure) {
            from = "Logout User";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            stopDialog();
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            IOCLXtraPowerApplication.getInstance().trackEvent("Login Out", "Failed", "message :" + message);
        }
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponse) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponse) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponse) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }

    /**
     * Allowing device credentials lets a PIN, pattern or password stand in for a biometric. The
     * outcome arrives in the callback set up in onCreate.
     */
    private void showBiometricDialog() {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_unlock))
                .setSubtitle(getString(R.string.subtitle_unlock))
                .setDeviceCredentialAllowed(true)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * The dialog cannot be dismissed by an outside touch. Its button dismisses it and shows the
     * prompt again, so cancelling the prompt leads back here. Any exception while building it is
     * ignored.
     */
    private void showUnlockAppDialog() {
        try {
            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_unlock_device, false).show();

            mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            View view = mMaterialDialog.getCustomView();

            mMaterialDialog.setCanceledOnTouchOutside(false);

            TextView tvTitle = view.findViewById(R.id.dialog_title);
            TextView tvSubTitle = view.findViewById(R.id.dialog_message);
            TextView butOk = view.findViewById(R.id.action_btn);


            butOk.setOnClickListener(v1 -> {
                mMaterialDialog.dismiss();
                showBiometricDialog();
            });
        } catch (Exception e) {

        }
    }


}
