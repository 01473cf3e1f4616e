/*
 * Routes taps in the recommendation gallery. Position 0 is the MORE entry that
 * RecommendListSection inserts, and it opens the full up-list for the bound object. Any other
 * position opens the tapped object's space.
 */
package com.elnenia.ui.space.panel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.space.activity.RecommendUpListActivity;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendListSection owner;

    RecommendItemClickListener(RecommendListSection owner) {
        this.owner = owner;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        if (position == 0) {
            // 进入more列表
            Intent intent = new Intent(owner.activity,
                    RecommendUpListActivity.class);
            intent.putExtra("activity_extra",
                    owner.item.computeId());
            owner.startActivity(intent);
        } else {
            // The adapter can return null here, and then a network-unreachable toast is shown
            // instead.
            ZmObject recommend = owner.adapter.getZmObject(position);    
            if (recommend != null) {
                // Reads flag from the current activity's "bundle" extra, defaulting to false when
                // that extra is absent, and passes it to launchSpace. The new screen always
                // receives flag true. Example: a space launched without the bundle passes false,
                // and the next hop from that new screen passes true.
                Bundle data = owner.activity.getIntent().getBundleExtra("bundle");
                boolean flag = false;
                if(data!=null) 
                     flag = data.getBoolean("flag"); 
                data = new Bundle();
                data.putBoolean("flag", true);
                ActivityNavigator.launchSpace(owner.activity, recommend, data, flag);
            } else {
            	ToastUtil.show(owner.activity, R.string.network_unreachable);
            }
        }
    }
}
