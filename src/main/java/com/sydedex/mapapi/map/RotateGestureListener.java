/*
 * Receives ScaleTouchHandler's finger-count state for each event and its two-finger start and move
 * calls.
 */
package com.sydedex.mapapi.map;

/**
 * 双指手势回调。state：0 无手指，1 单指，2 双指。
 */
interface RotateGestureListener {
	void onRotateBegin(RotateGestureDetector detector);

	boolean onRotate(RotateGestureDetector detector);

	void onStateChanged(int state);
}
