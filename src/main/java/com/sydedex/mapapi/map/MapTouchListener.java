/*
 * Touch listener bound to a MapView that reads the view's zoom controls but returns false for
 * every touch, so no event is consumed.
 */
package com.sydedex.mapapi.map;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class MapTouchListener
  implements View.OnTouchListener
{
  private ZoomControls controller;
  private GestureListener listener;
  private ViewGroup mapView;

  /**
   * The casts require view to be a MapView; any other View throws ClassCastException.
   */
  public MapTouchListener(View view)
  {
    this.mapView = ((MapView)view);
    this.controller = ((MapView)view).getZoomControls();
  }

  public final GestureListener getListener()
  {
    return this.listener;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }
}
