/*
 * Adapter that draws one icon per ContactPath in the space nav grid and enables only the icons
 * that can be used. Each cell first shows its selected icon and is disabled. The entry with
 * platform type -1 is always enabled with its normal icon. Any other entry is enabled only when
 * the list given to setFilters holds a path with the same platform type. With null filters, only
 * the -1 entry is enabled.
 */
package com.elnenia.ui.space.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.ContactPath;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 名片/个人的空间Nav栏平台角标适配
 */
public final class NavIconAdapter extends BaseListAdapter {
	private List<ContactPath> filters;

	@Override
	public Object createHolder(View v, Object holder) {
		IconHolder hd = new IconHolder((byte) 0);
		hd.icon = (ImageView) v.findViewById(R.id.iv_space_nav);
		return hd;
	}

	@Override
	public void bindView(Object obj, int i, View v) {
		ContactPath item = (ContactPath) obj;
		final IconHolder hd = (IconHolder) getHolder(v, item);

		// Default look: the selected icon in a disabled state, kept unless a case below enables
		// the cell.
		hd.icon.setBackgroundDrawable(item.getSelectedIcon());
		hd.icon.setEnabled(false);

		if (item.getPlatformType() == -1) {
			hd.icon.setBackgroundDrawable(item.getIcon());
			hd.icon.setEnabled(true);
			// The -1 entry passes itself to bindTag and is enabled without any filter match.
			bindTag(item, hd.icon);
		} else {
			if (filters != null) {
				for (ContactPath path : filters) {
					if (path.getPlatformType() == item.getPlatformType()) {
						// The matching filter entry, not the app's icon entry, is what gets passed
						// to bindTag. The icon still comes from the app's entry. Only the first
						// match counts.
						bindTag(path, hd.icon);
						hd.icon.setBackgroundDrawable(item.getIcon());
						hd.icon.setEnabled(true);
						break;
					}
				}
			}
		}
	}

	/**
	 * @param context
	 * @param layoutResId
	 * @param items
	 *            图标集（app内提供的）
	 */
	public NavIconAdapter(BaseActivity context, int layoutResId,
			List<ContactPath> items) {
		// 平台图标，用app中提供的资源
		super(context, R.layout.grid_space_nav_cell, items);
	}

	/**
	 * 将前台存在的服务端提供的社交平台网址过滤出来。
	 */
	public final void setFilters(List<ContactPath> filters) {
		this.filters = filters;
	}

}
