/*
 * Periodic refresh: calls refresh on every non-null layer in the engine's layer map, then reposts
 * the view's refreshRunnable after refreshInterval.
 */
package com.sydedex.mapapi.map;

import android.os.Handler;

import java.util.Iterator;
import java.util.Map;

final class RefreshTask implements Runnable {

    final MapView view;

    RefreshTask(MapView mapview) {
        view = mapview;
    }

    @Override
    public final void run() {
        for (Iterator localIterator = view.mapContext.engine.surface.layerManager.layers.entrySet()
                .iterator(); localIterator.hasNext();) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            MapLayer localDataRepresentation = (MapLayer) localEntry.getValue();
            if (localDataRepresentation != null)
                localDataRepresentation.refresh();
        }

        if (view.refreshHandler == null) {
            // Created lazily, so the Handler binds to the Looper of the thread that first runs
            // this.
            view.refreshHandler = new Handler();
        }

        // Removing before posting leaves at most one pending post of that runnable.
        view.refreshHandler.removeCallbacks(view.refreshRunnable);
        view.refreshHandler.postDelayed(view.refreshRunnable, view.refreshInterval);
    }
}
