/*
 * Holds two process-wide mutable reverse geocoding settings as public static fields, with no
 * synchronization.
 */
package com.sydedex.mapapi.core;

/**
 * 逆地理编码设置。serviceUrl 为服务根地址，由系统属性 sydedex.geocode.url 给出或由应用设置。
 */
public final class GeocodeConfig
{
  public static boolean useNewTask = true;
  public static String serviceUrl = System.getProperty("sydedex.geocode.url", "");

  private GeocodeConfig()
  {
  }
}
