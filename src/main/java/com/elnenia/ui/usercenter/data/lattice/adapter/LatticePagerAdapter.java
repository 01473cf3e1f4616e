/*
 * Supplies one pager page per Product, from a list it holds by reference. instantiateItem inflates
 * and fills a page and registers the shared click listener on its image. destroyItem detaches the
 * page, and getItemPosition makes every page count as changed. After setItems swaps the list, the
 * pager must be told of the change through notifyDataSetChanged.
 */
package com.elnenia.ui.usercenter.data.lattice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Product;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * One page per Product, showing description, image, price, remaining count and deal type.
 */
public class LatticePagerAdapter extends PagerAdapter {
	
	private static final String TAG = LatticePagerAdapter.class
			.getSimpleName();
	private Context context;
	private List<Product> items;
	/**
	 * Every page's image shares this listener. Set it before pages are built, because each page
	 * keeps the listener that was current when the page was made.
	 */
	private View.OnClickListener clickListener;

	public LatticePagerAdapter(Context context, List<Product> items) {
		this.context = context;
		this.items = items;
	}

	public final void setClickListener(View.OnClickListener l) {
		clickListener = l;
	}

	public final void setItems(List<Product> items) {
		this.items = items;
	}

	@SuppressLint("InflateParams")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The position must fall within items; the pager asks only for indices below getCount.
		Product lattice = items.get(position);
		View contentView = View.inflate(context,
				R.layout.item_store_list_view_pager, null);
		TextView lattice_desc = (TextView) contentView
				.findViewById(R.id.txt_description);
		ImageView lattice_img = (ImageView) contentView
				.findViewById(R.id.im_item_lattice_list_img);
		TextView mallPrice = (TextView) contentView
				.findViewById(R.id.tv_item_mall_list_price);
		TextView tv_item_lattice_remain = (TextView) contentView
				.findViewById(R.id.tv_item_lattice_remain);
		TextView tv_item_lattice_type = (TextView) contentView
				.findViewById(R.id.tv_item_lattice_type);
		
		lattice_desc.setText(lattice.getDescription());
		mallPrice.setText("￥ "+lattice.getPrice()+" 元");
		tv_item_lattice_remain.setText(String.valueOf(lattice.getCount()));
		tv_item_lattice_type.setText("交易方式:"+lattice.getDealType());

		ImageLoader.getInstance().displayImage(
				lattice.getImageUrl(), lattice_img,
				280, 280,
				((BaseActivity) context).getActivityId(),
				R.drawable.img_loading_failed, 280L, 280L);

		// The tag carries the Product so the shared click listener knows which item was tapped.
		lattice_img.setTag(lattice);
		lattice_img.setOnClickListener(clickListener);
		// The page is added at index 0 of the container. The page view itself is returned, and
		// isViewFromObject compares against it by identity.
		container.addView(contentView, 0);
		return contentView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged. As
		// a result, a list changed by setItems or by removing an item never leaves a stale page
		// shown.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
