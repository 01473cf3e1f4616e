/*
 * When run, hides the owner's zoom controls, but only if the map's zoom controls view exists.
 */
package com.sydedex.mapapi.map;

final class RefreshRunnable
  implements Runnable
{
  final ZoomControls owner;

  RefreshRunnable(ZoomControls owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (this.owner.mapView.zoomControlsView != null)
      this.owner.setControlsVisible(false);
  }
}
