/*
 * Process-wide entry point for location updates: "lbs" and "gps" requests go to the singleton
 * LocationWorker, which polls on its own thread, while any other provider goes straight to the
 * platform LocationManager. The first getInstance fetches the system location service and starts a
 * worker thread; destroy tears the worker down and clears the singleton so the next getInstance
 * starts afresh.
 */
package com.sydedex.mapapi.positioning;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.location.LocationProviderProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class LocationManagerProxy {

	private LocationManager locationManager;

	private LocationWorker worker;

	private String provider;

	private ArrayList<PendingIntent> pendingIntents;

	private Hashtable<String, LocationProviderProxy> providerProxies;

	private boolean active;

	private long updateTime;

	private double distance;

	private ArrayList<PendingIntent> alertIntents;

	private static LocationManagerProxy instance = null;

	private Context context;

	private LocationManagerProxy(Context context, String key) {
		this.locationManager = null;
		this.worker = null;
		this.pendingIntents = new ArrayList();
		this.providerProxies = new Hashtable();
		this.active = false;
		this.updateTime = 0L;
		this.distance = 0.0D;
		this.alertIntents = new ArrayList();
		CoreUtil.getClientInfo(context);
		this.context = context;
		this.locationManager = ((LocationManager) context.getSystemService("location"));
		this.worker = LocationWorker.getInstance(
				context.getApplicationContext(), this.locationManager);
		// A new thread is started per proxy instance, running the shared worker's loop.
		new Thread(this.worker).start();
	}

	public static synchronized LocationManagerProxy getInstance(
			Context context, String key) {
		if (instance == null)
			instance = new LocationManagerProxy(context, key);
		return instance;
	}

	public final void requestLocationUpdates(String provider,
			long minTime, float minDistance, LocationListener listener) {
		// Only the most recently requested provider is kept.
		this.provider = provider;
		if (("lbs".equals(provider)) && (this.worker != null)) {
			this.worker.requestUpdates(provider, minTime, minDistance,
					listener);
		} else if (("gps".equals(provider)) && (this.worker != null)) {
			this.worker.requestUpdates(provider, minTime, minDistance,
					listener);
		} else {
			// With a null worker, as after destroy, "lbs" and "gps" also fall through to the
			// platform manager.
			this.locationManager.requestLocationUpdates(provider, minTime, minDistance,
					listener);
		}
	}

	public final void removeUpdates(LocationListener listener) {
		// A null listener is ignored; otherwise it is removed from both the platform manager and
		// the worker, since either route may have registered it.
		if (listener != null) {
			if (this.locationManager != null)
				this.locationManager.removeUpdates(listener);
			if (this.worker != null)
				this.worker.removeUpdates(listener);
		}
	}

	public final List<String> getProviders(boolean enabledOnly) {
		List providers = this.locationManager.getProviders(enabledOnly);
		boolean lbsEnabled;
		if ("lbs".equals("lbs")) {
			// The literal comparison is always true, so the "lbs" check comes from CoreUtil rather
			// than the platform provider.
			lbsEnabled = CoreUtil.isNetworkLocationEnabled(this.context);
		} else {
			lbsEnabled = this.locationManager.isProviderEnabled("lbs");
		}
		if (lbsEnabled) {
			// A null platform list is replaced so "lbs" can still be added.
			if (providers == null)
				providers = new ArrayList();
			providers.add("lbs");
		}
		return providers;
	}

	public final void destroy() {
		if (this.worker != null)
			this.worker.destroy();
		if (this.providerProxies != null)
			this.providerProxies.clear();
		if (this.pendingIntents != null)
			this.pendingIntents.clear();
		if (this.alertIntents != null)
			this.alertIntents.clear();
		this.providerProxies = null;
		this.pendingIntents = null;
		this.alertIntents = null;
		this.worker = null;
		// Clearing the static instance lets getInstance build a new proxy, and
		// LocationWorker.destroy likewise clears its own singleton.
		instance = null;
	}
}
