package com.renren.api.connect.android.view;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * Listener for the page events of the authorisation page, handed to the app's
 * {@link com.renren.api.connect.android.h} hook.
 */
public interface n {
    /**
     * a page of the authorisation WebView starts loading; true when the listener handled the
     * address (the sign-in ended there) and the page should not be shown
     */
    boolean a(String url);
}
