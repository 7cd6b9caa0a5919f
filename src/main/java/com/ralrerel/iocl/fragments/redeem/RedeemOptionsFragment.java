/*
 * Shows the redeem choices and stacks the chosen screen on top when one is tapped. The CCMS
 * recharge option adds CCMSRechargeFragment and the gifts option adds GifttemsFragment, both
 * through replaceFragment into the host's flContent container. The gifts option is hidden for
 * Driver customers, and onResume sets the host's title and reports the screen to the application's
 * tracker.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.preference.PreferenceManager;

public class RedeemOptionsFragment extends Fragment {

    public static final String TAG = RedeemOptionsFragment.class.getSimpleName();
    PreferenceManager preferenceManager;
    @BindView(R.id.redeemForGiftsLL)
    LinearLayout redeemForGiftsLL;
    Context mContext;
    public static RedeemOptionsFragment newInstance() {
        return new RedeemOptionsFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.redeem_options_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // The match ignores case, so "driver" also hides the gifts row, and GONE removes the row
        // from the layout instead of leaving a gap.
        if (preferenceManager.getCustomerType().equalsIgnoreCase("Driver")) {
            redeemForGiftsLL.setVisibility(View.GONE);
        }

        return view;
    }

    @OnClick(R.id.redeemForCCMSLL)
    public void proceedToRedeemForCCMSRechange() {
        replaceFragment(CCMSRechargeFragment.class, "CCMSRecharge");
    }

    @OnClick(R.id.redeemForGiftsLL)
    public void proceedToRedeemForGiftItems() {
        replaceFragment(GifttemsFragment.class, GifttemsFragment.TAG);
    }

    /**
     * Creates the fragment by reflection, so the class needs a public no-argument constructor. The
     * new fragment is added over flContent rather than replacing this one. The back-stack entry
     * named after the tag lets Back pop it and reveal this screen again.
     */
    public void replaceFragment(Class fragmentClass, String FRAGMENT_TAG) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception ignored) {

        }
        final FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_anim,
                R.anim.exit_anim);
        fragmentTransaction.add(R.id.flContent, fragment, FRAGMENT_TAG);
        fragmentTransaction.addToBackStack(FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The cast fails under any other host activity, and the empty catch then skips the
            // title and tracking without notice.
            final RedeemOptionsActivity activity = (RedeemOptionsActivity) getActivity();
            activity.setTitle(mContext.getResources().getString(R.string.redeem));
            IOCLXtraPowerApplication.getInstance()
                    .trackScreen(mContext.getResources().getString(R.string.redeem));
        } catch (final Exception ignored) {
        }
    }
}
