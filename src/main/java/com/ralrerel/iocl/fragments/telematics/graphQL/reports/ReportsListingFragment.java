package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.telematics.reports.ReportsListGraphQlGridViewAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The reports hub: a grid of the report kinds the tile adapter knows. Tapping one shows the
 * report form for it in the host's flContent, above this list on the back stack (the host counts
 * this list as entry 1 and the form as entry 2).
 */
public class ReportsListingFragment extends Fragment {
    public static final String TAG = "ReportsListingFragment";

    /**
     * The adapter's tile names that a report screen shows, in its order; each is also the
     * "reportname" the form sends. J1939 and OBD II have tiles but no report screen.
     */
    private static final List<String> REPORTS = Arrays.asList("AOI IN/OUT", "Consolidated", "Current Summary",
            "Day Wise", "Km", "Halt", "Idling", "Ignition ON/OFF", "Overspeed", "Panic",
            "Tracking", "Trip");

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    public static ReportsListingFragment newInstance() {
        return new ReportsListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reports_listing_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(new ReportsListGraphQlGridViewAdapter(this, getActivity(), REPORTS));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            IOCLXtraPowerApplication.getInstance().trackScreen(TAG);
        } catch (Exception ignored) {
        }
    }

    /** Opens the form of the tapped report. */
    public void onItemClicked(String reportName) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ReportGenerateFormFragment fragment = ReportGenerateFormFragment.newInstance(reportName);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContent, fragment, ReportGenerateFormFragment.TAG);
        fragmentTransaction.addToBackStack(ReportGenerateFormFragment.TAG);
        fragmentTransaction.commit();
    }
}
