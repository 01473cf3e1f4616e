package com.weibo.sdk.android;

/**
 * Stand-in for the Sina weibo SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt and nothing goes over the network: the stand-in answers as a service the
 * app is not signed in to.
 * An error answered by the API; its message is the service's JSON answer.
 */
public class WeiboException extends Exception {
    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
