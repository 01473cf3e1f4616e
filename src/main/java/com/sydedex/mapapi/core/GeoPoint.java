/*
 * Stores one point in three forms at once: integer micro-degrees; doubles x (longitude or easting)
 * and y (latitude or northing); and long raw values that stay Long.MIN_VALUE unless the point came
 * from geographic input. The GPS constructor passes its input through offset, which returns points
 * outside a fixed box unchanged and shifts the rest. toBeijing54 projects the micro-degree values
 * into a new non-geographic point. setX and setY change only the doubles, so the micro-degree and
 * raw values no longer follow them.
 */
package com.sydedex.mapapi.core;

import android.content.Context;

/**
 * 地理点封装类：经纬度（微度，即度×1e6）以及投影坐标 x/y。
 * A point made from projected coordinates only keeps Long.MIN_VALUE as its raw latitude and
 * longitude; a geographic point keeps them in micro-degrees.
 */
public final class GeoPoint
{
  private int latitudeE6;
  private int longitudeE6;
  private double x;
  private double y;
  private long latitudeRaw = Long.MIN_VALUE;
  private long longitudeRaw = Long.MIN_VALUE;

  // Krasovsky ellipsoid of Beijing 1954
  private static final double BJ54_A = 6378245.0D;
  private static final double BJ54_EE = 0.00669342162296594323D;

  /**
   * x and y become degrees; for example, 39900000 gives y = 39.9.
   */
  public GeoPoint(int latitudeE6, int longitudeE6)
  {
    this.latitudeE6 = latitudeE6;
    this.longitudeE6 = longitudeE6;
    this.latitudeRaw = latitudeE6;
    this.longitudeRaw = longitudeE6;
    this.x = longitudeE6 / 1e6;
    this.y = latitudeE6 / 1e6;
  }

  /**
   * a/b are latitude/longitude (geo true) or projected y/x (geo false).
   */
  public GeoPoint(double a, double b, boolean geo)
  {
    this.y = a;
    this.x = b;
    // The casts truncate toward zero, so 116.3974339 becomes 116397433.
    this.latitudeE6 = (int)(a * 1e6);
    this.longitudeE6 = (int)(b * 1e6);
    if (geo)
    {
      this.latitudeRaw = (long)(a * 1e6);
      this.longitudeRaw = (long)(b * 1e6);
    }
  }

  public GeoPoint(double y, double x, long latitudeRaw, long longitudeRaw)
  {
    this.y = y;
    this.x = x;
    this.latitudeRaw = latitudeRaw;
    this.longitudeRaw = longitudeRaw;
    // The casts keep only the low 32 bits, so a raw value of Long.MIN_VALUE becomes 0.
    this.latitudeE6 = (int)latitudeRaw;
    this.longitudeE6 = (int)longitudeRaw;
  }

  /**
   * 由GPS原始坐标生成，按国内地图坐标系加偏移。
   */
  public GeoPoint(double latitude, double longitude, Context context, String offsetKey)
    throws Exception
  {
    // offset runs once for each coordinate, and both runs use the same unshifted inputs.
    this(offsetLatitude(latitude, longitude), offsetLongitude(latitude, longitude), true);
  }

  public final int getLatitudeE6()
  {
    return this.latitudeE6;
  }

  public final int getLongitudeE6()
  {
    return this.longitudeE6;
  }

  public final double getX()
  {
    return this.x;
  }

  public final double getY()
  {
    return this.y;
  }

  public final void setX(double x)
  {
    this.x = x;
  }

  public final void setY(double y)
  {
    this.y = y;
  }

  public final long getLatitudeRaw()
  {
    return this.latitudeRaw;
  }

  public final long getLongitudeRaw()
  {
    return this.longitudeRaw;
  }

  public final long getLatitudeMicro()
  {
    return this.latitudeE6;
  }

  public final long getLongitudeMicro()
  {
    return this.longitudeE6;
  }

  /**
   * 转换为北京54高斯-克吕格投影坐标（6度带，中央经线所在带，东偏500km）。
   */
  public final GeoPoint toBeijing54()
  {
    // Works from the micro-degree values rather than x and y, so earlier setX or setY calls have
    // no effect here.
    double lat = Math.toRadians(this.latitudeE6 / 1e6);
    double lon = this.longitudeE6 / 1e6;
    // Zones are six degrees wide: lon 116.4 gives zone 20 and a central meridian of 20 * 6 - 3 =
    // 117, so l is -0.6 degrees expressed in radians.
    int zone = (int)(lon / 6.0D) + 1;
    double l = Math.toRadians(lon - (zone * 6 - 3));
    double e2 = BJ54_EE / (1 - BJ54_EE);
    double sin = Math.sin(lat);
    double cos = Math.cos(lat);
    double t = Math.tan(lat);
    double n = BJ54_A / Math.sqrt(1 - BJ54_EE * sin * sin);
    double eta2 = e2 * cos * cos;
    double e4 = BJ54_EE * BJ54_EE;
    double e6 = e4 * BJ54_EE;
    // Meridian arc length from the equator to lat, as a series in e², e⁴ and e⁶.
    double m = BJ54_A * ((1 - BJ54_EE / 4 - 3 * e4 / 64 - 5 * e6 / 256) * lat
        - (3 * BJ54_EE / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * lat)
        + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * lat)
        - (35 * e6 / 3072) * Math.sin(6 * lat));
    double lc = l * cos;
    double northing = m + n * t * (lc * lc / 2 + (5 - t * t + 9 * eta2 + 4 * eta2 * eta2) * Math.pow(lc, 4) / 24
        + (61 - 58 * t * t + Math.pow(t, 4)) * Math.pow(lc, 6) / 720);
    // The zone number is not prefixed to the easting, so points in different zones can share
    // easting values.
    double easting = n * (lc + (1 - t * t + eta2) * Math.pow(lc, 3) / 6
        + (5 - 18 * t * t + Math.pow(t, 4) + 14 * eta2 - 58 * eta2 * t * t) * Math.pow(lc, 5) / 120) + 500000.0D;
    // With geo false, the raw values of the result stay Long.MIN_VALUE.
    return new GeoPoint(northing, easting, false);
  }

  private static boolean outsideChina(double lat, double lon)
  {
    // Outside this box offset returns the input unchanged; for example, lon 70 lies below 72.004.
    return (lon < 72.004D) || (lon > 137.8347D) || (lat < 0.8293D) || (lat > 55.8271D);
  }

  private static double offsetLat(double x, double y)
  {
    double ret = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
    ret += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
    ret += (20.0D * Math.sin(y * Math.PI) + 40.0D * Math.sin(y / 3.0D * Math.PI)) * 2.0D / 3.0D;
    ret += (160.0D * Math.sin(y / 12.0D * Math.PI) + 320.0D * Math.sin(y * Math.PI / 30.0D)) * 2.0D / 3.0D;
    return ret;
  }

  private static double offsetLon(double x, double y)
  {
    double ret = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
    ret += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
    ret += (20.0D * Math.sin(x * Math.PI) + 40.0D * Math.sin(x / 3.0D * Math.PI)) * 2.0D / 3.0D;
    ret += (150.0D * Math.sin(x / 12.0D * Math.PI) + 300.0D * Math.sin(x / 30.0D * Math.PI)) * 2.0D / 3.0D;
    return ret;
  }

  private static double[] offset(double lat, double lon)
  {
    if (outsideChina(lat, lon))
      return new double[] { lat, lon };
    // Both shifts are evaluated at lon - 105 and lat - 35 and are then scaled below.
    double dLat = offsetLat(lon - 105.0D, lat - 35.0D);
    double dLon = offsetLon(lon - 105.0D, lat - 35.0D);
    double radLat = lat / 180.0D * Math.PI;
    double magic = Math.sin(radLat);
    magic = 1 - BJ54_EE * magic * magic;
    double sqrtMagic = Math.sqrt(magic);
    // dLat is divided by the meridian radius of curvature a(1 - e²)/(1 - e² sin²φ)^1.5, and dLon
    // by the parallel radius a cos φ / √(1 - e² sin²φ), each times π/180, which turns both shifts
    // into degrees.
    dLat = (dLat * 180.0D) / ((BJ54_A * (1 - BJ54_EE)) / (magic * sqrtMagic) * Math.PI);
    dLon = (dLon * 180.0D) / (BJ54_A / sqrtMagic * Math.cos(radLat) * Math.PI);
    return new double[] { lat + dLat, lon + dLon };
  }

  private static double offsetLatitude(double lat, double lon)
  {
    return offset(lat, lon)[0];
  }

  private static double offsetLongitude(double lat, double lon)
  {
    return offset(lat, lon)[1];
  }
}
