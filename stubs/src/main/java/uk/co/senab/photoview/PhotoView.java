package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the zoomable image view of the PhotoView library (shipped obfuscated). An ImageView
 * that hands a tap (a click) to its {@link g} listener; when zoom is on, a double tap switches the
 * view between its plain size and a 2x scale. Plain view code, no network.
 */
public class PhotoView extends ImageView {

    private static final float ZOOMED_SCALE = 2f;

    private g tapListener;
    private boolean zoomable = true;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomable) {
                    float scale = getScaleX() == 1f ? ZOOMED_SCALE : 1f;
                    setScaleX(scale);
                    setScaleY(scale);
                }
                return true;
            }
        });
    }

    /** sets the listener told of taps on the photo */
    public void a(g listener) {
        this.tapListener = listener;
    }

    /** turns zoom on or off; off puts the photo back to its plain size */
    public void a(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (tapListener != null) {
            tapListener.a();
            handled = true;
        }
        return handled;
    }
}
