/*
 * Reverse-geocodes a latitude and longitude into Address objects by building a
 * ReverseGeocodeParams and running one of two task classes, chosen by a global config flag, with
 * the proxy for the stored context and the key and client info cached at construction.
 */
package com.sydedex.mapapi.geocoding;

import android.content.Context;
import android.location.Address;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.core.GeocodeConfig;
import com.sydedex.mapapi.core.LegacyReverseGeocodeTask;
import com.sydedex.mapapi.core.MapException;
import com.sydedex.mapapi.core.ReverseGeocodeParams;
import com.sydedex.mapapi.core.ReverseGeocodeTask;

import java.util.ArrayList;
import java.util.List;

public final class Geocoder {
  private Context context;

  private String key;

  private String clientInfo;

  public Geocoder(Context context, String key) {
    // Client info is fetched once per Geocoder and reused for every request.
    String str = CoreUtil.getClientInfo(context);
    this.context = context;
    this.key = key;
    this.clientInfo = str;
  }

  public final List<Address> getFromLocation(double latitude, double longitude,
      int maxResults) throws MapException {
    // Range checks run only while this CoreUtil flag is on; a coordinate outside the bounds throws
    // MapException before any task runs.
    if (CoreUtil.checkCoordinates) {
      if (latitude < CoreUtil.fromMicroDegrees(1000000L) || latitude > CoreUtil.fromMicroDegrees(65000000L))
        throw new MapException("无效的参数 - IllegalArgumentException latitude == " + latitude);
      if (longitude < CoreUtil.fromMicroDegrees(50000000L) || longitude > CoreUtil.fromMicroDegrees(145000000L))
        throw new MapException("无效的参数 - IllegalArgumentException longitude == "
            + longitude);
    }
    // A non-positive maxResults returns a fresh empty list without making any request.
    if (maxResults <= 0)
      return new ArrayList();

    if (GeocodeConfig.useNewTask) {
      // The params take longitude before latitude.
      return (List) new ReverseGeocodeTask(new ReverseGeocodeParams(longitude, latitude, maxResults, false),
          CoreUtil.getProxy(this.context), this.key, this.clientInfo, null).execute();
    }
    return (List) new LegacyReverseGeocodeTask(new ReverseGeocodeParams(longitude, latitude, maxResults, false),
        CoreUtil.getProxy(this.context), this.key, this.clientInfo, null).execute();
  }
}
