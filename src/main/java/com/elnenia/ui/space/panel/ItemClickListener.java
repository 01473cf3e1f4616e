/*
 * Handles taps on the feed list of SpaceFeedPlugin. It looks up the tapped item in the plugin's
 * feedAdapter. It then reads the "flag" value from the activity intent's "bundle" extra and opens
 * the item's space with a new bundle whose flag is true. A tap that finds no item shows a toast
 * instead.
 */
package com.elnenia.ui.space.panel;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final SpaceFeedPlugin owner;
	ItemClickListener(SpaceFeedPlugin owner){
	  this.owner =owner;	
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		ZmObject item = (ZmObject) owner.feedAdapter.getItem(pos);
		if (item != null) {
			Bundle data = owner.owner.getIntent().getBundleExtra("bundle");
			boolean startByZm=false;
			if (data != null) {
				// Without the "bundle" extra, startByZm stays false.
				startByZm = data.getBoolean("flag");
			}
			Bundle extra = new Bundle();
			// The launched space always gets flag=true, so its own list taps pass startByZm as
			// true.
			extra.putBoolean("flag", true);
			ActivityNavigator.launchSpace(owner.owner, item, extra, startByZm);
		} else {
			ToastUtil.show(owner.owner, R.string.msg_selected_null);
		}
	}
}
