package com.ralrerel.iocl.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.recharge.RechargeActivity;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.activities.smsalert.SMSAlertActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.ArrayList;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

public class LeftNavItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hosting activity is used for resources, starting screens, closing the drawer and showing
     * the logout dialog.
     */
    private MainActivity mContext;
    private ArrayList<MenuList> leftNavItems;
    int row_index;
    PreferenceManager preferenceManager;

    public LeftNavItemAdapter(MainActivity context, ArrayList<MenuList> leftNavItems, PreferenceManager preferenceManager) {
        mContext = context;
        this.leftNavItems = leftNavItems;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_nav_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Restores the row's original layout params first, because a holder recycled from a hidden
        // row still carries the 0x0 params set below and would otherwise keep no size.
        viewHolder.mView.setLayoutParams(viewHolder.mDefaultParams);

        // For the customer type "Driver" (any case), only a Telematics item is hidden. For every
        // other type, Recharge is hidden unless RazorPay is allowed. Example: type "driver" with
        // item "Telematics" gives a GONE, zero-size row.
        if(preferenceManager.getCustomerType().equalsIgnoreCase("Driver"))
        {
            if((leftNavItems.get(position).getMenuName()).equalsIgnoreCase("Telematics"))
            {
                // set the layout invisible with the 0 dp height and width
                viewHolder.mView.setVisibility(View.GONE);
                viewHolder.mView.setLayoutParams(new RecyclerView.LayoutParams(0,0));

            }else {

                viewHolder.mView.setVisibility(View.VISIBLE);
                viewHolder.mNavItemTitleTV.setText(leftNavItems.get(position).getMenuName());
                // getIdentifier looks up a drawable named by the item's icon prefix in this app's
                // package, and returns 0 when no such drawable exists.
                int resource = mContext.getResources().getIdentifier(leftNavItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
                viewHolder.mNavItemIV.setImageResource(resource);

            }
        }
        else
        {
            if((leftNavItems.get(position).getMenuName()).equalsIgnoreCase("Recharge"))
            {
                if(preferenceManager.getIsRazorPayAllowed())
                {
                    viewHolder.mView.setVisibility(View.VISIBLE);
                    viewHolder.mNavItemTitleTV.setText(leftNavItems.get(position).getMenuName());
                    int resource = mContext.getResources().getIdentifier(leftNavItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
                    viewHolder.mNavItemIV.setImageResource(resource);

                }else {

                    // set the layout invisible with the 0 dp height and width
                    viewHolder.mView.setVisibility(View.GONE);
                    viewHolder.mView.setLayoutParams(new RecyclerView.LayoutParams(0,0));


                }

            }else {

                viewHolder.mView.setVisibility(View.VISIBLE);
                viewHolder.mNavItemTitleTV.setText(leftNavItems.get(position).getMenuName());
                int resource = mContext.getResources().getIdentifier(leftNavItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
                viewHolder.mNavItemIV.setImageResource(resource);

            }
        }

        // The position is captured when the row is bound, so a tap acts on whatever item sat at
        // that index at bind time.
        viewHolder.mView.setOnClickListener(view -> {
            moveToScreenAccordingly(position);
            mContext.closeNavigationDrawer();
        });

    }

    @Override
    public int getItemCount() {
        return leftNavItems.size();
    }

    /**
     * Holds one row's views. mDefaultParams keeps the params the row was created with, so that
     * later binds can undo the zero-size params of hidden rows.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        final ViewGroup.LayoutParams mDefaultParams;

        @BindView(R.id.navItemTitleTV)
        TextView mNavItemTitleTV;
        @BindView(R.id.navItemIV)
        ImageView mNavItemIV;

        @BindView(R.id.create_customer_rl)
        RelativeLayout create_customer_rl;

        public ViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
            this.mView = mView;
            // The row was inflated with a parent and attachToRoot false, so its params come from
            // the layout XML, and those are the params this field keeps.
            this.mDefaultParams = mView.getLayoutParams();
        }

    }

    /**
     * Opens the screen for the tapped item, chosen by its menu name. A switch on a String matches
     * exactly and is case-sensitive, unlike the equalsIgnoreCase checks in onBindViewHolder. An
     * unlisted name starts nothing, but the caller still closes the drawer. The menu name must be
     * non-null.
     */
    private void moveToScreenAccordingly(int postion) {

        switch (leftNavItems.get(postion).getMenuName()) {

                case "Cards":

                    Intent intent = new Intent(mContext, CardTabsActivity.class);
                    // Opens the cards screen on its first tab, named "Cards".
                    intent.putExtra("Tab_Position",0);
                    intent.putExtra("tabname","Cards");
                    mContext.startActivity(intent);
                    break;

                case "Telematics":

                    mContext.startActivity(new Intent(mContext, TelematicsTabsActivity.class));
                    break;

                case "Redeem":
                    mContext.startActivity(new Intent(mContext, RedeemOptionsActivity.class));
                    break;

                case "Transactions":

                    Intent intent3 = new Intent(mContext, TransactionsTabsActivity.class);
                    mContext.startActivity(intent3);
                    break;

                case "Manage SMS Alerts":
                    mContext.startActivity(new Intent(mContext, SMSAlertActivity.class));
                    break;

                case "Live Chat Support":

                    // Before the chat opens, sets the Zendesk visitor's phone number to the stored
                    // customer code and the visitor's name to the customer name, read from the
                    // PreferenceManager singleton. The null passes no callback for the result.
                    Chat.INSTANCE.providers().profileProvider().setVisitorInfo(
                            VisitorInfo.builder()
                                    .withPhoneNumber(PreferenceManager.getInstance().getCustomerCode())
                                    .withName(PreferenceManager.getInstance().getCustomerName())
                                    .build(),
                            null);

                    // Display the view
                    MessagingActivity.builder()
                            .withEngines(ChatEngine.engine())
                            .withToolbarTitle(mContext.getResources().getString(R.string.chat_activity_title))
                            .show(mContext);
                    break;

                case "Search Outlets":
                    mContext.startActivity(new Intent(mContext, SearchOutletsMapActivity.class));
                    break;

                case "Recharge":
                    Intent intent2 = new Intent(mContext, RechargeActivity.class);
                    intent2.putExtra("navigateFromDashboard", true);
                    mContext.startActivity(intent2);
                    break;

                case "Logout":
                    // Logout goes through the activity's confirmation dialog rather than ending
                    // the session here.
                    mContext.showConfirmDialogToLogoutUser();
                    break;

        }

    }

}
