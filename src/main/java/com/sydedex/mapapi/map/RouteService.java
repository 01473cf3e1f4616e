/*
 * Holds the owner, context, key and version passed to its constructor in final fields, with no
 * behaviour of its own.
 */
package com.sydedex.mapapi.map;

import android.content.Context;

/**
 * 路线/检索服务的接入参数（密钥与版本）。
 */
final class RouteService {
	final MapLayerManager owner;
	final Context context;
	final String apiKey;
	final String version;

	RouteService(MapLayerManager owner, Context context, String apiKey, String version) {
		this.owner = owner;
		this.context = context;
		this.apiKey = apiKey;
		this.version = version;
	}
}
