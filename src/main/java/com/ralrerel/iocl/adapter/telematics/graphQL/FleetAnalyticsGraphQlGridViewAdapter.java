/*
 * Shows fleet analytics figures as cards in a RecyclerView grid, one card for each
 * FleetAnalyticsDatum in the list given to the constructor. Binding reads the datum's dataType
 * label and uses it to choose the heading, the icon and the format of the value. Distance and the
 * three time totals show a footer with the percent change and an up or down arrow. The other
 * labels show a fixed description string, but only when change is null. A tap on a card sends its
 * dataType back to the fragment through onItemClicked.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.analytics.FleetAnalyticsFragment;
import com.ralrerel.iocl.model.graphqlmodel.FleetAnalyticsDatum;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

/**
 * Rows are recycled, so each binding has to reset any footer text, padding and drawables that an
 * earlier datum left on the holder.
 */
public class FleetAnalyticsGraphQlGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Can be null; the click listener checks for null, so taps then do nothing.
     */
    private FleetAnalyticsFragment fleetAnalyticsFragment;
    /**
     * Supplies the drawables and strings for each card and is the scope passed to Glide.with.
     */
    private Context mContext;
    /**
     * Read by adapter position in binding, in clicks and in getItemCount. The constructor stores
     * the reference as given, so it must not be null.
     */
    private  List<FleetAnalyticsDatum> dashBoardItems;

    /**
     * Stores the three arguments without checks; a null list fails later, in getItemCount.
     */
    public FleetAnalyticsGraphQlGridViewAdapter(FleetAnalyticsFragment fleetAnalyticsFragment, Context context, List<FleetAnalyticsDatum> dashBoardItemList) {
        this.fleetAnalyticsFragment = fleetAnalyticsFragment;
        this.mContext = context;
        this.dashBoardItems = dashBoardItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_analytics_item_view, parent, false);
        // viewType is ignored, so every row uses one layout and one holder type.
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder modelViewholder, int position) {
        // The cast holds because onCreateViewHolder returns only MyGridViewHolder.
        MyGridViewHolder holder = (MyGridViewHolder) modelViewholder;
        // Only Resources.NotFoundException is caught. If a drawable or string id is missing,
        // binding stops part way and the click listener is not set. Other exceptions pass through,
        // such as NumberFormatException from the hour cases.
        try {
            // The footer is cleared first so that nothing from the holder's earlier binding stays
            // on screen.
            holder.mFooterText.setText("");
            holder.mFooterText.setCompoundDrawablePadding(0);
            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // dataType must not be null, because a switch on a null String throws
            // NullPointerException. Labels match exactly and are case-sensitive. A type with no
            // case sets no other views but still gets the click listener below.
            switch (dashBoardItems.get(position).getDataType()) {
                // Example: a value of "120.5" is shown as "120.5 kms". The value string is
                // concatenated as it stands, with no rounding.
                case "Fleet Distance":
                    holder.mHeadingText.setText("Fleet Distance");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue() + " kms");
                    // The drawable is resolved before Glide gets it. into() also replaces any load
                    // still pending on this recycled image view, so an old icon cannot arrive
                    // late.
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_fleet_distance)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // The footer is written only when both change and its percentage are present;
                    // otherwise it stays cleared.
                    if (dashBoardItems.get(position).getChange()!= null &&  dashBoardItems.get(position).getChange().getPercentage() != null) {
                        // The comparison unboxes the Double. Zero is not greater than zero, so 0.0
                        // takes the red down-arrow branch and shows "0.0%".
                        Double barGraphValue = dashBoardItems.get(position).getChange().getPercentage();
                        // Example: 12.5 gives a green up arrow and a bold "12.5%" before the
                        // since_last_day text. -3.25 gives a red down arrow and a bold "3.25%".
                        if (barGraphValue > 0) {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_upward_green);
                            // Puts a 5-pixel gap between the arrow and the text. The reset at the
                            // top sets it back to 0 for cards with no arrow.
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            // Html.fromHtml turns the b tags into bold spans, so only the figure
                            // is bold and the string resource stays plain.
                            String text = "<b>" + barGraphValue.toString() + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        } else {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_downward_red);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            // Math.abs drops the minus sign because the red arrow already shows
                            // the direction.
                            String text = "<b>" + String.valueOf(Math.abs(barGraphValue)) + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        }
                    }
                    break;
                case "Running Time":
                    holder.mHeadingText.setText("Running Time");
                    // The value is passed to DateUtils.convertSecondToReadableTime, so it is taken
                    // as a count of seconds. The same is done for Idling Time and Halt Time.
                    holder.mGridItemText.setText(DateUtils.convertSecondToReadableTime(dashBoardItems.get(position).getValue()));
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_running_time)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // The footer rules here are the same as for Fleet Distance: it is written only
                    // when change and its percentage are both non-null, and any value that is not
                    // positive gets the red arrow.
                    if (dashBoardItems.get(position).getChange()!= null && dashBoardItems.get(position).getChange().getPercentage() != null) {
                        Double barGraphValue = dashBoardItems.get(position).getChange().getPercentage();
                        if (barGraphValue > 0) {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_upward_green);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + barGraphValue.toString() + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        } else {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_downward_red);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + String.valueOf(Math.abs(barGraphValue)) + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        }
                    }
                    break;
                case "Idling Time":
                    holder.mHeadingText.setText("Idling Time");
                    holder.mGridItemText.setText(DateUtils.convertSecondToReadableTime(dashBoardItems.get(position).getValue()));
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_idle_time)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // Same percent-change footer as Running Time, built from the same arrow
                    // drawables and the since_last_day string.
                    if (dashBoardItems.get(position).getChange()!= null && dashBoardItems.get(position).getChange().getPercentage() != null) {
                        Double barGraphValue = dashBoardItems.get(position).getChange().getPercentage();
                        if (barGraphValue > 0) {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_upward_green);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + barGraphValue.toString() + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        } else {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_downward_red);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + String.valueOf(Math.abs(barGraphValue)) + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        }
                    }
                    break;
                case "Halt Time":
                    holder.mHeadingText.setText("Halt Time");
                    holder.mGridItemText.setText(DateUtils.convertSecondToReadableTime(dashBoardItems.get(position).getValue()));
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_halt_time)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // Same percent-change footer again. A change with a null percentage leaves the
                    // footer empty.
                    if (dashBoardItems.get(position).getChange()!= null && dashBoardItems.get(position).getChange().getPercentage() != null) {
                        Double barGraphValue = dashBoardItems.get(position).getChange().getPercentage();
                        if (barGraphValue > 0) {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_upward_green);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + barGraphValue.toString() + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        } else {
                            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_arrow_downward_red);
                            holder.mFooterText.setCompoundDrawablePadding(5);
                            holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                            String text = "<b>" + String.valueOf(Math.abs(barGraphValue)) + "%</b> " + mContext.getResources().getString(R.string.since_last_day);
                            holder.mFooterText.setText(Html.fromHtml(text));
                        }
                    }
                    break;
                case "Idle to Run Ratio":
                    holder.mHeadingText.setText("Idle to Run Ratio");
                    // The ratio value is shown exactly as received, with no unit or formatting
                    // added.
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_idle_to_run_ratio)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // The static description appears only when change is null. Padding and
                    // drawables are reset so that no arrow from the holder's earlier binding stays
                    // on screen. When change is non-null, the footer stays cleared.
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.idleToRunRatio_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Halt to Run Ratio":
                    holder.mHeadingText.setText("Halt to Run Ratio");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_halt_run_ratio)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    // Like the other description cases, a non-null change leaves the footer empty,
                    // because no percent footer is built here.
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.haltToRunRatio_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Fleet Utilization":
                    holder.mHeadingText.setText("Fleet Utilization");
                    // Example: "78" is shown as "78 %", with a space before the sign, unlike the
                    // footer's "12.5%".
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue() + " %");
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_fleet_utilization)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.fleetUtilization_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Average Fleet Score":
                    holder.mHeadingText.setText("Average Fleet Score");
                    // The score is shown as received. Its footer description also appears only
                    // when change is null.
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_avg_fleet_score)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.averageFleetScore_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Penalties":
                    holder.mHeadingText.setText("Penalties");
                    // The penalties value is shown as received, with no unit added.
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_panelties)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.penalties_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most No-GPS Vehicle":
                    holder.mHeadingText.setText("Most No-GPS Vehicle");
                    // The vehicle cases from here to Most Halted Vehicle show the value text as
                    // received. Each has its own icon and description string.
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_vehicle_no_gps_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_no_gps_vehicle_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most OFFLINE Vehicle":
                    holder.mHeadingText.setText("Most OFFLINE Vehicle");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_offline_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_offline_vehicle_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Running Vehicle":
                    holder.mHeadingText.setText("Most Running Vehicle");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_running_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_running_vehicle_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Idle Vehicle":
                    holder.mHeadingText.setText("Most Idle Vehicle");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_idle_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_idle_vehicle_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Halted Vehicle":
                    holder.mHeadingText.setText("Most Halted Vehicle");
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_halt_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_halted_vehicle_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Running Hour":
                    holder.mHeadingText.setText("Most Running Hour");
                    // Integer.valueOf parses the value before
                    // DateUtils.getReadableTimeForAnalytics formats it. Text such as "14.5", an
                    // empty string or null throws NumberFormatException, which the catch below
                    // does not handle.
                    holder.mGridItemText.setText(DateUtils.getReadableTimeForAnalytics(Integer.valueOf(dashBoardItems.get(position).getValue())));
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_running_hour)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_running_hrs_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Idling Hour":
                    holder.mHeadingText.setText("Most Idling Hour");
                    holder.mGridItemText.setText(DateUtils.getReadableTimeForAnalytics(Integer.valueOf(dashBoardItems.get(position).getValue())));
                    // Uses the same ic_most_idle_vehicle drawable as the Most Idle Vehicle card,
                    // so those two cards share an icon.
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_idle_vehicle)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_idle_hrs_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Most Halted Hour":
                    holder.mHeadingText.setText("Most Halted Hour");
                    // Parsed the same way as the other two hour cases, so the value must be
                    // whole-number text.
                    holder.mGridItemText.setText(DateUtils.getReadableTimeForAnalytics(Integer.valueOf(dashBoardItems.get(position).getValue())));
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_most_halted_hours)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.most_halted_hrs_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case "Total Number of Groups":
                    holder.mHeadingText.setText("Total Number of Groups");
                    // The group count is shown as received. Its description appears only when
                    // change is null.
                    holder.mGridItemText.setText(dashBoardItems.get(position).getValue());
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_total_no_of_groups)).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).apply(new RequestOptions().dontAnimate())
                            .into(holder.mGridItemImage);
                    if (dashBoardItems.get(position).getChange() == null) {
                        holder.mFooterText.setText(mContext.getResources().getString(R.string.total_number_of_groups_text));
                        holder.mFooterText.setCompoundDrawablePadding(0);
                        holder.mFooterText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
            }
            // A new listener replaces the old one on each binding. It reads the list at the
            // position captured here, so the list must still hold an item at that index when the
            // card is tapped.
            holder.mView.setOnClickListener(
                    v -> {
                        if (fleetAnalyticsFragment != null) {
                            // Sends the same dataType label that chose the switch case, not the
                            // position or the datum itself.
                            fleetAnalyticsFragment.onItemClicked(dashBoardItems.get(position).getDataType());
                        }
                    }
            );
        } catch (Resources.NotFoundException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        // One card per list entry. An empty list shows no cards.
        return dashBoardItems.size();
    }

    /**
     * Holds the root row view and the four child views that each binding writes.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row root, kept so that taps anywhere on the card reach the listener set during
         * binding.
         */
        public final View mView;
        @BindView(R.id.grid_item_image)
        AppCompatImageView mGridItemImage;
        @BindView(R.id.grid_item_text)
        TextView mGridItemText;
        @BindView(R.id.heading_text)
        TextView mHeadingText;
        @BindView(R.id.footer_text)
        TextView mFooterText;

        public MyGridViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from this row. Each of the ids must exist in
            // dashboard_analytics_item_view with a matching view class, or binding throws.
            ButterKnife.bind(this, view);
            // Set after the bind call; the fields it fills and mView are separate.
            mView = view;
        }
    }
}
