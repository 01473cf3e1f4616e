/*
 * Polls for location fixes on a background thread and hands them to listeners through a
 * LocationHandler. Callers post add and remove messages; run walks the shared requests list under
 * its lock, picking for each request either platform GPS fixes, fed by LocationReceiver and
 * GpsStatusReceiver, or a network locator, and posts a message when a fix is due and differs from
 * the last one delivered. destroy stops the loop, unregisters platform listeners and releases the
 * locator.
 */
package com.sydedex.mapapi.positioning;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.core.GeoPoint;
import com.network.location.client.NetworkLocation;
import com.network.location.client.NetworkLocator;
import com.network.location.client.NetworkLocatorFactory;

import java.util.ArrayList;

public final class LocationWorker implements Runnable {

	private NetworkLocator locator = null;

	private LocationHandler handler = null;

	private volatile boolean running = true;

	private Thread thread = null;

	LocationManager locationManager;

	ArrayList<LocationRequest> requests = null;

	private Context context;

	/**
	 * Last fix delivered to any request; it is shared, so a fix equal to it is not posted to any
	 * request.
	 */
	private Location lastLocation = null;

	Location gpsLocation = null;

	GpsState gpsState = null;

	/**
	 * Milliseconds slept after each request on the network path, and between passes when there are
	 * no requests.
	 */
	private long interval = 800L;

	boolean gpsRequested = false;

	LocationListener locationListener = new LocationReceiver(this);

	GpsStatus.Listener gpsStatusListener = new GpsStatusReceiver(this);

	private static LocationWorker instance = null;

	static int locationMessage = 100;

	static int gpsMessage = 101;

	static int requestMessage = 102;

	static int removeMessage = 103;

	private LocationWorker(Context context,
			LocationManager locationManager) {
		this.context = context;
		this.locationManager = locationManager;
		// The handler binds to the Looper of the thread that first calls getInstance, so messages
		// are handled there.
		this.handler = new LocationHandler(this);
		this.requests = new ArrayList();
		// Setup errors are swallowed; a null locator later throws inside updateNetworkLocation's
		// try, and the request just stays due.
		try {
			this.locator = NetworkLocatorFactory.getInstance(context
					.getApplicationContext());
			this.locator.setProductName("sydedex_api");
			this.locator.setKey(CoreUtil.getLocatorKey());
			this.locator.setEnabled(true);
		} catch (Exception e) {
		}
	}

	public static synchronized LocationWorker
			getInstance(Context context,
					LocationManager locationManager) {
		if (instance == null)
			instance = new LocationWorker(context, locationManager);
		return instance;
	}

	public final void destroy() {
		this.running = false;
		if (this.thread != null) {
			// Interrupting wakes any sleep so the loop reaches the running check; join waits for
			// that exit.
			this.thread.interrupt();
			try {
				this.thread.join();
			} catch (InterruptedException e) {
			}
		}
		if (this.locationManager != null) {
			this.locationManager.removeUpdates(this.locationListener);
			this.locationManager.removeGpsStatusListener(this.gpsStatusListener);
		}
		if (this.handler != null) {
			this.handler.removeMessages(locationMessage);
			this.handler.removeMessages(gpsMessage);
		}
		if (this.requests != null) {
			this.requests.clear();
		}
		if (this.locator != null) {
			try {
				this.locator.destroy();
			} catch (Exception e) {
			}
		}
		this.locator = null;
		instance = null;
		this.lastLocation = null;
		this.handler = null;
		this.gpsState = null;
	}

	public final void requestUpdates(String provider, long minTime,
			float minDistance, LocationListener listener) {
		LocationRequest request = new LocationRequest(provider,
				minTime, minDistance, listener);
		Message message = this.handler.obtainMessage();
		message.what = requestMessage;
		message.obj = request;
		this.handler.sendMessage(message);
	}

	public final void removeUpdates(LocationListener listener) {
		Message message = this.handler.obtainMessage();
		message.what = removeMessage;
		message.obj = listener;
		this.handler.sendMessage(message);
	}

	@Override
	public final void run() {
		while (this.running) {
			this.thread = Thread.currentThread();
			// The lock is held for the whole pass, sleeps included, so the handler's add and
			// remove wait until the pass ends.
			synchronized (this.requests) {
				for (int k = 0; k < this.requests.size(); k++) {
					LocationRequest request = (LocationRequest) this.requests
							.get(k);
					if (request != null) {
						if (request.provider.equals("gps")) {
							if (this.locationManager.isProviderEnabled("gps")) {
								// Until the handler sets gpsRequested, each pass makes a fresh
								// GpsState with zero counts and asks the handler to turn platform
								// GPS on.
								if (!this.gpsRequested) {
									if (this.gpsState != null) {
										this.gpsState = null;
									}
									this.gpsState = new GpsState();
									Message message = this.handler.obtainMessage();
									message.what = gpsMessage;
									message.obj = request;
									this.handler.sendMessage(message);
								}
								// GPS fixes are used only once more than 3 satellites have a signal
								if ((this.gpsState != null)
										&& (this.gpsState.signalCount > 3L)) {
									if (this.gpsLocation != null) {
										long now = SystemClock.elapsedRealtime();
										if (request != null) {
											// Example: minTime 1000 and lastFixTime 4000 make the
											// request due from 5000 onward.
											if (now - request.lastFixTime >= request.minTime) {
												request.due = true;
											}
											if (request.due) {
												GeoPoint point = null;
												try {
													// If the offset conversion throws, nothing is sent
													// and the request stays due for the next pass.
													point = new GeoPoint(
															this.gpsLocation.getLatitude(),
															this.gpsLocation
																	.getLongitude(),
															this.context,
															CoreUtil.getOffsetKey());
												} catch (Exception e) {
													request.due = true;
												}
												if (point != null) {
													request.due = false;
													request.lastFixTime = now;
													Location location = new Location(
															this.gpsLocation);
													location
															.setLatitude(CoreUtil
																	.fromMicroDegrees(point
																			.getLatitudeMicro()));
													location
															.setLongitude(CoreUtil
																	.fromMicroDegrees(point
																			.getLongitudeMicro()));
													if (!location
															.equals(this.lastLocation)) {
														Message message = this.handler
																.obtainMessage();
														this.lastLocation = location;
														request.lastLocation = location;
														message.what = locationMessage;
														message.obj = request;
														this.handler.sendMessage(message);
														CoreUtil.saveLocation(
																this.context,
																location);
													}
												}
											}
										}
									}
									try {
										Thread.sleep(200L);
									} catch (Exception e) {
										// Re-setting the interrupt flag makes later sleeps throw
										// at once, so after destroy the pass ends quickly.
										Thread.currentThread().interrupt();
									}
									// Skips the interval sleep: a request with usable GPS waits
									// only 200 ms before the next request.
									continue;
								}
								// GPS is on but without more than three satellites with signal, so
								// the network locator fills in without the 2-second floor.
								updateNetworkLocation(request, false);
							} else {
								updateNetworkLocation(request, false);
							}
						} else {
							// Every provider other than "gps" goes to the network locator with the
							// floor applied.
							updateNetworkLocation(request, true);
						}
						try {
							Thread.sleep(this.interval);
						} catch (Exception e) {
							Thread.currentThread().interrupt();
						}
					}
				}
			}
			// With no request the pass above does not sleep, so the loop waits one interval here
			// instead of spinning.
			if (this.requests.isEmpty()) {
				try {
					Thread.sleep(this.interval);
				} catch (Exception e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	// Requests for the "lbs" provider are throttled to at least 2 seconds
	private void updateNetworkLocation(LocationRequest request, boolean enforceMinInterval) {
		if (enforceMinInterval) {
			// The raised value is written back to the request, so 500 becomes 2000 for good.
			request.minTime = (request.minTime < 2000L ? 2000L
					: request.minTime);
		}
		long now = SystemClock.elapsedRealtime();
		if (request != null) {
			// Example: minTime 2000 and lastFixTime 5000 mean a pass at 5800 fetches only if due
			// is still true, while one at 7000 always does.
			if (now - request.lastFixTime >= request.minTime) {
				request.due = true;
			}
			if (request.due) {
				Message message = this.handler.obtainMessage();
				NetworkLocation networkLocation = null;
				try {
					networkLocation = this.locator.getLocation((Location) null);
				} catch (Exception e) {
					// A failed lookup leaves due true, so the next pass retries without waiting
					// for minTime; a null result does the same.
					request.due = true;
				}
				if (networkLocation != null) {
					request.due = false;
					request.lastFixTime = now;
					Location location = new Location("");
					location.setProvider("lbs");
					location.setLatitude(networkLocation.getLatitude());
					location.setLongitude(networkLocation.getLongitude());
					location.setAccuracy((float) networkLocation.getAccuracy());
					Bundle extras = new Bundle();
					extras.putString("citycode", networkLocation.getCityCode());
					extras.putString("desc", networkLocation.getDescription());
					location.setExtras(extras);
					if (!location.equals(this.lastLocation)) {
						this.lastLocation = location;
						request.lastLocation = location;
						message.what = locationMessage;
						message.obj = request;
						this.handler.sendMessage(message);
						CoreUtil.saveLocation(this.context, location);
					}
				}
			}
		}
	}
}
