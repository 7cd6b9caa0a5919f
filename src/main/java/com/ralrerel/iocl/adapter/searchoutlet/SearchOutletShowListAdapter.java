/*
 * Fills one result card per outlet with a nested amenities list, the img_extargreen badge, name,
 * address, a bold-labelled location line, the diesel price block and the distance. Because
 * RecyclerView reuses holders, each bind sets the optional views' visibility both ways instead of
 * relying on the layout's default. Tapping the card, or its rel_main area, starts
 * SearchOutletMapDirections with the tapped outlet passed as the "obj" extra.
 */
package com.ralrerel.iocl.adapter.searchoutlet;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletMapDirections;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;

import java.util.List;

public class SearchOutletShowListAdapter extends RecyclerView.Adapter<SearchOutletShowListAdapter.MyViewHolder> {
    private List<CommonFindByData> commonFindByDataList;
    /**
     * Scratch slot for the HSD price of the row being bound. Each bind overwrites it, so it holds
     * meaning only within one onBindViewHolder call.
     */
    private Rsp rsp;
    private Context mContext;
    private Boolean showKMinList;
    public SearchOutletShowListAdapter(Context mContext, List<CommonFindByData> commonFindByDataList , Boolean showKMinList){
        this.commonFindByDataList = commonFindByDataList;
        this.mContext = mContext;
        this.showKMinList = showKMinList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_list_item_view_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final  int position) {
        try{

            // A fresh SearchOutletFacilitiesListAdapter replaces whatever adapter the recycled
            // holder's inner list had from an earlier row.
            SearchOutletFacilitiesListAdapter facilitiesAdapter = new SearchOutletFacilitiesListAdapter(mContext,commonFindByDataList.get(position).getAmenities(),false);
            holder.rv_Facilities.setAdapter(facilitiesAdapter);

            // The badge is set both ways so a recycled holder does not keep the previous outlet's
            // badge.
            if(commonFindByDataList.get(position).getIs_xtra_green()){
                holder.img_extargreen.setVisibility(View.VISIBLE);
                holder.img_extargreen.setImageResource(R.drawable.icon_xtragreen);
            }
            else{
                holder.img_extargreen.setVisibility(View.GONE);
            }

            // The leading empty string turns the value into text, so a null name or address shows
            // as the word null.
            holder.mCompanyName.setText(""+commonFindByDataList.get(position).getRetailOutletName());

              holder.mPlaceDespTv.setText(""+commonFindByDataList.get(position).getAddress1());
            // Starts empty so the hidden-line case sets empty text rather than leftover markup.
            String place_description = "";
            // Reset to visible because a recycled holder may come from a row whose place line was
            // hidden by the final else below.
            holder.mPlaceTv.setVisibility(View.VISIBLE);
            // Same seven-way choice as the map info window, labelling only the non-empty fields
            // among highway, district and state. Example: highway set, district empty and state
            // set takes the third branch and gives Highway and State. All three empty hides the
            // line, and a null field throws into the catch below.
            if(!commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && !commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && !commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b>Highway:</b> "+commonFindByDataList.get(position).getHighway()+"<b> District: </b> "+commonFindByDataList.get(position).getDistrict()+"<b> State: </b> "+commonFindByDataList.get(position).getState();
            }
            else if(commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && !commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && !commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> District: </b> "+commonFindByDataList.get(position).getDistrict()+"<b> State: </b> "+commonFindByDataList.get(position).getState();
            }
            else if(!commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && !commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> Highway: </b> "+commonFindByDataList.get(position).getHighway()+"<b> State: </b> "+commonFindByDataList.get(position).getState();
            }
            else if(!commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && !commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> Highway: </b> "+commonFindByDataList.get(position).getHighway()+"<b> District: </b> "+commonFindByDataList.get(position).getDistrict();
            }
            else if(commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && !commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> State: </b> "+commonFindByDataList.get(position).getState();
            }
            else if(!commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> Highway: </b> "+commonFindByDataList.get(position).getHighway();
            }
            else if(commonFindByDataList.get(position).getHighway().equalsIgnoreCase("") && !commonFindByDataList.get(position).getDistrict().equalsIgnoreCase("") && commonFindByDataList.get(position).getState().equalsIgnoreCase("")){
                place_description = "<b> District: </b> "+commonFindByDataList.get(position).getDistrict();
            }
            else{
                holder.mPlaceTv.setVisibility(View.GONE);
            }

            holder.mPlaceTv.setText(Html.fromHtml(place_description));

            // The price block rel_rsp_date needs a non-empty rsp list. The HSD lookup is then
            // checked by type: an Rsp shows the price and update date, and a Boolean hides the
            // block.
            if (commonFindByDataList.get(position).getRsp()!=null && commonFindByDataList.get(position).getRsp().size()>0) {
              if(commonFindByDataList.get(position).getRsp() != null && commonFindByDataList.get(position).compareRSPName("HSD") instanceof Rsp) {
                    // Example: an Rsp with price 95.5 shows Diesel RSP - 95.5 Rs/Litre, and its
                    // update date follows a bold Updated on label.
                    rsp = (Rsp) commonFindByDataList.get(position).compareRSPName("HSD");

                    holder.rel_rsp_date.setVisibility(View.VISIBLE);
                    holder.mRspTv.setText("Diesel RSP - " + rsp.getPrice() + " Rs/Litre");
                    String price_desp  = "<b>Updated on:</b> " + rsp.getPrice_update_date();
                    holder.txt_updated_on.setText(Html.fromHtml(price_desp));

                }else if (commonFindByDataList.get(position).getRsp()!=null && commonFindByDataList.get(position).compareRSPName("HSD") instanceof Boolean) {
                  holder.rel_rsp_date.setVisibility(View.GONE);

                }

            } else {
                holder.rel_rsp_date.setVisibility(View.GONE);
                holder.rel_rsp_date.setVisibility(View.GONE);

            }
           // Distance appears only when the outlet carries a distance model, showing its
           // getDisplay text as is. Otherwise the view is hidden so a recycled row does not show
           // an old distance.
           if(commonFindByDataList.get(position).getDistanceModel()!=null){
               holder.mDistanceTv.setVisibility(View.VISIBLE);
               holder.mDistanceTv.setText(""+commonFindByDataList.get(position).getDistanceModel().getDisplay());
           }else {
               holder.mDistanceTv.setVisibility(View.GONE);
           }
            // Both listeners re-read the list at the bound position when tapped. putExtra needs
            // CommonFindByData to be Serializable or Parcelable for this call to compile.
            holder.rel_main.setOnClickListener(v -> {

                if(commonFindByDataList.get(position)!=null){
                    Intent intent = new Intent(mContext, SearchOutletMapDirections.class);
                    intent.putExtra("obj", commonFindByDataList.get(position));
                    mContext.startActivity(intent);
                }

              });

            //  On Item Click
            holder.itemView.setOnClickListener(v -> {

                // The whole row opens the same screen as rel_main, so a tap anywhere on the card
                // leads to directions.
                if(commonFindByDataList.get(position)!=null){
                    Intent intent = new Intent(mContext, SearchOutletMapDirections.class);
                    intent.putExtra("obj", commonFindByDataList.get(position));
                    mContext.startActivity(intent);
                }
              });

        }catch (Exception e){
       e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is one card per outlet.
        return commonFindByDataList.size();
    }

    /**
     * Finds the card's views once when the row is inflated, so each rebind only updates them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rel_main,rel_rsp_date;
        RecyclerView rv_Facilities;
        TextView txt_updated_on;
        ImageView img_extargreen;
        private final TextView   mCompanyName;
        private final TextView mPlaceDespTv;
        private final TextView mPlaceTv;
        private final TextView mDistanceTv;
        ImageView mMapDirectionBtn;
        private final TextView mMidTv;
        private final TextView mRspTv;
        private final TextView mRsp;
        ImageView mMapInformation;

        public MyViewHolder(View view) {
            super(view);
            rel_main =  view.findViewById(R.id.rel_main);
            rel_rsp_date =  view.findViewById(R.id.rel_rsp_date);
            rv_Facilities =  view.findViewById(R.id.rv_Facilities);
            txt_updated_on = view.findViewById(R.id.txt_updated_on);
            img_extargreen = view.findViewById(R.id.img_extargreen);

            mCompanyName = view.findViewById(R.id.company_name_tv);
            mPlaceDespTv = view.findViewById(R.id.place_desp_tv);
            mPlaceTv = view.findViewById(R.id.place_tv);
            mDistanceTv = view.findViewById(R.id.distance_tv);
            mMapDirectionBtn = view.findViewById(R.id.ic_map_direction_btn);
            mMidTv = view.findViewById(R.id.mid_tv);
            mRspTv = view.findViewById(R.id.rsp_tv);
            mRsp = view.findViewById(R.id.rsp);
            mMapInformation= view.findViewById(R.id.ic_map_information_btn);
        }
    }
}
