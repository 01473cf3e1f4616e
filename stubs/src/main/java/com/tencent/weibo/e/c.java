package com.tencent.weibo.e;

/**
 * Stand-in for the Tencent (QQ) weibo SDK (shipped obfuscated) that the app shares through. The
 * real service is not rebuilt and nothing goes over the network: the stand-in answers as a service
 * the app is not signed in to.
 * Static OAuth v1 calls. The token calls grant nothing: they hand back the state they were given,
 * unchanged, so a later publish is answered as not signed in. The last state asked about is kept
 * in {@link #lastOAuth}, where a test can read it.
 */
public final class c {

    private static com.tencent.weibo.g.b_2 client = new com.tencent.weibo.g.b_2();

    /** the OAuth state of the last token call */
    public static volatile b_2 lastOAuth;

    private c() {
    }

    /** the HTTP client in use */
    public static synchronized com.tencent.weibo.g.b_2 a() {
        return client;
    }

    /** puts a new HTTP client in use */
    public static synchronized void a(com.tencent.weibo.g.b_2 httpClient) {
        client = httpClient;
    }

    /** exchanges the verifier for an access token: none is granted */
    public static b_2 a(b_2 oauth) throws Exception {
        lastOAuth = oauth;
        return oauth;
    }

    /** asks for a request token: none is granted */
    public static b_2 b(b_2 oauth) throws Exception {
        lastOAuth = oauth;
        return oauth;
    }
}
