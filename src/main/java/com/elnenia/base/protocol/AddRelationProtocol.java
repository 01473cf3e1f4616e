/*
 * Creates a shop product by POSTing its fields as a JSON body. The server's copy is then parsed
 * from the first element of items and added to ProfileCache.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加格子铺商品
 */
public final class AddRelationProtocol extends ProtocolHandlerBase {
	private Product product = null;

	public AddRelationProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void addRelation(Product product) {
		this.path = "user/product";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		// org.json drops a key whose value is null, so null product fields are left out of the
		// body.
		JSONObject body = new JSONObject();
		try {
			body.put("name", product.getName());
			body.put("price", product.getPrice());
			body.put("count", product.getCount());
			body.put("description", product.getDescription());
			body.put("imageUrl", product.getImageUrl());
			body.put("dealType", product.getDealType());
		} catch (Exception e) {
			Logger.getLogger("AddRelationProtocol").error(e.getMessage(), e);
		}
		// No content type is set here, so the HttpRequest's own content type applies.
		request.setBody(body.toString());
		setRequest(request);
		this.state = 92;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// Success needs resultCode 0 and at least one element in items.
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.product = Product.fromJson(items.getJSONObject(0));
					return this.product != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("AddRelationProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		ProfileCache.getInstance(this.context).addRelation(this.product);
	}
}
