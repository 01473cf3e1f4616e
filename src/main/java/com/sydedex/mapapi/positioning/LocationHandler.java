/*
 * Handles the worker's four message codes on the thread whose Looper the handler was created on,
 * not the worker thread: it delivers fixes to listeners, turns platform GPS updates on, and adds
 * or removes requests in the worker's shared list under that list's lock.
 */
package com.sydedex.mapapi.positioning;

import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class LocationHandler extends Handler {

	final LocationWorker worker;

	LocationHandler(LocationWorker worker) {
		super();
		this.worker = worker;
	}

	@Override
	public final void handleMessage(Message message) {

		if (message.what == LocationWorker.locationMessage) {
			int i = 0;
			int size = this.worker.requests.size();
			while (i < size) {
				LocationRequest request = (LocationRequest) this.worker.requests
						.get(i);
				// LocationRequest.equals compares every field, but the run loop posts the list
				// entry itself, so it matches that entry.
				if (((LocationRequest) message.obj)
						.equals(request)) {
					request.listener
							.onLocationChanged(((LocationRequest) message.obj).lastLocation);
				}
				i++;
			}
		} else if (message.what == LocationWorker.gpsMessage) {
			if (this.worker.locationManager != null) {
				// Existing registrations are dropped first so repeated GPS messages do not stack
				// listeners; gpsRequested then stops the run loop from posting more.
				this.worker.locationManager.removeUpdates(this.worker.locationListener);
				this.worker.locationManager
						.removeGpsStatusListener(this.worker.gpsStatusListener);
				LocationRequest request = (LocationRequest) message.obj;
				this.worker.locationManager.requestLocationUpdates("gps",
						request.minTime,
						request.minDistance, this.worker.locationListener);
				this.worker.locationManager
						.addGpsStatusListener(this.worker.gpsStatusListener);
				this.worker.gpsRequested = true;
			}

		} else if (message.what == LocationWorker.requestMessage) {
			LocationRequest request = (LocationRequest) message.obj;
			synchronized (this.worker.requests) {
				// A new request has due true, lastFixTime 0 and no location, so it only equals an
				// entry that has not yet delivered a fix.
				if (!this.worker.requests.contains(request)) {
					this.worker.requests.add(request);
				}
			}
		} else if (message.what == LocationWorker.removeMessage) {
			LocationListener listener = (LocationListener) message.obj;
			synchronized (this.worker.requests) {
				Iterator iterator = this.worker.requests.iterator();
				while (iterator.hasNext()) {
					LocationRequest request = (LocationRequest) iterator
							.next();
					// Every request with this listener is removed; a GPS one also turns platform
					// GPS updates off and clears gpsRequested.
					if (listener.equals(request.listener)) {
						if (request.provider.equals("gps")) {
							this.worker.gpsRequested = false;
							if (this.worker.locationManager != null) {
								this.worker.locationManager
										.removeUpdates(this.worker.locationListener);
								this.worker.locationManager
										.removeGpsStatusListener(this.worker.gpsStatusListener);
							}
						}
						iterator.remove();
					}
				}
			}
		}
	}
}
