package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * Makes the API object. The stand-in API answers as a phone without the WeChat client: not
 * installed, cannot be opened, nothing is sent. What the app registered and asked to send is kept
 * in the static fields below, where a test can read it.
 */
public final class n {

    /** the last app id registered through an API object */
    public static volatile String registeredAppId;

    /** the last request the app asked to send */
    public static volatile j lastRequest;

    private n() {
    }

    public static e a(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    public static e a(Context context, String appId) {
        return new NotInstalledApi();
    }

    private static final class NotInstalledApi implements e {

        @Override
        public boolean a(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean a() {
            return false;
        }

        @Override
        public boolean b() {
            return false;
        }

        @Override
        public boolean a(j req) {
            lastRequest = req;
            return false;
        }
    }
}
