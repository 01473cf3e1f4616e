/*
 * Turns horizontal swipes on a photo WebView into page changes in the activity's view flipper.
 * Touch down records the position and time both here and in the activity. On touch up, a fast,
 * long swipe picks a direction, loads the neighbouring photo into the flipper if it is missing,
 * then shows that photo or toasts at either end. The activity's leftIndex and rightIndex bound the
 * flipper children that already hold loaded photo views. Move events only update the activity's
 * moved flag.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.ui.common.view.ToastUtil;

final class IdoPhotoWebView extends WebView {
	final IdoPhotoActivity activity;
	/**
	 * X position and time at touch down, kept to measure the swipe's length and duration on
	 * release.
	 */
	float downX;
	long downTime;

	public IdoPhotoWebView(IdoPhotoActivity ctx, Context context) {
		super(context);
		this.activity = ctx;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		boolean retVal = super.onTouchEvent(event);
		if (isClickable()) {
			switch (event.getAction()) {
			// Case 0 is ACTION_DOWN, case 1 is ACTION_UP and case 2 is ACTION_MOVE.
			case 0:
				activity.touchDownX = event.getX();
				activity.touchDownY = event.getY();
				downX = event.getX();
				downTime = event.getEventTime();
				activity.moved = false;
				break;
			case 1:
				int index = activity.flipper.getDisplayedChild();
				float upX = event.getX();
				long upTime = event.getEventTime();

				float distance = Math.abs(downX - upX);
				long time = upTime - downTime;
				Log.i("Touch Event:", "Distance: " + distance + "px Time: "
						+ time + "ms");

				// A swipe counts only if it travels more than 100 px in under 220 ms. For example,
				// 150 px to the right in 180 ms goes back one photo, while 150 px in 300 ms does
				// nothing.
				if (downX < upX && distance > 100 && time < 220) {
					activity.flipper.setInAnimation(AnimationUtils.loadAnimation(
							activity, R.anim.push_right_in));
					activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(
							activity, R.anim.push_right_out));

					// load the previous photo into the flipper before showing it
					if (index == activity.leftIndex && activity.leftIndex > 0) {

						activity.flipper.removeViewAt(activity.leftIndex - 1);
						activity.flipper.addView(activity.createPhotoView(
								activity.photoUrls.get(activity.leftIndex - 1)),
								activity.leftIndex - 1);
						activity.flipper.setDisplayedChild(activity.leftIndex);
						activity.leftIndex--;

					}

					// The toast shows only when the first loaded photo is both the leftmost loaded
					// child and child 0.
					if (activity.leftIndex == 0 && index == 0) {
						ToastUtil.show(activity, "已经是第一个",
								Toast.LENGTH_SHORT);
					} else {
						activity.flipper.showPrevious();
					}

				}

				if (downX > upX && distance > 100 && time < 220) {

					activity.flipper.setInAnimation(AnimationUtils.loadAnimation(
							activity, R.anim.push_left_in));
					activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(
							activity, R.anim.push_left_out));

					// load the next photo into the flipper before showing it
					if (index == activity.rightIndex
							&& activity.rightIndex < activity.photoUrls.size() - 1) {

						activity.flipper.removeViewAt(activity.rightIndex + 1);
						activity.flipper.addView(activity.createPhotoView(
								activity.photoUrls.get(activity.rightIndex + 1)),
								activity.rightIndex + 1);
						activity.rightIndex++;
					}

					// At the last URL that is also the last flipper child, the swipe shows a toast
					// instead of moving on.
					if (activity.rightIndex == activity.photoUrls.size() - 1
							&& index == activity.flipper.getChildCount() - 1) {
						ToastUtil.show(activity, "已经是最后一个",
								Toast.LENGTH_SHORT);
					} else {
						activity.flipper.showNext();
					}
				}
				break;
			case 2:
				activity.moved = activity.checkMoved(event);
				break;
			default:
				break;
			}
		}

		// When the view is clickable it always claims the event, so the later events of the same
		// gesture keep arriving.
		return retVal || isClickable();
	}

}
