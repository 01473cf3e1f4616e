/*
 * Holds one reverse-geocode lookup: longitude, latitude, a result cap and a POI flag. The fields
 * are final and set once, and ReverseGeocodeTask reads them through package access.
 */
package com.sydedex.mapapi.core;

/**
 * 逆地理编码请求参数。
 */
public final class ReverseGeocodeParams
{
  final double longitude;
  final double latitude;
  final int maxResults;
  final boolean withPoi;

  public ReverseGeocodeParams(double longitude, double latitude, int maxResults, boolean withPoi)
  {
    this.longitude = longitude;
    this.latitude = latitude;
    this.maxResults = maxResults;
    this.withPoi = withPoi;
  }
}
