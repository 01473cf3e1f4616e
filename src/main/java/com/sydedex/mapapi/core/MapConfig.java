/*
 * Plain data holder for the parsed map configuration (key, projection and tile parameters), all
 * public mutable fields with no validation.
 */
package com.sydedex.mapapi.core;

/**
 * assets/sydedex/map_config.xml 的内容。
 */
public final class MapConfig
{
  public String key;
  public ProjectionInfo projectionInfo;
  public TileConfig tileConfig;

  /** 投影：code 为 "900913" 或 "bj54" */
  public static final class ProjectionInfo
  {
    public String code;
  }

  /** 瓦片参数 */
  public static final class TileConfig
  {
    public double resolution;
    public int yAxisMode;
    public double minX;
    public double maxX;
  }
}
