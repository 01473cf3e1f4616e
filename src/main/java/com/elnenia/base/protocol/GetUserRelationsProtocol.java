/*
 * Pages a user's products as Product objects from one of two endpoints: loadOwnRelations reads the
 * signed-in user's own list, and loadRelations reads another user's list by id. Both send a GET
 * with the same custom state 90 and the lastId cursor. One parser and one PagedList therefore
 * serve either source.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.Product;
import com.elnenia.data.model.PagedList;



/**
 * 用户的商品（格子铺）列表
 */
public final class GetUserRelationsProtocol extends ListProtocol<Product> {

	public GetUserRelationsProtocol(Context context, boolean refresh, PagedList<Product> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取自己的商品
	 */
	public final void loadOwnRelations() {
		// Unlike loadRelations, this path carries no user id; only pageSize and lastId are filled
		// in.
		this.path = "user/own/product?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 90;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 获取某用户的商品
	 */
	public final void loadRelations(long userId) {
		this.path = "user/%d/product?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 90;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(Product::fromJson);
		return true;
	}
}
