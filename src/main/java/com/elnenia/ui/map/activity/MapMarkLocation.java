/*
 * Lets the user pick a location on a map and returns it as an Address. The starting point comes
 * from an Address in the intent, or else from the first location update. A press that stays within
 * the touch slop for more than 150 ms moves the marker, via MapTouchListener. Each marker change
 * goes through showLocation, which redraws the single overlay. When no address is known,
 * showLocation starts a ReverseGeocodeTask, whose result calls showLocation again with the
 * address.
 */
package com.elnenia.ui.map.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapOverlay;
import com.sydedex.mapapi.map.PoiOverlay;
import com.elnenia.R;
import com.elnenia.base.location.LocationHelper;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.log.Logger;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.ArrayList;
import java.util.List;

public class MapMarkLocation extends MapActivity implements LocationListener {
    protected static final String TAG = MapMarkLocation.class.getSimpleName();
    /**
     * selectedPoint is the marker position and selectedAddress its resolved address.
     * selectedAddress is null from a marker move until its reverse geocode completes, and confirm
     * only shows a toast in that window.
     */
    GeoPoint selectedPoint;
    Address selectedAddress;
    MapView mapView;
    private MapController mapController;
    private LocationHelper locationHelper;
    private View.OnClickListener confirmListener = new ConfirmClickListener(this);

    /**
     * Gesture state shared with MapTouchListener. moved is reset on each down event and set once
     * the finger leaves the slop square around the down point.
     */
    boolean moved = false;

    float touchDownX;
    float touchDownY;
    /**
     * touchSlop is the paging touch slop in pixels. pressedDuration is the minimum press length in
     * milliseconds that counts as a marking press.
     */
    int touchSlop;
    int pressedDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KeyboardUtil.init(this);
        setContentView(R.layout.activity_map);

        final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.content_top);
        LinearLayout title = (LinearLayout) View.inflate(this, R.layout.title_bar, null);
        RelativeLayout topbarContent = (RelativeLayout) View.inflate(this, R.layout.topbar_left_right, null);
        topbar.setRightView(topbarContent);
        topbar.setTitleView(title);
        final View closeButton = topbar.findViewById(R.id.btn_left);
        closeButton.setOnClickListener(new MapMarkCloseListener(this));

        final ImageView closeIcon = (ImageView) topbar.findViewById(R.id.btn_left_icon);
        closeIcon.setImageResource(R.drawable.btn_cross);

        final View doneButton = topbar.findViewById(R.id.btn_right);
        doneButton.setOnClickListener(confirmListener);
        doneButton.setVisibility(View.VISIBLE);

        final TextView titleText = (TextView) topbar.findViewById(R.id.lbl_title);
        titleText.setText(R.string.geolocation);

        mapView = (MapView) findViewById(R.id.mapView);
        mapController = mapView.getController();

        locationHelper = new LocationHelper(this);

        ViewConfiguration configuration = ViewConfiguration.get(this);
        pressedDuration = 150;
        // The slop is scaled for screen density, so the same physical movement cancels a press on
        // any device.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        Log.i(TAG, "----------------------");
        Log.i(TAG, "mTouchSlop:" + touchSlop);
        Log.i(TAG, "mPressedStateDuration:" + pressedDuration);
        Log.i(TAG, "----------------------");

        Intent intent = getIntent();
        // Initial location from the caller. Placing it without an address starts a reverse
        // geocode. Because it sets selectedPoint, onLocationChanged will not move the marker
        // afterwards.
        Address location = intent.getParcelableExtra("activity_extra");
        if (null != location) {
            GeoPoint geoPoint = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
            showLocation(geoPoint, null);
            mapController.moveTo(geoPoint);
            mapController.setZoom(15);
        }

        mapView.setBuiltInZoomControls(true);

        // The touch listener returns false, so the map still pans and zooms for every gesture.
        mapView.setOnTouchListener(new MapTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            locationHelper.registerPrimary(this);
            locationHelper.registerSecondary(this);
        } catch (Exception e) {
            Logger.getLogger(TAG).warn(e.getMessage(), e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            locationHelper.unregisterPrimary();
            locationHelper.unregisterSecondary();
        } catch (Exception e) {
            Logger.getLogger(TAG).warn(e.getMessage(), e);
        }
    }

    /**
     * Replaces all overlays with one marker for pt. The title is fixed, and the description is the
     * formatted address or the fixed placeholder text. A null address clears selectedAddress,
     * which blocks confirm until the geocode finishes.
     */
    final void showLocation(GeoPoint pt, Address address) {
        selectedPoint = pt;
        selectedAddress = address;
        final GeoPoint point = selectedPoint;
        final Address addr = selectedAddress;

        List<MapOverlay> mapOverlayList = mapView.getOverlays();
        // Clearing first leaves only the current marker, so ReverseGeocodeTask can tell a stale
        // result from a current one by comparing marker points.
        mapOverlayList.clear();

        String description = "正在获取地址...";
        if (null != addr) {
            description = LocationService.getInstance().formatAddress(addr);
        }
        PoiItem poiitem = new PoiItem("", point, "我的位置", description);

        ArrayList<PoiItem> poiInfoList = new ArrayList<PoiItem>();
        poiInfoList.add(poiitem);
        Drawable marker = getResources().getDrawable(R.drawable.icon_loc);
        PoiOverlay itemOverlay = new PoiOverlay(marker, poiInfoList);
        itemOverlay.addToMap(mapView);
        mapView.invalidate();

        // address not known yet: resolve it in the background
        if (null == selectedAddress) {
            // Each call with a null address starts its own task. onPostExecute drops the results
            // for points that are no longer shown.
            ReverseGeocodeTask reverseGeocodeTask = new ReverseGeocodeTask(this);
            reverseGeocodeTask.execute(pt);
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Only the first fix is used. Once selectedPoint is set by the intent, a press or an
        // earlier update, later updates are ignored so the marker stays where it was placed.
        if (null != newLocation && null == selectedPoint && null != mapView) {
            try {
                GeoPoint geoPoint = new GeoPoint((int) (newLocation.getLatitude() * 1E6), (int) (newLocation.getLongitude() * 1E6));
                showLocation(geoPoint, null);
                mapController.moveTo(geoPoint);
                mapController.setZoom(15);
            } catch (Exception e) {
                Logger.getLogger(TAG).warn(e.getMessage(), e);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
}
