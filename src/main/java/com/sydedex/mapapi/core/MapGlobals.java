/*
 * Holds one mutable static ResourceLoader reference, null until assigned.
 */
package com.sydedex.mapapi.core;

/**
 * 进程内共享的资源加载器。
 */
public final class MapGlobals
{
  public static ResourceLoader resourceLoader;

  private MapGlobals()
  {
  }
}
