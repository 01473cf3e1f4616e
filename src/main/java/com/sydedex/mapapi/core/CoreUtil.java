/*
 * Static helpers shared by the SDK: a client identity string built from package, version, OS
 * release and ANDROID_ID; the platform's default HTTP proxy; the key read from ConfigStore.config;
 * persistence of the last Location in private preferences; and unit conversions. Apart from the
 * public flag checkCoordinates, these helpers hold no state.
 */
package com.sydedex.mapapi.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * SDK内部的公共方法：客户端信息、代理、密钥、最近位置保存、单位换算。
 */
public final class CoreUtil
{
  /** 逆地理编码前是否检查坐标在服务范围（国内）之内 */
  public static boolean checkCoordinates = true;

  private CoreUtil()
  {
  }

  /**
   * 客户端信息：包名;版本;平台;系统版本;设备号。
   */
  public static String getClientInfo(Context context)
  {
    // Stays empty when the package lookup throws or versionName is null. A missing version or
    // device ID therefore leaves an empty slot, for example "pkg;;android;10;".
    String version = "";
    try
    {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = info.versionName == null ? "" : info.versionName;
    }
    catch (Exception e)
    {
    }
    String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return context.getPackageName() + ";" + version + ";android;" + Build.VERSION.RELEASE + ";"
        + (deviceId == null ? "" : deviceId);
  }

  public static double fromMicroDegrees(long value)
  {
    return value / 1e6;
  }

  public static int toE6(double degrees)
  {
    // The cast truncates toward zero, so 39.9999999 gives 39999999.
    return (int)(degrees * 1e6);
  }

  /**
   * 当前网络的代理（APN代理），没有时返回 null。
   */
  @SuppressWarnings("deprecation")
  public static Proxy getProxy(Context context)
  {
    String host = android.net.Proxy.getDefaultHost();
    int port = android.net.Proxy.getDefaultPort();
    // A proxy is returned only when the host is non-empty and the port is positive.
    if ((host == null) || (host.length() == 0) || (port <= 0))
      return null;
    return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
  }

  /** 网络定位使用的密钥：地图配置中的 key */
  public static String getLocatorKey()
  {
    MapConfig config = ConfigStore.config;
    // A missing config or key yields an empty string rather than null.
    return (config == null) || (config.key == null) ? "" : config.key;
  }

  /** 坐标偏移使用的密钥：地图配置中的 key */
  public static String getOffsetKey()
  {
    return getLocatorKey();
  }

  /**
   * 保存最近一次定位结果。
   */
  public static void saveLocation(Context context, Location location)
  {
    if ((context == null) || (location == null))
      return;
    SharedPreferences.Editor editor = context.getSharedPreferences("sydedex_location", Context.MODE_PRIVATE).edit();
    editor.putString("provider", location.getProvider());
    // Coordinates are stored as the raw bits of the double in a long, because SharedPreferences
    // has no double type; reading them back needs Double.longBitsToDouble.
    editor.putLong("lat", Double.doubleToLongBits(location.getLatitude()));
    editor.putLong("lon", Double.doubleToLongBits(location.getLongitude()));
    editor.putFloat("accuracy", location.getAccuracy());
    editor.putLong("time", location.getTime());
    // commit writes synchronously on the calling thread.
    editor.commit();
  }

  public static boolean isNetworkLocationEnabled(Context context)
  {
    try
    {
      LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
      return (manager != null) && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    catch (Exception e)
    {
      // Any exception from the lookup is treated as the provider being disabled.
      return false;
    }
  }

  public static long getTime()
  {
    return System.currentTimeMillis();
  }

  public static int dipToPixels(Context context, int dp)
  {
    // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5
    // = 5.
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
  }
}
