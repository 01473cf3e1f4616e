/*
 * Turns key presses, pan calls and view size changes into map movement and zoom. Panning shifts
 * the projection center by pixel deltas through the overlay's panBetween and then redraws. Zoom
 * requests are clamped through the owning MapLayerManager and passed to an AnimationQueue, while
 * animateTo passes a geographic target to a ScrollController. onSizeChanged zooms out as the view
 * grows and in as it shrinks to under half. stop halts the queued zooms and the move animation.
 */
package com.sydedex.mapapi.map;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;

public final class MapController implements View.OnKeyListener {
    /**
     * One-shot flag: after skipNextPanFlag, the next pan call is swallowed whatever its deltas.
     */
    private boolean skipNextPan;

    /**
     * Last size seen by onSizeChanged. A value of 0 means no size has been recorded yet, so the
     * next resize is only stored.
     */
    private int viewWidth;
    private int viewHeight;

    private ScrollController scroller;
    private AnimationQueue animationListener;
    MapLayerManager owner;
    /**
     * Gates every zoomBy call, so zoomIn, zoomOut and zoomInAt all do nothing while this is false.
     */
    boolean scrollEnabled = true;
    /**
     * When false, pan still redraws but leaves the center where it is.
     */
    boolean panEnabled = true;

    MapController(MapLayerManager owner) {
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.owner = owner;
        this.skipNextPan = false;
        this.animationListener = new AnimationQueue(this);
        this.scroller = new ScrollController(this);
    }

    final int getViewWidth() {
        return this.viewWidth;
    }

    final int getViewHeight() {
        return this.viewHeight;
    }

    public final void resetViewWidth(int viewWidth) {
        this.viewWidth = 0;
    }

    public final void resetViewHeight(int viewHeight) {
        this.viewHeight = 0;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // Only KeyEvent.ACTION_DOWN (0) is handled. Android's D-pad codes 19 to 22 (up, down,
        // left, right) pan by 256 pixels; any other key or action returns false so the event
        // propagates.
        if (keyEvent.getAction() == 0) {
            result = true;

            switch (keyCode) {
            case 19:
                pan(0, -256);
                break;
            case 22:
                pan(256, 0);
                break;
            case 20:
                pan(0, 256);
                break;
            case 21:
                pan(-256, 0);
                break;
            default:
                result = false;
            }
        }

        return result;
    }

    public final void moveTo(GeoPoint geoPoint) {
        if (geoPoint != null) {
            owner.mapHandler.setCenter(geoPoint);
        }
    }

    public final int setZoom(int zoomLevel) {
        MapView mapView = owner.mapHandler.getMapView();
        // An out-of-range level is clamped first, and the clamped value is the one applied and
        // returned.
        zoomLevel = owner.clampZoom(zoomLevel);
        int defaultZoom = this.owner.overlay.defaultZoom;
        owner.mapHandler.setZoom(zoomLevel);
        // Zoom buttons are refreshed only when the view and its controls exist, so their enabled
        // states follow the new level.
        if ((mapView != null) && (mapView.zoomControls != null)) {
            mapView.getZoomControls().updateButtonStates();
        }
        return zoomLevel;
    }

    /**
     * A call with either stored size at 0 only records the size. Later calls zoom out when
     * the view grows and zoom in when it shrinks below half. For example, a multiplier of 0.25
     * gives 1/0.25 = 4, so 3 - 1 = 2 levels in. curZoom holds the minimum zoom.
     */
    public final void onSizeChanged(int w, int h) {
        if (w > 0 && h > 0) {
            int curZoom = this.owner.mapHandler
                    .getMinZoom();
            int maxZoom = this.owner.mapHandler.getMaxZoom();
            int oldZoom = this.owner.mapHandler.getZoom();
            int oldHeight = this.viewHeight;
            int oldWidth = this.viewWidth;
            if (oldHeight == 0 || oldWidth == 0) {
                this.viewWidth = w;
                this.viewHeight = h;
                return;
            }
            // The larger of the two ratios decides, so a view that grows in only one dimension
            // still counts as growing.
            float multiplier = Math.max((float) w / oldWidth, (float) h / oldHeight);
            this.viewWidth = w;
            this.viewHeight = h;
            int newZoom;
            // For example, growing from 400 to 600 wide gives a multiplier of 1.5, which zooms out
            // zoomLevelFor(1.5) = 1 level, not past the minimum. Ratios from 0.5 up to 1 keep the
            // current level.
            if (multiplier > 1.0F) {
                newZoom = oldZoom - zoomLevelFor(multiplier);
                newZoom = newZoom > curZoom ? newZoom : curZoom;
            } else if (multiplier < 0.5D) {
                newZoom = oldZoom + zoomLevelFor(1.0F / multiplier) - 1;
                newZoom = newZoom >= maxZoom ? maxZoom : newZoom;
            } else {
                newZoom = oldZoom;
            }

            setZoom(newZoom);
        }

    }

    /**
     * Doubles 1 until the value exceeds f and counts the steps, which for f >= 1 is floor(log2 f)
     * + 1. For f = 4 the value goes 1, 2, 4 and stops at 8, returning 3; f = 1.5 returns 1, and
     * any f below 1 returns 0.
     */
    private static int zoomLevelFor(float f) {
        int zoomLevel = 1;

        int l = 1;
        int i1 = 0;
        boolean bool;
        do {
            bool = l > f;
            if (bool) {
                break;
            }
            l *= 2;
            i1 = zoomLevel;
            zoomLevel += 1;
        } while (!bool);

        return i1;
    }

    /**
     * Zooms about the view center with smooth false, so the overlay anchor is left alone.
     * zoomLevel is a number of steps, not a target level.
     */
    final boolean zoomIn(int zoomLevel) {
        int centerX = this.owner.mapHandler.getWidth() / 2;
        int centerY = this.owner.mapHandler.getHeight() / 2;
        return zoomBy(centerX, centerY, true, false, zoomLevel);
    }

    /**
     * Same as zoomIn, but the steps are subtracted.
     */
    final boolean zoomOut(int zoomLevel) {
        int centerX = this.owner.mapHandler.getWidth() / 2;
        int centerY = this.owner.mapHandler.getHeight() / 2;
        return zoomBy(centerX, centerY, false, false, zoomLevel);
    }

    /**
     * One level in with smooth true, so AnimationQueue re-anchors the overlay on (x, y) before
     * zooming.
     */
    public final boolean zoomInAt(int x, int y) {
        return zoomBy(x, y, true, true, 1);
    }

    public final void animateTo(GeoPoint geoPoint) {
        scroller.animateTo(geoPoint, null, null);

    }

    /**
     * Drops queued zoom animations and stops any move animation. The DisplayConfig is not touched
     * here.
     */
    public final void stop() {
        this.animationListener.clearAnimations();
        this.scroller.cancel();
    }

    public final void pan(int dx, int dy) {
        if (skipNextPan) {
            skipNextPan = false;
        } else if (0 != dx || 0 != dy) {
            if (panEnabled) {
                // Moving from pixel (0,0) to (dx, dy) shifts the center dx·resolution east and
                // dy·resolution south. For example, pan(256, 0) at resolution 2 moves it 512 units
                // east.
                PointF p1 = new PointF(0, 0);
                PointF p2 = new PointF(dx, dy);
                this.owner.overlay.panBetween(p1, p2,
                        this.owner.mapHandler.getZoom());
            }
            this.owner.mapHandler.redraw(false, false, false);
        }
    }

    public final void skipNextPanFlag() {
        this.skipNextPan = true;
    }

    private boolean zoomBy(int x, int y, boolean out, boolean animated, int zoomLevel) {
        boolean result = false;
        if (this.scrollEnabled) {
            // out true adds levels and false subtracts them; from level 10, a step of 2 with out
            // true asks for 12 before clamping.
            int newZoom = out ? this.owner.mapHandler.getZoom() + zoomLevel
                    : this.owner.mapHandler.getZoom() - zoomLevel;
            newZoom = this.owner.clampZoom(newZoom);
            // If clamping leaves the level unchanged (already at a limit), no animation starts and
            // the method returns false.
            if (newZoom != this.owner.mapHandler.getZoom()) {
                this.animationListener.startAnimation2(x, y, newZoom, out, animated);
                result = true;
            }
        }
        return result;
    }

    /**
     * Reads the DisplayConfig flag; the queue's own running field is not consulted.
     */
    final boolean isAnimating() {
        return this.animationListener.animator.animating;
    }
}
