/*
 * Shows a vertical notification list with swipe-to-refresh, choosing among the list, an empty-list
 * view, a progress view and a no-internet view. onCreateView inflates and binds the layout, builds
 * the adapter over notificationItemList, then calls loadDTempData, in that order, because
 * loadDTempData uses the adapter. Retry and swipe refresh both go back through loadDTempData,
 * which sets visibility from the list size and stops the refresh spinner. The fragment and adapter
 * share one list instance, so list changes appear after notifyDataSetChanged.
 */
package com.ralrerel.iocl.fragments.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.notifications.XtrapowerNotificationAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.CardsNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.networkcallhandler.cards.CustomerAllCardsNetworkCallHandler;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class XtrapowerNotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, CardsNetworkCallbackHandler {

    View rootView;

    //XtraPower Notification items
    private XtrapowerNotificationAdapter adapter;
    private Context mContext;
    private Activity activity;
    /**
     * Created with this fragment as its callback, so card results arrive through the
     * onGetCustomerAllCards methods.
     */
    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;

    //XtraPower Notification items List.
    ArrayList<String> notificationItemList = new ArrayList<>();

    /**
     * Kept apart from notificationItemList; the empty-view and content checks in this class use
     * only notificationItemList.
     */
    private List<CustCardInfoList> custCardInfoList = new ArrayList<>();

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;

    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;

    @BindView(R.id.no_cards_items_Lay)
    public LinearLayout no_cards_items_Lay;

    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;

    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;

    public boolean refreshView;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The returned view is attached by the fragment manager, so attachToRoot stays false to
        // avoid adding it twice.
        rootView = inflater.inflate(R.layout.xtrapower_notification_fragment, container, false);
        mContext = getActivity();
        activity = getActivity();
        // Fills the annotated view fields; every later step here dereferences them.
        ButterKnife.bind(this, rootView);
        customerAllCardsNetworkCallHandler = new CustomerAllCardsNetworkCallHandler(this);

        //recycle view adapter
        setRecycleViewAdapter();

        //show the list or the empty view.
        loadDTempData();
        return rootView;
    }

    /**
     * With no items, a retry reloads the list when online and shows the no-internet view when
     * offline. With items it only redraws the list.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        if (notificationItemList.size() == 0) {
            if (Utils.isNetworkAvailable(mContext)) {
                no_internet_view.setVisibility(View.GONE);
                // With an empty list the progress view is shown and then hidden again at once by
                // loadDTempData, which ends with the empty view visible and content hidden.
                showProgressBar();
                loadDTempData();
            } else {
                // Offline, the empty-list view keeps its previous visibility; only progress and
                // content are hidden.
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }
        } else {
            // Because the list has items, hideProgressBar then makes the content layout visible.
            adapter.notifyDataSetChanged();
            hideProgressBar();
        }
    }

    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean getCardsListBean) {
    }

    @Override
    public void onGetCustomerAllCardsFailure(String failureMessage, boolean decryptFailure) {
    }

    /**
     * Exactly one of the empty view and the content layout is left visible, chosen by whether the
     * list has items.
     */
    private void loadDTempData() {
        if (notificationItemList.size() == 0) {
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // The adapter reads the same list instance, so this picks up its current contents.
            adapter.notifyDataSetChanged();
        }
        hideProgressBar();
        // This call is what ends the spinner after an online swipe refresh.
        mSwiperefreshLayout.setRefreshing(false);
    }

    public void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        // The resource id is resolved to an ARGB color int, which setColorSchemeColors requires.
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        adapter = new XtrapowerNotificationAdapter(this.mContext, notificationItemList);
        final LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(lm);
        mMainRecycler.setItemAnimator(new DefaultItemAnimator());
        mMainRecycler.setAdapter(adapter);
    }

    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        // Content is hidden so that only the progress view shows while loading.
        contentLayout.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        // With an empty list content stays hidden, leaving the empty or no-internet view visible.
        if (notificationItemList.size() != 0) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        commonRefresh();
    }

    /**
     * Offline only the spinner is stopped; refreshView stays as it was.
     */
    public void commonRefresh() {
        if (Utils.isNetworkAvailable(mContext)) {
            refreshView = true;
            loadDTempData();
        } else {
            // Offline nothing else would end the swipe, so the spinner is stopped here.
            mSwiperefreshLayout.setRefreshing(false);
        }
    }

}
