/*
 * Shows a web route page from the user's current position to a diary record's location. onCreate
 * sets up the WebView and loads the record by the intent's id. It then loads the route at once,
 * or, with no current fix, shows a progress dialog and waits for onLocationChanged. loadRoute
 * fills the four coordinate fields and routeUrl, which NavigationWebViewClient reuses to build an
 * https retry and to spot a back navigation to the first page. The back key walks the WebView
 * history before leaving the screen.
 */
package com.elnenia.ui.map.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import com.elnenia.R;
import com.elnenia.base.location.LocationHelper;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class NavigationActivity extends BaseActivity implements LocationListener {
    private static final String TAG = NavigationActivity.class.getSimpleName();
    WebView webView;
    /**
     * Empty until loadRoute runs. NavigationWebViewClient compares page URLs and failing URLs
     * against it.
     */
    String routeUrl = "";
    /**
     * usingFallbackUrl is set once the https retry has been made, which limits retries to one.
     * goingBack is set by the back key and cleared at the next page start.
     */
    boolean usingFallbackUrl = false;
    boolean goingBack = false;

    /**
     * Route endpoints in degrees. loadRoute fills them, and the web client reads them to rebuild
     * the URL.
     */
    double startLatitude;
    double startLongitude;
    double endLatitude;
    double endLongitude;

    private AccountInfo userLocation;
    private AccountInfo destinationLocation;
    private ZmObject activityRecord;
    private long recordId;
    private LocationHelper locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.content_top);
        LinearLayout title = (LinearLayout) View.inflate(this, R.layout.title_bar, null);
        RelativeLayout topbarContent = (RelativeLayout) View.inflate(this, R.layout.topbar_left_right, null);
        topbar.setRightView(topbarContent);
        topbar.setTitleView(title);
        final View closeButton = topbar.findViewById(R.id.btn_left);
        closeButton.setOnClickListener(new NavigationCloseListener(this));

        final TextView titleText = (TextView) topbar.findViewById(R.id.lbl_title);
        titleText.setText("导航");

        webView = (WebView) findViewById(R.id.webview);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginsEnabled(true);
        settings.setUserAgent(0);
        settings.setUserAgentString("Mozilla/5.0(Linux;U;Android 2.2.1;en-us;zhima 1.5.0) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
        settings.setSupportZoom(true);

        locationHelper = new LocationHelper(this);

        recordId = getIntent().getLongExtra("activity_extra", -1);
        activityRecord = DiaryManager.getInstance(this).getDiaryById(recordId);

        // A snapshot of the shared current location. It is refreshed in onLocationChanged and not
        // tracked live.
        userLocation = LocationService.getInstance().getCurrentLocation();
        destinationLocation = activityRecord.getGeo();

        // wait for a location fix before loading the route
        if (!userLocation.hasLocation() && !userLocation.hasOffsetLocation()) {
            // The dialog is dismissed by the first location update, or by the web client when a
            // page finishes or fails.
            showProgressById(null, R.string.searching_location);
        } else {
            loadRoute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            locationHelper.registerPrimary(this);
            locationHelper.registerSecondary(this);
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
    public void onDestroy() {
        super.onDestroy();

        if (locationHelper != null) {
            locationHelper = null;
        }
    }

    private void loadRoute() {
        startLatitude = 1024; // A value out of boundaries
        startLongitude = 1024; // A value out of boundaries
        endLatitude = 1024; // A value out of boundaries
        endLongitude = 1024; // A value out of boundaries
        // Offset coordinates take precedence over raw ones for both ends. A side with neither
        // still gets whatever its raw getters return.
        if (userLocation.hasOffsetLocation()) {
            startLatitude = userLocation.getOffsetLatitude();
            startLongitude = userLocation.getOffsetLongitude();
        } else {
            startLatitude = userLocation.getLatitude();
            startLongitude = userLocation.getLongitude();
        }

        if (destinationLocation.hasOffsetLocation()) {
            endLatitude = destinationLocation.getOffsetLatitude();
            endLongitude = destinationLocation.getOffsetLongitude();
        } else {
            endLatitude = destinationLocation.getLatitude();
            endLongitude = destinationLocation.getLongitude();
        }

        // Locale.US keeps the dot as decimal separator. %f prints six decimals, e.g. 31.2304
        // becomes 31.230400.
        routeUrl = String.format(Locale.US, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&sort=def", startLatitude,
                startLongitude, endLatitude, endLongitude);
        webView.loadUrl(routeUrl);
        // Each call installs a new client. The client keeps links inside this WebView and drives
        // the progress dialog and the https retry.
        webView.setWebViewClient(new NavigationWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history. goingBack lets the web client finish the
        // screen when history returns to the first route page after a fallback.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            goingBack = true;
            webView.stopLoading();
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(Location location) {
        dismissProgress();

        userLocation = LocationService.getInstance().getCurrentLocation();

        // getUrl is empty or null until a page has been loaded. Later location updates therefore
        // do not reload a route that is already shown.
        if (TextUtils.isEmpty(webView.getUrl())) {
            loadRoute();
        }
    }

    @Override
    public void onProviderDisabled(String arg0) {}

    @Override
    public void onProviderEnabled(String arg0) {}

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {}
}
