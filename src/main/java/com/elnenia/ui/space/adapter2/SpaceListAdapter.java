/*
 * Feed adapter that shows one row per ZmObject, with an avatar, a name and a password badge.
 * createHolder finds the three views in the row. bindView asks the shared ImageLoader for the
 * avatar and sets the name and badge. setItems swaps in a new list without notifying the adapter.
 */
package com.elnenia.ui.space.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed流数据展示Adapter 用于为个人空间创建Feed的列表提供展示的数据对象
 */
public final class SpaceListAdapter extends BaseListAdapter {

	/**
	 * Kept so that each row's image request can pass the activity's id to the ImageLoader.
	 */
	private BaseActivity activity;
	public SpaceListAdapter(BaseActivity context, int layoutResId,
			List<ZmObject> items) {
		super(context, R.layout.pin_listitem_space_muiltp, items);
		activity =context;
	}

	@Override
	public Object createHolder(View v, Object holder) {
		SpaceListHolder hd = new SpaceListHolder((byte) 0);
		hd.badge = (ImageView) v.findViewById(R.id.iv_space_recmd);
		hd.avatar = (ImageView) v.findViewById(R.id.iv_space_nav);
		hd.nameText = (TextView) v.findViewById(R.id.tv_name);
		return hd;
	}

	@Override
	public void bindView(Object obj, int i, View v) {
		ZmObject item = (ZmObject) obj;
		SpaceListHolder hd = (SpaceListHolder) getHolder(v, item);

		// Passes the row's image URL, the avatar view, the activity id, the default_ico resource
		// and a fixed string argument to the shared ImageLoader.
		ImageLoader.getInstance().displayImage(item.getImageUrl(), hd.avatar,activity.getActivityId(), R.drawable.default_ico,"100x100fc");
		hd.nameText.setText(item.getName());
		if (item.isNeedAccessPassword()) {
			hd.badge.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space, so rows without a badge keep the
			// same layout.
			hd.badge.setVisibility(View.INVISIBLE);
		}
	}

	@SuppressWarnings("unchecked")
	public final void setItems(ArrayList<ZmObject> items) {
		this.items = items;
	}

}
