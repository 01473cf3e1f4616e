/*
 * Extends a seek bar so a gesture that starts on the thumb is read either as a horizontal slide or
 * as a vertical drag, and the listener is told an orientation at most once per gesture.
 * ACTION_DOWN resets the gesture flags and decides whether the touch is on the thumb; the first
 * ACTION_MOVE beyond the paging touch slop locks the gesture to one axis. A horizontal slide sets
 * progress from the finger x, and setProgress notifies once progress is in the outer tenth at
 * either end. A vertical drag shows a floating image in its own window that follows the finger,
 * and past five times the slop starts a ProgressAnimationTask toward the top or bottom of the
 * screen. On ACTION_UP or ACTION_CANCEL, finishTouch either settles progress back toward the
 * middle or removes the floating image and restores the thumb.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.ImageView;

import com.elnenia.base.util.BitmapUtils;

public class TouchSeekBar extends AbsSeekBar {
    private final static String TAG = TouchSeekBar.class.getSimpleName();

    /**
     * The real thumb, restored by resetThumb; its intrinsic size also sizes the blank thumb shown
     * during a vertical drag.
     */
    private Drawable thumbDrawable;

    /**
     * Image shown in the floating drag view; set through setDragResource.
     */
    private Drawable dragDrawable;

    public TouchSeekBar(Context context) {
        this(context, null);
    }

    public TouchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TouchSeekBar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // init touch stuff
        final ViewConfiguration configuration = ViewConfiguration.get(context);

        // Distance in pixels a move must exceed before an axis is chosen; five times it is the
        // vertical fly-off threshold.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // "window" is the window service name; this local manager is used only to read the screen
        // height.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        topBound = 0;
        // Raw screen coordinates bound the vertical fly-off: topBound for upward, screenHeight for
        // downward.
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        // reset the touch and drag flags
        resetFlags();
    }

    /**
     * Runs at construction and on every ACTION_DOWN, so each gesture starts with no axis chosen
     * and may notify again.
     */
    private void resetFlags() {
        touchOnThumb = false;
        dragStarted = false;
        pending = false;
        verticalDrag = false;
        horizontalDrag = false;
        orientationNotified = false;
    }

    public final void setThumbResource(int thumbResource) {
        thumbDrawable = getContext().getResources().getDrawable(thumbResource);
        setThumb(thumbDrawable);
    }

    public final void setDragResource(int dragResource) {
        dragDrawable = getContext().getResources().getDrawable(dragResource);
    }

    SeekBarOrientationListener orientationListener;

    public final void setOnOrientationListener(SeekBarOrientationListener seekBarListener) {
        orientationListener = seekBarListener;
    }

    public final void resetThumb() {
        // Centres progress, e.g. max 100 gives 50, which lies inside the 10%..90% band and so
        // triggers no notification, and puts back the real thumb after a blank one.
        setProgress(getMax() / 2);
        setThumb(thumbDrawable);
    }

    /**
     * Notifies the listener once the progress reaches either end.
     */
    @Override
    synchronized public void setProgress(int progress) {
        super.setProgress(progress);

        // With max 100, progress 9 reports RIGHT_LEFT, 91 reports LEFT_RIGHT and 10 to 90 report
        // nothing. Clearing touchOnThumb makes the rest of the gesture's moves ignored.
        if (progress < getMax() * .10) {
            touchOnThumb = false;
            notifyOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        }
        else if (progress > getMax() * .90) {
            touchOnThumb = false;
            notifyOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }
    }

    /**
     * Added to the progress computed from x, but only when x lies between the paddings; starts at
     * 0.
     */
    float progressBase;

    /**
     * When true, onTouchEvent returns false and finishTouch skips the drag cleanup.
     */
    boolean locked;

    private boolean touchOnThumb;
    /**
     * True once the floating view has been shown for the current vertical drag.
     */
    private boolean dragStarted; // or dragging
    /**
     * Passed to each ProgressAnimationTask that animateDrag starts.
     */
    private final Handler handler = new Handler();
    final Handler uiHandler = new Handler();
    private boolean pending;

    private Context context;

    /**
     * downX and downY are recorded only when the touch lands on the thumb, and are the origin for
     * the slop tests and the vertical drag distance.
     */
    private int downX, downY, touchSlop, minFlingVelocity, maxFlingVelocity;
    private float lastX;
    private float lastY;

    /**
     * Obtained lazily and recycled on ACTION_UP of a gesture that was on the thumb.
     */
    private VelocityTracker velocityTracker;

    private boolean verticalDrag;
    private boolean horizontalDrag;

    /**
     * Set by notifyOrientation; besides limiting notifications to one per gesture, it tells
     * finishTouch whether to settle the thumb or restore it.
     */
    private boolean orientationNotified;

    private ProgressAnimationTask dragAnimator;

    private SmoothProgressTask settleAnimator;

    /**
     * The floating view while it is in the window; null when none is shown.
     */
    ImageView dragImage;

    /**
     * Assigned in showDragView and used to move and remove the floating view.
     */
    private WindowManager windowManager;

    int topBound;

    int screenHeight;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or locked means this view receives no further events of
        // the gesture.
        if (isEnabled() && !locked) {

            // touchOnThumb is only decided later in ACTION_DOWN, so this takes effect from the
            // first move onward and stops the parent from taking over the drag.
            if (touchOnThumb) {
                // disable touch events for the parent view while we're
                // interacting with the seekbar
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    resetFlags();
                    setPressed(true);

                    // Compute the progress at the down pos
                    final int width = getWidth();
                    // Maps x to progress: width 300 with paddings of 10 gives available 280, and x
                    // = 150 gives scale 0.5, so with max 100 progress is progressBase + 50; x
                    // inside a padding clamps to 0 or max without progressBase.
                    final int available = width - getPaddingLeft() - getPaddingRight();
                    final int x = (int) event.getX();
                    float scale;
                    float progress = 0;
                    if (x < getPaddingLeft()) {
                        scale = 0.0f;
                    }
                    else if (x > width - getPaddingRight()) {
                        scale = 1.0f;
                    }
                    else {
                        scale = (float) (x - getPaddingLeft()) / (float) available;
                        progress = progressBase;
                    }
                    progress += scale * getMax();

                    // Counts as on the thumb when within 15% of max: with progress 50 and max 100,
                    // computed progress above 35 and below 65.
                    touchOnThumb = Math.abs(getProgress() - progress) < getMax() * .15f;

                    // only track the gesture when it starts on the thumb
                    if (touchOnThumb) {
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }

                        velocityTracker.addMovement(event);

                        downX = (int) event.getX();
                        downY = (int) event.getY();
                    }

                    lastX = event.getX();
                    lastY = event.getY();

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (touchOnThumb) {
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }

                        velocityTracker.addMovement(event);

                        float x = event.getX();
                        float y = event.getY();

                        // Once the slop is exceeded, switch into vertical
                        // or horizontal drag mode
                        if (!verticalDrag && !horizontalDrag) {

                            // A positive dx means the finger moved left, reported as LEFT_RIGHT.
                            // Horizontal is tested first, so a diagonal that passes the slop on
                            // both axes becomes a horizontal slide.
                            final float dx = (downX - x);
                            final float dy = (downY - y);

                            GradientDrawable.Orientation orientation = null;
                            if (dx > touchSlop) {
                                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                            }
                            else if (dx < -touchSlop) {
                                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                            }
                            else if (dy > touchSlop) {
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            }
                            else if (dy < -touchSlop) {
                                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                            }

                            if (orientation != null) {
                                if (orientation == GradientDrawable.Orientation.LEFT_RIGHT
                                        || orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
                                    horizontalDrag = true;
                                }
                                else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM
                                        || orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                                    verticalDrag = true;
                                }
                            }
                        }

                        if (verticalDrag) {
                            // The first vertical move shows the floating view at the finger; later
                            // moves either fly it off or keep it following the finger.
                            if (!dragStarted) {
                                // triggers the DragView
                                dragStarted = true;

                                // non-animated start
                                showDragView((int) event.getRawX(),
                                        (int) event.getRawY());

                            }
                            else {
                                float dragDistance = (downY - y);

                                if (!locked) {
                                    // Positive distance means the finger moved up; with a slop of
                                    // 16, a move beyond 80 pixels either way starts the fly-off
                                    // toward topBound or screenHeight.
                                    if (Math.abs(dragDistance) > touchSlop * 5) {
                                        // If moving up...
                                        if (dragDistance > 0) {
                                            // fly up and off
                                            touchOnThumb = false;
                                            animateDrag((int) event.getRawX(),
                                                    (int) event.getRawY() - 100,
                                                    (int) event.getRawX(), topBound);
                                        }
                                        else {
                                            // fly down and off
                                            touchOnThumb = false;
                                            animateDrag((int) event.getRawX(),
                                                    (int) event.getRawY() - 100,
                                                    (int) event.getRawX(), screenHeight);
                                        }
                                    }
                                    else {
                                        // While dragging, the thumb is replaced by a blank bitmap
                                        // of its size in pixels, so it appears to have lifted into
                                        // the floating view.
                                        final int thumbWidth = thumbDrawable.getIntrinsicWidth();
                                        final int thumbHeight = thumbDrawable.getIntrinsicHeight();

                                        // replace the thumb with an empty bitmap while dragging
                                        Bitmap bitmap = Bitmap.createBitmap(BitmapUtils.dpToPx(getContext(), thumbWidth),
                                                BitmapUtils.dpToPx(getContext(), thumbHeight), Bitmap.Config.ARGB_8888);

                                        BitmapDrawable invisibleThumb = new BitmapDrawable(bitmap);

                                        setThumb(invisibleThumb);

                                        // show in-place
                                        moveDragView((int) event.getRawX(),
                                                (int) (event.getRawY() - 100));

                                    }
                                }
                            }
                        }
                        if (horizontalDrag) {
                            if (!locked) {
                                // Uses the same x-to-progress mapping as ACTION_DOWN; setProgress
                                // may report an orientation when an end is reached.
                                final int width = getWidth();
                                final int available = width - getPaddingLeft() - getPaddingRight();
                                final int x_ = (int) event.getX();
                                float scale;
                                float progress_ = 0;
                                if (x_ < getPaddingLeft()) {
                                    scale = 0.0f;
                                }
                                else if (x_ > width - getPaddingRight()) {
                                    scale = 1.0f;
                                }
                                else {
                                    scale = (float) (x_ - getPaddingLeft()) / (float) available;
                                    progress_ = progressBase;
                                }
                                progress_ += scale * getMax();
                                setProgress((int) progress_);
                            }
                        }
                    }

                    lastX = event.getX();
                    lastY = event.getY();

                    break;
                }

                case MotionEvent.ACTION_UP:

                    if (touchOnThumb) {
                        VelocityTracker velocityTracker = this.velocityTracker;

                        // Velocity in pixels per second, capped at the maximum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                        final int initialXVelocity = (int) velocityTracker.getXVelocity();
                        final int initialYVelocity = (int) velocityTracker.getYVelocity();
                        if (horizontalDrag) {
                            final int xVelocity = (int) event.getX();
                            final int xDiff = xVelocity - downX;
                            if (Math.abs(initialXVelocity) > minFlingVelocity
                                    && Math.abs(xDiff) > touchSlop) {
                            }
                        }

                        if (verticalDrag) {
                            final int yVelocity = (int) event.getY();
                            final int yDiff = yVelocity - downY;
                            if (Math.abs(initialYVelocity) > minFlingVelocity
                                    && Math.abs(yDiff) > touchSlop) {
                            }
                        }

                        // Recycles the tracker so the next gesture obtains a fresh one.
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                // ACTION_UP has no break, so it falls through here and both an up and a cancel end
                // in finishTouch.
                case MotionEvent.ACTION_CANCEL:
                    finishTouch();

                    break;
            }
        }
        else {
            return false;
        }

        return true;
    }

    private void finishTouch() {
        // Cleanup and finish out the event train
        if (!locked) {
            // A horizontal slide that never reached an end is animated back to the middle,
            // stopping any previous settle animation first.
            if (horizontalDrag && !orientationNotified) {

                int progress = getMax() / 2;

                // animate the thumb back to the middle
                if (!isIndeterminate()) {
                    if (settleAnimator != null) {
                        settleAnimator.stop();
                    }

                    settleAnimator = new SmoothProgressTask(this, progress);
                    settleAnimator.run();
                }
            }

            // A vertical drag always removes the floating view; the thumb is reset only when no
            // orientation was reported.
            if (verticalDrag) {
                if (orientationNotified) {
                    removeDragView();
                }
                else {
                    removeDragView();
                    resetThumb();
                }
            }
        }
        // Runs even when locked, so the pressed state never stays on after the gesture.
        setPressed(false);
        invalidate();
    }

    /**
     * Static package-level entry to the private notifyOrientation, so callers go through the same
     * once-per-gesture guard.
     */
    static void dispatchOrientation(TouchSeekBar bar, GradientDrawable.Orientation orientation) {
        bar.notifyOrientation(orientation);
    }

    private void notifyOrientation(GradientDrawable.Orientation orientation) {
        // Without a listener nothing happens and the flag stays false, so a listener attached
        // mid-gesture can still be notified.
        if (orientationListener != null && !orientationNotified) {
            orientationNotified = true;
            orientationListener.onOrientationChanged(this, orientation);
        }
    }

    private void animateDrag(int startX, int startY, int endX, int endY) {
        // Does nothing while the bar is indeterminate.
        if (!isIndeterminate()) {

            if (dragAnimator != null) {
                dragAnimator.stop();
            }

            // The existing floating view is removed and a new one is shown at the start point, so
            // only one floats at a time.
            if (dragStarted) {
                removeDragView();
            }

            showDragView(startX, startY);

            dragAnimator = new ProgressAnimationTask(this, handler, startX, startY, endX, endY);
            dragAnimator.run();
        }
    }

    final void removeDragView() {
        // Clearing dragImage makes repeated calls do nothing.
        if (dragImage != null && windowManager != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    private void showDragView(int xPos, int yPos) {
        ImageView startDragImage = new ImageView(context);
        startDragImage.setImageDrawable(dragDrawable);
        dragImage = startDragImage;

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Top-left gravity makes x and y absolute offsets, matching the raw screen coordinates
        // callers pass.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.x = xPos - dragImage.getWidth() / 2;
        windowParams.y = yPos - dragImage.getHeight() / 2;

        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable keeps the floating view from taking input away from the
        // seek bar; the layout flags let it be placed anywhere on the screen.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;

        windowManager = (WindowManager) context.getSystemService("window");
        windowManager.addView(dragImage, windowParams);
    }

    /**
     * Re-centres the floating view on the given raw point using its current size; does nothing
     * when no view is shown.
     */
    final void moveDragView(int xPos, int yPos) {
        if (dragImage != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) dragImage.getLayoutParams();
            lp.x = xPos - dragImage.getWidth() / 2;
            lp.y = yPos - dragImage.getHeight() / 2;

            windowManager.updateViewLayout(dragImage, lp);
        }
    }
}
