/*
 * Opens the space for a tapped row of RecommendBottomListActivity through
 * ActivityNavigator.launchSpace. It takes the item from the activity's adapter at the clicked
 * position; a null item shows the generic error toast instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;

final class RecommendBottomListItemClickListener implements OnItemClickListener{

    final RecommendBottomListActivity activity;

	RecommendBottomListItemClickListener(
			RecommendBottomListActivity recommendBottomListActivity) {
		activity = recommendBottomListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are cast to ZmObject, so the adapter must hold ZmObject entries.
        ZmObject zmObject = (ZmObject) activity.adapter.getItem(position);
        if( zmObject != null ) {
        	ActivityNavigator.launchSpace(activity, zmObject ,null, false);
        }else{
        	ToastUtil.showMessageById(activity, R.string.error);
        }
	}

}
