/*
 * Mutable pair of public int coordinates, x and y, set by the constructor and open to change
 * afterwards.
 */
package com.sydedex.mapapi.core;

public final class IntPoint
{
  public int x;
  public int y;

  public IntPoint(int x1, int y1)
  {
    x = x1;
    y = y1;
  }
}
