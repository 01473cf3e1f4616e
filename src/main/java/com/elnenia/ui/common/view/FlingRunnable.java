package com.elnenia.ui.common.view;

import android.widget.Scroller;

/**
 * Drives fling and programmatic scrolls one frame at a time by reposting itself on the gallery.
 */
final class FlingRunnable implements Runnable
{
    final SpaceGallery gallery;

    /**
     * Tracks the decay of a fling scroll
     */
    Scroller scroller;

    /**
     * X value reported by the scroller on the previous frame
     */
    private int lastX;

    public FlingRunnable(SpaceGallery gallery)
    {
        this.gallery = gallery;
        scroller = new Scroller(gallery.getContext());
    }

    private void cancelPending()
    {
        gallery.removeCallbacks(this);
    }

    /**
     * Zero velocity is ignored. A leftward fling starts x at Integer.MAX_VALUE and a rightward one
     * at 0, so x stays within the scroller's 0..MAX_VALUE bounds either way.
     */
    public void fling(int velocityX)
    {
        if (velocityX != 0)
        {
            cancelPending();

            lastX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            scroller.fling(lastX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            gallery.post(this);
        }
    }

    /**
     * The scroller runs from 0 to -distance, so the per-frame deltas (lastX - x) add up to
     * distance. For example, 300 gives deltas summing to 300.
     */
    public void startScroll(int distance)
    {
        if (distance != 0)
        {
            cancelPending();

            lastX = 0;
            scroller.startScroll(0, 0, -distance, 0, gallery.animationDuration);
            gallery.post(this);
        }
    }

    public void stop(boolean scrollIntoSlots)
    {
        cancelPending();
        finish(scrollIntoSlots);
    }

    static void access$800(FlingRunnable runnable, boolean scrollIntoSlots)
    {
        runnable.finish(scrollIntoSlots);
    }

    /**
     * forceFinished stops the scroller before it snaps into slots.
     */
    private void finish(boolean scrollIntoSlots)
    {
        scroller.forceFinished(true);

        if (scrollIntoSlots)
        {
            gallery.scrollIntoSlots();
        }
    }

    @Override
    public void run()
    {
        // The gallery has been emptied.
        if (gallery.itemCount == 0)
        {
            finish(true);
            return;
        }

        gallery.shouldStopFling = false;

        final Scroller scroller = this.scroller;
        boolean more = scroller.computeScrollOffset();
        final int x = scroller.getCurrX();

        // Flip sign to convert finger direction to list items direction
        int delta = lastX - x;

        // Pretend that each frame of a fling scroll is a touch scroll
        if (delta > 0)
        {
            // Moving towards the left, track from the first child
            gallery.downTouchPosition = gallery.firstPosition;

            // Don't move more than the visible width in one frame
            delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft() - gallery.getPaddingRight() - 1, delta);
        }
        else
        {
            // Moving towards the right, track from the last child
            int offsetToLast = gallery.getChildCount() - 1;
            gallery.downTouchPosition = gallery.firstPosition + offsetToLast;

            // Don't move more than the visible width in one frame
            delta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1), delta);
        }

        gallery.trackMotionScroll(delta);

        // Reposts while the scroller has more and no stop was requested. Otherwise finish(true)
        // snaps into slots.
        if (more && !gallery.shouldStopFling)
        {
            lastX = x;
            gallery.post(this);
        }
        else
        {
            finish(true);
        }
    }
}
