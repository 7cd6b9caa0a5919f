/*
 * Builds the whole info window for a Google Maps marker whose tag holds one outlet record: its
 * name, address, a bold-labelled location line, diesel price and date, the img_extargreen badge
 * and a list of amenities. getInfoWindow notes in a shared flag whether the marker is the same one
 * it drew last time, and the inner MarkerFacilitiesAdapter reads that flag while loading amenity
 * icons with Picasso. On the first drawing each icon load gets a MarkerCallback, which hides and
 * reshows the window when the load succeeds. Maps then calls getInfoWindow again, and that second
 * drawing, now flagged, loads icons without callbacks.
 */
package com.ralrerel.iocl.adapter.searchoutlet;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Amenities;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * True when getInfoWindow is drawing the same marker as on its previous call.
     * MarkerFacilitiesAdapter reads it while binding, so it must be set before that adapter is
     * attached below.
     */
    boolean not_first_time_showing_info_window;
    /**
     * Marker drawn by the previous getInfoWindow call, compared with equals to set the flag above.
     */
    private Marker lastMarker;
    private Context context;

    public MarkerInfoWindowAdapter(Context ctx){
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // The tag must be a CommonFindByData or null; null leads to the empty-state branch, which
        // shows txt_empty instead of the details.
        CommonFindByData obj = (CommonFindByData) marker.getTag();
        String place_description = "";
        // Example: the first tap on marker A finds lastMarker null, so the flag is false and icon
        // loads get callbacks. The reshow from MarkerCallback draws A again, A equals lastMarker,
        // and the flag is true. Tapping B after A sets it false again.
        not_first_time_showing_info_window = marker.equals(lastMarker);
        lastMarker = marker;
        // Getting view from the layout file layout_map_info.xml
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_map_info, null);

        CardView rel_info_main = view.findViewById(R.id.rel_info_main);
        TextView mCompanyName = view.findViewById(R.id.company_name_tv);
        TextView mPlaceDespTv = view.findViewById(R.id.place_desp_tv);
        TextView mPlaceTv = view.findViewById(R.id.place_tv);
        TextView mRspTv = view.findViewById(R.id.rsp_tv);
        TextView txt_updated_on = view.findViewById(R.id.txt_updated_on);
        ImageView img_extargreen = view.findViewById(R.id.img_extargreen);
        RecyclerView rv_Facilities = view.findViewById(R.id.rv_Facilities);
        TextView txt_empty = view.findViewById(R.id.txt_empty);
        LinearLayout lin_main = view.findViewById(R.id.lin_main);

        try{
            if(obj!=null){
                txt_empty.setVisibility(View.GONE);
                lin_main.setVisibility(View.VISIBLE);
                //rv_Facilities
                MarkerFacilitiesAdapter facilitiesAdapter = new MarkerFacilitiesAdapter(marker,context,obj.getAmenities(),false);
                rv_Facilities.setAdapter(facilitiesAdapter);

                if(obj.getIs_xtra_green()){
                    img_extargreen.setVisibility(View.VISIBLE);
                    img_extargreen.setImageResource(R.drawable.icon_xtragreen);
                }
                else{
                    img_extargreen.setVisibility(View.GONE);
                }

                mCompanyName.setText(obj.getRetailOutletName());
                mPlaceDespTv.setText(obj.getAddress1());

                // Seven branches pick labels for whichever of highway, district and state are
                // non-empty. For example, an empty highway with district and state set takes the
                // second branch and gives District and State only. With all three empty the place
                // line is hidden and place_description stays empty.
                if(!obj.getHighway().equalsIgnoreCase("") && !obj.getDistrict().equalsIgnoreCase("") && !obj.getState().equalsIgnoreCase("")){
                    place_description = "<b>Highway:</b> "+obj.getHighway()+"<b> District: </b> "+obj.getDistrict()+"<b> State: </b> "+obj.getState();
                }
                else if(obj.getHighway().equalsIgnoreCase("") && !obj.getDistrict().equalsIgnoreCase("") && !obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> District: </b> "+obj.getDistrict()+"<b> State: </b> "+obj.getState();
                }
                else if(!obj.getHighway().equalsIgnoreCase("") && obj.getDistrict().equalsIgnoreCase("") && !obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> Highway: </b> "+obj.getHighway()+"<b> State: </b> "+obj.getState();
                }
                else if(!obj.getHighway().equalsIgnoreCase("") && !obj.getDistrict().equalsIgnoreCase("") && obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> Highway: </b> "+obj.getHighway()+"<b> District: </b> "+obj.getDistrict();
                }
                else if(obj.getHighway().equalsIgnoreCase("") && obj.getDistrict().equalsIgnoreCase("") && !obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> State: </b> "+obj.getState();
                }
                else if(!obj.getHighway().equalsIgnoreCase("") && obj.getDistrict().equalsIgnoreCase("") && obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> Highway: </b> "+obj.getHighway();
                }
                else if(obj.getHighway().equalsIgnoreCase("") && !obj.getDistrict().equalsIgnoreCase("") && obj.getState().equalsIgnoreCase("")){
                    place_description = "<b> District: </b> "+obj.getDistrict();
                }
                else{
                    mPlaceTv.setVisibility(View.GONE);
                }

                // Html.fromHtml turns the bold tags into bold spans; an empty description sets
                // empty text.
                mPlaceTv.setText(Html.fromHtml(place_description));

                // The price line needs a non-empty rsp list. The HSD lookup result is then checked
                // by type: an Rsp fills the diesel price and update date, and a Boolean hides the
                // price line.
                if (obj.getRsp() != null && obj.getRsp().size() > 0) {
                    if (obj.getRsp() != null && obj.compareRSPName("HSD") instanceof Rsp) {
                        Rsp rsp = (Rsp) obj.compareRSPName("HSD");

                        mRspTv.setVisibility(View.VISIBLE);
                        mRspTv.setText("Diesel RSP - " + rsp.getPrice() + " Rs/Litre");
                        String price_desp  = "<b>Updated on:</b> " + rsp.getPrice_update_date();
                        txt_updated_on.setText(Html.fromHtml(price_desp));

                    } else if (obj.getRsp() != null && obj.compareRSPName("HSD") instanceof Boolean) {
                        mRspTv.setVisibility(View.GONE);

                    }
                }else{
                    mRspTv.setVisibility(View.GONE);

                }
            }
            else{
                txt_empty.setVisibility(View.VISIBLE);
                lin_main.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Maps uses this only when getInfoWindow returns null; returning null here supplies no custom
     * contents for that case.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * This adapter lists the outlet's amenities inside the info window. Each finished icon load
     * from the first drawing of a marker's window asks the marker to redraw.
     */
    class MarkerFacilitiesAdapter extends RecyclerView.Adapter<MarkerFacilitiesAdapter.MyViewHolder> {
        /**
         * Marker whose window is reshown when an icon load finishes during the first drawing.
         */
        Marker marker;
        private List<Amenities> commonFindByDataList;
        private Rsp rsp;
        private Context mContext;
        private Boolean showKMinList;
        public MarkerFacilitiesAdapter(Marker marker,Context mContext, List<Amenities> commonFindByDataList , Boolean showKMinList){
            this.commonFindByDataList = commonFindByDataList;
            this.mContext = mContext;
            this.showKMinList = showKMinList;
            this.marker = marker;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_facility, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final  int position) {
            try{
                holder.name_facility.setText(commonFindByDataList.get(position).getName());

                // Maps draws the info window once as a still image, so an icon that arrives later
                // is not shown. MarkerCallback re-shows the window once the load succeeds, but
                // only for the first drawing, so the redrawn window does not trigger another one.
                if (not_first_time_showing_info_window) {
                    Picasso.get()
                            .load(commonFindByDataList.get(position).getIcon())
                            .into(holder.icon_facility);
                } else {
                    Picasso.get()
                            .load(commonFindByDataList.get(position).getIcon())
                            .into(holder.icon_facility, new MarkerCallback(marker));
                }


            }catch (Exception e){

            }
        }

        @Override
        public int getItemCount() {
            // The amenities list must be non-null; each amenity gives one row.
            return commonFindByDataList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView icon_facility;
            TextView name_facility;

            public MyViewHolder(View view) {
                super(view);
                icon_facility = view.findViewById(R.id.icon_facility);
                name_facility = view.findViewById(R.id.name_facility);

            }
        }
    }

    /**
     * Static, so it keeps only the marker and no reference to the outer adapter or its context.
     */
    static class MarkerCallback implements Callback {
        Marker marker=null;

        MarkerCallback(Marker marker) {
            this.marker=marker;
        }

        /**
         * A failed load does nothing, so the window stays as drawn without that icon.
         */
        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onSuccess() {
            if (marker == null) {
                return;
            }

            // If the user closed the window before the load finished, it is left closed rather
            // than reopened.
            if (!marker.isInfoWindowShown()) {
                return;
            }

            // Hiding and then showing makes Maps call getInfoWindow again, which redraws the
            // window as a new still image so the newly loaded icon can appear.
            marker.hideInfoWindow();
            marker.showInfoWindow();
        }
    }
}
