package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.scancode.activity.ScanningActivity;

/**
 * Scan icon of the product page: opens the scanner again in place of the host screen.
 */
final class QR3000ScanClickListener implements OnClickListener {

	final QR3000ContentFragment fragment;

	QR3000ScanClickListener(QR3000ContentFragment qR3000ContentFragment) {
		fragment = qR3000ContentFragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.activity, ScanningActivity.class);
		fragment.activity.startActivity(intent);
		fragment.activity.finish();
	}

}
