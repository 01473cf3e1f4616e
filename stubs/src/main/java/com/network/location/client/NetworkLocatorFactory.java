// Stand-in for the outside network (cell/Wi-Fi) locator SDK: hands out the one locator of the process.
package com.network.location.client;

import android.content.Context;

public class NetworkLocatorFactory
{
  private static NetworkLocator instance;

  private NetworkLocatorFactory()
  {
  }

  public static synchronized NetworkLocator getInstance(Context context)
  {
    if (instance == null)
      instance = new NetworkLocator();
    return instance;
  }

  static synchronized void release(NetworkLocator locator)
  {
    if (instance == locator)
      instance = null;
  }
}
