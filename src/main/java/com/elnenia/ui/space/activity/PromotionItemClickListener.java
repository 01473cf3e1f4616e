/*
 * Opens PromotionInfoActivity when a row is tapped. It passes the owning activity's product id and
 * the tapped position so the detail screen can find that entry.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class PromotionItemClickListener implements OnItemClickListener {

	final PromotionListActivity activity;
	
	PromotionItemClickListener(PromotionListActivity promotionListActivity) {
		activity = promotionListActivity;
	}
	
	@Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Intent intent = new Intent(activity,PromotionInfoActivity.class);
        // computeId is called at tap time, so it uses whatever product the activity holds at that
        // moment.
        intent.putExtra("activity_extra", activity.product.computeId());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

}
