/*
 * Shares content or a space to the user's diary with a POST to a share endpoint. share and
 * shareSpace only choose the address and fill the fields. Both go through send, which builds the
 * JSON body, sets the same state value and submits. parseSuccess succeeds on a zero resultCode
 * alone.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站内分享：把一段内容（标题、文字、图片、链接）或一个空间分享到自己的日记，并同步到选中的平台
 */
public final class DiaryShareProtocol extends ProtocolHandlerBase {

	public DiaryShareProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 分享一段内容
	 */
	public final void share(String title, String text, String image, String link, String url, List<String> syncList) {
		this.path = "blog/share";
		// share's url argument becomes send's webUrl and lands in the body's "url" field. send's
		// own first argument is the request address.
		send(this.baseUrl + this.path, title, text, image, link, url, syncList);
	}

	/**
	 * 分享一个空间
	 */
	public final void shareSpace(int spaceType, long spaceId, String title, String text, List<String> syncList) {
		this.path = "blog/share/space/%s/%d";
		// Example: spaceId 42 gives a path ending in "/42" after the SpaceTypeLookup segment;
		// image, link and url are passed as null.
		send(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), spaceId), title, text,
				null, null, null, syncList);
	}

	private void send(String url, String title, String text, String image, String link, String webUrl, List<String> syncList) {
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		try {
			body.put("title", title);
			body.put("text", text);
			// org.json's put removes the key when the value is null. Every shareSpace call
			// therefore sends no imageUrl, link or url keys, and a share call with any of those
			// null omits that key too.
			body.put("imageUrl", image);
			body.put("link", link);
			body.put("url", webUrl);
			body.put("syncList", new JSONArray(syncList));
		} catch (JSONException e) {
			Logger.getLogger("DiaryShareProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 154;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
