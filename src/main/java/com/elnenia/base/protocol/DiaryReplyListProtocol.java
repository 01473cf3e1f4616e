package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 日记的评论列表
 */
public final class DiaryReplyListProtocol extends ListProtocol<DiaryComment> {

	public DiaryReplyListProtocol(Context context, boolean refresh, PagedList<DiaryComment> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 某篇日记的评论
	 */
	public final void requestReplies(long diaryId) {
		this.path = "blog/%d/reply?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, diaryId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 150;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parseItems();
		return true;
	}

	/**
	 * code 0且items非空时返回解析出的一页；没有数据时code改为1，列表到底
	 */
	private ArrayList<DiaryComment> parseItems() {
		ArrayList<DiaryComment> list = new ArrayList<DiaryComment>();
		try {
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							DiaryComment item = DiaryComment.fromJson(array.getJSONObject(i));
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
			Logger.getLogger("DiaryReplyListProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}

	@Override
	public final void handleSuccess() {
		// 重新加载第一页时先清空，最后一条评论删掉后列表也随之为空
		if (this.refresh) {
			this.pagedList.clear();
		}
		if (this.items == null || this.items.isEmpty()) {
			return;
		}
		this.pagedList.appendPage(this.items, null);
		// 不足一页说明没有更多数据
		if (this.items.size() < this.pageSize) {
			this.pagedList.setReachedEnd(true);
		}
	}
}
