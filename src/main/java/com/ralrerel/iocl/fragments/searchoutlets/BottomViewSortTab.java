/*
 * Lets the user pick one sort order for the outlet search results, by distance or by HSD price,
 * and applies it to a result list held in the application singleton. The radio-button handlers and
 * the clear button only record the choice in two code strings. The apply button reads those codes,
 * fills item prices when a price order is chosen, and hands the list to the hosting
 * SearchOutletsMapActivity to sort or show. It then hides this panel.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.interfaces.CommonFindByListNotifier;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the application as a CommonFindByListNotifier so the shared result lists can be
 * cleared through it.
 */
public class BottomViewSortTab extends Fragment implements CommonFindByListNotifier {
    Context mContext;
    @BindView(R.id.ascendingDistance)
    public RadioButton ascendingDistance;
    @BindView(R.id.descendingDistance)
    public RadioButton descendingDistance;
    @BindView(R.id.ascendingPrice)
    public RadioButton ascendingPrice;
    @BindView(R.id.descendingPrice)
    public RadioButton descendingPrice;


    @BindView(R.id.distanceLayout)
    LinearLayout mDistanceLayout;

    private Unbinder unbinder;


    /**
     * Sort state kept as two codes. After any radio click, at most one of them is non-empty; both
     * empty means no sort. It starts as ascending distance.
     */
    String mDistanceCode = "ascendingDistance";
    String mPriceCode = "";
    /**
     * Reassigned in onCreateView to the application's own list objects; the Temp list is the one
     * apply works on.
     */
    List<CommonFindByData> commonFindByDataList = new ArrayList<>();
    List<CommonFindByData> commonFindByDataListTemp = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_filter_sort, container, false);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // These are plain field reads, so the fragment holds the application's list objects
        // themselves, and clearing them here clears them for the application too.
        commonFindByDataList = IOCLXtraPowerApplication.getInstance().searchRetailoutletList;
        commonFindByDataListTemp = IOCLXtraPowerApplication.getInstance().searchRetailoutletListTemp;
        // Registers for clear notifications; onDestroy removes the registration.
        IOCLXtraPowerApplication.getInstance().addCommonFindByListNotifier(this);
        onClick();

        return view;
    }

    /**
     * Uses plain listeners that keep the four buttons mutually exclusive by hand. A distance pick
     * blanks mPriceCode, and a price pick blanks mDistanceCode.
     */
    public void onClick() {
        ascendingDistance.setOnClickListener(v -> {
            ascendingDistance.setChecked(true);
            descendingDistance.setChecked(false);
            descendingPrice.setChecked(false);
            ascendingPrice.setChecked(false);
            mDistanceCode = "ascendingDistance";
            mPriceCode = "";
        });
        descendingDistance.setOnClickListener(v -> {

            ascendingDistance.setChecked(false);
            descendingPrice.setChecked(false);
            ascendingPrice.setChecked(false);
            descendingDistance.setChecked(true);
            mDistanceCode = "descendingDistance";
            mPriceCode = "";
        });
        ascendingPrice.setOnClickListener(v -> {
            ascendingDistance.setChecked(false);
            descendingDistance.setChecked(false);
            descendingPrice.setChecked(false);
            ascendingPrice.setChecked(true);
            mPriceCode = "ascendingPrice";
            mDistanceCode = "";
        });
        descendingPrice.setOnClickListener(v -> {
            ascendingDistance.setChecked(false);
            descendingDistance.setChecked(false);
            ascendingPrice.setChecked(false);
            descendingPrice.setChecked(true);
            mPriceCode = "descendingPrice";
            mDistanceCode = "";
        });
    }

    Rsp rsp;

    /**
     * Unchecks every button and blanks both codes, so the next apply shows the list unsorted
     * through updateBottomRecycleView.
     */
    @OnClick(R.id.clear_filter_btn)
    public void clickClearFilters() {
        ascendingDistance.setChecked(false);
        descendingDistance.setChecked(false);
        ascendingPrice.setChecked(false);
        descendingPrice.setChecked(false);
        mDistanceCode = "";
        mPriceCode = "";
    }

    /**
     * With no results it only hides the filter and the list. Otherwise, if both codes are empty,
     * the list goes unchanged to updateBottomRecycleView, and if either is set it goes to
     * sortAndSetList. Example: after clicking descendingPrice the call is sortAndSetList("",
     * "descendingPrice", list). If the activity call throws, the method logs and returns before
     * hiding the panel, so the panel stays open.
     */
    @OnClick(R.id.apply)
    public void clickClearApply() {
        if (commonFindByDataListTemp != null && !commonFindByDataListTemp.isEmpty()) {
            if (mDistanceCode.equalsIgnoreCase("") && mPriceCode.equalsIgnoreCase("")) {
                try {
                    ((SearchOutletsMapActivity) getActivity()).updateBottomRecycleView(commonFindByDataListTemp);
                } catch (Exception e) {
                    Log.e("BottomViewSortTab", "updateBottomRecycleView failed", e);
                    return;
                }
            } else {
                // Only for a price order: for each item it looks up the HSD entry and stores its
                // price, parsed as a double, on the item. Items whose HSD lookup is not an Rsp are
                // left unchanged and logged.
                if (!mPriceCode.equalsIgnoreCase("")) {
                    for (int i = 0; i < commonFindByDataListTemp.size(); i++) {
                        if (commonFindByDataListTemp.get(i).compareRSPName("HSD") instanceof Rsp) {
                            rsp = (Rsp) commonFindByDataListTemp.get(i).compareRSPName("HSD");
                            commonFindByDataListTemp.get(i).setHsdPriceFromRsp(Double.parseDouble(rsp.getPrice()));
                        } else {
                            Log.i("test", "tests" + commonFindByDataListTemp.get(i).getRsp());
                        }
                    }
                }
                try {
                    ((SearchOutletsMapActivity) getActivity()).sortAndSetList(mDistanceCode, mPriceCode, commonFindByDataListTemp);
                } catch (Exception e) {
                    Log.e("BottomViewSortTab", "sortAndSetList failed", e);
                    return;
                }
            }

            hideBottomFilterShowRecycleView();
        } else {
            ((SearchOutletsMapActivity) getActivity()).hideBottomFilter();
            ((SearchOutletsMapActivity) getActivity()).hideRecycleView();
        }
    }


    /**
     * Closes this panel and shows the results list; any exception from the activity calls is
     * swallowed.
     */
    public void hideBottomFilterShowRecycleView() {
        try {
            ((SearchOutletsMapActivity) getActivity()).hideBottomFilter();
            ((SearchOutletsMapActivity) getActivity()).visibleRecycleView();
        } catch (Exception e) {
        }
    }

    /**
     * Shows or hides the distance options according to the application-wide SHOW_DISTANCE_FILTER
     * flag.
     */
    public void updateUI() {
        if (IOCLXtraPowerApplication.SHOW_DISTANCE_FILTER) {
            mDistanceLayout.setVisibility(View.VISIBLE);
        } else {
            mDistanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the fragment's Temp list and both application lists. After onCreateView, the first
     * clear and the third act on the same list object.
     */
    @Override
    public void clearCommonFindByList() {
        commonFindByDataListTemp.clear();
        IOCLXtraPowerApplication.getInstance().searchRetailoutletList.clear();
        IOCLXtraPowerApplication.getInstance().searchRetailoutletListTemp.clear();
    }

    /**
     * Releases the view bindings and nulls the unbinder so unbind is not called twice for the same
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The registration is removed here rather than in onDestroyView, so clear notifications still
     * reach the fragment while its view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeCommonFindByListNotifier(this);
    }

}
