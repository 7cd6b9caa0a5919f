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
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.activities.smsalert.SMSAlertActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.urbanprepaid.DashBoardUrbanPrePaidActivity;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.ArrayList;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

public class LeftNavItemAdapterUrbanPrepaid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host activity supplies resources, starts the target screens, closes the drawer and shows
     * the logout dialog.
     */
    private DashBoardUrbanPrePaidActivity mContext;
    private ArrayList<MenuList> leftNavItems;
    int row_index;
    PreferenceManager preferenceManager;

    public LeftNavItemAdapterUrbanPrepaid(DashBoardUrbanPrePaidActivity context, ArrayList<MenuList> leftNavItems, PreferenceManager preferenceManager) {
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

        // Every row is made visible on each bind, whatever its item, so recycled rows always show.
        viewHolder.mView.setVisibility(View.VISIBLE);
        viewHolder.mNavItemTitleTV.setText(leftNavItems.get(position).getMenuName());
        // Resolves the icon as a drawable named by the item's icon prefix in this package. The
        // lookup returns 0 when no drawable matches.
        int resource = mContext.getResources().getIdentifier(leftNavItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
        viewHolder.mNavItemIV.setImageResource(resource);

        // The position is fixed when the row is bound, so the tap uses the item at that index as
        // it was at bind time, then closes the drawer.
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
     * Holds the ButterKnife-bound row views. It keeps no default layout params, since no row in
     * this adapter is shrunk.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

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
        }

    }

    /**
     * Maps the tapped item's menu name to a screen by exact, case-sensitive matching. Names not
     * listed, such as "Recharge", start nothing, though the drawer still closes. The name must be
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

                    Chat chat;
                    chat = Chat.INSTANCE;
                    chat.providers().chatProvider();
                    // Opens Zendesk messaging with the chat engine. Unlike the main drawer, no
                    // visitor info or toolbar title is set here.
                    MessagingActivity.builder()
                            .withEngines(ChatEngine.engine())
                            .show(mContext);
                    break;

                case "Search Outlets":
                    mContext.startActivity(new Intent(mContext, SearchOutletsMapActivity.class));
                    break;

                case "Logout":
                    // Logout is confirmed through the host activity's dialog.
                    mContext.showConfirmDialogToLogoutUser();
                    break;

        }

    }

}
