/*
 * Global mutable projection, projection_900913 until something overwrites it.
 */
package com.sydedex.mapapi.core;

/**
 * 全局投影设置，由 MapLayerManager 按配置写入，坐标换算读取。
 */
public final class MapSettings
{
  public static Projection projection = Projection.projection_900913;

  private MapSettings()
  {
  }
}
