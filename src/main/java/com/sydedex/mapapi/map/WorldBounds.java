/*
 * Projected-coordinate rectangle into which MapProjection wraps Mercator x and y.
 */
package com.sydedex.mapapi.map;

final class WorldBounds {
    float minX;
    float maxX;
    float maxY;
    float minY;
}
