/*
 * Base layer whose lifecycle and refresh hooks are empty; RefreshTask calls refresh on every
 * non-null registered layer.
 */
package com.sydedex.mapapi.map;

class MapLayer {
    protected MapLayerManager owner;

    public MapLayer(MapLayerManager mapLayerManager) {
        this.owner = mapLayerManager;
    }

    public void init() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void refresh() {

    }
}
