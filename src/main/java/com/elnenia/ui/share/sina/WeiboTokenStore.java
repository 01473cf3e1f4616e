package com.elnenia.ui.share.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

public final class WeiboTokenStore {

	/**
	 * Loads the saved Weibo access token from the shared preferences.
	 * 
	 * @param context Context object
	 * @return token object
	 */
	public static Oauth2AccessToken loadToken(Context context) {
		// Never returns null: missing keys give the defaults below rather than an absent token.
		Oauth2AccessToken token = new Oauth2AccessToken();
	    SharedPreferences sharedPref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);
        
        String tokenStr = sharedPref.getString("token", "");  
        token.setToken(tokenStr);
        
        long l = sharedPref.getLong("expiresTime", 0L);
        token.setExpiresTime(l);
        
        return token;
	}
}
