/*
 * Presenter that fills a GridPanel with social-platform icons for a Card, ZmPerson or
 * ZmOrganization item. bindData builds five ContactPath icon entries with drawables for the item's
 * kind. It draws them once with no filters, so only the extension icon is enabled. It then uses
 * the contact paths cached for the item's id, or requests them from the server when none are
 * cached. A successful state-66 response stores the server list and redraws with it as the filter.
 * refreshIcons builds a new adapter only when the icon list itself changes. NavClickListener reads
 * and writes item, groupItem, profileItem and panel.
 */
package com.elnenia.ui.space.panel;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpacePlatformProtocol;
import com.elnenia.core.PluginBase;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ContactPath;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.adapter2.NavIconAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片或个人的一些状态栏
 */
public class SpaceNavPlugin extends BasePresenter {
	/**
	 * Also used by NavClickListener as the logger name for tap errors.
	 */
	protected static final String TAG = SpaceNavPlugin.class.getSimpleName();

	private DataManager dataService;
	// 社交网址
	private NavIconAdapter iconAdapter;
	/**
	 * Latest contact paths from the cache or the server; its items are the filters that enable
	 * icons.
	 */
	private PagedList<ContactPath> navData;
	/**
	 * The constructor casts the controller to GridPanel, so any other PluginBase throws
	 * ClassCastException there.
	 */
	GridPanel panel;
	/**
	 * The bound item; NavClickListener reads its type, id and names when an icon is tapped.
	 */
	ZmObject item;
	/**
	 * Set by NavClickListener on a WeChat tap when the item's type is 7.
	 */
	Card groupItem;
	/**
	 * Set by NavClickListener on a WeChat tap when the item's type is 6.
	 */
	ZmOrganization profileItem;

	/**
	 * The icon list from the latest bindData; refreshIcons compares it by identity with iconItems.
	 */
	private List<ContactPath> items;
	// The icon list the current adapter was built with.
	private List<ContactPath> iconItems;

	public SpaceNavPlugin(BaseActivity context, PluginBase controller) {
		super(context, controller);
		panel = (GridPanel) controller;
	}

	@Override
	public final void bindData(ZmObject item, boolean force) {
		this.item = item;
		// The data service is looked up on every bind, so it is only usable after the first
		// bindData.
		this.dataService = DataManager.getInstance(owner);

		// Card entries, in grid column order: page (5), weibo (2), tweibo (6), wechat (3),
		// extension (-1).
		if (item instanceof Card) {// 名片
			List<ContactPath> imgs = new ArrayList<ContactPath>();

			ContactPath path = new ContactPath();
			// These numbers are the ones NavClickListener switches on; 5, 2 and 6 open a web page
			// and 3 opens the WeChat screen.
			path.setPlatformType(5);
			path.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_page));
			path.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_page_f));

			ContactPath w = new ContactPath();
			w.setPlatformType(2);
			w.setIcon(owner.getResources()
					.getDrawable(R.drawable.space_nav_weibo));
			w.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_weibo_f));

			ContactPath tw = new ContactPath();
			tw.setPlatformType(6);
			tw.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_tweibo));
			tw.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_tweibo_f));

			ContactPath we = new ContactPath();
			we.setPlatformType(3);
			we.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_wechat));
			we.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_wechat_f));

			// 扩展按键
			ContactPath p = new ContactPath();
			// -1 marks the extension entry, which NavIconAdapter always enables and
			// NavClickListener routes to its default branch.
			p.setPlatformType(-1);
			p.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_extend));
			p.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_extend_f));

			// The add order sets the column order, because GridPanel puts one item in each column.
			imgs.add(path);
			imgs.add(w);
			imgs.add(tw);
			imgs.add(we);
			imgs.add(p);

			items = imgs;
		} else if (item instanceof ZmPerson) {
			List<ContactPath> imgs = new ArrayList<ContactPath>();
			ContactPath path = new ContactPath();
			path.setPlatformType(5);
			path.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_page));
			path.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_page_f));

			ContactPath w = new ContactPath();
			w.setPlatformType(2);
			w.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_weibo));
			w.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_weibo_f));

			ContactPath tw = new ContactPath();
			tw.setPlatformType(6);
			tw.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_tweibo));
			tw.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_tweibo_f));

			ContactPath we = new ContactPath();
			we.setPlatformType(3);
			we.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_wechat));
			we.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_wechat_f));

			// 扩展按键
			ContactPath p = new ContactPath();
			p.setPlatformType(-1);
			p.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_extend));
			p.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_pseudo_extend_f));

			imgs.add(path);
			imgs.add(w);
			imgs.add(tw);
			imgs.add(we);
			imgs.add(p);
			items = imgs;
		} else if (item instanceof ZmOrganization) {// 组织

			List<ContactPath> imgs = new ArrayList<ContactPath>();

			ContactPath path = new ContactPath();
			// Organizations start with type 1, which opens a homepage, instead of the type 5 page
			// used for cards and people.
			path.setPlatformType(1);
			path.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_homepage));
			path.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_homepage_f));

			ContactPath w = new ContactPath();
			w.setPlatformType(2);
			w.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_weibo));
			w.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_weibo_f));

			ContactPath tw = new ContactPath();
			tw.setPlatformType(6);
			tw.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_tweibo));
			tw.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_tweibo_f));

			ContactPath we = new ContactPath();
			we.setPlatformType(3);
			we.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_wechat));
			we.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_wechat_f));

			// 扩展按键
			ContactPath p = new ContactPath();
			p.setPlatformType(-1);
			p.setIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_extend));
			p.setSelectedIcon(owner.getResources().getDrawable(
					R.drawable.space_nav_g_extend_f));

			imgs.add(path);
			imgs.add(w);
			imgs.add(tw);
			imgs.add(we);
			imgs.add(p);

			items = imgs;
		} else {
			// Any other item type throws before any icon is drawn or any data is requested.
			throw new UnsupportedOperationException("AppNavigatePluginController：类型未实现");
		}
		// items is a new list on every bind, so this call always builds a new adapter with null
		// filters. The filtered calls that follow reuse that adapter.
		refreshIcons(items, null);
		// 尝试以本地的角标来响应用户
		navData = dataService.getContactPaths(item.computeId());
		// An empty cache triggers a server request, answered later in onResponse; otherwise the
		// cached paths filter the icons now and no request is made.
		if (navData.isEmpty()) {
			// Request on Server
			dataService.requestContactPaths(item, this);
		} else {
			// 实际上需要过滤
			refreshIcons(items, navData.getItems());
		}
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase h) {
		super.onRequestStart(h);
	}

	@Override
	public void onResponse(ProtocolHandlerBase h) {
		super.onResponse(h);
		// 远程查询响应后更新图标样式
		if (h.isRequestOk()) {
			switch (h.getState()) {
			case 66:// 获取指定用户的社交网址列表
				boolean r = h.isResultOk();
				if (r) {
					// The server list replaces navData, so later refreshes filter with it.
					navData = ((SpacePlatformProtocol) h).getPagedList();
					// Passing the current items reuses the adapter built in bindData, so only the
					// filters change.
					refreshIcons(items, navData.getItems());
				}
				break;
			default:
				break;
			}
		}
	}

	// 刷新图标
	private void refreshIcons(List<ContactPath> items, ArrayList<ContactPath> ks) {
		// The adapter, click listener and grid are set up for each new icon list. Later calls with
		// the same list only replace the filters and redraw.
		if (iconAdapter == null || iconItems != items) {// 空间Nav栏
			iconItems = items;
			iconAdapter = new NavIconAdapter(owner, R.layout.grid_space_nav_cell,
					items);
			// Filters are set before the adapter reaches the panel, so the first layout already
			// uses them.
			iconAdapter.setFilters(ks);
			iconAdapter.setClickListener(iconClickListener);
			// GridPanel.setAdapter sets one column per item, so five icons give five columns.
			panel.setAdapter(iconAdapter);
		} else {
			iconAdapter.setFilters(ks);
			// Same list, same adapter: notifying makes bindView run again with the new filters.
			iconAdapter.notifyDataSetChanged();
		}
	}

	// 社交网址打开.
	private View.OnClickListener iconClickListener = new NavClickListener(this);
}
