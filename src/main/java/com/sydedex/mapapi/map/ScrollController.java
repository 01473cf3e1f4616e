/*
 * Runs a geographic move animation for MapController and passes its progress on. animateTo cancels
 * any current MoveAnimation, starts a new one from the current center and zoom, and keeps the
 * finish callbacks. Each onMove step recenters the map; onMoveFinished delivers the callbacks and
 * clears all three fields.
 */
package com.sydedex.mapapi.map;

import android.os.Message;

import com.sydedex.mapapi.core.GeoPoint;

final class ScrollController implements MoveAnimationListener {

    final MapController controller;
    private MoveAnimation animator;
    private Message pendingMessage;
    private Runnable pendingAction;

    ScrollController(MapController mapController) {
        this.controller = mapController;
         animator = null;
         pendingMessage = null;
         pendingAction = null;
    }

    public final void animateTo(GeoPoint center, Message onFinish, Runnable onCancel) {
        cancel();
        this.animator = new MoveAnimation(500, 10, this.controller.owner.mapHandler.getCenter(), center,
                this.controller.owner.mapHandler.getZoom(), this);
        this.pendingMessage = onFinish;
        this.pendingAction = onCancel;
        this.animator.start();
    }

    /**
     * Only stops the animator. The reference and callbacks stay until onMoveFinished or the next
     * animateTo replaces them.
     */
    public final void cancel() {
        if (this.animator != null)
            this.animator.stop();
    }

    @Override
    public final void onMove(GeoPoint geoPoint) {
        if (geoPoint != null) {
            // If either raw value is Long.MIN_VALUE, the point is treated as projected and
            // converted with fromProjection before moving.
            if ((geoPoint.getLatitudeRaw() != Long.MIN_VALUE) && (geoPoint.getLongitudeRaw() != Long.MIN_VALUE)) {
                this.controller.moveTo(geoPoint);
            } else {
                geoPoint = MapProjection.fromProjection(geoPoint);
                this.controller.moveTo(geoPoint);
            }
        }
    }

    @Override
    public final void onMoveFinished() {
        if (this.pendingMessage != null) {
            // Sent through the Message's own target Handler; the Runnable from animateTo's third
            // argument runs afterwards.
            this.pendingMessage.getTarget().sendMessage(this.pendingMessage);
        }
        if (this.pendingAction != null) {
            this.pendingAction.run();
        }
        this.animator = null;
        this.pendingMessage = null;
        this.pendingAction = null;
    }
}
