/*
 * Asks the server for the latest release for a platform, passing the current version in the query.
 * The first items entry is kept as AppUpgradeInfo for getResult.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.AppUpgradeInfo;

import org.json.JSONArray;

/**
 * 检查新版本：{latestVersion:{platform, majorVersion, minorVersion, revision, build, dowloadUrl,
 * changeLog}, mustUpdate}
 */
public final class VersionProtocol extends ProtocolHandlerBase {
	/**
	 * Null until a parse reaches fromJson; that call can set it back to null, while earlier
	 * failures leave the last value.
	 */
	private AppUpgradeInfo result = null;

	public VersionProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 检查更新
	 * 
	 * @param platform 平台（android）
	 * @param version 当前版本名
	 */
	public final void request(String platform, String version) {
		this.path = "version/%s/latest?version=%s";
		// The platform goes into the path as given, while the version passes through UrlEncoder
		// first.
		HttpRequest request = new HttpRequest(this.baseUrl
				+ String.format(this.path, platform, UrlEncoder.encode(version, "utf-8")));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 1;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	public final AppUpgradeInfo getResult() {
		return this.result;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.result = AppUpgradeInfo.fromJson(items.getJSONObject(0));
					// Returns false when AppUpgradeInfo.fromJson yields null, even with a result
					// code of 0.
					return this.result != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("VersionProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		// 结果由界面通过getResult读取
	}
}
