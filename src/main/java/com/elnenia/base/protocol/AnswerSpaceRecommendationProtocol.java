/*
 * Answers a space-recommendation notice with a bodyless PUT, with the notice, sender and answer
 * all in the URL. Success requires the server to return true as the first element of items.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 处理推荐空间通知（1接受，3忽略）
 */
public final class AnswerSpaceRecommendationProtocol extends ProtocolHandlerBase {
	/**
	 * Stays false unless parsing finds true, so any error or empty items counts as failure.
	 */
	private boolean done = false;

	public AnswerSpaceRecommendationProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 处理推荐空间
	 */
	public final void request(long id, long sinceId, int type) {
		this.path = "notice/recomendSpace/%d?senderId=%d&answer=%d";
		// sinceId fills the path segment and id fills senderId; request(5, 80, 3) gives
		// notice/recomendSpace/80?senderId=5&answer=3.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, sinceId, id, type));
		request.setMethod(HttpMethod.PUT);
		setRequest(request);
		this.state = 129;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// A non-boolean first element throws and is logged below, and done stays
					// false.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("AnswerSpaceRecommendationProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// 页面随后重新加载这类通知，填进它显示的同一个列表
	}
}
