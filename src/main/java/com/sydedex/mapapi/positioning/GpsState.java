/*
 * A plain holder of two long counts, which start at zero.
 */
package com.sydedex.mapapi.positioning;

/**
 * GPS卫星状态：可见卫星数与有信号（SNR&gt;0）的卫星数。
 */
final class GpsState
{
  long satelliteCount;
  long signalCount;
}
