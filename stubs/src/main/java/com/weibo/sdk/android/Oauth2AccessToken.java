package com.weibo.sdk.android;

/**
 * Stand-in for the Sina weibo SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt and nothing goes over the network: the stand-in answers as a service the
 * app is not signed in to.
 * An OAuth 2 access token with its expiry time.
 */
public class Oauth2AccessToken {

    private String token = "";
    private long expiresTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
