/*
 * Adds a poi identifier to OverlayItem; it is private and has no getter here.
 */
package com.sydedex.mapapi.core;

/**
 * 兴趣点标注项，带兴趣点编号、标题和描述。
 */
public class PoiItem extends OverlayItem
{
  private final String poiId;

  public PoiItem(String poiId, GeoPoint point, String title, String snippet)
  {
    super(point, title, snippet);
    this.poiId = poiId;
  }
}
