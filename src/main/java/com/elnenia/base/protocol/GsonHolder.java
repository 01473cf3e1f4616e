/*
 * Holds one Gson instance, created at class load and shared for request bodies.
 */
package com.elnenia.base.protocol;

import com.google.gson.Gson;

public final class GsonHolder {
    static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
