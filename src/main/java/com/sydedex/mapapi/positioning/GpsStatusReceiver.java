/*
 * Listens for platform GPS status events and writes satellite counts into the worker's shared
 * GpsState, which the worker's run loop reads to decide whether GPS fixes are good enough to
 * deliver.
 */
package com.sydedex.mapapi.positioning;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

final class GpsStatusReceiver implements GpsStatus.Listener {

	final LocationWorker worker;

	GpsStatusReceiver(LocationWorker worker) {
		this.worker = worker;
	}

	@Override
	public final void onGpsStatusChanged(int event) {
		GpsStatus gpsStatus = this.worker.locationManager
				.getGpsStatus(null);
		if (gpsStatus != null) {
			switch (event) {
			// Event 2 is GpsStatus.GPS_EVENT_STOPPED and 4 is GPS_EVENT_SATELLITE_STATUS; other
			// events are ignored.
			case 2:
				break;
			case 4:
				// Counts up to 12 satellites and how many of them have a signal
				Iterable satellites = gpsStatus.getSatellites();
				if ((satellites != null) && (this.worker.gpsState != null)) {
					Iterator iterator = satellites.iterator();
					this.worker.gpsState.satelliteCount = 0L;
					this.worker.gpsState.signalCount = 0L;
					int withSignal = 0;
					for (;;) {
						if (!iterator.hasNext())
							break;
						GpsSatellite satellite = (GpsSatellite) iterator
								.next();
						GpsState state = this.worker.gpsState;
						state.satelliteCount = (1L + state.satelliteCount);
						if (satellite.getSnr() > 0.0F)
							withSignal++;
						// signalCount is stored after every satellite, so it is current even when
						// the loop stops at the twelfth.
						this.worker.gpsState.signalCount = withSignal;
						if (this.worker.gpsState.satelliteCount == 12L)
							break;
					}
				}
				break;
			}
		}
	}
}
