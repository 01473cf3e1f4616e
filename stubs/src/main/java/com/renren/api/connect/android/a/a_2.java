package com.renren.api.connect.android.a;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * An authorisation error.
 */
public class a_2 extends Exception {
    private static final long serialVersionUID = 1L;

    public a_2(String message) {
        super(message);
    }
}
