/*
 * A map view is built on a plain activity and given a fixed 480x800 size, then centred at zoom 10
 * before each test. The tests exercise the projection between coordinates and pixels, the zoom
 * buttons, how the zoom responds to a resize, and tapping a marker on a POI overlay. Other tests
 * check the location proxy and the reverse geocoder. The geocoder test points the static service
 * URL at a local service and restores the static settings afterwards.
 */
package com.sydedex.mapapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Address;
import android.graphics.drawable.ShapeDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.network.location.client.NetworkLocation;
import com.network.location.client.NetworkLocatorFactory;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.GeocodeConfig;
import com.sydedex.mapapi.core.ImageResource;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.core.ResourceLoader;
import com.sydedex.mapapi.geocoding.Geocoder;
import com.sydedex.mapapi.positioning.LocationManagerProxy;
import com.sydedex.mapapi.stub.GeocodeServiceStub;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map view draws no tiles but keeps its projection, zoom, overlays and hit-testing; the
 * location proxy delivers what the network locator stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class MapSdkTest {
	private Activity activity;
	private MapView mapView;
	/**
	 * Coordinates are in millionths of a degree, so this point is 39.9° N, 116.4° E.
	 */
	private final GeoPoint centre = new GeoPoint(39900000, 116400000);

	@Before
	public void showMap() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Casting null to AttributeSet picks the (Context, AttributeSet) constructor from among
		// the overloads.
		mapView = new MapView(activity, (android.util.AttributeSet) null);
		activity.setContentView(mapView);
		// Measuring and laying out at a fixed 480x800 gives the projection a size, which puts the
		// centre at pixel (240, 400).
		mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		mapView.layout(0, 0, 480, 800);
		// Every test starts from the same state: centred on centre at zoom 10.
		mapView.getController().moveTo(centre);
		mapView.getController().setZoom(10);
	}

	private int zoom() {
		// The zoom is read through the map's layer manager fields, so it reflects the level the
		// map handler actually holds.
		return mapView.layerManager.mapHandler.getZoomLevel();
	}

	@Test
	public void pointsGoToPixelsAndBackAtTwoZoomLevels() {
		GeoPoint point = new GeoPoint(39950000, 116450000);
		// Passing null as the second argument asks the projection to return a new Point.
		Point atCentre = mapView.getProjection().toPixels(centre, null);
		assertEquals(new Point(240, 400), atCentre);

		Point at10 = mapView.getProjection().toPixels(point, null);
		assertTrue("east is right, north is up: " + at10, at10.x > 240 && at10.y < 400);
		GeoPoint back10 = mapView.getProjection().fromPixels(at10.x, at10.y);
		// The tolerance of 2000 millionths of a degree allows for rounding to whole pixels at zoom
		// 10.
		assertEquals(point.getLatitudeE6(), back10.getLatitudeE6(), 2000);
		assertEquals(point.getLongitudeE6(), back10.getLongitudeE6(), 2000);

		mapView.getController().setZoom(12);
		Point at12 = mapView.getProjection().toPixels(point, null);
		// Two levels up doubles the scale twice, so each pixel offset from the centre grows by 4,
		// within 4 px of rounding.
		assertEquals((at10.x - 240) * 4, at12.x - 240, 4);
		assertEquals((at10.y - 400) * 4, at12.y - 400, 4);
		GeoPoint back12 = mapView.getProjection().fromPixels(at12.x, at12.y);
		// At zoom 12 each pixel spans a quarter of the distance it spans at zoom 10, so the
		// tolerance shrinks from 2000 to 500.
		assertEquals(point.getLatitudeE6(), back12.getLatitudeE6(), 500);
		assertEquals(point.getLongitudeE6(), back12.getLongitudeE6(), 500);
	}

	@Test
	public void eachZoomClickZoomsOneLevel() {
		mapView.setBuiltInZoomControls(true);
		// zoomInButton is reached through getZoomControls() only after
		// setBuiltInZoomControls(true) above.
		ZoomButton zoomIn = mapView.getZoomControls().zoomInButton;
		zoomIn.performClick();
		assertEquals(11, zoom());
		zoomIn.performClick();
		assertEquals(12, zoom());
		mapView.getZoomControls().zoomOutButton.performClick();
		assertEquals(11, zoom());
		// the two buttons, and a pressed one, look different
		Bitmap in = ResourceLoader.instance.getBitmap(ImageResource.ezoomin.ordinal());
		assertFalse(in.sameAs(ResourceLoader.instance.getBitmap(ImageResource.ezoomout.ordinal())));
		assertFalse(in.sameAs(ResourceLoader.instance.getBitmap(ImageResource.ezoominselected.ordinal())));
	}

	@Test
	public void aSmallerResizeAfterAGrowthKeepsTheZoom() {
		// Doubling the height from 800 to 1600 makes the map lower its zoom below 10.
		mapView.layout(0, 0, 480, 1600);
		int grown = zoom();
		assertTrue("a taller map zooms out: " + grown, grown < 10);
		// smaller than the last size, so the map must not zoom out again
		mapView.layout(0, 0, 480, 1200);
		assertEquals(grown, zoom());
	}

	private void tap(int x, int y) {
		// Both events share one down time, and the up comes 40 ms later at the same point, so the
		// view sees a tap rather than a drag.
		long down = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void aTapOnAMarkerSelectsItsItem() {
		ShapeDrawable marker = new ShapeDrawable();
		marker.setIntrinsicWidth(20);
		marker.setIntrinsicHeight(30);
		GeoPoint place = new GeoPoint(39920000, 116380000);
		PoiItem item = new PoiItem("p1", place, "天安门", "");
		PoiOverlay overlay = new PoiOverlay(marker, Collections.singletonList(item));
		overlay.addToMap(mapView);
		Point at = mapView.getProjection().toPixels(place, null);

		// 150 px right and 150 px down from the marker's point lies outside a 20x30 marker, so no
		// item gets focus.
		tap(at.x + 150, at.y + 150);
		assertNull(overlay.focusedItem);
		// 3 px right and 10 px up from the point falls within the marker's bounds, so its item
		// becomes the focused one.
		tap(at.x + 3, at.y - 10);
		assertSame(item, overlay.focusedItem);
	}

	@Test
	public void locationProxyDeliversTheLocatorsFix() throws Exception {
		// The locator factory is given this fix to report; the latitude, the longitude and the
		// "上海" description are checked below.
		NetworkLocatorFactory.getInstance(activity).setLocation(new NetworkLocation(31.23, 121.47, 40, "021", "上海"));
		final Location[] received = new Location[1];
		LocationManagerProxy proxy = LocationManagerProxy.getInstance(activity, "");
		try {
			// A minimum time and distance of 0 ask for every fix the "lbs" provider reports.
			proxy.requestLocationUpdates("lbs", 0L, 0F, new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					received[0] = location;
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			});
			// The loop idles the main looper, so posted callbacks run, for at most 100 rounds of
			// 50 ms (about 5 s), and stops as soon as a fix arrives.
			for (int i = 0; i < 100 && received[0] == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
		} finally {
			try {
				// destroy() runs in finally, so the proxy is torn down even if the wait throws.
				proxy.destroy();
			} catch (UnsupportedOperationException gpsStatusGone) {
				// removeGpsStatusListener throws for targetSdk > 30; the worker has stopped by then
			}
		}
		assertNotNull("no fix delivered", received[0]);
		assertEquals(31.23, received[0].getLatitude(), 1e-9);
		assertEquals(121.47, received[0].getLongitude(), 1e-9);
		// The locator's description reaches the Location through its extras, under the key "desc".
		assertEquals("上海", received[0].getExtras().getString("desc"));
	}

	@Test
	public void reverseGeocodingAnswersNearestPlaceFirst() throws Exception {
		GeocodeServiceStub service = GeocodeServiceStub.start();
		// The static URL is saved so the finally block can put it back; statics outlive this test
		// inside the same JVM.
		String setting = GeocodeConfig.serviceUrl;
		try {
			GeocodeConfig.serviceUrl = service.baseUrl();
			Geocoder geocoder = new Geocoder(activity, "");
			// useNewTask is true for the first lookup and false for the second, so both settings
			// are used; the finally block leaves it true.
			GeocodeConfig.useNewTask = true;
			// The last argument caps the results at 2, and the first result is the nearest place.
			List<Address> found = geocoder.getFromLocation(39.91, 116.40, 2);
			assertEquals(2, found.size());
			assertEquals("天安门", found.get(0).getFeatureName());
			assertEquals("东城区", found.get(0).getSubLocality());
			GeocodeConfig.useNewTask = false;
			found = geocoder.getFromLocation(31.24, 121.50, 1);
			assertEquals(1, found.size());
			assertEquals("陆家嘴", found.get(0).getFeatureName());
		} finally {
			GeocodeConfig.serviceUrl = setting;
			GeocodeConfig.useNewTask = true;
			service.stop();
		}
	}
}
