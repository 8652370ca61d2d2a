/*
 * Shows vehicles as clustered markers on a Google map and moves the camera to fit them. A caller
 * first passes in a GoogleMap through one of the setMap overloads. These position the camera and
 * then build the ClusterManager and marker renderer in setMapData; the refresh methods return
 * early until that has happened. Each refresh replaces all cluster items with the given vehicles
 * and reclusters, then either fits the camera around them, zooms onto one, or leaves the view
 * alone. The renderer reads the zoom level stored by the camera callbacks to choose between group
 * icons and single vehicle markers. A tap on a single marker opens the detail panel and reports
 * the vehicle through the CarDetail listener.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;

public class MapFragment extends SupportMapFragment
        implements ClusterManager.OnClusterClickListener<MapFragment.VehicleClusterItem>,
        ClusterManager.OnClusterItemClickListener<MapFragment.VehicleClusterItem>,
        GoogleMap.OnCameraChangeListener, GoogleMap.OnCameraIdleListener, OnMapReadyCallback {
    private float ZOOM = 5.5f;
    /**
     * LAT and LONG are the camera target used by setMap(GoogleMap), which pairs them with zoom 10.
     */
    private double LAT = 16.194879;
    private double LONG = 106.026668;

    private GoogleMap mMap;
    private int mMapType = GoogleMap.MAP_TYPE_NORMAL;
    private ClusterManager<VehicleClusterItem> mClusterManager;
    /**
     * Last zoom level recorded by onCameraIdle or onCameraChange. It starts at 0, so until the
     * first camera callback the renderer groups any cluster of two or more vehicles.
     */
    private float CURRENT_ZOOM = 0;
    /**
     * Receives the tapped vehicle from onClusterItemClick, which calls it without a null check, so
     * setOnCarDetailListener must run before markers can be tapped.
     */
    public CarDetail carDetail;
    public Handler updateView;

    public void setOnCarDetailListener(CarDetail carDetail) {
        this.carDetail = carDetail;
    }



    /**
     * Shared list reused by every addClusterItems call. Its contents are replaced each time, and
     * the Cluster returned by that call reads this list live.
     */
    ArrayList<VehicleClusterItem> refreshItems = new ArrayList<>();




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true);
        // Swallow touches so they don't reach views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The map must be non-null, since it is used straight away and then handed to setMapData.
     */
    public void setMap(GoogleMap map) {
        mMap = map;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT, LONG), 10));
        setMapData();
    }

    /**
     * Fits the bounds into the full screen size with padding of 8% of the screen height; for
     * example, a 2000 px tall screen gives 160 px of padding.
     */
    public void setMap(GoogleMap map, LatLngBounds bounds) {
        mMap = map;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (height * 0.08);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        mMap.moveCamera(cameraUpdate);
        setMapData();
    }

    public void setMap(GoogleMap map, double lat, double lng, float zoom) {
        mMap = map;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        setMapData();
    }

    public GoogleMap getMap() {
        return mMap;
    }

    /**
     * Removes everything drawn on the map; mClusterManager and its items are not touched here.
     */
    public void clearMap() {
        if (mMap != null) {
            mMap.clear();
        }
    }

    /**
     * Builds a new ClusterManager and renderer for the current map on each call, replacing any
     * earlier one. It routes the map's camera-change, marker-click and info-window events to the
     * manager, while the fragment's own idle listener tracks zoom. With no context nothing is
     * built, so mClusterManager keeps its previous value, which may still be null.
     */
    protected void setMapData() {
        if (getContext() != null) {
            mClusterManager = new ClusterManager<>(getActivity(), mMap);
            VehicleMapRenderer renderer = new VehicleMapRenderer(getActivity(), mMap, mClusterManager);
            mClusterManager.setRenderer(renderer);

            mMap.setOnCameraChangeListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            mMap.setOnInfoWindowClickListener(mClusterManager);

            mClusterManager.setOnClusterClickListener(this);
            mClusterManager.setOnClusterItemClickListener(this);
            mMap.setOnCameraIdleListener(this);

        }
    }

    public int getmMapType() {
        return mMapType;
    }

    /**
     * Toggles between normal and satellite. The choice is stored even when no map is attached, but
     * it is applied to mMap only here.
     */
    public void switchMapType() {
        if (mMapType == GoogleMap.MAP_TYPE_NORMAL) {
            mMapType = GoogleMap.MAP_TYPE_SATELLITE;
        } else {
            mMapType = GoogleMap.MAP_TYPE_NORMAL;
        }
        if (mMap != null) {
            mMap.setMapType(mMapType);
        }
    }

    /**
     * Drops vehicles whose latitude or longitude is exactly 0, reclusters, then fits the camera
     * around the rest through onClusterClick. For example, with three vehicles where one has
     * latitude 0, two markers are added and the camera bounds span those two.
     */
    public void refreshMapData(ArrayList<Vehicle> vehicles) {
        if (mClusterManager == null) {
            return;
        }
        mClusterManager.clearItems();
        ArrayList<Vehicle> list = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicles.get(i).getLatitude() != 0 && vehicles.get(i).getLongitude() != 0) {
                list.add(vehicles.get(i));
            }
        }
        Cluster<VehicleClusterItem> vehicleClusterListCluster = addClusterItems(list);
        mClusterManager.cluster();
        onClusterClick(vehicleClusterListCluster);
    }

    /**
     * Replaces the items without moving the camera, so periodic updates keep the user's current
     * view. Zero coordinates are still skipped inside addClusterItems.
     */
    public void refreshMapDataRepeat(ArrayList<Vehicle> vehicles) {
        if (mClusterManager == null) {
            return;
        }
        mClusterManager.clearItems();
        addClusterItems(vehicles);
        mClusterManager.cluster();
    }

    /**
     * Like refreshMapData, but relies only on addClusterItems to skip zero coordinates before
     * fitting the camera.
     */
    public void refreshMapDataFilter(ArrayList<Vehicle> vehicles) {
        if (mClusterManager == null) {
            return;
        }
        mClusterManager.clearItems();
        Cluster<VehicleClusterItem> vehicleClusterListCluster = addClusterItems(vehicles);
        mClusterManager.cluster();
        onClusterClick(vehicleClusterListCluster);
    }

    /**
     * Replaces the items, then zooms onto a single vehicle through onMarkerSearch instead of
     * fitting bounds.
     */
    public void refreshMapDataSearch(ArrayList<Vehicle> vehicles) {
        if (mClusterManager == null) {
            return;
        }
        mClusterManager.clearItems();
        Cluster<VehicleClusterItem> vehicleClusterListCluster = addClusterItems(vehicles);
        mClusterManager.cluster();
        onMarkerSearch(vehicleClusterListCluster);
    }

    /**
     * Wraps each vehicle with nonzero latitude and longitude into an item and adds the items to
     * the cluster manager. It returns a Cluster over refreshItems so onClusterClick and
     * onMarkerSearch can reuse their logic. That Cluster's getPosition is null, so callers may use
     * only getItems and getSize.
     */
    private Cluster<VehicleClusterItem> addClusterItems(ArrayList<Vehicle> data) {
        refreshItems.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLongitude() != 0 && data.get(i).getLatitude() != 0)
                refreshItems.add(new VehicleClusterItem(data.get(i)));
        }
        mClusterManager.addItems(refreshItems);
        return new Cluster<VehicleClusterItem>() {
            @Override
            public LatLng getPosition() {
                return null;
            }

            @Override
            public Collection<VehicleClusterItem> getItems() {
                return refreshItems;
            }

            @Override
            public int getSize() {
                return refreshItems.size();
            }
        };
    }

    /**
     * Builds bounds around every item's position and animates the camera to them with 100 px
     * padding; for example, items at two points give bounds spanning both. A null or empty cluster
     * leaves the camera alone. It returns true in both cases, marking the click as handled.
     */
    @Override
    public boolean onClusterClick(Cluster<VehicleClusterItem> cluster) {
        if(cluster == null || cluster.getSize() == 0)
            return true;

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        final LatLngBounds bounds = builder.build();

        // Any exception from the camera animation is logged and swallowed, so refresh calls never
        // fail because of it.
        try {
            getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
        return true;
    }

    /**
     * Draws markers from one inflated layout per marker kind, which IconGenerator turns into a
     * bitmap. The same views are reused for every vehicle, so each render must set every field it
     * shows, or the previous vehicle's values carry into the next icon.
     */
    private class VehicleMapRenderer extends DefaultClusterRenderer<VehicleClusterItem> {
        private final IconGenerator mIconGenerator = new IconGenerator(getActivity());
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());
        private final ImageView mImageView;
        private final ImageView mClusterImageView;
        private final ImageView mImageViewStatus;
        private final TextView mTitle,codeCar;
        private final View viewSpace;
        private LinearLayout llCodeCar;


        public VehicleMapRenderer(Context context, GoogleMap map, ClusterManager<VehicleClusterItem> clusterManager) {
            super(getActivity(), map, clusterManager);

            View multiProfile = getLayoutInflater().inflate(R.layout.item_cluster_group, null);
            mClusterIconGenerator.setContentView(multiProfile);
            mClusterImageView = (ImageView) multiProfile.findViewById(R.id.image);

            View markerVehicle = getLayoutInflater().inflate(R.layout.view_map_marker, null);
            mIconGenerator.setContentView(markerVehicle);
            mTitle = (TextView) markerVehicle.findViewById(R.id.view_map_title_txt_car);
            codeCar = (TextView) markerVehicle.findViewById(R.id.code_car);
            mImageView = (ImageView) markerVehicle.findViewById(R.id.view_map_marker_img);
            mImageViewStatus = (ImageView) markerVehicle.findViewById(R.id.view_map_title_imgv_status);
            viewSpace =  markerVehicle.findViewById(R.id.view_space);
            llCodeCar = (LinearLayout) markerVehicle.findViewById(R.id.ll_code_car);
        }

        @Override
        protected void onBeforeClusterItemRendered(VehicleClusterItem vehicleClusterItem, MarkerOptions markerOptions) {
            // A vehicle whose state equals this exact string gets its own icon, and its status
            // code is ignored.
            if ("Đã cắt chuyển 2.0".equals(vehicleClusterItem.mVehicle.getVehicleState())) {
                mImageViewStatus.setImageResource(R.drawable.ic_da_cat_chuyen_new);
            } else {
                // Status codes 0 to 5 each select a drawable; any other code falls back to a white
                // color resource.
                switch (vehicleClusterItem.mVehicle.getStatus()) {
                    case 0:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_driving);
                        break;
                    case 1:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_stop);
                        break;
                    case 2:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_park);
                        break;
                    case 3:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_lost_gprs);
                        break;
                    case 4:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_lost_gps);
                        break;
                    case 5:
                        mImageViewStatus.setImageResource(R.drawable.ic_status_overspeed);
                        break;
                    default:
                        mImageViewStatus.setImageResource(R.color.white);
                }

            }

            mImageView.setImageResource(ViewUtil.getIconCar(vehicleClusterItem.mVehicle.getUseType()));
            // Rotates the car image by the GPS direction, read as degrees as View.setRotation
            // takes them.
            mImageView.setRotation(vehicleClusterItem.mVehicle.getGpsDirection());

            String title = vehicleClusterItem.mVehicle.getRegistrationNo();
            mTitle.setText(title);
            mTitle.setEllipsize(TextUtils.TruncateAt.END);


            // Both branches set visibility because the views are shared across vehicles; an empty
            // code hides the spacer and the code row.
            if (vehicleClusterItem.mVehicle.getIdentifyCode().isEmpty()){
                viewSpace.setVisibility(View.GONE);
                llCodeCar.setVisibility(View.GONE);
            }else {
                viewSpace.setVisibility(View.VISIBLE);
                llCodeCar.setVisibility(View.VISIBLE);
                codeCar.setText(vehicleClusterItem.mVehicle.getIdentifyCode());
            }

            // Anchoring at 0.5, 0.5 centres the icon on the vehicle's position.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
                    .anchor(0.5f,0.5f);
        }

        @Override
        public void onAdd() {
            super.onAdd();
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<VehicleClusterItem> cluster, MarkerOptions markerOptions) {
            // Without a context it returns before any icon is set on markerOptions.
            if (getContext() == null)
                return;
            mClusterImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_car_group));
            String size = "";
            // Counts below 10 get a leading zero: 7 becomes "07", while 12 stays "12".
            if (cluster.getSize() >= 10) {
                size = String.valueOf(cluster.getSize());
            } else {
                size = "0" + cluster.getSize();
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(size)));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // At zoom 15 or above, every vehicle is drawn on its own. Below that, clusters with
            // more than one vehicle become a group icon. For example, two nearby vehicles at zoom
            // 14.5 show one "02" icon, and at zoom 15 they show two markers.
            return CURRENT_ZOOM >= 15 ? false : cluster.getSize() > 1;
        }
    }

    /**
     * Hides the tabs, shows the close icon, and slides the bottom panel up before passing the
     * vehicle to carDetail. Returning true tells the cluster manager the tap was handled.
     */
    @Override
    public boolean onClusterItemClick(VehicleClusterItem vehicleClusterItem) {
        MainActivity.getInstance().setCheckShow(true);
        Animation animSlide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        TabLayout tabLayout = getActivity().findViewById(R.id.fragment_home_tablayout);
        LinearLayout openUtilities = getActivity().findViewById(R.id.view_vtracking_bottom);
        ImageView icon_menu_map = getActivity().findViewById(R.id.iv_close_view_vtracking);
        icon_menu_map.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        openUtilities.setAnimation(animSlide);
        openUtilities.setVisibility(View.VISIBLE);
        carDetail.getCarDetail(vehicleClusterItem.mVehicle);
        return true;
    }

    /**
     * Updates the zoom only while this fragment is the map's camera-change listener; setMapData
     * gives that role to the cluster manager.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        CURRENT_ZOOM = cameraPosition.zoom;
        Log.e("ZOMM_CAMERA", CURRENT_ZOOM + "");
    }

    /**
     * Refreshes the zoom when the camera stops. setMapData registers this listener only once a map
     * is set, so getMap is non-null here. The renderer uses the new value the next time clusters
     * are rendered.
     */
    @Override
    public void onCameraIdle() {
        CURRENT_ZOOM = getMap().getCameraPosition().zoom;
        Log.e("ZOMM_CAMERA", CURRENT_ZOOM + "");
    }

    /**
     * Adapts a Vehicle to ClusterItem, building a new LatLng from the vehicle's coordinates on
     * each call.
     */
    class VehicleClusterItem implements ClusterItem {
        private Vehicle mVehicle;

        public VehicleClusterItem(Vehicle vehicle) {
            this.mVehicle = vehicle;
        }

        @Override
        public LatLng getPosition() {
            return new LatLng(mVehicle.getLatitude(), mVehicle.getLongitude());
        }
    }

    public interface CarDetail {
         void getCarDetail(Vehicle vehicle);
    }

    /**
     * The loop leaves latLng at the last item's position. The (1,1) start value is always
     * overwritten, because a null or empty cluster returns first. The camera then zooms to level
     * 20 on that point.
     */
    public void onMarkerSearch(Cluster<VehicleClusterItem> cluster) {
        if(cluster == null || cluster.getSize() == 0)
            return;

        LatLng latLng = new LatLng(1,1);
        for (ClusterItem item : cluster.getItems()) {
            latLng = item.getPosition();
        }

        try {
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
    }

    public static void rx() {
    }

    /**
     * Only stores the map; clustering is not wired until a setMap overload runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }
}
