/*
 * Opens PreviewActivity with the activity's imageUrl under the "url" extra, the same key the other
 * preview listeners use.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class RetriCouponPreviewListener implements OnClickListener {

	final RetriConponInfoActivity activity;
	
	RetriCouponPreviewListener(RetriConponInfoActivity retriConponInfoActivity) {
		activity = retriConponInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,PreviewActivity.class);
		// imageUrl is read at click time, so a later change to the field is picked up.
		intent.putExtra("url", activity.imageUrl);
		activity.startActivity(intent);
	}

}
