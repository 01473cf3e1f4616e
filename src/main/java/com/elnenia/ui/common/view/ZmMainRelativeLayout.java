/*
 * RelativeLayout that intercepts every touch event from ACTION_DOWN on, so its children never
 * receive touches and the layout's own onTouchEvent handles the whole stream.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ZmMainRelativeLayout extends RelativeLayout {
    public ZmMainRelativeLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZmMainRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
