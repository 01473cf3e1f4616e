package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the event call of the Umeng analytics SDK. Analytics is not rebuilt: it records
 * nothing and sends nothing over the network.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    /** an event with the given id happened */
    public static void onEvent(Context context, String eventId) {
    }
}
