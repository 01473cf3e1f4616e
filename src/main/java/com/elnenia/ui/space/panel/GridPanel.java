/*
 * Plugin whose root view is inflated from view_space_nav and holds one GridView. setAdapter makes
 * the grid one row tall by giving it as many columns as the adapter has items. applyStyle sets the
 * root background from the grid_background attribute when the style has one.
 */
package com.elnenia.ui.space.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.elnenia.R;
import com.elnenia.core.PluginBase;

/**
 * 网格放置视图
 */
public final class GridPanel extends PluginBase {

	private GridView grid;

	public GridPanel(Context c) {
		super(c);
		this.rootView = View.inflate(c, R.layout.view_space_nav, null);
		grid = (GridView) rootView.findViewById(R.id.gridview);
		grid.setSelector(R.color.dark_background);
	}

	/**
	 * 适配器
	 */
	@SuppressWarnings("rawtypes")
	public final void setAdapter(BaseAdapter adapter) {
		// A null adapter is rejected with a NullPointerException before the grid is touched.
		if (adapter == null || adapter.getCount() < 0) {
			throw new NullPointerException("adapter 不能为空或小于0个");
		}
		// One column per item puts every cell in a single row; five icons, for example, give five
		// columns.
		grid.setNumColumns(adapter.getCount());
		grid.setAdapter(adapter);
	}

	/**
	 * 根据式样设置宫格背景
	 */
	@Override
	public void applyStyle(TypedArray style) {
		// A null style, or one without grid_background, leaves the background unchanged.
		if (style != null) {
			if (style.hasValue(R.styleable.AppType_grid_background)) {
				Drawable bg = style
						.getDrawable(R.styleable.AppType_grid_background);
				this.rootView.setBackgroundDrawable(bg);
			}
		}
	}
}
