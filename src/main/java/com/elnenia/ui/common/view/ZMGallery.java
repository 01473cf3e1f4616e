/*
 * Gallery whose onFling returns false without calling the parent, so the inherited fling handling
 * never runs. Every other touch path keeps Gallery's behaviour, since only onFling is overridden.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class ZMGallery extends Gallery {
    public ZMGallery(Context context) {
        super(context);
    }
    
    public ZMGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public ZMGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }
}
