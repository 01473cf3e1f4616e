/*
 * Shows a diary record's stored location on a map and offers navigation to it. onCreate builds the
 * top bar, looks up the record by the id in the intent and turns its coordinates into a
 * microdegree point. It then posts a code to GeoMapLocationHandler, which dismisses the progress
 * dialog and either draws the marker or hides the navigate button. The handler and the click
 * listeners read the package-private fields directly, so those fields must be set before the
 * message is handled.
 */
package com.elnenia.ui.map.activity;

import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MapController;
import com.elnenia.R;
import com.elnenia.base.location.LocationHelper;
import com.elnenia.base.log.Logger;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.DialogFactory;
import com.elnenia.ui.common.view.LoadingDialog;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class GeoMapLocation extends MapActivity {
    private LoadingDialog progressDialog;
    ZmObject activityRecord;
    /**
     * Stays null when the record has no coordinates. The handler's 402 branch is then taken, and
     * that branch never reads it.
     */
    GeoPoint destinationPoint = null;
    String locationExtra;
    ZhimaTopbar topbar;
    MapView mapView;
    MapController mapController;
    private LocationHelper locationHelper;
    /**
     * Created on the main thread during construction, so its messages run there, after onCreate
     * has returned and the dialog is showing.
     */
    private Handler handler = new GeoMapLocationHandler(this);

    private View.OnClickListener navigateListener = new NavigateClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KeyboardUtil.init(this);
        setContentView(R.layout.activity_map);

        mapView = (MapView) findViewById(R.id.mapView);
        topbar = (ZhimaTopbar) findViewById(R.id.content_top);
        LinearLayout title = (LinearLayout) View.inflate(this, R.layout.title_bar, null);
        RelativeLayout topbarContent = (RelativeLayout) View.inflate(this, R.layout.topbar_left_right, null);
        topbar.setRightView(topbarContent);
        topbar.setTitleView(title);
        final View closeButton = topbar.findViewById(R.id.btn_left);
        closeButton.setOnClickListener(new GeoMapCloseListener(this));

        final ImageView closeIcon = (ImageView) topbar.findViewById(R.id.btn_left_icon);
        closeIcon.setImageResource(R.drawable.btn_cross);

        final View navigateButton = topbar.findViewById(R.id.btn_right);
        navigateButton.setOnClickListener(navigateListener);
        navigateButton.setVisibility(View.VISIBLE);

        final TextView titleText = (TextView) topbar.findViewById(R.id.lbl_title);
        titleText.setText(R.string.geolocation);

        mapView.setBuiltInZoomControls(true);
        mapController = mapView.getController();

        locationHelper = new LocationHelper(this);

        Intent intent = getIntent();
        // Falls back to -1 when the extra is absent. The looked-up record is used at once, so
        // callers must pass the id of an existing record.
        long activityId = intent.getLongExtra("activity_extra", -1);
        activityRecord = DiaryManager.getInstance(this).getDiaryById(activityId);
        locationExtra = intent.getStringExtra("location");
        final AccountInfo location = activityRecord.getGeo();

        progressDialog = DialogFactory.createProgressDialog(this, null, getText(R.string.searching_location).toString());
        progressDialog.show();
        // Offset coordinates take precedence over raw ones. Degrees are scaled to integer
        // microdegrees, e.g. 31.2304 becomes 31230400; the cast truncates any further digits.
        if (location.hasOffsetLocation()) {
            destinationPoint = new GeoPoint((int) (location.getOffsetLatitude() * 1E6),
                    (int) (location.getOffsetLongitude() * 1E6));
            // 200 and 402 are the only codes GeoMapLocationHandler acts on. The progress dialog
            // shown just above is dismissed there.
            handler.sendEmptyMessage(200);
        } else if (location.hasLocation()) {
            destinationPoint = new GeoPoint((int) (location.getLatitude() * 1E6),
                    (int) (location.getLongitude() * 1E6));
            handler.sendEmptyMessage(200);
        } else {
            // no coordinates known for this record
            handler.sendEmptyMessage(402);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Location updates are registered only while the activity is in the foreground and removed
        // in onPause. Any exception is logged and the screen carries on.
        try {
            locationHelper.registerPrimary((LocationListener) null);
            locationHelper.registerSecondary(null);
        } catch (Exception e) {
            Logger.getLogger("GeoMapLocation").error(e.getMessage(), e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            locationHelper.unregisterPrimary();
            locationHelper.unregisterSecondary();
        } catch (Exception e) {
            Logger.getLogger("GeoMapLocation").error(e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (locationHelper != null) {
            locationHelper = null;
        }
    }

    /**
     * Called by the handler before each message. The isShowing check makes a call after dismissal
     * do nothing.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
