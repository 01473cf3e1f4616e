/*
 * Passes the two strings given at construction to UserService.changeNickname, together with the
 * activity's shared listener, on whichever thread calls run. Nothing is checked first, so the
 * strings go through exactly as given.
 */
package com.elnenia.test;


import com.elnenia.data.cache.UserService;

final class LoginRunnable implements Runnable {
    final ProtocolTestActivity activity;
    private final String username;
    private final String password;

    LoginRunnable(ProtocolTestActivity activity, String username,
                  String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        UserService.getInstance(activity).changeNickname(username, password,
                activity.responseListener);
    }
}
