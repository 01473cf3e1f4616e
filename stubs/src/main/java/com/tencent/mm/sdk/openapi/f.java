package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * Callbacks for requests and responses coming from WeChat; implemented by BaseActivity and
 * WeiXinShareHelper. The stand-in never calls them, as no client is installed.
 */
public interface f {

    /** a request came in from WeChat */
    void a();

    /** a response to a request the app sent */
    void a(b_2 resp);
}
