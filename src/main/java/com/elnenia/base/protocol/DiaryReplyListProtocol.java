/*
 * Loads a page of comments on one diary and merges it into the shared PagedList in its own
 * handleSuccess. The other list handlers shown inherit handleSuccess from ListProtocol instead.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.PagedList;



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
		// Example: diaryId 5, pageSize 20 and lastId 0 give "blog/5/reply?pageSize=20&lastId=0".
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, diaryId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 150;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(DiaryComment::fromJson);
		return true;
	}

	@Override
	public final void handleSuccess() {
		// 重新加载第一页时先清空，最后一条评论删掉后列表也随之为空
		if (this.refresh) {
			this.pagedList.clear();
		}
		// An empty page returns here, so reachedEnd is not set for an empty result.
		if (this.items == null || this.items.isEmpty()) {
			return;
		}
		this.pagedList.appendPage(this.items, null);
		// 不足一页说明没有更多数据
		if (this.items.size() < this.pageSize) {
			// Example: with pageSize 20, a page of 7 items marks the end, while exactly 20 items
			// leaves it open.
			this.pagedList.setReachedEnd(true);
		}
	}
}
