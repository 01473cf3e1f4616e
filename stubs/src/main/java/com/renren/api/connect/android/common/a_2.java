package com.renren.api.connect.android.common;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * Listener for the result of an API request; extended by RenrenShareCallback and
 * RenrenStatusCallback.
 */
public abstract class a_2 {

    /** the request succeeded */
    public abstract void a(c response);

    /** the API answered with an error */
    public abstract void a(com.renren.api.connect.android.a.b_2 error);

    /** the request failed (I/O, parsing) */
    public abstract void a(Throwable fault);
}
