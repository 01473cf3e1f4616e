/*
 * Shows the articles of one group object as horizontally flowing product pages, starting at a
 * given index. The group is looked up in DiaryManager by the "activity_extra" id, and its articles
 * come only from the CouponDataManager cache, so nothing is fetched here. Each page click goes to
 * ProductLinkClickListener.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Article;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ViewFlow;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.SpaceNoteAdapter;

import java.util.ArrayList;

/**
 * Space activity which shows single product's contents.
 */
public class ProductInfoActivity extends BaseActivity {

	private ViewFlow viewFlow;
	private ZmGroupObject product;
	private SpaceNoteAdapter adapter;
	private int position = 0;
	private PagedList<Article> productsResult;
	/**
	 * Listener of the product item clicked.
	 */
	private OnClickListener itemClickListener = new ProductLinkClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_info);
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null));
		topbar.findViewById(R.id.left_back).setOnClickListener(new ProductInfoCloseClickListener(this));
		TextView titleView = (TextView) topbar.findViewById(R.id.title);
		titleView.setText(R.string.label_product_info_title);

		Intent it = getIntent();
		long activityId = it.getLongExtra("activity_extra", -1L);
		position = it.getIntExtra("position", 0);
		product = (ZmGroupObject) DiaryManager.getInstance(this).getDiaryById(activityId);
		// When the id is unknown or the cache holds no articles, the view flow gets no adapter and
		// the screen stays empty.
		if (product != null) {
			productsResult = CouponDataManager.getInstance(this).getArticles(product);
			if (!productsResult.isEmpty()) {
				ArrayList<Article> items = productsResult.getItems();
				adapter = new SpaceNoteAdapter(this, R.layout.product_segment, items);
				adapter.setClickListener(itemClickListener);
				// Clamps the start page to the last item: position 7 with 3 articles becomes 2.
				// The isEmpty check above keeps items.size() - 1 from going below zero.
				position = Math.min(position, items.size() - 1);
				viewFlow.setAdapter(adapter, position);
			}
		}
	}
}
