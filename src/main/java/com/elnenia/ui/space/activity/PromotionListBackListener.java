/*
 * Click handler that closes PromotionListActivity by calling finish. It keeps no state other than
 * the activity passed to its constructor.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PromotionListBackListener implements OnClickListener{
    
    final PromotionListActivity activity;

    PromotionListBackListener(PromotionListActivity promotionListActivity) {
		activity = promotionListActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
