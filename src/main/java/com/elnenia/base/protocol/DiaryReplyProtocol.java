/*
 * Posts a comment on a diary, or a reply to one of its comments, and treats a zero resultCode as
 * success without reading any result data. The diary id goes in the path; content, replyId and
 * zmObjectId go in the JSON body.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论日记，或回复日记的一条评论
 */
public final class DiaryReplyProtocol extends ProtocolHandlerBase {

	public DiaryReplyProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 发表评论
	 * 
	 * @param diaryId 日记id
	 * @param content 评论内容
	 * @param replyId 回复的评论id，-1为直接评论日记
	 * @param zmObjectId 日记所属空间的id，-1为个人日记
	 */
	public final void sendReply(long diaryId, String content, long replyId, long zmObjectId) {
		this.path = "blog/%d/reply";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, diaryId));
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		try {
			body.put("content", content);
			// replyId and zmObjectId are always sent as numbers, so the -1 values appear
			// literally. A direct comment on a personal diary sends
			// {"content":"hi","replyId":-1,"zmObjectId":-1}.
			body.put("replyId", replyId);
			body.put("zmObjectId", zmObjectId);
		} catch (JSONException e) {
			Logger.getLogger("DiaryReplyProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 151;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		// Nothing from the response body is parsed or kept, and handleSuccess is empty.
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
