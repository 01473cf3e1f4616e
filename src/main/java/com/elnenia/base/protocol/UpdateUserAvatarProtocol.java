/*
 * Uploads an image file to the user/own/info/with_img endpoint and keeps the URL the server
 * returns. uploadAvatar sends the file as a multipart UPLOAD request. parseSuccess stores the
 * first string of the items array in avatarUrl, and handleSuccess passes it to ProfileCache only
 * when it was set.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.data.cache.ProfileCache;

import org.json.JSONArray;
import org.json.JSONException;

public final class UpdateUserAvatarProtocol extends ProtocolHandlerBase {

	private String avatarUrl = null;

	public UpdateUserAvatarProtocol(final Context context, final ApiConfig apiConfig) {
		super(context, apiConfig);
	}

	// Request methods

	public final void uploadAvatar(final String filePath) {

		path = "user/own/info/with_img";

		final String url = baseUrl + path;
		final HttpRequest httpRequest = new HttpRequest(url);
		httpRequest.setCharset("utf-8");
		httpRequest.addPart(new UploadFile(filePath));
		httpRequest.setMethod(HttpMethod.UPLOAD);
		this.setRequest(httpRequest);

		this.state = 86;
		this.dataStore.submitRequest(this);

	}

	// Parsing implementation

	@Override
	public final boolean parseSuccess() {

		final String packet = this.request.getResponseText();
		boolean success = false;

		try {

			if (0 == this.resultCode) {

				if (!this.responseJson.isNull("items")) {

					final JSONArray itemsJson = this.responseJson.getJSONArray("items");
					if (null != itemsJson && 0 < itemsJson.length()) {
						// Only the first element is read; any later entries are ignored.
						this.avatarUrl = itemsJson.getString(0);
					}

				}

				// Code 0 counts as success even with no items, which leaves avatarUrl null.
				success = true;

			}

		} catch (final JSONException e) {
			// The raw response text is logged with the exception to show what failed to parse.
			Logger.getLogger("UpdateUserAvatarProtocol").error("接收到的数据包:<" + packet + ">", e);
		}

		return success;

	}

	@Override
	public final void handleSuccess() {

		if (null != this.avatarUrl) {
			ProfileCache.getInstance(this.context).setCurrentName(this.avatarUrl);
		}

	}

}
