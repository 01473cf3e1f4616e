package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.Projection;

/**
 * Values read by MapProjection.initialize. Center coordinates apply when nonzero, resolution only
 * when positive, and zoom levels only when non-negative.
 */
public final class MapOptions {
    public double centerLongitude;
    public double centerLatitude;
    public int minZoom;
    public int maxZoom;
    public int defaultZoom;
    public Projection projection;
    public double initialResolution;
    public int yAxisMode;
    public double minX;
    public double maxX;
}
