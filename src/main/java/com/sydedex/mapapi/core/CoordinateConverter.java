package com.sydedex.mapapi.core;

/**
 * 坐标换算。mercator 由 MapProjection.initialize 按当前投影设置。
 */
public final class CoordinateConverter
{
  public static boolean mercator = true;

  private CoordinateConverter()
  {
  }

  /**
   * Raw values of geographic points are micro-degrees.
   */
  public static double toDegrees(long raw)
  {
    return raw / 1e6;
  }
}
