/*
 * Turns touches on ZoomPanel's group into zoom-in and zoom-out reports. A first finger sets drag
 * mode (1). A second finger sets zoom mode (2), but only when the fingers are more than 10 apart;
 * it also records their distance and midpoint on the panel. In zoom mode, each move compares the
 * current distance with the starting one and reports the direction to the panel's zoom listener.
 * Lifting any finger resets the mode to 0. Every event is consumed.
 */
package com.elnenia.ui.space.panel;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
	
	final ZoomPanel panel;

	ZoomTouchListener(ZoomPanel parentPanel) {
		panel =parentPanel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer index, so a second finger at any index matches
		// ACTION_POINTER_DOWN.
		switch (event.getAction() & MotionEvent.ACTION_MASK ) {
		case MotionEvent.ACTION_DOWN: 
			// 按下，进入拖动模式
			panel.mode=1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:// 双指按下
			panel.pinchDistance=spacing(event);
			// When the fingers are 10 or less apart, the distance is still stored but the mode
			// stays as it was.
			if(panel.pinchDistance>10f){
				midpoint(panel.midPoint, event);
				// 进入缩放模式
				panel.mode=2;
			}
			break;
		case MotionEvent.ACTION_MOVE://Move
			if (panel.mode == 1) {// 拖动，不处理
			}else if(panel.mode ==2){// 缩放
				float d = spacing(event);
				// Each qualifying move reports on its own, compared with the start, not the
				// previous move. A pinch starting at 100 that moves to 120 and then 110 reports
				// zoom-in twice.
				if (d > 10f) {// 依据2点间距离移动视图放大或缩小
				    if(panel.zoomListener!=null){
				    	// Reports zoom-in when the fingers are farther apart than at the start of
				    	// the pinch, otherwise zoom-out.
				    	panel.zoomListener.onZoom(d > panel.pinchDistance);
				    }
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		// Lifting either finger ends the gesture; moves of the remaining finger are ignored until
		// a new down.
		case MotionEvent.ACTION_POINTER_UP: // 手指放开
			panel.mode=0;
			break;
		default:
			break;
		}
		// Returning true consumes every event, so views under the group get no touches.
		return true;
	}

	/**
	 * Straight-line distance between pointers 0 and 1; points (0,0) and (30,40), for example, give
	 * 50.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * 计算两点之间的中点
	 * 
	 * @param point
	 * @param event
	 */
	private static void midpoint(PointF point, MotionEvent event) {
		// The average of the two pointers; (10,20) and (30,40), for example, give (20,30).
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
}
