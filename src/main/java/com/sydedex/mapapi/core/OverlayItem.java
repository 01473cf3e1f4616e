/*
 * Position, title and snippet are fixed at construction. marker starts null and has no setter
 * here, so only subclasses or same-package code can assign it.
 */
package com.sydedex.mapapi.core;

import android.graphics.drawable.Drawable;

/**
 * 地图上的一个标注项：位置、标题、摘要，以及可选的标注图片（为空时使用所在Overlay的默认图片）。
 */
public class OverlayItem
{
  protected final GeoPoint point;
  protected final String title;
  protected final String snippet;
  protected Drawable marker;

  public OverlayItem(GeoPoint point, String title, String snippet)
  {
    this.point = point;
    this.title = title;
    this.snippet = snippet;
  }

  public GeoPoint getPoint()
  {
    return this.point;
  }

  public Drawable getMarker()
  {
    return this.marker;
  }
}
