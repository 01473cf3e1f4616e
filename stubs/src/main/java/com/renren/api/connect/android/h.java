package com.renren.api.connect.android;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * Hook the app gives for showing the authorisation page itself; implemented by RenrenAuthListener.
 */
public interface h {

    /** show the page at url and report its page events to listener */
    void a(String url, com.renren.api.connect.android.view.n listener);
}
