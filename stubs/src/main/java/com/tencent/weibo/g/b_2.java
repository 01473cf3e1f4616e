package com.tencent.weibo.g;

/**
 * Stand-in for the Tencent (QQ) weibo SDK (shipped obfuscated) that the app shares through. The
 * real service is not rebuilt and nothing goes over the network: the stand-in answers as a service
 * the app is not signed in to.
 * The HTTP client the OAuth calls use; the stand-in opens no connection.
 */
public class b_2 {

    /** true once shut down */
    public volatile boolean shutDown;

    /** shuts the client down */
    public void a() {
        shutDown = true;
    }
}
