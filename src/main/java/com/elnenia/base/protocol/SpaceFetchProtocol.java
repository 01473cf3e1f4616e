/*
 * Loads one space by scanned code, by name, by type and id, or by type, id and access password,
 * each through a GET. Every entry point only picks a path template and passes the formatted
 * relative URL to send, which builds and submits the request. parseSuccess turns the first entry
 * of items into a ZmObject, and handleSuccess puts that object into the DiaryManager cache for
 * this context.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;

import org.json.JSONArray;

/**
 * 获取一个空间：按扫描到的编码、按名称或按id（带访问密码）
 */
public final class SpaceFetchProtocol extends ProtocolHandlerBase {
	private ZmObject zmObject = null;

	public SpaceFetchProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 按编码（扫描结果）获取空间
	 */
	public final void fetchByKey(String code) {
		this.path = "space/code?code=%s";
		send(String.format(this.path, UrlEncoder.encode(code, "utf-8")));
	}

	/**
	 * 按名称打开空间
	 */
	public final void fetchByName(String name) {
		this.path = "space/name?name=%s";
		send(String.format(this.path, UrlEncoder.encode(name, "utf-8")));
	}

	/**
	 * 按id和类型获取空间
	 */
	public final void fetchById(long objectId, int spaceType) {
		this.path = "space/%s/%d";
		// The path holds the type's name from SpaceTypeLookup, not its number.
		send(String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), objectId));
	}

	/**
	 * 用访问密码获取受限的空间
	 */
	public final void fetchWithPassword(long objectId, int spaceType, String password) {
		this.path = "space/%s/%d?accessPassword=%s";
		send(String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), objectId,
				UrlEncoder.encode(password, "utf-8")));
	}

	private void send(String relativeUrl) {
		// The request and state are set on this handler before submitRequest(this) hands the
		// handler over.
		HttpRequest request = new HttpRequest(this.baseUrl + relativeUrl);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 9;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	public final ZmObject getZmObject() {
		return this.zmObject;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// Only the first item is used; a nonzero result code, missing or null items, or an
			// empty array return false and leave zmObject as it was.
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.zmObject = ZmObjectFactory.fromJson(items.getJSONObject(0));
					return this.zmObject != null;
				}
			}
		} catch (Exception e) {
			// Any exception while parsing is logged with the raw body, and the method returns
			// false.
			Logger.getLogger("SpaceFetchProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		DiaryManager.getInstance(this.context).putDiary(this.zmObject);
	}
}
