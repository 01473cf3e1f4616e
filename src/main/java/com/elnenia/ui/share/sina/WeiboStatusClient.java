/*
 * Builds WeiboParameters for three status-posting endpoints and sends each by POST through the
 * inherited request, which appends the access token. All three put the text under status and add
 * coordinates only when they are given; they differ only in one extra field and the URL.
 */
package com.elnenia.ui.share.sina;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

public final class WeiboStatusClient extends WeiboApiBase {

	public WeiboStatusClient(Oauth2AccessToken token) {
		super(token);
	}
	
	public void updateStatus(String content, String lat, String lon,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		// TextUtils.isEmpty treats null and "" alike, so with lat "" and lon "116.4" only the long
		// key is sent; the key is long, not lon.
		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}

		request("https://api.weibo.com/2/statuses/update.json", params,
				"POST", listener);
	}
	
	public void uploadStatusWithPic(String content, String pic, String lat,
			String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		// pic holds whatever string the caller passes; no file is read here.
		params.add("pic", pic);
		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		request("https://api.weibo.com/2/statuses/upload.json",
				params, "POST", listener);
	}
	
	public void uploadStatusWithUrl(String content, String url, String lat,
			String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		params.add("url", url);
		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		request("https://api.weibo.com/2/statuses/upload_url_text.json",
				params, "POST", listener);
	}
}
