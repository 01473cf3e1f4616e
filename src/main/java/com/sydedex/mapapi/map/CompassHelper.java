/*
 * Holds the MapLayerManager that owns one compass and has no behavior of its own.
 */
package com.sydedex.mapapi.map;

/**
 * 指南针辅助，属于一个地图。
 */
final class CompassHelper {
	final MapLayerManager owner;

	CompassHelper(MapLayerManager owner) {
		this.owner = owner;
	}
}
