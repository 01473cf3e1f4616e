package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * A response from WeChat to a request the app sent.
 */
public class b_2 {

    /** error code: 0 ok, -2 cancelled, -4 denied */
    public int a;
}
