package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;

import com.renren.api.connect.android.common.a_2;
import com.renren.api.connect.android.view.k;

import java.io.File;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * The entry point RenrenShareClient uses. It answers as a service the app is not signed in to and
 * cannot sign in to: no session is ever valid, an authorisation shows the sign-in page through the
 * app's page hook, where no sign-in ever ends, and a status or photo is answered through the request
 * listener with the error {@link #NOT_SIGNED_IN_CODE}. What the app asked to send is kept in the
 * static fields below, where a test can read it.
 */
public class Renren {

    /** error code of every API answer: the app is not signed in */
    public static final int NOT_SIGNED_IN_CODE = 200;
    public static final String NOT_SIGNED_IN = "not signed in";

    public static volatile String lastStatus;
    public static volatile File lastPhoto;
    public static volatile String lastPhotoCaption;

    public Renren(String apiKey, String secret, String appId, Context context) {
    }

    /** whether the app holds a valid session: never */
    public boolean isSessionKeyValid() {
        return false;
    }

    /** the sign-in page that page is asked to show */
    public static final String AUTHORIZE_URL = "https://graph.renren.com/oauth/authorize";

    /**
     * Signs in; page is the app's hook for showing the sign-in page, listener its result
     * callbacks. The page is shown; no address it loads ends the sign-in, so listener hears nothing.
     */
    public void authorize(Activity activity, h page, k listener) {
        page.a(AUTHORIZE_URL, url -> false);
    }

    /** sets the user's status */
    public void publishStatus(String status, a_2 listener) {
        lastStatus = status;
        answerNotSignedIn(listener);
    }

    /** uploads a photo with a caption */
    public void uploadPhoto(File photo, String caption, a_2 listener) {
        lastPhoto = photo;
        lastPhotoCaption = caption;
        answerNotSignedIn(listener);
    }

    private static void answerNotSignedIn(a_2 listener) {
        if (listener != null) {
            listener.a(new com.renren.api.connect.android.a.b_2(NOT_SIGNED_IN_CODE, NOT_SIGNED_IN));
        }
    }
}
