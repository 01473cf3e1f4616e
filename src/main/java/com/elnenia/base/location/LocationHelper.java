/*
 * Registers GPS and network listeners on the system LocationManager, each wrapped in a
 * ForwardingListener that stores every fix in LocationService before passing it on. Registering a
 * provider first removes that provider's earlier listener, so there is at most one per provider,
 * and then seeds LocationService with the provider's last known fix. Updates continue until the
 * matching unregister method is called.
 */
package com.elnenia.base.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 定位注册：主定位用 GPS，辅助定位用网络。注册时先记下该定位方式最近的结果；每个定位结果先记入
 * LocationService，再转给注册时给的监听（可为 null）。
 */
public final class LocationHelper {

	/** 两次定位的最小间隔（毫秒）和最小距离（米） */
	private static final long MIN_TIME = 5000;
	/**
	 * Passed to requestLocationUpdates together with MIN_TIME for both providers.
	 */
	private static final float MIN_DISTANCE = 10;

	private final LocationManager locationManager;
	private ForwardingListener primary;
	private ForwardingListener secondary;

	public LocationHelper(Context context) {
		// The manager comes from the application context, so this helper does not keep a caller's
		// Activity alive.
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerPrimary(LocationListener listener) {
		// Removing the old listener first prevents two GPS listeners from both feeding
		// LocationService.
		unregisterPrimary();
		primary = new ForwardingListener(listener);
		// getLastKnownLocation may return null, which LocationService.update ignores. Without
		// location permission this call and requestLocationUpdates throw SecurityException, which
		// is not caught here.
		LocationService.getInstance().update(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, primary);
	}

	public void registerSecondary(LocationListener listener) {
		unregisterSecondary();
		secondary = new ForwardingListener(listener);
		LocationService.getInstance().update(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, secondary);
	}

	public void unregisterPrimary() {
		if (primary != null) {
			locationManager.removeUpdates(primary);
			// Clearing the field makes a second unregister call do nothing.
			primary = null;
		}
	}

	public void unregisterSecondary() {
		if (secondary != null) {
			locationManager.removeUpdates(secondary);
			secondary = null;
		}
	}

	/**
	 * 记下位置后转给调用方的监听
	 */
	static final class ForwardingListener implements LocationListener {
		/**
		 * May be null; fixes are still recorded in LocationService.
		 */
		private final LocationListener target;

		ForwardingListener(LocationListener target) {
			this.target = target;
		}

		@Override
		public void onLocationChanged(Location location) {
			// Recorded before the caller is notified, so the caller's listener already sees this
			// fix in getCurrentLocation.
			LocationService.getInstance().update(location);
			if (target != null) {
				target.onLocationChanged(location);
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			if (target != null) {
				target.onProviderDisabled(provider);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			if (target != null) {
				target.onProviderEnabled(provider);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			if (target != null) {
				target.onStatusChanged(provider, status, extras);
			}
		}
	}
}
