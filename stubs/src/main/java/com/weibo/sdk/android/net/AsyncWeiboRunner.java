package com.weibo.sdk.android.net;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

/**
 * Stand-in for the Sina weibo SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt and nothing goes over the network: the stand-in answers as a service the
 * app is not signed in to.
 * Sends a request in the background. The stand-in keeps what it was asked to send in the static
 * fields below, where a test can read it, and answers later, on the main looper, through the
 * listener's onError with {@link #NOT_SIGNED_IN}: error code 21327, which the app reads as an
 * expired sign-in.
 */
public final class AsyncWeiboRunner {

    public static final String NOT_SIGNED_IN =
            "{\"error\":\"not signed in\",\"error_code\":21327}";

    public static volatile String lastUrl;
    public static volatile WeiboParameters lastParams;
    public static volatile String lastHttpMethod;

    private AsyncWeiboRunner() {
    }

    public static void request(String url, WeiboParameters params, String httpMethod,
            final RequestListener listener) {
        lastUrl = url;
        lastParams = params;
        lastHttpMethod = httpMethod;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new WeiboException(NOT_SIGNED_IN));
                }
            });
        }
    }
}
