/*
 * Mutable pair of public double coordinates, x and y, set by the constructor and open to change
 * afterwards.
 */
package com.sydedex.mapapi.core;

public final class DoublePoint
{
  public double x;
  public double y;

  public DoublePoint(double x1, double y1)
  {
    x = x1;
    y = y1;
  }
}
