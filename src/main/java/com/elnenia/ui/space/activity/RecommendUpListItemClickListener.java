/*
 * Launches the space for a tapped row of RecommendUpListActivity through ActivityNavigator. It
 * reads the object from the activity's adapter at the clicked position; a null item shows the
 * error toast.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;

final class RecommendUpListItemClickListener implements OnItemClickListener{

    final RecommendUpListActivity activity;

	RecommendUpListItemClickListener(
			RecommendUpListActivity recommendUpListActivity) {
		activity = recommendUpListActivity;
	}


	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items must be ZmObject instances, or the cast throws.
        ZmObject zmObject = (ZmObject) activity.adapter.getItem(position);
        if( zmObject != null ) {
        	ActivityNavigator.launchSpace(activity, zmObject ,null, false);
        }else{
        	ToastUtil.showMessageById(activity, R.string.error);
        }
	}
    
}
