package com.weibo.sdk.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sina weibo SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt and nothing goes over the network: the stand-in answers as a service the
 * app is not signed in to.
 * The form fields of a request, in the order added; a key added twice is kept twice. The lists are
 * public so a test can read what was asked to be sent.
 */
public class WeiboParameters {

    public final List<String> keys = new ArrayList<String>();
    public final List<String> values = new ArrayList<String>();

    public void add(String key, String value) {
        keys.add(key);
        values.add(value);
    }
}
