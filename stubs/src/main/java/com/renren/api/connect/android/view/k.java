package com.renren.api.connect.android.view;

import android.os.Bundle;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * Authorisation result callbacks; implemented by RenrenAuthCallback.
 */
public interface k {

    void a();

    /** authorised, with the values the service gave */
    void a(Bundle values);

    /** authorisation failed */
    void a(com.renren.api.connect.android.a.a_2 error);

    void b(Bundle values);
}
