/*
 * Base for paged list requests. The constructor reads page size and position from a PagedList, and
 * subclasses put pageSize together with lastId or startIndex into their URL. parsePage turns the
 * reply's items array into one page of entities, and handleSuccess merges that page back into the
 * same PagedList. A refresh starts from cursor 0 and offset 0 and replaces the list; a non-refresh
 * continues after the items already held.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 分页列表协议：分页参数取自PagedList，解析出的一页放入items，再追加到pagedList
 */
public abstract class ListProtocol<T extends ZmEntity> extends ProtocolHandlerBase {

	protected PagedList<T> pagedList;// 列表数据
	protected ArrayList<T> items;// 本次解析出的一页
	protected boolean refresh;// 追加前是否清空列表
	protected int pageSize = 20;// 每页条数
	protected long lastId = 0;// 分页游标：列表最后一项的id
	protected int startIndex = 0;// 分页偏移：已加载的条数

	public ListProtocol(Context context, boolean refresh, PagedList<T> pagedList,
			ApiConfig callback) {
		super(context, callback);
		this.refresh = refresh;
		this.pagedList = pagedList;
		if (pagedList != null) {
			this.pageSize = pagedList.getPageSize();
			// On refresh, lastId and startIndex stay 0, so the first page is requested again.
			if (!refresh) {
				// getCursor返回-1表示列表为空
				this.lastId = Math.max(0, pagedList.getCursor());
				// Example: with 40 items already loaded, startIndex is 40, so an offset-paged
				// endpoint asks for items from position 40 onward.
				this.startIndex = pagedList.getItems().size();
			}
		}
	}

	/**
	 * 获取列表数据
	 */
	public PagedList<T> getPagedList() {
		return pagedList;
	}

	/**
	 * 把解析出的一页追加到列表
	 */
	@Override
	public void handleSuccess() {
		// 没有数据时列表保持不变；刷新得到空页（已到底）时清空列表
		if (this.items == null || this.items.isEmpty()) {
			// resultCode 1 comes either from the server or from parsePage when a code 0 reply had
			// no items. A refresh that finds nothing therefore empties the list instead of keeping
			// old rows.
			if (this.refresh && this.resultCode == 1) {
				this.pagedList.clear();
			}
			return;
		}
		if (this.refresh) {
			// Clearing the end flag undoes one left over from earlier paging, because a fresh
			// first page may have more pages after it.
			this.pagedList.clear();
			this.pagedList.setReachedEnd(false);
		}
		this.pagedList.appendPage(this.items, null);
		// 不足一页说明没有更多数据
		if (this.items.size() < this.pageSize) {
			// Example: with pageSize 20, a page of 13 items marks the end. A full page of 20
			// leaves it open, so the next request may come back empty and end the list through
			// resultCode 1.
			this.pagedList.setReachedEnd(true);
		}
	}

	/**
	 * 一项数据的解析方法，如Diary::fromJson
	 */
	protected interface ItemParser<T> {
		T parse(JSONObject json) throws Exception;
	}

	/**
	 * code 0且items非空时返回解析出的一页；没有数据时code改为1，列表到底
	 */
	protected final ArrayList<T> parsePage(ItemParser<T> parser) {
		ArrayList<T> list = new ArrayList<T>();
		try {
			if (this.resultCode == 0) {
				// A missing, null or empty items array falls through and rewrites resultCode from
				// 0 to 1, so handleSuccess treats the reply as an empty final page.
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							T item = parser.parse(array.getJSONObject(i));
							// Elements for which the parser returns null are dropped. A page can
							// then hold fewer items than the server sent, which also triggers the
							// short-page end check.
							if (item != null) {
								list.add(item);
							}
						}
						return list;
					}
				}
				this.resultCode = 1;
				this.pagedList.setReachedEnd(true);
			} else if (this.resultCode == 1) {
				this.pagedList.setReachedEnd(true);
			}
		} catch (Exception e) {
			// If parsing throws, the raw body is logged and the method returns whatever items were
			// parsed before the failure, possibly none.
			Logger.getLogger(getClass().getSimpleName()).error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}
}
