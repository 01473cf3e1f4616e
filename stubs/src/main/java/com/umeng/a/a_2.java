package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the page-session calls of the Umeng analytics SDK (shipped obfuscated), made by
 * BaseActivity on resume and pause. Analytics is not rebuilt: it records nothing and sends
 * nothing over the network.
 */
public final class a_2 {

    private a_2() {
    }

    /** a screen was paused */
    public static void a(Context context) {
    }

    /** a screen was resumed */
    public static void b(Context context) {
    }
}
