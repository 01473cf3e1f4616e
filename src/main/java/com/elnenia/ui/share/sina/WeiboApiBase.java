/*
 * Base for Weibo API clients: the token string is read once from the token given to the
 * constructor, and request adds it as access_token to each parameter set before passing the call
 * to AsyncWeiboRunner; a null token leaves access_token null.
 */
package com.elnenia.ui.share.sina;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;
import com.weibo.sdk.android.net.RequestListener;

public abstract class WeiboApiBase {

	private Oauth2AccessToken mToken;
	private String access_token;
	
	public WeiboApiBase(Oauth2AccessToken oauth2AccessToken){
		mToken = oauth2AccessToken;
		if (mToken != null) {
			access_token = mToken.getToken();
		}
	}
	
	protected final void request(String url, WeiboParameters params,
			String httpMethod, RequestListener listener) {
		params.add("access_token", access_token);
		AsyncWeiboRunner.request(url, params, httpMethod, listener);
	}
	
}
