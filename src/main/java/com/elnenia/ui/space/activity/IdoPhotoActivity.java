package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen viewer over a list of photo URLs. Only the shown photo is built at first; the
 * neighbours are built by IdoPhotoWebView as the user swipes, between leftIndex and rightIndex.
 * Extras: activity_extra (the URLs), photo_position (the first one shown) and title.
 */
public class IdoPhotoActivity extends BaseActivity {

	float touchDownX;
	float touchDownY;
	boolean moved;
	ViewFlipper flipper;
	int leftIndex;
	int rightIndex;
	ArrayList<String> photoUrls;
	private int touchSlop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ido_photo_activity);

		Intent intent = getIntent();
		photoUrls = intent.getStringArrayListExtra("activity_extra");
		if (photoUrls == null) {
			photoUrls = new ArrayList<String>();
		}
		int position = intent.getIntExtra("photo_position", 0);
		if (position < 0 || position >= photoUrls.size()) {
			position = 0;
		}
		touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

		TextView titleView = (TextView) findViewById(R.id.ido_photo_title);
		CharSequence title = intent.getCharSequenceExtra("title");
		titleView.setText(title == null ? "" : title);
		findViewById(R.id.ido_photo_back).setOnClickListener(new IdoPhotoBackListener(this));

		flipper = (ViewFlipper) findViewById(R.id.ido_photo_flipper);
		// Every position gets a child so the indexes match the URLs; the others stay empty until
		// a swipe reaches them.
		for (int i = 0; i < photoUrls.size(); i++) {
			if (i == position) {
				flipper.addView(createPhotoView(photoUrls.get(i)));
			} else {
				flipper.addView(new View(this));
			}
		}
		leftIndex = position;
		rightIndex = position;
		if (photoUrls.size() > 0) {
			flipper.setDisplayedChild(position);
		}
	}

	/** A page that loads one photo. */
	final View createPhotoView(String url) {
		IdoPhotoWebView view = new IdoPhotoWebView(this, this);
		view.setClickable(true);
		WebSettings settings = view.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		view.loadUrl(url);
		return view;
	}

	/** Whether the finger has left the touch slop around the down point. */
	final boolean checkMoved(MotionEvent event) {
		return moved || Math.abs(event.getX() - touchDownX) > touchSlop
				|| Math.abs(event.getY() - touchDownY) > touchSlop;
	}
}
