/*
 * Publishes a new diary or forwards an existing one, keeping any diary the server returns. publish
 * picks the target from spaceId and the body format from whether a local image is given. Without
 * an image it sends plain JSON; with one it sends a multipart upload with the JSON in a "data"
 * header. forward serialises a VoForwardDiary with GsonHolder2.gson instead of building a
 * JSONObject. Both share parseSuccess, which needs only a zero resultCode.
 */
package com.elnenia.base.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.vo.VoForwardDiary;
import com.elnenia.data.model.Diary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表日记（到空间或个人日记），转发日记
 */
public final class DiaryPublishProtocol extends ProtocolHandlerBase {
	private Diary diary = null;

	public DiaryPublishProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 发表日记
	 * 
	 * @param spaceType 空间类型
	 * @param spaceId 空间id，小于等于0时发到自己的日记
	 * @param title 标题
	 * @param content 正文
	 * @param imagePath 本地图片（拼图），可为空
	 */
	public final void publish(int spaceType, long spaceId, String title, String content, String imagePath) {
		if (spaceId > 0) {
			// Example: spaceId 42 gives "blog/space/" plus the segment from
			// SpaceTypeLookup.getSpaceTypeName(spaceType), then "/42". A spaceId of 0 or below
			// gives "blog/user" and ignores spaceType.
			this.path = "blog/space/%s/%d";
			this.path = String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), spaceId);
		} else {
			this.path = "blog/user";
		}
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		JSONObject body = new JSONObject();
		try {
			body.put("title", title);
			body.put("content", content);
		} catch (JSONException e) {
			Logger.getLogger("DiaryPublishProtocol").error(e.getMessage(), e);
		}
		// TextUtils.isEmpty treats both null and "" as no image, so either case sends the JSON
		// body directly.
		if (TextUtils.isEmpty(imagePath)) {
			request.setMethod(HttpMethod.POST);
			request.setBody(body.toString());
		} else {
			// 有图片时标题和正文放在"data"头里，图片作为文件上传
			request.setCharset("utf-8");
			request.addHeader("data", body.toString());
			request.addPart(new UploadFile(imagePath));
			request.setMethod(HttpMethod.UPLOAD);
		}
		setRequest(request);
		this.state = 152;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 转发日记
	 * 
	 * @param rawBlogId 原日记id
	 * @param title 标题
	 * @param syncList 转发目标，"空间类型/空间id"，或"user"为自己的日记
	 */
	public final void forward(long rawBlogId, String title, List<String> syncList) {
		this.path = "blog/forward";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		VoForwardDiary vo = new VoForwardDiary();
		vo.setRawBlogId(rawBlogId);
		vo.setTitle(title);
		vo.setSyncList(syncList);
		// GsonHolder2.gson turns the value object into the body text. This method passes syncList
		// through unchanged.
		request.setBody(GsonHolder2.gson.toJson(vo));
		setRequest(request);
		this.state = 153;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 发表或转发后服务端返回的日记
	 */
	public final Diary getDiary() {
		return this.diary;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// A zero resultCode counts as success even when items is missing or empty, or items[0]
			// is not an object. getDiary then stays null on a fresh handler, and callers must
			// allow for that.
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray items = this.responseJson.getJSONArray("items");
					// optJSONObject returns null instead of throwing when items[0] is not an
					// object. That case therefore skips parsing rather than reaching the catch
					// block and failing the request.
					if (items.length() > 0 && items.optJSONObject(0) != null) {
						this.diary = Diary.fromJson(items.getJSONObject(0));
					}
				}
				return true;
			}
		} catch (Exception e) {
			Logger.getLogger("DiaryPublishProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
	}
}
