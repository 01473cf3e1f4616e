/*
 * Abstract source of a URL string for the tile at x, y and zoom.
 */
package com.sydedex.mapapi.map;

public abstract class TileUrlProvider
{
  public abstract String getTileUrl(int x, int y, int zoom);
}
