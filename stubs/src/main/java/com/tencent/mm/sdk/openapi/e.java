package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * The WeChat client API, as made by {@link n}.
 */
public interface e {

    /** registers the app id with the client */
    boolean a(String appId);

    /** whether the WeChat client is installed */
    boolean a();

    /** opens the WeChat client; false when it could not be opened */
    boolean b();

    /** sends a request to the client; false when it was not sent */
    boolean a(j req);
}
