/*
 * Lets the user narrow the outlet search with checkboxes and applies that choice to the shared
 * result list. onCreateView takes the outlet lists from the application object, registers itself
 * as a list notifier and links the boxes, so ticking or clearing one box checks, unchecks or
 * restores others. setOutletCounter shows a total for each kind of outlet, clickClearFilters
 * resets every box to All Outlets, and clickClearApply turns the boxes into a filter. The filtered
 * result goes to the host activity and to the location or route tab in flContent, and then the
 * results list replaces the filter panel.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.interfaces.CommonFindByListNotifier;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomViewFilterTab extends Fragment implements CommonFindByListNotifier {

    @BindView(R.id.txt_counter_all_outlets)
    TextView txt_counter_all_outlets;
    @BindView(R.id.txt_counter_coco_outlets)
    TextView txt_counter_coco_outlets;
    @BindView(R.id.txt_counter_extragreen_outlets)
    TextView txt_counter_extragreen_outlets;
    @BindView(R.id.txt_counter_swagat_outlets)
    TextView txt_counter_swagat_outlets;
    @BindView(R.id.all_outlets_checkbx)
    CheckBox mAllOutlets;
    @BindView(R.id.network_checkbx)
    CheckBox mNetwork;
    @BindView(R.id.platinum_checkbx)
    CheckBox mPlatinum;
    @BindView(R.id.gold_checkbx)
    CheckBox mGold;
    @BindView(R.id.silver_checkbx)
    CheckBox mSilver;
    @BindView(R.id.xp_checkbx)
    CheckBox mXp;
    @BindView(R.id.rsa_checkbx)
    CheckBox mRsa;
    @BindView(R.id.cb_extra_green)
    CheckBox cb_extra_green;
    @BindView(R.id.cb_swagat)
    CheckBox cb_swagat;
    Context mContext;
    private WPProgressDialog mProgressDialog;
    LocationTabFragment locationTabFragment;
    /**
     * Set from the boxes on each apply and passed alongside the filter; isCoco follows the mXp
     * box.
     */
    boolean isExtraGreen = false;
    boolean isSwagat = false;
    boolean isCoco = false;
    /**
     * True only right after clickClearFilters, because any box change resets it; apply then shows
     * the full list instead of filtering.
     */
    boolean isClearClicked = false;
    /**
     * Set while clickClearFilters runs, so the All Outlets listener ignores the changes that
     * method makes.
     */
    private boolean isClearing = false;
    ArrayList<CommonFindByData> commonFindByDataList = new ArrayList<>();
    ArrayList<CommonFindByData> commonFindByDataListTemp = new ArrayList<>();

    /**
     * Stores the listener in a static field, so it is shared by every instance of this fragment
     * and outlives any one of them.
     */
    public void registerListener(OnCategoryAddedListener listener) {
        meAddListener = listener;
    }

    public interface OnCategoryAddedListener {
        void refreshList(ArrayList<CommonFindByData> commonFindByDataList, Boolean isSwagat, Boolean isCoco, Boolean isExtraGreen);

    }

    private static OnCategoryAddedListener meAddListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bottom_filter, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, rootView);
        // These fields now point at the application's own list objects, so clearing through them
        // empties the shared lists.
        commonFindByDataList = IOCLXtraPowerApplication.getInstance().searchRetailoutletList;
        commonFindByDataListTemp = IOCLXtraPowerApplication.getInstance().searchRetailoutletListTemp;
        IOCLXtraPowerApplication.getInstance().addCommonFindByListNotifier(this);
        mProgressDialog = new WPProgressDialog(mContext);

        // Checking Network ticks all three tiers, and All Outlets then follows whether RSA and XP
        // are also ticked. Unchecking Network clears All Outlets, and it unchecks the tiers only
        // when all three are still ticked. So unticking one tier, which unchecks Network, leaves
        // the other two as they are.
        mNetwork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                mPlatinum.setChecked(true);
                mGold.setChecked(true);
                mSilver.setChecked(true);
                if (mRsa.isChecked() && mXp.isChecked()) {
                    mAllOutlets.setChecked(true);
                } else {
                    mAllOutlets.setChecked(false);
                }
            } else {
                mAllOutlets.setChecked(false);
                if (mPlatinum.isChecked() && mGold.isChecked() && mSilver.isChecked()) {
                    mPlatinum.setChecked(false);
                    mGold.setChecked(false);
                    mSilver.setChecked(false);
                }
            }
        });

        // setChecked calls a listener only when the state actually changes, so each call here can
        // run other boxes' handlers in turn.
        mAllOutlets.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isClearing) return;
            if (isChecked) {
                mNetwork.setChecked(true);
                mXp.setChecked(false);
                mRsa.setChecked(true);
                mPlatinum.setChecked(true);
                mGold.setChecked(true);
                mSilver.setChecked(true);
                cb_extra_green.setChecked(false);
                cb_swagat.setChecked(false);
                // Nested handlers such as those for Network and RSA can uncheck All Outlets again,
                // and this call restores it.
                mAllOutlets.setChecked(true);
            } else {
                // Unticking All Outlets while Xtra Green, XP and Swagat are all ticked resets
                // every box through clickClearFilters.
                if (cb_extra_green.isChecked() && mXp.isChecked() && cb_swagat.isChecked()) {
                    clickClearFilters();
                }

            }
        });
        mXp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                if (cb_swagat.isChecked() || cb_extra_green.isChecked() || mXp.isChecked()) {
                    mAllOutlets.setChecked(false);
                }
                if (mAllOutlets.isChecked()) {
                    cb_swagat.setChecked(true);
                    cb_extra_green.setChecked(true);
                    mXp.setChecked(true);
                }
            } else {
                mAllOutlets.setChecked(true);
            }
        });
        // Ticking RSA while Network and XP are both ticked unchecks All Outlets, and unticking RSA
        // always does.
        mRsa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                if (mNetwork.isChecked() && mXp.isChecked()) {
                    mAllOutlets.setChecked(false);
                }
            } else {
                mAllOutlets.setChecked(false);
            }
        });
        // Network mirrors the tiers: it becomes ticked once all three are ticked and unticked when
        // any one is unticked. Gold and Silver below follow the same rule.
        mPlatinum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                if (mGold.isChecked() && mSilver.isChecked()) {
                    mNetwork.setChecked(true);
                }
            } else {
                mNetwork.setChecked(false);
            }
        });
        mGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                if (mPlatinum.isChecked() && mSilver.isChecked()) {
                    mNetwork.setChecked(true);
                }
            } else {
                mNetwork.setChecked(false);
            }
        });
        mSilver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                if (mGold.isChecked() && mPlatinum.isChecked()) {
                    mNetwork.setChecked(true);
                }
            } else {
                mNetwork.setChecked(false);
            }
        });

        // XP, Swagat and Xtra Green share one rule: ticking any of them unchecks All Outlets, and
        // unticking the last of the three ticks All Outlets again.
        mXp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                mAllOutlets.setChecked(false);
            } else {
                if (cb_swagat.isChecked() || cb_extra_green.isChecked() || mXp.isChecked()) {

                } else {
                    mAllOutlets.setChecked(true);
                }
            }
        });
        cb_swagat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                mAllOutlets.setChecked(false);
            } else {
                if (cb_swagat.isChecked() || cb_extra_green.isChecked() || mXp.isChecked()) {
                } else {
                    mAllOutlets.setChecked(true);
                }
            }
        });
        cb_extra_green.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isClearClicked = false;
            if (isChecked) {
                mAllOutlets.setChecked(false);
            } else { if (cb_swagat.isChecked() || cb_extra_green.isChecked() || mXp.isChecked()) {

            } else {
                mAllOutlets.setChecked(true);
            }
            }

        });
        Log.d("oncreate", "oncreate");

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list must be an ArrayList or the cast fails. Counting waits one second on a Handler tied
     * to the calling thread's looper, then closes the progress dialog. For example, three outlets
     * with one COCO and two Swagat show ALL (3), COCO (1), Swagat (2) and Xtra green (0).
     */
    public void setOutletCounter(List<CommonFindByData> list) {
        commonFindByDataList = (ArrayList<CommonFindByData>) list;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int swagat_count = 0;
                int coco_count = 0;
                int xtraGreen_count = 0;
                int i;

                for (i = 0; i < list.size(); i++) {
                    // Each flag is compared with Boolean.TRUE, so a false flag is skipped and a
                    // null flag throws NullPointerException.
                    if (list.get(i).getIs_coco().equals(Boolean.TRUE)) {
                        coco_count = coco_count + 1;
                    }
                    if (list.get(i).getIs_xtra_green().equals(Boolean.TRUE)) {
                        xtraGreen_count = xtraGreen_count + 1;
                    }
                    if (list.get(i).getIs_swagat().equals(Boolean.TRUE)) {
                        swagat_count = swagat_count + 1;
                    }

                }
                // Html.fromHtml renders the b tags, so only the bracketed count is bold.
                txt_counter_all_outlets.setText(Html.fromHtml("ALL Outlets <b>(" + list.size() + ")</b>"));
                txt_counter_swagat_outlets.setText(Html.fromHtml("Swagat Outlets <b>(" + swagat_count + ")</b>"));
                txt_counter_coco_outlets.setText(Html.fromHtml("COCO Outlets <b>(" + coco_count + ")</b>"));
                txt_counter_extragreen_outlets.setText(Html.fromHtml("Xtra green Outlets <b>(" + xtraGreen_count + ")</b>"));
                stopDialog();
            }
        }, 1000);
    }

    @OnClick(R.id.clear_filter_btn)
    public void clickClearFilters() {
        // Every box change below fires its listener, and isClearing keeps the All Outlets handler
        // from reacting. The other handlers only move boxes that are cleared here anyway, or All
        // Outlets, which ends ticked.
        isClearing = true;
        mNetwork.setChecked(false);
        mPlatinum.setChecked(false);
        mGold.setChecked(false);
        mSilver.setChecked(false);
        mXp.setChecked(false);
        mRsa.setChecked(false);
        cb_swagat.setChecked(false);
        cb_extra_green.setChecked(false);
        mAllOutlets.setChecked(true);
        isClearing = false;
        // Set last because each listener fired above resets isClearClicked to false.
        isClearClicked = true;
    }

    private void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show(mContext.getResources().getString(R.string.dialog_updating_data), false);
        }
    }

    private void stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.stop();
        }
    }

    @OnClick(R.id.apply)
    public void clickClearApply() {
        ArrayList<CommonFindByData> finalList = new ArrayList<>();
        // Carries merchant type ("RO" or "No"), RSA and the network tiers. The three flags are
        // passed to the filter separately.
        CommonFindByData cf = new CommonFindByData();
        // A ticked All Outlets box maps to merchant type RO, and anything else maps to No.
        if (mAllOutlets.isChecked()) {
            cf.setMerchantType("RO");
        } else {
            cf.setMerchantType("No");
        }
        if (mRsa.isChecked()) {
            cf.setDostRsa("Yes");
        } else {
            cf.setDostRsa("No");
        }
        // The network boxes give the network test its flag and the tiers that it keeps.
        ArrayList<String> tiers = new ArrayList<>();
        if (mPlatinum.isChecked()) tiers.add("Platinum");
        if (mGold.isChecked()) tiers.add("Gold");
        if (mSilver.isChecked()) tiers.add("Silver");
        // For example, Platinum and Silver ticked give the tiers Platinum and Silver with network
        // Yes, and no tier ticked gives No with an empty array.
        cf.setNetworkRo(tiers.isEmpty() ? "No" : "Yes");
        cf.setNetworkRoTypeArray(tiers.toArray(new String[0]));
        if (cb_extra_green.isChecked()) {
            isExtraGreen = true;
        } else {
            isExtraGreen = false;
        }
        if (cb_swagat.isChecked()) {
            isSwagat = true;
        } else {
            isSwagat = false;
        }
        if (mXp.isChecked()) {
            isCoco = true;
        } else {
            isCoco = false;
        }
        // A null or empty list skips filtering and only hides both panels.
        if (commonFindByDataList != null && !commonFindByDataList.isEmpty()) {
            // After a clear no filter runs, and the host and the tab get the unfiltered list.
            if (!isClearClicked) {
                try {

                    finalList = Utils.getFilteredList(commonFindByDataList, cf, isExtraGreen, isSwagat, isCoco);
                    // The filtered list is saved to the application as its temporary list before
                    // the host and the tab redraw.
                    IOCLXtraPowerApplication.getInstance().UpdateListTemp(finalList, true);
                    ((SearchOutletsMapActivity) getActivity()).updateBottomRecycleView(finalList);

                    // Tries the location tab first. If flContent holds another fragment, the cast
                    // throws and the catch treats it as the route tab, with finalList already
                    // filled.
                    LocationTabFragment locationTabFragment = (LocationTabFragment) getFragmentManager().findFragmentById(R.id.flContent);
                    locationTabFragment.refreshList(finalList, isSwagat, isCoco, isExtraGreen);
                } catch (ClassCastException e) {
                    RouteTabFragment routeTabFragment = (RouteTabFragment) getFragmentManager().findFragmentById(R.id.flContent);
                    routeTabFragment.refreshList(finalList, isSwagat, isCoco, isExtraGreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((SearchOutletsMapActivity) getActivity()).updateBottomRecycleView(commonFindByDataList);
                // The location or route tab in flContent redraws every outlet's marker.
                ((OnCategoryAddedListener) getFragmentManager().findFragmentById(R.id.flContent)).refreshList(commonFindByDataList, isSwagat, isCoco, isExtraGreen);
            }
            // Runs after both the filtered and the cleared branch, so the results list shows
            // either way.
            hideBottomFilterShowRecycleView();
        } else {
            ((SearchOutletsMapActivity) getActivity()).hideBottomFilter();
            ((SearchOutletsMapActivity) getActivity()).hideRecycleView();
        }
    }

    /**
     * Both calls go through the host cast, so under another host or with no activity they fail and
     * the switch is skipped without notice.
     */
    public void hideBottomFilterShowRecycleView() {
        try {
            ((SearchOutletsMapActivity) getActivity()).hideBottomFilter();
            ((SearchOutletsMapActivity) getActivity()).visibleRecycleView();
        } catch (Exception e) {

        }
    }

    @Override
    public void clearCommonFindByList() {
        // Empties the list object this field points at. After onCreateView that is the
        // application's shared result list, unless setOutletCounter has since replaced it.
        commonFindByDataList.clear();
    }
}
