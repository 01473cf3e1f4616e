/*
 * Wraps a redraw request for one MapView as a Runnable to post later.
 */
package com.sydedex.mapapi.map;

final class InvalidateRunnable
  implements Runnable
{
  final MapView mapView;

  InvalidateRunnable(MapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void run() {
    this.mapView.invalidate();
  }
}
