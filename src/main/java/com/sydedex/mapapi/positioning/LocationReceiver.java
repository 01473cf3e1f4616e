/*
 * Platform location listener that only stores the newest raw fix in the worker's gpsLocation for
 * the run loop to pick up; provider and status callbacks do nothing.
 */
package com.sydedex.mapapi.positioning;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationReceiver implements LocationListener {

	final LocationWorker worker;

	LocationReceiver(LocationWorker worker) {
		this.worker = worker;
	}

	@Override
	public final void onLocationChanged(Location location) {
		this.worker.gpsLocation = location;
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status,
			Bundle extras) {
	}
}
