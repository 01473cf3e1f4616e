/*
 * Deletes a product from the user's shop by id with a DELETE. Once items[0] confirms, it removes
 * the same product from ProfileCache. deleteRelation reads the id from the Product passed in, so
 * that argument must not be null, and keeps the id for handleSuccess.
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

/**
 * 删除格子铺商品
 */
public final class DeleteRelationProtocol extends ProtocolHandlerBase {
	private long productId;
	private boolean deleted = false;

	public DeleteRelationProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void deleteRelation(Product product) {
		this.productId = product.getId();
		this.path = "user/product/%d";
		// Example: a product with id 88 gives "user/product/88".
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, this.productId));
		request.setMethod(HttpMethod.DELETE);
		setRequest(request);
		this.state = 95;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// deleted is also the success result, so a server false and an exception both
					// give false.
					this.deleted = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("DeleteRelationProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.deleted;
	}

	@Override
	public final void handleSuccess() {
		// Only the local copy in ProfileCache changes, keyed by the id saved in deleteRelation.
		ProfileCache.getInstance(this.context).removeRelationLocal(this.productId);
	}
}
