// Stand-in for the outside network (cell/Wi-Fi) locator SDK. A device: it queries no network and
// reports the location it was set to (setLocation), or null while none is set or it is disabled.
package com.network.location.client;

import android.location.Location;

public class NetworkLocator
{
  private String productName;
  private String key;
  private boolean enabled;
  private boolean destroyed;
  private volatile NetworkLocation location;

  NetworkLocator()
  {
  }

  public void setProductName(String productName)
  {
    this.productName = productName;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /** Sets the fix this locator reports; null clears it. */
  public void setLocation(NetworkLocation location)
  {
    this.location = location;
  }

  /** The current fix (the hint is not used), or null while none is set or the locator is off. */
  public NetworkLocation getLocation(Location hint)
  {
    if (destroyed)
      throw new IllegalStateException("locator destroyed");
    return enabled ? location : null;
  }

  public void destroy()
  {
    destroyed = true;
    NetworkLocatorFactory.release(this);
  }
}
