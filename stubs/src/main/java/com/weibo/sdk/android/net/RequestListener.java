package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

/**
 * Stand-in for the Sina weibo SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt and nothing goes over the network: the stand-in answers as a service the
 * app is not signed in to.
 * Result callbacks of a request sent through {@link AsyncWeiboRunner}.
 */
public interface RequestListener {

    /** the request succeeded with this answer */
    void onComplete(String response);

    /** the request could not be sent or read */
    void onIOException(IOException e);

    /** the service answered with an error */
    void onError(WeiboException e);
}
