/*
 * Drives zoom animations for MapController and runs follow-up animations from a queue.
 * startAnimation2 makes sure a DisplayConfig exists, can re-anchor the overlay on the zoom pixel,
 * and then starts the zoom. When an animation ends, onAnimationEnd either starts the next queued
 * Animation on the map view's animation view, or, if the queue is empty, clears the running flag,
 * turns tile drawing back on and refreshes the task queue. clearAnimations empties the queue, so
 * the animation now running becomes the last one.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;
import android.view.animation.Animation;

import com.sydedex.mapapi.core.GeoPoint;

import java.util.LinkedList;

final class AnimationQueue implements Animation.AnimationListener {

    /**
     * Pending animations; onAnimationEnd takes one from the head each time an animation finishes.
     */
    private LinkedList<Animation> animations;
    /**
     * Set whenever a zoom starts. Cleared only when an animation ends with nothing left in the
     * queue.
     */
    private boolean running;
    final MapController owner;
    /**
     * Built with this queue as its listener. MapController.isAnimating reads its animating flag
     * directly.
     */
    DisplayConfig animator;

    public AnimationQueue(MapController mapController) {
        this.owner = mapController;
        this.animations = new LinkedList<Animation>();
        this.running = false;
        this.animator = null;
        this.animator = new DisplayConfig(this.owner.owner.mapHandler.getMapView(),
                this);
    }

    public final void clearAnimations() {
        this.animations.clear();
    }

    /**
     * The DisplayConfig is recreated if it was dropped. It receives zoomIn as its direction flag;
     * startZoom takes the scale from the old and new levels.
     */
    public final void startAnimation2(int centerX, int centerY, int zoomLevel, boolean zoomIn,
            boolean smooth) {
        if (!zoomIn) {
            if (this.animator == null) {
                this.animator = new DisplayConfig(this.owner.owner.mapHandler.getMapView(),
                        this);
            }
            this.animator.zoomAtPoint = smooth;
            this.animator.targetZoom = zoomLevel;
            // With smooth set, the pixel's projected coordinates become the overlay center and the
            // pixel becomes the screen center. Both describe the same view, so only the anchor the
            // zoom works from changes. The redraw shows the re-anchored state before startZoom
            // runs.
            if (this.animator.zoomAtPoint) {
                Point p = new Point(centerX, centerY);
                GeoPoint geoPoint = this.owner.owner.mapHandler.getMapView()
                        .getProjection().fromPixels(centerX, centerY);
                this.owner.owner.overlay.centerPoint = MapProjection
                        .toProjection(geoPoint);
                this.owner.owner.overlay.screenCenter = p;
                this.owner.owner.mapHandler.redraw(false, true, false);
            }
            // This branch passes false and the other passes true; apart from that, the two
            // branches differ only in the order of two field assignments.
            this.animator.startZoom(zoomLevel, false, centerX, centerY);
            this.running = true;
        } else {
            if (this.animator == null) {
                this.animator = new DisplayConfig(this.owner.owner.mapHandler.getMapView(),
                        this);
            }
            this.animator.targetZoom = zoomLevel;
            this.animator.zoomAtPoint = smooth;
            if (this.animator.zoomAtPoint) {
                Point p = new Point(centerX, centerY);
                GeoPoint geoPoint = this.owner.owner.mapHandler.getMapView()
                        .getProjection().fromPixels(centerX, centerY);
                this.owner.owner.overlay.centerPoint = MapProjection
                        .toProjection(geoPoint);
                this.owner.owner.overlay.screenCenter = p;
                this.owner.owner.mapHandler.redraw(false, true, false);

            }

            this.animator.startZoom(zoomLevel, true, centerX, centerY);
            this.running = true;
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MapView mapView = this.owner.owner.mapHandler.getMapView();
        if (this.animations.size() == 0) {
            this.running = false;
            // Queue drained: tile drawing is switched back on and pending tasks are refreshed.
            mapView.getTileRenderer().setDrawEnabled(true);
            this.owner.owner.taskQueue.refresh();
        } else {
            // Otherwise the head of the queue starts on the animation view, and running stays
            // true.
            Animation animation2 = this.animations.remove();
            mapView.getAnimationView().startAnimation(animation2);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
