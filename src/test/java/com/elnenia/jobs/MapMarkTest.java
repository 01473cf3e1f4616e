package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.MotionEvent;

import com.elnenia.R;
import com.elnenia.ui.map.activity.MapMarkLocation;
import com.sydedex.mapapi.core.GeocodeConfig;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.PoiOverlay;
import com.sydedex.mapapi.stub.GeocodeServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The map marks the point it is sent and the point pressed, names it, and hands it back when confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MapMarkTest {

	private GeocodeServiceStub geocoder;
	private String geocodeSetting;

	@Before
	public void setUp() throws Exception {
		geocoder = GeocodeServiceStub.start();
		geocodeSetting = GeocodeConfig.serviceUrl;
		GeocodeConfig.serviceUrl = geocoder.baseUrl();
	}

	@After
	public void tearDown() {
		GeocodeConfig.serviceUrl = geocodeSetting;
		geocoder.stop();
	}

	@Test
	public void mapMarksTheSentPoint() {
		// as the intro and card screens send it: the space's address, with its coordinates
		Address sent = new Address(Locale.CHINA);
		sent.setLatitude(39.915);
		sent.setLongitude(116.404);
		Intent intent = new Intent(app(), MapMarkLocation.class).putExtra("activity_extra", sent);
		MapMarkLocation map = Robolectric.buildActivity(MapMarkLocation.class, intent).setup().get();

		MapView mapView = (MapView) map.findViewById(R.id.mapView);
		PoiItem marker = marker(mapView);
		assertEquals(39915000, marker.getPoint().getLatitudeE6());
		assertEquals(116404000, marker.getPoint().getLongitudeE6());

		// a still press right of the centre marks a point east of it
		int x = mapView.getWidth() / 2 + 40, y = mapView.getHeight() / 2;
		mapView.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(1000, 1400, MotionEvent.ACTION_UP, x, y, 0));
		marker = marker(mapView);
		assertTrue(marker.getPoint().getLongitudeE6() > 116404000);
		assertEquals(39915000, marker.getPoint().getLatitudeE6(), 100);
		int pickedLongitude = marker.getPoint().getLongitudeE6();

		// once the address of the point is known, confirming returns the point
		assertTrue(waitFor(() -> {
			map.findViewById(R.id.btn_right).performClick();
			return map.isFinishing();
		}));
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		Address marked = shadowOf(map).getResultIntent().getParcelableExtra("data");
		assertEquals(39.915, marked.getLatitude(), 1e-4);
		assertEquals(pickedLongitude / 1E6, marked.getLongitude(), 1e-6);
		assertTrue(marked.toString(), marked.toString().contains("东城区"));
	}

	/** The one marker on the map (the zoom buttons keep an overlay of their own beside it). */
	private static PoiItem marker(MapView mapView) {
		PoiOverlay found = null;
		for (Object overlay : mapView.getOverlays()) {
			if (overlay instanceof PoiOverlay) {
				assertNull("one marker only", found);
				found = (PoiOverlay) overlay;
			}
		}
		assertEquals(1, found.size());
		return (PoiItem) found.getItem(0);
	}
}
