package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * A send-message request.
 */
public class j {

    /** transaction tag */
    public String a;

    /** the message */
    public WXMediaMessage b;

    /** scene (1 = moments) */
    public int c_3;
}
