package com.elnenia.start;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;

import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.device.LegacyMediaStore;
import com.elnenia.server.ApiServer;
import com.network.location.client.NetworkLocation;
import com.network.location.client.NetworkLocatorFactory;
import com.sydedex.mapapi.core.GeocodeConfig;
import com.sydedex.mapapi.stub.GeocodeServiceStub;

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.ByteBuffer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own ZhimaApplication on the start's device: before the app's start-up runs (once), the
 * device mounts its storage with the media store of the app's target, has a location fix and the map vendor's geocoder (its stand-in), and
 * the API server stand-in runs with the app's server setting pointed at it.
 */
public class StartApplication extends ZhimaApplication {

	/** The device's fix until the `location` command sets another: beside the seed places. */
	static double latitude = 39.915, longitude = 116.404;

	static ApiServer server;
	static GeocodeServiceStub geocoder;

	@Override
	public void onCreate() {
		// Robolectric's native runtime, loaded on the main thread: loaded first by one of the app's
		// threads (its task queue, at log-in) it could abort the JVM (JniConstants: class not found)
		DefaultNativeRuntimeLoader.injectAndLoad();
		// and its JNI class table is filled here (by a native buffer copy), not first by such a thread
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
		try {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			LegacyMediaStore.install();
			geocoder = GeocodeServiceStub.start();
			GeocodeConfig.serviceUrl = geocoder.baseUrl();
			server = new ApiServer();
			PreferenceStore.putString(this, PrefKey.FIXED_SERVER_URL, server.start(0));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		locate(this, latitude, longitude);
		super.onCreate();
	}

	/** The device's location fix, from GPS and the network locator alike. */
	static void locate(Context context, double lat, double lon) {
		latitude = lat;
		longitude = lon;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location fix = new Location(provider);
			fix.setLatitude(lat);
			fix.setLongitude(lon);
			fix.setAccuracy(30);
			fix.setTime(System.currentTimeMillis());
			shadowOf(manager).setProviderEnabled(provider, true);
			shadowOf(manager).simulateLocation(fix);
		}
		NetworkLocatorFactory.getInstance(context).setLocation(new NetworkLocation(lat, lon, 30, null, null));
	}

	static void shutdown() {
		if (server != null) {
			server.stop();
		}
		if (geocoder != null) {
			geocoder.stop();
		}
	}
}
