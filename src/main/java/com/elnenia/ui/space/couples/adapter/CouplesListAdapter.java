/*
 * Fills a grid of ZmObject items, each cell showing a round avatar, a name and a badge that is
 * visible only for flagged items. createHolder looks up the cell views, applies the configured
 * text color and sizes the avatar from the screen width. bindView then fills those views with the
 * item's image, name and badge state. The image loader is given the activity's id with each image
 * request.
 */
package com.elnenia.ui.space.couples.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

public final class CouplesListAdapter extends BaseListAdapter {

	private ImageLoader imageLoader;
	/**
	 * Color resource id that createHolder resolves; the four-argument constructor lets callers
	 * replace the default root text color.
	 */
	private int textColorRes;
	private BaseActivity activity;

	public CouplesListAdapter(BaseActivity activity, int layout, ArrayList<ZmObject> items) {
		// the given layout is ignored, the fixed item layout is always used
		this(activity, R.layout.couples_gallery_item, items, R.color.root_text_view_color);
	}

	public CouplesListAdapter(BaseActivity activity, int layout, ArrayList<ZmObject> items,
			int textColorRes) {
		super(activity, layout, items);
		this.imageLoader = ImageLoader.getInstance();
		this.activity = activity;
		this.textColorRes = textColorRes;
	}

	@Override
	public void bindView(Object model, int index, View view) {
		ZmObject obj = (ZmObject) model;
		CouplesViewHolder holder = (CouplesViewHolder) getHolder(view, obj);
		this.imageLoader.displayImage(obj.getImageUrl(), holder.avatarView,
				activity.getActivityId(), R.drawable.default_avatar_round_s,
				"100x100fc");
		holder.nameView.setText(obj.getName());
		// INVISIBLE rather than GONE keeps the badge's space, so cells line up whether an item is
		// flagged or not.
		if (obj.isFlagged()) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public Object createHolder(View view, Object model) {
		CouplesViewHolder holder = new CouplesViewHolder();
		holder.avatarView = (RoundedImageView) view
				.findViewById(R.id.ItemImageView);
		holder.badgeView = (ImageView) view
				.findViewById(R.id.ItemBadgeImageView);
		holder.nameView = (TextView) view.findViewById(R.id.ItemTextView);
		holder.nameView.setTextColor(context.getResources().getColor(
				this.textColorRes));
		int padding = BitmapUtils.dpToPx(this.context, 16.0f);
		// Four cells per row share the width left after four paddings. For example, a 1080 px
		// screen with a 48 px padding gives (1080 - 192) / 4 = 222 px, which is used for both
		// width and height so the avatar stays square.
		int imageSize = (BitmapUtils.screenWidth - 4 * padding) / 4;
		ViewGroup.LayoutParams imparams = holder.avatarView
				.getLayoutParams();
		imparams.width = imageSize;
		imparams.height = imageSize;
		holder.avatarView.setLayoutParams(imparams);
		return holder;
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged, so the list only redraws
	 * when a caller triggers it.
	 */
	public void setItems(ArrayList<ZmObject> items) {
		this.items = items;
	}
}
