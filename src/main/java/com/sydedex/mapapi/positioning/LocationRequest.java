/*
 * Holds one listener's subscription (provider, minimum interval and distance) plus the mutable
 * state the worker's loop updates for it: whether a fix is due, when the last one was taken and
 * what it was. Equality and hashing cover all seven fields, so a request's equality to others
 * changes as that state changes.
 */
package com.sydedex.mapapi.positioning;

import android.location.Location;
import android.location.LocationListener;

public final class LocationRequest {
  public String provider;

  public long minTime;

  public float minDistance;

  public LocationListener listener;

  public boolean due;

  /**
   * SystemClock.elapsedRealtime milliseconds of the last delivered fix; 0 until the first.
   */
  public long lastFixTime;

  public Location lastLocation;

  public LocationRequest(String provider, long minTime, float minDistance,
      LocationListener listener) {
    // Starting due means the first pass fetches immediately regardless of minTime.
    this.due = true;
    this.lastFixTime = 0L;
    this.lastLocation = null;

    this.provider = provider;
    this.minTime = minTime;
    this.minDistance = minDistance;
    this.listener = listener;
  }

  @Override
  public final int hashCode() {
    byte zero = 0;
    int dueHash;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    if (this.due)
      dueHash = 1231;
    else
      dueHash = 1237;
    int result = 31 * (dueHash + 31) + (int) (this.lastFixTime ^ this.lastFixTime >>> 32);
    int listenerHash;
    if (this.listener == null)
      listenerHash = 0;
    else
      listenerHash = this.listener.hashCode();
    int withListener = 31 * (listenerHash + 31 * result);
    int locationHash;
    if (this.lastLocation == null)
      locationHash = zero;
    else
      locationHash = this.lastLocation.hashCode();
    int withDistance = 31 * (locationHash + withListener) + Float.floatToIntBits(this.minDistance);
    int withTime = 31 * (withDistance + (int) (this.minTime ^ this.minTime >>> 32));
    String str = this.provider;
    int providerHash = 0;
    if (str != null)
      providerHash = this.provider.hashCode();
    return withTime + providerHash;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (getClass() != other.getClass())
      return false;
    LocationRequest request = (LocationRequest) other;
    if (this.due != request.due)
      return false;
    if (this.lastFixTime != request.lastFixTime)
      return false;
    if (this.listener == null) {
      if (request.listener != null)
        return false;
    } else if (!this.listener.equals(request.listener))
      return false;
    if (this.lastLocation == null) {
      if (request.lastLocation != null)
        return false;
    } else if (!this.lastLocation.equals(request.lastLocation))
      return false;
    // Bit comparison treats NaN as equal to itself and tells 0.0f from -0.0f, unlike ==.
    if (Float.floatToIntBits(this.minDistance) != Float
        .floatToIntBits(request.minDistance))
      return false;
    if (this.minTime != request.minTime)
      return false;
    if (this.provider == null) {
      if (request.provider != null)
        return false;
    } else if (!this.provider.equals(request.provider))
      return false;
    return true;
  }
}
