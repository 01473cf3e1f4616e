/*
 * Uploads one album image as a multipart request, with its description URL-encoded into the query
 * string. addPhoto builds and submits the request, keeping the user id in a field. parseSuccess
 * reads the first element of items into photo, and handleSuccess adds that photo to ProfileCache
 * under the user.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.AlbumPhoto;

import org.json.JSONArray;

/**
 * 上传相册图片
 */
public final class AddAlbumPhotoProtocol extends ProtocolHandlerBase {
	private long userId;
	private AlbumPhoto photo = null;

	public AddAlbumPhotoProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 上传图片（文件为photo的本地路径）
	 */
	public final void addPhoto(long userId, AlbumPhoto photo) {
		this.userId = userId;
		// %s receives the encoded description, so "my trip" becomes "my+trip" and a null
		// description becomes empty.
		this.path = "user/album/image?description=%s";
		HttpRequest request = new HttpRequest(this.baseUrl
				+ String.format(this.path, UrlEncoder.encode(photo.getDescription(), "utf-8")));
		// UPLOAD makes HttpDownloader send the file as POST multipart under the field name "file".
		request.setMethod(HttpMethod.UPLOAD);
		request.addPart(new UploadFile(photo.getImagePath()));
		setRequest(request);
		this.state = 87;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// Requires resultCode 0 and a non-null items array; only the first element is used.
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.photo = AlbumPhoto.fromJson(items.getJSONObject(0));
					return this.photo != null;
				}
			}
		} catch (Exception e) {
			// Parse errors are logged with the raw response and end with false.
			Logger.getLogger("AddAlbumPhotoProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		ProfileCache.getInstance(this.context).addItem(this.userId, this.photo);
	}
}
