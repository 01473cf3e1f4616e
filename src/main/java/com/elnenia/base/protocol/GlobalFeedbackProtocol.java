/*
 * Posts a user's correction or feedback about a message target to the server as a JSON body.
 * submitCorrection builds the request from the content and the target's id, type, name and detail,
 * stores it with setRequest, sets state and hands this handler to dataStore.submitRequest.
 * parseSuccess reports success only when resultCode is 0, and handleSuccess does nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.google.gson.Gson;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.protocol.vo.VoCorrection;
import com.elnenia.data.model.MessageContent;

/**
 * 提交全局的纠错信息
 */
public final class GlobalFeedbackProtocol extends ProtocolHandlerBase{
	
	/**
	 * One Gson instance shared by every handler of this class, created once when the class loads.
	 */
	private static Gson gson = null;

	static {
		if (null == gson) {
			gson = new Gson();
		}
	}
	
	public GlobalFeedbackProtocol(Context context,
			  ApiConfig apiConfig) {
		super(context,  apiConfig);
	}

	/**
	 * 提交纠错或反馈信息
	 * 
	 * @param content
	 *            反馈内容
	 * @param target
	 *            纠错对象
	 */
	public void submitCorrection(String content, MessageContent target) {
		path = "global_feedback";
		String url = baseUrl + path;
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.POST);

		VoCorrection correction = new VoCorrection();
		correction.setContent(content);
		correction.setTargetId(target.getZmObjectId());
		correction.setTargetType(target.getTargetType());
		// Name and detail go into one field joined by a semicolon, and a null part becomes the
		// text "null" through string concatenation.
		correction.setTargetName(target.getTargetName() + ";"
				+ target.getTargetDetail());
		String sb = gson.toJson(correction);
		request.setBody(sb);
		setRequest(request);
		state = 44;
		dataStore.submitRequest(this);

	}
	
	/**
	 * 解析反馈数据是否提交成功
	 */
	@Override
	public boolean parseSuccess() {

		try {
			if (this.resultCode == 0) {
	
				return true;
			}
		} catch (Exception e) {
			Logger.getLogger("PostCorrectionProtocolHandler").error(
					"接收到的数据包:<" + responseBody + ">", e);
		}
		return false;
	}

	@Override
	public void handleSuccess() {
	}
}
