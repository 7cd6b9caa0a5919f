/*
 * Shows the dashboard menu as a grid and, when an entry is tapped, opens the screen or runs the
 * fragment action that matches its menu name. One of two constructors ties the adapter to either a
 * DashboardFragment or a DashboardFragmentUrbanPrepaid, and the isUrban flag records which one;
 * only Unblock PIN consults it. During binding, the preference manager's customer type decides
 * visibility: for drivers, the Telematics and Modify Limits entries collapse to nothing, while
 * every other entry shows its name and an icon looked up by name. Holders come from one layout and
 * ButterKnife fills them through the MyGridViewHolder binding class.
 */
package com.ralrerel.iocl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.urbanprepaid.ViewUpdateLimitActivity;
import com.ralrerel.iocl.fragments.DashboardFragment;
import com.ralrerel.iocl.fragments.urbanprepaid.DashboardFragmentUrbanPrepaid;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.ToastUtils;

import java.util.ArrayList;

public class DashBoardRecyclerGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MenuList> dashBoardItems;
    /**
     * Static, so every instance shares it. Each constructor overwrites it, and all adapters then
     * use the most recently passed context.
     */
    private static Context mContext;
    DashboardFragment dashboardFragment;
    PreferenceManager preferenceManager;

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder ignores the type and
     * inflates the same layout for both.
     */
    private static final int TYPE_APP_VIEW = 0;
    private static final int TYPE_PROG_VIEW = 1;

    DashboardFragmentUrbanPrepaid dashboardFragmentUrbanPrepaid;

    /**
     * Set to true only by the urban prepaid constructor.
     */
    private boolean isUrban = false;

    public DashBoardRecyclerGridViewAdapter(Context context, ArrayList<MenuList> dashBoardItems, DashboardFragment dashboardFragment, PreferenceManager preferenceManager) {
        this.dashBoardItems = dashBoardItems;
        mContext = context;
        this.dashboardFragment = dashboardFragment;
        this.preferenceManager = preferenceManager;

    }

    /**
     * Leaves dashboardFragment unset and marks the adapter as urban.
     */
    public DashBoardRecyclerGridViewAdapter(Context context, ArrayList<MenuList> dashBoardItems, DashboardFragmentUrbanPrepaid dashboardFragmentUrbanPrepaid, PreferenceManager preferenceManager) {
        this.dashBoardItems = dashBoardItems;
        mContext = context;
        this.dashboardFragmentUrbanPrepaid = dashboardFragmentUrbanPrepaid;
        this.preferenceManager = preferenceManager;
        isUrban = true;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_menu_item, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final MyGridViewHolder myHolder = (MyGridViewHolder) holder;
        // The customer type is compared ignoring case, so Driver and DRIVER both take this branch.
        if (preferenceManager.getCustomerType().equalsIgnoreCase("Driver")) {
            if (dashBoardItems.get(position).getMenuName().equalsIgnoreCase("Telematics") || dashBoardItems.get(position).getMenuName().equalsIgnoreCase("Modify Limits")) {
                // Zero-size layout params are set along with GONE so the hidden cell takes no
                // space in the grid.
                myHolder.itemView.setVisibility(View.GONE);
                myHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                // Holders are recycled, so one hidden for a Telematics row can come back for
                // another item. Its visibility and its full-width, wrap-height params are restored
                // here.
                if (myHolder.itemView.getVisibility() == View.GONE) {
                    myHolder.itemView.setVisibility(View.VISIBLE);
                    myHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                }
                myHolder.rel_info_main.setVisibility(View.VISIBLE);
                myHolder.mGridItemText.setText(dashBoardItems.get(position).getMenuName());
                // The icon prefix is used as a drawable resource name; getIdentifier returns 0
                // when no drawable has that name.
                int resourceId = mContext.getResources().getIdentifier(dashBoardItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
                myHolder.mGridItemImage.setImageResource(resourceId);
            }
        } else {
            // Non-drivers see every entry, with the same display steps as a visible driver item.
            myHolder.rel_info_main.setVisibility(View.VISIBLE);
            myHolder.mGridItemText.setText(dashBoardItems.get(position).getMenuName());
            int resourceId = mContext.getResources().getIdentifier(dashBoardItems.get(position).getIconPrefix(), "drawable", mContext.getPackageName());
            myHolder.mGridItemImage.setImageResource(resourceId);
        }
        // The listener reads the item at the position captured at bind time, not at the holder's
        // current position.
        myHolder.mView.setOnClickListener(view -> {
            String menuName = dashBoardItems.get(position).getMenuName();
            // A switch on a String matches exactly and case-sensitively, unlike the
            // case-insensitive checks above. A name that matches no case does nothing.
            switch (menuName) {
                case "Unblock PIN":
                    // This is the only case that picks the fragment by isUrban.
                    if (isUrban)
                        dashboardFragmentUrbanPrepaid.performUnblockPin();
                    else
                        dashboardFragment.performUnblockPin();
                    break;

                case "Manage Cards":
                    Intent cardTabsIntent = new Intent(mContext, CardTabsActivity.class);
                    // Tab_Position selects the starting tab: 0 here, and 1 for Favorites, which
                    // opens the same CardTabsActivity.
                    cardTabsIntent.putExtra("Tab_Position", 0);
                    cardTabsIntent.putExtra("tabname", mContext.getResources().getString(R.string.cards));
                    mContext.startActivity(cardTabsIntent);
                    break;

                case "Search outlets":
                    Intent searchOutletIntent = new Intent(mContext, SearchOutletsMapActivity.class);
                    searchOutletIntent.putExtra("Tab_Position", 0);
                    searchOutletIntent.putExtra("tabname", mContext.getResources().getString(R.string.cards));
                    mContext.startActivity(searchOutletIntent);
                    break;

                case "Manage Limits":
                    Intent manageLimitintent = new Intent(mContext, ViewUpdateLimitActivity.class);
                    manageLimitintent.putExtra("Tab_Position", 0);
                    manageLimitintent.putExtra("tabname", mContext.getResources().getString(R.string.cards));
                    manageLimitintent.putExtra("CardPan", "");
                    manageLimitintent.putExtra("vehiclenumber", "");
                    mContext.startActivity(manageLimitintent);
                    break;

                case "Transactions":
                    Intent vehicleTransactionsIntent = new Intent(mContext, TransactionsTabsActivity.class);
                    vehicleTransactionsIntent.putExtra("Tab_Position", 0);
                    vehicleTransactionsIntent.putExtra("card_pan", "");
                    mContext.startActivity(vehicleTransactionsIntent);
                    break;

                case "Telematics":
                    Intent telematrocsIntent = new Intent(mContext, TelematicsTabsActivity.class);
                    mContext.startActivity(telematrocsIntent);
                    break;

                case "Favorites":
                    Intent intent = new Intent(mContext, CardTabsActivity.class);
                    intent.putExtra("Tab_Position", 1);
                    intent.putExtra("tabname", mContext.getResources().getString(R.string.cards));
                    mContext.startActivity(intent);
                    break;

                case "Modify Limits":
                    // Always goes to dashboardFragment, whichever constructor was used.
                    dashboardFragment.performModifyLimit();
                    break;

                case "Reset PIN":
                    // Always goes to dashboardFragmentUrbanPrepaid, whichever constructor was
                    // used.
                    dashboardFragmentUrbanPrepaid.performResetPin();
                    break;

                case "Self Fueling":
                    // The cast needs mContext to be an Activity; any other Context type throws
                    // ClassCastException here.
                    ToastUtils.showLongToast((Activity) mContext, "This features not available currently");
                    break;

                case "Pay at Outlet":
                    ToastUtils.showLongToast((Activity) mContext, "This features not available currently");
                    break;
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries report TYPE_PROG_VIEW, and every other entry reports TYPE_APP_VIEW.
        if (dashBoardItems.get(position) == null) {
            return TYPE_PROG_VIEW;
        }
        return TYPE_APP_VIEW;
    }

    @Override
    public int getItemCount() {
        return dashBoardItems.size();
    }


    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_item_image)
        ImageView mGridItemImage;

        @BindView(R.id.grid_item_text)
        TextView mGridItemText;

        @BindView(R.id.rel_info_main)
        RelativeLayout rel_info_main;

        /**
         * The same view as itemView; the click listener is set on it.
         */
        public final View mView;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;

        }
    }
}
