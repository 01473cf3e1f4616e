/*
 * Saves the user's own profile with a PUT of thirteen fields as JSON. On a result code of 0,
 * handleSuccess writes the same UserInfo into ProfileCache. The cache gets the local object, not
 * anything read from the response.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.UserInfo;

import org.json.JSONObject;

/**
 * 保存用户资料
 */
public final class UpdateUserInfoProtocol extends ProtocolHandlerBase {
	/**
	 * Held by reference, so edits made to the object after updateUserInfo are what ProfileCache
	 * receives.
	 */
	private UserInfo userInfo = null;

	public UpdateUserInfoProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void updateUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		this.path = "user/own/info";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.PUT);
		JSONObject body = new JSONObject();
		// A put that throws stops filling the body; the error is logged and the partial body is
		// still sent.
		try {
			body.put("displayName", userInfo.getDisplayName());
			body.put("nickname", userInfo.getNickname());
			body.put("gender", userInfo.getGender());
			body.put("signature", userInfo.getSignature());
			body.put("imageUrl", userInfo.getImageUrl());
			body.put("phone", userInfo.getPhone());
			body.put("email", userInfo.getEmail());
			body.put("bloodType", userInfo.getBloodType());
			body.put("education", userInfo.getEducation());
			body.put("occupation", userInfo.getOccupation());
			body.put("cityId", userInfo.getCityId());
			body.put("regionId", userInfo.getRegionId());
			body.put("birthday", userInfo.getBirthday());
		} catch (Exception e) {
			Logger.getLogger("UpdateUserInfoProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 82;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
		ProfileCache.getInstance(this.context).saveProfile(this.userInfo);
	}
}
