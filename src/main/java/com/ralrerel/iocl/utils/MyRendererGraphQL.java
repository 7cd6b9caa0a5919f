/*
 * Draws ClusteredItems on a GoogleMap for a maps-utils ClusterManager: a lone item becomes a flat
 * marker with its profile photo, turned by its heading, and a group becomes an icon from the
 * cluster_view layout showing its count. The base DefaultClusterRenderer calls the onBefore hooks
 * to fill MarkerOptions and asks shouldRenderAsCluster which to draw, reading the static zoom
 * level in TelematicsMapGraphQlFragment. The shouldCluster flag, set through setMarkersToCluster,
 * can turn grouping off so every item shows alone. One ImageView and IconGenerator serve all item
 * markers, so each render swaps the photo first.
 */
package com.ralrerel.iocl.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsMapGraphQlFragment;
import com.ralrerel.iocl.model.telematicsmodel.ClusteredItems;

public class MyRendererGraphQL extends DefaultClusterRenderer<ClusteredItems> {
    Activity mContext;
    GoogleMap mMap;
    private ImageView mImageView, mClusterImageView;
    private final IconGenerator mIconGenerator;
    private final IconGenerator mClusterIconGenerator;
    private final int clusterdiameter = 20;
    /**
     * Colour 0 is fully transparent, so generated icons have no bubble behind them.
     */
    Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(0);
    /**
     * Starts true, so grouping follows the zoom rules until a caller turns it off.
     */
    private boolean shouldCluster = true;

    private int mDimension;

    public MyRendererGraphQL(Activity context, GoogleMap map,
                             ClusterManager<ClusteredItems> clusterManager) {
        super(context, map, clusterManager);
        mIconGenerator = new IconGenerator(context);
        mClusterIconGenerator = new IconGenerator(context);
        this.mContext = context;
        this.mMap = map;
        mImageView = new ImageView(mContext);

        // The float pixel size is truncated, e.g. 48.75 becomes 48, and used for both sides.
        mDimension = (int) mContext.getResources().getDimension(R.dimen.custom_profile_image);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimension, mDimension));
        int padding = (int) mContext.getResources().getDimension(R.dimen.custom_profile_padding);
        mImageView.setPadding(padding, padding, padding, padding);
        mIconGenerator.setContentView(mImageView);
        mIconGenerator.setBackground(TRANSPARENT_DRAWABLE);
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusteredItems item, MarkerOptions markerOptions) {
        // Replaces the shared view's image, so items must be drawn one at a time; the field must
        // be a drawable resource id.
        mImageView.setImageResource(item.profilePhoto);
        Bitmap icon = mIconGenerator.makeIcon();
        // Flat with a centre anchor keeps the icon on the map and turning about its middle;
        // intValue drops the fraction, so 89.7 degrees draws as 89, and a null heading would
        // throw.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).title(item.getTitle()).flat(true).anchor(0.5f, 0.5f)
                .position(item.getPosition()).rotation(item.mHeadingAngle.intValue());

    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ClusteredItems> cluster, MarkerOptions markerOptions) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.cluster_view, null, false);

        TextView clusterTextview = v.findViewById(R.id.clustertext);
        mClusterIconGenerator.setContentView(v);
        mClusterIconGenerator.setBackground(TRANSPARENT_DRAWABLE);
        mClusterIconGenerator.setTextAppearance(R.style.clusterTextViewAppearance);
        // The count goes in before makeIcon, because the bitmap captures the view as it is then.
        clusterTextview.setText(String.valueOf(cluster.getSize()));
        Bitmap icon = mClusterIconGenerator.makeIcon(String.valueOf(clusterTextview));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));

    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // When clustering is enabled, the minimum cluster size depends on the current zoom level
        if (shouldCluster) {
            // Trace: at zoom 3 or 7 two nearby items merge into one count marker; at zoom 10 two
            // stay apart and three or more merge.
            if (TelematicsMapGraphQlFragment.currentZoomLevel <= 4.2f) {
                return cluster.getSize() > 1;
            } else if (TelematicsMapGraphQlFragment.currentZoomLevel <= 8.3f) {
                return cluster.getSize() > 1;
            } else {
                return cluster.getSize() > 2;
            }
        }
        else {
            // With grouping off, even a large cluster is drawn as separate item markers.
            return false;
        }
    }


    @Override
    protected void onClusterRendered(Cluster<ClusteredItems> cluster,
                                     Marker marker) {
        // Base handling runs first; no title is given to cluster markers here.
        super.onClusterRendered(cluster, marker);

        LogUtils.infoLog("list", "cluster.getItems() " + cluster.getItems() +
                "cluster.size" + cluster.getSize() + "marker :" + marker.getTitle());

    }

    /**
     * Only stores the flag; it takes effect the next time the base renderer asks
     * shouldRenderAsCluster.
     */
    public void setMarkersToCluster(boolean shouldCluster) {
        this.shouldCluster = shouldCluster;
    }

}
