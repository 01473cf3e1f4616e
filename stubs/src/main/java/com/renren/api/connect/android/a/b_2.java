package com.renren.api.connect.android.a;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * An error answered by the API, with its code (-6 = the user cancelled).
 */
public class b_2 extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public b_2(int code, String message) {
        super(message);
        this.code = code;
    }

    /** the error code */
    public int b() {
        return code;
    }
}
