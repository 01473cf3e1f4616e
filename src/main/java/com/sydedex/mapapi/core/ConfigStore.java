/*
 * Each apply call replaces config outright; the field is package-private and has no getter.
 */
package com.sydedex.mapapi.core;

/**
 * 全局保存最近加载的地图配置。
 */
public final class ConfigStore
{
  static MapConfig config;

  private ConfigStore()
  {
  }

  public static void apply(MapConfig mapConfig)
  {
    config = mapConfig;
  }
}
