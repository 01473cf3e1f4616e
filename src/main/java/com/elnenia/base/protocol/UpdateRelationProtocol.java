/*
 * Saves edits to one product with a PUT to its id. The body is a JSON object with name, price,
 * count, description, image URL and deal type. Success is a result code of 0, and nothing is
 * cached afterwards.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Product;

import org.json.JSONObject;

/**
 * 修改格子铺商品
 */
public final class UpdateRelationProtocol extends ProtocolHandlerBase {

	public UpdateRelationProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void updateRelation(Product product) {
		this.path = "user/product/%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, product.getId()));
		request.setMethod(HttpMethod.PUT);
		JSONObject body = new JSONObject();
		// A null getter value leaves that key out of the body. If a put throws, the error is
		// logged and the body still goes out with the fields added so far.
		try {
			body.put("name", product.getName());
			body.put("price", product.getPrice());
			body.put("count", product.getCount());
			body.put("description", product.getDescription());
			body.put("imageUrl", product.getImageUrl());
			body.put("dealType", product.getDealType());
		} catch (Exception e) {
			Logger.getLogger("UpdateRelationProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 93;// 自定义状态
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
